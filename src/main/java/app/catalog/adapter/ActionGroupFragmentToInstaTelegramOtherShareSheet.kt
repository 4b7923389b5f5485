/*
 * Describes the move from the group screen to a share sheet, bundling a catalog, a group, a
 * position and the sharing text. getArguments writes each value under its property name. The two
 * object arguments go through a Parcelable-then-Serializable check, while the Int and the String
 * are put directly.
 */
package app.catalog.adapter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.R
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

data class ActionGroupFragmentToInstaTelegramOtherShareSheet(
  val catalog: Catalog,
  val group: Group,
  val position: Int,
  val sharingText: String
) : NavDirections {
  override fun getActionId(): Int = R.id.action_groupFragment_to_instaTelegramOtherShareSheet

  override fun getArguments(): Bundle {
      val result = Bundle()
      // Each type check runs on the declared class, so the chosen path is fixed per type. If
      // Catalog implemented neither interface, every call would throw before the group or the
      // plain values were written.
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
      result.putString("sharingText", this.sharingText)
      return result
    }
}
