/*
 * Hides part of a FastScroller when an animation ends or is cancelled. The type given at
 * construction picks the target: TYPE_HIDE_SCROLLER makes the scroller view invisible and sets the
 * scroller's t to null, and any other value makes the indicator invisible.
 */
package app.ui.list

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import gun0912.tedimagepicker.base.FastScroller

class FastScrollerAnimatorListener(
    private val scroller: FastScroller,
    private val type: Int
) : AnimatorListenerAdapter() {

    companion object {
        const val TYPE_HIDE_SCROLLER = 0
    }

    override fun onAnimationEnd(animation: Animator) {
        when (type) {
            TYPE_HIDE_SCROLLER -> {
                super.onAnimationEnd(animation)
                with(scroller) {
                    binding.scrollerView.visibility = View.INVISIBLE
                    t = null
                }
            }
            else -> {
                super.onAnimationEnd(animation)
                scroller.binding.indicator.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Cancel is handled exactly like end, so a slide that is interrupted part way still leaves the
     * view invisible instead of stranded half off screen.
     */
    override fun onAnimationCancel(animation: Animator) {
        when (type) {
            TYPE_HIDE_SCROLLER -> {
                super.onAnimationCancel(animation)
                with(scroller) {
                    binding.scrollerView.visibility = View.INVISIBLE
                    t = null
                }
            }
            else -> {
                super.onAnimationCancel(animation)
                scroller.binding.indicator.visibility = View.INVISIBLE
            }
        }
    }

}
