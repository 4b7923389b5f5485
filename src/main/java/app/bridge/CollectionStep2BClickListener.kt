/*
 * Click handler for the pricing step of a collection upload: kind 0 validates each photo's prices
 * and, if all pass, posts the photos and step STEP2B; other kinds step back to STEPNEW and pop the
 * stack.
 */
package app.bridge

import android.view.View
import navigation.NavControllerHelper
import com.jallarel.app.view.collectionUpload.CollectionImage
import com.jallarel.app.view.collectionUpload.CollectionStep2BFragment
import com.jallarel.app.view.collectionUpload.CollectionSteps

class CollectionStep2BClickListener(private val fragment: CollectionStep2BFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                var hasInvalidPrice = false
                val viewModel = fragment.collectionUploadViewModel
                // Raised before any check runs, on both the passing and the failing path.
                viewModel.isSubmitting=true
                var errorMessage = "Please provide all prices"

                fragment.collectionImageAdapter.pricesRequired = true
                val updatedList: List<CollectionImage> = fragment.collectionImageAdapter.photos
                // Run loop and check for prices
                val list:ArrayList<CollectionImage> = arrayListOf()

                // A new list holding the same items; this copy, not the adapter's list, is what
                // gets posted to images.
                list.addAll(updatedList)

                // No early exit: every item is checked, so the message shown comes from the last
                // failing rule that sets one.
                for (item in list) {
                    if (item.customerPrice <= 0) { // The customer price must be above 0
                        hasInvalidPrice = true
                    }
                    // The reseller price may be at most 80% of the customer price: customer 100
                    // allows reseller 80, while 81 fails.
                    if ((item.resellerPrice <= 0) || (item.resellerPrice > item.customerPrice - (item.customerPrice * 20/100))) {
                        hasInvalidPrice = true
                        // A missing price keeps the message that asks for all prices.
                        if (item.customerPrice > 0 && item.resellerPrice > 0) errorMessage = "Reseller price must be at least 20% less than customer price"
                    }
                    // The WhatsApp price must be positive and not below the reseller price, e.g.
                    // reseller 80 with WhatsApp 90 passes.
                    if ((item.whatsAppPrice <= 0) || (item.resellerPrice > item.whatsAppPrice)) {
                        hasInvalidPrice = true
                        if (item.whatsAppPrice > 0) errorMessage = "Reseller price cannot be more than WhatsApp price"
                    }
                }
                // Change step only if the price has been filled
                val errorMessageData = viewModel.errorMessage
                if (hasInvalidPrice) {
                    // postValue hands the value to the main thread, so observers see it after this
                    // click returns.
                    errorMessageData.postValue(errorMessage)
                } else {
                    viewModel.images.postValue(list)
                    viewModel.step.postValue(CollectionSteps.STEP2B)
                    errorMessageData.postValue("")
                }
            }
            else -> {
                val viewModel = fragment.collectionUploadViewModel
                // Sets the step back to STEPNEW before going back.
                viewModel.setStep(CollectionSteps.STEPNEW)
                NavControllerHelper.findNavController(fragment).popBackStack()
            }
        }
    }
}
