/*
 * Carries the arguments for opening a group page. Up to three objects, a position, three flags and
 * four optional strings are written into a Bundle keyed by property name, and the action resource
 * id is supplied alongside.
 */
package app.group.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupRatings
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

data class ActionViewGroupPage(
  val group: Group? = null,

  val rating: GroupRatings? = null,

  val isRefer: Boolean,

  val catalog: Catalog? = null,

  val position: Int,

  val isViaSearch: Boolean,

  val fromHome: Boolean,

  val query: String?,

  val eventName: String?,

  val sectionName: String?,

  val searchText: String?
) : NavDirections {
  override fun getArguments(): Bundle {
    val result = Bundle()
    // No exception follows these checks. The key is written only when the declared class is
    // Parcelable or Serializable, and otherwise it is left out of the Bundle.
    if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
      result.putParcelable("group", this.group as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
      result.putSerializable("group", this.group as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(GroupRatings::class.java)) {
      result.putParcelable("rating", this.rating as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(GroupRatings::class.java)) {
      result.putSerializable("rating", this.rating as Serializable?)
    }
    // isRefer has no default, so every caller decides it explicitly, and false is stored as a real
    // value rather than omitted.
    result.putBoolean("isRefer", this.isRefer)
    if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
      result.putParcelable("catalog", this.catalog as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
      result.putSerializable("catalog", this.catalog as Serializable?)
    }
    result.putInt("position", this.position)
    // The flags are written unconditionally, so the receiver finds these keys even when they are
    // false.
    result.putBoolean("isViaSearch", this.isViaSearch)
    result.putBoolean("fromHome", this.fromHome)
    result.putString("query", this.query)
    result.putString("eventName", this.eventName)
    result.putString("sectionName", this.sectionName)
    result.putString("searchText", this.searchText)
    return result
  }

  override fun getActionId(): Int = AppResources.ViewIds.action_view_group_page
}
