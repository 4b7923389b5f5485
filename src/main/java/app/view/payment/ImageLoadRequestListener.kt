/*
 * Glide listener for a GIF load. Once the GIF is ready, it limits the GIF to a single loop and
 * registers a PlaceholderImageTarget that swaps the image for text when the animation ends. The
 * two kind branches do the same work, differing only in passing kind 0 or 1 on to that callback.
 * Both methods return false, so Glide still hands the result or the error to the target as usual.
 */
package app.view.payment

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class ImageLoadRequestListener(
    private val imageView: ImageView,
    private val titleView: TextView,
    private val subtitleView: TextView,
    private val messages: List<CharSequence>,
    private val container: LinearLayout,
    private val kind: Int
) : RequestListener<GifDrawable> {

    override fun onLoadFailed(
        exception: GlideException?,
        model: Any?,
        target: Target<GifDrawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Both branches return false and register no callback. After a failed load, the
        // placeholder image and hidden text views are left as they are.
        return when (kind) {
            0 -> false
            else -> false
        }
    }

    override fun onResourceReady(
        resource: GifDrawable,
        model: Any,
        target: Target<GifDrawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        when (kind) {
            0 -> {
                val d = resource

                // With one loop, the animation actually ends and onAnimationEnd fires. A GIF left
                // looping forever would never reach the callback.
                d.setLoopCount(1)

                // The callback holds the five views and the message list until the animation ends.
                d.registerAnimationCallback(
                    PlaceholderImageTarget(
                        imageView,
                        titleView,
                        subtitleView,
                        messages,
                        container, 0
                    )
                )

                return false
            }
            else ->{
                val d = resource


                d.setLoopCount(1)


                // Every kind other than 0 is passed to the callback as kind 1.
                d.registerAnimationCallback(
                    PlaceholderImageTarget(
                        imageView,
                        titleView,
                        subtitleView,
                        messages,
                        container, 1
                    )
                )

                return false
            }
        }
    }
}
