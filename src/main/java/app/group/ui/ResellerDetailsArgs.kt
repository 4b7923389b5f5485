/*
 * Holds the single required group navigation argument for the reseller details screen and rebuilds
 * it from a Bundle.
 */
package app.group.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jallarel.app.model.source.local.entity.Group
import java.io.Serializable

public data class ResellerDetailsArgs(
  public val group: Group
) : NavArgs {
  override fun toString(): String = "ResellerDetailsFragmentArgs(group=" + group + ")"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ResellerDetailsArgs {
      // The class loader is set before reading so a Parcelable Group can be unmarshalled with the
      // app's classes.
      bundle.classLoader = ResellerDetailsArgs::class.java.classLoader
      val __group : Group?
      if (bundle.containsKey("group")) {
        if (Parcelable::class.java.isAssignableFrom(Group::class.java) ||
            Serializable::class.java.isAssignableFrom(Group::class.java)) {
          __group = bundle.get("group") as Group?
        } else {
          throw UnsupportedOperationException(Group::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__group == null) {
          throw IllegalArgumentException("""Argument "group" is marked as non-null but was passed a null value.""")
        }
      } else {
        throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
      }
      return ResellerDetailsArgs(__group)
    }
  }
}
