package app.group.ui;

import com.jallarel.app.model.source.local.entity.Group;
import com.jallarel.app.model.source.local.entity.NewGroup;
import com.jallarel.app.model.source.local.entity.collections.Catalog;

/**
 * Callbacks for group selection, search queries, toggling, dismissal and creating or updating new
 * groups.
 */
public interface GroupCallbacks {
    void onCatalogSelected(Group group, Catalog catalog);

    void onToggled(boolean z);

    void onRefresh();

    void onGroupSelected(Group group);

    void onDismiss();

    void onQueryChanged(String str);

    void onNewGroupCreated(NewGroup newGroup);

    void onNewGroupUpdated(NewGroup newGroup, int i);

    void onClear();

    void onPositionChanged(int i);
}
