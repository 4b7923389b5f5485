package com.beldetro.chatuikit.conversationswithmessages;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.beldetro.chat.core.Call;
import com.beldetro.chat.models.Group;
import com.beldetro.chat.models.User;
import com.beldetro.chatuikit.calls.calllogs.BeldeTroCallLogs;
import com.beldetro.chatuikit.shared.views.BeldeTroListBase.BeldeTroListBase;

/**
 * Observer that forwards an observed user, group or call to the owning list view.
 * The type selects the target: 0 for a user chat, 1 for a group chat, anything else for a call.
 */
public final class ListDataObserver implements Observer {
    public final int type;
    public final BeldeTroListBase listBase;
    public final Context context;

    public ListDataObserver(BeldeTroListBase listBase, Context context, int type){
        this.type = type;
        this.listBase = listBase;
        this.context = context;
    }

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0: {
                // Casts are unchecked by type: a value or listBase of the wrong class throws
                // ClassCastException, while a null value passes through to the handler.
                User user = (User) value;
                BeldeTroConversationsWithMessages.openUserChat((BeldeTroConversationsWithMessages) listBase, context, user);
                return;
            }
            case 1: {
                Group group = (Group) value;
                BeldeTroConversationsWithMessages.openGroupChat((BeldeTroConversationsWithMessages) listBase, context, group);
                return;
            }
            // Any type besides 0 and 1 lands here, so an unexpected type is handled as a call.
            default: {
                Call call = (Call) value;
                BeldeTroCallLogs.onCallChanged((BeldeTroCallLogs) listBase, context, call);
                return;
            }
        }
    }
}
