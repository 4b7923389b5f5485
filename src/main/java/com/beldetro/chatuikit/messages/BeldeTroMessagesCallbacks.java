/*
 * Each callback forwards its arguments, together with the held BeldeTroMessages, to a static
 * method on that class, which does all of the work. Function3 hands over untyped arguments, so
 * apply casts them to Context, User and Group and returns whatever createComponent builds.
 */
package com.beldetro.chatuikit.messages;

import android.content.Context;

import com.beldetro.chat.models.BaseMessage;
import com.beldetro.chat.models.Group;
import com.beldetro.chat.models.User;
import com.beldetro.chatuikit.messagelist.BeldeTroMessageList;
import com.beldetro.chatuikit.shared.Interfaces.Function3;
import com.beldetro.chatuikit.shared.models.BeldeTroMessageTemplate;
import com.beldetro.chatuikit.shared.resources.utils.keyboard_utils.KeyboardVisibilityListener;
import com.beldetro.chatuikit.shared.views.BeldeTroMessageBubble.BeldeTroMessageBubble;

/**
 * Adapts three callback interfaces to static helpers on BeldeTroMessages, so a single object can
 * be registered for each of them.
 */
public final class BeldeTroMessagesCallbacks implements Function3, KeyboardVisibilityListener, BeldeTroMessageList.ThreadReplyClick {
    public final BeldeTroMessages messages;
    public BeldeTroMessagesCallbacks(BeldeTroMessages messages){
        this.messages = messages;
    }
    @Override
    public final Object apply(Object context, Object user, Object group) {
        // The argument order must be context, user, group. Arguments of other types throw
        // ClassCastException, while null arguments pass the casts.
        return BeldeTroMessages.createComponent(messages, (Context)context, (User)user, (Group)group);
    }
    @Override
    public final void onKeyboardVisibilityChanged(boolean visible) {
        // The flag goes through as it is, with no debouncing or state kept in this adapter.
        BeldeTroMessages.setKeyboardVisible(messages, visible);
    }
    @Override
    public final void onThreadReplyClick(Context context, BaseMessage message, BeldeTroMessageTemplate template, BeldeTroMessageBubble bubble) {
        // The four arguments are forwarded unchecked.
        BeldeTroMessages.handleThreadReplyClick(messages, context, message, template, bubble);
    }
}
