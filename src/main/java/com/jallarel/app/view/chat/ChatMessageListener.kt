/*
 * Forwards chat SDK events for one thread screen to the ChatThreadFragment. Text and media
 * messages first go to the fragment's static onIncomingMessage hook on the calling thread, then to
 * the fragment's own handler inside a coroutine. Delivered and read receipts share one receipt
 * hook. Edits and deletions both go to the adapter's updateMessage. Typing start and end pass true
 * or false to one typing hook.
 */
package com.jallarel.app.view.chat

import androidx.lifecycle.lifecycleScope
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.models.BaseMessage
import com.beldetro.chat.models.MediaMessage
import com.beldetro.chat.models.MessageReceipt
import com.beldetro.chat.models.TextMessage
import com.beldetro.chat.models.TypingIndicator
import kotlinx.coroutines.launch

class ChatMessageListener(val chatScreen: ChatThreadFragment) : BeldeTro.MessageListener() {
    override fun onTextMessageReceived(message: TextMessage) {
        ChatThreadFragment.onIncomingMessage(chatScreen, message)
        // The coroutine is tied to the fragment's lifecycle scope, so it is cancelled once that
        // lifecycle is destroyed.
        chatScreen.lifecycleScope.launch {
            chatScreen.onTextMessageReceived(message)
        }
    }

    override fun onMediaMessageReceived(message: MediaMessage) {
        ChatThreadFragment.onIncomingMessage(chatScreen, message)

        chatScreen.lifecycleScope.launch {
            chatScreen.onMediaMessageReceived(message)
        }
    }

    override fun onMessagesDelivered(messageReceipt: MessageReceipt) {
        ChatThreadFragment.onMessageReceipt(chatScreen, messageReceipt)
    }

    override fun onMessagesRead(messageReceipt: MessageReceipt) {
        ChatThreadFragment.onMessageReceipt(chatScreen, messageReceipt)
    }

    override fun onMessageEdited(message: BaseMessage) {
        // Throws if messageAdapter is still null when the event arrives.
        chatScreen.messageAdapter!!.updateMessage(message)
    }

    override fun onMessageDeleted(message: BaseMessage) {
        // A deletion goes through updateMessage just as an edit does.
        chatScreen.messageAdapter!!.updateMessage(message)
    }

    override fun onTypingStarted(typingIndicator: TypingIndicator) {
        ChatThreadFragment.onTypingChanged(chatScreen, typingIndicator, true)
    }

    override fun onTypingEnded(typingIndicator: TypingIndicator) {
        ChatThreadFragment.onTypingChanged(chatScreen, typingIndicator, false)
    }
}
