/*
 * Describes one navigation from the collection step 2 screen to the zoom image screen, returning a
 * fixed action id and building a fresh Bundle of its four values, keyed by property name, each
 * time arguments are read.
 */
package app.bridge

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import androidx.navigation.NavDirections
import app.res.ViewIds

data class CollectionStep2ToZoomImageAction2(
    val productCode: String = "",
    val imageFile: Uri,
    val from: Int,
    val productId: Int,
) : NavDirections {
    override fun getActionId(): Int = ViewIds.action_collectionStep2Fragment_to_zoomImageFragment
    override fun getArguments(): Bundle {
            return Bundle().apply {
                putString("productCode", this@CollectionStep2ToZoomImageAction2.productCode)
                // android.net.Uri implements Parcelable, so the image is stored with
                // putParcelable; the Serializable and exception branches apply only to types that
                // are not Parcelable.
                if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
                    putParcelable("imageFile", this@CollectionStep2ToZoomImageAction2.imageFile as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                    putSerializable("imageFile", this@CollectionStep2ToZoomImageAction2.imageFile as Serializable)
                } else {
                    throw UnsupportedOperationException(Uri::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // from and productId go in as plain ints; productCode defaults to an empty string.
                putInt("from", this@CollectionStep2ToZoomImageAction2.from)
                putInt("productId", this@CollectionStep2ToZoomImageAction2.productId)
            }
        }

    override fun toString(): String =
        "ActionCollectionStep2FragmentToZoomImageFragment(productCode=$productCode, imageFile=$imageFile, " +
                "from=$from, productId=$productId)"
}
