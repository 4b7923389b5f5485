/*
 * Rebuilds the Group argument from a Bundle. fromBundle checks, in order, that the key is present,
 * that Group is a storable type and that the value is non-null. It throws instead of returning a
 * partial object.
 */
package app.bridge

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jallarel.app.model.source.local.entity.Group
import java.io.Serializable

data class CollectionNewStepFragmentArgs(
    val group: Group
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CollectionNewStepFragmentArgs {
            // The class loader is set before reading so that the stored Group is unpacked with
            // this class's class loader.
            bundle.classLoader = CollectionNewStepFragmentArgs::class.java.classLoader
            val __group: Group?
            if (bundle.containsKey("group")) {
                if (Parcelable::class.java.isAssignableFrom(Group::class.java) ||
                    Serializable::class.java.isAssignableFrom(Group::class.java)
                ) {
                    // bundle.get returns Any?. A value under "group" that is not a Group fails
                    // here with ClassCastException rather than with the messages below.
                    __group = bundle.get("group") as Group?
                } else {
                    throw UnsupportedOperationException(
                        Group::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // For example, a bundle whose "group" key maps to null passes containsKey and is
                // rejected here.
                if (__group == null) {
                    throw IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
            }
            return CollectionNewStepFragmentArgs(__group)
        }
    }
}
