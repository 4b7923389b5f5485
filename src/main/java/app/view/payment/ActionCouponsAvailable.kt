package app.view.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.ProductJsonList
import java.io.Serializable

/**
 * The bundle keys "productJson" and "groupId" must match the argument names the coupons
 * destination reads.
 */
data class ActionCouponsAvailable(
    val productJson: ProductJsonList,

    val groupId: Int,
) : NavDirections {
    override fun getActionId(): Int = ViewIds.action_couponsAvailableFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is tried before Serializable, so a type implementing both is stored as
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(ProductJsonList::class.java)) {
                result.putParcelable("productJson", productJson as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ProductJsonList::class.java)) {
                result.putSerializable("productJson", productJson as Serializable?)
            } else {
                throw UnsupportedOperationException(
                    ProductJsonList::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putInt("groupId", groupId)
            return result
        }

    /**
     * The text names ActionCouponsAvailableFragment, not this class.
     */
    override fun toString(): String =
        "ActionCouponsAvailableFragment(productJson=$productJson, groupId=$groupId)"
}
