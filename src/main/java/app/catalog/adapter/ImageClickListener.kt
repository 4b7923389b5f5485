/*
 * Passes a tap on an image at a given position to the adapter's listener, together with the view
 * held in the StateHolder.
 */
package app.catalog.adapter

import android.view.View
import android.widget.ImageView
import app.bridge.AddImageInterface
import app.common.StateHolder

class ImageClickListener(
    private val mAdapter: CatalogAdapter,
    private val position: Int,
    private val pair: StateHolder,
    private val type: Int = 0
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            // Both branches make the same call; a null listener makes the tap do nothing.
            0 -> {
                (mAdapter.listener as AddImageInterface?)?.let {
                    // pair.second must be an ImageView, or the cast throws; the third argument is
                    // always false.
                    it.onImageClicked(position, pair.second as ImageView, false)
                }
            }
            else -> {
                (mAdapter.listener as AddImageInterface?)?.let {
                    it.onImageClicked(position, pair.second as ImageView, false)
                }
            }
        }

    }
}
