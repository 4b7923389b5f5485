/*
 * Describes the move from the group screen to the grow group screen. getArguments packs the
 * required group and an optional rating into a Bundle under the keys "group" and "rating", and the
 * receiving screen must read them back with those same keys.
 */
package app.catalog.adapter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.R
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupRatings
import java.io.Serializable

data class ActionGroupFragmentToGrowGroupFragment(
  val group: Group,
  val rating: GroupRatings?
) : NavDirections {
  override fun getActionId(): Int = R.id.action_groupFragment_to_growGroupFragment

  override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
        result.putParcelable("group", this.group as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
        result.putSerializable("group", this.group as Serializable)
      } else {
        throw UnsupportedOperationException(Group::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The rating check mirrors the group one but casts to a nullable type, so a null rating is
      // still written under "rating" as a null value rather than left out.
      if (Parcelable::class.java.isAssignableFrom(GroupRatings::class.java)) {
        result.putParcelable("rating", this.rating as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(GroupRatings::class.java)) {
        result.putSerializable("rating", this.rating as Serializable?)
      } else {
        throw UnsupportedOperationException(GroupRatings::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
