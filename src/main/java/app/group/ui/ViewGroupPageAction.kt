/*
 * Describes navigation to a group page and packs its eleven values into a Bundle under keys named
 * after each field. Group, rating and catalog may be null and are stored as Parcelable or
 * Serializable, depending on what their classes implement; the flags, position and strings are
 * stored directly. equals, hashCode and toString cover all eleven fields, so two actions match
 * only when every value matches.
 */
package app.group.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupRatings
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

class ViewGroupPageAction(
    val group: Group?,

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
    override fun getActionId(): Int = AppResources.ViewIds.action_view_group_page

    override fun getArguments(): Bundle {
            val bundle = Bundle()
            // Parcelable wins over Serializable when Group implements both; if it implements
            // neither, the "group" key is left out of the bundle instead of throwing.
            if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
                // A null group is still written under its key, as a null value.
                bundle.putParcelable("group", group as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
                bundle.putSerializable("group", group as Serializable?)
            }
            // Rating and catalog follow the same rule, so a class that is neither type leaves its
            // key absent.
            if (Parcelable::class.java.isAssignableFrom(GroupRatings::class.java)) {
                bundle.putParcelable("rating", rating as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(GroupRatings::class.java)) {
                bundle.putSerializable("rating", rating as Serializable?)
            }
            // The booleans and position are always written, so every key among them is present in
            // the bundle.
            bundle.putBoolean("isRefer", isRefer)
            if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
                bundle.putParcelable("catalog", catalog as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
                bundle.putSerializable("catalog", catalog as Serializable?)
            }
            bundle.putInt("position", position)
            bundle.putBoolean("isViaSearch", isViaSearch)
            bundle.putBoolean("fromHome", fromHome)
            // Null strings are stored as null values under their keys.
            bundle.putString("query", query)
            bundle.putString("eventName", eventName)
            bundle.putString("sectionName", sectionName)
            bundle.putString("searchText", searchText)
            return bundle
        }

    /**
     * Nullable fields compare with ==, so two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewGroupPageAction) return false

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

    override fun hashCode(): Int {
        // Each null field adds 0. For example, all objects null, all flags false and position 2
        // give 2 at the position step, and the six later steps each multiply by 31, for 2 * 31^6 =
        // 1775007362; larger sums wrap silently in Int.
        var result = group?.hashCode() ?: 0
        result = 31 * result + (rating?.hashCode() ?: 0)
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

    /**
     * The printed name is ActionViewGroupPage rather than the class name.
     */
    override fun toString(): String =
        "ActionViewGroupPage(group=$group, rating=$rating, isRefer=$isRefer, catalog=$catalog, position=$position, isViaSearch=$isViaSearch, fromHome=$fromHome, query=$query, eventName=$eventName, sectionName=$sectionName, searchText=$searchText)"
}
