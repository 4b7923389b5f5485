/*
 * Navigation action toward the new-step screen that carries one Group, which getArguments packs
 * into a Bundle under the key "group".
 */
package app.bridge

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.Group
import java.io.Serializable

data class ActionToCollectionNewStep(
    val group: Group
) : NavDirections {

    override fun getActionId(): Int = AppResources.ViewIds.action_collectionStep1Fragment_to_collectionNewStepFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is tried before Serializable, so a Group that implements both is stored as
        // Parcelable; a Group implementing neither reaches the throw below.
        if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
            result.putParcelable("group", group as Parcelable)
            return result
        }
        if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
            result.putSerializable("group", group as Serializable)
            return result
        }
        throw UnsupportedOperationException("${Group::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
    }

    override fun toString(): String =
        "ActionCollectionStep1FragmentToCollectionNewStepFragment(group=$group)"
}
