package com.jallarel.app.view

import androidx.lifecycle.ViewModelProvider
import com.beldetro.chat.models.Conversation
import com.jallarel.app.viewmodel.ChatViewModel

/**
 * Takes the conversations that ConversationListCallback fetched and sets the chat's unread count,
 * the sum of their unread messages, on the activity's chat view model.
 */
class MakeConversationListOnSuccess(private val activity: MainActivity) : (Any?) -> Any? {
    override fun invoke(conversations: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        ViewModelProvider(activity, activity.viewModelFactory)[ChatViewModel::class.java].unreadCount.value = (conversations as List<Conversation>).sumOf { it.unreadMessageCount }
        return Unit
    }
}
