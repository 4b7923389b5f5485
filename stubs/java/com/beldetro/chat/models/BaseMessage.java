// Stand-in for the chat SDK com.beldetro.chat, which cannot be had (see core/BeldeTro.java).
package com.beldetro.chat.models;

import org.json.JSONObject;

/**
 * A message in a conversation. id, sender, sentAt (seconds), conversationId and rawMessage are
 * filled when it is sent; deliveredAt and readAt once the receiver gets and reads it, 0 before.
 */
public class BaseMessage extends AppEntity {
    protected int id;
    protected User sender;
    protected String receiverUid;
    protected String receiverType;
    protected String type;
    protected String category;
    protected String conversationId;
    protected long sentAt;
    protected long deliveredAt;
    protected long readAt;
    protected JSONObject rawMessage;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public User getSender() { return sender; }
    public void setSender(User sender) { this.sender = sender; }
    public String getReceiverUid() { return receiverUid; }
    /** "user" or "group". */
    public String getReceiverType() { return receiverType; }
    /** "text", "image", "video", "audio", "file" or, for an Action, "groupMember". */
    public String getType() { return type; }
    /** "message" or "action". */
    public String getCategory() { return category; }
    public String getConversationId() { return conversationId; }
    public void setConversationId(String conversationId) { this.conversationId = conversationId; }
    public long getSentAt() { return sentAt; }
    public void setSentAt(long sentAt) { this.sentAt = sentAt; }
    public long getDeliveredAt() { return deliveredAt; }
    public void setDeliveredAt(long deliveredAt) { this.deliveredAt = deliveredAt; }
    public long getReadAt() { return readAt; }
    public void setReadAt(long readAt) { this.readAt = readAt; }
    /** The message as JSON; its "data" object holds the text of a text message. */
    public JSONObject getRawMessage() { return rawMessage; }
    public void setRawMessage(JSONObject rawMessage) { this.rawMessage = rawMessage; }
}
