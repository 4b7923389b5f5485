// Stand-in for the chat SDK com.beldetro.chat, which cannot be had (see core/BeldeTro.java).
package com.beldetro.chat.core;

import java.util.ArrayList;
import java.util.List;

/** What the conversations, group members and users requests share: each fetchNext hands on the next page of a list. */
public abstract class PagedRequest<T> {
    private final int limit;
    private int fetched;

    PagedRequest(int limit) { this.limit = limit; }

    /** The whole list as it stands now; null when no one is logged in, or there is no such group. */
    abstract List<T> all();

    public void fetchNext(BeldeTro.CallbackListener<? super List<T>> callback) {
        List<T> all = all();
        if (all == null) {
            BeldeTro.fail(callback, "Nothing to fetch: no one is logged in, or there is no such group");
            return;
        }
        List<T> page = new ArrayList<>(all.subList(Math.min(fetched, all.size()), Math.min(fetched + limit, all.size())));
        fetched += page.size();
        BeldeTro.reply(callback, page);
    }
}
