// Stand-in for the chat SDK com.beldetro.chat, which cannot be had (see core/BeldeTro.java).
package com.beldetro.chat.models;

/** A reaction tally; the app only names the type in its message entity. */
public class ReactionCount {
}
