/*
 * Carries a product's cart choices from the catalog-details screen to the add-to-cart screen as a
 * Navigation Component NavDirections. getActionId names the navigation action, and getArguments
 * packs all twelve constructor values into a new Bundle under keys equal to the property names,
 * choosing Parcelable or Serializable storage for object values by their declared class. equals,
 * hashCode and toString all cover the same twelve values, so instances built from equal values
 * compare and hash alike.
 */
package app.catalog.adapter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.R
import com.jallarel.app.model.source.local.entity.CatalogEasyReturn
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.jallarel.app.model.source.local.entity.collections.ProductSizeInfo
import java.io.Serializable

/**
 * Only catalogEasyReturn may be null; every other object value is non-null and must be supplied by
 * the caller.
 */
class CatalogDetailsToAddToCartAction(
        public val group: Group,
        public val catalog: Catalog,
        public val productSizeInfo: ProductSizeInfo,
        public val productId: Int,
        public val imageUrl: String,
        public val cashbackPerOrder: Int,
        public val margin: Int,
        public val catalogEasyReturn: CatalogEasyReturn?,
        public val price: Int,
        public val easyReturnSelected: Int,
        public val lastSelectedSizePosition: Int,
        public val isReplaced: Boolean
) : NavDirections {
    override fun getActionId(): Int = R.id.action_catalogDetailsFragment_to_addToCartFragment

    override fun getArguments(): Bundle {
            // The storage branch is picked from the declared class, not the runtime object, so the
            // same branch runs on every call; Parcelable is tested first, so a class implementing
            // both interfaces is stored as Parcelable.
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
                result.putParcelable("group", this.group as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
                result.putSerializable("group", this.group as Serializable)
            } else {
                // If Group implements neither interface, every call throws here before any later
                // key is written, so navigating with this action fails.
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

            if (Parcelable::class.java.isAssignableFrom(ProductSizeInfo::class.java)) {
                result.putParcelable("productSizeInfo", this.productSizeInfo as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProductSizeInfo::class.java)) {
                result.putSerializable("productSizeInfo", this.productSizeInfo as Serializable)
            } else {
                throw UnsupportedOperationException(ProductSizeInfo::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }

            // Primitive and String values use typed puts and need no interface check.
            result.putInt("productId", this.productId)
            result.putString("imageUrl", this.imageUrl)
            result.putInt("cashbackPerOrder", this.cashbackPerOrder)
            result.putInt("margin", this.margin)
            // The nullable cast lets a null catalogEasyReturn be written as a null entry under its
            // key instead of throwing; the interface check still throws if CatalogEasyReturn
            // implements neither.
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

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact runtime-class comparison rejects any object whose class differs, so only another
        // instance of this action can match.
        if (other == null || other::class != CatalogDetailsToAddToCartAction::class) return false

        other as CatalogDetailsToAddToCartAction

        // Object values are compared with their own equals, so equality here depends on how Group,
        // Catalog and the other entities define it.
        if (this.group != other.group) return false
        if (this.catalog != other.catalog) return false
        if (this.productSizeInfo != other.productSizeInfo) return false
        if (this.productId != other.productId) return false
        if (this.imageUrl != other.imageUrl) return false
        if (this.cashbackPerOrder != other.cashbackPerOrder) return false
        if (this.margin != other.margin) return false
        if (this.catalogEasyReturn != other.catalogEasyReturn) return false
        if (this.price != other.price) return false
        if (this.easyReturnSelected != other.easyReturnSelected) return false
        if (this.lastSelectedSizePosition != other.lastSelectedSizePosition) return false
        if (this.isReplaced != other.isReplaced) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each field into the running value by multiplying by 31 and adding the field's
        // hash, in constructor order; a group hash of 1 and catalog hash of 2 give 33 after two
        // steps. A null catalogEasyReturn adds 0, isReplaced adds 1 or 0, and Int overflow wraps
        // silently.
        var result = this.group.hashCode()
        result = 31 * result + this.catalog.hashCode()
        result = 31 * result + this.productSizeInfo.hashCode()
        result = 31 * result + this.productId
        result = 31 * result + (this.imageUrl?.hashCode() ?: 0)
        result = 31 * result + this.cashbackPerOrder
        result = 31 * result + this.margin
        result = 31 * result + (this.catalogEasyReturn?.hashCode() ?: 0)
        result = 31 * result + this.price
        result = 31 * result + this.easyReturnSelected
        result = 31 * result + this.lastSelectedSizePosition
        result = 31 * result + (if (this.isReplaced) 1 else 0)
        return result
    }

    /**
     * The label uses the navigation action's name rather than the class name, followed by every
     * field.
     */
    override fun toString(): String =
            "ActionCatalogDetailsFragmentToAddToCartFragment(group=${this.group}, catalog=${catalog}, productSizeInfo=${productSizeInfo}, productId=${productId}, imageUrl=${imageUrl}, cashbackPerOrder=${cashbackPerOrder}, margin=${margin}, catalogEasyReturn=${catalogEasyReturn}, price=${price}, easyReturnSelected=${easyReturnSelected}, lastSelectedSizePosition=${lastSelectedSizePosition}, isReplaced=${isReplaced})"
}
