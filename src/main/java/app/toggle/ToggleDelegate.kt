package app.toggle

import android.content.Context

/**
 * The bar whose navigation button opens the drawer.
 */
interface ToggleDelegate {
    /** The themed context the drawer icon is drawn in. */
    val themeUpIndicator: Context

    fun setActionBarDescription(resId: Int)
}
