package com.beldetro.chatuikit.shared.resources.utils;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Stand-in for the chat UI kit's view helpers (the kit is not served here): c focuses a view and,
 * on the given handler, shows the soft keyboard for it.
 */
public final class Utils {
    private Utils() {
    }

    public static void c(View view, Handler handler) {
        view.requestFocus();
        handler.post(() -> {
            InputMethodManager keyboard =
                    (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (keyboard != null) {
                keyboard.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }
}
