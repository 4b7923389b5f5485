/*
 * Builds the navigation request from the group screen to the group member screen, carrying one
 * Group under the key "group".
 */
package app.catalog.adapter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.R
import com.jallarel.app.model.source.local.entity.Group
import java.io.Serializable

data class ActionGroupFragmentToGroupMemberFragment(
  val group: Group
) : NavDirections {
  override fun getActionId(): Int = R.id.action_groupFragment_to_groupMemberFragment

  override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is tested before Serializable, so a Group that implements both is stored as
      // Parcelable. The test uses the declared class, and a failure throws only when the arguments
      // are read.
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
