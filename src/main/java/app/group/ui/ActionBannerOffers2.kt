/*
 * Builds the navigation action that carries a query string and a banner list, packing them into a
 * Bundle for the destination reached through R.id.actionBannerOffers. topCategories is packed as
 * well, but no constructor sets it.
 */
package app.group.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.BannerList
import com.jallarel.app.model.source.local.entity.TopCategories
import java.io.Serializable

data class ActionBannerOffers2(
    val query: String?,
    val bannerList: BannerList
) : NavDirections {
    /**
     * Not a constructor parameter, so it stays null and is left out of equals, hashCode, copy and
     * the component functions.
     */
    val topCategories: TopCategories? = null

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The branch is chosen from the declared class, not the value, so the null topCategories
        // is still written: a null Parcelable entry if the class is Parcelable, otherwise a null
        // Serializable one.
        if (Parcelable::class.java.isAssignableFrom(TopCategories::class.java)) {
            result.putParcelable("topCategories", this.topCategories as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TopCategories::class.java)) {
            result.putSerializable("topCategories", this.topCategories as Serializable?)
        } else {
            throw UnsupportedOperationException(TopCategories::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        result.putString("query", this.query)
        // bannerList is non-null, so these casts are non-nullable; if the class implements both
        // interfaces, Parcelable wins because it is tested first.
        if (Parcelable::class.java.isAssignableFrom(BannerList::class.java)) {
            result.putParcelable("bannerList", this.bannerList as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BannerList::class.java)) {
            result.putSerializable("bannerList", this.bannerList as Serializable)
        } else {
            throw UnsupportedOperationException(
                BannerList::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }

        return result
    }

    override fun getActionId(): Int {
        return R.id.actionBannerOffers
    }

    override fun toString(): String {
        return "ActionBannerOffers(topCategories=" + topCategories + ", query=" + query + ", bannerList=" + bannerList + ")"
    }
}
