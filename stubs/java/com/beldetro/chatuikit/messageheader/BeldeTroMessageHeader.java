package com.beldetro.chatuikit.messageheader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the chat UI kit's message header (the bar above a conversation) (the kit is not served here). Nothing in the app shows this
 * view; the kit's tap handler c that the app's click dispatcher calls does nothing.
 */
public class BeldeTroMessageHeader extends FrameLayout {
    public BeldeTroMessageHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void c(BeldeTroMessageHeader view, View clicked) {
    }
}
