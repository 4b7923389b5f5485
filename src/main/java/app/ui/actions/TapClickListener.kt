/*
 * Forwards a confirmed single tap to the pager's clickListener with the given view and always
 * reports the tap as consumed; with no listener set, the tap is simply dropped.
 */
package app.ui.actions

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.jallarel.app.view.login.ClickableViewPager

class TapClickListener(
    private val pager: ClickableViewPager,
    private val view: View
) : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        pager.clickListener?.onClick(view)
        return true
    }

}
