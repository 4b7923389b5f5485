package com.beldetro.chatuikit.groupmembers;

import com.beldetro.chat.models.Group;
import com.beldetro.chat.models.GroupMember;

/**
 * Stand-in for the chat UI kit's group member list's adapter (the kit is not served here). Nothing in the app creates it; the kit's handler a that the app's listener calls does nothing.
 */
public class GroupMembersAdapter {

    public static void a(GroupMembersAdapter target, GroupMember member, Group group, String scope) {
    }
}
