package com.beldetro.chatuikit.shared.views.BeldeTroListBase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the chat UI kit's list base (the search box and list of the kit's list screens) (the kit is not served here).
 * Nothing in the app shows this view; the kit's tap handler c does nothing, and its search-box action handler d
 * consumes no action.
 */
public class BeldeTroListBase extends FrameLayout {
    public BeldeTroListBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void c(BeldeTroListBase view, Context context, View clicked) {
    }

    public static boolean d(BeldeTroListBase view, TextView textView, int actionId, KeyEvent event) {
        return false;
    }
}
