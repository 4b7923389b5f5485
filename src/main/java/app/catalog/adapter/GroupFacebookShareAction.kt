/*
 * Describes the navigation step to the destination behind
 * action_groupFragment_to_facebookShareBottomSheet. It carries a catalog, an optional group, a
 * position, an all-items flag and the text to share. getArguments stores each value in a new
 * Bundle under its property name. Catalog and group go in as Parcelable or Serializable, chosen by
 * checking their classes at runtime. Equality and hashing come from the data class.
 */
package app.catalog.adapter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog
import app.res.AppResources
import java.io.Serializable

data class GroupFacebookShareAction(
    val catalog: Catalog,
    val group: Group?,
    val position: Int,
    val isAllItem: Boolean,
    val sharingText: String,
) : NavDirections {
    override fun getActionId(): Int = AppResources.ViewIds.action_groupFragment_to_facebookShareBottomSheet
    override fun getArguments(): Bundle {
            val result = Bundle()
            // The catalog is non-null and cast without a nullable type. A class implementing
            // neither interface throws here before any key is written.
            if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
                result.putParcelable("catalog", catalog as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
                result.putSerializable("catalog", catalog as Serializable)
            } else {
                throw UnsupportedOperationException(
                    Catalog::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // Group may be null and is then stored as a null entry, but its class must still
            // implement one of the interfaces or the call throws.
            if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
                result.putParcelable("group", group as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
                result.putSerializable("group", group as Serializable?)
            } else {
                throw UnsupportedOperationException(
                    Group::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putInt("position", position)
            result.putBoolean("isAllItem", isAllItem)
            // sharingText is non-null, so the receiver always gets a string under this key.
            result.putString("sharingText", sharingText)
            return result
        }

    override fun toString(): String =
        "ActionGroupFragmentToFacebookShareBottomSheet(catalog=$catalog, group=$group, position=$position, isAllItem=$isAllItem, sharingText=$sharingText)"
}
