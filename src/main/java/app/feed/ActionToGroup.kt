/*
 * Describes a navigation action to a group screen and writes its eleven values into a Bundle. Only
 * group is required to be non-null, and the last four values default to null. Callers can
 * therefore pass only what the route needs.
 */
package app.feed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupRatings
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

data class ActionToGroup(
    val group: Group,
    val rating: GroupRatings?,
    val isRefer: Boolean,
    val catalog: Catalog?,
    val position: Int,
    val isViaSearch: Boolean,
    val fromHome:Boolean,
    val query:String?=null,
    val eventName:String?=null,
    val sectionName:String?=null,
    val searchText:String?=null,
    ) : NavDirections {

    /**
     * The id is not a constructor property, so equals, hashCode and toString generated for this
     * data class leave it out.
     */
    private val actionId: Int = AppResources.ViewIds.action_to_Group

    override fun getActionId() = actionId

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check tests the class, not the value. An unsupported Group type fails here on every
        // call.
        if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
            result.putParcelable("group", this.group as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
            result.putSerializable("group", this.group as Serializable?)
        } else {
            throw UnsupportedOperationException(Group::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // There is no else branch for rating or catalog. If their types were neither Parcelable
        // nor Serializable, the key would be absent rather than throw.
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
        // Primitives go straight in. A receiver reading "position" gets the stored Int, for
        // example 3 when the item at index 3 was chosen.
        result.putInt("position", this.position)
        result.putBoolean("isViaSearch", this.isViaSearch)
        result.putBoolean("fromHome",this.fromHome)
        // These keys are written even when their values are the null defaults.
        result.putString("query",this.query)
        result.putString("eventName",eventName)
        result.putString("sectionName",sectionName)
        result.putString("searchText",searchText)
        return result
    }
}
