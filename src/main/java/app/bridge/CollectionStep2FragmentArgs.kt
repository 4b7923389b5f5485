/*
 * Builds the typed navigation arguments for the second collection step from a Bundle, in which
 * group is required. fromBundle throws IllegalArgumentException when the group key is missing or
 * holds null, and UnsupportedOperationException when Group is neither Parcelable nor Serializable.
 */
package app.bridge

import androidx.navigation.NavArgs

import android.os.Bundle
import android.os.Parcelable
import com.jallarel.app.model.source.local.entity.Group
import app.util.text.CommonHelpers
import java.io.Serializable

data class CollectionStep2FragmentArgs(
    val group: Group
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CollectionStep2FragmentArgs {
            if (!CommonHelpers.containsBundleKey(bundle, "bundle", CollectionStep2FragmentArgs::class.java, "group")) {
                throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
            } else {
                val parcelableClass = Group::class.java
                // The check is on the Group class, not on the stored value, so its outcome never
                // depends on the bundle.
                val parcelapi =  if (Parcelable::class.java.isAssignableFrom(parcelableClass) || Serializable::class.java.isAssignableFrom(parcelableClass)) {
                    bundle.get("group") as Group?
                } else {
                    throw UnsupportedOperationException(Group::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                val group: Group = parcelapi
                    ?: throw IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.")

                return CollectionStep2FragmentArgs(group)
            }
        }
    }
}
