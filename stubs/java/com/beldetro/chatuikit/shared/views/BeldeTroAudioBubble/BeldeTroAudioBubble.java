package com.beldetro.chatuikit.shared.views.BeldeTroAudioBubble;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.media.MediaPlayer;

/**
 * Stand-in for the chat UI kit's audio bubble (an audio message's row) (the kit is not served here). Nothing in the app shows this
 * view; the kit's handlers that the app's listeners call do nothing.
 */
public class BeldeTroAudioBubble extends FrameLayout {
    public BeldeTroAudioBubble(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void c(BeldeTroAudioBubble view, View clicked) {
    }

    public static void e(BeldeTroAudioBubble view, Context context, View clicked) {
    }

    public static void onAudioCompleted(BeldeTroAudioBubble view, MediaPlayer mediaPlayer) {
    }
}
