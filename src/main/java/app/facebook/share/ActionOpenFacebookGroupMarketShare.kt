/*
 * Navigation action that opens the group or marketplace share screen. It carries a catalog, a
 * group, a list position and a flag for which of the two targets applies. getArguments packs these
 * into a Bundle under the keys catalog, group, position and isFbGroup.
 */
package app.facebook.share

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

data class ActionOpenFacebookGroupMarketShare(
  val catalog: Catalog,
  val group: Group,
  val position: Int=-1,
  val isFbGroup: Boolean=false
) : NavDirections {
  override fun getActionId(): Int = AppResources.ViewIds.action_open_facebook_group_market_share

  override fun getArguments(): Bundle {
      val result = Bundle()
      // The branch is chosen from Catalog's declared class, not from the runtime object.
      // Parcelable wins when a type implements both interfaces, and a type with neither throws
      // only when the arguments are built.
      if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
        result.putParcelable("catalog", this.catalog as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
        result.putSerializable("catalog", this.catalog as Serializable)
      } else {
        throw UnsupportedOperationException(Catalog::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
        result.putParcelable("group", this.group as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
        result.putSerializable("group", this.group as Serializable)
      } else {
        throw UnsupportedOperationException(Group::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putInt("position", this.position)
      result.putBoolean("isFbGroup", this.isFbGroup)
      return result
    }
}
