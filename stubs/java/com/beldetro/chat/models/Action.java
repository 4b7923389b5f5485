// Stand-in for the chat SDK com.beldetro.chat, which cannot be had (see core/BeldeTro.java).
package com.beldetro.chat.models;

/**
 * A group event kept in the group's conversation: action is "joined", "left" or "scopeChanged",
 * message the line shown for it, e.g. "A made B admin".
 */
public class Action extends BaseMessage {
    private final String action;
    private final String oldScope;
    private final String newScope;
    private final String message;

    public Action(String guid, String action, String oldScope, String newScope, String message) {
        this.receiverUid = guid;
        this.receiverType = "group";
        this.action = action;
        this.oldScope = oldScope;
        this.newScope = newScope;
        this.message = message;
        this.type = "groupMember";
        this.category = "action";
    }

    public String getAction() { return action; }
    public String getOldScope() { return oldScope; }
    public String getNewScope() { return newScope; }
    public String getMessage() { return message; }
}
