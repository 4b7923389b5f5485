/*
 * Describes the navigation from the catalog-details screen to the zoom-image screen, carrying a
 * product code, an image Uri, a from value and a product id. getArguments writes them under keys
 * equal to the property names, and equals, hashCode and toString cover the same four values.
 */
package app.catalog.adapter

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.R
import java.io.Serializable

class CatalogDetailsToZoomImageAction(
  public val productCode: String,
  public val imageFile: Uri,
  public val from: Int,
  public val productId: Int
) : NavDirections {
  override fun getActionId(): Int = R.id.action_catalogDetailsFragment_to_zoomImageFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("productCode", this.productCode)
      // android.net.Uri implements Parcelable, so the image is always stored with putParcelable
      // and the Serializable and throwing branches are not reached.
      if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
        result.putParcelable("imageFile", this.imageFile as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
        result.putSerializable("imageFile", this.imageFile as Serializable)
      } else {
        throw UnsupportedOperationException(Uri::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putInt("from", this.from)
      result.putInt("productId", this.productId)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CatalogDetailsToZoomImageAction) return false
    if (this.productCode != other.productCode) return false
    if (this.imageFile != other.imageFile) return false
    if (this.from != other.from) return false
    if (this.productId != other.productId) return false
    return true
  }

  override fun hashCode(): Int {
    // Combines in property order with multiplier 31; code hash 5, image hash 7, from 0 and
    // productId 2 give ((5*31+7)*31+0)*31+2 = 155684.
    var result = this.productCode.hashCode()
    result = 31 * result + (this.imageFile?.hashCode() ?: 0)
    result = 31 * result + this.from
    result = 31 * result + this.productId
    return result
  }

  override fun toString(): String =
          "ActionCatalogDetailsFragmentToZoomImageFragment(" +
                  "productCode=$productCode, imageFile=$imageFile, from=$from, productId=$productId)"
}
