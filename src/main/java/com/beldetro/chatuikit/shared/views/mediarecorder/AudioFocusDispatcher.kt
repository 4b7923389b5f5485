/*
 * Forwards audio focus changes by kind: 0 passes each change to the media recorder, and any other
 * kind treats the target as a compose box.
 */
package com.beldetro.chatuikit.shared.views.mediarecorder

import android.media.AudioManager
import android.view.ViewGroup
import com.jallarel.app.view.chat.ComposeBox

/** Audio focus listener; `kind` selects the media recorder (0) or the compose box. */
class AudioFocusDispatcher(val target: ViewGroup, val kind: Int) :
    AudioManager.OnAudioFocusChangeListener {

    override fun onAudioFocusChange(focusChange: Int) {
        when (kind) {
            0 -> BeldeTroMediaRecorder.onAudioFocusChanged(target as BeldeTroMediaRecorder, focusChange)
            else -> {
                val box = target as ComposeBox
                // Only a permanent loss stops the compose box audio; transient losses and gains
                // are ignored.
                if (focusChange == AudioManager.AUDIOFOCUS_LOSS) box.stopAudio(true)
            }
        }
    }
}
