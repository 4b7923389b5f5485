/*
 * A RecyclerView that creates its own MixedListAdapter when it is constructed, then adds groups to
 * that adapter. Every constructor calls initAdapter, which stores the adapter as the target of an
 * ObjectDelegate. setGroupList reads the adapter back from that delegate, so it does nothing while
 * no adapter is set. Groups already shown are moved to the end and new ones are appended, each
 * with the matching adapter notification.
 */
package com.jallarel.app.view.chat

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.beldetro.chat.models.Group
import app.chat.handlers.TaggedItemClickListener
import app.delegate.ObjectDelegate
import app.chat.actions.ActionHandler
import com.jallarel.app.listener.CodelessManager
import app.navargs.MixedListAdapter
import app.res.AppResources.StyleableIds

class BeldeTroGroupList : RecyclerView {
    /**
     * Holds the adapter as its target. Being non-null also stops initAdapter from running a second
     * time.
     */
    private var adapterState: ObjectDelegate? = null

    constructor(context: Context) : super(context) {
        initAdapter()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The attributes are recycled at once, and no value is read from them.
        context.theme.obtainStyledAttributes(attrs, StyleableIds.BeldeTroGroupList, 0, 0).recycle()
        initAdapter()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        context.theme.obtainStyledAttributes(attrs, StyleableIds.BeldeTroGroupList, 0, 0).recycle()
        initAdapter()
    }

    private fun initAdapter() {
        if (adapterState == null) {
            val context = getContext()
            val delegate = ObjectDelegate()
            ArrayList<Any>()
            HashMap<Any?, Any?>()

            // With a null context, the adapter and the delegate's target stay null, so
            // setGroupList ignores every call.
            val adapter = context?.let {
                MixedListAdapter()
                    .also {
                        it.items = ArrayList()
                        it.context = context
                    }
            }
            delegate.target = adapter
            setAdapter(adapter)
            adapterState = delegate
        }
    }

    fun setGroupList(groupList: List<Group>?) {
        adapterState?.target?.let { adapter ->
            (adapter as MixedListAdapter)

            // Null or empty input changes nothing. The list is never cleared, so items build up
            // across calls.
            if (groupList?.isNotEmpty() == true) {
                for (group in groupList) {
                    if (group != null) {
                        // An already listed group is moved to the end of the list
                        if (adapter.items.contains(group)) {
                            // Matching relies on Group equality. The index taken before removal is
                            // the one passed to notifyItemMoved.
                            val indices: Int = adapter.items.indexOf(group)
                            (adapter.items as MutableList<Any>).removeAt(indices)
                            (adapter.items as MutableList<Any>).add(group)

                            // Example: with items [A, B, C] and group A, the index is 0 and items
                            // become [B, C, A]. The adapter gets a move from 0 to 2, then a change
                            // at 2 so the row rebinds.
                            adapter.notifyItemMoved(indices, adapter.items.size - 1)
                            adapter.notifyItemChanged(adapter.items.size - 1)

                        } else {
                            (adapter.items as MutableList<Any>).add(group)
                            adapter.notifyItemInserted(adapter.items.size - 1)
                        }
                    }
                }
            }
        }
    }

    /**
     * The handler is wrapped together with this list and tag 1 before being added as the list's touch listener.
     */
    fun setItemClickListener(onItemClickListener: ActionHandler) {
        val codelessManager = CodelessManager(
            context,
            TaggedItemClickListener(
                this,
                1,
                onItemClickListener
            )
        )
        // Each call adds another touch listener, and earlier ones stay attached.
        addOnItemTouchListener(codelessManager)
    }
}
