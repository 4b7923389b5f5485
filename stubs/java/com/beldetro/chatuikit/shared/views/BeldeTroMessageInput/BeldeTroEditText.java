package com.beldetro.chatuikit.shared.views.BeldeTroMessageInput;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.os.Bundle;
import androidx.core.view.inputmethod.InputContentInfoCompat;

/**
 * Stand-in for the chat UI kit's message input's text field (the kit is not served here). Nothing in the app shows this field; the kit's handler a that the app's listener calls does nothing.
 */
public class BeldeTroEditText extends EditText {
    public BeldeTroEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static boolean a(BeldeTroEditText view, InputContentInfoCompat content, int flags, Bundle opts) {
        return false;
    }
}
