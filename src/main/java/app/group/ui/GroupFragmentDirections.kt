/*
 * Carries eleven values for the ViewIds.actionGroupFragment navigation action and packs them into
 * a Bundle under keys equal to the property names. group is the only object that must be
 * Parcelable or Serializable. rating and catalog may be null and go through the same checks, but
 * if their types implement neither interface they are left out of the Bundle without an error.
 * equals and hashCode compare all eleven properties in declaration order.
 */
package app.group.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources.ViewIds
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupRatings
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

class GroupFragmentDirections(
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
    val searchText: String?
) : NavDirections {
    override fun getActionId(): Int = ViewIds.actionGroupFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            // If Group implements neither interface this throws UnsupportedOperationException
            // before any other key is written.
            if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
                result.putParcelable("group", this.group as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
                result.putSerializable("group", this.group as Serializable)
            } else {
                throw UnsupportedOperationException(Group::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // There is no else branch here, so if GroupRatings implements neither interface the
            // "rating" key is absent from the Bundle rather than stored as null.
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
            // putString accepts null, so the four nullable strings are stored as null mappings
            // under their keys rather than skipped.
            result.putString("query", this.query)
            result.putString("eventName", this.eventName)
            result.putString("sectionName", this.sectionName)
            result.putString("searchText", this.searchText)
            return result
        }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next property, with null objects adding 0 and
        // booleans adding 1 or 0. For example, if every property after group is null, false or 0,
        // the hash is group.hashCode() times 31 to the tenth power, wrapping on Int overflow.
        var result = group.hashCode()
        result = 31 * result + (rating?.hashCode() ?: 0)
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

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Kotlin classes are final unless marked open, so this javaClass test only rejects null
        // and objects of other types.
        if (other == null || javaClass != other.javaClass) {
            return false
        }

        // The cast cannot fail once the class check has passed. Properties are then compared with
        // ==, which calls equals and treats two nulls as equal.
        val that = other as GroupFragmentDirections
        if (group != that.group) {
            return false
        }
        if (rating != that.rating) {
            return false
        }
        if (isRefer != that.isRefer) {
            return false
        }
        if (catalog != that.catalog) {
            return false
        }
        if (position != that.position) {
            return false
        }
        if (isViaSearch != that.isViaSearch) {
            return false
        }
        if (fromHome != that.fromHome) {
            return false
        }
        if (query != that.query) {
            return false
        }
        if (eventName != that.eventName) {
            return false
        }
        if (sectionName != that.sectionName) {
            return false
        }
        return searchText == that.searchText
    }

    override fun toString(): String {
        return "ActionGroupFragment(" +
                "group=" + group +
                ", rating=" + rating +
                ", isRefer=" + isRefer +
                ", catalog=" + catalog +
                ", position=" + position +
                ", isViaSearch=" + isViaSearch +
                ", fromHome=" + fromHome +
                ", query=" + query +
                ", eventName=" + eventName +
                ", sectionName=" + sectionName +
                ", searchText=" + searchText +
                ")"
    }
}
