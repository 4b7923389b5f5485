package com.jallarel.app.view.chat.screen.unified;

import alert.OnAlertDialogButtonClick;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the chat UI kit's unified screen (its chat lists under one bottom bar; the kit is not served
 * here). Nothing in the app opens it; the text that its input dialog reports is kept, and handling it does
 * nothing.
 */
public class BeldeTroUnified extends AppCompatActivity implements OnAlertDialogButtonClick {
    public String enteredText;
    public Object inputTarget;

    public void handleEnteredText(Object target) {
    }
}
