// Stand-in for the chat SDK com.beldetro.chat, which cannot be had (see core/BeldeTro.java).
package com.beldetro.chat.helpers;

import com.beldetro.chat.core.BeldeTro;
import com.beldetro.chat.models.BaseMessage;
import com.beldetro.chat.models.Conversation;

public class BeldeTroHelper {
    /** The logged-in user's conversation that the message belongs to, with it as the last message. */
    public static Conversation getConversationFromMessage(BaseMessage message) { return BeldeTro.conversationFor(message); }
}
