/*
 * Describes a navigation step from the group screen to the loyalty box screen, carrying a group,
 * its dealership details and an optional screen tag. The navigation component takes the
 * destination from getActionId and the arguments from getArguments, which packs the three values
 * into a Bundle under the fixed keys group, dealershipDetails and screen.
 */
package app.view.sharedcatalogs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.group.GroupDealershipDetails
import java.io.Serializable

data class ActionGroupFragmentToLoyaltyBoxFragment(
    val group: Group,
    val dealershipDetails: GroupDealershipDetails,
    val screen: String?
) : NavDirections {

    override fun getActionId(): Int = R.id.action_groupFragment_to_loyaltyBoxFragment

    /**
     * Chooses how to store each object by checking its class at runtime. Parcelable is tested
     * first, so a type that implements both interfaces is stored as a Parcelable. A type that
     * implements neither makes this throw UnsupportedOperationException, and no bundle is
     * returned.
     */
    override fun getArguments(): Bundle {
            val bundle = Bundle()

            when {
                Parcelable::class.java.isAssignableFrom(Group::class.java) -> {
                    bundle.putParcelable("group", group as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(Group::class.java) -> {
                    bundle.putSerializable("group", group as Serializable)
                }
                else -> {
                    throw UnsupportedOperationException("${Group::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }

            when {
                Parcelable::class.java.isAssignableFrom(GroupDealershipDetails::class.java) -> {
                    bundle.putParcelable("dealershipDetails", dealershipDetails as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(GroupDealershipDetails::class.java) -> {
                    bundle.putSerializable("dealershipDetails", dealershipDetails as Serializable)
                }
                else -> {
                    throw UnsupportedOperationException("${GroupDealershipDetails::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }

            // A null screen is still written under its key, so the key is present in the bundle
            // even when no value was given.
            bundle.putString("screen", screen)
            return bundle
        }
}
