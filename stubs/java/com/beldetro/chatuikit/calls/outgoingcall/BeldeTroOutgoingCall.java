package com.beldetro.chatuikit.calls.outgoingcall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the chat UI kit's outgoing-call screen (the kit is not served here). Nothing in the app shows this
 * view; the kit's tap handler c that the app's click dispatcher calls does nothing, as calls are not rebuilt.
 */
public class BeldeTroOutgoingCall extends FrameLayout {
    public BeldeTroOutgoingCall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void c(BeldeTroOutgoingCall view, View clicked) {
    }
}
