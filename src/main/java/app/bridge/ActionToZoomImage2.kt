/*
 * Carries an image Uri, a `from` code and a product id to an image zoom destination, plus a
 * productCode that is fixed when the object is created. getArguments writes the four values into a
 * Bundle by name, and equals, hashCode and toString cover the same four.
 */
package app.bridge

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import java.io.Serializable

class ActionToZoomImage2(public val imageFile: Uri, public val from: Int, public val productId: Int) : NavDirections {
  /**
   * Set once at initialization rather than passed in, so every instance holds the same productCode
   * and it never makes two instances differ.
   */
  public val productCode: String = ""

  public override fun getActionId(): Int = AppResources.ViewIds.action_collectionStep2BFragment_to_zoomImageFragment

  public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("productCode", this.productCode)
      // android.net.Uri implements Parcelable, so this first branch is the one taken and the Uri
      // goes into the Bundle as a Parcelable.
      if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
        result.putParcelable("imageFile", this.imageFile as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
        result.putSerializable("imageFile", this.imageFile as Serializable)
      } else {
        throw UnsupportedOperationException(Uri::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putInt("from", this.from)
      result.putInt("productId", this.productId)
      return result
    }

  public override fun hashCode(): Int {
    var result = productCode.hashCode()
    result = 31 * result + imageFile.hashCode()
    // The Int fields are added directly as their own hash values; the overflow from multiplying by
    // 31 simply wraps around.
    result = 31 * result + from
    result = 31 * result + productId
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Requires the exact same class, so a subclass instance is never equal to this one.
    if (other == null || other::class != ActionToZoomImage2::class) return false

    other as ActionToZoomImage2
    if (productCode != other.productCode) return false
    if (imageFile != other.imageFile) return false
    if (from != other.from) return false
    if (productId != other.productId) return false

    return true
  }

  public override fun toString(): String {
    return "ActionCollectionStep2BFragmentToZoomImageFragment(productCode=${productCode}, imageFile=${imageFile}, from=${from}, productId=${productId})"
  }
}
