/*
 * Describes one navigation action: a data class holding a product code, an image Uri and two ints,
 * and returning a fixed action id from ViewIds plus a Bundle of those four values.
 */
package app.catalog.fragments

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.ViewIds
import java.io.Serializable

data class ActionUpdatePriceFragmentToZoomImageFragment(
        val productCode : String,
        val imageFile : Uri,
        val from : Int,
        val productId : Int
        ) : NavDirections {

    override fun getActionId(): Int = ViewIds.action_updatePriceFragment_to_zoomImageFragment

    override fun getArguments(): Bundle = Bundle().apply {
            putString("productCode",productCode)
            when {
                // android.net.Uri implements Parcelable, so this branch is taken. The key names
                // here must match the keys the receiving screen reads.
                Parcelable::class.java.isAssignableFrom(Uri::class.java) -> putParcelable("imageFile",imageFile as Parcelable)
                Serializable::class.java.isAssignableFrom(Uri::class.java) -> putSerializable("imageFile",imageFile as Serializable)
                else -> throw UnsupportedOperationException(Uri::class.java.name+" must implement Parcelable or Serializable or must be an Enum.")
            }
            putInt("from",from)
            putInt("productId",productId)
        }

}
