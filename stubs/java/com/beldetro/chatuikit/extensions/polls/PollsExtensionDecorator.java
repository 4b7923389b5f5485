package com.beldetro.chatuikit.extensions.polls;

import android.content.Context;
import android.view.View;
import com.beldetro.chat.models.BaseMessage;
import com.beldetro.chatuikit.shared.constants.UIKitConstants;

/**
 * Stand-in for the chat UI kit's polls extension's message decorator (the kit is not served here). Nothing in the app creates it; the kit's handler c that the app's listener calls adds no view.
 */
public class PollsExtensionDecorator {

    public static View c(PollsExtensionDecorator target, Context context, BaseMessage message, UIKitConstants.MessageBubbleAlignment alignment) {
        return null;
    }
}
