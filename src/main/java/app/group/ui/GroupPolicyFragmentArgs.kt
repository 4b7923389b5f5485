/*
 * Rebuilds the group policy screen's single argument from a Bundle. It rejects a missing key, a
 * stored null, or a Group class that is neither Parcelable nor Serializable, each with its own
 * exception.
 */
package app.group.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import app.util.text.CommonHelpers
import com.jallarel.app.model.source.local.entity.Group
import java.io.Serializable

data class GroupPolicyFragmentArgs(
  val group: Group
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GroupPolicyFragmentArgs {
      val __group : Group?
      if (CommonHelpers.containsBundleKey(bundle,"bundle",GroupPolicyFragmentArgs::class.java , "group")) {
        if (Parcelable::class.java.isAssignableFrom(Group::class.java) ||
            Serializable::class.java.isAssignableFrom(Group::class.java)) {
          // The value is cast straight to Group?, so a differently typed entry under "group"
          // throws ClassCastException here.
          __group = bundle.get("group") as Group?
          if (__group == null) {
            throw IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(Group::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // No default exists, so a Bundle without the key cannot produce args.
        throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
      }
      return GroupPolicyFragmentArgs(__group)
    }
  }
}
