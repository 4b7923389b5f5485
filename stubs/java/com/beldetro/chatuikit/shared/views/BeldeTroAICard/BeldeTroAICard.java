package com.beldetro.chatuikit.shared.views.BeldeTroAICard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the chat UI kit's AI card (a card of AI suggestions) (the kit is not served here). Nothing in the app shows this
 * view; the kit's handlers that the app's listeners call do nothing.
 */
public class BeldeTroAICard extends FrameLayout {
    public BeldeTroAICard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void c(BeldeTroAICard view, View clicked) {
    }
}
