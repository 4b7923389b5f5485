package com.beldetro.chatuikit.extensions.collaborative;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the chat UI kit's collaborative board bubble (a shared whiteboard or document message) (the kit is not
 * served here). Nothing in the app shows this view; the kit's tap handler a that the feed's merged listener calls does
 * nothing.
 */
public class BeldeTroCollaborativeBoardBubble extends FrameLayout {
    public BeldeTroCollaborativeBoardBubble(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void a(BeldeTroCollaborativeBoardBubble view, Context context, View clicked) {
    }
}
