/*
 * Runs one step of the collection upload. It shows a 4-column grid of images, three price fields
 * and a bottom-sheet category picker. Images come from the activity-scoped
 * CollectionUploadViewModel's images LiveData and are copied into collectionImages for the grid
 * adapter. Categories come from CatalogViewModel into allCategories, are copied into
 * currentCategories when the picker is set up, and are replaced by child lists as the user drills
 * down. Picking a category saves the prices back to the view model and navigates on. onAttach must
 * inject before onViewCreated uses the factory, and the picker must be set up before
 * updateCategoryList runs.
 */
package com.jallarel.app.view.collectionUpload

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import app.bridge.AddImageInterface
import app.bridge.CollectionNewStepFragmentArgs
import app.bridge.CollectionStep2ToStep4Action
import app.bridge.CollectionStep2ToZoomImageAction2
import app.bridge.CollectionStepClickListener
import app.bridge.FunctionObserverAdapter
import app.bridge.FragmentBackPressedCallback
import app.bridge.GridSpacingItemDecoration
import app.bridge.TrackingImageAdapter
import app.callbacks.ViewModelMapFactory
import app.catalog.CatalogViewModel
import com.jallarel.app.databinding.FragmentNewStepBinding
import app.binding.parts.ProgressViewBinding
import com.jallarel.app.model.source.local.entity.NewCategories
import com.jallarel.app.model.source.local.entity.NewReSellerCategories
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.viewmodel.LoginViewModel
import com.jallarel.app.viewmodel.collectionUpload.CollectionUploadViewModel
import dagger.android.support.AndroidSupportInjection
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.feed.CategoryActionListener
import app.feed.CategoryAdapter2
import com.tbruyelle.rxpermissions2.RxPermissions
import app.res.DrawableResources
import app.res.ViewIds
import java.util.Stack
import javax.inject.Inject

class CollectionNewStepFragment : Fragment(), AddImageInterface, CategoryActionListener {

    /**
     * This view model is scoped to this fragment (see onViewCreated), not to the activity, so
     * categories are requested again each time the view is created.
     */
    lateinit var socialViewModel: CatalogViewModel
    lateinit var _binding: FragmentNewStepBinding
    /**
     * This getter throws UninitializedPropertyAccessException if it is read before onCreateView
     * has set _binding.
     */
    val binding: FragmentNewStepBinding get() = _binding
    /**
     * This is assigned by CategoryPickerSetup, not in this class. updateCategoryList throws if the
     * picker has not been set up first.
     */
    lateinit var categorySelectionAdapter: CategoryAdapter2
    lateinit var _progressViewBinding: ProgressViewBinding
    val progressViewBinding: ProgressViewBinding get() = _progressViewBinding

    lateinit var collectionUploadViewModel: CollectionUploadViewModel

    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory

    /**
     * This stays null until the picker is first set up, so every use goes through a safe call.
     */
    var bottomSheetDialog: BottomSheetDialog? = null

    val navArgs by navArgs<CollectionNewStepFragmentArgs>()
    lateinit var collectionImageAdapter: TrackingImageAdapter
    /**
     * This is the level the picker is showing. It is refilled from allCategories at setup and
     * replaced with a category's children on drill-down.
     */
    val currentCategories = arrayListOf<NewCategories>()
    /**
     * This holds the top-level list, replaced in full whenever suggestedVideoData emits a non-null
     * list.
     */
    val allCategories = arrayListOf<NewCategories>()
    /**
     * Each category whose children are opened in the picker is pushed here.
     */
    val categoryStack = Stack<NewCategories>()

    /**
     * This mirrors the last non-null list from images. Grid positions passed to onImageClick index
     * into it.
     */
    val collectionImages = arrayListOf<CollectionImage>()

    lateinit var activityViewModel: LoginViewModel
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNewStepBinding.inflate(inflater, container, false)
        _progressViewBinding = binding.progressViewBind
        (activity as MainActivity).logScreen(this)
        arguments?.getString("shippingPrice")
        arguments?.getString("dispatchTime")
        return binding.root
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach so that baseViewModelFactory is set before
        // onViewCreated builds the view models.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val permissionRequester = RxPermissions(this)
        // Scoping to the activity gives every fragment of this activity the same instance, so
        // images and the saved prices outlive this fragment's view.
        collectionUploadViewModel = ViewModelProvider(
            requireActivity(),
            baseViewModelFactory
        )[CollectionUploadViewModel::class]

