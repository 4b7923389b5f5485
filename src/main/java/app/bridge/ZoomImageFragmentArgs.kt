/*
 * Holds the zoomed-image screen's four navigation arguments and rebuilds them from a Bundle.
 * fromBundle requires productCode, imageFile and from, and throws IllegalArgumentException when
 * one is absent or, for the string and the Uri, null. Only productId is optional, and it falls
 * back to -1 when absent.
 */
package app.bridge

import androidx.navigation.NavArgs

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

data class ZoomImageFragmentArgs (
    val productCode: String,
    val imageFile: Uri,
    val from: Int,
    val productId: Int
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ZoomImageFragmentArgs {
            val args = ZoomImageFragmentArgs(
                productCode = if (bundle.apply { classLoader = ZoomImageFragmentArgs::class.java.classLoader }.containsKey("productCode")) {
                    bundle.getString("productCode")
                        ?: throw IllegalArgumentException("Argument \"productCode\" is marked as non-null but was passed a null value.")
                } else {
                    throw IllegalArgumentException("Required argument \"productCode\" is missing and does not have an android:defaultValue")
                },
                imageFile = if (bundle.containsKey("imageFile")) {
                    // Uri implements Parcelable, so this check passes and the value is read with
                    // get and cast to a nullable Uri.
                    val fileUri = if (Parcelable::class.java.isAssignableFrom(Uri::class.java) ||
                        Serializable::class.java.isAssignableFrom(Uri::class.java)
                    ) {
                        bundle.get("imageFile") as Uri?
                    } else {
                        throw UnsupportedOperationException(Uri::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    // A key present with a null value is rejected just like a missing key.
                    if (fileUri == null) {
                        throw IllegalArgumentException("Argument \"imageFile\" is marked as non-null but was passed a null value.")
                    } else {
                        fileUri
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"imageFile\" is missing and does not have an android:defaultValue")
                },
                from = if (bundle.containsKey("from")) {
                    // getInt returns 0 for a missing key, so presence is checked first to make
                    // from required.
                    bundle.getInt("from")
                } else {
                    throw IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue")
                },
                productId = if (bundle.containsKey("productId")) {
                    // A missing productId gives -1, and a present one is read as is, including 0.
                    bundle.getInt("productId")
                } else {
                    -1
                }
            )
            return args
        }
    }
}
