/*
 * Rebuilds the arguments of a banner offers screen from a Bundle. fromBundle checks that each of
 * the three keys is present and that each entity type is supported. Only then does it cast the
 * stored values into a new instance.
 */
package app.feed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jallarel.app.model.source.local.entity.BannerList
import com.jallarel.app.model.source.local.entity.TopCategories
import java.io.Serializable

data class BannerOffersFragmentArgs(
    val topCategories: TopCategories?,
    val query: String?,
    val bannerList: BannerList
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BannerOffersFragmentArgs {
            // The class loader is set before any read, so Parcelable entries are unmarshalled with
            // this app's classes rather than the framework's.
            bundle.classLoader = BannerOffersFragmentArgs::class.java.classLoader
            val __topCategories: TopCategories?
            if (!bundle.containsKey("topCategories")) {
                throw IllegalArgumentException("Required argument \"topCategories\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(TopCategories::class.java) && !Serializable::class.java.isAssignableFrom(
                    TopCategories::class.java
                )
            ) {
                throw UnsupportedOperationException(TopCategories::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // The cast throws ClassCastException if the key holds a different type.
                __topCategories = bundle.get("topCategories") as TopCategories?
                val __query: String?
                if (!bundle.containsKey("query")) {
                    throw IllegalArgumentException("Required argument \"query\" is missing and does not have an android:defaultValue")
                } else {
                    // The checks run in order topCategories, query, bannerList, and the first
                    // missing key stops the build.
                    __query = bundle.getString("query")
                    val __bannerList: BannerList?
                    if (!bundle.containsKey("bannerList")) {
                        throw IllegalArgumentException("Required argument \"bannerList\" is missing and does not have an android:defaultValue")
                    } else if (!Parcelable::class.java.isAssignableFrom(BannerList::class.java) && !Serializable::class.java.isAssignableFrom(
                            BannerList::class.java
                        )
                    ) {
                        throw UnsupportedOperationException(BannerList::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    } else {
                        __bannerList = bundle.get("bannerList") as BannerList?
                        if (__bannerList == null) {
                            throw IllegalArgumentException("Argument \"bannerList\" is marked as non-null but was passed a null value.")
                        } else {
                            return BannerOffersFragmentArgs(__topCategories, __query, __bannerList)
                        }
                    }
                }
            }
        }
    }
}
