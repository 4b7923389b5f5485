package com.beldetro.chatuikit.groupswithmessages;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.beldetro.chatuikit.shared.views.BeldeTroListBase.BeldeTroListBase;

/**
 * Stand-in for the chat UI kit's group list with its message screen (the kit is not served here). Nothing in the app
 * shows this view; the kit's tap handler o that the feed's merged listener calls does nothing.
 */
public class BeldeTroGroupsWithMessages extends BeldeTroListBase {
    public BeldeTroGroupsWithMessages(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void o(BeldeTroGroupsWithMessages view, Context context, View clicked) {
    }
}
