package com.beldetro.chatuikit.shared.resources.utils.keyboard_utils;

/**
 * Stand-in for the chat UI kit's keyboard visibility callback (the kit is not served here).
 */
public interface KeyboardVisibilityListener {
    void onKeyboardVisibilityChanged(boolean visible);
}
