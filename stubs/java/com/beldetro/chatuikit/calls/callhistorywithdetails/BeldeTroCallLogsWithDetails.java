package com.beldetro.chatuikit.calls.callhistorywithdetails;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.beldetro.calls.model.CallGroup;
import com.beldetro.calls.model.CallLog;
import com.beldetro.calls.model.CallUser;

/**
 * Stand-in for the chat UI kit's call log with details (the kit is not served here). Nothing in the app shows this view; the kit's handler n that the app's listener calls does nothing.
 */
public class BeldeTroCallLogsWithDetails extends FrameLayout {
    public BeldeTroCallLogsWithDetails(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void n(BeldeTroCallLogsWithDetails view, Context context, CallUser user, CallGroup group, CallLog log) {
    }
}
