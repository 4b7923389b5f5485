/*
 * Handles the zoomed-image screen's buttons: mode 0 pops the navigation back stack, and any other
 * mode asks the catalog view model to download and save the shown image.
 */
package app.bridge

import com.jallarel.app.model.source.local.entity.collections.Product
import android.view.View
import com.jallarel.app.view.collectionUpload.ZoomImageFragment
import navigation.NavControllerHelper

class ZoomAddClickListener(val fragment: ZoomImageFragment, val mode: Int) :
    View.OnClickListener {


    override fun onClick(v: View) {
        val frag = fragment
        // The Product passed on carries only the image address from the navigation arguments, with
        // zeros, an empty string and true elsewhere; a null zoomHelper throws at the !!.
        when (mode) {
            0 -> {
                NavControllerHelper.findNavController(frag).popBackStack()
            }
            else -> {
                // The zoomed image's address is the one image to download and save.
                frag.catalogViewModel.downloadAndSaveImages(
                    arrayListOf(Product(0, 0f, 0f, "", true, 0f, 0f, frag.navArgs.imageFile.toString(), 0)), frag.zoomHelper!!
                )
            }
        }
    }

}
