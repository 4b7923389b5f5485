/*
 * Rebuilds the typed arguments of the group engagement screen from a navigation Bundle and throws
 * as soon as a required entry is absent or unusable. Entries are checked in a fixed order: screen,
 * then group, then rating. A bundle with several problems therefore reports the screen error
 * first.
 */
package app.group.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupRatings
import java.io.Serializable

data class GroupEngagementFragmentArgs(
    val group: Group,
    val rating: GroupRatings?,
    val screen: String = "",
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GroupEngagementFragmentArgs {
            // Setting the class loader lets Bundle unmarshal the app's own Group and GroupRatings
            // classes.
            bundle.setClassLoader(GroupEngagementFragmentArgs::class.java.classLoader)
            val tmpScreen: String?
            if (bundle.containsKey("screen")) {
                tmpScreen = bundle.getString("screen")
                if (tmpScreen == null) {
                    throw IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value.")
                }
            } else {
                tmpScreen = ""
            }

            if (bundle.containsKey("group")) {
                if (Parcelable::class.java.isAssignableFrom(Group::class.java) || Serializable::class.java.isAssignableFrom(
                        Group::class.java
                    )
                ) {
                    // The as cast throws ClassCastException if the entry holds some other type.
                    val group = bundle.get("group") as Group?
                    if (group == null) {
                        throw IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.")
                    } else if (bundle.containsKey("rating")) {
                        if (!Parcelable::class.java.isAssignableFrom(GroupRatings::class.java) && !Serializable::class.java.isAssignableFrom(
                                GroupRatings::class.java
                            )
                        ) {
                            throw UnsupportedOperationException(
                                GroupRatings::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                            )
                        } else {
                            val rating = bundle.get("rating") as GroupRatings?
                            return GroupEngagementFragmentArgs(group, rating, tmpScreen)
                        }
                    } else {
                        throw IllegalArgumentException("Required argument \"rating\" is missing and does not have an android:defaultValue")
                    }
                } else {
                    throw UnsupportedOperationException(
                        Group::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
