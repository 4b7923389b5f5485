/*
 * Describes the navigation action to the catalog details destination together with its arguments.
 * Callers supply the group, catalog id, list position and three optional strings, and the public
 * constructor always sets catalog to null. getArguments writes every field into a fresh Bundle
 * under a key named after the field. It chooses Parcelable or Serializable storage for the model
 * classes by checking their interfaces at runtime.
 */
package app.nav

import android.os.Bundle
import android.os.Parcelable

import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog

import java.io.Serializable
import app.res.ViewIds
import androidx.navigation.NavDirections

data class ActionCatalogDetails private constructor(
    val catalog: Catalog?,
    val group: Group,
    val catalogId: Int,
    val position: Int,
    val eventName: String?,
    val sectionName: String?,
    val searchText: String?,
) : NavDirections {
    constructor(
        group: Group,
        catalogId: Int,
        position: Int,
        eventName: String?,
        sectionName: String?,
        searchText: String?,
    ) : this(null, group, catalogId, position, eventName, sectionName, searchText)

    override fun getActionId() = ViewIds.action_catalogDetails
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
            val result = Bundle()
            // Catalog is nullable, so this branch may store a null value, but the key is still
            // present for the destination to read.
            if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
                result.putParcelable("catalog", this.catalog as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
                result.putSerializable("catalog", this.catalog as Serializable?)
            } else {
                throw UnsupportedOperationException(Catalog::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // If Group implements neither Parcelable nor Serializable, getArguments throws here
            // instead of returning a partial Bundle.
            if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
                result.putParcelable("group", this.group as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
                result.putSerializable("group", this.group as Serializable)
            } else {
                throw UnsupportedOperationException(Group::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putInt("catalogId", this.catalogId)
            result.putInt("position", this.position)
            // Null strings are stored as null under their keys rather than left out.
            result.putString("eventName", this.eventName)
            result.putString("sectionName", this.sectionName)
            result.putString("searchText", this.searchText)
            return result
        }
}
