/*
 * Packs a group, its dealership details and an optional screen name into a navigation action
 * toward the loyalty screen. The navigation component reads the action id and the bundle built by
 * getArguments. That bundle uses the keys "group", "dealershipDetails" and "screen". Building it
 * throws UnsupportedOperationException if either object's class can be neither parcelled nor
 * serialized.
 */
package app.catalog.adapter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.R
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.group.GroupDealershipDetails
import java.io.Serializable

/**
 * screen is the only optional argument; when it is null, null is stored under "screen".
 */
data class GroupToLoyaltyAction(
    val group: Group,
    val dealershipDetails: GroupDealershipDetails,
    val screen : String?
): NavDirections {
    /**
     * Resource id of the navigation action from the group screen to the loyalty screen.
     */
    override fun getActionId() = R.id.action_groupFragment_to_loyaltyFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
            val result = Bundle()
            // The check looks at the class rather than the value, so for a given build it always
            // picks the same branch; Parcelable wins when a class implements both.
            if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
                result.putParcelable("group", this.group as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
                result.putSerializable("group", this.group as Serializable)
            } else {
                throw UnsupportedOperationException(Group::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Same class-level choice for the dealership details, which are non-null and stored
            // under "dealershipDetails".
            if (Parcelable::class.java.isAssignableFrom(GroupDealershipDetails::class.java)) {
                result.putParcelable("dealershipDetails", this.dealershipDetails as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(GroupDealershipDetails::class.java)) {
                result.putSerializable("dealershipDetails", this.dealershipDetails as Serializable)
            } else {
                throw UnsupportedOperationException(GroupDealershipDetails::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The screen name is written last as a plain string; no other keys are added.
            result.putString("screen",this.screen)
            return result
        }

    override fun toString(): String =
        "ActionGroupFragmentToLoyaltyFragment(group=$group, dealershipDetails=$dealershipDetails, screen=$screen)"
}
