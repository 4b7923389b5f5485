/*
 * Rebuilds the screen argument of SharedCatalogsFragment from a navigation Bundle.
 */
package app.view.sharedcatalogs

import android.os.Bundle
import androidx.navigation.NavArgs

data class SharedCatalogsFragmentArgs(
    val screen: String,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SharedCatalogsFragmentArgs {
            // A missing key falls back to an empty string. A key that is present with a null value
            // throws IllegalArgumentException, so screen is never null.
            val tmpVarscreen: String?
            bundle.setClassLoader(SharedCatalogsFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("screen")) {
                tmpVarscreen = bundle.getString("screen")
                if (tmpVarscreen == null) {
                    throw IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value.")
                }
            } else {
                tmpVarscreen = ""
            }
            return SharedCatalogsFragmentArgs(tmpVarscreen)
        }
    }
}
