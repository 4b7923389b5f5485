// Stand-in for the chat SDK com.beldetro.chat, which cannot be had (see core/BeldeTro.java).
package com.beldetro.chat.core;

import com.beldetro.chat.models.Conversation;

import java.util.List;

/** Pages through the logged-in user's conversations, the latest first. */
public class ConversationsRequest extends PagedRequest<Conversation> {
    private final String conversationType;

    private ConversationsRequest(String conversationType, int limit) {
        super(limit);
        this.conversationType = conversationType;
    }

    @Override
    List<Conversation> all() { return BeldeTro.conversations(conversationType); }

    public static class ConversationsRequestBuilder {
        private String conversationType;
        private int limit = 30;

        /** "user" or "group"; all conversations when not set. */
        public ConversationsRequestBuilder setConversationType(String conversationType) {
            this.conversationType = conversationType;
            return this;
        }

        public ConversationsRequestBuilder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public ConversationsRequest build() { return new ConversationsRequest(conversationType, limit); }
    }
}
