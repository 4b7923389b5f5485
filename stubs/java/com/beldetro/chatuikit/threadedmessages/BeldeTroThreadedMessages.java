package com.beldetro.chatuikit.threadedmessages;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the chat UI kit's threaded messages view (the kit is not served here). Nothing in the app shows this view; the kit's handlers f and k that the app's listeners call do nothing.
 */
public class BeldeTroThreadedMessages extends FrameLayout {
    public BeldeTroThreadedMessages(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void f(BeldeTroThreadedMessages view, boolean keyboardVisible) {
    }

    public static void k(BeldeTroThreadedMessages view, Context context, View clicked) {
    }
}
