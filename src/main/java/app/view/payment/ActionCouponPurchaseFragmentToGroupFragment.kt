/*
 * Describes a navigation from the coupon purchase screen to the group screen. Its properties hold
 * the arguments, getActionId names the navigation action, and getArguments packs each property
 * into a Bundle under a key equal to the property name. A NavController passed this object reads
 * both to navigate. The required group is stored as Parcelable or Serializable, chosen by a
 * runtime check on its class. The nullable values go in as null when absent.
 */
package app.view.payment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupRatings
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

data class ActionCouponPurchaseFragmentToGroupFragment(
    val group: Group,
    val rating: GroupRatings? = null,
    val isRefer: Boolean,
    val catalog: Catalog? = null,
    val position: Int,
    val isViaSearch: Boolean,
    val fromHome: Boolean,
    val query: String? = null,
    val eventName: String? = null,
    val sectionName: String? = null,
    val searchText: String? = null
): NavDirections {
    override fun getActionId(): Int = AppResources.ViewIds.action_couponPurchaseFragment_to_groupFragment
    @SuppressLint("RestrictedApi")
    override fun getArguments(): Bundle {
            val result = Bundle()
            // The check runs on the declared class Group, not on the instance, so the same branch
            // runs on every call. Parcelable is tried first, so a class implementing both
            // interfaces is stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
                result.putParcelable("group", group as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
                result.putSerializable("group", group as Serializable)
            } else {
                // Reaching this throw makes navigation fail before any bundle is returned.
                throw UnsupportedOperationException(Group::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Unlike group, this chain has no else branch. If GroupRatings implemented neither
            // interface, the "rating" key would simply be left out of the bundle.
            if (Parcelable::class.java.isAssignableFrom(GroupRatings::class.java)) {
                result.putParcelable("rating", rating as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(GroupRatings::class.java)) {
                result.putSerializable("rating", rating as Serializable?)
            }
            result.putBoolean("isRefer", this.isRefer)
            if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
                result.putParcelable("catalog", catalog as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
                result.putSerializable("catalog", catalog as Serializable?)
            }
            result.putInt("position", this.position)
            result.putBoolean("isViaSearch", this.isViaSearch)
            result.putBoolean("fromHome", this.fromHome)
            // putString accepts null, so an absent query is stored as a null value under its key
            // rather than omitted. The same holds for the three strings below.
            result.putString("query", this.query)
            result.putString("eventName", this.eventName)
            result.putString("sectionName", this.sectionName)
            result.putString("searchText", this.searchText)
            return result
        }
}
