/*
 * Builds, at class initialization, a lookup from "layout/<name>_0" string keys to the matching
 * LayoutIds fields.
 */
package app.res;

import java.util.HashMap;

public abstract class LayoutIdMap {

    /**
     * Raw HashMap, so get returns Object and needs a cast, and an unknown key gives null. With
     * capacity 8 and load factor 0.75 the threshold is 6, so the seventh put resizes the table to
     * 16.
     */
    public static final HashMap layoutIdsByName = new HashMap(8);

    static {
        layoutIdsByName.put("layout/activity_comet_chat_forward_message_screen_0", LayoutIds.activity_comet_chat_forward_message_screen);
        layoutIdsByName.put("layout/activity_beldetro_unified_0", LayoutIds.activity_beldetro_unified);
        layoutIdsByName.put("layout/call_history_row_0", LayoutIds.call_history_row);
        layoutIdsByName.put("layout/call_list_row_0", LayoutIds.call_list_row);
        layoutIdsByName.put("layout/conversation_list_row_0", LayoutIds.conversation_list_row);
        layoutIdsByName.put("layout/fragment_comet_chat_add_member_screen_0", LayoutIds.fragment_comet_chat_add_member_screen);
        layoutIdsByName.put("layout/fragment_more_info_screen_0", LayoutIds.fragment_more_info_screen);
        layoutIdsByName.put("layout/group_list_row_0", LayoutIds.group_list_row);
    }
}
