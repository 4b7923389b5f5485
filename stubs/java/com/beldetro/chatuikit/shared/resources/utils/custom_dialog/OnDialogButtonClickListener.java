package com.beldetro.chatuikit.shared.resources.utils.custom_dialog;

import androidx.appcompat.app.AlertDialog;

/**
 * Stand-in for the chat UI kit's dialog button callback (the kit is not served here).
 */
public interface OnDialogButtonClickListener {
    void onButtonClick(AlertDialog alertDialog, int buttonId, int buttonType);
}
