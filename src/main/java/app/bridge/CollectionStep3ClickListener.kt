/*
 * Handles the two buttons of collection step 3. For caseId 0 it reads five shipping-charge text
 * fields; valid input is written into the shared collection upload view model and switches the
 * view model's step to STEP2, while invalid input only sets its error message. Any other caseId
 * resets the step to STEP1 and then pops the navigation stack.
 */
package app.bridge

import android.view.View
import navigation.NavControllerHelper
import com.jallarel.app.view.collectionUpload.CollectionStep3Fragment
import com.jallarel.app.view.collectionUpload.CollectionSteps

class CollectionStep3ClickListener(
    val fragment: CollectionStep3Fragment,
    val caseId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (caseId) {
            0 -> {
                fragment.apply {
                    val oneProduct = _binding.for1Edit.text.toString()
                    val twoOrThreeProduct = _binding.for610Edit.text.toString()
                    val fourOrFiveProduct = _binding.for10PlusEdit.text.toString()
                    val sixProduct = _binding.for35Edit.text.toString()
                    val sevenProduct = _binding.for2Edit.text.toString()
                    val tempError = collectionUploadViewModel.errorMessage
                    // All five fields are parsed and checked before anything is written, so one
                    // bad field leaves every view model value unchanged. For example, the inputs
                    // "10", "5", "", "3", "0" fail at the empty text with NumberFormatException.
                    try {
                        val oneProductValue = oneProduct.toInt()
                        val twoOrThreeProductValue = twoOrThreeProduct.toInt()
                        val fourOrFiveProductValue = fourOrFiveProduct.toInt()
                        val sixProductValue = sixProduct.toInt()
                        val sevenProductValue = sevenProduct.toInt()
                        // Zero is allowed, but a negative charge such as "-2" goes to the same
                        // catch block as unparsable text, so the user sees one message for both.
                        if (oneProductValue < 0 || twoOrThreeProductValue < 0 || fourOrFiveProductValue < 0 || sixProductValue < 0 || sevenProductValue < 0) {throw (Exception("invalid value passed")) } else {
                            collectionUploadViewModel.let {
                                it.shippingFor1.value = oneProductValue
                                it.shippingFor610.value = twoOrThreeProductValue
                                it.shippingFor10plus.value = fourOrFiveProductValue
                                it.shippingFor35.value = sixProductValue
                                it.shippingFor2.value = sevenProductValue
                                it.step.value = CollectionSteps.STEP2
                                // Clearing the error only after a successful save removes any
                                // message left by an earlier failed attempt.
                                tempError.value = ""
                            }
                        }

                    } catch (e: Exception) {
                        tempError.value =
                            "Incorrect value passed in shipping charges"
                    }
                }
            }

            else -> {
                fragment.apply {
                    // The step is set before navigateUp, so the view model already holds STEP1
                    // when the previous screen is shown again.
                    collectionUploadViewModel.setStep(CollectionSteps.STEP1)
                    NavControllerHelper.getNavController(this).navigateUp()
                }
            }
        }
    }
}
