package com.beldetro.chatuikit.extensions.collaborative.whiteboard;

import android.content.Context;
import android.view.View;
import com.beldetro.chat.models.BaseMessage;
import com.beldetro.chatuikit.shared.constants.UIKitConstants;

/**
 * Stand-in for the chat UI kit's collaborative whiteboard extension's message decorator (the kit is not served here). Nothing in the app creates it; the kit's handler b that the app's listener calls adds no view.
 */
public class CollaborativeWhiteboardExtensionDecorator {

    public static View b(CollaborativeWhiteboardExtensionDecorator target, Context context, BaseMessage message, UIKitConstants.MessageBubbleAlignment alignment) {
        return null;
    }
}
