package com.beldetro.chatuikit.shared.views.BeldeTroImageBubble;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the chat UI kit's image bubble (an image message's row) (the kit is not served here). Nothing in the app shows this
 * view; the kit's handlers that the app's listeners call do nothing.
 */
public class BeldeTroImageBubble extends FrameLayout {
    public BeldeTroImageBubble(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void d(BeldeTroImageBubble view, View clicked) {
    }
}
