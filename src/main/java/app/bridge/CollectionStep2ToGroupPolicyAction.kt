/*
 * Carries a group from collection step 2 to the group policy screen as a NavDirections value.
 * getActionId names the navigation action, and getArguments returns a Bundle whose only entry is
 * the group under "group".
 */
package app.bridge

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.Group
import java.io.Serializable

data class CollectionStep2ToGroupPolicyAction(
    val group: Group,
) : NavDirections {
    override fun getActionId(): Int = AppResources.ViewIds.action_collectionStep2Fragment_to_groupPolicyFragment
    override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable wins if Group implements both interfaces; if it implements neither, the
            // call throws instead of returning an empty Bundle.
            if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
                result.putParcelable("group", this.group as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
                result.putSerializable("group", this.group as Serializable)
            } else {
                throw UnsupportedOperationException(Group::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String =
        "ActionCollectionStep2FragmentToGroupPolicyFragment(group=$group)"
}
