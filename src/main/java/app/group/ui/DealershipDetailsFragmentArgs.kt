/*
 * Rebuilds two required navigation arguments, a group and its dealership details, from a Bundle.
 * fromBundle reads group first and then dealershipDetails, so a bundle lacking both reports group.
 * Each value must be present and non-null. A missing key and a stored null raise
 * IllegalArgumentException with different messages.
 */
package app.group.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.group.GroupDealershipDetails
import app.util.text.CommonHelpers
import java.io.Serializable

data class DealershipDetailsFragmentArgs(
  val group: Group,
  val dealershipDetails: GroupDealershipDetails
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DealershipDetailsFragmentArgs {
      val __group : Group?
      if (CommonHelpers.containsBundleKey(bundle,"bundle", DealershipDetailsFragmentArgs::class.java, "group")) {
        if (Parcelable::class.java.isAssignableFrom(Group::class.java) ||
            Serializable::class.java.isAssignableFrom(Group::class.java)) {
          // Bundle.get returns null both for an absent key and for a stored null. That is why
          // presence is tested first and nullness afterwards.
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
      val __dealershipDetails : GroupDealershipDetails?
      if (bundle.containsKey("dealershipDetails")) {
        if (Parcelable::class.java.isAssignableFrom(GroupDealershipDetails::class.java)
            || Serializable::class.java.isAssignableFrom(GroupDealershipDetails::class.java)) {
          __dealershipDetails =
              bundle.get("dealershipDetails") as GroupDealershipDetails?
        } else {
          throw UnsupportedOperationException(GroupDealershipDetails::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that exists but maps to null reaches this check. It fails here with the null
        // message rather than the missing-argument one.
        if(__dealershipDetails == null) {
          throw IllegalArgumentException("Argument \"dealershipDetails\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"dealershipDetails\" is missing and does not have an android:defaultValue")
      }
      return DealershipDetailsFragmentArgs(__group, __dealershipDetails)
    }
  }
}
