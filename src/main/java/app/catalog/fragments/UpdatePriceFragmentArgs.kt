/*
 * Rebuilds a screen's navigation arguments, a Catalog and a position, from a Bundle. fromBundle
 * fails fast with an exception when a key is absent rather than supplying a default, so the Bundle
 * must carry both keys under these exact names.
 */
package app.catalog.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

data class UpdatePriceFragmentArgs(
        val catalog: Catalog,
        val position: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UpdatePriceFragmentArgs {
            // The class loader must be set before any read, so that unparcelling the Catalog can
            // find its class.
            bundle.classLoader = UpdatePriceFragmentArgs::class.java.classLoader
            val __catalog : Catalog?
            if (bundle.containsKey("catalog")) {
                if (Parcelable::class.java.isAssignableFrom(Catalog::class.java) ||
                        Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
                    // A stored value of another type throws ClassCastException on this cast, while
                    // a stored null passes the cast and is rejected just below.
                    __catalog = bundle.get("catalog") as Catalog?
                    if (__catalog == null) {
                        throw IllegalArgumentException("Argument \"catalog\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Catalog::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"catalog\" is missing and does not have an android:defaultValue")
            }
            val __position : Int
            if (bundle.containsKey("position")) {
                // getInt would return 0 for a missing key, so the containsKey check is what makes
                // position truly required.
                __position = bundle.getInt("position")
            } else {
                throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
            }
            return UpdatePriceFragmentArgs(__catalog, __position)
        }
    }
}
