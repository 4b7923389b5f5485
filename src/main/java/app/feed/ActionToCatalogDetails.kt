/*
 * Describes one navigation step to the catalog details screen. It carries a group, a catalog id, a
 * list position and three optional text labels, and packs them into the argument Bundle that the
 * navigation library reads alongside the action id. equals, hashCode and toString all cover the
 * same seven properties, so two directions with equal fields compare equal and hash alike.
 */
package app.feed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

class ActionToCatalogDetails(val group: Group,
                             val catalogId: Int,
                             val position: Int,
                             val eventName: String?,
                             val sectionName: String?,
                             val searchText: String?) : NavDirections {
    /**
     * Not a constructor parameter, so every instance holds null here; getArguments stores that
     * null under "catalog" and hashCode counts it as 0.
     */
    val catalog: Catalog? = null
    override fun getActionId(): Int = AppResources.ViewIds.action_to_CatalogDetails

    override fun getArguments(): Bundle {
            val result = Bundle()
            // The type checks run against the declared classes, not the values. Parcelable is
            // tried first and Serializable second; if Catalog implements neither, the call throws
            // before any key is written.
            if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
                result.putParcelable("catalog", this.catalog as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
                result.putSerializable("catalog", this.catalog as Serializable?)
            } else {
                throw UnsupportedOperationException(Catalog::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The same dispatch is used for group, which is non-null, so its casts are to non-null
            // types.
            if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
                result.putParcelable("group", this.group as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
                result.putSerializable("group", this.group as Serializable)
            } else {
                throw UnsupportedOperationException(Group::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Each value is stored under a key spelled like its property name; the nullable
            // strings are stored as null when absent.
            result.putInt("catalogId", this.catalogId)
            result.putInt("position", this.position)
            result.putString("eventName", this.eventName)
            result.putString("sectionName", this.sectionName)
            result.putString("searchText", this.searchText)
            return result
        }

    override fun hashCode(): Int {
        // A 31-multiplier fold in the same field order as equals, where nulls add 0 and Int
        // overflow wraps silently. With catalog null, group hash h, catalogId 1, position 2 and
        // all strings null, the result is ((31*h + 1)*31 + 2)*29791.
        var result = catalog?.hashCode() ?: 0
        result = 31 * result + group.hashCode()
        result = 31 * result + catalogId
        result = 31 * result + position
        result = 31 * result + (eventName?.hashCode() ?: 0)
        result = 31 * result + (sectionName?.hashCode() ?: 0)
        result = 31 * result + (searchText?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is ActionToCatalogDetails -> return false
            // These checks cover the same fields as hashCode, so equal objects always produce
            // equal hashes.
            catalog != other.catalog -> return false
            group != other.group -> return false
            catalogId != other.catalogId -> return false
            position != other.position -> return false
            eventName != other.eventName -> return false
            sectionName != other.sectionName -> return false
            searchText != other.searchText -> return false
            else -> return true
        }
    }

    override fun toString(): String {
        return "ActionToCatalogDetails(catalog=$catalog, group=$group, catalogId=$catalogId, position=$position, eventName=$eventName, sectionName=$sectionName, searchText=$searchText)"
    }
}
