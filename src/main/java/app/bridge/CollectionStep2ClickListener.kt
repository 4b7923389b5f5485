/*
 * Routes taps on the collection step 2 screen by clickId. Most branches first copy text field
 * values into the fragment's collectionUploadViewModel and then navigate with navArgs.group, so
 * the view model is updated before the next screen opens. Branches 1 to 3 read the first adapter
 * item as a CollectionImage. That item must exist and be of that type, or the cast or index
 * throws.
 */
package app.bridge

import android.view.View
import navigation.NavControllerHelper
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.collectionUpload.CollectionImage
import com.jallarel.app.view.collectionUpload.CollectionStep2Fragment
import com.jallarel.app.view.collectionUpload.CollectionSteps

class CollectionStep2ClickListener(val fragment: CollectionStep2Fragment, val clickId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickId) {
            0 -> {
                fragment.apply {
                    collectionUploadViewModel.apply {
                        // Saves the current text of both fields before going back, so step 1 can
                        // rebuild them from the view model.
                        stockNote.value = _binding.groupRatingNumbers.text.toString()
                        extraState.value = _binding.returns.text.toString()
                        setStep(CollectionSteps.STEPNEW)
                    }
                    ViewUtils.navigateSafely(
                        NavControllerHelper.findNavController(fragment),
                        CollectionStep2ToStep1Action(navArgs.group)
                    )
                }
            }
            // Stores the collection name from the first image's resellerPrice and the groupRating
            // text, then passes that price and the two other field texts to step 2B.
            1 -> {
                fragment.apply {
                    collectionUploadViewModel.apply {
                        setCollectionName(
                            "${(collectionImageAdapter.items[0] as CollectionImage).resellerPrice}",
                            _binding.groupRating.text.toString()
                        )
                    }
                    ViewUtils.navigateSafely(
                        NavControllerHelper.findNavController(fragment),
                        CollectionStep2ToStep2BAction(
                            "${(collectionImageAdapter.items[0] as CollectionImage).resellerPrice}",
                            _binding.groupRatingNumbers.text.toString(), _binding.returns.text.toString(), navArgs.group
                        )
                    )
                }
            }
            // Same name update as branch 1, but sets the step to STEP3 directly on the view model
            // before navigating to step 3.
            2 -> {
                fragment.apply {
                    collectionUploadViewModel.apply {
                        setCollectionName(
                            "${(collectionImageAdapter.items[0] as CollectionImage).resellerPrice}",
                            _binding.groupRating.text.toString()
                        )
                        step.value = CollectionSteps.STEP3
                    }
                    ViewUtils.navigateSafely(NavControllerHelper.findNavController(fragment),
                        CollectionStep2ToStep3Action(navArgs.group))
                }
            }
            // Only updates the collection name, with no navigation, so the user stays on this
            // screen.
            3 -> {
                fragment.collectionUploadViewModel.setCollectionName(
                    "${(fragment.collectionImageAdapter.items[0] as CollectionImage).resellerPrice}",
                    fragment._binding.groupRating.text.toString()
                )
            }
            4 -> {
                // Cleared before the request for the same reason as in the bottom sheet listener:
                // the request runs with firstLoad already false.
                fragment.firstLoad = false
                fragment.requestMediaPermissions()
            }
            else -> {
                // The default branch, for any id not matched above, including negative ones, adds
                // a thumbnail through the view model using the fragment's permission helper and
                // context.
                fragment.collectionUploadViewModel.addThumbnail(
                    fragment.rxPermissions,
                    fragment.requireContext()
                )
            }
        }
    }
}
