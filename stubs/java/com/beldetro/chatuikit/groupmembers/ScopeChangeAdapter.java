package com.beldetro.chatuikit.groupmembers;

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
}
