/*
 * Opens the zoom image screen from collection step 2, passing the image URI, the int "from", the
 * product id and a productCode entry. getArguments builds the Bundle that the navigation
 * controller hands to the destination along with the action ID.
 */
package app.bridge

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import java.io.Serializable

data class CollectionStep2ToZoomImageAction(
    val imageFile: Uri,
    val from: Int,
    val productId: Int,
) : NavDirections {
    // Always empty for this action
    val productCode: String = ""
    override fun getActionId(): Int = AppResources.ViewIds.action_collectionStep2Fragment_to_zoomImageFragment
    override fun getArguments(): Bundle {
            val result = Bundle()
            // productCode is written even though it holds no code, so the destination finds the
            // key present rather than missing.
            result.putString("productCode", this.productCode)
            // android.net.Uri implements Parcelable, so the first branch is the one taken here.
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

    override fun toString(): String =
        "ActionCollectionStep2FragmentToZoomImageFragment(productCode=$productCode, imageFile=$imageFile, " +
                "from=$from, productId=$productId)"
}
