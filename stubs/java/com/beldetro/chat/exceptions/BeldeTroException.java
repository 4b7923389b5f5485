// Stand-in for the chat SDK com.beldetro.chat, which cannot be had (see core/BeldeTro.java).
package com.beldetro.chat.exceptions;

/** The error handed to CallbackListener.onError; its message tells what failed. */
public class BeldeTroException extends Exception {
    public BeldeTroException(String message) { super(message); }
}
