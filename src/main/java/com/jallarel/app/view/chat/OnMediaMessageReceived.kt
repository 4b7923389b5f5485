package com.jallarel.app.view.chat

import com.beldetro.chat.models.MediaMessage

/**
 * Passes a media message's conversation id and the message itself to
 * chatViewModel.updateLastMessage.
 */
suspend fun ChatThreadFragment.onMediaMessageReceived(message: MediaMessage) {

    val uuid = message.conversationId

    chatViewModel.updateLastMessage(uuid, message)
}
