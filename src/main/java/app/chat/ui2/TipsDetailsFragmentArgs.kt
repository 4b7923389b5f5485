/*
 * Rebuilds the tips details screen arguments from a navigation Bundle, reading the "screen" string
 * written by the matching direction class.
 */
package app.chat.ui2

import android.os.Bundle
import androidx.navigation.NavArgs

data class TipsDetailsFragmentArgs(val screen: String) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): TipsDetailsFragmentArgs {
            bundle.classLoader = TipsDetailsFragmentArgs::class.java.classLoader
            val __screen: String
            // A missing key yields an empty screen, while a key present with a null value throws
            // IllegalArgumentException, since screen is non-null.
            if (bundle.containsKey("screen")) {
                val screen: String? = bundle.getString("screen")
                if (screen == null) {
                    throw IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value.")
                } else {
                    __screen = screen
                }
            } else {
                __screen = ""
            }
            return TipsDetailsFragmentArgs(__screen)
        }
    }


}
