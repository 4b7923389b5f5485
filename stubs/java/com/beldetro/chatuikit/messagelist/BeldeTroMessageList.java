package com.beldetro.chatuikit.messagelist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the chat UI kit's message list (the kit is not served here). Nothing in the app shows this
 * view; the kit's tap handler k that the app's click dispatcher calls does nothing.
 */
public class BeldeTroMessageList extends FrameLayout {
    public BeldeTroMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void k(BeldeTroMessageList view, View clicked) {
    }
}
