/*
 * Receives the result of sending a text message for a ChatThreadFragment. On success it hands the
 * message to onSendMessageSuccess in a coroutine and clears isSending. Then, only while the
 * adapter exists and the fragment is attached, it plays a beep, appends the message and scrolls to
 * the bottom. On error it clears isSending and shows the exception text as a toast.
 */
package com.jallarel.app.view.chat

import android.media.AudioManager
import android.media.MediaPlayer
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.chat.sound.PlaybackCompletionListener
import app.res.AppResources.RawIds
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.exceptions.BeldeTroException
import com.beldetro.chat.models.TextMessage
import kotlinx.coroutines.launch

class SendMessageCallback(private val chatScreen: ChatThreadFragment) : BeldeTro.CallbackListener<Any?>() {
    override fun onSuccess(o: Any?) {
        val message = o as TextMessage?
        chatScreen.lifecycleScope.launch {
            chatScreen.onSendMessageSuccess(message)
        }
        // This runs before the attached check, so the flag is reset even if the screen has gone.
        chatScreen.isSending = false
        if (chatScreen.messageAdapter == null || !chatScreen.isAdded) return
        val activity = chatScreen.requireActivity()
        val mp = MediaPlayer.create(activity, RawIds.beep2)
        if (mp != null) {
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mp.start()
            // The completion listener is set after start().
            mp.setOnCompletionListener(PlaybackCompletionListener())
        }
        // Throws if the SDK reported success with a null message.
        chatScreen.messageAdapter!!.addMessage(message!!)
        chatScreen.scrollToBottom()
    }

    override fun onError(e: BeldeTroException) {
        e.printStackTrace()
        chatScreen.isSending = false
        chatScreen.lifecycleScope.launch {
            if (chatScreen.isAdded) {
                // Falls back to toString() when the exception has no message.
                Toast.makeText(chatScreen.requireContext(), e.message ?: e.toString(), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