        activityViewModel = ViewModelProvider(
            requireActivity(),
            baseViewModelFactory
        )[LoginViewModel::class]
        socialViewModel = ViewModelProvider(this, baseViewModelFactory)[CatalogViewModel::class]
        socialViewModel.loadCategories()

        // Setup price layouts
        binding.customerPriceLay.title.text = "Customer Price"
        binding.resellerPriceLay.title.text = "Reseller Price"
        binding.whatsappPriceLay.title.text = "WhatsApp Price"
        
        binding.customerPriceLay.error.text = "Product price on Meesho, Amazon, Flipkart etc."
        binding.resellerPriceLay.error.text = "Must be at least 20% less than customer price"
        binding.whatsappPriceLay.error.text = "Price for your resellers on WhatsApp groups"
        
        // Restore last picked prices if available
        if (collectionUploadViewModel.lastPickedImage.isNotEmpty()) {
            // lastPickedImage, lastPickedVideo and lastPickedThumbnail hold the customer, reseller
            // and WhatsApp prices as strings, saved by onCategorySelected. An empty string leaves
            // the field as inflated.
            binding.customerPriceLay.editText.setText(collectionUploadViewModel.lastPickedImage)
        }
        if (collectionUploadViewModel.lastPickedVideo.isNotEmpty()) {
            binding.resellerPriceLay.editText.setText(collectionUploadViewModel.lastPickedVideo)
        }
        if (collectionUploadViewModel.lastPickedThumbnail.isNotEmpty()) {
            binding.whatsappPriceLay.editText.setText(collectionUploadViewModel.lastPickedThumbnail)
        }
        
