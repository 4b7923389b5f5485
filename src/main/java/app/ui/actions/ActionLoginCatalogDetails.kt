/*
 * Describes a navigation action from login to catalog details: it pairs a fixed action id with an
 * argument Bundle built from the constructor values, and gives value-based equality so two
 * directions with the same arguments compare and hash alike. getArguments stores each object
 * argument as Parcelable if its class allows it, otherwise as Serializable, and throws when the
 * class supports neither.
 */
package app.ui.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

class ActionLoginCatalogDetails(
    val group: Group,
    val catalogId: Int,
    val position: Int,
    val eventName: String?,
    val sectionName: String?,
    val searchText: String?
) : NavDirections {

    /**
     * Not a constructor parameter, yet it still goes into the Bundle under "catalog" and takes
     * part in equals, hashCode and toString.
     */
    val catalog: Catalog? = null
    override fun getActionId(): Int = AppResources.ViewIds.action_login_catalogDetails

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check is on the declared class, so the branch is fixed per type rather than per
        // value; a null catalog is stored as a null entry under the same key, which the nullable
        // casts allow.
        if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
            result.putParcelable("catalog", catalog as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
            result.putSerializable("catalog", catalog as Serializable?)
        } else {
            throw UnsupportedOperationException(Catalog::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same rule as for catalog, but group is declared non-null, so the casts are non-nullable.
        if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
            result.putParcelable("group", group as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
            result.putSerializable("group", group as Serializable)
        } else {
            throw UnsupportedOperationException(Group::class.java.name +" must implement Parcelable or Serializable or must be an Enum.")
        }
            // Primitive and string arguments need no type check; a null string is stored as a null
            // value under its key.
            result.putInt("catalogId", this.catalogId)
            result.putInt("position", this.position)
            result.putString("eventName", this.eventName)
            result.putString("sectionName", this.sectionName)
            result.putString("searchText", this.searchText)
        return result
    }

    /**
     * Compares every field that hashCode mixes, catalog included, so equal directions always
     * produce equal hash codes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionLoginCatalogDetails) return false
        if (catalog != other.catalog) return false
        if (group != other.group) return false
        if (catalogId != other.catalogId) return false
        if (position != other.position) return false
        if (eventName != other.eventName) return false
        if (sectionName != other.sectionName) return false
        if (searchText != other.searchText) return false
        return true
    }

    override fun hashCode(): Int {
        // A 31-multiplier fold in which each null field counts as 0; e.g. with every nullable
        // field null, group hash g, catalogId 2 and position 0, the result is 29791*(961*g+62),
        // wrapping on Int overflow.
        var result = catalog?.hashCode() ?: 0
        result = 31 * result + group.hashCode()
        result = 31 * result + catalogId
        result = 31 * result + position
        result = 31 * result + (eventName?.hashCode() ?: 0)
        result = 31 * result + (sectionName?.hashCode() ?: 0)
        result = 31 * result + (searchText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ActionLoginCatalogDetails(catalog=" + catalog + ", group=" + group + ", catalogId=" + catalogId +
            ", position=" + position + ", eventName=" + eventName + ", sectionName=" + sectionName +
            ", searchText=" + searchText + ")"
}
