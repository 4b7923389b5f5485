package com.beldetro.chatuikit.shared.resources.utils;

import android.media.MediaPlayer;

/**
 * Stand-in for the chat UI kit's shared audio player (the kit is not served here). Nothing in the app plays through
 * it; the completion hand-off that the app's completion dispatcher calls does nothing.
 */
public final class AudioPlayer {
    private AudioPlayer() {
    }

    public static void notifyCompletion(MediaPlayer.OnCompletionListener listener, MediaPlayer mediaPlayer) {
    }
}
