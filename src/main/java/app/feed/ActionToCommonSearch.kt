/*
 * Describes one navigation action to a search screen and packs its nine values into the argument
 * Bundle for that screen. The navigation controller reads getActionId to pick the route and
 * getArguments to get the values.
 */
package app.feed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.TopCategories
import java.io.Serializable

data class ActionToCommonSearch(
    val topCategories: TopCategories?,
    val query: String?,
    val isImageSearch: Boolean,
    val minPrice:Int,
    val maxPrice:Int,
    val eventName:String?,
    val sectionName:String?,
    val searchText:String?,
    val sectionId:String?
) : NavDirections {
    private val actionId: Int = AppResources.ViewIds.action_to_CommonSearch

    override fun getActionId() = actionId

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check tests the class, not the value, so a null topCategories is still stored under
        // its key.
        if (Parcelable::class.java.isAssignableFrom(TopCategories::class.java)) {
            result.putParcelable("topCategories", this.topCategories as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TopCategories::class.java)) {
            result.putSerializable("topCategories", this.topCategories as Serializable?)
        } else {
            throw UnsupportedOperationException(TopCategories::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Key strings must match what the receiving screen reads, and a null String still leaves
        // its key present.
        result.putString("query", this.query)
        result.putBoolean("isImageSearch", this.isImageSearch)
        result.putInt("minPrice",minPrice)
        result.putInt("maxPrice",maxPrice)
        result.putString("eventName",eventName)
        result.putString("sectionName",sectionName)
        result.putString("searchText",searchText)
        result.putString("sectionId",sectionId)
        return result
    }
}
