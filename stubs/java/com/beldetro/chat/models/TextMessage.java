// Stand-in for the chat SDK com.beldetro.chat, which cannot be had (see core/BeldeTro.java).
package com.beldetro.chat.models;

public class TextMessage extends BaseMessage {
    private final String text;

    public TextMessage(String receiverUid, String text, String receiverType) {
        this.receiverUid = receiverUid;
        this.text = text;
        this.receiverType = receiverType;
        this.type = "text";
        this.category = "message";
    }

    public String getText() { return text; }
}
