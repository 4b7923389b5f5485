// Stand-in for the chat SDK com.beldetro.chat, which cannot be had (see core/BeldeTro.java).
package com.beldetro.chat.core;

import com.beldetro.chat.models.User;

import java.util.List;

/** Pages through the users other than the logged-in one, by name. */
public class UsersRequest extends PagedRequest<User> {
    private final String searchKeyword;

    private UsersRequest(String searchKeyword, int limit) {
        super(limit);
        this.searchKeyword = searchKeyword;
    }

    @Override
    List<User> all() { return BeldeTro.users(searchKeyword); }

    public static class UsersRequestBuilder {
        private String searchKeyword;
        private int limit = 30;

        /** Keeps the users whose name holds the keyword, in any case. */
        public UsersRequestBuilder setSearchKeyword(String searchKeyword) {
            this.searchKeyword = searchKeyword;
            return this;
        }

        public UsersRequestBuilder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public UsersRequest build() { return new UsersRequest(searchKeyword, limit); }
    }
}
