/*
 * Describes a navigation along ViewIds.visitGroup that carries a required Group, plus an optional
 * rating, an optional catalog, and several flags and strings about where the visit came from.
 * getArguments writes each field under a key with the same name as the field. For the three object
 * types, it picks putParcelable or putSerializable by their declared class. equals and hashCode
 * cover all eleven fields, in the order they are declared.
 */
package app.navargs

import android.os.Bundle
import android.os.Parcelable
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupRatings
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable
import androidx.navigation.NavDirections

class VisitGroupDirections(
    val group: Group,
    val rating: GroupRatings?,
    val isRefer: Boolean,
    val catalog: Catalog?,
    val position: Int,
    val isViaSearch: Boolean,
    val fromHome: Boolean,
    val query: String?,
    val eventName: String?,
    val sectionName: String?,
    val searchText: String?
) : NavDirections {
    override fun getActionId(): Int = ViewIds.visitGroup
    override fun getArguments(): Bundle {
            val args = Bundle()
            // Only Group must be Parcelable or Serializable. If it is neither, getArguments throws
            // UnsupportedOperationException before any other argument is written.
            if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
                args.putParcelable("group", this.group)
            } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
                args.putSerializable("group", this.group as Serializable)
            } else {
                throw UnsupportedOperationException(Group::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // For rating and catalog, a class that implements neither interface is skipped without
            // an error, so that key is missing from the Bundle. When the class check passes, a
            // null value is still stored under its key.
            if (Parcelable::class.java.isAssignableFrom(GroupRatings::class.java)) {
                args.putParcelable("rating", this.rating as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(GroupRatings::class.java)) {
                args.putSerializable("rating", this.rating as Serializable?)
            }
            args.putBoolean("isRefer", this.isRefer)
            if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
                args.putParcelable("catalog", this.catalog as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
                args.putSerializable("catalog", this.catalog as Serializable?)
            }
            // position is stored as given, with no range check, so negative values pass through
            // unchanged.
            args.putInt("position", this.position)
            args.putBoolean("isViaSearch", this.isViaSearch)
            args.putBoolean("fromHome", this.fromHome)
            // Null strings are still written, so all four of these keys are always present,
            // possibly holding null.
            args.putString("query", this.query)
            args.putString("eventName", this.eventName)
            args.putString("sectionName", this.sectionName)
            args.putString("searchText", this.searchText)
            return args
        }

    override fun toString(): String {
        return "VisitGroup(group=$group, rating=$rating, isRefer=$isRefer, catalog=$catalog, position=$position, isViaSearch=$isViaSearch, fromHome=$fromHome, query=$query, eventName=$eventName, sectionName=$sectionName, searchText=$searchText)"
    }

    override fun hashCode(): Int {
        var result = group.hashCode()
        result = 31 * result + (rating?.hashCode() ?: 0)
        // A true Boolean adds 1 and a false one adds 0, and each null optional adds 0. For
        // example, two directions that differ only in isRefer have hashes that differ by 31 to the
        // eighth power, wrapped on Int overflow.
        result = 31 * result + (if (isRefer) 1 else 0)
        result = 31 * result + (catalog?.hashCode() ?: 0)
        result = 31 * result + position
        result = 31 * result + (if (isViaSearch) 1 else 0)
        result = 31 * result + (if (fromHome) 1 else 0)
        result = 31 * result + (query?.hashCode() ?: 0)
        result = 31 * result + (eventName?.hashCode() ?: 0)
        result = 31 * result + (sectionName?.hashCode() ?: 0)
        result = 31 * result + (searchText?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VisitGroupDirections) return false

        if (group != other.group) return false
        if (rating != other.rating) return false
        if (isRefer != other.isRefer) return false
        if (catalog != other.catalog) return false
        if (position != other.position) return false
        if (isViaSearch != other.isViaSearch) return false
        if (fromHome != other.fromHome) return false
        if (query != other.query) return false
        if (eventName != other.eventName) return false
        if (sectionName != other.sectionName) return false
        if (searchText != other.searchText) return false

        return true
    }
}
