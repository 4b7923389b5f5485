// Stand-in for the chat SDK com.beldetro.chat, which cannot be had (see core/BeldeTro.java).
package com.beldetro.chat.models;

import java.util.Objects;

/** A chat user, known by uid. status is "online" while the user is logged in, else "offline". */
public class User extends AppEntity {
    private String uid;
    private String name;
    private String avatar;
    private String status = "offline";
    private boolean blockedByMe;

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    /** Whether the logged-in user has blocked this user; set on the copies that getUser hands out. */
    public boolean isBlockedByMe() { return blockedByMe; }
    public void setBlockedByMe(boolean blockedByMe) { this.blockedByMe = blockedByMe; }

    @Override
    public boolean equals(Object o) { return o instanceof User && Objects.equals(uid, ((User) o).uid); }

    @Override
    public int hashCode() { return Objects.hashCode(uid); }
}
