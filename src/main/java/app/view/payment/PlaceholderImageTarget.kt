/*
 * Animation callback that, once a placeholder animation ends, hides the placeholder image and
 * shows the progress text, a randomly chosen message and their container. Both kind branches do
 * the same work. The drawable argument is not used.
 */
package app.view.payment

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import java.util.Random

internal class PlaceholderImageTarget(
    private val placeholderImage: ImageView,
    private val progressText: TextView,
    private val messageView: TextView,
    private val messages: List<CharSequence>,
    private val container: LinearLayout,
    private val kind: Int
) : Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable?) {
        when (kind) {
            0 -> {
                placeholderImage.setVisibility(View.GONE)
                progressText.setVisibility(View.VISIBLE)

                // nextInt(size) yields 0 to size minus 1; with three messages the index is 0, 1 or
                // 2. An empty list sets the text to null instead of calling nextInt(0), which
                // throws IllegalArgumentException.
                messageView.text = if (messages.size > 0) {
                    messages.get(Random().nextInt(messages.size))
                } else {
                    null
                }
                messageView.setVisibility(View.VISIBLE)
                container.setVisibility(View.VISIBLE)
            }
            else ->{
                placeholderImage.visibility = View.GONE
                progressText.visibility = View.VISIBLE

                messageView.text = if (messages.size > 0) {
                    // This is the same pick as above. A new Random is created on each call, so the
                    // order of messages is not repeatable.
                    messages.get(Random().nextInt(messages.size))
                } else {
                    null
                }
                messageView.visibility = View.VISIBLE
                container.visibility = View.VISIBLE
            }
        }
    }
}
