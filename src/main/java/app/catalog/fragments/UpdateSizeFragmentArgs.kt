/*
 * Rebuilds a screen's navigation arguments, a Catalog, a position and a category id, from a
 * Bundle. fromBundle checks each key in turn and throws on the first one that is missing. The
 * order of the checks decides which error a caller sees when several keys are absent, but not what
 * is returned.
 */
package app.catalog.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

data class UpdateSizeFragmentArgs(
        val catalog: Catalog,
        val position: Int,
        val categoryId : Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UpdateSizeFragmentArgs {
            // Set before reading, so the Bundle can load the Catalog class when it unparcels the
            // value.
            bundle.classLoader = UpdateSizeFragmentArgs::class.java.classLoader
            val __catalog : Catalog?
            if (bundle.containsKey("catalog")) {
                if (Parcelable::class.java.isAssignableFrom(Catalog::class.java) ||
                        Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
                    // A value of the wrong type fails this cast with ClassCastException, while an
                    // explicit null is caught by the check below.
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
                // Without the containsKey guard, getInt would quietly return 0 here.
                __position = bundle.getInt("position")
            } else {
                throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
            }
            val __categoryId : Int
            if (bundle.containsKey("categoryId")) {
                // categoryId has the same rule: a missing key throws instead of defaulting to 0.
                __categoryId = bundle.getInt("categoryId")
            } else {
                throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
            }
            // Values are passed positionally, so the constructor order must stay catalog,
            // position, categoryId.
            return UpdateSizeFragmentArgs(__catalog, __position, __categoryId)
        }
    }
}
