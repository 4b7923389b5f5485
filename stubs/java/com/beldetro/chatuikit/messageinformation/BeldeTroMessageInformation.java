package com.beldetro.chatuikit.messageinformation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.appcompat.app.AlertDialog;

/**
 * Stand-in for the chat UI kit's message information view (the kit is not served here). Nothing in the app shows this view; the kit's handler f that the app's listener calls does nothing.
 */
public class BeldeTroMessageInformation extends FrameLayout {
    public BeldeTroMessageInformation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void f(BeldeTroMessageInformation view, AlertDialog alertDialog, int buttonId, int buttonType) {
    }
}
