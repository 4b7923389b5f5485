// Stand-in for the chat SDK com.beldetro.chat, which cannot be had (see core/BeldeTro.java).
package com.beldetro.chat.core;

/** A voice or video call; the app only names the type, and the stand-in makes no calls. */
public class Call {
}
