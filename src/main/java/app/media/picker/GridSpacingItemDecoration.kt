/*
 * Spreads 8 px of gap across a fixed three-column grid by splitting it between a cell's left and
 * right insets by column, with integer division by 3. Every row after the first also gets an 8 px
 * top gap.
 */
package app.media.picker

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration : RecyclerView.ItemDecoration() {
    val reversed: Boolean = false

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A negative position, such as a view whose item is being removed, gets all-zero insets.
        if (position >= 0) {
            val col = position % 3
            if (reversed) {
                outRect.left = 8 - col * 8 / 3
                outRect.right = (col + 1) * 8 / 3
                if (position < 3) outRect.top = 8
                outRect.bottom = 8
            } else {
                // The non-reversed branch gives column 0 left 0 and right 6, column 1 left 2 and
                // right 3, and column 2 left 5 and right 0.
                outRect.left = col * 8 / 3
                outRect.right = 8 - (col + 1) * 8 / 3
                if (position >= 3) outRect.top = 8
            }
        } else {
            outRect.left = 0
            outRect.right = 0
            outRect.top = 0
            outRect.bottom = 0
        }
    }
}
