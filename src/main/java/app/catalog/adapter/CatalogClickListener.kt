/*
 * Reports a tap on a catalog item to the adapter's listener as a toggle of that catalog at a fixed
 * position.
 */
package app.catalog.adapter

import android.view.View
import com.jallarel.app.model.source.local.entity.collections.Catalog

class CatalogClickListener(
    private val mAdapter: CatalogAdapter,
    private val position: Int,
    private val type: Int = 0
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            // The safe calls make the tap a no-op when the listener is null; mAdapter.source must
            // be a Catalog, or the cast throws. Every type value passes false.
            0 -> {
                (mAdapter.listener as CatalogActionListener?)?.onCatalogToggled(mAdapter.source as Catalog,position,false)
            }
            else -> {
                (mAdapter.listener as CatalogActionListener?)
                    ?.onCatalogToggled(
                    mAdapter.source as Catalog,
                    position,
                    false)
            }
        }
    }
}
