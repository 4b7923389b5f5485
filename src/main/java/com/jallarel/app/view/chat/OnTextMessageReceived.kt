package com.jallarel.app.view.chat

import com.beldetro.chat.models.TextMessage

/**
 * Stores a received text message as the last message of its conversation id.
 */
suspend fun ChatThreadFragment.onTextMessageReceived(message: TextMessage) {
    val uuid = message.conversationId
    chatViewModel.updateLastMessage(uuid, message)
}
