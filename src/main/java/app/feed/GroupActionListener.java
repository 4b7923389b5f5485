package app.feed;

import android.text.SpannableString;

import com.jallarel.app.model.source.local.entity.NewGroup;
import com.jallarel.app.model.source.local.entity.SocialUpdate;
import com.jallarel.app.model.source.local.entity.catalog.ActionType;

/**
 * Callbacks raised from group feed rows. Most pass the row position along with the item.
 * onGroupRemove, onQueryChanged, onRefresh2 and onTagClick do not. A screen that shows no such
 * control leaves the defaults, which do nothing.
 */
public interface GroupActionListener {
    default void onGroupAction(ActionType actionType, NewGroup group, int position) {
    }

    default void onGroupFollow(NewGroup group, int position) {
    }

    default void onGroupMore(NewGroup group, int position) {
    }

    default void onGroupBahuMoreMenu(NewGroup group, int position) {
    }

    default void onVisitorGroupClick(NewGroup group, int position) {
    }

    default void onGroupOpen(NewGroup group, int position) {
    }

    default void onGroupRemove(NewGroup group) {
    }

    void onGroupSelectionChanged(NewGroup group, int position, boolean selected);

    default void onGroupShare(NewGroup group, int position) {
    }

    default void onGroupUnfollow(NewGroup group, int position) {
    }

    default void onQueryChanged(String query) {
    }

    default void onRefresh2() {
    }

    default void onTabSelected(int position, String tab) {
    }

    default void onTagClick(String tag) {
    }

    default void onTextClick(String text, SpannableString spannable, int position) {
    }

    default void onUpdateLike(SocialUpdate update, int position) {
    }

    default void onUpdateShare(SocialUpdate update, int position) {
    }

    // The catalog row's own controls: its action buttons, comments, price info, offer and options
    // sheets, and the suggested manufacturer's sheet.
    default void actionsClick(ActionType actionType, NewGroup group, int position) {
    }

    default void commentLayoutClick(NewGroup group, int position) {
    }

    default void priceInfoBottomSheet(NewGroup group, int position) {
        openPriceInfoSheet(group, position);
    }

    /** The price info sheet under the shared catalogs screen's name. */
    default void openPriceInfoSheet(NewGroup group, int position) {
    }

    default void onText(String text, SpannableString spannable, int position) {
    }

    default void openOfferSheet(NewGroup group) {
    }

    default void openOptions(NewGroup group, int position) {
    }

    default void suggestedManufactureBottomSheet(NewGroup group, int position) {
    }

    /** The options button of a search result row. */
    default void onOpenOptions(NewGroup group, int position) {
    }
}
