package com.beldetro.chatuikit.calls.callbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.appcompat.app.AlertDialog;

/**
 * Stand-in for the chat UI kit's call buttons (the kit is not served here). Nothing in the app shows this view; the kit's handler e that the app's listener calls does nothing.
 */
public class BeldeTroCallButtons extends FrameLayout {
    /** The voice and video call buttons; a call dialog re-enables both when it closes. */
    public final Button callBtn;
    public final Button vidoeCallBtn;

    public BeldeTroCallButtons(Context context, AttributeSet attrs) {
        super(context, attrs);
        callBtn = new Button(context);
        vidoeCallBtn = new Button(context);
        addView(callBtn);
        addView(vidoeCallBtn);
    }

    public static void e(BeldeTroCallButtons view, AlertDialog alertDialog, int buttonId, int buttonType) {
    }
}
