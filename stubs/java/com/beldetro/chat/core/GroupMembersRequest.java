// Stand-in for the chat SDK com.beldetro.chat, which cannot be had (see core/BeldeTro.java).
package com.beldetro.chat.core;

import com.beldetro.chat.models.GroupMember;

import java.util.List;

/** Pages through a group's members, in the order they joined. */
public class GroupMembersRequest extends PagedRequest<GroupMember> {
    private final String guid;
    private final String searchKeyword;

    private GroupMembersRequest(String guid, String searchKeyword, int limit) {
        super(limit);
        this.guid = guid;
        this.searchKeyword = searchKeyword;
    }

    @Override
    List<GroupMember> all() { return BeldeTro.groupMembers(guid, searchKeyword); }

    public static class GroupMembersRequestBuilder {
        private final String guid;
        private String searchKeyword;
        private int limit = 30;

        public GroupMembersRequestBuilder(String guid) { this.guid = guid; }

        /** Keeps the members whose name holds the keyword, in any case. */
        public GroupMembersRequestBuilder setSearchKeyword(String searchKeyword) {
            this.searchKeyword = searchKeyword;
            return this;
        }

        public GroupMembersRequestBuilder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public GroupMembersRequest build() { return new GroupMembersRequest(guid, searchKeyword, limit); }
    }
}
