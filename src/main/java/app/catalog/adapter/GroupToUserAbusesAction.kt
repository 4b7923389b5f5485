/*
 * Describes the navigation from the group screen to the user-abuses screen, carrying a Group and a
 * promotionScore. promotionScore is not a constructor parameter and is -1 in every instance, so
 * equals and hashCode separate instances only by group.
 */
package app.catalog.adapter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.R
import com.jallarel.app.model.source.local.entity.Group
import java.io.Serializable

public class GroupToUserAbusesAction(
  public val group: Group
) : NavDirections {
  public val promotionScore: Int = -1

  public override fun getActionId(): Int = R.id.action_groupFragment_to_userAbuses

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
        result.putParcelable("group", this.group as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
        result.putSerializable("group", this.group as Serializable)
      } else {
        throw UnsupportedOperationException(Group::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The score is stored under the key "prmotionScore", which differs from the property name,
      // so a reader of this Bundle must use that exact key.
      result.putInt("prmotionScore", this.promotionScore)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GroupToUserAbusesAction) return false
    if (this.group != other.group) return false
    if (this.promotionScore != other.promotionScore) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = this.group.hashCode()
    // With the score fixed at -1, the hash is always 31 times the group hash minus 1.
    result = 31 * result + this.promotionScore
    return result
  }

  public override fun toString(): String =
      "ActionGroupFragmentToUserAbuses(group=${this.group}, prmotionScore=${this.promotionScore})"
}
