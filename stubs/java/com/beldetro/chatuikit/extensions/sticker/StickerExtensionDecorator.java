package com.beldetro.chatuikit.extensions.sticker;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import java.util.HashMap;

/**
 * Stand-in for the chat UI kit's sticker extension's message decorator (the kit is not served here). Nothing in the app
 * creates it; the kit's sticker-tab tap handler f that the app's listener calls shows no sticker keyboard.
 */
public class StickerExtensionDecorator {

    public static void f(HashMap<?, ?> stickers, Context context, ImageView tab, ImageView selected, View view) {
    }
}
