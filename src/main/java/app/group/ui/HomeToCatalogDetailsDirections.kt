/*
 * Builds the Bundle for the ViewIds.action_homeFragment_to_catalogDetailsFragment navigation
 * action from a group, a catalog id, a list position and three optional strings. The catalog
 * property is fixed at null, so the "catalog" key always holds null and catalogId is the only
 * catalog value that varies between instances. Even so, getArguments requires Catalog to be
 * Parcelable or Serializable. equals and hashCode include the constant catalog, which therefore
 * never tells two instances apart.
 */
package app.group.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources.ViewIds
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

class HomeToCatalogDetailsDirections(
    val group: Group,
    val catalogId: Int,
    val position: Int,
    val eventName: String?,
    val sectionName: String?,
    val searchText: String?
) : NavDirections {
    val catalog: Catalog? = null
    override fun getActionId(): Int = ViewIds.action_homeFragment_to_catalogDetailsFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            // position is written first, out of declaration order. Bundle lookups are by key, so
            // the order of puts does not change the result.
            result.putInt("position", position)
            if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
                result.putParcelable("group", this.group as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
                result.putSerializable("group", this.group as Serializable)
            } else {
                throw UnsupportedOperationException(Group::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putInt("catalogId", this.catalogId)
            // Only the static type is checked, so this branch is chosen and the null cast succeeds
            // whatever catalog holds. A Catalog type lacking both interfaces throws even though
            // the value is null.
            if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
                result.putParcelable("catalog", this.catalog as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
                result.putSerializable("catalog", this.catalog as Serializable?)
            } else {
                throw UnsupportedOperationException(Catalog::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Null strings are stored as null mappings rather than omitted.
            result.putString("eventName", this.eventName)
            result.putString("sectionName", this.sectionName)
            result.putString("searchText", this.searchText)
            return result
        }

    override fun hashCode(): Int {
        // The hash order is group, catalogId, catalog, position, then the three strings. With
        // catalog always null, its step is just 31 * result + 0.
        var result = group.hashCode()
        result = 31 * result + catalogId
        result = 31 * result + (catalog?.hashCode() ?: 0)
        result = 31 * result + position
        result = 31 * result + (eventName?.hashCode() ?: 0)
        result = 31 * result + (sectionName?.hashCode() ?: 0)
        result = 31 * result + (searchText?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }

        val that = other as HomeToCatalogDetailsDirections
        if (group != that.group) {
            return false
        }
        if (catalogId != that.catalogId) {
            return false
        }
        if (catalog != that.catalog) {
            return false
        }
        if (position != that.position) {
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
        return "ActionHomeFragmentToCatalogDetailsFragment(" +
                "group=" + group +
                ", catalogId=" + catalogId +
                ", catalog=" + catalog +
                ", position=" + position +
                ", eventName=" + eventName +
                ", sectionName=" + sectionName +
                ", searchText=" + searchText +
                ")"
    }
}
