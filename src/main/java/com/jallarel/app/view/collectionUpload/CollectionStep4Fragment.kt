/*
 * Runs the fourth screen of a collection upload, which shows product images with per-size stock
 * quantities, a back arrow and a submit button. On view creation it has the activity-scoped
 * CollectionUploadViewModel rebuild its images for a size type picked from the category, then
 * copies each image's prices back by file. Observers mirror the model's images into a local list
 * and the adapter, show error toasts, and return to step 2 on STEP2B. A size tap goes through
 * onSizeSelected to a quantity dialog. A valid number from that dialog travels as a TempSize
 * through selectedProduct to the observer that writes quantityAvl.
 */
package com.jallarel.app.view.collectionUpload

import androidx.viewbinding.ViewBindings

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.parts.CardViewBinding
import app.bridge.ActionCollectionStep4ToCollectionStep2
import app.bridge.CollectionStep4ClickListener
import app.bridge.CollectionStep4FragmentArgs
import app.bridge.MultiViewAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.viewmodel.collectionUpload.CollectionUploadViewModel
import app.callbacks.ViewModelMapFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.catalog.adapter.CatalogSizeSelectionListener
import navigation.NavControllerHelper
import app.res.LayoutIds
import app.res.ViewIds

/**
 * Implements CatalogSizeSelectionListener so the adapter, which is handed this fragment, can
 * report size taps to onSizeSelected.
 */
class CollectionStep4Fragment : Fragment(), CatalogSizeSelectionListener {
    /**
     * Assigned only in onCreateView once every required view is found; reading it before then
     * throws because it is lateinit.
     */
    private lateinit var _binding: CardViewBinding
    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so baseViewModelFactory is already set when
        // onViewCreated builds the view model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory

    /**
     * Assigned in onViewCreated from the activity's ViewModelProvider, so the instance outlives
     * this fragment and keeps its images and step for as long as the activity lives.
     */
    lateinit var collectionUploadViewModel: CollectionUploadViewModel

