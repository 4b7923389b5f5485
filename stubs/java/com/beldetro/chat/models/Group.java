// Stand-in for the chat SDK com.beldetro.chat, which cannot be had (see core/BeldeTro.java).
package com.beldetro.chat.models;

import java.util.Objects;

/**
 * A group chat, known by guid. groupType is "public", "private" or "password". scope and isJoined
 * are those of the user the group was handed to.
 */
public class Group extends AppEntity {
    private final String guid;
    private final String name;
    private final String groupType;
    private final String password;
    private String icon;
    private String description;
    private String owner;
    private String scope;
    private int membersCount;
    private boolean hasJoined;

    public Group(String guid, String name, String groupType, String password) {
        this.guid = guid;
        this.name = name;
        this.groupType = groupType;
        this.password = password;
    }

    public String getGuid() { return guid; }
    public String getName() { return name; }
    public String getGroupType() { return groupType; }
    public String getPassword() { return password; }
    public String getIcon() { return icon; }
    public String getDescription() { return description; }
    public String getOwner() { return owner; }
    public void setOwner(String owner) { this.owner = owner; }
    public String getScope() { return scope; }
    public void setScope(String scope) { this.scope = scope; }
    public int getMembersCount() { return membersCount; }
    public void setMembersCount(int membersCount) { this.membersCount = membersCount; }
    public boolean isJoined() { return hasJoined; }
    public void setJoined(boolean joined) { this.hasJoined = joined; }

    @Override
    public boolean equals(Object o) { return o instanceof Group && Objects.equals(guid, ((Group) o).guid); }

    @Override
    public int hashCode() { return Objects.hashCode(guid); }
}
