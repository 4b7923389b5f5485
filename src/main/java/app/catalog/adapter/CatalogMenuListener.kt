/*
 * Builds and shows a popup menu for a catalog row when it is clicked. The fields catalog, view and
 * group are lateinit, so they must be set before a click or onClick throws. Visitors only get a
 * toast, and a catalog that is not the user's own gets no menu. For own catalogs, the menu
 * resource depends on whether sourceCatalogId equals collectionId, which marks an upload. Item
 * titles are then rewritten by position to match the hidden and on-sale state. Item clicks are
 * handed to an IntArgRunnable built from this listener and 14.
 */
package app.catalog.adapter

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.appcompat.view.menu.MenuBuilder
import app.res.AppResources
import app.sessions.IntArgRunnable
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.jallarel.app.view.ViewUtils

/**
 * Menu click listener for catalog
 */
class CatalogMenuListener(
    val catalogClickListeners: CatalogActions,
    val context: Context,
    val isOwnCatalog: Boolean
) : View.OnClickListener {
    lateinit var catalog: Catalog
    lateinit var view: View
    lateinit var group: Group
    var position = -1

    override fun onClick(v: View) {
        if (group.isVisitor) {
            Toast.makeText(
                v.context,
                "You are not part of this group. Kindly join the group to update",
                Toast.LENGTH_SHORT
            ).show()
        } else if (isOwnCatalog) {
            val menuResId = if (catalog.sourceCatalogId == catalog.collectionId) {
                AppResources.MenuIds.menu_catalog_own_upload
            } else {
                AppResources.MenuIds.menu_catalog_own_group
            }
            val isHidden = catalog.isHidden
            val isUpload = catalog.sourceCatalogId == catalog.collectionId
            val isSale = catalog.isOnSale

            val popupMenu = androidx.appcompat.widget.I0(
                context,
                view
            )
            ViewUtils.preparePopupMenu(popupMenu)
            m.i(context).inflate(
                menuResId,
                popupMenu.p as MenuBuilder
            )

            // The indexes assume a fixed item order: in upload menus the hide toggle is at 3 and
            // the sales entry at 1, and in group menus the hide toggle is at 1. For example, a
            // hidden upload that is on sale shows "Show Catalog" at 3 and "Remove/Edit Sales" at
            // 1.
            if (isHidden) {
                if (isUpload) {
                    popupMenu.p.getItem(3).title = "Show Catalog"
                } else {
                    popupMenu.p.getItem(1).title = "Show Catalog"
                }
            } else {
                if (isUpload) {
                    popupMenu.p.getItem(3).title = "Hide Catalog"
                } else {
                    popupMenu.p.getItem(1).title = "Hide Catalog"
                }
            }

            if (isUpload) {
                if (isSale) {
                    popupMenu.p.getItem(1).title = "Remove/Edit Sales"
                } else {
                    popupMenu.p.getItem(1).title = "Run Sales"
                }
            }

            popupMenu.r = IntArgRunnable(
                this, 14
            )
            // Show the popup unless it is already showing; it needs an anchor view
            val popupHelper = popupMenu.q as n.t_2
            if (!popupHelper.b()) {
                if (popupHelper.f == null) {
                    throw IllegalStateException("MenuPopupHelper cannot be used without an anchor")
                }
                popupHelper.d(0, 0, false, false)
            }
        }
    }
}
