package com.beldetro.chatuikit.shared.views.BeldeTroFileBubble;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the chat UI kit's file bubble (a file message's row) (the kit is not served here). Nothing in the app shows this
 * view; the kit's tap handler c that the app's click dispatcher calls does nothing.
 */
public class BeldeTroFileBubble extends FrameLayout {
    public BeldeTroFileBubble(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void c(BeldeTroFileBubble view, Context context, View clicked) {
    }
}
