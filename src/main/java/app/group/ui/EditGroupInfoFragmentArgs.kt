/*
 * Holds the one required navigation argument of the edit-group screen, a Group, and rebuilds it
 * from a Bundle. fromBundle accepts only a "group" entry that is present and non-null, and throws
 * in every other case.
 */
package app.group.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jallarel.app.model.source.local.entity.Group
import java.io.Serializable

class EditGroupInfoFragmentArgs(
  val group: Group
) : NavArgs {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EditGroupInfoFragmentArgs) return false

    // Equality and hashCode depend only on group, so two instances with equal groups can be used
    // in place of each other.
    if (group != other.group) return false

    return true
  }

  override fun hashCode(): Int {
    var result = group.hashCode()
    return result
  }

  override fun toString(): String = "EditGroupInfoFragmentArgs(group=$group)"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EditGroupInfoFragmentArgs  {
      // The class loader is set first so the Group stored in the bundle can be unmarshalled with
      // the app's classes.
      bundle.setClassLoader(EditGroupInfoFragmentArgs::class.java.classLoader)
      val __group : Group?
      if (bundle.containsKey("group")) {
        // If Group is neither Parcelable nor Serializable, this throws
        // UnsupportedOperationException even though the key is present.
        if (Parcelable::class.java.isAssignableFrom(Group::class.java) ||
            Serializable::class.java.isAssignableFrom(Group::class.java)) {
          __group = bundle.get("group") as Group?
        } else {
          throw UnsupportedOperationException(Group::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, just like a missing one.
        if (__group == null) {
          throw IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
      }
      return EditGroupInfoFragmentArgs(__group)
    }
  }
}
