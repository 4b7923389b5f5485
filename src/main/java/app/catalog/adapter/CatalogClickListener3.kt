/*
 * Routes a tap on a catalog row either to a CatalogActions callback or, for one action, to a share
 * popup menu. The fixed index picks the mode: with 0 the listener reads item as an ActionType and
 * dispatches on its ordinal, otherwise it reads item as a Group and checks visitor status. Item
 * and catalog are lateinit, so both must be filled before the first click; setAction fills them
 * along with position.
 */
package app.catalog.adapter

import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import app.res.AppResources
import app.tasks.CatalogActionHandler
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.group.catalog.ShareSource

class CatalogClickListener3(val clickListeners: CatalogActions, val index: Int) : View.OnClickListener {

    /**
     * Read as ActionType when index is 0 and as Group otherwise; any other type fails with
     * ClassCastException in onClick.
     */
    lateinit var item: Any
    /**
     * Stays -1 until setAction runs, and that -1 is then passed on to the callbacks.
     */
    var position: Int = -1
    private lateinit var catalog: Catalog

    private fun setCatalog(catalog: Catalog) {
        this.catalog = catalog
    }

    /**
     * Throws UninitializedPropertyAccessException if no catalog was set through setAction.
     */
    fun getCatalog(): Catalog { return this.catalog }

    fun setAction(position: Int, action: ActionType, catalog: Catalog, group: Group) {
        this.item = action
        setCatalog(catalog)
        this.position = position
    }

    override fun onClick(v: View) {
        when (index) {
            0 -> {
                val position = position
                // The branches match declaration positions of ActionType, so reordering its
                // constants changes which callback runs; ordinals not listed, such as 0, go to
                // onCatalogActionSelected.
                when ((item as ActionType).ordinal) {
                    1 -> {
                        val catalog = getCatalog()
                        val context = v.context
                        val overflowMenu = PopupMenu(context, v)
                        ViewUtils.forceShowIcons(overflowMenu)
                        overflowMenu.menuInflater
                            .inflate(AppResources.MenuIds.popup_share_image, overflowMenu.menu)
                        // The chosen menu item is handled by CatalogActionHandler with the catalog
                        // and position captured at this click.
                        overflowMenu.setOnMenuItemClickListener(CatalogActionHandler(clickListeners, catalog, position, 2))
                        // show the share menu anchored to the clicked view
                        overflowMenu.show()
                    }
                    3 -> clickListeners.onShareSourceChosen(ShareSource.DOWNLOAD_IMAGE, getCatalog(), position)
                    8 -> clickListeners.onCatalogOpened(getCatalog())
                    7 -> clickListeners.onShareSourceChosen(ShareSource.OTHER, getCatalog(), position)
                    4 -> clickListeners.onShareSourceChosen(ShareSource.FACEBOOK_IMAGE, getCatalog(), position)
                    else -> clickListeners.onCatalogActionSelected(position, getCatalog(), item as ActionType)
                }
            }
            else -> {
                // Visitors get a toast instead of sharing. Only members reach `onCatalogItemClicked`.
                if ((item as Group).isVisitor ) {
                    Toast.makeText(v.context, "You are not part of this group. Kindly join the group to share catalog", Toast.LENGTH_SHORT).show()
                } else clickListeners.onCatalogItemClicked(getCatalog(), position)
            }
        }
    }
}
