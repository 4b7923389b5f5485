package com.jallarel.app.view.chat.screen

import androidx.lifecycle.lifecycleScope
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.models.Conversation
import kotlinx.coroutines.launch
import listeners.ActionHandler

class ConversationClickListener(private val screen: BeldeTroConversationListScreen) : ActionHandler() {
        override fun OnItemClick(item: Any?, position: Int) {
            // The clicked item is stored only when sharedChatSettings is non-null. Otherwise the
            // previous pendingConversation is kept.
            BeldeTroConversationListScreen.sharedChatSettings?.let { (item as Conversation?).also { screen.pendingConversation = it } }

            screen.pendingConversation?.let {
                if (it.unreadMessageCount > 0) {
                    // This runs only for conversations with unread messages.
                    BeldeTro.markAsRead(it.lastMessage)
                    screen.lifecycleScope.launch {
                        screen.onViewCreatedOnItemClick()
                    }
                }
            }

            // This throws if sharedChatSettings is null, despite the earlier check.
            BeldeTroConversationListScreen.sharedChatSettings!!.OnItemClick(item, position)
        }
    }
