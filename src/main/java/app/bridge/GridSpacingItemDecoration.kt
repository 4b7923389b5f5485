package app.bridge

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds a square spacing in-between items in a grid view.
 *
 * @param spanCount The total amount of columns in a grid view.
 * @param spacing The padding value for both the horizontal and vertical sides.
 */
class GridSpacingItemDecoration (val spanCount:Int, val spacing:Int) : RecyclerView.ItemDecoration() {

    /**
     * Example with spanCount 3 and spacing 30: the columns get left/right offsets of 30/10, 20/20
     * and 10/30, so every gap between columns adds up to 30. spanCount must be non-zero.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount

        // Spacing between columns (left and right).
        outRect.left =  spacing - column * spacing / spanCount
        outRect.right = (column + 1) * spacing / spanCount

        // Spacing for the top row only.
        if (position < spanCount) {
            outRect.top = spacing
        }

        // Spacing between rows (bottom).
        outRect.bottom = spacing
    }
}
