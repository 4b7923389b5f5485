/*
 * Rebuilds three navigation arguments from a Bundle in fromBundle and keeps them as read-only
 * fields, with equals, hashCode and toString over all three. catalog and group are required and
 * non-null. A missing key or a null value for either raises IllegalArgumentException. position is
 * optional and falls back to -1.
 */
package app.catalog.fragments

import androidx.navigation.NavArgs

import android.os.Bundle
import android.os.Parcelable
import app.util.text.CommonHelpers
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

class EditTitleFragmentArgs(
    val position: Int, val group: Group, val catalog: Catalog
) : NavArgs {
    /**
     * Starts from catalog, then folds in group and position by multiplying by 31. This order
     * differs from the constructor's, but it covers the same fields as equals.
     */
    override fun hashCode(): Int {
        var result = this.catalog.hashCode()
        result = 31 * result + this.group.hashCode()
        result = 31 * result + this.position
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EditTitleFragmentArgs) return false
        if (this.catalog != other.catalog) return false
        if (this.group != other.group) return false
        if (this.position != other.position) return false
        return true
    }

    override fun toString(): String {
        return "EditTitleFragmentArgs(catalog=${this.catalog}, group=${this.group}, position=${this.position})"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditTitleFragmentArgs {
            // Kept when the Bundle has no "position" key, so -1 comes back both when the key is
            // absent and when -1 was passed.
            var position = -1
            // Whether "catalog" is present is decided by CommonHelpers.containsBundleKey. The
            // group and position checks below use bundle.containsKey directly.
            if (!CommonHelpers.containsBundleKey(bundle, "bundle", EditTitleFragmentArgs::class.java, "catalog")) {
                throw IllegalArgumentException("Required argument \"catalog\" is missing and does not have an android:defaultValue")
            }
            // Throws only if Catalog implements neither interface. The check runs before the cast
            // in the next statement.
            if (!Parcelable::class.java.isAssignableFrom(Catalog::class.java) && !Serializable::class.java.isAssignableFrom(
                    Catalog::class.java
                )
            ) {
                throw UnsupportedOperationException(Catalog::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null reaches the elvis throw. A value of another
            // type fails the cast with ClassCastException instead.
            val catalog = bundle["catalog"] as Catalog?
                ?: throw IllegalArgumentException("Argument \"catalog\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("group")) {
                throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(Group::class.java) && !Serializable::class.java.isAssignableFrom(
                    Group::class.java
                )
            ) {
                throw UnsupportedOperationException(Group::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Same rule as catalog: null is rejected, and a value of the wrong type fails the
            // cast.
            val group = bundle["group"] as Group?
                ?: throw IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.")

            // getInt is read only when the key exists; otherwise -1 stays in place.
            if (bundle.containsKey("position")) {
                position = bundle.getInt("position")
            }
            return EditTitleFragmentArgs(position, group, catalog)
        }
    }
}
