/*
 * Handles the two buttons of collection step 4. For caseId 0 it checks that every product image
 * has some available size quantity; if so, it stores the images in the collection upload view
 * model and moves the step to STEP2B. Any other caseId navigates to collection step 2 with the
 * fragment's product price, shipping price, dispatch time and group.
 */
package app.bridge

import navigation.NavControllerHelper

import android.view.View
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.collectionUpload.CollectionImage
import com.jallarel.app.view.collectionUpload.CollectionStep4Fragment
import com.jallarel.app.view.collectionUpload.CollectionSteps

class CollectionStep4ClickListener(
    val fragment: CollectionStep4Fragment,
    val caseId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseId) {
            0 -> {
                fragment.apply {
                    val productList = arrayListOf<CollectionImage>()
                    // The cast is unchecked, so an element that is not a CollectionImage would
                    // only fail when the loop reads it. Copying into productList hands the view
                    // model a new list rather than the adapter's own list.
                    @Suppress("UNCHECKED_CAST")
                    val data = collectionSizeAdapter.items as List<CollectionImage>
                    productList.addAll(data)
                    val tempError = collectionUploadViewModel.errorMessage
                    var check = false
                    for (item in productList) {
                        val sizeInfo = item.sizeInfo
                        // A product fails when its quantities add up to zero, for example sizes
                        // with 0 and 0, or no sizes at all; sizes with 0 and 3 pass. The loop
                        // keeps going after a failure, and an empty product list passes and is
                        // stored as it is.
                        val returnedList = sizeInfo.map { it.value.quantityAvl }
                        if (returnedList.sum() == 0) {
                            check = true
                        }

                    }
                    if (check) {
                        tempError.value = "Please provide at least OneSize for each product"
                    } else {
                        collectionUploadViewModel.let {
                            it.images.value = productList
                            it.step.value = CollectionSteps.STEP2B
                            tempError.value = ""
                        }
                    }
                }
            }

            else -> {
                fragment.apply {
                    val navController = NavControllerHelper.findNavController(this)
                    ViewUtils.safeNavigate(
                        navController,
                        ActionCollectionStep4ToCollectionStep2(
                            productPrice,
                            shippingPrice,
                            dispatchTime,
                            navArgsLazy.group
                        )
                    )
                }
            }
        }
    }
}
