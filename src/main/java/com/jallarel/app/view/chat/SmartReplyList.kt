/*
 * RecyclerView that lists smart reply suggestions. The two- and three-argument constructors create
 * a BannerBinding helper for this list. setSmartReplyList lazily creates a MultiTypeAdapter on
 * that helper, swaps in the new list and refreshes. The one-argument constructor creates no
 * helper, so for views built that way setSmartReplyList does nothing.
 */
package com.jallarel.app.view.chat

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.chat.actions.ActionHandler
import com.jallarel.app.listener.CodelessManager
import app.chat.handlers.TaggedItemClickListener
import app.binding.parts.BannerBinding
import app.feed.MultiTypeAdapter
import app.res.AppResources.StyleableIds

class SmartReplyList : RecyclerView {
    var replyHelper: BannerBinding? = null

    constructor(context: Context) : super(context) { setContext(context) }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setContext(context)
        getContext().theme.obtainStyledAttributes(attrs, StyleableIds.SmartReplyList, 0, 0).recycle()
        if (replyHelper == null) replyHelper = BannerBinding(getContext(), this)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setContext(context)
        getContext().theme.obtainStyledAttributes(attrs, StyleableIds.SmartReplyList, 0, 0).recycle()
        if (replyHelper == null) replyHelper = BannerBinding(getContext(), this)
    }

    private fun setContext(context: Context) {}

    /**
     * Each call adds another touch listener; earlier ones stay registered.
     */
    fun setItemClickListener(itemClickListener: ActionHandler?) {
        // The handler is wrapped in TaggedItemClickListener with tag 3, then in
        // CodelessManager.
        this.addOnItemTouchListener(CodelessManager(context, TaggedItemClickListener(this, 3, itemClickListener)))
    }

    fun setSmartReplyList(replyList: List<String>?) {
        replyHelper?.let { helper ->
            if (helper.adapter == null) helper.adapter = MultiTypeAdapter(helper.context as Context)
            val multiTypeAdapter = helper.adapter as MultiTypeAdapter?
            multiTypeAdapter!!.messageList = replyList as MutableList<Any?>
            // Redraws every row, since the whole list may have changed.
            multiTypeAdapter.notifyDataSetChanged()
        }
    }
}
