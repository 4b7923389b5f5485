/*
 * Describes one navigation action and its arguments: the action id fixes the destination, and
 * getArguments packs the five constructor values into a new Bundle on each call. The receiving
 * screen must read them under the same string keys.
 */
package app.catalog.adapter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.R
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

data class ActionGroupFragmentToFacebookShareBottomSheet(
    val catalog: Catalog,
    val group: Group,
    val position: Int,
    val isAllItem: Boolean,
    val sharingText: String
) : NavDirections {
    override fun getActionId(): Int = R.id.action_groupFragment_to_facebookShareBottomSheet
    override fun getArguments(): Bundle {
            return Bundle().apply {
                // The check is on the declared class, not on the instance, so the same branch runs
                // on every call; Parcelable is chosen when Catalog implements both interfaces.
                if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
                    putParcelable("catalog", catalog as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
                    putSerializable("catalog", catalog as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        Catalog::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
                    putParcelable("group", group as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
                    putSerializable("group", group as Serializable)
                } else {
                    // Reached only if Group implements neither interface; then every call to
                    // getArguments throws before position, isAllItem and sharingText are added.
                    throw UnsupportedOperationException(
                        Group::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                putInt("position", position)
                putBoolean("isAllItem", isAllItem)
                putString("sharingText", sharingText)
            }
        }
}
