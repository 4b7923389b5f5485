// Stand-in for the chat SDK com.beldetro.chat, which cannot be had (see core/BeldeTro.java).
package com.beldetro.chat.models;

/** Tells the sender that sender (the reader) has read the messages up to messageId. */
public class MessageReceipt {
    private final int messageId;
    private final User sender;
    private final String receiptType;
    private final long timestamp;

    public MessageReceipt(int messageId, User sender, String receiptType, long timestamp) {
        this.messageId = messageId;
        this.sender = sender;
        this.receiptType = receiptType;
        this.timestamp = timestamp;
    }

    public int getMessageId() { return messageId; }
    public User getSender() { return sender; }
    /** "read". */
    public String getReceiptType() { return receiptType; }
    public long getTimestamp() { return timestamp; }
}
