/*
 * Describes navigation to ViewIds.action_groupFragmentNonLoggedIn, carrying a group, an optional
 * rating and catalog, a position, search and home flags, and an optional query. getArguments packs
 * these into a Bundle keyed by property name, and the receiver must use the same keys. The keys
 * are a subset of those sent by ActionGroupFragment.
 */
package app.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupRatings
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

data class ActionGroupFragmentNonLoggedIn(
    val group: Group,
    val rating: GroupRatings?,
    val catalog : Catalog?,
    val position: Int,
    val isViaSearch: Boolean,
    val fromHome: Boolean,
    val query: String?,
) : NavDirections {
    override fun getActionId(): Int = ViewIds.action_groupFragmentNonLoggedIn

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
            val result = Bundle()
            // group is required, so if Group implements neither interface the call throws instead
            // of navigating. A Java enum would pass through the Serializable branch.
            if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
                result.putParcelable("group", this.group as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
                result.putSerializable("group", this.group as Serializable)
            } else {
                throw UnsupportedOperationException(Group::class.java.name
                        + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(GroupRatings::class.java)) {
                result.putParcelable("rating", this.rating as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(GroupRatings::class.java)) {
                result.putSerializable("rating", this.rating as Serializable?)
            }
            // A null catalog still writes the key with a null value. The key is absent only when
            // Catalog implements neither interface.
            if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
                result.putParcelable("catalog", this.catalog as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
                result.putSerializable("catalog", this.catalog as Serializable?)
            }
            result.putInt("position", this.position)
            result.putBoolean("isViaSearch", this.isViaSearch)
            result.putBoolean("fromHome", this.fromHome)
            // query is written even when it is null.
            result.putString("query", this.query)
            return result
        }
}
