/*
 * Describes the action_saleRunFragment_to_groupFragment navigation with the same eleven-value
 * shape as the other actions that lead to the group destination. getArguments turns the fields
 * into a Bundle whose keys match the property names, choosing Parcelable or Serializable storage
 * for each object type at runtime. Only a Group class with neither interface makes it throw. The
 * rating and catalog keys are dropped, without error, when their classes support neither
 * interface.
 */
package app.catalog.fragments

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupRatings
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

class ActionSaleRunFragmentToGroupFragment(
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
    /**
     * This id, not the Bundle, selects which navigation runs. It is fixed when the instance is
     * created.
     */
    private val actionId: Int = AppResources.ViewIds.action_saleRunFragment_to_groupFragment

    override fun getActionId(): Int {
        return actionId
    }

    /**
     * The warning suppression covers casts that run only after a successful isAssignableFrom
     * check. A new Bundle is returned each time.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
            val result = Bundle()
            // Because the class test runs before the cast, an unsupported Group class fails with
            // UnsupportedOperationException rather than ClassCastException.
            if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
                result.putParcelable("group", this.group as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
                result.putSerializable("group", this.group as Serializable)
            } else {
                throw UnsupportedOperationException(Group::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // rating is optional here, so a null value passes the nullable cast and is put under
            // "rating" as null.
            if (Parcelable::class.java.isAssignableFrom(GroupRatings::class.java)) {
                result.putParcelable("rating", this.rating as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(GroupRatings::class.java)) {
                result.putSerializable("rating", this.rating as Serializable?)
            }
            result.putBoolean("isRefer", this.isRefer)
            // catalog is nullable as well and is handled like rating. It is omitted only when
            // Catalog has neither interface.
            if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
                result.putParcelable("catalog", this.catalog as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
                result.putSerializable("catalog", this.catalog as Serializable?)
            }
            // Stored even when it is 0, so the key is always present in the Bundle.
            result.putInt("position", this.position)
            result.putBoolean("isViaSearch", this.isViaSearch)
            result.putBoolean("fromHome", this.fromHome)
            // Each of these keys is written even for a null String, and it then holds null.
            result.putString("query", this.query)
            result.putString("eventName", this.eventName)
            result.putString("sectionName", this.sectionName)
            result.putString("searchText", this.searchText)
            return result
        }

    /**
     * Starts from the group hash and, for each later field, multiplies by 31 and adds that field's
     * hash, with null or false as 0. For example, with a group hash of 3 and all other fields
     * null, false or 0, every step only multiplies by 31. The field set matches equals.
     */
    override fun hashCode(): Int {
        var result = this.group.hashCode()
        result = 31 * result + (this.rating?.hashCode() ?: 0)
        result = 31 * result + (if (this.isRefer) 1 else 0)
        result = 31 * result + (this.catalog?.hashCode() ?: 0)
        result = 31 * result + this.position
        result = 31 * result + (if (this.isViaSearch) 1 else 0)
        result = 31 * result + (if (this.fromHome) 1 else 0)
        result = 31 * result + (this.query?.hashCode() ?: 0)
        result = 31 * result + (this.eventName?.hashCode() ?: 0)
        result = 31 * result + (this.sectionName?.hashCode() ?: 0)
        result = 31 * result + (this.searchText?.hashCode() ?: 0)
        return result
    }

    /**
     * Returns false at the first mismatch, checking fields in declaration order. A null compared
     * with null is equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionSaleRunFragmentToGroupFragment) return false
        if (this.group != other.group) return false
        if (this.rating != other.rating) return false
        if (this.isRefer != other.isRefer) return false
        if (this.catalog != other.catalog) return false
        if (this.position != other.position) return false
        if (this.isViaSearch != other.isViaSearch) return false
        if (this.fromHome != other.fromHome) return false
        if (this.query != other.query) return false
        if (this.eventName != other.eventName) return false
        if (this.sectionName != other.sectionName) return false
        if (this.searchText != other.searchText) return false
        return true
    }

    /**
     * Renders every property as name=value in declaration order.
     */
    override fun toString(): String {
        return "ActionSaleRunFragmentToGroupFragment(group=${this.group}, rating=${this.rating}, isRefer=${this.isRefer}, catalog=${this.catalog}, position=${this.position}, isViaSearch=${this.isViaSearch}, fromHome=${this.fromHome}, query=${this.query}, eventName=${this.eventName}, sectionName=${this.sectionName}, searchText=${this.searchText})"
    }
}
