// Stand-in for the chat SDK com.beldetro.chat, which cannot be had (see core/BeldeTro.java).
package com.beldetro.chat.core;

import com.beldetro.chat.models.BaseMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages backwards through the logged-in user's messages with one user (setUID) or in one group
 * (setGUID): each fetchPrevious hands on the next older page, oldest first.
 */
public class MessagesRequest {
    private final String uid;
    private final String guid;
    private final int limit;
    private int oldestId = Integer.MAX_VALUE;

    private MessagesRequest(String uid, String guid, int limit) {
        this.uid = uid;
        this.guid = guid;
        this.limit = limit;
    }

    public void fetchPrevious(BeldeTro.CallbackListener<? super List<BaseMessage>> callback) {
        List<BaseMessage> all = BeldeTro.history(uid, guid);
        if (all == null) {
            BeldeTro.fail(callback, "No conversation with " + (guid != null ? guid : uid) + " to show");
            return;
        }
        List<BaseMessage> older = new ArrayList<>();
        for (BaseMessage message : all) if (message.getId() < oldestId) older.add(message);
        List<BaseMessage> page = new ArrayList<>(older.subList(Math.max(0, older.size() - limit), older.size()));
        if (!page.isEmpty()) oldestId = page.get(0).getId();
        BeldeTro.reply(callback, page);
    }

    public static class MessagesRequestBuilder {
        private String uid;
        private String guid;
        private int limit = 30;

        public MessagesRequestBuilder setUID(String uid) {
            this.uid = uid;
            return this;
        }

        public MessagesRequestBuilder setGUID(String guid) {
            this.guid = guid;
            return this;
        }

        public MessagesRequestBuilder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public MessagesRequest build() { return new MessagesRequest(uid, guid, limit); }
    }
}
