/*
 * Holds the navigation arguments of the non-logged-in catalog details screen and rebuilds them
 * from a Bundle. fromBundle reads catalog, group, catalogId and position in that order, checking
 * each key as it goes. It throws as soon as a required key is missing or a non-null value is null.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.util.text.CommonHelpers
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

data class CatalogDetailsFragmentNonLoggedInArgs
    (val catalog: Catalog?, val group: Group, val catalogId: Int, val position: Int) : NavArgs {

    companion object {
        @kotlin.jvm.JvmStatic
        fun fromBundle(bundle: Bundle): CatalogDetailsFragmentNonLoggedInArgs {
            // Presence of catalog is tested through CommonHelpers.containsBundleKey, unlike the
            // other keys. Once that check passes, a null value is still accepted because catalog
            // is nullable.
            if (!CommonHelpers.containsBundleKey(
                    bundle,
                    "bundle",
                    CatalogDetailsFragmentNonLoggedInArgs::class.java,
                    "catalog"
                )
            ) {
                throw IllegalArgumentException("Required argument \"catalog\" is missing and does not have an android:defaultValue")
            }
            // These checks look at the classes, not the stored values, so every call gives the
            // same result; they throw only if Catalog or Group implements neither interface.
            if (!Parcelable::class.java.isAssignableFrom(Catalog::class.java) && !Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
                throw UnsupportedOperationException(Catalog::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            val catalog = bundle["catalog"] as Catalog?
            if (!bundle.containsKey("group")) {
                throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(Group::class.java) && !Serializable::class.java.isAssignableFrom(Group::class.java)) {
                throw UnsupportedOperationException(Group::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // group must be present and non-null; a stored value of another type fails the cast
            // with ClassCastException rather than with these messages.
            val group = bundle["group"] as Group?
                ?: throw IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("catalogId")) {
                throw IllegalArgumentException("Required argument \"catalogId\" is missing and does not have an android:defaultValue")
            }
            // Bundle.getInt returns 0 when the stored value is not an Int, so for catalogId only
            // the key's presence is enforced.
            val catalogId = bundle.getInt("catalogId")
            // position is optional: a bundle holding only catalog, group and catalogId 12 yields
            // position 0.
            val position = if (bundle.containsKey("position")) bundle.getInt("position") else 0
            return CatalogDetailsFragmentNonLoggedInArgs(catalog, group, catalogId, position)
        }
    }
}
