/*
 * Describes the navigation action R.id.action_dismiss_insta_share_sheet and turns its fields into
 * the Bundle that the Navigation component hands to the destination. The group field is required
 * and must be Parcelable or Serializable. Rating and catalog are written only when their class
 * implements one of those interfaces. Each value is stored under a key equal to its property name,
 * and the receiving side must read it back with the same key.
 */
package app.facebook.share

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.R
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupRatings
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

data class ActionDismissInstaShareSheet(
    val group:Group,
    val rating:GroupRatings?,
    val isRefer:Boolean,
    val catalog:Catalog?,
    val position:Int,
    val isViaSearch:Boolean,
    val fromHome:Boolean,
    val query:String?,
    val eventName:String?,
    val sectionName:String?,
    val searchText:String?
) : NavDirections {
    override fun getActionId(): Int {
        return R.id.action_dismiss_insta_share_sheet
    }

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check looks at the declared Group class, not the instance, so a class that supports
        // neither interface fails on every call with UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
            result.putParcelable("group", group as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
            result.putSerializable("group", group as Serializable)
        } else {
            throw UnsupportedOperationException(Group::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Rating is handled differently from group: if its class is neither Parcelable nor
        // Serializable, it is skipped and no rating key is written. A null rating is stored as a
        // null entry.
        if (Parcelable::class.java.isAssignableFrom(GroupRatings::class.java)) {
            result.putParcelable("rating", rating as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GroupRatings::class.java)) {
            result.putSerializable("rating", rating as Serializable?)
        }
        result.putBoolean("isRefer", this.isRefer)
        if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
            result.putParcelable("catalog", catalog as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
            result.putSerializable("catalog", catalog as Serializable?)
        }
        result.putInt("position", this.position)
        result.putBoolean("isViaSearch", this.isViaSearch)
        result.putBoolean("fromHome", this.fromHome)
        // putString accepts null, so a missing query, event name, section name or search text is
        // stored as a null value rather than left out.
        result.putString("query", this.query)
        result.putString("eventName", this.eventName)
        result.putString("sectionName", this.sectionName)
        result.putString("searchText", this.searchText)
        return result
    }
}
