/*
 * Drives the step screens of CollectionNewStepFragment from one click listener whose fixed mode
 * picks the action. Each click reads the fragment's bindings, adapter, view models and category
 * stack directly, and either navigates or updates the fragment's category sheet. Mode 1 runs its
 * checks in a set order and stops at the first failure with a message, so navigation happens only
 * after every check passes. Any mode other than 0, 1 or 2 walks back one level through the
 * category stack held by the fragment.
 */
package app.bridge

import navigation.NavControllerHelper

import android.view.View
import android.widget.ImageView
import android.widget.Toast
import app.res.DrawableResources
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.collections.SizeInfo
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.collectionUpload.CollectionImage
import com.jallarel.app.view.collectionUpload.CollectionNewStepFragment
import com.jallarel.app.view.collectionUpload.CollectionSteps
/**
 * Click handling for CollectionNewStepFragment.
 * mode 0 = back to step 1, mode 1 = validate prices and sizes before moving on, mode 2 = move on without validation,
 * other modes = step back through the category tree.
 */
class CollectionStepClickListener(
    val fragment: CollectionNewStepFragment,
    val mode: Int
) : View.OnClickListener {
    /**
     * The mode is fixed at construction, so one instance always performs the same action; the
     * fragment creates one listener per button.
     */
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // The view model step is set to STEP1 before navigating, so it already reads STEP1
                // when the first step screen appears.
                fragment.collectionUploadViewModel.setStep(CollectionSteps.STEP1)
                ViewUtils.navigateSafely(
                    NavControllerHelper.findNavController(fragment),
                    ActionCollectionStep2FragmentToCollectionStep1Fragment(fragment.navArgs.group)
                )
            }
            // The checks run in this order: empty fields, integer parsing, reseller margin,
            // reseller against the third price, sizes (only when the preference asks for them),
            // then the minimum price.
            1 -> {
                // Each field must be non-empty, then numeric.
                if ((fragment._binding.customerPriceLay.editText.text.length == 0) ||
                    (fragment._binding.resellerPriceLay.editText.text.length == 0) ||
                    (fragment._binding.whatsappPriceLay.editText.text.length == 0)) {
                    // An empty field shows this message and stops before any parsing. Text made
                    // only of spaces is not empty, so it passes here and fails the numeric check
                    // below.
                    ViewUtils.showMessage(fragment.requireContext(), -1, "Please fill all required field")
                    return
                }
                // toIntOrNull returns null for non-digits, decimals such as "99.5" and values
                // outside the Int range, and all of these lead to the invalid prices message.
                val mainPrice = fragment._binding.customerPriceLay.editText.text.toString().toIntOrNull()
                val resellerVal = fragment._binding.resellerPriceLay.editText.text.toString().toIntOrNull()
                val whatsAppValue = fragment._binding.whatsappPriceLay.editText.text.toString().toIntOrNull()
                if (mainPrice == null || resellerVal == null || whatsAppValue == null) {
                    ViewUtils.showMessage(fragment.requireContext(), -1, "Please enter valid prices")
                    return
                }
                // Runs only after all three fields parse as integers and before the price rules,
                // so it runs even when a later check rejects the input.
                fragment.getPriceValues()
                // Integer arithmetic: for a customer price of 1000 the limit is 1000 - 200 = 800,
                // so 801 is rejected; for 99 it is 99 - 1980/100 = 99 - 19 = 80.
                val maxReseller = mainPrice - ((mainPrice * 20) / 100)
                if (resellerVal > maxReseller) {
                    ViewUtils.showMessage(fragment.requireContext(), -1, "Reseller price must be at least 20% less than customer price.")
                    return
                }
                // Equal values pass; only a reseller price strictly above the third price is
                // rejected.
                if (resellerVal > whatsAppValue) {
                    ViewUtils.showMessage(fragment.requireContext(), -1, "Reseller price cannot be more than WhatsApp price.")
                    return
                }
                // Sizes are checked only when this stored flag is true.
                if (fragment.activityViewModel.prefs.getAsBoolean("com.jallarel.app.IS_CATALOG_SIZE_MANDATORY")) {
                    val collectionImageAdapter = fragment.collectionImageAdapter
                    // With no images in the adapter the size check is skipped entirely.
                    if (collectionImageAdapter.items.isNotEmpty()) {
                        // Only the first image is inspected, and it must be a CollectionImage or
                        // the cast throws.
                        val collectionImage1: CollectionImage = fragment.collectionImageAdapter.items[0] as CollectionImage
                        val linkedHashMap = LinkedHashMap<String, SizeInfo>()
                        for ((key, value) in collectionImage1.sizeInfo) {
                            // Sizes with a quantity of zero are dropped, so a map whose quantities
                            // are all zero counts as having no sizes.
                            if (value.quantityAvl != 0) {
                                linkedHashMap[key] = value
                            }
                        }
                        if (linkedHashMap.isEmpty()) {
                            Toast.makeText(fragment.requireContext(), "Please mention size per product", Toast.LENGTH_SHORT).show()
                            return
                        }
                    }
                }
                // A negative reseller price such as -5 parses and passes the earlier checks, and
                // it is rejected here.
                if (resellerVal < 10) {
                    Toast.makeText(fragment.requireContext(), "Product price can not be lower than ₹10", Toast.LENGTH_SHORT).show()
                    return
                }
                ViewUtils.navigateSafely(
                    NavControllerHelper.findNavController(fragment),
                    ActionCollectionNewStepFragmentToCollectionStep2Fragment(fragment.navArgs.group)
                )
            }
            2 -> {
                // Unlike mode 1, this stores the prices through getPriceValues and navigates with
                // no checks at all.
                fragment.getPriceValues()
                ViewUtils.navigateSafely(
                    NavControllerHelper.findNavController(fragment),
                    ActionCollectionNewStepFragmentToCollectionStep2Fragment(fragment.navArgs.group)
                )
            }
            else -> {
                // Pops the current level first. The new top, if any, is the parent whose children
                // are then shown.
                if (fragment.categoryStack.isNotEmpty()) {
                    fragment.categoryStack.pop()
                    if (fragment.categoryStack.isNotEmpty()) {
                        val parentCategory = fragment.categoryStack.peek()
                        val children = parentCategory.childCategories
                        // When the parent has no child list, the category list is left as it was.
                        if (children != null) {
                            fragment.updateCategoryList(parentCategory.categoryName, children)
                        }
                    } else {
                        // With the stack now empty, the sheet returns to the top-level list under
                        // the title "Categories", and the back button image is reset.
                        fragment.updateCategoryList("Categories", fragment.allCategories)
                        val backButton = fragment.bottomSheetDialog?.findViewById(ViewIds.back) as ImageView?
                        backButton?.setImageResource(DrawableResources.category_icon_new)
                    }
                } else {
                    // With an empty stack nothing is popped, and only the back button image is
                    // reset.
                    val backButton = fragment.bottomSheetDialog?.findViewById(ViewIds.back) as ImageView?
                    backButton?.setImageResource(DrawableResources.category_icon_new)
                }
            }
        }
    }
}
