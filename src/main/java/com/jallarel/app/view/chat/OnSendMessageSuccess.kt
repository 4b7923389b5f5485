package com.jallarel.app.view.chat

import com.beldetro.chat.models.TextMessage

/**
 * Records a sent text message as its conversation's last message. A null message throws at the !!.
 */
suspend fun ChatThreadFragment.onSendMessageSuccess(message: TextMessage?) {
    val uuid = message!!.conversationId
    chatViewModel.updateLastMessage(uuid, message)
}
