/*
 * Packs the arguments for the navigation action R.id.action_catalog into a Bundle for the
 * destination. Each object argument goes in with putParcelable or putSerializable, picked by
 * whichever interface its class implements, while ints and nullable strings go in directly under
 * keys named like the properties.
 */
package app.group.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

data class ActionCatalogArgs(
    val group: Group,
    val catalogId: Int,
    val position: Int,
    val eventName: String?,
    val sectionName: String?,
    val searchText: String?
) : NavDirections {
    /**
     * Declared in the body rather than the constructor, so it takes no part in equals, hashCode,
     * copy or componentN, and callers cannot pass a value for it.
     */
    val catalog: Catalog? = null

    override fun getActionId(): Int = R.id.action_catalog

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
                // The safe cast yields null instead of throwing when the value is null.
                result.putParcelable("catalog", this.catalog as? Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
                result.putSerializable("catalog", this.catalog as? Serializable)
            } else {
                // Reached only when the class implements neither interface, so the whole bundle is
                // refused rather than built without the key.
                throw UnsupportedOperationException("${Catalog::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }

            if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
                result.putParcelable("group", this.group as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
                result.putSerializable("group", this.group as Serializable)
            } else {
                throw UnsupportedOperationException("${Group::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }

            result.putInt("catalogId", this.catalogId)
            result.putInt("position", this.position)
            // A null string is stored as a null entry, so the key is still present in the bundle.
            result.putString("eventName", this.eventName)
            result.putString("sectionName", this.sectionName)
            result.putString("searchText", this.searchText)
            return result
        }

    override fun toString(): String =
        "ActionCatalog(catalog=$catalog, group=$group, catalogId=$catalogId, position=$position, eventName=$eventName, sectionName=$sectionName, searchText=$searchText)"
}
