package com.jallarel.app.view.chat.screen

import androidx.lifecycle.lifecycleScope
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.models.Conversation
import kotlinx.coroutines.launch
import app.chat.actions.ActionHandler

class ConversationClickListener(private val screen: ConversationListFragment) : ActionHandler() {
        override fun onSelect(item: Any, position: Int) {
            // The clicked item is stored only when actionHandler is non-null. Otherwise the
            // previous pendingConversation is kept.
            ConversationListFragment.actionHandler?.let { (item as Conversation?).also { screen.pendingConversation = it } }

            screen.pendingConversation?.let {
                if (it.unreadMessageCount > 0) {
                    // This runs only for conversations with unread messages.
                    BeldeTro.markAsRead(it.lastMessage)
                    screen.lifecycleScope.launch {
                        screen.onViewCreatedOnItemClick()
                    }
                }
            }

            // This throws if actionHandler is null, despite the earlier check.
            ConversationListFragment.actionHandler!!.onSelect(item, position)
        }
    }
