/*
 * Reads the required Group argument of the first collection step back out of a navigation Bundle,
 * throwing instead of returning a partial object.
 */
package app.bridge

import androidx.navigation.NavArgs

import android.os.Bundle
import android.os.Parcelable
import app.util.text.CommonHelpers
import com.jallarel.app.model.source.local.entity.Group
import java.io.Serializable

data class CollectionStep1FragmentArgs(
    val group: Group
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CollectionStep1FragmentArgs {
            // The key check comes first, so a missing "group" key fails with
            // IllegalArgumentException before the type check runs.
            if (!CommonHelpers.containsBundleKey(bundle, "bundle", CollectionStep1FragmentArgs::class.java, "group")) {
                throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(Group::class.java) && !Serializable::class.java.isAssignableFrom(Group::class.java)) {
                throw UnsupportedOperationException("${Group::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null is rejected here, since the group property is
            // non-null.
            val requiredGroup = bundle.get("group") as Group?
                ?: throw IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.")
            return CollectionStep1FragmentArgs(requiredGroup)
        }
    }
}
