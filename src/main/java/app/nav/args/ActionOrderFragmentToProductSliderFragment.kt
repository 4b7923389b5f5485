/*
 * Navigation step from the order list to a product slider, passing an optional array of ordered
 * items and a start position as the Bundle entries "products" and "position".
 */
package app.nav.args

import android.os.Bundle
import androidx.navigation.NavDirections
import app.res.R
import com.jallarel.app.model.source.local.entity.order.OrderedItemsItem

class ActionOrderFragmentToProductSliderFragment(
    val products: Array<OrderedItemsItem>?,
    val position: Int
) : NavDirections {
    override fun getActionId() = R.id.action_orderFragment_to_productSliderFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            result.putParcelableArray("products", this.products)
            result.putInt("position", this.position)
            return result
        }

    override fun hashCode(): Int {
        // Content-based hashing makes arrays with equal elements hash alike; a null array
        // contributes 0, so products null with position 2 hashes to 31*0+2 = 2.
        var result = products.contentHashCode()
        result = 31 * result + position
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ActionOrderFragmentToProductSliderFragment

        // Compares element by element, and two null arrays count as equal.
        if (!products.contentEquals(other.products)) return false
        if (position != other.position) return false

        return true
    }

    override fun toString(): String {
        return "ActionOrderFragmentToProductSliderFragment(products=${products.contentToString()}, position=$position)"
    }
}
