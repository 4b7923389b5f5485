/*
 * Sends a group from collection step 2 back to collection step 1 as a NavDirections value.
 * getArguments builds a one-entry Bundle keyed "group" for the step 1 destination.
 */
package app.bridge

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.Group
import java.io.Serializable

data class CollectionStep2ToStep1Action(
    val group: Group,
) : NavDirections {
    override fun getActionId(): Int = AppResources.ViewIds.action_collectionStep2Fragment_to_collectionStep1Fragment
    override fun getArguments(): Bundle {
            val result = Bundle()
            // Group must be Parcelable or Serializable, and the Parcelable put is chosen first.
            // Any other type ends in UnsupportedOperationException when the navigation is
            // attempted.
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
        "ActionCollectionStep2FragmentToCollectionStep1Fragment(group=$group)"
}
