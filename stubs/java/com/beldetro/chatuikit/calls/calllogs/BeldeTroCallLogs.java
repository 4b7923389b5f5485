package com.beldetro.chatuikit.calls.calllogs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.appcompat.app.AlertDialog;
import com.beldetro.calls.model.CallGroup;
import com.beldetro.calls.model.CallLog;
import com.beldetro.calls.model.CallUser;

/**
 * Stand-in for the chat UI kit's call log list (the kit is not served here). Nothing in the app shows this view; the kit's handler l that the app's listener calls does nothing.
 */
public class BeldeTroCallLogs extends FrameLayout {
    public BeldeTroCallLogs(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnInfoIconClick {
        void onClick(Context context, CallUser user, CallGroup group, CallLog log);
    }

    public static void l(BeldeTroCallLogs view, AlertDialog alertDialog, int buttonId, int buttonType) {
    }
}
