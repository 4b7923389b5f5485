/*
 * Describes one navigation step from the catalog details screen to the add-to-cart screen as a
 * NavDirections value. The navigation component reads getActionId to pick the destination and
 * getArguments to build the Bundle that destination receives. The constructor supplies the group,
 * the catalog, the optional size info, and the product's id, image and money figures. Four further
 * arguments are fixed values that every instance sends unchanged. equals, hashCode and toString
 * cover the same twelve values the Bundle carries, so two actions built from equal inputs compare
 * equal and hash alike.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.CatalogEasyReturn
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.jallarel.app.model.source.local.entity.collections.ProductSizeInfo
import java.io.Serializable

class CatalogDetailsToAddToCartAction(
    val group: Group,
    val catalog: Catalog,
    val productSizeInfo: ProductSizeInfo?,
    val productId: Int,
    val imageUrl: String,
    val cashbackPerOrder: Int,
    val margin: Int,
    val price: Int
): NavDirections {
    /**
     * No constructor parameter sets these four values, so every Bundle carries a null
     * catalogEasyReturn, easyReturnSelected 0, lastSelectedSizePosition -1 and isReplaced false.
     */
    val catalogEasyReturn: CatalogEasyReturn? = null
    val easyReturnSelected: Int = 0
    val lastSelectedSizePosition: Int = -1
    val isReplaced: Boolean = false

    /**
     * The navigation component resolves this id against its graph and hands the Bundle from
     * getArguments to the destination it finds.
     */
    override fun getActionId(): Int = AppResources.ViewIds.action_catalogDetailsFragment_to_addToCartFragment

    /**
     * Builds a new Bundle on each call. For each object argument it checks whether the declared
     * class, not the instance, implements Parcelable, and otherwise Serializable, so the same
     * branch is taken on every call. If Group, Catalog or ProductSizeInfo implements neither, an
     * UnsupportedOperationException stops navigation before the destination opens. The suppression
     * silences compiler warnings about casting to interfaces that the static types do not show.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
                result.putParcelable("group", this.group as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
                result.putSerializable("group", this.group as Serializable)
            } else {
                throw UnsupportedOperationException(Group::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
                result.putParcelable("catalog", this.catalog as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
                result.putSerializable("catalog", this.catalog as Serializable)
            } else {
                throw UnsupportedOperationException(Catalog::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // productSizeInfo is nullable, so the cast keeps the question mark and a null value is
            // stored under its key instead of failing the cast.
            if (Parcelable::class.java.isAssignableFrom(ProductSizeInfo::class.java)) {
                result.putParcelable("productSizeInfo", this.productSizeInfo as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ProductSizeInfo::class.java)) {
                result.putSerializable("productSizeInfo", this.productSizeInfo as Serializable?)
            } else {
                throw UnsupportedOperationException(ProductSizeInfo::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The receiving screen looks values up by these exact key strings, so a key renamed on
            // one side only leaves the other side without that value.
            result.putInt("productId", this.productId)
            result.putString("imageUrl", this.imageUrl)
            result.putInt("cashbackPerOrder", this.cashbackPerOrder)
            result.putInt("margin", this.margin)
            // catalogEasyReturn is always null here, so whichever branch runs, it stores a null
            // entry under this key.
            if (Parcelable::class.java.isAssignableFrom(CatalogEasyReturn::class.java)) {
                result.putParcelable("catalogEasyReturn", this.catalogEasyReturn as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(CatalogEasyReturn::class.java)) {
                result.putSerializable("catalogEasyReturn", this.catalogEasyReturn as Serializable?)
            } else {
                throw UnsupportedOperationException(CatalogEasyReturn::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putInt("price", this.price)
            result.putInt("easyReturnSelected", this.easyReturnSelected)
            result.putInt("lastSelectedSizePosition", this.lastSelectedSizePosition)
            result.putBoolean("isReplaced", this.isReplaced)
            return result
        }

    /**
     * The identity check comes first as a shortcut. The four fixed values always match between two
     * instances, so in practice only the eight constructor values decide the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CatalogDetailsToAddToCartAction) return false

        if (group != other.group) return false
        if (catalog != other.catalog) return false
        if (productSizeInfo != other.productSizeInfo) return false
        if (productId != other.productId) return false
        if (imageUrl != other.imageUrl) return false
        if (cashbackPerOrder != other.cashbackPerOrder) return false
        if (margin != other.margin) return false
        if (catalogEasyReturn != other.catalogEasyReturn) return false
        if (price != other.price) return false
        if (easyReturnSelected != other.easyReturnSelected) return false
        if (lastSelectedSizePosition != other.lastSelectedSizePosition) return false
        if (isReplaced != other.isReplaced) return false

        return true
    }

    /**
     * Folds each value in the same order as equals with result = 31 * result + next, where a null
     * object contributes 0 and overflow wraps. For example, if result is R before
     * easyReturnSelected, then 0, -1 and false give 31R, then 961R - 1, then 29791R - 31.
     */
    override fun hashCode(): Int {
        var result = group.hashCode()
        result = 31 * result + catalog.hashCode()
        result = 31 * result + (productSizeInfo?.hashCode() ?: 0)
        result = 31 * result + productId
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + cashbackPerOrder
        result = 31 * result + margin
        result = 31 * result + (catalogEasyReturn?.hashCode() ?: 0)
        result = 31 * result + price
        result = 31 * result + easyReturnSelected
        result = 31 * result + lastSelectedSizePosition
        result = 31 * result + (if (isReplaced) 1 else 0)
        return result
    }

    /**
     * Logs show the label ActionCatalogDetailsFragmentToAddToCartFragment, not the class name.
     */
    override fun toString(): String {
        return "ActionCatalogDetailsFragmentToAddToCartFragment(group=$group, catalog=$catalog, productSizeInfo=$productSizeInfo, productId=$productId, imageUrl=$imageUrl, cashbackPerOrder=$cashbackPerOrder, margin=$margin, catalogEasyReturn=$catalogEasyReturn, price=$price, easyReturnSelected=$easyReturnSelected, lastSelectedSizePosition=$lastSelectedSizePosition, isReplaced=$isReplaced)"
    }
}
