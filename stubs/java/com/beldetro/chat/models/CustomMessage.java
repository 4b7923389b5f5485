// Stand-in for the chat SDK com.beldetro.chat, which cannot be had (see core/BeldeTro.java).
package com.beldetro.chat.models;

/** A message of category "custom"; the app only receives it through MessageListener. */
public class CustomMessage extends BaseMessage {
}
