/*
 * Receives the mapped results of a conversation load and finishes it. While isLoading and
 * shouldRefresh are both true, each emitted item triggers another fetchConversations call. On
 * completion the shimmer is hidden. In loading mode only conversations with unread messages are
 * shown; otherwise the whole batch goes to makeConversationListOnComplete in a coroutine.
 */
package com.jallarel.app.view.chat.screen

import app.chat.adapter.ConversationListAdapter
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.beldetro.chat.models.Conversation
import kotlinx.coroutines.launch
import io.reactivex.observers.DisposableObserver

class ConversationsLoadSubscriber(
        private val screen: ConversationListFragment,
        private val conversations: List<Conversation>
    ) : DisposableObserver<Boolean>() {

        /**
         * The value is never read, and this runs once per conversation in the batch.
         */
        override fun onNext(t: Boolean) {
            if (screen.isLoading && screen.shouldRefresh) screen.fetchConversations()
        }

        override fun onError(e: Throwable) {
            // Errors while processing the loaded conversations are ignored
        }

        override fun onComplete() {
            screen.shimmer.shimmerLayout.visibility = View.GONE
            if (screen.isLoading) {
                val unreadConversations = ArrayList<Conversation>()
                // For example, unread counts 0, 3, 0, 1 keep the second and fourth conversations.
                for (i in conversations.indices) {
                    if (conversations[i].unreadMessageCount > 0) {
                        unreadConversations.add(conversations[i])
                    }
                }
                // With no unread rows, the current list stays, and the empty state is shown only
                // if the adapter holds 0 items.
                if (unreadConversations.size > 0) {
                    screen.conversationList.setConversationList(unreadConversations)
                } else {
                    if ((screen.conversationList.conversationsHolder!!.adapter as ConversationListAdapter).itemCount == 0) {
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
