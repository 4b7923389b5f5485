// Stand-in for the chat SDK com.beldetro.chat, which cannot be had (see core/BeldeTro.java).
package com.beldetro.chat.models;

/** What a conversation is held with and what a message goes to: a User or a Group. */
public class AppEntity {
}
