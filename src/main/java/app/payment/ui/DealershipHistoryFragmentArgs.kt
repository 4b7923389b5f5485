/*
 * Carries the two required navigation arguments for a dealership history screen, a Group and its
 * GroupDealershipDetails, and rebuilds them from a Bundle. fromBundle reads each key in turn and
 * stops at the first problem. A missing key or a null value throws IllegalArgumentException. A
 * type that is neither Parcelable nor Serializable throws UnsupportedOperationException. Neither
 * argument has a default.
 */
package app.payment.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.group.GroupDealershipDetails
import java.io.Serializable

public data class DealershipHistoryFragmentArgs(
  public val group: Group,
  public val dealershipDetails: GroupDealershipDetails
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DealershipHistoryFragmentArgs {
      // The class loader is set before any read so that custom Parcelable values in the bundle can
      // be unmarshalled with this app's classes.
      bundle.setClassLoader(DealershipHistoryFragmentArgs::class.java.classLoader)
      val __group : Group?
      if (bundle.containsKey("group")) {
        // The Parcelable/Serializable check runs on the declared class, not on the stored value,
        // so it gives the same result on every call.
        if (Parcelable::class.java.isAssignableFrom(Group::class.java) ||
            Serializable::class.java.isAssignableFrom(Group::class.java)) {
          __group = bundle.get("group") as Group?
        } else {
          throw UnsupportedOperationException(Group::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
      }
      // A key that is present but maps to null still fails here, so the constructor only ever
      // receives non-null values.
      if (__group == null) {
        throw IllegalArgumentException("Argument \"group\" is marked as non-null but was passed a null value.")
      }
      val __dealershipDetails : GroupDealershipDetails?
      if (bundle.containsKey("dealershipDetails")) {
        if (Parcelable::class.java.isAssignableFrom(GroupDealershipDetails::class.java) ||
            Serializable::class.java.isAssignableFrom(GroupDealershipDetails::class.java)) {
          __dealershipDetails = bundle.get("dealershipDetails") as GroupDealershipDetails?
        } else {
          throw UnsupportedOperationException(GroupDealershipDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dealershipDetails\" is missing and does not have an android:defaultValue")
      }
      if (__dealershipDetails == null) {
        throw IllegalArgumentException("Argument \"dealershipDetails\" is marked as non-null but was passed a null value.")
      }
      return DealershipHistoryFragmentArgs(__group, __dealershipDetails)
    }
  }
}
