/*
 * Describes the navigation from the collection step 2 screen to the group screen as a
 * NavDirections value. It holds the group, an optional rating and catalog, and search and origin
 * details, and getArguments packs them into a Bundle under fixed keys. The navigation controller
 * reads getActionId to pick the action and reads the Bundle to fill the destination's arguments,
 * so each key must match a name the destination reads.
 */
package app.bridge

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupRatings
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

data class CollectionStep2ToGroupAction(
    val group: Group,
    val rating: GroupRatings?,
    val isRefer: Boolean,
    val catalog: Catalog?,
    val position: Int,
    val isViaSearch: Boolean,
    val fromHome: Boolean,
    val query: String?,
    val eventName: String?,
    val sectionName: String?,
    val searchText: String?,
) : NavDirections {
    override fun getActionId(): Int = AppResources.ViewIds.action_collectionStep2Fragment_to_groupFragment
    override fun getArguments(): Bundle {
            val result = Bundle()
            // The type checks run on the classes when getArguments is called, and Parcelable is
            // tried before Serializable. A Group that is neither makes getArguments throw, so the
            // screen is never opened without its required group.
            if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
                result.putParcelable("group", this.group as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
                result.putSerializable("group", this.group as Serializable)
            } else {
                throw UnsupportedOperationException(Group::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Unlike group, rating has no failing branch: if GroupRatings is neither Parcelable
            // nor Serializable, the "rating" key is left out. A null rating is stored as a null
            // entry under the key.
            if (Parcelable::class.java.isAssignableFrom(GroupRatings::class.java)) {
                result.putParcelable("rating", this.rating as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(GroupRatings::class.java)) {
                result.putSerializable("rating", this.rating as Serializable?)
            }
            result.putBoolean("isRefer", this.isRefer)
            if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
                result.putParcelable("catalog", this.catalog as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
                result.putSerializable("catalog", this.catalog as Serializable?)
            }
            result.putInt("position", this.position)
            result.putBoolean("isViaSearch", this.isViaSearch)
            result.putBoolean("fromHome", this.fromHome)
            // The four string extras may be null, and the Bundle keeps each one as a null entry
            // under its key.
            result.putString("query", this.query)
            result.putString("eventName", this.eventName)
            result.putString("sectionName", this.sectionName)
            result.putString("searchText", this.searchText)
            return result
        }

    override fun toString(): String =
        "ActionCollectionStep2FragmentToGroupFragment(group=$group, rating=$rating, isRefer=$isRefer, " +
                "catalog=$catalog, position=$position, isViaSearch=$isViaSearch, fromHome=$fromHome, " +
                "query=$query, eventName=$eventName, sectionName=$sectionName, searchText=$searchText)"
}
