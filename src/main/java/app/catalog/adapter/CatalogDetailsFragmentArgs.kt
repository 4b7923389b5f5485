/*
 * Holds the arguments of the catalog details screen and rebuilds them from a navigation Bundle.
 * fromBundle reads the keys one at a time. Catalog, group and catalogId must be present or it
 * throws IllegalArgumentException, while position falls back to 0 and the three strings fall back
 * to an empty string. Equality, hashing and toString cover all seven properties, so two argument
 * sets with the same contents compare equal.
 */
package app.catalog.adapter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

/**
 * Only catalog, eventName, sectionName and searchText may be null, and group must not be. The
 * defaults for position and the strings match the ones fromBundle uses when a key is absent.
 */
class CatalogDetailsFragmentArgs(
    val catalog: Catalog?,
    val group: Group,
    val catalogId: Int,
    val position: Int = 0,
    val eventName: String? = "",
    val sectionName: String? = "",
    val searchText: String? = ""
) : NavArgs {

    /** The catalog's id, under the name that the details screen's listeners read it by. */
    val collectionId get() = catalogId

    /**
     * Compares every property in turn and stops at the first difference. Catalog and group rely on
     * their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as CatalogDetailsFragmentArgs

        if (catalog != other.catalog) return false
        if (group != other.group) return false
        if (catalogId != other.catalogId) return false
        if (position != other.position) return false
        if (eventName != other.eventName) return false
        if (sectionName != other.sectionName) return false
        if (searchText != other.searchText) return false

        return true
    }

    /**
     * Folds the properties with the usual 31 multiplier, with nulls counting as 0, so any two
     * instances that are equal give the same hash.
     */
    override fun hashCode(): Int {
        var result = catalog?.hashCode() ?: 0
        result = 31 * result + group.hashCode()
        result = 31 * result + catalogId
        result = 31 * result + position
        result = 31 * result + (eventName?.hashCode() ?: 0)
        result = 31 * result + (sectionName?.hashCode() ?: 0)
        result = 31 * result + (searchText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CatalogDetailsFragmentArgs(catalog=$catalog, group=$group, catalogId=$catalogId, position=$position, eventName=$eventName, sectionName=$sectionName, searchText=$searchText)"
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CatalogDetailsFragmentArgs {
            // Sets the class loader before any get call, so Parcelable or Serializable values of
            // the app's own classes can be read back from the bundle.
            bundle.setClassLoader(CatalogDetailsFragmentArgs::class.java.classLoader)
            val __catalog : Catalog?
            if (bundle.containsKey("catalog")) {
                // The check is made on the declared class, so it passes or throws the same way for
                // every bundle.
                if (Parcelable::class.java.isAssignableFrom(Catalog::class.java) || Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
                    // Catalog is nullable, so a key that is present but holds null gives a null
                    // catalog rather than an error.
                    __catalog = bundle.get("catalog") as Catalog?
                } else {
                    throw UnsupportedOperationException(Catalog::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"catalog\" is missing and does not have an android:defaultValue")
            }

            val __group : Group
            if (bundle.containsKey("group")) {
                if (Parcelable::class.java.isAssignableFrom(Group::class.java) || Serializable::class.java.isAssignableFrom(Group::class.java)) {
                    // Group is non-null, so a key that is present but holds null throws here, just
                    // as a missing key does below.
                    __group = bundle.get("group") as Group? ?: throw IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(Group::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
            }

            val __catalogId : Int
            if (bundle.containsKey("catalogId")) {
                // Unlike the strings, catalogId has no default, so a bundle without it cannot
                // build these arguments.
                __catalogId = bundle.getInt("catalogId")
            } else {
                throw IllegalArgumentException("Required argument \"catalogId\" is missing and does not have an android:defaultValue")
            }

            val __position : Int
            if (bundle.containsKey("position")) {
                __position = bundle.getInt("position")
            } else {
                __position = 0
            }

            val __eventName : String?
            if (bundle.containsKey("eventName")) {
                // A key that is present with a null value yields null, not the empty default,
                // which only applies when the key is absent.
                __eventName = bundle.getString("eventName")
            } else {
                __eventName = ""
            }

            val __sectionName : String?
            if (bundle.containsKey("sectionName")) {
                __sectionName = bundle.getString("sectionName")
            } else {
                __sectionName = ""
            }

            val __searchText : String?
            if (bundle.containsKey("searchText")) {
                __searchText = bundle.getString("searchText")
            } else {
                __searchText = ""
            }

            return CatalogDetailsFragmentArgs(__catalog, __group, __catalogId, __position, __eventName, __sectionName, __searchText)
        }
    }
}
