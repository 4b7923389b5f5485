// Stand-in for the chat SDK com.beldetro.chat, which cannot be had (see core/BeldeTro.java).
package com.beldetro.chat.models;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A conversation as one user sees it: conversationWith is the other user or the group, and
 * unreadMessageCount counts the messages of others that the user has not yet marked as read.
 */
public class Conversation {
    private String conversationId;
    private String conversationType;
    private AppEntity conversationWith;
    private BaseMessage lastMessage;
    private int unreadMessageCount;
    private int unreadMentionsCount;
    private long updatedAt;
    private String lastReadMessageId;
    private List<String> tags = new ArrayList<>();

    public Conversation(String conversationId, String conversationType) {
        this.conversationId = conversationId;
        this.conversationType = conversationType;
    }

    public String getConversationId() { return conversationId; }
    public void setConversationId(String conversationId) { this.conversationId = conversationId; }
    /** "user" or "group". */
    public String getConversationType() { return conversationType; }
    public void setConversationType(String conversationType) { this.conversationType = conversationType; }
    public AppEntity getConversationWith() { return conversationWith; }
    public void setConversationWith(AppEntity conversationWith) { this.conversationWith = conversationWith; }
    public BaseMessage getLastMessage() { return lastMessage; }
    public void setLastMessage(BaseMessage lastMessage) { this.lastMessage = lastMessage; }
    public int getUnreadMessageCount() { return unreadMessageCount; }
    public void setUnreadMessageCount(int unreadMessageCount) { this.unreadMessageCount = unreadMessageCount; }
    public int getUnreadMentionsCount() { return unreadMentionsCount; }
    public void setUnreadMentionsCount(int unreadMentionsCount) { this.unreadMentionsCount = unreadMentionsCount; }
    /** sentAt of the last message. */
    public long getUpdatedAt() { return updatedAt; }
    public void setUpdatedAt(long updatedAt) { this.updatedAt = updatedAt; }
    public String getLastReadMessageId() { return lastReadMessageId; }
    public void setLastReadMessageId(String lastReadMessageId) { this.lastReadMessageId = lastReadMessageId; }
    public List<String> getTags() { return tags; }
    public void setTags(List<String> tags) { this.tags = tags; }

    @Override
    public boolean equals(Object o) {
        return o instanceof Conversation && Objects.equals(conversationId, ((Conversation) o).conversationId);
    }

    @Override
    public int hashCode() { return Objects.hashCode(conversationId); }
}
