/*
 * Holds the position, group and catalog for the edit-description screen and rebuilds them from a
 * navigation Bundle in fromBundle. catalog and group are required and non-null. A missing key, a
 * null value, or a type that is neither Parcelable nor Serializable throws before construction.
 * position is optional and falls back to -1.
 */
package app.catalog.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

data class EditDescFragmentArgs(
    val position: Int,
    val group: Group,
    val catalog: Catalog
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditDescFragmentArgs) return false

        return position == other.position &&
                group == other.group &&
                catalog == other.catalog
    }

    /**
     * The fields are mixed in a different order from the constructor, but they are exactly the
     * fields equals compares, and that is all hash consistency needs.
     */
    override fun hashCode(): Int {
        var result = catalog.hashCode()
        result = 31 * result + group.hashCode()
        result = 31 * result + position
        return result
    }

    override fun toString(): String =
        "EditDescFragmentArgs(catalog=$catalog, group=$group, position=$position)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditDescFragmentArgs {
            // The class loader is set first so the app's own Catalog and Group types can be
            // unparcelled.
            bundle.classLoader = EditDescFragmentArgs::class.java.classLoader

            if (!bundle.containsKey("catalog")) {
                throw IllegalArgumentException("Required argument \"catalog\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(Catalog::class.java) &&
                !Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
                throw UnsupportedOperationException(
                    "${Catalog::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A stored value of another type fails the cast with ClassCastException, while a
            // stored null is rejected with IllegalArgumentException.
            val catalogValue: Catalog = bundle.get("catalog") as Catalog?
                ?: throw IllegalArgumentException("Argument \"catalog\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("group")) {
                throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(Group::class.java) &&
                !Serializable::class.java.isAssignableFrom(Group::class.java)) {
                throw UnsupportedOperationException(
                    "${Group::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
            val groupValue: Group = bundle.get("group") as Group?
                ?: throw IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.")

            // -1 is not a valid zero-based index, so a missing position cannot be mistaken for row
            // 0, which is what getInt alone would return.
            val positionValue: Int = if (bundle.containsKey("position")) bundle.getInt("position") else -1

            return EditDescFragmentArgs(positionValue, groupValue, catalogValue)
        }
    }
}
