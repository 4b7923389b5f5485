/*
 * Describes the navigation from the group screen to the group-info screen with a Group and a
 * toShowInfo flag, stored under the same Bundle keys as the catalog-screen variant.
 */
package app.catalog.adapter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.R
import com.jallarel.app.model.source.local.entity.Group
import java.io.Serializable

public class GroupToGroupInfoAction(
  public val group: Group,
  public val toShowInfo: Boolean
) : NavDirections {
  /**
   * Only the action id and class differ from the catalog-screen variant, and because equals checks
   * this class, the two never compare equal even with equal values.
   */
  public override fun getActionId(): Int = R.id.action_group_to_groupInfo

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override fun getArguments(): Bundle {
      val result = Bundle()
      // Group is checked for Parcelable first; if it implements neither interface every call
      // throws and no Bundle is returned.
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

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GroupToGroupInfoAction) return false
    if (this.group != other.group) return false
    if (this.toShowInfo != other.toShowInfo) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = this.group.hashCode()
    result = 31 * result + (if (this.toShowInfo) 1 else 0)
    return result
  }

  public override fun toString(): String =
      "ActionGroupToGroupInfo(group=${this.group}, toShowInfo=${this.toShowInfo})"
}
