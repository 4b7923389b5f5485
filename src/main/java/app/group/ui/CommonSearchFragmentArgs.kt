/*
 * Holds the arguments the common search screen receives. fromBundle rebuilds them from a
 * navigation Bundle. topCategories and query must be present as keys, though their values may be
 * null. Every other key is optional and falls back to false, 0 or the empty string. The KDoc
 * getters expose sectionId, topCategories and query under other names.
 */
package app.group.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jallarel.app.model.source.local.entity.TopCategories
import java.io.Serializable

data class CommonSearchFragmentArgs(
    val topCategories: TopCategories?,
    val query: String?,
    val isImageSearch: Boolean,
    val minPrice: Int,
    val maxPrice: Int,
    val eventName: String?,
    val sectionName: String?,
    val searchText: String?,
    val sectionId: String?,
) : NavArgs {
    /** The search section that the results are limited to, sent as the request's sectionId. */
    val searchTag: String? get() = sectionId
    /** The category the screen was opened with; null when opened without one. */
    val groups: TopCategories? get() = topCategories
    /** The query the screen was opened with; null when opened without one. */
    val catalogs: String? get() = query

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommonSearchFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal the app's own Parcelable or
            // Serializable classes when the values are read.
            bundle.classLoader = CommonSearchFragmentArgs::class.java.classLoader
            val __topCategories : TopCategories?
            if (bundle.containsKey("topCategories")) {
                if (Parcelable::class.java.isAssignableFrom(TopCategories::class.java) ||
                        Serializable::class.java.isAssignableFrom(TopCategories::class.java)) {
                    // bundle.get returns an untyped value, so a value of another type would fail
                    // in this cast.
                    __topCategories = bundle.get("topCategories") as TopCategories?
                } else {
                    throw UnsupportedOperationException(TopCategories::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"topCategories\" is missing and does not have an android:defaultValue")
            }
            val __query : String?
            if (bundle.containsKey("query")) {
                __query = bundle.getString("query")
            } else {
                throw IllegalArgumentException("Required argument \"query\" is missing and does not have an android:defaultValue")
            }
            val __isImageSearch : Boolean
            // A missing flag means a text search (false). minPrice and maxPrice below likewise
            // default to 0.
            if (bundle.containsKey("isImageSearch")) {
                __isImageSearch = bundle.getBoolean("isImageSearch")
            } else {
                __isImageSearch = false
            }
            val __minPrice : Int
            if (bundle.containsKey("minPrice")) {
                __minPrice = bundle.getInt("minPrice")
            } else {
                __minPrice = 0
            }
            val __maxPrice : Int
            if (bundle.containsKey("maxPrice")) {
                __maxPrice = bundle.getInt("maxPrice")
            } else {
                __maxPrice = 0
            }
            val __eventName : String?
            if (bundle.containsKey("eventName")) {
                __eventName = bundle.getString("eventName")
            } else {
                __eventName = ""
            }
            val __sectionName : String?
            if (bundle.containsKey("sectionName")) {
                __sectionName = bundle.getString("sectionName")
            } else {
                __sectionName = ""
            }
            val __searchText : String?
            if (bundle.containsKey("searchText")) {
                __searchText = bundle.getString("searchText")
            } else {
                __searchText = ""
            }
            val __sectionId : String?
            if (bundle.containsKey("sectionId")) {
                __sectionId = bundle.getString("sectionId")
            } else {
                __sectionId = ""
            }
            // Passes the values in the primary constructor's order. For example, a Bundle holding
            // only topCategories and query yields false, 0, 0 and four empty strings for the rest.
            return CommonSearchFragmentArgs(__topCategories, __query, __isImageSearch,
                    __minPrice, __maxPrice, __eventName, __sectionName, __searchText, __sectionId)
        }
    }
}
