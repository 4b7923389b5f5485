/*
 * Carries the arguments for one navigation action to a catalog details screen. The constructor
 * stores a group, a catalog id, a list position and three optional strings, and getActionId
 * returns the fixed action id. getArguments builds a new Bundle on each call and writes every
 * field under a key named after it. equals, hashCode and toString all visit the same seven fields
 * in the same order, so two instances with equal fields compare equal and hash alike.
 */
package app.group.ui

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

class ActionCatalogDetails(group: Group, catalogId:Int, position:Int, eventName:String?,sectionName:String?,searchText:String?) : NavDirections {
    val catalog:Catalog ?=null
    val group:Group=group
    val catalogId:Int=catalogId
    val position:Int=position
    val eventName:String? = eventName
    val sectionName:String? = sectionName
    val searchText:String? = searchText
    override fun getActionId(): Int = ViewIds.actionCatalogDetails
    override fun getArguments(): Bundle {
        val __result = Bundle()
        // The test runs on the declared class, not on the stored value, so every call takes the
        // same branch. A null catalog is still written, as a null entry under "catalog". If
        // Catalog implements neither interface, every call throws.
        if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
            __result.putParcelable("catalog", this.catalog as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
            __result.putSerializable("catalog", this.catalog as Serializable?)
        } else {
            throw UnsupportedOperationException(Catalog::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Group is non-null here, so the cast has no null case. Parcelable is tried first, so a
        // class that implements both interfaces is stored as a Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
            __result.putParcelable("group", this.group as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
            __result.putSerializable("group", this.group as Serializable)
        } else {
            throw UnsupportedOperationException(Group::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Ints and nullable strings need no type test. A null string is stored as an explicit null
        // entry, so the key is present either way.
        __result.putInt("catalogId", this.catalogId)
        __result.putInt("position", this.position)
        __result.putString("eventName", this.eventName)
        __result.putString("sectionName", this.sectionName)
        __result.putString("searchText", this.searchText)
        return __result
    }
    override fun hashCode(): Int {
        var __result = 0
        // Each step multiplies the running total by 31 and adds the next field's hash, with null
        // counting as 0, and Int overflow wraps silently. Example: catalog null, group hash 1,
        // catalogId 5, and every other field 0 or null. The total goes 0, 1, 36, 1116, 34596,
        // 1072476, 33246756.
        __result = 31 * __result + (catalog?.hashCode() ?: 0)
        __result = 31 * __result + group.hashCode()
        __result = 31 * __result + catalogId
        __result = 31 * __result + position
        __result = 31 * __result + (eventName?.hashCode() ?: 0)
        __result = 31 * __result + (sectionName?.hashCode() ?: 0)
        __result = 31 * __result + (searchText?.hashCode() ?: 0)
        return __result
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionCatalogDetails) return false
        // Each field is compared with ==, so equality depends on the equals of Catalog and Group.
        // The first mismatch returns false.
        if (this.catalog != other.catalog) return false
        if (this.group != other.group) return false
        if (this.catalogId != other.catalogId) return false
        if (this.position != other.position) return false
        if (this.eventName != other.eventName) return false
        if (this.sectionName != other.sectionName) return false
        if (this.searchText != other.searchText) return false
        return true
    }
    override fun toString(): String {
        return "ActionCatalogDetails(catalog=" + catalog + ", group=" + group + ", catalogId=" + catalogId + ", position=" + position + ", eventName=" + eventName + ", sectionName=" + sectionName + ", searchText=" + searchText + ")"
    }
}
