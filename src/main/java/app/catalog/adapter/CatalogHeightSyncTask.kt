/*
 * Runs as a posted task that measures a view and copies its natural height onto the details
 * fragment's pager through the fragment's binding. The binding must therefore exist by the time
 * the task runs.
 */
package app.catalog.adapter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.jallarel.app.view.group.catalog.CatalogDetailsFragment

/** Resizes the fragment's pager to the measured height of [view]. */
class CatalogHeightSyncTask(
        val view : View ,
        val fragment : CatalogDetailsFragment ,
        val mode : Int
):Runnable{
    override fun run() {
        when(mode){
            0 ->{
                // Width is pinned to the view's current width while height is left unspecified, so
                // measuredHeight becomes the full content height. For example, a width of 1080
                // with content 640 tall gives a pager height of 640.
                view.measure(View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                // The layout params are reassigned only when the height differs, which avoids
                // requesting a new layout pass on every run.
                if (fragment._binding.pager.layoutParams.height != view.measuredHeight) {
                    fragment._binding.pager.let {
                        val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.height = view.measuredHeight
                        it.layoutParams = layoutParams
                    }
                }
            }
            else ->{
                view.measure(View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                if (fragment._binding.pager.layoutParams.height != view.measuredHeight) {
                    fragment._binding.pager.let {
                        val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.height = view.measuredHeight
                        it.layoutParams = layoutParams
                    }
                }
            }
        }

    }
}
