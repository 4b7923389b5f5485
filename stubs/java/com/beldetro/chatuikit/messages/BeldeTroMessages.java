package com.beldetro.chatuikit.messages;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the chat UI kit's message screen (a conversation's header, list and compose box) (the kit is not served here). Nothing in the app shows this
 * view; the kit's handlers that the app's listeners call do nothing.
 */
public class BeldeTroMessages extends FrameLayout {
    public BeldeTroMessages(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void k(BeldeTroMessages view, View clicked) {
    }
}
