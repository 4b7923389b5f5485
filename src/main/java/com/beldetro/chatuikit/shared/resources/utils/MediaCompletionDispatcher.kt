package com.beldetro.chatuikit.shared.resources.utils

import app.chat.adapter.AudioMessageViewHolder
import android.media.MediaPlayer
import com.beldetro.chatuikit.shared.views.BeldeTroAudioBubble.BeldeTroAudioBubble
import com.beldetro.chatuikit.shared.views.mediarecorder.BeldeTroMediaRecorder
import com.jallarel.app.view.chat.ComposeBox
import app.res.AppResources

/** Completion listener that hands the finished player to the handler selected by `kind`:
 *  0 = audio player listener, 1 = audio bubble, 2 = media recorder, 3 = compose box (resets its
 *  progress UI), otherwise resets the view holder's play icon. */
class MediaCompletionDispatcher(val target: Any, val kind: Int) :
    MediaPlayer.OnCompletionListener {

    /**
     * The cast on target must match kind; a target of the wrong type for its kind throws
     * ClassCastException here.
     */
    override fun onCompletion(mediaPlayer: MediaPlayer?) {
        when (kind) {
            0 -> AudioPlayer.notifyCompletion(
                target as MediaPlayer.OnCompletionListener, mediaPlayer
            )

            1 -> BeldeTroAudioBubble.onAudioCompleted(target as BeldeTroAudioBubble, mediaPlayer)
            2 -> BeldeTroMediaRecorder.onPlaybackCompleted(target as BeldeTroMediaRecorder, mediaPlayer)
            3 -> {
                val box = target as ComposeBox
                // Cancels the pending groupOffer callback before dropping the reference, so it
                // does not run after playback has ended.
                box.accountRepository.removeCallbacks(box.groupOffer as Runnable)
                box.groupOffer = null
                mediaPlayer?.stop()
                // Stops the timer and sets the progress bar back to 0 for the next playback.
                box.chronometer!!.stop()
                box.progressBar!!.progress = 0
            }

            else -> {
                val viewHolder = target as AudioMessageViewHolder
                viewHolder.play_button.setImageResource(AppResources.ic_play_arrow_black_24dp)
            }
        }
    }
}
