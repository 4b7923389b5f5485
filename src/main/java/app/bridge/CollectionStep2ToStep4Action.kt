/*
 * Describes one navigation from the collection step 2 screen to step 4 for the Navigation
 * component: it returns a fixed action id and packs its five values into a new Bundle each time
 * arguments are read, under keys equal to the property names.
 */
package app.bridge

import android.os.Bundle
import android.os.Parcelable
import com.jallarel.app.model.source.local.entity.Group
import java.io.Serializable
import androidx.navigation.NavDirections
import app.res.ViewIds

data class CollectionStep2ToStep4Action(
    val productPrice: String,
    val shippingPrice: String = "",
    val dispatchTime: String = "",
    val group: Group,
    val categoryName: String,
) : NavDirections {
    override fun getActionId(): Int = ViewIds.action_collectionStep2Fragment_to_collectionStep4Fragment
    override fun getArguments(): Bundle {
            return Bundle().apply {
                putString("productPrice", this@CollectionStep2ToStep4Action.productPrice)
                putString("shippingPrice", this@CollectionStep2ToStep4Action.shippingPrice)
                putString("dispatchTime", this@CollectionStep2ToStep4Action.dispatchTime)
                // The Group class is tested at run time: a Parcelable group goes in with
                // putParcelable, else a Serializable one with putSerializable, and if it is
                // neither, building the arguments throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
                    putParcelable("group", this@CollectionStep2ToStep4Action.group as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
                    putSerializable("group", this@CollectionStep2ToStep4Action.group as Serializable)
                } else {
                    throw UnsupportedOperationException(Group::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                putString("categoryName", this@CollectionStep2ToStep4Action.categoryName)
            }
        }

    override fun toString(): String =
        "ActionCollectionStep2FragmentToCollectionStep4Fragment(productPrice=$productPrice, " +
                "shippingPrice=$shippingPrice, dispatchTime=$dispatchTime, group=$group, " +
                "categoryName=$categoryName)"
}
