/*
 * Navigation direction from the group screen to the analytics tools screen, carrying one group and
 * a promotion score. getArguments writes both into a Bundle. equals and hashCode compare the group
 * and the score by value.
 */
package app.catalog.adapter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.Group
import java.io.Serializable

class ActionGroupFragmentToAnalyticsTools(
  val group: Group,
) : NavDirections {
  /**
   * Set to 0 and never reassigned, so every instance carries a score of 0 and two instances can
   * differ only by their group.
   */
  val promotionScore: Int = 0

  public override fun getActionId(): Int = AppResources.ViewIds.action_groupFragment_to_analyticsTools

  public override fun getArguments(): Bundle {
      val result = Bundle()
      // The group is stored as Parcelable when its class implements Parcelable, otherwise as
      // Serializable. A class with neither throws UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
        result.putParcelable("group", this.group as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
        result.putSerializable("group", this.group as Serializable)
      } else {
        throw UnsupportedOperationException(Group::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putInt("prmotionScore", this.promotionScore)
      return result
    }

  public override fun hashCode(): Int {
    var result = group.hashCode()
    // The fixed score is still folded in with the factor 31, e.g. a group hash of 3 gives 31*3+0 =
    // 93.
    result = 31 * result + promotionScore
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other == null || other::class != this::class) {
      return false
    }
    other as ActionGroupFragmentToAnalyticsTools
    if (group != other.group) {
      return false
    }
    if (promotionScore != other.promotionScore) {
      return false
    }
    return true
  }

  public override fun toString(): String =
      "ActionGroupFragmentToAnalyticsTools(group=$group, prmotionScore=$promotionScore)"
}
