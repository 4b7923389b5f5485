package com.beldetro.chatuikit.threadedmessages;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the chat UI kit's threaded messages view (the kit is not served here). Nothing in the app shows this view; the kit's handler f that the app's listener calls does nothing.
 */
public class BeldeTroThreadedMessages extends FrameLayout {
    public BeldeTroThreadedMessages(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void f(BeldeTroThreadedMessages view, boolean keyboardVisible) {
    }
}
