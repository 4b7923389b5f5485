/*
 * Describes one navigation to the ViewIds.action_groupFragment action, carrying a group, an
 * optional rating and catalog, a list position, search and home flags, and four optional strings.
 * Navigation reads getActionId for the target and getArguments for a Bundle whose keys equal the
 * property names, so the receiving screen must read those same keys. As a data class, two
 * instances with equal fields compare equal.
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

data class ActionGroupFragment(
    val group: Group,
    val rating: GroupRatings?,
    val isRefer: Boolean,
    val catalog : Catalog?,
    val position: Int,
    val isViaSearch: Boolean,
    val fromHome: Boolean,
    val query: String?,
    val eventName: String?,
    val sectionName: String?,
    val searchText: String?
) : NavDirections {
    override fun getActionId(): Int = ViewIds.action_groupFragment

    /**
     * Parcelable is checked before Serializable, so a type that implements both is stored as
     * Parcelable. Each cast runs only after isAssignableFrom has confirmed the type, which is why
     * the cast warning is suppressed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
                result.putParcelable("group", this.group as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
                result.putSerializable("group", this.group as Serializable)
            } else {
                throw UnsupportedOperationException(Group::class.java.name
                        + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Unlike group, a rating type that is neither Parcelable nor Serializable does not
            // cause an error; the key is just left out. A null rating is still written, as a null
            // value under the key.
            if (Parcelable::class.java.isAssignableFrom(GroupRatings::class.java)) {
                result.putParcelable("rating", this.rating as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(GroupRatings::class.java)) {
                result.putSerializable("rating", this.rating as Serializable?)
            }
            result.putBoolean("isRefer", this.isRefer)
            if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
                result.putParcelable("catalog", this.catalog as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
                result.putSerializable("catalog", this.catalog as Serializable?)
            }
            result.putInt("position", this.position)
            result.putBoolean("isViaSearch", this.isViaSearch)
            result.putBoolean("fromHome", this.fromHome)
            // Null strings are still put, so these keys are present with a null value.
            result.putString("query", this.query)
            result.putString("eventName", this.eventName)
            result.putString("sectionName", this.sectionName)
            result.putString("searchText", this.searchText)
            return result
        }
}
