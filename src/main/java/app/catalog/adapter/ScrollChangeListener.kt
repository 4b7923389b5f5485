/*
 * Reacts to scroll changes in one of two ways, depending on kind. With kind 0 it measures where
 * the catalog details footer sits on screen and hides the left panel while the footer is in view.
 * With any other kind it shows only the tooltip arrow that matches whether the popup window lies
 * above its anchor. The tooltip path first asks CrashGuard whether TooltipPopup is marked crashed
 * and returns at once if so.
 */
package app.catalog.adapter

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import app.safety.CrashGuard
import app.tooltip.ArrowOverlayLayout
import app.tooltip.TooltipPopup
import com.jallarel.app.view.group.catalog.CatalogDetailsFragment

// kind 0 handles a CatalogDetailsFragment target, any other kind a TooltipPopup target
class ScrollChangeListener constructor(val `target`: Any, val kind: Int) :
    ViewTreeObserver.OnScrollChangedListener {
  override fun onScrollChanged() {
    when (kind) {
      0 -> {
        val binding = (target as CatalogDetailsFragment)._binding
        val footer = binding.footer2
        val location = IntArray(2)
        // location[1] receives the footer's top edge in screen pixels.
        footer.getLocationOnScreen(location)
        val top = location[1]
        val bottom = footer.height + top
        val displayMetrics = DisplayMetrics()
        val wm = (footer.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
        wm.defaultDisplay.getMetrics(displayMetrics)
        // Example: a top of 1500, a footer height of 100 and a screen of 1920 give a bottom of
        // 1600. Since 1600 > 0 and 1500 < 1920, the panel is hidden. With a top of 2000, the panel
        // shows again.
        val height = displayMetrics.heightPixels
        // Hide the panel while the footer lies within the screen height
        if (bottom > 0 && top < height) {
          binding.leftPanel.visibility = View.GONE
        } else {
          binding.leftPanel.visibility = View.VISIBLE
        }
      }
      else -> {
        val popupView = target as TooltipPopup
        if (CrashGuard.isCrashed(TooltipPopup::class.java)) {
          return
        }
        try {
          // If the reference no longer yields an anchor, nothing is updated.
          val anchor = popupView.anchorRef.get()
          if (anchor == null) {
            return
          }
          val popup = popupView.window
          // Arrows are only adjusted while the popup window exists and is showing.
          if (popup == null || !popup.isShowing) {
            return
          }
          val arrow: ArrowOverlayLayout? = popupView.arrows
          val aboveAnchor: Boolean = popup.isAboveAnchor
          // Exactly one of the two arrows is visible after each call. INVISIBLE keeps the hidden
          // arrow's space in the layout.
          if (aboveAnchor) {
            if (arrow != null) {
              arrow.belowArrow.visibility = View.INVISIBLE
              arrow.aboveArrow.visibility = View.VISIBLE
            }
          } else {
            if (arrow != null) {
              arrow.belowArrow.visibility = View.VISIBLE
              arrow.aboveArrow.visibility = View.INVISIBLE
            }
          }
        } catch (t: Throwable) {
          // Any error is handed to CrashGuard instead of escaping the scroll callback.
          CrashGuard.reportCrash(TooltipPopup::class.java, t)
        }
      }
    }
  }
}
