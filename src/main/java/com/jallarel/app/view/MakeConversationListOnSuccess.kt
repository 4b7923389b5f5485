package com.jallarel.app.view

import com.beldetro.chat.models.Conversation

/**
 * Takes the conversations that ConversationListCallback fetched and sets the chat's unread count,
 * the sum of their unread messages, on the activity's view model.
 */
class MakeConversationListOnSuccess(private val activity: MainActivity) : (Any?) -> Any? {
    override fun invoke(conversations: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        activity.mainActivityViewModel.unreadCount.value = (conversations as List<Conversation>).sumOf { it.unreadMessageCount }
        return Unit
    }
}
