package app.insets

import android.view.View
import androidx.core.view.InsetsAnimationStart
import app.animation.InsetsAnimation

/** Tells a view's insets animation callbacks, and its children's, that [animation] starts. */
object InsetsAnimationDispatcher {
    @JvmStatic
    fun notifyStart(view: View?, animation: InsetsAnimation?) {
        if (view != null && animation != null) InsetsAnimationStart.dispatch(view, animation)
    }
}
