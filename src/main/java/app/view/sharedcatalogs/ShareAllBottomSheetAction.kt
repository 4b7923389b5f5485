/*
 * Carries a catalog, a group and a list position as the arguments for the action
 * AppResources.ViewIds.action_homeFragment_to_ShareAllBottomSheet. getArguments writes catalog,
 * then group, then position into a new Bundle. equals and hashCode use exactly these three values,
 * so they stay consistent with each other.
 */
package app.view.sharedcatalogs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

class ShareAllBottomSheetAction(val position: Int,val group: Group,val catalog: Catalog):NavDirections{

    override fun getActionId(): Int = AppResources.ViewIds.action_homeFragment_to_ShareAllBottomSheet
    override fun getArguments(): Bundle {
        val bundle = Bundle()
        // Both properties are non-null, so the casts only fail if the declared class implements
        // neither interface. In that case UnsupportedOperationException is thrown before any later
        // key is written.
        if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
            bundle.putParcelable("catalog", this.catalog as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
                throw UnsupportedOperationException(
                    Catalog::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            bundle.putSerializable("catalog", this.catalog as Serializable)
        }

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

        // position is a primitive, so its key is present in every Bundle this method returns.
        bundle.putInt("position", this.position)
        return bundle

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareAllBottomSheetAction) return false
        if (catalog != other.catalog) return false
        if (group != other.group) return false
        if (position != other.position) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: catalog hash 2, group hash 3 and position 4 give 2, then 31*2+3 = 65, then
        // 31*65+4 = 2019.
        var result = catalog.hashCode()
        result = 31 * result + group.hashCode()
        result = 31 * result + position
        return result
    }

    override fun toString(): String {
        return "ActionHomeFragmentToShareAllBottomSheet(catalog=$catalog, group=$group, position=$position)"
    }
}
