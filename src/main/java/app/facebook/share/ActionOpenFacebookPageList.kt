/*
 * Navigation action that opens the page list screen with a catalog, a group, an optional page
 * list, a position and a flag that defaults to true. getArguments writes each value into a Bundle,
 * picking putParcelable or putSerializable from each type's declared interfaces and throwing
 * UnsupportedOperationException if a type has neither.
 */
package app.facebook.share

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.catalog.share.fbgraph.FbPageList
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

data class ActionOpenFacebookPageList(
  val catalog: Catalog,
  val group: Group,
  val pageList: FbPageList?,
  val position:Int=-1,
  val isFbGroup: Boolean = true
) : NavDirections {
  override fun getActionId(): Int = AppResources.ViewIds.action_open_facebook_page_list

  override fun getArguments(): Bundle {
      val result = Bundle()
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
      // Position defaults to -1 when the caller passes nothing. The flag defaults to true here,
      // unlike the group/marketplace action, where it defaults to false.
      result.putInt("position", this.position)
      result.putBoolean("isFbGroup", this.isFbGroup)
      if (Parcelable::class.java.isAssignableFrom(FbPageList::class.java)) {
        // The nullable cast lets a null pageList through: the key is still written, holding null,
        // so a reader finds the key present but its value empty rather than the key absent.
        result.putParcelable("pageList", this.pageList as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(FbPageList::class.java)) {
        result.putSerializable("pageList", this.pageList as Serializable?)
      } else {
        throw UnsupportedOperationException(FbPageList::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
