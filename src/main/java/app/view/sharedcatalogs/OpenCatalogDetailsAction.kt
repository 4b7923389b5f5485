/*
 * Describes navigation to the catalog details screen as a NavDirections value. getActionId
 * supplies the action id, and getArguments copies the constructor values into a new Bundle under
 * fixed string keys that the destination reads by name. For group and catalog, the choice between
 * putParcelable and putSerializable is made from the declared class, not the instance, so every
 * call takes the same branch. equals and hashCode cover the same seven properties, so two actions
 * built from equal inputs compare equal and hash alike.
 */
package app.view.sharedcatalogs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

class OpenCatalogDetailsAction(val group:Group,val catalogId:Int,val position:Int,val eventName:String?,val sectionName:String?,val searchText:String?):NavDirections{

    val catalog:Catalog? = null
    override fun getActionId(): Int {
        return AppResources.ViewIds.open_catalogDetailsFragment
    }

    override fun getArguments(): Bundle {
        val bundle = Bundle()
        bundle.putInt("position", this.position)
        // The test checks Group's class, so if Group implements neither interface, every
        // getArguments call throws UnsupportedOperationException and no Bundle is returned.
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

        bundle.putInt("catalogId", this.catalogId)
        if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
            // The nullable cast lets a null catalog through, and it is then stored as a null value
            // under the "catalog" key.
            bundle.putParcelable("catalog", this.catalog as Parcelable?)
        } else {
            if (!Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
                throw UnsupportedOperationException(
                    Catalog::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            bundle.putSerializable("catalog", this.catalog as Serializable?)
        }
        // putString accepts null, so a missing event, section or search text still creates its
        // key, holding null.
        bundle.putString("eventName",this.eventName)
        bundle.putString("sectionName",this.sectionName)
        bundle.putString("searchText",this.searchText)
        return bundle
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenCatalogDetailsAction) return false
        if (group != other.group) return false
        if (catalogId != other.catalogId) return false
        if (catalog != other.catalog) return false
        if (position != other.position) return false
        if (eventName != other.eventName) return false
        if (sectionName != other.sectionName) return false
        if (searchText != other.searchText) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field, with nulls adding 0. With group hash
        // 1, catalogId 2 and catalog null, the result goes 1, then 33, then 1023. Int overflow
        // wraps silently.
        var result = group.hashCode()
        result = 31 * result + catalogId
        result = 31 * result + (catalog?.hashCode() ?: 0)
        result = 31 * result + position
        result = 31 * result + (eventName?.hashCode() ?: 0)
        result = 31 * result + (sectionName?.hashCode() ?: 0)
        result = 31 * result + (searchText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OpenCatalogDetailsFragment(group=$group, catalogId=$catalogId, catalog=$catalog, position=$position, eventName=$eventName, sectionName=$sectionName, searchText=$searchText)"
    }
}
