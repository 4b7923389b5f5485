/*
 * Interprets gestures for one of two kinds of owner, chosen by type. With type 0 the owner is a
 * CatalogTouchListener, and a confirmed single tap or a double tap calls onCatalogToggled on its
 * catalog with 0 and false. A JSONException from that call shows a toast instead. With type 1 the
 * owner is a ZoomageView, and the listener only records taps in the view's private flags. Single
 * tap up sets Q, the ACTION_UP of a double tap sets P, and any double-tap event clears Q. Any
 * non-0 type clears Q on a confirmed single tap. onDown returns true for every type.
 */
package app.catalog.adapter

import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.Toast
import com.jsibbold.zoomage.ZoomageView
import org.json.JSONException

/**
 * Gesture listener for catalog touch events (type 0) and zoomable image views (type 1)
 */
// ZoomageView keeps its double-tap (P) and single-tap (Q) flags private; type 1 is its own tap
// listener, so it reaches them the way the view's listener does.
private fun zoomageFlag(name: String) = ZoomageView::class.java.getDeclaredField(name).apply { isAccessible = true }

/**
 * Each get or set looks up the Field again through zoomageFlag and reads or writes it on this
 * particular view instance.
 */
private var ZoomageView.P: Boolean
    get() = zoomageFlag("doubleTapDetected").getBoolean(this)
    set(value) = zoomageFlag("doubleTapDetected").setBoolean(this, value)

private var ZoomageView.Q: Boolean
    get() = zoomageFlag("singleTapDetected").getBoolean(this)
    set(value) = zoomageFlag("singleTapDetected").setBoolean(this, value)

class CatalogGestureListener(
    val owner: Any,
    val type: Int
) : GestureDetector.SimpleOnGestureListener() {
    // Returning true makes GestureDetector report the down event as handled, so the touch listener
    // that forwards to it keeps receiving the rest of the gesture.
    override fun onDown(e: MotionEvent): Boolean {
        return when (type) {
            0 -> true
            else -> true
        }
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        return when (type) {
            1 -> {
                if (e.action == MotionEvent.ACTION_UP) {
                    (owner as ZoomageView).P = true
                }
                (owner as ZoomageView).Q = false
                false
            }
            else -> super.onDoubleTapEvent(e)
        }
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return when (type) {
            1 -> {
                (owner as ZoomageView).Q = true
                false
            }
            else -> super.onSingleTapUp(e)
        }
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        return when (type) {
            0 -> {
                val listener = owner as CatalogTouchListener
                try {
                    listener.catalogClickListeners.onCatalogToggled(listener.catalog, 0, false)
                } catch (ex: JSONException) {
                    Toast.makeText(listener.context, "Can not open details page", Toast.LENGTH_SHORT).show()
                }
                super.onDoubleTap(e)
            }
            else -> super.onDoubleTap(e)
        }
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        return when (type) {
            0 -> {
                val listener = owner as CatalogTouchListener
                try {
                    listener.catalogClickListeners.onCatalogToggled(listener.catalog, 0, false)
                } catch (ex: JSONException) {
                    Toast.makeText(listener.context, "Can not open details page", Toast.LENGTH_SHORT).show()
                }
                super.onSingleTapConfirmed(e)
            }
            else -> {
                (owner as ZoomageView).Q = false
                false
            }
        }
    }
}
