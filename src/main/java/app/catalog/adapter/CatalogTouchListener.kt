/*
 * Feeds every touch on a catalog view into a GestureDetector whose type-0 listener reads this
 * object's catalog and catalogClickListeners. For that reason, catalog must be assigned before a
 * tap can be confirmed. onTouch returns whatever the detector reports.
 */
package app.catalog.adapter

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.jallarel.app.model.source.local.entity.collections.Catalog

/**
 * Touch listener for catalog items with gesture detection
 */
class CatalogTouchListener(
    private val ctx: Context,
    val catalogClickListeners: CatalogActions
) : View.OnTouchListener {
    val gestureDetector = GestureDetector(
        ctx,
        CatalogGestureListener(this, 0)
    )
    lateinit var catalog: Catalog

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return gestureDetector.onTouchEvent(event!!)
    }

    val context get() = ctx
}
