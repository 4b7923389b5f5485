/*
 * Turns the arguments for opening a catalog's details into a navigation action. A caller builds
 * ActionToCatalogDetails with a group, the catalog id and list position, plus optional event,
 * section and search text. The navigation component then reads getActionId and getArguments to
 * move to the destination. getArguments fixes the bundle keys, and it throws if Group or Catalog
 * can be neither parcelled nor serialized.
 */
package app.catalog.adapter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.R
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

/**
 * Only the constructor properties take part in the generated equals, hashCode, copy and
 * componentN; the optional strings default to null, so callers pass only the context they have.
 */
data class ActionToCatalogDetails(
    val group: Group,
    val catalogId: Int,
    val position: Int,
    val eventName : String? =null,
    val sectionName : String? = null,
    val searchText : String? = null
): NavDirections {
    /**
     * Declared in the body with a null value, so data-class equality and copy ignore it, while
     * toString and getArguments still include it.
     */
    val catalog: Catalog? = null

    /**
     * Resource id of the navigation action that this object triggers.
     */
    override fun getActionId() = R.id.action_to_CatalogDetails

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
            val result = Bundle()
            // The test runs on the class, not the instance, so the same branch is taken on every
            // call; Parcelable is tried before Serializable, and the nullable cast lets a null
            // catalog be stored under "catalog".
            if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
                result.putParcelable("catalog", this.catalog as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
                result.putSerializable("catalog", this.catalog as Serializable?)
            } else {
                throw UnsupportedOperationException(Catalog::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Same class-level choice as for the catalog, but with a non-null cast because group
            // is never null.
            if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
                result.putParcelable("group", this.group as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
                result.putSerializable("group", this.group as Serializable)
            } else {
                throw UnsupportedOperationException(Group::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Null strings are still stored under their keys, so the receiving side can tell an
            // absent value from an empty one.
            result.putInt("catalogId", this.catalogId)
            result.putInt("position", this.position)
            result.putString("eventName", this.eventName)
            result.putString("sectionName", this.sectionName)
            result.putString("searchText", this.searchText)
            return result
        }

    override fun toString(): String =
        "ActionToCatalogDetails(catalog=$catalog, group=$group, catalogId=$catalogId, position=$position, " +
                "eventName=$eventName, sectionName=$sectionName, searchText=$searchText)"
}
