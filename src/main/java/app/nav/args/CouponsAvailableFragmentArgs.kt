/*
 * Holds the arguments of the available-coupons screen, a group id and a product list, and rebuilds
 * them from a navigation Bundle. fromBundle checks each key in turn. It throws, with a message
 * naming the argument, when that argument is missing, null or of an unusable type. equals,
 * hashCode and toString cover both values.
 */
package app.nav.args

import androidx.navigation.NavArgs

import android.os.Bundle
import android.os.Parcelable
import com.jallarel.app.model.source.local.entity.ProductJsonList
import java.io.Serializable

class CouponsAvailableFragmentArgs(
    val groupId: Int,
    val productJson: ProductJsonList,
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CouponsAvailableFragmentArgs) return false
        if (productJson != other.productJson) return false
        if (groupId != other.groupId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = productJson.hashCode()
        result = 31 * result + groupId
        return result
    }

    override fun toString(): String {
        return "CouponsAvailableFragmentArgs(productJson=$productJson, groupId=$groupId)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CouponsAvailableFragmentArgs {
            // Set before any read so the Bundle can unmarshal ProductJsonList with this class's
            // own class loader.
            bundle.classLoader = CouponsAvailableFragmentArgs::class.java.classLoader

            val _productJson: ProductJsonList?
            if (bundle.containsKey("productJson")) {
                // Either interface passes this check. The value is then read untyped and cast, so
                // a stored object of another class fails with ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(ProductJsonList::class.java) ||
                    Serializable::class.java.isAssignableFrom(ProductJsonList::class.java)
                ) {
                    _productJson = bundle.get("productJson") as ProductJsonList?
                } else {
                    throw UnsupportedOperationException(ProductJsonList::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productJson\" is missing and does not have an android:defaultValue")
            }
            // The key may exist yet hold null; since productJson is non-null, that case is
            // rejected here.
            if (_productJson == null) {
                throw IllegalArgumentException("Argument \"productJson\" is marked as non-null but was passed a null value.")
            }
            val _groupId: Int
            if (bundle.containsKey("groupId")) {
                // containsKey is checked first because getInt returns 0 for a missing key, which
                // could not be told apart from a real group id of 0.
                _groupId = bundle.getInt("groupId")
            } else {
                throw IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue")
            }
            return CouponsAvailableFragmentArgs(_groupId, _productJson)
        }
    }
}
