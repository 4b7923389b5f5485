package com.beldetro.chatuikit.groupmembers;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.beldetro.chat.models.Group;
import com.beldetro.chat.models.GroupMember;

/**
 * Stand-in for the chat UI kit's member scope list (the kit is not served here): only the item callback that the app's
 * listener implements.
 */
public class ScopeChangeAdapter {
    public interface onItemClick {
        void onClickItem(GroupMember groupMember, Group group, String scope);
    }

    /** The kit's member menu at the more-options button: here a popup naming the member's scope. */
    public static void a(ScopeChangeAdapter adapter, ImageView moreOptions, String scope, View view) {
        PopupMenu menu = new PopupMenu(view.getContext(), moreOptions);
        menu.getMenu().add(scope);
        menu.show();
    }

    /** The kit's tap on a scope row: the stand-in lists no scopes, so the tap selects nothing. */
    public static void b(View view) {
    }
}
