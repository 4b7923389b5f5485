/*
 * Navigation action toward the zoom-image screen; getArguments writes the image Uri, the from and
 * productId ints and a productCode string into one Bundle, and hashCode mixes all four values with
 * the multiplier 31.
 */
package app.bridge

import androidx.navigation.NavDirections

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import app.res.AppResources
import java.io.Serializable

data class ActionToZoomImage(
    val imageFile: Uri,
    val from: Int,
    val productId: Int
) : NavDirections {

    /**
     * Declared outside the constructor, so it is always the empty string and the generated equals
     * and copy ignore it.
     */
    val productCode:String=""
    override fun getActionId(): Int = AppResources.ViewIds.action_collectionStep1Fragment_to_zoomImageFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("productCode", productCode)
        // The Uri goes in as Parcelable when Uri implements it, else as Serializable, else the
        // method throws.
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
            result.putParcelable("imageFile", imageFile as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
            result.putSerializable("imageFile", imageFile as Serializable)
        } else {
            throw UnsupportedOperationException("${Uri::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("from", from)
        result.putInt("productId", productId)
        return result
    }

    override fun hashCode(): Int =
        ((imageFile.hashCode() + productCode.hashCode() * 31) * 31 + from) * 31 + productId

    override fun toString(): String =
        "ActionCollectionStep1FragmentToZoomImageFragment(productCode=$productCode, imageFile=$imageFile, from=$from, productId=$productId)"
}
