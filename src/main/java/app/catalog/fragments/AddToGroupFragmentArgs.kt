/*
 * Holds the catalog, position and group list for the add-to-group screen and rebuilds them from a
 * navigation Bundle in fromBundle. fromBundle checks the keys in the order catalog, position,
 * groups and throws IllegalArgumentException on the first one that is missing or null. Callers
 * therefore get either a complete object or an exception. equals and hashCode are overridden
 * because a data class compares array properties by reference.
 */
package app.catalog.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

data class AddToGroupFragmentArgs(
    val catalog: Catalog,
    val position: Int,
    val groups: Array<Group>
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddToGroupFragmentArgs) return false
        // The groups array is compared by content.
        return catalog == other.catalog &&
                position == other.position &&
                groups.contentEquals(other.groups)
    }

    override fun hashCode(): Int {
        var result = catalog.hashCode()
        result = 31 * result + position
        // contentHashCode matches the contentEquals used in equals, so two args with equal group
        // contents also hash alike.
        result = 31 * result + groups.contentHashCode()
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddToGroupFragmentArgs {
            // The class loader is set before any read so the Bundle can unparcel the app's own
            // Catalog and Group types.
            bundle.classLoader = AddToGroupFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("catalog")) {
                throw IllegalArgumentException("Required argument \"catalog\" is missing and does not have an android:defaultValue")
            }
            // The type check runs after the key is confirmed present but before the value is read.
            if (!Parcelable::class.java.isAssignableFrom(Catalog::class.java) && !Serializable::class.java.isAssignableFrom(
                    Catalog::class.java
                )
            ) {
                throw UnsupportedOperationException(
                    "${Catalog::class.java.name} must implement" +
                            " Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but holds null is rejected here. A stored object that is not a
            // Catalog fails the cast with ClassCastException.
            val catalogValue = bundle.get("catalog") as Catalog?
                ?: throw IllegalArgumentException("Argument \"catalog\" is marked as non-null but was passed a null value.")
            val position = if (bundle.containsKey("position")) {
                bundle.getInt("position")
            } else {
                throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
            }
            if (!bundle.containsKey("groups")) {
                throw IllegalArgumentException("Required argument \"groups\" is missing and does not have an android:defaultValue")
            }
            // groups is read as a Parcelable array and each element is cast to Group, so a single
            // element of another type throws ClassCastException. An empty stored array yields an
            // empty groups array.
            val groupsArray = bundle.getParcelableArray("groups")
                ?: throw IllegalArgumentException("Argument \"groups\" is marked as non-null but was passed a null value.")
            val groups = groupsArray.map { it as Group }.toTypedArray()
            return AddToGroupFragmentArgs(catalogValue, position, groups)
        }
    }
}
