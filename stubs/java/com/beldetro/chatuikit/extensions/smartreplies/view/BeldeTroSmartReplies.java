package com.beldetro.chatuikit.extensions.smartreplies.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the chat UI kit's smart replies view (the kit is not served here). Nothing in the app shows this view; the app's listener implements its close callback.
 */
public class BeldeTroSmartReplies extends FrameLayout {
    public BeldeTroSmartReplies(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface onClose {
        void onClose(View view);
    }
}
