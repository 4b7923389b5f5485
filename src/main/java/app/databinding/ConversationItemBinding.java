/*
 * Binds a Conversation to a conversation row by pushing its unread message count into the badge.
 * setConversation stores the model and sets dirty bit 1, and invalidateAll sets bit 2.
 * executeBindings copies and clears the flags under the lock, then updates the badge when either
 * bit is set. The other row views appear only in the id table and are not bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.beldetro.chat.models.Conversation;
import com.jallarel.app.view.chat.Avatar;
import com.jallarel.app.view.chat.BadgeCount;

import app.res.ViewIds;

public final class ConversationItemBinding extends ConversationItemBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.conversationView, 2);
        sViewsWithIds.put(ViewIds.av_user, 3);
        sViewsWithIds.put(ViewIds.txt_user_name, 4);
        sViewsWithIds.put(ViewIds.txt_user_message, 5);
        sViewsWithIds.put(ViewIds.tvSeprator, 6);
        sViewsWithIds.put(ViewIds.messageTime, 7);
    }

    /**
     * Bit 1 marks a new conversation and bit 2 a full invalidate; any nonzero value means a pass
     * is pending.
     */
    public long mDirtyFlags;

    public ConversationItemBinding(Object bindingComponent, View root, Avatar avatar, BadgeCount unreadBadge, TextView nameText, TextView messageText, TextView timeText, TextView separatorView) {
        super(bindingComponent, root, avatar, unreadBadge, nameText, messageText, timeText, separatorView);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock, then binding outside it, means a
            // change made during the pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Conversation conversation = this.conversation;
        // The unread count is rebound when either of the two low dirty bits is set.
        long countDirty = dirtyFlags & 3L;
        // For example, after invalidateAll with no conversation the flags are 2, and 2 & 3 is 2,
        // so the badge is set to 0. After setConversation with a conversation that has 4 unread
        // messages, the flags hold 1 and the badge gets 4.
        int unreadCount = countDirty != 0L && conversation != null ? conversation.getUnreadMessageCount() : 0;
        if (countDirty != 0L) {
            unreadBadge.setCount(unreadCount);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any pending bit 1, which is harmless because bit 2 on its
            // own also passes the mask of 3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setConversation(Conversation conversation) {
        // The field is written before the dirty bit is set, so a pass triggered by that bit sees
        // the new value.
        this.conversation = conversation;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }
}
