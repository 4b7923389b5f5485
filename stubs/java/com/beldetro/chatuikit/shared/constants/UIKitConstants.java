package com.beldetro.chatuikit.shared.constants;

/**
 * Stand-in for the chat UI kit's constants (the kit is not served here): the side a message bubble sits on.
 */
public class UIKitConstants {
    public enum MessageBubbleAlignment { LEFT, RIGHT, CENTER }
}
