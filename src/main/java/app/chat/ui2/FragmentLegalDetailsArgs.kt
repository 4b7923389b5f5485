/*
 * Builds the legal details screen's argument from a navigation bundle. A missing screenName key
 * gives an empty string, while a key that is present but holds null throws
 * IllegalArgumentException.
 */
package app.chat.ui2

import android.os.Bundle
import androidx.navigation.NavArgs

/** The legal details screen's argument: which text it shows ("terms", "returns" or privacy). */
data class FragmentLegalDetailsArgs(val screenName: String) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentLegalDetailsArgs {
            // Sets the bundle's class loader to this class's own before any value is read.
            bundle.classLoader = FragmentLegalDetailsArgs::class.java.classLoader
            val screenName = if (bundle.containsKey("screenName")) {
                bundle.getString("screenName")
                    ?: throw IllegalArgumentException("Argument \"screenName\" is marked as non-null but was passed a null value.")
            } else ""
            return FragmentLegalDetailsArgs(screenName)
        }
    }
}
