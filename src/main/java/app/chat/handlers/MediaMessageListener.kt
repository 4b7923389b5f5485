/*
 * Handles the result of sending a media message: success appends it to the fragment's adapter and
 * scrolls to the bottom, and failure toasts the SDK error while the fragment is attached.
 */
package app.chat.handlers

import android.widget.Toast
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.exceptions.BeldeTroException
import com.beldetro.chat.models.MediaMessage
import com.jallarel.app.view.chat.ChatThreadFragment

/**
 * Adds a sent media message to the message list
 */
class MediaMessageListener(private val chatFragment: ChatThreadFragment) :
    BeldeTro.CallbackListener<MediaMessage>() {

    override fun onError(e: BeldeTroException) {
        if (chatFragment.activity != null && chatFragment.isAdded) Toast.makeText(
            chatFragment.activity,
            e.message,
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onSuccess(mediaMessage: MediaMessage) {
        // If no adapter exists yet, the sent message is not added here.
        if (chatFragment.messageAdapter != null) {
            chatFragment.messageAdapter!!.addMessage(mediaMessage)
            chatFragment.scrollToBottom()
        }
    }
}
