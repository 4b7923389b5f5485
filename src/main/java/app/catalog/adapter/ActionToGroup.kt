/*
 * Packs a group, its optional rating and catalog, a list position, three flags and four optional
 * strings into a Bundle under fixed keys, and pairs them with the navigation action
 * R.id.action_to_Group. The Bundle is rebuilt on every getArguments call. Group is required: it
 * must be Parcelable or Serializable or the call throws. Rating and catalog are optional: they are
 * simply left out when their types are neither.
 */
package app.catalog.adapter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.R
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupRatings
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

data class ActionToGroup(val group: Group, val rating:GroupRatings?, val isRefer:Boolean,
                         val catalog: Catalog?, val position:Int, val isViaSearch:Boolean, val fromHome:Boolean,
                         val query:String?, val eventName:String?, val sectionName:String?,
                         val searchText:String?) : NavDirections{
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check runs on the declared class rather than the runtime value, so the same type
        // always picks the same Bundle method, with Parcelable winning when a class is both.
        if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
            result.putParcelable("group", this.group as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(Group::class.java)) {
                throw UnsupportedOperationException(Group::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            result.putSerializable("group", this.group as Serializable)
        }

        // Unlike group, a rating whose type is neither Parcelable nor Serializable is skipped
        // without error. A null rating is still stored, as a null under the key "rating".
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
        // putString accepts null, so a missing query is stored as a null value under its key
        // rather than leaving the key out.
        result.putString("query", this.query)
        result.putString("eventName", this.eventName)
        result.putString("sectionName", this.sectionName)
        result.putString("searchText", this.searchText)
        return result
    }
    override fun getActionId() = R.id.action_to_Group
}
