package com.beldetro.chatuikit.extensions.polls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import com.beldetro.chat.models.BaseMessage;
import org.json.JSONObject;

/**
 * Stand-in for the chat UI kit's poll bubble (a poll message) (the kit is not served here). Nothing in the app shows
 * this view; the kit's option handler a that the app's list click handler calls does nothing.
 */
public class BeldeTroPollBubble extends FrameLayout {
    public BeldeTroPollBubble(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void a(BeldeTroPollBubble view, JSONObject options, BaseMessage message, int position, View clicked) {
    }
}
