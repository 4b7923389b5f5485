/*
 * Wraps one Group as the argument of a navigation action. getActionId gives the action's ID, and
 * getArguments packs the group into a new Bundle under the key "group", which is the key
 * CollectionNewStepFragmentArgs.fromBundle reads.
 */
package app.bridge

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.Group
import java.io.Serializable

public data class ActionCollectionNewStepFragmentToCollectionStep2Fragment(
  public val group: Group
) : NavDirections {
  public override fun getActionId(): Int =
      ViewIds.action_collectionNewStepFragment_to_collectionStep2Fragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override fun getArguments(): Bundle {
      val result = Bundle()
      // If Group is both Parcelable and Serializable, it is stored as a Parcelable. If it is
      // neither, the error appears only when getArguments runs, not when the object is built.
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
}
