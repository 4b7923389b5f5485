/*
 * Holds the size label, position and quantity for the change-size-quantity screen and rebuilds
 * them from a navigation Bundle in fromBundle. All three keys are required: a missing key, or a
 * null size, throws IllegalArgumentException before any object is built.
 */
package app.catalog.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class CatalogChangeSizeQuantityFragmentArgs(
    val size: String,
    val position: Int,
    val quantity: Int
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CatalogChangeSizeQuantityFragmentArgs) return false

        return size == other.size && position == other.position && quantity == other.quantity
    }

    override fun hashCode(): Int {
        var result = size.hashCode()
        result = 31 * result + position
        result = 31 * result + quantity
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CatalogChangeSizeQuantityFragmentArgs {
            bundle.classLoader = CatalogChangeSizeQuantityFragmentArgs::class.java.classLoader

            if (!bundle.containsKey("size")) {
                throw IllegalArgumentException("Required argument \"size\" is missing and does not have an android:defaultValue")
            }

            val size = bundle.getString("size")
                ?: throw IllegalArgumentException("Argument \"size\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("position")) {
                throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
            }

            // getInt is reached only after containsKey succeeds, so its default of 0 is never used
            // for a missing key. A key holding a non-int value still reads as 0.
            val position = bundle.getInt("position")

            if (!bundle.containsKey("quantity")) {
                throw IllegalArgumentException("Required argument \"quantity\" is missing and does not have an android:defaultValue")
            }

            val quantity = bundle.getInt("quantity")

            return CatalogChangeSizeQuantityFragmentArgs(size, position, quantity)
        }
    }
}
