/*
 * Routes clicks on the collection upload screens to one of three actions, picked by clickType.
 * Type 0 checks the first image's size data and then submits, asks for a reel, or opens the
 * shipping chart dialog. Type 1 plays the pending video. Any other value opens the category
 * picker. Each branch casts the fragment to the concrete class it needs, so a clickType paired
 * with the wrong fragment class throws ClassCastException on the cast.
 */
package com.jallarel.app.view.collectionUpload

import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.bridge.PriceAndWeight
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.VerificationType
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils

// Click handler for the collection upload screens; clickType selects which action runs.
class CollectionClickListener(val fragment: Fragment, val clickType: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                fragment as CollectionStep2Fragment
                // Only the first adapter item is checked and used; with an empty list the click
                // does nothing.
                if (this@CollectionClickListener.fragment.collectionImageAdapter.items.size > 0) {
                    val item = this@CollectionClickListener.fragment.collectionImageAdapter.items[0]
                    item as CollectionImage
                    with(this@CollectionClickListener.fragment) {
                        with(loginViewModel) {
                            // When this preference is true, at least one size must have a stock
                            // quantity before upload can go on.
                            if (prefs.getAsBoolean(
                                    "com.jallarel.app.IS_CATALOG_SIZE_MANDATORY"
                                )
                            ) {
                                // Any nonzero quantityAvl counts; e.g. sizes with quantities 0 and
                                // 0 leave an empty map, so the toast shows.
                                item.sizeInfo.filter { it.value.quantityAvl != 0 }.run {
                                    if (isEmpty()) {
                                        Toast.makeText(
                                            requireContext(),
                                            "Please mention size per product",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        // Returns from onClick itself, so neither the submit path
                                        // nor the dialog below runs.
                                        return
                                    }
                                }
                            }
                        }
                    }
                    with(this@CollectionClickListener.fragment) {
                        // With weight off and a verification type value at or below INTERESTED's,
                        // the reel/submit path is taken; otherwise the shipping chart dialog
                        // opens.
                        if (!this.loginViewModel.loginRepository.isWeightOn
                            && this.navArgs.group.verificationType <= VerificationType.INTERESTED.value
                        ) {
                            // A video already chosen means the collection is submitted directly;
                            // without one, a tracking event is sent and the reel bottom sheet is
                            // shown.
                            if (this.pendingVideoUri != null) {
                                this.submitCollection()
                            } else {
                                (activity as MainActivity).sendTrackingEvent(
                                    category = "UPLD",
                                    eventName = "REEL"
                                )
                                ViewUtils.showBottomSheet(
                                    null,
                                    R.layout.replace_item_bottomsheet,
                                    this.requireActivity(),
                                    ReelBottomSheetSetup(2, this, CollectionStep2Fragment::class.java, "inflateUploadReel", "inflateUploadReel(Lcom/google/android/material/bottomsheet/BottomSheetDialog;Ljava/lang/Object;)V", 0)
                                )
                            }
                        } else {
                            // Seeds the dialog with price and weight; toFloatOrNull turns text
                            // that isn't a number, such as "" or "abc", into null instead of
                            // throwing.
                            ViewUtils.showAlertDialog(
                                PriceAndWeight().apply {
                                    price = item.resellerPrice.toString().toFloatOrNull()
                                    weight = _binding.groupRatingNumbers.text.toString().toFloatOrNull()
                                },
                                R.layout.dialog_shipping_chart_seller,
                                "",
                                "",
                                "Shipping Chart",
                                "",
                                this.requireContext(),
                                { data, dialog -> InitViews4Reference2(2, this, CollectionStep2Fragment::class.java, "updateQForSize", "updateQForSize(Landroidx/appcompat/app/AlertDialog;Ljava/lang/Object;)V", 0)(dialog, data) },
                                InitViews4Reference3(2, this, CollectionStep2Fragment::class.java, "inflateChangeSize", "inflateChangeSize(Landroidx/appcompat/app/AlertDialog;Ljava/lang/Object;)V", 0)
                            )
                        }
                    }
                }
            }

            // Shows the pending video in a player dialog; when pendingVideoUri is null the click
            // does nothing.
            1 -> {
                fragment as CollectionStep2Fragment
                with(this@CollectionClickListener.fragment) {
                    pendingVideoUri?.let {
                        ViewUtils.showAlertDialog(
                            it,
                            R.layout.exoplayer_layout,
                            "",
                            "",
                            "",
                            "",
                            this.requireContext(),
                            { _, _ -> },
                            VideoPlayerSetup(2, this, CollectionStep2Fragment::class.java, "inflateExoPlayer", "inflateExoPlayer(Landroidx/appcompat/app/AlertDialog;Ljava/lang/Object;)V", 0)
                        )
                    }
                }
            }

            else -> {
                // Catches every clickType other than 0 and 1, and needs a
                // CollectionNewStepFragment.
                fragment as CollectionNewStepFragment
                with(this@CollectionClickListener.fragment) {
                    // Lists the fragment's currentCategories in a bottom sheet, with item clicks
                    // handled by CategoryPickerSetup.
                    ViewUtils.showListBottomSheet(
                        list = this.currentCategories,
                        layoutId = R.layout.category_filter_recycler,
                        context = this.requireActivity(),
                        itemClickListener = CategoryPickerSetup(2, this, CollectionNewStepFragment::class.java, "showCategoriesBottomSheet", "showCategoriesBottomSheet(Lcom/google/android/material/bottomsheet/BottomSheetDialog;Ljava/lang/Object;)V", 0)
                    )
                }
            }
        }
    }
}
