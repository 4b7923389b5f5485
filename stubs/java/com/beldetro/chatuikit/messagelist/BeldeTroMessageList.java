package com.beldetro.chatuikit.messagelist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the chat UI kit's message list (the kit is not served here). Nothing in the app shows this
 * view; the kit's tap handler k that the app's click dispatcher calls does nothing, and its bubble view c adds none.
 */
public class BeldeTroMessageList extends FrameLayout {
    public BeldeTroMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void k(BeldeTroMessageList view, View clicked) {
    }

    public static View c(BeldeTroMessageList view, Context context, com.beldetro.chat.models.BaseMessage message) {
        return null;
    }
}
