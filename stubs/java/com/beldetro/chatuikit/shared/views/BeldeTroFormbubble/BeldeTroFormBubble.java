package com.beldetro.chatuikit.shared.views.BeldeTroFormbubble;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import com.beldetro.chatuikit.shared.models.interactiveelements.DateTimeElement;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.timepicker.MaterialTimePicker;

/**
 * Stand-in for the chat UI kit's interactive form bubble (the kit is not served here): a plain view. Nothing in the
 * app shows it; the kit's date-time field tap handler l that the app's listener calls opens no picker.
 */
public class BeldeTroFormBubble extends LinearLayout {

    public BeldeTroFormBubble(Context context) {
        super(context);
    }

    public static void l(BeldeTroFormBubble bubble, DateTimeElement element, MaterialDatePicker<?> datePicker,
                         MaterialTimePicker timePicker, View view) {
    }
}
