package app.chat.sound

import android.media.MediaPlayer

/** Releases a one-shot sound's player once it has played. */
class PlaybackCompletionListener : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        mp.release()
    }
}
