package app.catalog.adapter

import android.text.SpannableString
import com.jallarel.app.model.source.local.entity.collections.Catalog

/**
 * What the group page's catalog list (GroupCatalogAdapter and its holders) asks of its screen: the
 * catalog list's CatalogActions, and the group page's own actions.
 */
interface CatalogActionListener : CatalogActions {
    fun onChatClicked()
    fun editDescription(catalog: Catalog, position: Int)
    fun runSalesPopup(catalog: Catalog, position: Int)
    fun onRepromoteCatalog(catalog: Catalog, position: Int)
    fun showBottomSheets(title: String, message: SpannableString, drawable: Int)
    fun openEditTitlePopup(catalog: Catalog, i: Int)

    // The brand header's links (BrandInfoClickListener).
    fun onAboutClicked() {}
    fun onContactClicked() {}
    fun onReviewsClicked() {}
    fun onFollowClicked() {}
    fun onHelpClicked() {}
    fun onSupportClicked() {}

    // GroupFragment answers onCatalogHidden (a catalog menu's hide/show); the group page's list raises none of the others.
    override fun onBackPressed() {}
    override fun onCatalogDeleted(catalog: Catalog, position: Int) {}
    override fun onCatalogHidden(catalog: Catalog, position: Int) {}
    override fun onCatalogMenuOpened(catalog: Catalog, position: Int) {}
    override fun onCatalogReported(catalog: Catalog, position: Int) {}
    override fun showMessage(message: String, text: SpannableString, index: Int) {}
}
