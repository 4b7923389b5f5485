package com.beldetro.chatuikit.shared.views.BeldeTroCardBubble;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import com.beldetro.chatuikit.shared.models.interactiveelements.ButtonElement;

/**
 * Stand-in for the chat UI kit's card bubble (an interactive card message) (the kit is not served here). Nothing in the
 * app shows this view; the kit's button handler c that the feed's merged listener calls does nothing.
 */
public class BeldeTroCardBubble extends FrameLayout {
    public BeldeTroCardBubble(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void c(BeldeTroCardBubble view, ButtonElement button, View clicked) {
    }
}
