package com.beldetro.chatuikit.extensions.smartreplies;

import android.view.View;
import java.util.HashMap;

/**
 * Stand-in for the chat UI kit's smart replies extension's decorator (the kit is not served here). Nothing in the app
 * creates it; the kit's close handler b that the app's listener calls does nothing.
 */
public class SmartRepliesExtensionDecorator {
    public static void b(HashMap<?, ?> shown, View view) {
    }
}
