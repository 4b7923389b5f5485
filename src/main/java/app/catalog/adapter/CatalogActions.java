/*
 * Declares the callbacks through which catalog list rows and the surrounding screen report user
 * actions and list states to a single handler. Most row callbacks carry the Catalog together with
 * its adapter position, so the handler can update or rebind that exact row. Group-level choices
 * arrive separately, as an ActionType paired with the Group rather than with a Catalog.
 */
package app.catalog.adapter;

import android.text.SpannableString;
import android.view.View;

import com.jallarel.app.model.source.local.entity.Group;
import com.jallarel.app.model.source.local.entity.NewGroup;
import com.jallarel.app.model.source.local.entity.catalog.ActionType;
import com.jallarel.app.model.source.local.entity.collections.Catalog;
import com.jallarel.app.view.group.catalog.ShareSource;

public interface CatalogActions {
    void onBackPressed();

    void onCatalogActionSelected(int position, Catalog catalog, ActionType actionType);

    void onCatalogDeleted(Catalog catalog, int position);

    void onCatalogFavoriteChanged(Catalog catalog, int position);

    void onCatalogHidden(Catalog catalog, int position);

    void onCatalogImageClicked(Catalog catalog, View view);

    void onCatalogItemClicked(Catalog catalog, int position);

    void onCatalogLongClicked(Catalog catalog);

    void onCatalogMenuOpened(Catalog catalog, int position);

    void onCatalogOpened(Catalog catalog);

    /**
     * Both the old and the new adapter index are passed, so the handler can move the item between
     * them in its own data.
     */
    void onCatalogPositionChanged(Catalog catalog, int fromPosition, int toPosition);

    void onCatalogReported(Catalog catalog, int position);

    void onCatalogSelectedChanged(Catalog catalog, int position, boolean selected);

    void onCatalogToggled(Catalog catalog, int position, boolean enabled);

    void onEmptyStateShown();

    void onGroupActionSelected(ActionType actionType, Group group);

    void onListScrolled();

    void onLoadStarted();

    void onNewGroupClicked(NewGroup newGroup);

    void onNewGroupShown(NewGroup newGroup);

    void onRefresh();

    void onRetry();

    void onShareSourceChosen(ShareSource shareSource, Catalog catalog, int position);

    void showMessage(String message, SpannableString text, int index);
}
