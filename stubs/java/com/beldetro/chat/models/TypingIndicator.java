// Stand-in for the chat SDK com.beldetro.chat, which cannot be had (see core/BeldeTro.java).
package com.beldetro.chat.models;

/** Typing events; the in-process stand-in never raises them, the app only declares the listener. */
public class TypingIndicator {
}
