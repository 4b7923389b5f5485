package app.chat.ui2

import android.widget.Filter
import app.chat.adapter.ConversationListAdapter
import com.beldetro.chat.models.Conversation
import com.beldetro.chat.models.Group
import com.beldetro.chat.models.User

/**
 * Filters a conversation list by the name of the user or group, case-insensitively. The full list
 * is kept in backupList on the first filtering, so a later query searches all conversations.
 */
class ListFilter(private val adapter: ConversationListAdapter, private val kind: Int) : Filter() {

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val all = adapter.backupList ?: adapter.conversations!!.toMutableList().also { adapter.backupList = it }
        val query = constraint?.toString()?.trim()?.lowercase() ?: ""
        val found = if (query.isEmpty()) all else all.filter { nameOf(it).lowercase().contains(query) }
        return FilterResults().apply {
            values = found
            count = found.size
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun publishResults(constraint: CharSequence?, results: FilterResults) {
        adapter.conversations = (results.values as List<Conversation>).toMutableList()
        adapter.notifyDataSetChanged()
    }

    private fun nameOf(conversation: Conversation): String = when (val with = conversation.conversationWith) {
        is User -> with.name ?: ""
        is Group -> with.name ?: ""
        else -> ""
    }
}
