// Stand-in for the chat SDK com.beldetro.chat, which cannot be had (see core/BeldeTro.java).
package com.beldetro.chat.models;

/** The sent file of a MediaMessage. */
public class Attachment {
    private final String fileUrl;
    private final String fileName;
    private final String fileExtension;

    public Attachment(String fileUrl, String fileName, String fileExtension) {
        this.fileUrl = fileUrl;
        this.fileName = fileName;
        this.fileExtension = fileExtension;
    }

    public String getFileUrl() { return fileUrl; }
    public String getFileName() { return fileName; }
    public String getFileExtension() { return fileExtension; }
}
