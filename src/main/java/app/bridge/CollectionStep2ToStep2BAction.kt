/*
 * Moves from collection step 2 to step 2B, carrying the product price, shipping price and dispatch
 * time as strings, plus the group. getArguments writes the three strings first and the group last.
 * If the group check throws, the partly filled Bundle is dropped along with the exception.
 */
package app.bridge

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.Group
import java.io.Serializable

data class CollectionStep2ToStep2BAction(
    val productPrice: String,
    val shippingPrice: String,
    val dispatchTime: String,
    val group: Group,
) : NavDirections {
    override fun getActionId(): Int = AppResources.ViewIds.action_collectionStep2Fragment_to_collectionStep2BFragment
    override fun getArguments(): Bundle {
            val result = Bundle()
            // These strings are non-null, so all three keys are always present, and they are
            // passed on as text without any parsing.
            result.putString("productPrice", this.productPrice)
            result.putString("shippingPrice", this.shippingPrice)
            result.putString("dispatchTime", this.dispatchTime)
            if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
                result.putParcelable("group", this.group as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
                result.putSerializable("group", this.group as Serializable)
            } else {
                throw UnsupportedOperationException(Group::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String =
        "ActionCollectionStep2FragmentToCollectionStep2BFragment(productPrice=$productPrice, " +
                "shippingPrice=$shippingPrice, dispatchTime=$dispatchTime, group=$group)"
}
