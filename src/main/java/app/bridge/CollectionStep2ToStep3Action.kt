/*
 * Advances from collection step 2 to step 3 as a NavDirections value. Its Bundle holds only the
 * group under "group", and the action ID comes from the shared resource IDs.
 */
package app.bridge

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.Group
import java.io.Serializable

data class CollectionStep2ToStep3Action(
    val group: Group,
) : NavDirections {
    override fun getActionId(): Int = AppResources.ViewIds.action_collectionStep2Fragment_to_collectionStep3Fragment
    override fun getArguments(): Bundle {
            val result = Bundle()
            // As in the other actions, Parcelable is preferred over Serializable. A Group that is
            // neither makes this call throw UnsupportedOperationException.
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
        "ActionCollectionStep2FragmentToCollectionStep3Fragment(group=$group)"
}
