/*
 * Drives two kinds of animator updates through one listener, picked by mode. Mode 0 turns an
 * integer animator's value into a download progress line in an alert dialog owned by the search
 * fragment. Any other mode treats the value as a Float elevation and pushes it to the app bar's
 * background drawable, to its status bar foreground and to every lift-on-scroll listener. owner
 * and payload are untyped, so each branch casts them to the types it needs and throws
 * ClassCastException if the caller passes others.
 */
package app.group.ui

import android.animation.ValueAnimator
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.appbar.AppBarLayout
import app.misc.MaterialShapeDrawable
import com.jallarel.app.R
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.group.CommonSearchFragment

public class AnimationUpdateListener(
    private val mode: Int,
    private val owner: Any,
    private val payload: Any
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(it: ValueAnimator) {
        when (mode) {
            0 -> {
                val thiz = owner as CommonSearchFragment
                val dialog2 = payload as AlertDialog
                // Updates are skipped once the fragment is detached, since requireContext would
                // throw without a host.
                if (thiz.isAdded) {
                    val progressText = SpannableString("Downloading Images... " + it.animatedValue + "%")
                    val context = thiz.requireContext()
                    ViewUtils.highlightText(progressText, context, it.animatedValue.toString() + "%", R.color.color_primary, false)
                    val bottomText = dialog2.findViewById<TextView>(R.id.bottomText)
                    bottomText?.text = progressText
                    // The equality holds only when the animator yields Integer values. For a 0 to
                    // 100 animator, the final frame sets the flag and replaces the progress text
                    // with a completion message.
                    if (it.animatedValue == 100) {
                        thiz.imagesDownloaded = true
                        val bottomText1 = dialog2.findViewById<TextView>(R.id.bottomText)
                        bottomText1?.text = "Downloaded All Images"
                        if (!thiz.imagesDownloaded) {
                            dialog2.findViewById<View>(R.id.view1)?.visibility = View.VISIBLE
                        } else {
                            dialog2.findViewById<View>(R.id.view1)?.visibility = View.GONE
                        }
                    }
                }
            }
            else -> {
                val appBarLayout = owner as AppBarLayout
                val value = it.animatedValue as Float
                (payload as MaterialShapeDrawable).setElevation(value)
                val statusBarForground = appBarLayout.statusBarForeground
                if (statusBarForground is MaterialShapeDrawable) {
                    statusBarForground.setElevation(value)
                }
                val iterator = appBarLayout.liftOnScrollListeners.iterator()
                while (iterator.hasNext()) {
                    iterator.next().onUpdate(value, payload.resolvedTintColor)
                }
            }
        }
    }
}
