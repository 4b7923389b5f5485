/*
 * Routes a click on a catalog item to the adapter's catalogClickListeners by index: 0 opens the
 * catalog, and 1 toggles it with arguments 0 and false. Any other value sets the adapter's
 * promotionEnabled flag and then reports a join-group action for the adapter's group.
 */
package app.catalog.adapter

import android.view.View
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.model.source.local.entity.collections.Catalog

class CatalogClickListener2 : View.OnClickListener {
    private val presenter: GroupCatalogAdapter
    private val catalog: Catalog
    private val index: Int

    // This form always handles the join-group action, whatever index is passed
    constructor(presenter: GroupCatalogAdapter, catalog: Catalog, index: Int) {
        this.index = 2
        this.presenter = presenter
        this.catalog = catalog
    }

    /**
     * The extra Byte parameter gives this constructor its own signature, so unlike the
     * three-argument form it keeps the caller's index.
     */
    constructor(presenter: GroupCatalogAdapter, catalog: Catalog, index: Int, marker: Byte) {
        this.index = index
        this.presenter = presenter
        this.catalog = catalog
    }

    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                presenter.catalogClickListeners.onCatalogOpened(catalog)
            }
            1 -> {
                presenter.catalogClickListeners.onCatalogToggled(catalog, 0, false)
            }
            else -> {
                presenter.promotionEnabled = true
                presenter.catalogClickListeners.onGroupActionSelected(ActionType.USER_GROUP_ACTIVITY_JOIN_GROUP, presenter.group)
            }
        }
    }
}
