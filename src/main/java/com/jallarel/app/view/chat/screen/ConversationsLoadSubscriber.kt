package com.jallarel.app.view.chat.screen

import app.chat.adapter.ConversationListAdapter
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.beldetro.chat.models.Conversation
import kotlinx.coroutines.launch

class ConversationsLoadSubscriber(
        private val screen: ConversationListFragment,
        private val conversations: List<Conversation>
    ) : m9.a_2(0) {

        override fun b(t: Any?) {
            // The cast throws ClassCastException for a non-Boolean value, which is otherwise
            // unused.
            t as Boolean
            // While isLoading and shouldRefresh both hold, each emission starts another fetch.
            if (screen.isLoading && screen.shouldRefresh) screen.fetchConversations()
        }

        override fun onError(e: Throwable) {
            // Errors while processing the loaded conversations are ignored
        }

        override fun onComplete() {
            // The shimmer is hidden on both branches.
            screen._binding.shimmer.shimmerLayout.visibility = View.GONE
            // In isLoading mode, only conversations with unread messages replace the list. For
            // example, counts 0, 2 and 5 leave the last two.
            if (screen.isLoading) {
                val unreadConversations = ArrayList<Conversation>()
                for (i in conversations.indices) {
                    if (conversations[i].unreadMessageCount > 0) {
                        unreadConversations.add(conversations[i])
                    }
                }
                if (unreadConversations.size > 0) {
                    screen._binding.conversationList.setConversationList(unreadConversations)
                } else {
                    // conversationsHolder must be non-null and its adapter a
                    // ConversationListAdapter, or this throws. The empty state shows only if the
                    // list has no rows.
                    if ((screen._binding.conversationList.conversationsHolder!!.adapter as ConversationListAdapter).itemCount == 0) {
                        screen.updateEmptyState()
                    }
                }
            } else {
                screen.lifecycleScope.launch {
                    screen.makeConversationListOnComplete(conversations)
                }
            }
        }
    }
