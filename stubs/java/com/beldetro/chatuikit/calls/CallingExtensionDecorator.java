package com.beldetro.chatuikit.calls;

import android.content.Context;
import android.view.View;
import com.beldetro.chat.models.BaseMessage;
import com.beldetro.chatuikit.shared.constants.UIKitConstants;

/**
 * Stand-in for the chat UI kit's calling extension's message decorator (the kit is not served here). Nothing in the app creates it; the kit's handler e that the app's listener calls adds no view.
 */
public class CallingExtensionDecorator {

    public static View e(CallingExtensionDecorator target, Context context, BaseMessage message, UIKitConstants.MessageBubbleAlignment alignment) {
        return null;
    }
}
