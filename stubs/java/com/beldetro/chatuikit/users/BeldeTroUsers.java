package com.beldetro.chatuikit.users;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import java.util.List;

/**
 * Stand-in for the chat UI kit's user list (the kit is not served here). Nothing in the app shows this
 * view; the kit's handlers that the app's listeners call do nothing.
 */
public class BeldeTroUsers extends FrameLayout {
    public BeldeTroUsers(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Told the users picked in the list. */
    public interface OnSelection {
        void onSelection(List selectedUserList);
    }

    public static void f(BeldeTroUsers view, View clicked) {
    }
}
