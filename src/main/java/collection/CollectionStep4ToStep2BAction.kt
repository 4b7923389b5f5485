package collection

import android.view.MotionEvent
import android.view.View

/** The COD deposit sheet's seekbars only show the buyer's refusals against the average: kind 2 takes their touches, so they don't move. */
class CollectionStep4ToStep2BAction(val kind: Int) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?) = kind == 2
}
