package com.beldetro.chatuikit.shared.resources.utils;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Stand-in for the chat UI kit's snackbar helper (the kit is not served here). Nothing in the app
 * shows the kit's snackbars; the action handler that the app's click listener calls does nothing.
 */
public final class BeldeTroSnackBar {
    private BeldeTroSnackBar() {
    }

    public static void a(Snackbar snackbar, View clicked) {
    }
}
