/*
 * Rebuilds the group member screen's single required argument from a navigation Bundle. Unlike the
 * nullable topCategories in CommonSearchFragmentArgs, the group must be both present and non-null,
 * or fromBundle throws IllegalArgumentException.
 */
package app.group.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jallarel.app.model.source.local.entity.Group
import java.io.Serializable

data class GroupMemberFragmentArgs(
    val group: Group,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GroupMemberFragmentArgs {
            // The class loader is set so that the Group value can be unmarshalled from the Bundle.
            bundle.classLoader = GroupMemberFragmentArgs::class.java.classLoader
            val __group : Group?
            if (bundle.containsKey("group")) {
                if (Parcelable::class.java.isAssignableFrom(Group::class.java) ||
                        Serializable::class.java.isAssignableFrom(Group::class.java)) {
                    // bundle.get is untyped; a value of another type would fail in this cast.
                    __group = bundle.get("group") as Group?
                } else {
                    throw UnsupportedOperationException(Group::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key can exist with a null value, so this check catches the case that the
                // presence test alone lets through.
                if (__group == null) {
                    throw IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
            }
            return GroupMemberFragmentArgs(__group)
        }
    }
}
