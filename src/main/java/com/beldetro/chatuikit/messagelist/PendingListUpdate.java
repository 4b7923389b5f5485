/*
 * Wraps a deferred insert or remove of list items on a MessageListViewModel$12 owner as a
 * Runnable, so it can be posted and run later.
 */
package com.beldetro.chatuikit.messagelist;

import java.util.List;

public final class PendingListUpdate implements Runnable {
    public final int mode;
    public final MessageListViewModel$12 owner;
    public final List list;
    public final int index;

    public PendingListUpdate(final MessageListViewModel$12 owner ,
                             final List list,
                             final int index,
                             final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.list = list;
        this.index = index;
    }

    @Override
    public final void run() {
        // The list and index are passed through unchanged.
        switch (mode) {
            case 0:
                MessageListViewModel$12.insertItems(owner, list,index);
                break;
            // Every nonzero mode removes items, not only 1.
            default:
                MessageListViewModel$12.removeItems(owner, list,index);
                break;

        }
    }
}
