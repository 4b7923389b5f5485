/*
 * Packs eleven values describing a visit to a group page into the Bundle for the action
 * AppResources.ViewIds.action_view_group_page. group is required, and getArguments throws
 * UnsupportedOperationException if its class implements neither Parcelable nor Serializable.
 * rating and catalog are simply left out in that case. The flags and position are always written,
 * and the four strings are written even when null. equals and hashCode use all eleven properties
 * in constructor order.
 */
package app.view.sharedcatalogs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupRatings
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

/**
 * query has a default but comes before eventName, sectionName and searchText. A caller who leaves
 * it out must pass those three by name.
 */
class ViewGroupPageAction(val group: Group, val rating: GroupRatings?, val isRefer: Boolean, val catalog: Catalog?, val position:Int,val isViaSearch: Boolean,val fromHome:Boolean,val query:String?= null,val eventName:String?,val sectionName:String?,val searchText:String?):NavDirections{
    override fun getActionId(): Int {
        return AppResources.ViewIds.action_view_group_page
    }

    override fun getArguments(): Bundle {
        val bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
            bundle.putParcelable("group", this.group as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(Group::class.java)) {
                throw UnsupportedOperationException(
                    Group::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            bundle.putSerializable("group", this.group as Serializable)
        }

        // When GroupRatings implements neither interface, no "rating" key is written, so the
        // destination finds the key missing rather than null. The catalog branch below behaves the
        // same way.
        if (Parcelable::class.java.isAssignableFrom(GroupRatings::class.java)) {
            bundle.putParcelable("rating", this.rating as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GroupRatings::class.java)) {
            bundle.putSerializable("rating", this.rating as Serializable?)
        }

        bundle.putBoolean("isRefer", this.isRefer)
        if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
            bundle.putParcelable("catalog", this.catalog as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
            bundle.putSerializable("catalog", this.catalog as Serializable?)
        }

        // position, isRefer, isViaSearch and fromHome are primitives, so their keys are present in
        // every Bundle returned.
        bundle.putInt("position", this.position)
        bundle.putBoolean("isViaSearch",this.isViaSearch)
        bundle.putBoolean("fromHome",this.fromHome)
        // query may be null, either from its default or when passed explicitly, and its key is
        // still created.
        bundle.putString("query",this.query)
        bundle.putString("eventName",this.eventName)
        bundle.putString("sectionName",this.sectionName)
        bundle.putString("searchText",this.searchText)

        return bundle
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewGroupPageAction) return false
        if (group != other.group) return false
        if (rating != other.rating) return false
        if (isRefer != other.isRefer) return false
        if (catalog != other.catalog) return false
        if (position != other.position) return false
        if (isViaSearch != other.isViaSearch) return false
        if (fromHome != other.fromHome) return false
        if (query != other.query) return false
        if (eventName != other.eventName) return false
        if (sectionName != other.sectionName) return false
        if (searchText != other.searchText) return false

        return true
    }

    override fun hashCode(): Int {
        var result = group.hashCode()
        result = 31 * result + (rating?.hashCode() ?: 0)
        // Booleans add 1 or 0. With group hash 1, rating null and isRefer true, the result goes 1,
        // then 31, then 31*31+1 = 962.
        result = 31 * result + (if (isRefer) 1 else 0)
        result = 31 * result + (catalog?.hashCode() ?: 0)
        result = 31 * result + position
        result = 31 * result + (if (isViaSearch) 1 else 0)
        result = 31 * result + (if (fromHome) 1 else 0)
        result = 31 * result + (query?.hashCode() ?: 0)
        result = 31 * result + (eventName?.hashCode() ?: 0)
        result = 31 * result + (sectionName?.hashCode() ?: 0)
        result = 31 * result + (searchText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionViewGroupPage(group=$group, rating=$rating, isRefer=$isRefer, catalog=$catalog, position=$position, isViaSearch=$isViaSearch, fromHome=$fromHome, query=$query, eventName=$eventName, sectionName=$sectionName, searchText=$searchText)"
    }
}
