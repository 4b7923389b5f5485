package com.beldetro.chatuikit.extensions.imagemoderation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the chat UI kit's image-moderation bubble (an image held back by moderation) (the kit is not served here). Nothing in the app shows this
 * view; the kit's tap handler c that the app's click dispatcher calls does nothing.
 */
public class BeldeTroImageModerationBubble extends FrameLayout {
    public BeldeTroImageModerationBubble(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void c(BeldeTroImageModerationBubble view, View clicked) {
    }
}
