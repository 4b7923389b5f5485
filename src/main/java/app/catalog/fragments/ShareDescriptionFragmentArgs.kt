/*
 * Holds the four navigation arguments for the share-description screen: description, shipping,
 * title and the products to share. fromBundle rebuilds them from a Bundle and throws
 * IllegalArgumentException when any key is missing or a reference value is null. equals, hashCode
 * and toString work on the products array's contents rather than its identity.
 */
package app.catalog.fragments

import android.os.Bundle
import androidx.navigation.NavArgs
import com.jallarel.app.model.source.local.entity.collections.Product

class ShareDescriptionFragmentArgs(
    val description: String,
    val shipping: Int,
    val title: String,
    val products: Array<Product>,
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareDescriptionFragmentArgs) return false
        if (this.description != other.description) return false
        if (this.shipping != other.shipping) return false
        if (this.title != other.title) return false
        // Arrays compare by reference by default, so contentEquals makes two argument sets with
        // equal Product elements count as equal.
        if (!this.products.contentEquals(other.products)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = description.hashCode()
        // Standard 31-multiplier combination with shipping added as its own value. For example,
        // with description hash 7 and shipping 2, the result after this step is 31*7+2 = 219.
        result = 31 * result + shipping
        result = 31 * result + title.hashCode()
        result = 31 * result + products.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "ShareDescriptionFragmentArgs(" +
                "description=$description" +
                ", shipping=$shipping" +
                ", title=$title" +
                ", products=${products.contentToString()}" +
                ")"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShareDescriptionFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal the Product parcelables stored
            // under products.
            bundle.classLoader = ShareDescriptionFragmentArgs::class.java.classLoader
            val __description : String?
            if (bundle.containsKey("description")) {
                __description = bundle.getString("description")
                if (__description == null) {
                    throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
            }
            val __shipping : Int
            // An Int cannot be null, so only the key's presence is checked. Without that check,
            // getInt would quietly return 0 for a missing key.
            if (bundle.containsKey("shipping")) {
                __shipping = bundle.getInt("shipping")
            } else {
                throw IllegalArgumentException("Required argument \"shipping\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __products : Array<Product>?
            if (bundle.containsKey("products")) {
                // getParcelableArray yields an array of Parcelable, so each element is cast to
                // Product; any element of another type throws ClassCastException. A null array
                // passes through the safe calls as null and is rejected below.
                __products = bundle.getParcelableArray("products")?.map { it as Product }?.toTypedArray()
                if (__products == null) {
                    throw IllegalArgumentException("Argument \"products\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"products\" is missing and does not have an android:defaultValue")
            }
            return ShareDescriptionFragmentArgs(__description, __shipping, __title, __products)
        }
    }
}
