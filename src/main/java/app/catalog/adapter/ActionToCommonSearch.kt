/*
 * Describes a navigation action to the common search screen, carrying its search settings as
 * constructor properties. Navigation reads the destination from getActionId and the arguments from
 * getArguments, which packs each property into a Bundle under a key equal to its property name.
 */
package app.catalog.adapter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.TopCategories
import java.io.Serializable

data class ActionToCommonSearch(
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

    /**
     * The destination id is fixed; every instance navigates to the same action regardless of its
     * arguments.
     */
    override fun getActionId(): Int = ViewIds.action_to_CommonSearch

    override fun getArguments(): Bundle {
            val result = Bundle()

            // The check tests the TopCategories class, not the value, so a null topCategories is
            // still stored under its key; if the class is neither Parcelable nor Serializable,
            // building the arguments throws.
            if (Parcelable::class.java.isAssignableFrom(TopCategories::class.java)) {
                result.putParcelable("topCategories", topCategories)
            } else if (Serializable::class.java.isAssignableFrom(TopCategories::class.java)) {
                result.putSerializable("topCategories", topCategories as Serializable?)
            } else {
                throw UnsupportedOperationException(
                    TopCategories::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            result.putString("query", query)
            result.putBoolean("isImageSearch", isImageSearch)
            result.putInt("minPrice", minPrice)
            result.putInt("maxPrice", maxPrice)
            result.putString("eventName", eventName)
            result.putString("sectionName", sectionName)
            result.putString("searchText", searchText)
            result.putString("sectionId", sectionId)

            return result
        }

}
