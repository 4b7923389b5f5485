package com.beldetro.chatuikit.extensions.collaborative.document;

import android.content.Context;
import android.view.View;
import com.beldetro.chat.models.BaseMessage;
import com.beldetro.chatuikit.shared.constants.UIKitConstants;

/**
 * Stand-in for the chat UI kit's collaborative document extension's message decorator (the kit is not served here). Nothing in the app creates it; the kit's handler a that the app's listener calls adds no view.
 */
public class CollaborativeDocumentExtensionDecorator {

    public static View a(CollaborativeDocumentExtensionDecorator target, Context context, BaseMessage message, UIKitConstants.MessageBubbleAlignment alignment) {
        return null;
    }
}
