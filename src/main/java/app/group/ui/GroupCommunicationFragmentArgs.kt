/*
 * Reads the group communication screen's required group argument out of a navigation Bundle.
 * fromBundle returns only when the bundle holds a non-null Group under the key "group"; in every
 * other case it throws.
 */
package app.group.ui

import androidx.navigation.NavArgs

import android.os.Bundle
import android.os.Parcelable
import com.jallarel.app.model.source.local.entity.Group
import java.io.Serializable

data class GroupCommunicationFragmentArgs(
        val group: Group
) : NavArgs {
        companion object {
                @JvmStatic
                fun fromBundle(bundle: Bundle): GroupCommunicationFragmentArgs {
                        // The class loader is set first so the bundle can unmarshal the app's
                        // Group class when it is read.
                        bundle.classLoader = GroupCommunicationFragmentArgs::class.java.classLoader
                        val __group : Group?
                        if (bundle.containsKey("group")) {
                                // The check tests the Group class, not the stored value, so it
                                // passes or fails the same way for every bundle.
                                if (Parcelable::class.java.isAssignableFrom(Group::class.java) ||
                                        Serializable::class.java.isAssignableFrom(Group::class.java)) {
                                        __group = bundle.get("group") as Group?
                                } else {
                                        throw UnsupportedOperationException(Group::class.java.name +
                                                " must implement Parcelable or Serializable or must be an Enum.")
                                }

                                if (__group == null) {
                                        throw IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.")
                                }
                        } else {
                                throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
                        }
                        return GroupCommunicationFragmentArgs(__group)
                }
        }
}
