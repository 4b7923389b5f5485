/*
 * Holds the twelve values the add-to-cart screen is opened with and rebuilds them from a
 * navigation argument Bundle. fromBundle reads each key in declaration order, so the first missing
 * or invalid key is the one reported; it either returns a fully filled instance or throws. Object
 * arguments are read through Bundle.get and cast, and primitive ones through the typed getters.
 * The alias properties let callers reach the same stored values under other names.
 */
package app.view.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jallarel.app.model.source.local.entity.CatalogEasyReturn
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.jallarel.app.model.source.local.entity.collections.ProductSizeInfo
import java.io.Serializable

data class AddToCartFragmentArgs(
    val group: Group,
    val catalog: Catalog,
    val productSizeInfo: ProductSizeInfo,
    val productId: Int,
    val imageUrl: String,
    val cashbackPerOrder: Int,
    val margin: Int,
    val catalogEasyReturn: CatalogEasyReturn?,
    val price: Int,
    val easyReturnSelected: Int,
    val lastSelectedSizePosition: Int,
    val isReplaced: Boolean
): NavArgs {
    /** The add-to-cart screen's and its listeners' names for these arguments. */
    val easyReturn get() = catalogEasyReturn
    /**
     * Each alias is a computed getter with no backing field, so it always reflects the primary
     * property; returnStatus is the same integer as easyReturnSelected.
     */
    val returnStatus get() = easyReturnSelected
    /**
     * catalogItem and catalogSettings both return productSizeInfo, so they are the same object.
     */
    val catalogItem get() = productSizeInfo
    val catalogSettings get() = productSizeInfo
    val collection get() = catalog
    val productImage get() = imageUrl
    /**
     * sellerId yields the cashbackPerOrder value and shippingCharge the margin value, so changing
     * either primary argument changes its alias too.
     */
    val sellerId get() = cashbackPerOrder
    val shippingCharge get() = margin

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddToCartFragmentArgs {
        // Setting the class loader to this app's loader lets the Bundle unmarshal the app's own
        // Parcelable classes such as Group and Catalog; it must run before the first get.
        bundle.classLoader = AddToCartFragmentArgs::class.java.classLoader
        val __group : Group?
        if (bundle.containsKey("group"))  {
            // The test is on the declared class, so it gives the same answer on every call; the
            // throw below fires only if Group implements neither interface.
            if (Parcelable::class.java.isAssignableFrom(Group::class.java) ||
                Serializable::class.java.isAssignableFrom(Group::class.java)) {
                // The cast throws ClassCastException if the key holds a value of another type; a
                // stored null passes the cast and is rejected just below.
                __group = bundle.get("group") as Group?
            } else {
                throw UnsupportedOperationException(Group::class.java.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        } else {
            throw IllegalArgumentException("Required argument \"group\" is missing " +
                    "and does not have an android:defaultValue")
        }
        // Presence and non-null are checked separately: a bundle with "group" mapped to null gets
        // past containsKey but fails here with the non-null message.
        if (__group == null) {
            throw IllegalArgumentException("Argument \"group\" is marked as non-null " +
                    "but was passed a null value.")
        }
        // catalog, and productSizeInfo after it, go through the same three checks as group: the
        // key is present, the class is Parcelable or Serializable, and the value is non-null.
        val __catalog : Catalog?
        if (bundle.containsKey("catalog"))  {
            if (Parcelable::class.java.isAssignableFrom(Catalog::class.java) ||
                Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
                __catalog = bundle.get("catalog") as Catalog?
            } else {
                throw UnsupportedOperationException(Catalog::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        } else {
            throw IllegalArgumentException("Required argument \"catalog\" is missing " +
                    "and does not have an android:defaultValue")
        }
        if (__catalog == null) {
            throw IllegalArgumentException("Argument \"catalog\" is marked as non-null " +
                    "but was passed a null value.")
        }
        val __productSizeInfo : ProductSizeInfo?
        if (bundle.containsKey("productSizeInfo")) {
            if (Parcelable::class.java.isAssignableFrom(ProductSizeInfo::class.java) ||
                Serializable::class.java.isAssignableFrom(ProductSizeInfo::class.java)){
                __productSizeInfo = bundle.get("productSizeInfo") as ProductSizeInfo?
            } else {
                throw UnsupportedOperationException(ProductSizeInfo::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        } else {
            throw IllegalArgumentException("Required argument \"productSizeInfo\" is missing " +
                    "and does not have an android:defaultValue")
        }
        if (__productSizeInfo == null) {
            throw IllegalArgumentException("Argument \"productSizeInfo\" is marked as non-null " +
                    "but was passed a null value.")
        }
        val __productId : Int
        if (bundle.containsKey("productId")) {
            // getInt gives 0 when the key holds a value of another type, so only a missing key
            // throws here.
            __productId = bundle.getInt("productId")
        } else {
            throw IllegalArgumentException("Required argument \"productId\" is missing " +
                    "and does not have an android:defaultValue")
        }
        val __imageUrl : String?
        if (bundle.containsKey("imageUrl"))  {
            // getString returns null both for a stored null and for a non-String value, and either
            // case fails the non-null check.
            __imageUrl = bundle.getString("imageUrl")
            if (__imageUrl == null) {
                throw IllegalArgumentException("Argument \"imageUrl\" is marked as non-null " +
                        "but was passed a null value.")
            }
        } else {
            throw IllegalArgumentException("Required argument \"imageUrl\" is missing " +
                    "and does not have an android:defaultValue")
        }
        val __cashbackPerOrder : Int
        if (bundle.containsKey("cashbackPerOrder"))  {
            // cashbackPerOrder, margin and price are required keys with no default. For example, a
            // bundle without "margin" throws even when every later key is valid.
            __cashbackPerOrder = bundle.getInt("cashbackPerOrder")
        } else {
            throw IllegalArgumentException("Required argument \"cashbackPerOrder\" is missing " +
                    "and does not have an android:defaultValue")
        }
        val __margin : Int
        if (bundle.containsKey("margin"))  {
            __margin = bundle.getInt("margin")
        } else {
            throw IllegalArgumentException("Required argument \"margin\" is missing " +
                    "and does not have an android:defaultValue")
        }
        // Unlike group and catalog, catalogEasyReturn is nullable: the key must be present, but a
        // null value is accepted and passed through.
        val __catalogEasyReturn : CatalogEasyReturn?
        if (bundle.containsKey("catalogEasyReturn")) {
            if (Parcelable::class.java.isAssignableFrom(CatalogEasyReturn::class.java) ||
                Serializable::class.java.isAssignableFrom(CatalogEasyReturn::class.java)) {
                __catalogEasyReturn = bundle.get("catalogEasyReturn") as CatalogEasyReturn?
            } else {
                throw UnsupportedOperationException(CatalogEasyReturn::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        } else {
            throw IllegalArgumentException("Required argument \"catalogEasyReturn\" is missing " +
                    "and does not have an android:defaultValue")
        }
        val __price : Int
        if (bundle.containsKey("price")) {
            __price = bundle.getInt("price")
        } else {
            throw IllegalArgumentException("Required argument \"price\" is missing " +
                    "and does not have an android:defaultValue")
        }
        val __easyReturnSelected : Int
        if (bundle.containsKey("easyReturnSelected")) {
            // easyReturnSelected and lastSelectedSizePosition are read as plain ints with no range
            // check.
            __easyReturnSelected = bundle.getInt("easyReturnSelected")
        } else {
            throw IllegalArgumentException("Required argument \"easyReturnSelected\" is missing " +
                    "and does not have an android:defaultValue")
        }
        val __lastSelectedSizePosition : Int
        if (bundle.containsKey("lastSelectedSizePosition")) {
            __lastSelectedSizePosition = bundle.getInt("lastSelectedSizePosition")
        } else {
            throw IllegalArgumentException("Required argument \"lastSelectedSizePosition\" is missing " +
            "and does not have an android:defaultValue")
        }
        val __isReplaced : Boolean
        if (bundle.containsKey("isReplaced")) {
            // getBoolean gives false when the key holds a non-boolean value.
            __isReplaced = bundle.getBoolean("isReplaced")
        } else {
            throw IllegalArgumentException("Required argument \"isReplaced\" is missing " +
                    "and does not have an android:defaultValue")
        }
        // By this point every non-null local has passed its null check, so smart casts let them
        // fill the non-null constructor parameters.
        return AddToCartFragmentArgs (__group, __catalog, __productSizeInfo, __productId, __imageUrl,
            __cashbackPerOrder, __margin, __catalogEasyReturn, __price,
            __easyReturnSelected, __lastSelectedSizePosition, __isReplaced)
        }
    }
}
