/*
 * Describes one navigation action to AppResources.ViewIds.actionBannerOffers and packs its values
 * into the Bundle that the navigation library hands to the destination. Only bannerList comes from
 * the caller; topCategories and query are fixed properties that are written into the same Bundle.
 */
package app.group.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.BannerList
import com.jallarel.app.model.source.local.entity.TopCategories
import java.io.Serializable

class ActionBannerOffers(val bannerList: BannerList) : NavDirections {
    override fun getActionId(): Int = AppResources.ViewIds.actionBannerOffers
     /**
      * Always null, so getArguments stores a null value under "topCategories", whichever branch it
      * takes.
      */
     val topCategories: TopCategories? = null
     /**
      * Always the empty string; it is stored as-is under "query".
      */
     val query: String? = ""

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The branch depends only on the declared class TopCategories, not on the value. If that
        // class is neither Parcelable nor Serializable, the call throws and no Bundle is returned.
        if (Parcelable::class.java.isAssignableFrom(TopCategories::class.java)) {
            result.putParcelable("topCategories", this.topCategories as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TopCategories::class.java)) {
            result.putSerializable("topCategories", this.topCategories as Serializable?)
        } else {
            throw UnsupportedOperationException(TopCategories::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("query", this.query)
        if (Parcelable::class.java.isAssignableFrom(BannerList::class.java)) {
            result.putParcelable("bannerList", this.bannerList as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BannerList::class.java)) {
            result.putSerializable("bannerList", this.bannerList as Serializable)
        } else {
            throw UnsupportedOperationException(BannerList::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun toString(): String =
            "ActionBannerOffers(topCategories=$topCategories, query=$query, bannerList=$bannerList)"

    /**
     * Folds the fields by multiplying by 31 at each step, with null counting as 0. Here
     * topCategories is null and query is "" (whose hash is 0), so the first two steps leave 0 and
     * the result equals bannerList.hashCode().
     */
    override fun hashCode(): Int {
        var __result = 0
        __result = 31 * __result + (topCategories?.hashCode() ?: 0)
        __result = 31 * __result + (query?.hashCode() ?: 0)
        __result = 31 * __result + bannerList.hashCode()
        return __result
    }

    /**
     * Requires the exact same runtime class. Because the other two fields are constant, two
     * instances are equal exactly when their banner lists are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val __other = other as ActionBannerOffers
        if (topCategories != __other.topCategories) return false
        if (query != __other.query) return false
        if (bannerList != __other.bannerList) return false
        return true
    }
}
