/*
 * Abstract base for a conversation list row. It holds the avatar, the unread badge, three text
 * views and a separator TextView, and carries the Conversation that subclasses bind. Write the
 * conversation through setConversation: assigning the public field directly sets no dirty bit, so
 * ConversationItemBinding will not rebind the badge for that change unless something else marks it
 * dirty.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldetro.chat.models.Conversation;
import com.jallarel.app.view.chat.Avatar;
import com.jallarel.app.view.chat.BadgeCount;

import groupDealershipDetails.CallRowBindingResult;

public abstract class ConversationItemBaseBinding extends CallRowBindingResult {

    @NonNull
    public final Avatar avatar;
    @NonNull
    public final BadgeCount unreadBadge;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView separatorView;

    /**
     * Passes 0 as the local field count and stores each view as given; the conversation stays null
     * until setConversation runs.
     */
    public ConversationItemBaseBinding(Object bindingComponent, View root, Avatar avatar, BadgeCount unreadBadge, TextView nameText, TextView messageText, TextView timeText, TextView separatorView) {
        super(root, 0, bindingComponent);
        this.avatar = avatar;
        this.unreadBadge = unreadBadge;
        this.nameText = nameText;
        this.messageText = messageText;
        this.timeText = timeText;
        this.separatorView = separatorView;
    }

    /**
     * The conversation bound to this item
     */
    @Nullable
    public Conversation conversation;

    /**
     * Implementations store the conversation and mark it dirty so the next binding pass rebinds the
     * unread badge.
     */
    public abstract void setConversation(@Nullable Conversation conversation);
}
