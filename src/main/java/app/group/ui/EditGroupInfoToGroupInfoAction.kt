/*
 * Describes the navigation from edit-group info to group info, carrying a Group and a toShowInfo
 * flag. getArguments packs them under the keys "group" and "toShowInfo", and the destination reads
 * them by those names.
 */
package app.group.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.Group
import java.io.Serializable

public class EditGroupInfoToGroupInfoAction(
  public val group: Group,
  public val toShowInfo: Boolean
) : NavDirections {


  override fun getActionId(): Int = AppResources.ViewIds.action_editGroupInfoFragment_to_groupInfoFragment

  override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is tried before Serializable, so a Group that implements both is stored as
      // Parcelable; one that implements neither throws.
      if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
        result.putParcelable("group", this.group as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
        result.putSerializable("group", this.group as Serializable)
      } else {
        throw UnsupportedOperationException(Group::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putBoolean("toShowInfo", this.toShowInfo)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EditGroupInfoToGroupInfoAction) return false

    if (group != other.group) return false
    if (toShowInfo != other.toShowInfo) return false

    return true
  }

  override fun hashCode(): Int {
    var result = group.hashCode()
    // Uses the usual 31-multiplier combination: with a group hash of 10 and toShowInfo true, the
    // result is 31 * 10 + 1 = 311.
    result = 31 * result + (if (toShowInfo) 1 else 0)
    return result
  }

  override fun toString(): String {
    return "ActionEditGroupInfoFragmentToGroupInfoFragment(group=$group, toShowInfo=$toShowInfo)"
  }

}
