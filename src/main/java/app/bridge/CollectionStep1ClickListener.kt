/*
 * Click handler for the first collection-upload step; its kind, fixed at construction, picks
 * between validating the step's form and abandoning the upload.
 */
package app.bridge

import android.view.View
import navigation.NavControllerHelper
import com.jallarel.app.view.collectionUpload.CollectionStep1Fragment
import com.jallarel.app.view.collectionUpload.CollectionSteps

class CollectionStep1ClickListener(private val fragment: CollectionStep1Fragment, private val kind: Int) : View.OnClickListener {

    /**
     * kind 0 validates and advances. Any other kind resets the view model and then navigates back.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val viewModel = fragment.collectionUploadViewModel
                val descriptionText = fragment._binding.catalogDescEdit.text.toString()
                val titleText = fragment._binding.catalogTitleEdit.text.toString()
                // Typed text is saved to the view model before any check, so a failed attempt
                // still keeps it.
                viewModel.description.value = descriptionText
                viewModel.title.value = titleText
                val hasDescription = descriptionText.length != 0
                val hasTitle = titleText.length != 0
                val errorMessageData = viewModel.errorMessage
                if (hasDescription && hasTitle) {
                    // A null image list counts the same as an empty one.
                    val imagesList = viewModel.images.value as Collection<*>?
                    val hasImages = imagesList != null && !imagesList.isEmpty()
                    if (hasImages) {
                        // Only a non-empty title, a non-empty description and at least one image
                        // reach this point; every other case falls through to the error message,
                        // e.g. title "A" with no description.
                        viewModel.step.value = CollectionSteps.STEPNEW
                        errorMessageData.value = ""
                        return
                    }
                }
                errorMessageData.value = "Kindly fill all details"
            }
            else -> {
                val viewModel = fragment.collectionUploadViewModel
                viewModel.reset()
                NavControllerHelper.findNavController(fragment).popBackStack()
            }
        }
    }
}
