/*
 * Supplies a view's outline, which the framework uses for clipping and shadows, from one of four
 * kinds of target chosen by type at construction.
 */
package app.ui.outline2

import android.graphics.Outline
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.view.ViewOutlineProvider
import app.misc.PathClipState
import app.misc.RoundedClipState
import com.google.android.material.chip.Chip
import com.jallarel.app.view.chat.Avatar

// The type selects how the target object supplies the outline.
class ClipOutlineProvider(val target: Any, val type: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        when (type) {
            0 -> {
                val delegate = (target as Chip).s
                if (delegate != null) {
                    delegate.getOutline(outline)
                } else {
                    // When s is null the outline gets alpha 0, so it casts no shadow.
                    outline.setAlpha(0.0f)
                }
            }
            1 -> {
                val state = target as RoundedClipState
                val source = state.source
                // Without a source, or with empty bounds, the outline is left unset.
                if (source == null || state.bounds.isEmpty) {
                    return
                }
                val bounds = state.bounds
                // toInt truncates each float edge; e.g. a right edge of 99.7 becomes 99.
                outline.setRoundRect(
                    bounds.left.toInt(),
                    bounds.top.toInt(),
                    bounds.right.toInt(),
                    bounds.bottom.toInt(),
                    state.radius
                )
            }
            2 -> {
                val state = target as PathClipState
                // An empty path also leaves the outline unset.
                if (state.path.isEmpty) {
                    return
                }
                outline.setPath(state.path)
            }
            else -> {
                val bounds = Rect()
                // getRectF must not return null here, or the !! throws.
                val rectF: RectF = (target as Avatar).getRectF()!!
                // roundOut grows the rect to whole pixels, e.g. 0.5..40.2 becomes 0..41, and half
                // the width as radius gives a circle when the rect is square.
                rectF.roundOut(bounds)
                outline.setRoundRect(bounds, bounds.width() / 2.0f)
            }
        }
    }
}
