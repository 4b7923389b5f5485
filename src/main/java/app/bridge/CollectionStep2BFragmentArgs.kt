/*
 * Rebuilds the arguments of the pricing step from a navigation Bundle, requiring a non-null Group
 * stored as Parcelable or Serializable.
 */
package app.bridge

import androidx.navigation.NavArgs

import android.os.Bundle
import android.os.Parcelable
import app.util.text.CommonHelpers
import com.jallarel.app.model.source.local.entity.Group
import java.io.Serializable

data class CollectionStep2BFragmentArgs(
    val group: Group
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CollectionStep2BFragmentArgs {
            // Each failed check throws instead of returning: a missing key gives
            // IllegalArgumentException, and so does a stored null at the cast below.
            if (!CommonHelpers.containsBundleKey(bundle, "bundle", CollectionStep2BFragmentArgs::class.java, "group")) {
                throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
            }
            // UnsupportedOperationException if Group implements neither interface; this is checked
            // before the value is read.
            if (!Parcelable::class.java.isAssignableFrom(Group::class.java) && !Serializable::class.java.isAssignableFrom(Group::class.java)) {
                throw UnsupportedOperationException("${Group::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            val requiredGroup = bundle.get("group") as Group?
                ?: throw IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.")
            return CollectionStep2BFragmentArgs(requiredGroup)
        }
    }
}
