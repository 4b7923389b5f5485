/*
 * Rebuilds the group info screen's navigation arguments from a Bundle. The group is required and
 * must be non-null, while toShowInfo falls back to true when absent.
 */
package app.group.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jallarel.app.model.source.local.entity.Group
import app.util.text.CommonHelpers
import java.io.Serializable

data class GroupInfoFragmentArgs(
    val group: Group,
    val toShowInfo: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GroupInfoFragmentArgs {
            // A false result from the key check on group stops construction with
            // IllegalArgumentException before anything is read.
            if (!CommonHelpers.containsBundleKey(bundle, "bundle", GroupInfoFragmentArgs::class.java, "group")) {
                throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
            }
            // This is a runtime check on the Group class itself: a bundle can only carry it if it
            // is Parcelable or Serializable.
            if (!Parcelable::class.java.isAssignableFrom(Group::class.java) && !Serializable::class.java.isAssignableFrom(Group::class.java)) {
                throw UnsupportedOperationException(Group::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            val group: Group = bundle.get("group") as Group?
                ?: throw IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.")
            // A missing key yields true, and a present key is read as stored, so an explicit false
            // is kept.
            val toShowInfo: Boolean = if (bundle.containsKey("toShowInfo")) bundle.getBoolean("toShowInfo") else true

            return GroupInfoFragmentArgs(group, toShowInfo)
        }
    }
}
