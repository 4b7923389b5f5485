/*
 * Describes one navigation to the action_Search destination, carrying nine search arguments for
 * the AndroidX Navigation controller. The controller reads getActionId for the destination and
 * getArguments for a Bundle whose keys are the property names. equals, hashCode and toString all
 * cover the same nine properties, so two instances built from equal values compare equal and hash
 * alike.
 */
package app.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.TopCategories
import java.io.Serializable

class ActionSearch
constructor(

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


   override fun getActionId(): Int = AppResources.ViewIds.action_Search


    override fun getArguments(): Bundle {
            val result = Bundle()
            // The branch depends only on the class of TopCategories, not on the value, so every
            // call takes the same branch. A null topCategories is stored as a null entry under
            // either key type. If the class were neither Parcelable nor Serializable, each call
            // would throw before any other argument is written.
            if (Parcelable::class.java.isAssignableFrom(TopCategories::class.java)) {
                result.putParcelable("topCategories", this.topCategories as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(TopCategories::class.java)) {
                result.putSerializable("topCategories", this.topCategories as Serializable?)
            } else {
                throw UnsupportedOperationException(TopCategories::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Nullable strings are put as given, so a reader gets null back for a key whose value
            // was null.
            result.putString("query", this.query)
            result.putBoolean("isImageSearch", this.isImageSearch)
            result.putInt("minPrice", this.minPrice)
            result.putInt("maxPrice", this.maxPrice)
            result.putString("eventName", this.eventName)
            result.putString("sectionName", this.sectionName)
            result.putString("searchText", this.searchText)
            result.putString("sectionId", this.sectionId)
            return result
        }

    override fun hashCode(): Int {
        // Combines the fields with a multiplier of 31 in Int arithmetic, which wraps on overflow.
        // Null and false count as 0 and true as 1. Example: with only minPrice = 5 set, the result
        // is 5 after minPrice, then 155, 4805, 148955, 4617605 and 143145755 after the last five
        // properties.
        var result = if (topCategories != null) topCategories.hashCode() else 0
        result = 31 * result + (query?.hashCode() ?: 0)
        result = 31 * result + (if (isImageSearch) 1 else 0)
        result = 31 * result + minPrice
        result = 31 * result + maxPrice
        result = 31 * result + (eventName?.hashCode() ?: 0)
        result = 31 * result + (sectionName?.hashCode() ?: 0)
        result = 31 * result + (searchText?.hashCode() ?: 0)
        result = 31 * result + (sectionId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("ActionSearch(")
        sb.append("topCategories=").append(topCategories).append(", ")
        sb.append("query=").append(query).append(", ")
        sb.append("isImageSearch=").append(isImageSearch).append(", ")
        sb.append("minPrice=").append(minPrice).append(", ")
        sb.append("maxPrice=").append(maxPrice).append(", ")
        sb.append("eventName=").append(eventName).append(", ")
        sb.append("sectionName=").append(sectionName).append(", ")
        sb.append("searchText=").append(searchText).append(", ")

        sb.append("sectionId=").append(sectionId)
        sb.append(")")
        return sb.toString()
    }

    override fun equals(other: Any?): Boolean =
        this === other
                || (other is ActionSearch
                && topCategories == other.topCategories
                && this.query == other.query
                && isImageSearch == other.isImageSearch
                && this.minPrice == other.minPrice
                && this.maxPrice == other.maxPrice
                && this.eventName == other.eventName
                && this.sectionName == other.sectionName
                && this.searchText == other.searchText
                && this.sectionId == other.sectionId)

}
