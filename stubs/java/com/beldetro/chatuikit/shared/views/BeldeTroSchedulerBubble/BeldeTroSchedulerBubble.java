package com.beldetro.chatuikit.shared.views.BeldeTroSchedulerBubble;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import java.util.List;

/**
 * Stand-in for the chat UI kit's scheduler bubble's slot picker (the kit is not served here). Nothing in the app shows
 * this view; the kit's slot handler f that the app's list click listener calls does nothing.
 */
public class BeldeTroSchedulerBubble extends FrameLayout {
    public BeldeTroSchedulerBubble(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void f(BeldeTroSchedulerBubble view, List<?> slots, int position, View clicked) {
    }
}
