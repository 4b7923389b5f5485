/*
 * Interfaces only, with no logic beyond ToggleDelegate's default bodies; implementers supply the
 * bar's flags, drawable, context and window callback.
 */
package appbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Window

/*
 * Library-internal types that DelegatingHandler names from this package (BarController, ChatFragmentHolder, ToggleDelegate, ToolbarHost); see DelegatingHandlerGlue.kt.
 */

interface BarController {
    fun setFlag(flag: Int)
    fun setDrawable(drawable: Drawable?)
    fun flags(): Int
}

interface ChatFragmentHolder {
    val current: BarController?
    fun ensureInitialized()
    fun context(): Context
}

/**
 * Every member except context() has a default that does nothing or answers false, so an
 * implementer only has to supply a context.
 */
interface ToggleDelegate {
    fun setProgressAlpha(alpha: Int) {}
    fun setDrawableAndFlag(value: Drawable?, index: Int) {}
    fun hasFlag(): Boolean = false
    fun context(): Context
}

interface ToolbarHost {
    val windowCallback: Window.Callback
}
