/*
 * Loops a call-screen button's animation. Each time a run ends, a new one starts, for as long as
 * the button's repeatEnabled flag stays set.
 */
package app.chat.handlers

import android.animation.Animator
import com.jallarel.app.view.chat.CallScreenButton

internal class CallButtonAnimatorListener(
    private val button: CallScreenButton
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        if (button.repeatEnabled) {
            button.startAnimation(1000)
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
