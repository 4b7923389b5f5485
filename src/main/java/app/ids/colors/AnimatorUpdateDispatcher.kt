/*
 * Routes each ValueAnimator frame to one of nine effects picked by kind, and kind also fixes what
 * target must be: kinds 0 to 7 cast it to different types, and any other kind casts it to
 * FadingOverlay. The animator must emit Int for kind 0 and Float for kinds 1, 3, 4, 6, 7 and the
 * default, while kinds 2 and 5 ignore animatedValue. A mismatched target or value type throws
 * ClassCastException on the first frame.
 */
package app.ids.colors

import android.animation.ValueAnimator
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import app.ui.color.ColorHelper
import app.ui.dialog.ViewOwner
import app.ui.drawable.ArrowDrawable
import app.ui.easing.AnimationDefaults
import app.ui.fade.FadeController
import app.ui.interpolate.AnimationMath
import app.ui.motion.MotionHost
import app.ui.motion.ProgressTarget
import app.ui.overlay.FadingOverlay
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.material.internal.ClippableRoundedCornerLayout

class AnimatorUpdateDispatcher(
    private val target: Any,
    private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    // The view argument is not used.
    constructor(b: MotionHost, view: View) : this(b, 2)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val v = target as View
                v.layoutParams.height = animation.animatedValue as Int
                // Writing the height field does not trigger a layout pass by itself, so
                // requestLayout is needed for the new height to appear.
                v.requestLayout()
            }

            1 -> {
                val host = target as FadeController
                val alpha = animation.animatedValue as Float
                // The 0f..1f value becomes a 0..255 alpha and is truncated, so 0.5f gives 127.
                host.alphaTarget.alpha = (alpha * 255).toInt()
                host.fadeFraction = alpha
            }

            // The secondary constructor selects this branch; it ignores the frame's value and only
            // invalidates the parent of the owner's view.
            2 -> {
                val b = target as MotionHost
                ((b.owner as ViewOwner).view.parent as View)
                    .invalidate()
            }

            3 -> {
                val bar = target as DefaultTimeBar
                bar.T = animation.animatedValue as Float
                bar.invalidate(bar.c)
            }

            4 -> {
                val radius = animation.animatedValue as Float
                val layout = target as ClippableRoundedCornerLayout
                layout.a(layout.left, layout.top, layout.right, layout.bottom, radius)
            }

            5 -> {
                // Kind 5 reads animatedFraction, so whatever values the animator was given are
                // ignored.
                val fraction = animation.animatedFraction
                val fromColor = -0x67000000
                val toColor = ColorHelper.withAlpha(fromColor, AnimationMath.interpolate(fraction, AnimationDefaults.curve, 0))
                (target as DrawerLayout).setScrimColor(toColor)
            }

            6 -> {
                val offset = animation.animatedValue as Float
                (target as ArrowDrawable).setProgress(offset)
            }

            7 -> (target as ProgressTarget).applyProgress(animation.animatedValue as Float)
            else -> {
                val host = target as FadingOverlay
                host.overlayView.alpha = animation.animatedValue as Float
            }
        }
    }
}