    /**
     * Built in onViewCreated over collectionImages, so adapter rows and the positions used by the
     * selectedProduct observer follow the same order.
     */
    lateinit var collectionSizeAdapter: MultiViewAdapter
    /**
     * Read lazily from the fragment arguments: categoryName picks the size type and is given to
     * the adapter, and group is forwarded when going back to step 2.
     */
    val navArgsLazy by navArgs<CollectionStep4FragmentArgs>()
    /**
     * Cleared and refilled on every images emission; selectedProduct positions index into it.
     */
    private val collectionImages: ArrayList<CollectionImage> = ArrayList()
    /**
     * These three strings come straight from the arguments and are only passed on in the
     * navigation back to step 2.
     */
    var productPrice = ""
    var shippingPrice = ""
    var dispatchTime = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, because the returned view is added to the container by the
        // fragment machinery.
        val root = inflater.inflate(LayoutIds.fragment_collection_step4, container, false)
        // Every required child view must be present, otherwise the missing one is reported
        var missingId = ViewIds.collection_images
        val recyclerView = ViewBindings.findChildViewById<View>(root, missingId) as RecyclerView?
        if (recyclerView != null) {
            missingId = ViewIds.prev
            val prev = ViewBindings.findChildViewById<View>(root, missingId) as ImageView?
            if (prev != null) {
                missingId = ViewIds.submit_button
                val submitButton = ViewBindings.findChildViewById<View>(root, missingId) as MaterialButton?
                if (submitButton != null) {
                    missingId = ViewIds.title_step_1
                    // The title view is only checked for presence and is not kept in the binding.
                    if (ViewBindings.findChildViewById<View>(root, missingId) as TextView? != null) {
                        _binding = CardViewBinding(
                            root as ConstraintLayout,
                            recyclerView,
                            prev,
                            submitButton
                        )
                        (activity as MainActivity).logScreen(this)
                        return this._binding.root
                    }
                }
            }
        }
        // getResourceName gives the "package:type/entry" form, which names the first missing view
        // in the exception.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing key gives null, and null.toString() yields the text "null", which is then
        // carried into the navigation back to step 2.
        productPrice = arguments?.getString("productPrice").toString()
        shippingPrice = arguments?.getString("shippingPrice").toString()
        dispatchTime = arguments?.getString("dispatchTime").toString()
        collectionUploadViewModel = ViewModelProvider(
            requireActivity(),
            baseViewModelFactory
        )[CollectionUploadViewModel::class]
        collectionUploadViewModel.setStep(CollectionSteps.STEP2)
        _binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        // Item changes never resize the list view itself, so the RecyclerView can skip relayout of
        // its own bounds.
        _binding.recyclerView.setHasFixedSize(true)
        _binding.recyclerView.itemAnimator = DefaultItemAnimator()
        collectionSizeAdapter =
            MultiViewAdapter(requireActivity(), collectionImages, this, navArgsLazy.categoryName)
        _binding.recyclerView.adapter = collectionSizeAdapter
        // Both buttons use the same listener type and differ only in the integer they pass: 0 for
        // submit, 1 for prev.
        _binding.submitButton.setOnClickListener(
            CollectionStep4ClickListener(
                this,
                0
            )
        )
        _binding.prev.setOnClickListener(CollectionStep4ClickListener(this, 1))
        val listOfImages: MutableList<Uri> = ArrayList<Uri>()
        // The images are built again for the category's sizes; each keeps the prices the category step gave it.
        val pricedImages = collectionUploadViewModel.images.value.orEmpty().associateBy { it.file }
        // When the model holds no image list, nothing is cleared and addImagesForSize below gets
        // an empty list.
        collectionUploadViewModel.images.value?.let {
            for (s in it) {
                listOfImages.add(Uri.fromFile(s.file))
            }
            // Setting value empties the list at once for the code that follows. The queued empty
            // post is replaced by the later postValue below, because LiveData delivers only the
            // last pending post.
            collectionUploadViewModel.images.value = ArrayList<CollectionImage>()
            collectionUploadViewModel.images.postValue(ArrayList<CollectionImage>())
        }
        // Category "56" gives "shoes", "27" gives "kids", "40" gives "bedsheet" and "12" gives an
        // empty string; any id not listed, such as "99", falls to "free".
        val sizeType: String = when (navArgsLazy.categoryName) {
            "55", "56", "57", "58" -> "shoes"
            "10", "11", "12", "13", "14", "15", "16", "17", "20", "21", "22", "25", "26", "64", "65", "66", "67", "68", "69", "70", "71", "72", "73", "74", "75", "76", "77", "78", "79" -> ""
            "27", "28", "29", "30", "31" -> "kids"
            "40" -> "bedsheet"
            else -> "free"
        }
        // The loop below reads images.value straight after this call, so it sees whatever list the
        // call has already set.
        collectionUploadViewModel.addImagesForSize(sizeType, listOfImages)
        // Prices are matched by file. An image whose file was not in the earlier list keeps its
        // own prices, and when two earlier images shared a file, the prices of the last one win.
        collectionUploadViewModel.images.value?.forEach { image ->
            pricedImages[image.file]?.let {
                image.customerPrice = it.customerPrice
                image.resellerPrice = it.resellerPrice
                image.whatsAppPrice = it.whatsAppPrice
            }
        }
        // Posts the same list again so observers receive the priced images as a single emission.
        collectionUploadViewModel.images.postValue(collectionUploadViewModel.images.value)
        collectionUploadViewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
            if (errorMessage.isNotEmpty()) {
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
            }
        }

        collectionUploadViewModel.images.observe(viewLifecycleOwner) { images ->
            images?.let { filePaths ->

                Log.d("dfskjsd", filePaths.size.toString())
                Log.d("dfskjsd22", collectionImages.size.toString())
                // The local list and the adapter's items are both refilled from the emission and
                // then fully redrawn; the cast needs items to be mutable at runtime.
                collectionImages.clear()
                (collectionSizeAdapter.items as MutableList<Any?>).clear()

                collectionImages.addAll(filePaths)

                // Synchronize access to collectionSizeAdapter if needed
                synchronized(collectionSizeAdapter) {
                    (collectionSizeAdapter.items as MutableList<Any?>).clear()
                    (collectionSizeAdapter.items as MutableList<Any?>).addAll(filePaths)
                    collectionSizeAdapter.notifyDataSetChanged()
                }
            }
        }
        collectionUploadViewModel.step.observe(viewLifecycleOwner) { step ->
            if (step == CollectionSteps.STEP2B) {
                ViewUtils.navigateSafely(
                    NavControllerHelper.findNavController(this),
                    ActionCollectionStep4ToCollectionStep2(
                        productPrice,
                        shippingPrice,
                        dispatchTime,
                        navArgsLazy.group,
                    )
                )
            }
        }
        collectionUploadViewModel.selectedProduct.observe(viewLifecycleOwner) { selected ->
            val product = selected as TempSize?
            product?.let {
                // Editing the first row of an editable adapter applies the quantity to every item,
                // otherwise only the selected item is updated

                if (product.position < collectionImages.size) {
                    if (product.position == 0 && collectionSizeAdapter.editable) {
                        collectionImages.forEach {
                            // Images with no entry for that size are skipped by the safe call; for
                            // example, position 0, size "M" and quantity 3 set every image's "M"
                            // entry to 3.
                            it.sizeInfo[product.size]?.quantityAvl = product.quantity
                        }
                        collectionSizeAdapter.notifyDataSetChanged()
                    } else {
                        collectionImages[product.position].sizeInfo[product.size]?.quantityAvl =
                            product.quantity
                        // For example, position 2, size "M" and quantity 5 change only image 2's
                        // "M" entry and rebind only that row.
                        collectionSizeAdapter.notifyItemChanged(product.position)
                    }
                }
            }
        }
    }

    /**
     * Receives the row index, the quantity shown and the size label from the adapter; it changes
     * no data itself and only opens the dialog.
     */
    override fun onSizeSelected(index: Int, quantity: Int, size: String) {
        Log.d("jhldvhlfh", size)
        val temp =
            TempSize(index, size, quantity)
        // Size "M" gives the title "Quantity for Size: M".
        val message = "Quantity for Size: $size"
        ViewUtils.showDialog(
            temp,
            layoutRes = LayoutIds.dialog_edit_upi_payment_info,
            buttonText = "SUBMIT",
            negativeText = "Cancel",
            titleText = message,
            messageText = "",
            context = requireContext(), positiveButtonAction = { data, dialog ->
                val updateValueEditText = dialog?.findViewById<TextInputEditText>(ViewIds.update_value)
                val updateValue = updateValueEditText!!.text.toString()
                updateValueEditText.inputType = InputType.TYPE_CLASS_NUMBER
                when (data) {
                    is TempSize -> {
                        // Despite its name, size holds the entered quantity: "12" parses to 12,
                        // while "" or "abc" give null.
                        val size = updateValue.toIntOrNull()
                        if (size == null) {
                            Toast.makeText(
                                requireContext(),
                                "Please update valid quantity for size",
                                Toast.LENGTH_SHORT
                            ).show()
                            // The row shows again what the upload holds, so the tapped chip is no longer checked.
                            collectionSizeAdapter.notifyItemChanged(data.position)
                        } else {
                            // Posting here instead of editing rows directly lets the
                            // selectedProduct observer apply the quantity, including the case
                            // where row 0 applies it to every image.
                            collectionUploadViewModel.selectedProduct.postValue(
                                TempSize(
                                    data.position,
                                    data.size,
                                    updateValue.toInt()
                                )
                            )
                        }
                    }
                }

            },
            inflateLayoutDetails = { dialog, data ->
                val title = dialog?.findViewById<TextInputLayout>(ViewIds.update_details_info)
                val updateValueEditText = dialog?.findViewById<TextInputEditText>(ViewIds.update_value)
                updateValueEditText?.inputType = InputType.TYPE_CLASS_NUMBER
                when (data) {
                    is TempSize -> {
                        // Prefills the box with the quantity the adapter reported, so submitting
                        // it unchanged writes the same value back.
                        updateValueEditText!!.setText(data.quantity.toString())
                        title!!.hint = "Select Quantity"
                        // However the dialog closes (Cancel too), the row shows again what the upload holds.
                        dialog.setOnDismissListener { collectionSizeAdapter.notifyItemChanged(data.position) }
                    }
                }
            }
        )
    }


}
