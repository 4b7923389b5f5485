// Stand-in for the chat SDK com.beldetro.chat, which cannot be had (see core/BeldeTro.java).
package com.beldetro.chat.models;

import java.io.File;

/** A file sent as a message; sending gives it an Attachment that points at the file. */
public class MediaMessage extends BaseMessage {
    private final transient File file;
    private Attachment attachment;

    public MediaMessage(String receiverUid, File file, String messageType, String receiverType) {
        this.receiverUid = receiverUid;
        this.file = file;
        this.type = messageType;
        this.receiverType = receiverType;
        this.category = "message";
    }

    public File getFile() { return file; }
    public Attachment getAttachment() { return attachment; }
    public void setAttachment(Attachment attachment) { this.attachment = attachment; }
}
