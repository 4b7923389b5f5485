/*
 * Sends a click to one of several actions chosen by mode; target is the object the action works
 * on, and position is the row or dot index of the clicked view. Mode 0 reports an image removal, 1
 * moves a single selection, 2 applies a playback speed and closes the settings window, and 3, 4
 * and any other value jump a pager to the tapped dot. target is cast without a check, so a
 * mismatch between target and mode throws ClassCastException.
 */
package app.bridge

import android.view.View
import app.catalog.adapter.GroupSelectionAdapter
import app.group.ui.MixedListAdapter
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

class ViewClickListener(val position: Int, val mode: Int, val target: Any?) : View.OnClickListener {

    override fun onClick(v: View) {
        val pos = position
        val observer = target
        when (mode) {

            // The upload grid's delete button hands the image's position to its screen.
            0 -> ((observer as TrackingImageAdapter).payload as AddImageInterface).onRemoveImage(pos)

            1 -> {
                val adapter = observer as GroupSelectionAdapter
                // The selection moves only when a different row is tapped. The old row is redrawn
                // only when its index is not negative, and the new row is always redrawn. Going
                // from 2 to 5 refreshes rows 2 and 5; going from -1 to 5 refreshes only row 5.
                val previous = adapter.selectedPosition
                if (previous != pos) {
                    adapter.selectedPosition = pos
                    if (previous >= 0) adapter.notifyItemChanged(previous)
                    adapter.notifyItemChanged(adapter.selectedPosition)
                }
            }

            2 -> {
                val item = observer as MixedListAdapter
                val old = item.selectedPosition
                val controller = item.options as StyledPlayerControlView
                // position indexes the adapter's float array, and the speed is applied only when
                // it differs from the current selection; a null player skips it. The window is
                // dismissed either way.
                if (pos != old) {
                    controller.player?.setPlaybackSpeed((item.items as FloatArray)[pos])
                }
                controller.settingsWindow.dismiss()
            }

            3 -> {
                val indicator = observer as DotsIndicator
                // A tap is ignored when dots are not clickable, when no pager is attached (the
                // count falls back to 0), or when position is at or past the page count. Otherwise
                // the page change is animated. The two indicator styles below follow the same
                // rule.
                if (indicator.dotsClickable && pos < (indicator.pager?.count ?: 0)) {
                    indicator.pager!!.setCurrentItem(pos, true)
                }
            }

            4 -> {
                val indicator = observer as SpringDotsIndicator
                if (indicator.dotsClickable && pos < (indicator.pager?.count ?: 0)) {
                    indicator.pager!!.setCurrentItem(pos, true)
                }
            }

            else -> {
                val indicator = observer as WormDotsIndicator
                if (indicator.dotsClickable && pos < (indicator.pager?.count ?: 0)) {
                    indicator.pager!!.setCurrentItem(pos, true)
                }
            }
        }
    }
}
