/*
 * Describes the navigation action reached through the separate non-logged-in action id, carrying a
 * group, catalog id and position. The public constructor fixes catalog to null. getArguments
 * stores each field in a new Bundle and picks putParcelable or putSerializable for the model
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

data class ActionCatalogDetailsNonLoggedIn private constructor(
    val catalog: Catalog?,
    val group: Group,
    val catalogId: Int,
    val position: Int,
) : NavDirections {
    /**
     * Unlike the logged-in action, this one carries no event, section or search text.
     */
    constructor(group: Group, catalogId: Int, position: Int) : this(null, group, catalogId, position)

    override fun getActionId() = ViewIds.action_catalogDetailsNonLoggedIn
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
                result.putParcelable("catalog", this.catalog as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
                result.putSerializable("catalog", this.catalog as Serializable?)
            } else {
                throw UnsupportedOperationException(Catalog::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
                result.putParcelable("group", this.group as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
                result.putSerializable("group", this.group as Serializable)
            } else {
                throw UnsupportedOperationException(Group::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Both ints are always written, so the destination receives them even when they are
            // zero.
            result.putInt("catalogId", this.catalogId)
            result.putInt("position", this.position)
            return result
        }
}
