/*
 * A navigation action that leads from the home screen to the common search screen under a fixed
 * action id. It carries nine values, and getArguments packs them into a Bundle under keys equal to
 * the property names. toString lists the same values.
 */
package app.group.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.R
import com.jallarel.app.model.source.local.entity.TopCategories
import java.io.Serializable

data class HomeFragmentToCommonSearchAction(
    val topCategories: TopCategories?,
    val query: String?,
    val isImageSearch: Boolean,
    val minPrice: Int,
    val maxPrice: Int,
    val eventName: String?,
    val sectionName: String?,
    val searchText: String?,
    val sectionId: String?
) : NavDirections {
    override fun getActionId(): Int = R.id.action_homeFragment_to_CommonSearch

    override fun getArguments(): Bundle {
            val result = Bundle()
            // The check runs on the class, not the value, and Parcelable is tried first. A type
            // that implements both is stored as a Parcelable, and one that implements neither
            // makes every call throw, even when topCategories is null.
            if (Parcelable::class.java.isAssignableFrom(TopCategories::class.java)) {
                // A null topCategories is stored as a null entry under its key.
                result.putParcelable("topCategories", this.topCategories as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(TopCategories::class.java)) {
                result.putSerializable("topCategories", this.topCategories as Serializable?)
            } else {
                throw UnsupportedOperationException(TopCategories::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("query", this.query)
            result.putBoolean("isImageSearch", this.isImageSearch)
            // minPrice and maxPrice go into the Bundle unchecked, so a minimum above the maximum
            // passes through unchanged.
            result.putInt("minPrice", this.minPrice)
            result.putInt("maxPrice", this.maxPrice)
            result.putString("eventName", this.eventName)
            result.putString("sectionName", this.sectionName)
            result.putString("searchText", this.searchText)
            result.putString("sectionId", this.sectionId)
            return result
        }

    /**
     * This replaces the string a data class would generate and labels it
     * "ActionHomeFragmentToCommonSearch" rather than with the class name.
     */
    override fun toString(): String = StringBuilder()
        .append("ActionHomeFragmentToCommonSearch(")
        .append("topCategories=")
        .append(topCategories)
        .append(", query=")
        .append(query)
        .append(", isImageSearch=")
        .append(isImageSearch)
        .append(", minPrice=")
        .append(minPrice)
        .append(", maxPrice=")
        .append(maxPrice)
        .append(", eventName=")
        .append(eventName)
        .append(", sectionName=")
        .append(sectionName)
        .append(", searchText=")
        .append(searchText)
        .append(", sectionId=")
        .append(sectionId)
        .append(")")
        .toString()

}
