/*
 * Describes one navigation step from the social screen to a group screen as a NavDirections value:
 * it returns a fixed action ID and packs its eleven constructor values into a Bundle under fixed
 * string keys. getArguments builds a new Bundle on each call from the current fields. equals and
 * hashCode use the same eleven fields, so two actions with equal arguments compare equal and hash
 * alike. toString lists the same fields for logging.
 */
package app.feed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupRatings
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

/**
 * Navigation action from *SocialFragment* to *GroupFragment*.
 *
 * It encapsulates the destination ID and all arguments that should be passed when navigating
 * from the social screen to a group.
 */
class SocialToGroupAction(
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
     * Destination ID of action from SocialFragment to GroupFragment.
     */
    override fun getActionId(): Int = ViewIds.action_socialFragment_to_groupFragment

    /**
     * Returns the arguments required by the action. Parcelable and Serializable objects are
     * included based on their capabilities.
     */
    override fun getArguments(): Bundle {
            // Each call returns a fresh Bundle, so callers cannot change the arguments of a later
            // call through it.
            val result = Bundle()
            run {
                // The check uses the declared class, not the runtime object, so the same branch
                // runs on every call; Parcelable is tried first, so a type implementing both
                // interfaces is stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
                    result.putParcelable("group", this.group as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
                    result.putSerializable("group", this.group as Serializable)
                } else {
                    // Group is the only required object argument, so a type that can be neither
                    // parcelled nor serialized fails at the first argument build instead of being
                    // skipped.
                    throw UnsupportedOperationException(Group::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            run {
                // A null rating is still written under its key as null; if GroupRatings were
                // neither Parcelable nor Serializable, no "rating" key would be written at all.
                if (Parcelable::class.java.isAssignableFrom(GroupRatings::class.java)) {
                    result.putParcelable("rating", this.rating as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(GroupRatings::class.java)) {
                    result.putSerializable("rating", this.rating as Serializable?)
                }
            }
            // Primitive and String values go in directly under keys that match the field names;
            // the receiving screen must read them back with the same keys.
            result.putBoolean("isRefer", this.isRefer)
            run {
                if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
                    result.putParcelable("catalog", this.catalog as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
                    result.putSerializable("catalog", this.catalog as Serializable?)
                }
            }
            result.putInt("position", this.position)
            result.putBoolean("isViaSearch", this.isViaSearch)
            result.putBoolean("fromHome", this.fromHome)
            // The four strings are nullable, and a null is stored as a null value under its key
            // rather than left out.
            result.putString("query", this.query)
            result.putString("eventName", this.eventName)
            result.putString("sectionName", this.sectionName)
            result.putString("searchText", this.searchText)
            return result
        }

    /**
     * Compute hashCode based on the included arguments.
     */
    override fun hashCode(): Int {
        // Uses the usual 31-multiplier chain over all fields, in the same order as equals; for
        // example, a group hash of 2 and a null rating give 31 * 2 + 0 = 62 after the second step.
        var result = group.hashCode()
        // Kotlin's hashCode on a nullable value returns 0 for null, so a missing rating, catalog
        // or string never throws here.
        result = 31 * result + rating.hashCode()
        result = 31 * result + (if (isRefer) 1 else 0)
        result = 31 * result + catalog.hashCode()
        result = 31 * result + position
        result = 31 * result + (if (isViaSearch) 1 else 0)
        result = 31 * result + (if (fromHome) 1 else 0)
        result = 31 * result + query.hashCode()
        result = 31 * result + eventName.hashCode()
        result = 31 * result + sectionName.hashCode()
        result = 31 * result + searchText.hashCode()
        return result
    }

    /**
     * Compares this action with another object for equality.
     */
    override fun equals(other: Any?): Boolean {
        // Kotlin's != calls equals with null handling, so two null ratings, catalogs or strings
        // count as equal, matching the 0 they contribute to hashCode.
        if (this === other) return true
        if (other !is SocialToGroupAction) return false
        if (this.group != other.group) return false
        if (this.rating != other.rating)
            return false
        if (this.isRefer != other.isRefer)
            return false
        if (this.catalog != other.catalog)
            return false
        if (this.position != other.position)
            return false
        if (this.isViaSearch != other.isViaSearch)
            return false
        if (this.fromHome != other.fromHome)
            return false
        if (this.query != other.query)
            return false
        if (this.eventName != other.eventName)
            return false
        if (this.sectionName != other.sectionName)
            return false
        if (this.searchText != other.searchText)
            return false
        return true
    }

    /**
     * Provides a human‑readable string representation including all arguments and their values.
     */
    override fun toString(): String {
        return "ActionSocialFragmentToGroupFragment(" +
                "group=" + group + ", rating=" + rating + ", isRefer=" + isRefer + ", catalog=" + catalog + ", position=" + position + ", isViaSearch=" + isViaSearch + ", fromHome=" + fromHome + ", query=" + query + ", eventName=" + eventName + ", sectionName=" + sectionName + ", searchText=" + searchText +
                ")"
    }
}
