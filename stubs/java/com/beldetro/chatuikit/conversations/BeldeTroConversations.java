package com.beldetro.chatuikit.conversations;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.beldetro.chat.models.Conversation;

/**
 * Stand-in for the chat UI kit's conversation list (the kit is not served here). Nothing in the app shows this view; the kit's handler n that the app's listener calls does nothing.
 */
public class BeldeTroConversations extends FrameLayout {
    public BeldeTroConversations(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static android.view.View n(BeldeTroConversations view, Context context, Conversation conversation) {
        return null;
    }
}
