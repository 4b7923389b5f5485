/*
 * Packages the arguments for one navigation action: a catalog, a group, a list position and
 * optional sharing text are held as immutable properties. A navigation controller reads
 * getArguments for the Bundle and getActionId for the action resource to follow.
 */
package app.group.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

data class ActionGroupFragmentToInstaTelegramOtherShareSheet(
  val catalog: Catalog,

  val group: Group,

  val position: Int,

  val sharingText: String?
) : NavDirections {
  override fun getArguments(): Bundle {
    val result = Bundle()
    // The check is on the declared class, not the runtime object, so the same branch is taken on
    // every call. The exception fires only if Catalog is neither Parcelable nor Serializable.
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
    // A null sharingText is still written, so the key is present with a null value.
    result.putString("sharingText", this.sharingText)
    return result
  }

  override fun getActionId(): Int = AppResources.ViewIds.action_groupFragment_to_instaTelegramOtherShareSheet
}