        // Re-emit the current images so the observer below fills the list
        collectionUploadViewModel.images.postValue(collectionUploadViewModel.images.value)
        val callback: OnBackPressedCallback =
            FragmentBackPressedCallback(
                this, 0
            )
        // Binding the callback to viewLifecycleOwner removes it when this view is destroyed, so it
        // never outlives the screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        binding.prev.setOnClickListener(
            CollectionStepClickListener(
                this,
                0
            )
        )
        collectionUploadViewModel.setStep(CollectionSteps.STEPNEW)
        binding.collectionImages.layoutManager = GridLayoutManager(activity, 4)
        binding.collectionImages.setHasFixedSize(true)
        binding.collectionImages.itemAnimator = DefaultItemAnimator()
        // This must match the 4 given to GridLayoutManager above, or the decoration spaces items
        // for the wrong number of columns.
        val spanCount = 4
        val px = ViewUtils.dpToPx(1)
        binding.collectionImages.addItemDecoration(
            GridSpacingItemDecoration(
                spanCount,
                px
            )
        )
        // The adapter reports clicks, removals and additions back through this fragment as
        // AddImageInterface.
        collectionImageAdapter = TrackingImageAdapter(requireActivity(), collectionImages, this)
        binding.collectionImages.adapter = collectionImageAdapter
        binding.submitButton.setOnClickListener(
            CollectionStepClickListener(
                this,
                1
            )
        )
        binding.differentPrices.setOnClickListener(
            CollectionStepClickListener(
                this,
                2
            )
        )
        binding.sizeQuantityInfo.setOnClickListener(
            CollectionClickListener(
                this,
                2
            )
        )
        // The unchecked cast assumes a list of NewCategories. A sheet that is already open is not
        // refreshed; the new list is used from the next setup.
        socialViewModel.suggestedVideoData.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter({ categories: Any? ->
                @Suppress("UNCHECKED_CAST")
                (categories as MutableList<NewCategories>?)?.let {
                    allCategories.clear()
                    allCategories.addAll(it)
                }
            }, 0, false)
        )
        collectionUploadViewModel.errorMessage.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter({ message: String? ->
                if (message!!.isNotEmpty())
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }, 0, false)
        )
        // The progress overlay is shown while submitting is true and removed from layout while it
        // is false.
        collectionUploadViewModel.submitting.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter({ isSubmitting: Boolean? ->
                if (isSubmitting!!) {
                    progressViewBinding.root.visibility = View.VISIBLE
                } else {
                    progressViewBinding.root.visibility = View.GONE
                }
            }, 0, false)
        )
        // A null list is ignored, so the grid keeps whatever it last showed.
        collectionUploadViewModel.images.observe(
            viewLifecycleOwner,
            FunctionObserverAdapter({ images: ArrayList<CollectionImage>? ->
                if (images != null) {
                    // collectionImages is refilled before the adapter gets the list, so
                    // onImageClick positions line up with what the grid shows.
                    collectionImages.clear()
                    collectionImages.addAll(images)
                    collectionImageAdapter.setItems(images)
                }
            }, 0, false)
        )
    }

    /**
     * This swaps the contents of currentCategories, the list the picker's adapter was given at
     * setup, and then asks the adapter to redraw. The sheet's title view is updated only if a
     * sheet exists.
     */
    fun updateCategoryList(title: String?, categories: List<NewCategories>) {
        currentCategories.clear()
        currentCategories.addAll(categories)
        bottomSheetDialog?.findViewById<TextView>(ViewIds.title)?.text = title
        categorySelectionAdapter.notifyDataSetChanged()
    }

    /**
     * A blank field counts as 0, and so does text that toInt can't parse, such as "12.5" or a
     * number above Int.MAX_VALUE. For example, "499", "" and "450" give (499, 0, 450). The prices
     * are copied onto every image, except while a submit is in progress.
     */
    fun getPriceValues(): Triple<Int, Int, Int> {
        val customerPrice = if ((binding.customerPriceLay.editText.text.toString().length) > 0) {
            binding.customerPriceLay.editText.text.toString().toIntOrNull() ?: 0
        } else {
            0
        }
        val resellerPrice = if ((binding.resellerPriceLay.editText.text.toString().length) > 0) {
            binding.resellerPriceLay.editText.text.toString().toIntOrNull() ?: 0
        } else {
            0
        }
        val whatsappPrice = if ((binding.whatsappPriceLay.editText.text.toString().length) > 0) {
            binding.whatsappPriceLay.editText.text.toString().toIntOrNull() ?: 0
        } else {
            0
        }
        if (!collectionUploadViewModel.isSubmitting) {
            for (image in collectionImages) {
                image.customerPrice = customerPrice
                image.resellerPrice = resellerPrice
                image.whatsAppPrice = whatsappPrice
            }
        }
        return Triple(customerPrice, resellerPrice, whatsappPrice)
    }

    /**
     * The category is recorded and the sheet dismissed before the prices are read. Reading the
     * prices also copies them onto the images. For example, fields "499", "" and "450" are saved
     * as "499", "0" and "450", so a blank reseller field comes back as "0" next time, and
     * productPrice is "0".
     */
    override fun onCategorySelected(item: NewCategories) {
        collectionUploadViewModel.selectedIndex = item.categoryId
        collectionUploadViewModel.sizeCategory = item.categoryName
        bottomSheetDialog?.dismiss()
        val (customerPrice, resellerPrice, whatsappPrice) = getPriceValues()
        collectionUploadViewModel.lastPickedImage = customerPrice.toString()
        collectionUploadViewModel.lastPickedVideo = resellerPrice.toString()
        collectionUploadViewModel.lastPickedThumbnail = whatsappPrice.toString()
        // categoryName receives the category's numeric id as text, so id 12 is passed as "12".
        ViewUtils.navigate(findNavController(), CollectionStep2ToStep4Action(productPrice = resellerPrice.toString(), group = navArgs.group, categoryName = item.categoryId.toString()))
    }

    override fun onImageClick(position: Int, imageView: ImageView, isupload: Boolean) {
        val image = collectionImages[position]
        val uri: Uri = Uri.fromFile(image.file)
        ViewUtils.navigate(
            findNavController(), CollectionStep2ToZoomImageAction2(imageFile = uri, from = position, productId = -1)
        )
    }

    override fun onRemoveImage(position: Int) {
        // Removal goes through the view model. The grid changes only when images emits a non-null
        // list.
        collectionUploadViewModel.removeImage(position)
    }

    override fun onAddImage() {
    }

    /**
     * The back icon is swapped on every click. A category with null or empty children changes
     * nothing else; one with children is pushed and its children are shown under its name.
     */
    override fun onCategoryClick(category: NewCategories) {
        bottomSheetDialog?.findViewById<ImageView>(ViewIds.back)
            ?.setImageResource(DrawableResources.back_icon_new_tool)
        if (!category.childCategories.isNullOrEmpty()) {
            categoryStack.push(category)
            updateCategoryList(category.categoryName, category.childCategories)
        }
    }

    override fun onReSellerCategoryRemove(category: NewReSellerCategories) {
        TODO("Not yet implemented")
    }

    override fun onReSellerCategoryEdit(it: NewReSellerCategories) {
        TODO("Not yet implemented")
    }

    override fun onCategoryUpdate(position: Int, state: String) {
        TODO("Not yet implemented")
    }


}
