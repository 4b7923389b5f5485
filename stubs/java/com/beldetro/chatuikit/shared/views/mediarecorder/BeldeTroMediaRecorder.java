package com.beldetro.chatuikit.shared.views.mediarecorder;

import android.content.Context;
import android.util.AttributeSet;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.FrameLayout;
import java.util.List;

/**
 * Stand-in for the chat UI kit's media recorder (the kit is not served here). Nothing in the app shows this view; the kit's handlers k and f and its playback completion that the app's listeners call do nothing.
 */
public class BeldeTroMediaRecorder extends FrameLayout {
    public BeldeTroMediaRecorder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void k(BeldeTroMediaRecorder view, List<?> granted, List<?> denied) {
    }

    public static void f(BeldeTroMediaRecorder view, Context context, View clicked) {
    }

    public static void onPlaybackCompleted(BeldeTroMediaRecorder view, MediaPlayer mediaPlayer) {
    }
}
