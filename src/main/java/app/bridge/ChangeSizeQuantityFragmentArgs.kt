/*
 * Rebuilds the size and quantity screen's arguments from a Bundle. Only size is required and
 * non-null; position falls back to -1 and quantity to 0 when their keys are absent.
 */
package app.bridge

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChangeSizeQuantityFragmentArgs(
    val size: String,
    val position: Int,
    val quantity: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChangeSizeQuantityFragmentArgs {
            var size: kotlin.String?
            var position: kotlin.Int
            // Setting the class loader lets the Bundle unpack values typed by this app's classes.
            bundle.setClassLoader(ChangeSizeQuantityFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("size")) {
                size = bundle.getString("size")
                if (size == null) {
                    throw java.lang.IllegalArgumentException("Argument \"size\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"size\" is missing and does not have an android:defaultValue")
            }
            // For example, a Bundle holding only size "M" yields ("M", -1, 0).
            position = -1
            if (bundle.containsKey("position")) {
                position = bundle.getInt("position")
            }
            var quantity: kotlin.Int = 0
            if (bundle.containsKey("quantity")) {
                quantity = bundle.getInt("quantity")
            }
            return ChangeSizeQuantityFragmentArgs(size, position, quantity)
        }
    }
}
