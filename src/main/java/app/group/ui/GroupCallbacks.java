package app.group.ui;

import com.jallarel.app.model.source.local.entity.Group;
import com.jallarel.app.model.source.local.entity.NewGroup;
import com.jallarel.app.model.source.local.entity.collections.Catalog;

/**
 * Callbacks for group selection, search queries, toggling, dismissal and creating or updating new
 * groups. A screen that has no such control leaves the defaults, which do nothing.
 */
public interface GroupCallbacks {
    default void onCatalogSelected(Group group, Catalog catalog) {
        onSourceCatalogClick(group, catalog);
    }

    /** A catalog row's source catalog was tapped (the shared catalogs screen's name for onCatalogSelected). */
    default void onSourceCatalogClick(Group group, Catalog catalog) {
    }

    default void onToggleClick(boolean isChecked) {
    }

    default void onRetryClick() {
    }

    default void onSeeAllClick() {
    }

    default void onCategorySelected(String categoryName) {
    }

    default void onToggled(boolean z) {
    }

    default void onRefresh() {
    }

    default void onGroupSelected(Group group) {
    }

    default void onDismiss() {
    }

    default void onQueryChanged(String str) {
    }

    default void onNewGroupCreated(NewGroup newGroup) {
    }

    default void onNewGroupUpdated(NewGroup newGroup, int i) {
    }

    default void onClear() {
    }

    default void onPositionChanged(int i) {
    }
}
