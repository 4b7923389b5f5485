package com.jallarel.app.view.chat

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.actions.ActionHandler
import app.chat.adapter.ConversationListAdapter
import app.chat.handlers.TaggedItemClickListener
import app.res.AppResources.StyleableIds
import com.beldetro.chat.models.Conversation
import com.beldetro.chat.models.MessageReceipt
import com.jallarel.app.listener.CodelessManager

/**
 * RecyclerView of the user's conversations, on one ConversationListAdapter that every constructor
 * creates. The screens reach the adapter as the target of the list itself.
 */
class BeldeTroConversationList : RecyclerView {

    constructor(context: Context) : super(context) {
        initAdapter()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        context.theme.obtainStyledAttributes(attrs, StyleableIds.BeldeTroConversationList, 0, 0).recycle()
        initAdapter()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        context.theme.obtainStyledAttributes(attrs, StyleableIds.BeldeTroConversationList, 0, 0).recycle()
        initAdapter()
    }

    val dispatchingListener: BeldeTroConversationList? get() = this
    val adapterHolder: BeldeTroConversationList? get() = this
    val conversationsHolder: BeldeTroConversationList? get() = this
    val target: ConversationListAdapter? get() = adapter as ConversationListAdapter?

    private fun initAdapter() {
        layoutManager = LinearLayoutManager(context)
        adapter = ConversationListAdapter().also {
            it.conversations = ArrayList()
            it.context = context
        }
    }

    /** Known conversations are replaced in place, new ones appended. */
    fun setConversationList(conversations: List<Conversation>) {
        target!!.updateList(conversations)
    }

    /** Replaces the conversation in place, or adds it at the top. */
    fun updateConversation(conversation: Conversation?) {
        val listAdapter = target ?: return
        val list = listAdapter.conversations ?: return
        if (conversation == null) return
        val index = list.indexOf(conversation)
        if (index >= 0) {
            list[index] = conversation
            listAdapter.notifyItemChanged(index)
        } else {
            list.add(0, conversation)
            listAdapter.notifyItemInserted(0)
        }
    }

    /** A conversation with a new last message moves to the top. */
    fun refreshConversation(conversation: Conversation?) {
        val listAdapter = target ?: return
        val list = listAdapter.conversations ?: return
        if (conversation == null) return
        list.remove(conversation)
        list.add(0, conversation)
        listAdapter.notifyDataSetChanged()
    }

    /** Marks the last message that the receipt names as read. */
    fun setReciept(messageReceipt: MessageReceipt) {
        val listAdapter = target ?: return
        listAdapter.conversations?.forEachIndexed { index, conversation ->
            val lastMessage = conversation.lastMessage
            if (lastMessage != null && lastMessage.id == messageReceipt.messageId) {
                lastMessage.readAt = messageReceipt.timestamp
                listAdapter.notifyItemChanged(index)
            }
        }
    }

    /** The tapped row's conversation goes to the handler. */
    fun setItemClickListener(onItemClickListener: ActionHandler) {
        addOnItemTouchListener(CodelessManager(context, TaggedItemClickListener(this, 0, onItemClickListener)))
    }
}
