/*
 * Describes one navigation step to the destination behind
 * action_detailsCatalogFragment_to_ShareAllBottomSheet, carrying a catalog, an optional group and
 * a position. getArguments packs these into a new Bundle under the keys "catalog", "group" and
 * "position". For each object it decides between Parcelable and Serializable storage by checking
 * at runtime which interface the class implements.
 */
package app.catalog.adapter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog
import app.res.AppResources
import java.io.Serializable

data class CatalogShareAllAction(
    val position: Int,
    val group: Group?,
    val catalog: Catalog,
) : NavDirections {
    override fun getActionId(): Int = AppResources.ViewIds.action_detailsCatalogFragment_to_ShareAllBottomSheet
    override fun getArguments(): Bundle {
            val result = Bundle()
            // The check is made on the declared class, not on the instance, so every call takes
            // the same branch. A class implementing neither interface makes every call throw.
            if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
                result.putParcelable("catalog", catalog as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
                result.putSerializable("catalog", catalog as Serializable)
            } else {
                throw UnsupportedOperationException(Catalog::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
                result.putParcelable("group", group as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
                result.putSerializable("group", group as Serializable?)
            } else {
                throw UnsupportedOperationException(Group::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putInt("position", position)
            return result
        }

    /**
     * The result is catalog hash times 31, plus group hash (0 when null), times 31, plus position.
     * With catalog hash 1, a null group and position 2 that is ((1*31+0)*31)+2 = 963.
     */
    override fun hashCode(): Int {
        var result = catalog.hashCode() * 31
        result = (result + (group?.hashCode() ?: 0)) * 31
        return result + position
    }

    override fun toString(): String =
        "ActionDetailsCatalogFragmentToShareAllBottomSheet(catalog=$catalog, group=$group, position=$position)"
}
