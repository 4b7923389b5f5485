package app.catalog.adapter

import android.text.SpannableString
import android.view.View
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.jallarel.app.view.group.catalog.ShareSource

/** What the group page's catalog list (CatalogAdapter2 and its holders) asks of its screen. */
interface CatalogActionListener {
    fun onCatalogLongClicked(catalog: Catalog)
    fun onEmptyStateShown()
    fun onRefresh()
    fun onListScrolled()
    fun onRetry()
    fun onChatClicked()
    fun onNewGroupClicked(group: NewGroup)
    fun onNewGroupShown(group: NewGroup)
    fun onLoadStarted()
    fun onCatalogOpened(catalog: Catalog)
    fun onCatalogActionSelected(position: Int, catalog: Catalog, actionType: ActionType?)
    fun onCatalogFavoriteChanged(catalog: Catalog?, position: Int)
    fun editDescription(catalog: Catalog, position: Int)
    fun onCatalogPositionChanged(catalog: Catalog, prevIndex: Int, newIndex: Int)
    fun onCatalogToggled(catalog: Catalog, posi: Int, isChecked: Boolean)
    fun runSalesPopup(catalog: Catalog, position: Int)
    fun onCatalogImageClicked(catalog: Catalog, view: View)
    fun onCatalogSelectedChanged(catalog: Catalog, position: Int, isSelected: Boolean)
    fun onCatalogItemClicked(catalog: Catalog, position: Int)
    fun onRepromoteCatalog(catalog: Catalog, position: Int)
    fun onShareSourceChosen(shareSource: ShareSource, catalog: Catalog, position: Int)
    fun showBottomSheets(title: String, message: SpannableString, drawable: Int)
    fun onGroupActionSelected(actionType: ActionType, group: Group)
    fun openEditTitlePopup(catalog: Catalog, i: Int)
}
