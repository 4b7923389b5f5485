/*
 * Slides a FastScroller's scroller view off to the right, animating translationX from 0 to the
 * view's width over 400 ms; FastScrollerAnimatorListener then hides it. test reports whether the
 * view is not selected.
 */
package app.ui.list

import io.reactivex.functions.Function
import a9.d_2
import android.animation.ObjectAnimator
import android.view.View
import gun0912.tedimagepicker.base.FastScroller

class FastScrollerVisibilityHandler(
    private val scroller: FastScroller
) : d_2<Boolean>, Function<Boolean> {

    override fun accept(b: Boolean) {
        val scroller = scroller
        val scrollerView = scroller.binding.scrollerView
        // An already invisible view is skipped, so repeated calls do not replay the slide.
        if (scrollerView.visibility != View.INVISIBLE) {
            val animator =
                ObjectAnimator.ofFloat(scrollerView, "translationX", 0F, scrollerView.width.toFloat())
            animator.addListener(
                FastScrollerAnimatorListener(
                    scroller,
                    FastScrollerAnimatorListener.TYPE_HIDE_SCROLLER
                )
            )
            animator.duration = 400
            animator.start()
        }
    }

    override fun test(b: Boolean): Boolean {
        // Returns false while the scroller view is selected.
        return !scroller.binding.scrollerView.isSelected
    }

}
