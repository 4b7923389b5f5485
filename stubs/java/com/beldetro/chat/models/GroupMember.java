// Stand-in for the chat SDK com.beldetro.chat, which cannot be had (see core/BeldeTro.java).
package com.beldetro.chat.models;

/** A user as a member of one group, with the scope "admin", "moderator" or "participant". */
public class GroupMember extends User {
    private final String scope;

    public GroupMember(String uid, String scope) {
        setUid(uid);
        this.scope = scope;
    }

    public String getScope() { return scope; }
}
