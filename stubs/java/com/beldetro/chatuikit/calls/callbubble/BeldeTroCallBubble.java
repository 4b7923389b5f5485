package com.beldetro.chatuikit.calls.callbubble;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the chat UI kit's call bubble (a call's row in a message list) (the kit is not served here). Nothing in the app shows this
 * view; the kit's tap handler c that the app's click dispatcher calls does nothing, as calls are not rebuilt.
 */
public class BeldeTroCallBubble extends FrameLayout {
    public BeldeTroCallBubble(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void c(BeldeTroCallBubble view, View clicked) {
    }
}
