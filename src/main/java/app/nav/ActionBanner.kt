/*
 * Describes the navigation action to the banner destination and the arguments it carries. The
 * public constructor leaves topCategories null, so only query and bannerList come from callers.
 * getArguments packs each field into a new Bundle. For each model class it checks at runtime
 * whether the class implements Parcelable or Serializable, and it throws
 * UnsupportedOperationException if the class implements neither.
 */
package app.nav

import android.os.Bundle
import android.os.Parcelable

import com.jallarel.app.model.source.local.entity.BannerList
import com.jallarel.app.model.source.local.entity.TopCategories

import java.io.Serializable
import app.res.ViewIds
import androidx.navigation.NavDirections

data class ActionBanner private constructor(
    val topCategories: TopCategories?,
    val query: String?,
    val bannerList: BannerList,
) : NavDirections {
    /**
     * This is the only public way to build this action, and it fixes topCategories to null.
     */
    constructor(query: String?, bannerList: BannerList) : this(null, query, bannerList)

    override fun getActionId() = ViewIds.action_Banner
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
            val result = Bundle()
            // The Parcelable check comes first, so a class that implements both interfaces is
            // stored as Parcelable. A null topCategories is still written under its key.
            if (Parcelable::class.java.isAssignableFrom(TopCategories::class.java)) {
                result.putParcelable("topCategories", this.topCategories as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(TopCategories::class.java)) {
                result.putSerializable("topCategories", this.topCategories as Serializable?)
            } else {
                throw UnsupportedOperationException(TopCategories::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("query", this.query)
            if (Parcelable::class.java.isAssignableFrom(BannerList::class.java)) {
                result.putParcelable("bannerList", this.bannerList as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BannerList::class.java)) {
                result.putSerializable("bannerList", this.bannerList as Serializable)
            } else {
                throw UnsupportedOperationException(BannerList::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
