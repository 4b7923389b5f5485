/*
 * Describes one navigation action to a single destination together with the arguments it carries:
 * a group, optional ratings and catalog, a referral flag, a list position and several source and
 * search details. Callers read getActionId for the destination and getArguments for a Bundle that
 * is built fresh on each call from the constructor values. equals and hashCode cover the same
 * eleven fields, so two instances with equal values compare equal and hash alike.
 */
package app.ui.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupRatings
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

class ActionLoginGroupFragment(val group: Group,val rating: GroupRatings?,
                               val isRefer: Boolean,val catalog: Catalog?, val position: Int,val isViaSearch:Boolean,val fromHome:Boolean,val query:String?,val eventName:String?,val sectionName:String?,val searchText: String?
): NavDirections {
    override fun getActionId(): Int = R.id.action_login_groupFragment

    override fun getArguments(): Bundle {
            val _outBundle = Bundle()
            // The type check runs on the declared class rather than the instance, so the same
            // branch is taken on every call. group is tried as Parcelable first, then as
            // Serializable, and if it is neither, building the arguments fails with
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {

                _outBundle.putParcelable("group", group as Parcelable) }
            else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
                _outBundle.putSerializable("group", group as Serializable)
            } else {
                throw UnsupportedOperationException(Group::class.java.name +
                        " must implement Parcelable or Serializable or must" +
                        " be an Enum.")
            }

            // Unlike group, rating and catalog have no failing branch: if their class implements
            // neither interface, no entry is written for that key. A null value is still stored
            // under the key through the nullable cast.
            if (Parcelable::class.java.isAssignableFrom(GroupRatings::class.java)) {
                _outBundle.putParcelable("rating", rating as Parcelable?) }
            else if (Serializable::class.java.isAssignableFrom(GroupRatings::class.java)) {
                _outBundle.putSerializable("rating", rating as Serializable?)
            }
            _outBundle.putBoolean("isRefer", isRefer)

            if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {

                _outBundle.putParcelable("catalog", catalog as Parcelable?) }
            else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
                _outBundle.putSerializable("catalog", catalog as Serializable?)
            }
            // The primitives and strings are stored under keys equal to their property names, and
            // null strings are stored as null entries.
            _outBundle.putInt("position", position)
            _outBundle.putBoolean("isViaSearch", isViaSearch)
            _outBundle.putBoolean("fromHome", fromHome)
            _outBundle.putString("query",query)
            _outBundle.putString("eventName",eventName)
            _outBundle.putString("sectionName",sectionName)
            _outBundle.putString("searchText",searchText)
            return _outBundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionLoginGroupFragment) return false
        // Fields are compared in declaration order and the first mismatch returns false. Nullable
        // fields use Kotlin equality, so two nulls match.
        if (group != other.group) { return false } else if (rating != other.rating) { return false }else if (isRefer != other.isRefer) { return false }else if (catalog != other.catalog) { return false }
        else if (position != other.position) { return false }else if (isViaSearch != other.isViaSearch) { return false }else if (fromHome != other.fromHome) { return false }
        else if (query != other.query) { return false } else if (eventName != other.eventName) { return false }else if (sectionName != other.sectionName) { return false }
        else if (searchText != other.searchText) { return false }
        return true
    }

    override fun hashCode(): Int {
        // Combines the same fields that equals uses with a multiplier of 31; nullable fields hash
        // to 0 when null, and booleans count as 1 or 0. For example, with a group hash of 5 and a
        // null rating, the second step gives 31 * 5 + 0 = 155.
        var result = group.hashCode()
        result = 31 * result + rating.hashCode()
        result = 31 * result + (if (isRefer) 1 else 0)
        result = 31 * result + catalog.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + (if (isViaSearch) 1 else 0)
        result = 31 * result + (if (fromHome) 1 else 0)
        result = 31 * result + query.hashCode()
        result = 31 * result + eventName.hashCode()
        result = 31 * result + sectionName.hashCode()
        result = 31 * result + searchText.hashCode()
        return result
    }

    override fun toString(): String {
        return ("ActionLoginGroupFragment(group=" + group + ", rating=" + rating +
                ", isRefer=" + isRefer + ", catalog=" + catalog + ", position=" + position +
                ", isViaSearch=" + isViaSearch + ", fromHome=" + fromHome + ", query=" + query +
                ", eventName=" + eventName + ", sectionName=" + sectionName +
                ", searchText=" + searchText + ")")
    }

}
