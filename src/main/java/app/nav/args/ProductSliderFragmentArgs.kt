/*
 * Holds the product-slider screen's arguments, an optional array of ordered items and a start
 * position, and rebuilds them from a Bundle. Both keys are optional: a missing "products" gives
 * null and a missing "position" gives 0. equals and hashCode compare the array by content.
 */
package app.nav.args

import androidx.navigation.NavArgs

import android.os.Bundle
import app.util.text.CommonHelpers
import com.jallarel.app.model.source.local.entity.order.OrderedItemsItem
import java.util.Arrays

class ProductSliderFragmentArgs(
    val products: Array<OrderedItemsItem>?,
    val position: Int,
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductSliderFragmentArgs) return false
        // Arrays are compared and hashed by content, so instances built from separate arrays with
        // equal items are equal. A null array hashes to 0 and equals only another null.
        if (!products.contentEquals(other.products)) return false
        if (position != other.position) return false
        return true
    }

    override fun hashCode(): Int {
        var result = products.contentHashCode()
        result = 31 * result + position
        return result
    }

    override fun toString(): String {
        return CommonHelpers.appendIntString(
            CommonHelpers.newBuilderThree("ProductSliderFragmentArgs(products=", Arrays.toString(products), ", position="),
            position,
            ")",
        )
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductSliderFragmentArgs {
            bundle.classLoader = ProductSliderFragmentArgs::class.java.classLoader
            var _products: Array<OrderedItemsItem>?
            if (bundle.containsKey("products")) {
                // getParcelableArray returns a Parcelable array that cannot be cast to the typed
                // array directly, so each element is copied and cast; an element of another class
                // throws ClassCastException. A key holding null also yields null.
                _products = bundle.getParcelableArray("products")?.let { array ->
                    Array(array.size) { array[it] as OrderedItemsItem }
                }
            } else {
                _products = null
            }
            val _position: Int
            if (bundle.containsKey("position")) {
                _position = bundle.getInt("position")
            } else {
                _position = 0
            }
            return ProductSliderFragmentArgs(_products, _position)
        }
    }
}
