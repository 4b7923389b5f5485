package app.bridge

import android.view.View
import collections.CollectionUtils
import com.jallarel.app.model.source.local.entity.collections.Product
import com.jallarel.app.view.collectionUpload.ZoomImageFragment
import navigation.NavControllerHelper

/**
 * Mode 0 acts on the fragment's NavController. Any other mode downloads and saves this one image.
 */
class ZoomAddClickListener(val fragment: ZoomImageFragment, val mode: Int) :
    View.OnClickListener {


    override fun onClick(v: View) {
        val frag = fragment
        when (mode) {
            0 -> {
                NavControllerHelper.findNavController(frag).r()
            }
            else -> {
                // Wraps the image from the navigation arguments as a one-item Product list. The
                // zero and true fields are fixed values that are not read from the arguments.
                frag.catalogViewModel.downloadAndSaveImages(
                    CollectionUtils.toArrayList(
                        arrayOf(
                            Product(
                                frag.navArgs.value.productId,
                                0f,
                                0f,
                                frag.navArgs.value.productCode,
                                true,
                                0f,
                                0f,
                                frag.navArgs.value.imageFile.toString(),
                                0
                            )
                        )
                    ), frag.rxPermissions
                )
            }
        }
    }

}
