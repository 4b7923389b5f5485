/*
 * Bundles the arguments for moving from the home screen to catalog details. The group and catalog
 * objects go in as Parcelable or Serializable depending on their declared classes, the id and
 * position go in as ints, and three optional strings are copied unchanged.
 */
package app.group.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

data class ActionHomeFragmentToCatalogDetailsFragment(
  val group: Group,

  val catalogId: Int,

  val catalog: Catalog? = null,

  val position: Int,

  val eventName: String?,

  val sectionName: String?,

  val searchText: String?
) : NavDirections {
  override fun getArguments(): Bundle {
    val result = Bundle()
    // Insertion order does not matter to a Bundle; only the key strings must match what the
    // destination reads.
    result.putInt("position", this.position)
    if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
      result.putParcelable("group", this.group as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
      result.putSerializable("group", this.group as Serializable)
    } else {
      throw UnsupportedOperationException(Group::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putInt("catalogId", this.catalogId)
    // catalog defaults to null, and the nullable casts let a null pass through. A call that omits
    // it therefore yields the key "catalog" mapped to null rather than a missing key.
    if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
      result.putParcelable("catalog", this.catalog as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
      result.putSerializable("catalog", this.catalog as Serializable?)
    } else {
      throw UnsupportedOperationException(Catalog::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("eventName", this.eventName)
    result.putString("sectionName", this.sectionName)
    result.putString("searchText", this.searchText)
    return result
  }

  override fun getActionId(): Int = AppResources.ViewIds.action_homeFragment_to_catalogDetailsFragment
}
