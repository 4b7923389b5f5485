package com.beldetro.chatuikit.conversationswithmessages;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.beldetro.chatuikit.shared.views.BeldeTroListBase.BeldeTroListBase;

/**
 * Stand-in for the chat UI kit's conversation list with its message screen (the kit is not served here). Nothing in
 * the app shows this view; the kit's tap handler s that the feed's merged listener calls does nothing.
 */
public class BeldeTroConversationsWithMessages extends BeldeTroListBase {
    public BeldeTroConversationsWithMessages(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void s(BeldeTroConversationsWithMessages view, Context context, View clicked) {
    }
}
