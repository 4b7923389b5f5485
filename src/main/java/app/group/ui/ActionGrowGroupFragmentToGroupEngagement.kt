/*
 * Describes one navigation action and packs its three values into a Bundle under the keys screen,
 * group and rating, with screen falling back to "followers" when the caller omits it.
 */
package app.group.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupRatings
import app.res.R
import java.io.Serializable

data class ActionGrowGroupFragmentToGroupEngagement(
  val group: Group,
  val rating: GroupRatings?,
  val screen: String = "followers"
) : NavDirections {
  override fun getActionId(): Int = R.id.action_growGroupFragment_to_groupEngagement

  @Suppress("CAST_NEVER_SUCCEEDS")
  @SuppressWarnings("CheckResult")
  override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("screen", this.screen)
      // The check runs on the declared class, so the branch is fixed by Group's type. If Group
      // implements both interfaces, Parcelable wins because it is tested first. If it implements
      // neither, the call fails before rating is written.
      if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
        result.putParcelable("group", this.group as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
        result.putSerializable("group", this.group as Serializable)
      } else {
        throw UnsupportedOperationException(Group::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }

      if (Parcelable::class.java.isAssignableFrom(GroupRatings::class.java)) {
        // The nullable cast lets a null rating through. It is stored as a null value under the
        // rating key, so the key is present even when there is no rating.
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
