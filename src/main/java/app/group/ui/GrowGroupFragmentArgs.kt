/*
 * Rebuilds a required group and a rating from a Bundle. Both keys must be present, but only group
 * must be non-null. A rating key holding null yields a null rating, matching the nullable field,
 * while a bundle without the rating key at all is rejected.
 */
package app.group.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupRatings
import app.util.text.CommonHelpers
import java.io.Serializable

data class GrowGroupFragmentArgs(
  val group: Group,
  val rating: GroupRatings?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GrowGroupFragmentArgs {
      val __group : Group?
      if (CommonHelpers.containsBundleKey(bundle,"bundle", GrowGroupFragmentArgs::class.java, "group")) {
        if (Parcelable::class.java.isAssignableFrom(Group::class.java) ||
            Serializable::class.java.isAssignableFrom(Group::class.java)) {
          // A value under group that is not a Group makes this cast throw ClassCastException. That
          // differs from the IllegalArgumentException used for missing or null values.
          __group = bundle.get("group") as Group?
        } else {
          throw UnsupportedOperationException(Group::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if(__group == null) {
          throw IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
      }
      val __rating : GroupRatings?
      if (bundle.containsKey("rating")) {
        if (Parcelable::class.java.isAssignableFrom(GroupRatings::class.java) ||
            Serializable::class.java.isAssignableFrom(GroupRatings::class.java)) {
          __rating = bundle.get("rating") as GroupRatings?
        } else {
          throw UnsupportedOperationException(GroupRatings::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rating\" is missing and does not have an android:defaultValue")
      }
      return GrowGroupFragmentArgs(__group, __rating)
    }
  }
}
