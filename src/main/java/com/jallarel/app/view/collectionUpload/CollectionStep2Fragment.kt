/*
 * Runs the second step of a collection upload. It shows the picked images in a grid and shows
 * shipping and dispatch fields that depend on the group's verification level and the weight
 * setting. It also keeps a category picker, then hands everything to the activity-scoped
 * CollectionUploadViewModel. onCreateView inflates the binding and reads the shippingPrice and
 * dispatchTime arguments, and onViewCreated then builds the view models, adapters and
 * RxPermissions that every click handler and callback relies on. Images flow from the view model's
 * images LiveData into TrackingImageAdapter, while adapter callbacks send removals back to the
 * view model and clicks to the zoom screen. The selected category id and name live on the shared
 * view model, so they survive leaving and re-entering this step.
 */
package com.jallarel.app.view.collectionUpload

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.R
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.entity.NewCategories
import com.jallarel.app.model.source.local.entity.NewReSellerCategories
import com.jallarel.app.model.source.local.entity.VerificationType
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.model.source.local.entity.collections.CollectionUploadStatus
import com.jallarel.app.viewmodel.LoginViewModel
import com.jallarel.app.viewmodel.collectionUpload.CollectionUploadViewModel
import app.catalog.CatalogViewModel
import app.databinding.FragmentCollectionStep2Binding
import app.binding.parts.ProgressViewBinding
import app.bridge.AddImageInterface
import app.bridge.CollectionStep2FragmentArgs
import app.bridge.CollectionStep2ToZoomImageAction
import app.bridge.GridSpacingItemDecoration
import app.bridge.TrackingImageAdapter
import app.feed.CategoryActionListener
import app.callbacks.ViewModelMapFactory
import app.feed.CategoryAdapter2
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize
import com.tbruyelle.rxpermissions2.RxPermissions
import dagger.android.support.AndroidSupportInjection
import java.util.Stack
import javax.inject.Inject

@SuppressLint("SetTextI18n")
class CollectionStep2Fragment : Fragment(), AddImageInterface, Player.Listener, CategoryActionListener {
    override fun onReSellerCategoryEdit(newReSellerCategories: NewReSellerCategories) {
        TODO("Not yet implemented")
    }
    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory
    /**
     * Taken from the activity's ViewModelStore in onViewCreated, so the same instance is shared
     * with the other upload steps and outlives this fragment's view.
     */
    lateinit var collectionUploadViewModel: CollectionUploadViewModel
    lateinit var collectionImageAdapter: TrackingImageAdapter
    lateinit var loginViewModel: LoginViewModel
    lateinit var rxPermissions: RxPermissions
    /**
     * Set in onCreateView; every access before that throws UninitializedPropertyAccessException.
     */
    lateinit var _binding: FragmentCollectionStep2Binding
    @Inject
    lateinit var loginRepository: LoginRepository
    lateinit var socialViewModel: CatalogViewModel
    private val unusedCategories = ArrayList<Any>()
    private val childCategories = ArrayList<NewCategories>()
    /**
     * Holds each parent category the user has descended into, with the most recent on top.
     */
    private val categoryStack = Stack<NewCategories>()
    var firstLoad = true
    /**
     * Holds the argument text, or the literal string "null" when the argument is absent, which
     * onViewCreated checks for.
     */
    private var shippingPrice =""
    private var dispatchTime= ""
    val navArgs by navArgs<CollectionStep2FragmentArgs>()
    private lateinit var progressBinding: ProgressViewBinding
    var player: ExoPlayer? = null
    private var pendingTitle = ""
    var pendingVideoUri:Uri?= null

    override fun onCategoryUpdate(categoryCardId: Int, state: String) {
        TODO("Not yet implemented")
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the @Inject factory and repository are set
        // before onViewCreated reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
    /**
     * Descends one level when the tapped category has children. The parent is pushed, and the
     * shared childCategories list is refilled in place. Because that list is the same instance
     * given to categorySelectionAdapter, notifyDataSetChanged shows the children. A category with
     * a null or empty child list changes nothing here.
     */
    override fun onCategoryClick(newCategories: NewCategories) {
        val newSubCategories = newCategories.childCategories
        if (newSubCategories?.isNotEmpty() == true){
            categoryStack.push(newCategories)
            val cat = newCategories.childCategories ?: listOf()
            childCategories.clear()
            childCategories.addAll(cat)
            categorySelectionAdapter.notifyDataSetChanged()
        }

    }

    /**
     * The id stored in selectedIndex is what submitCollection sends. A value above -1 also makes
     * onViewCreated restore this name into the category label.
     */
    override fun onCategorySelected(newCategories: NewCategories) {
        _binding.category.text = newCategories.categoryName
        collectionUploadViewModel.selectedIndex = newCategories.categoryId
        collectionUploadViewModel.sizeCategory = newCategories.categoryName
    }

    override fun onReSellerCategoryRemove(newReSellerCategories: NewReSellerCategories) {
        TODO("Not yet implemented")
    }

    private lateinit var categorySelectionAdapter: CategoryAdapter2

    val collectionImages = ArrayList<CollectionImage>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCollectionStep2Binding.inflate(inflater, container, false)
        progressBinding = _binding.progressViewBind
        val mainActicvity = (activity as MainActivity)
        mainActicvity.logScreen(this)
        // A missing argument or missing bundle gives null, and Kotlin's null.toString() yields
        // "null", hence the string checks in onViewCreated.
        shippingPrice = arguments?.getString("shippingPrice").toString()
        dispatchTime =  arguments?.getString("dispatchTime").toString()
        return _binding.root
    }

    override fun onStop() {
        // Stops and releases the player, then nulls the field. A later onStop therefore skips this
        // block instead of releasing the same player twice.
        player?.let { player ->
            player.stop()
            player.release()
            this.player = null
        }
        super.onStop()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rxPermissions = RxPermissions(this)
        // Both of these use the activity as owner, so values such as selectedIndex, images and
        // uploadStatus persist across navigation between steps. socialViewModel below is scoped to
        // this fragment only.
        collectionUploadViewModel = ViewModelProvider(requireActivity(), baseViewModelFactory).get(CollectionUploadViewModel::class.java)
        loginViewModel = ViewModelProvider(requireActivity(), baseViewModelFactory).get(LoginViewModel::class.java)
        socialViewModel = ViewModelProvider(this, baseViewModelFactory).get(CatalogViewModel::class.java)
        if (collectionUploadViewModel.selectedIndex > -1){
            _binding.category.text = collectionUploadViewModel.sizeCategory
        }
        if (dispatchTime != "null") {
            _binding.dispatchTimeEdit.setText(dispatchTime)
        }

        _binding.category.setOnClickListener { }
        // Set up the adapter for the AutoCompleteTextView
        val items = if (loginRepository.isPreBookingAllowed) arrayOf("Dispatch in 1 day (Stock is Ready)", "Dispatch within 3 days (Pre-booking)") else arrayOf("Dispatch in 1 day (Stock is Ready)")
        val adapter = ArrayAdapter(requireContext(), R.layout.spn_account_type, items)
        _binding.dispatchTimeEdit.setAdapter(adapter)
        // True only for a group below SUPPLIER with weight mode off. That case shows bulk shipping
        // and the shipping charge field, and any other combination shows weight per product
        // instead. The incoming shippingPrice is placed in whichever field is visible.
        val levelBool = (navArgs.group.verificationType < VerificationType.SUPPLIER.value && !loginViewModel.loginRepository.isWeightOn)
        if (!levelBool){
            _binding.bulkShipping.visibility = View.GONE
            _binding.shippingCharge.visibility = View.GONE
            _binding.weightPerProduct.visibility = View.VISIBLE
            if (shippingPrice != "null") {
                _binding.weightPerProductEdit.setText(shippingPrice)
            }

        }  else{
            _binding.bulkShipping.visibility = View.VISIBLE
            _binding.shippingCharge.visibility = View.VISIBLE
            _binding.weightPerProduct.visibility = View.GONE
            if (shippingPrice != "null") {
                _binding.shippingChargeEdit.setText(shippingPrice)
            }
        }
        // For groups above INTERESTED the coins field is set to "0", and submitCollection sends
        // that text; for all others submitCollection sends "-1" and ignores the field.
        if (navArgs.group.verificationType > VerificationType.INTERESTED.value){
            _binding.coinsPerOrder.visibility = View.GONE
            _binding.coinsPerOrderEdit.setText("0")
        } else {
            _binding.coinsPerOrder.visibility = View.GONE
        }
        // Tied to viewLifecycleOwner, so the callback is removed when this view is destroyed and
        // does not pop the stack from a stale view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack()
            }
        })
        _binding.bulkShippingSelected.setOnClickListener { }
        // Tells the shared view model which step is showing.
        collectionUploadViewModel.setStep(CollectionSteps.STEP2)
        _binding.collectionImages.layoutManager = GridLayoutManager(activity, 4)
        _binding.collectionImages.setHasFixedSize(true)
        _binding.collectionImages.itemAnimator = DefaultItemAnimator()
        val spacingInPixels = ViewUtils.dpToPx(1)
        _binding.collectionImages.addItemDecoration(
            GridSpacingItemDecoration(5, spacingInPixels)
        )

        // The adapter is built around collectionImages and later fed new lists through setItems
        // from the images observer.
        collectionImageAdapter = TrackingImageAdapter(requireActivity(), collectionImages, this)
        _binding.collectionImages.adapter = collectionImageAdapter
        // The unchecked cast passes the same ArrayList instance, which onCategoryClick refills in
        // place.
        categorySelectionAdapter = CategoryAdapter2(requireActivity(), childCategories as ArrayList<Any>, this)

        _binding.submitButton.setOnClickListener { submitCollection() }
        // Re-emit the current images so the new adapter gets them
        collectionUploadViewModel.images.value = collectionUploadViewModel.images.value

        _binding.differentPrices.setOnClickListener { }

        _binding.bulkShipping.setOnClickListener { }

        _binding.sizeQuantityInfo.setOnClickListener { }

        // ViewModel data refresh
        collectionUploadViewModel.refresh()

        // Both pickers need rxPermissions, which is created at the start of this method, so these
        // listeners are only safe after it.
        _binding.uploadVideo.setOnClickListener { collectionUploadViewModel.addVideo(rxPermissions, requireContext()) }

        _binding.uploadThumb.setOnClickListener { collectionUploadViewModel.addThumbnail(rxPermissions, requireContext()) }

        _binding.prev.setOnClickListener { findNavController().popBackStack() }

        socialViewModel.loadCategories()
        socialViewModel.suggestedVideoData.observe(viewLifecycleOwner) { }
        collectionUploadViewModel.images.observe(viewLifecycleOwner) { images -> images?.let { collectionImageAdapter.setItems(it) } }
        collectionUploadViewModel.title.observe(viewLifecycleOwner) { }
        collectionUploadViewModel.description.observe(viewLifecycleOwner) { }
        collectionUploadViewModel.submitting.observe(viewLifecycleOwner) { }
        collectionUploadViewModel.selectedProduct.observe(viewLifecycleOwner) { }
        // Null or empty messages are ignored, so clearing the error in the view model shows no
        // toast.
        collectionUploadViewModel.errorMessage.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            }
        }
        collectionUploadViewModel.uploadStatus.observe(viewLifecycleOwner) { status ->
            // As ObserveViewModelChanges12 does: the upload's state is cleared, and a group with no COD/return policy yet
            // is offered the policy screen.
            if (status != null && status.status && !status.isPolicySelected) {
                // The value is reset before the dialog opens. If the LiveData re-delivers it, for
                // example when the view is recreated, status is false, the check above fails and
                // the dialog is not shown again. "Ignore" closes without further action.
                collectionUploadViewModel.uploadStatus.value = CollectionUploadStatus(false, true)
                ViewUtils.showAlertDialog("", null, "Select Now", "Ignore", "Important Note",
                    "You have not selected COD/Return Policy for resellers in your group!", requireContext(),
                    { data, dialog -> PolicyUpdateDialogReference(2, this, CollectionStep2Fragment::class.java, "moveToPolicyFragment", "", 0)(dialog, data) }, { _, _ -> })
            }
        }
        collectionUploadViewModel.submitting.observe(viewLifecycleOwner) { }
        collectionUploadViewModel.images.observe(viewLifecycleOwner) { }
        collectionUploadViewModel.hasShipping.observe(viewLifecycleOwner) { }
        collectionUploadViewModel.reservedState.observe(viewLifecycleOwner) { }
    }

    /**
     * The reseller price comes from the first adapter item. With no image added, a message is
     * shown and nothing is submitted.
     */
    fun submitCollection() {
        // Checks the adapter's current items, not collectionImages, since the observer updates the
        // adapter through setItems.
        if (collectionImageAdapter.items.isEmpty()) {
            Toast.makeText(requireContext(), "Please add at least one image", Toast.LENGTH_SHORT).show()
            return
        }
        // Both the shipping charge and weight texts are sent whichever one is visible, and the
        // hidden one keeps whatever text it has. The reseller price is read from the first item,
        // so that item must be a CollectionImage or the cast throws.
        collectionUploadViewModel.saveDataAndUploadCollection(
            navArgs.group.groupId,
            (collectionImageAdapter.items[0] as CollectionImage).resellerPrice.toString(),
            _binding.shippingChargeEdit.text.toString(),
            _binding.dispatchTimeEdit.text.toString(),
            collectionImageAdapter.items as List<CollectionImage>,
            _binding.weightPerProductEdit.text.toString(),
            collectionUploadViewModel.selectedIndex,
            if (navArgs.group.verificationType > VerificationType.INTERESTED.value) _binding.coinsPerOrderEdit.text.toString() else "-1",
            navArgs.group.verificationType
        )
    }

    /** The reel sheet's "Upload Reel": the sheet closes and the reel is picked. */
    fun initiateReelUpload(sheet: BottomSheetDialog) {
        // The sheet is dismissed before the picker starts, so it is not left over the picker or
        // the permission prompt.
        sheet.dismiss()
        collectionUploadViewModel.addVideo(rxPermissions, requireContext())
    }

    /** The reel sheet's "Yes, Continue": the collection is uploaded without a reel. */
    fun previousUploadIdCheck() {
        // Goes through the same image check as the submit button, so with no images it only shows
        // the toast.
        submitCollection()
    }

    /**
     * Uses rxPermissions, so it must not run before onViewCreated.
     */
    fun requestMediaPermissions() {
        collectionUploadViewModel.addImages(rxPermissions, requireContext())
    }

    /**
     * The Player.Listener callbacks below all have empty bodies, so player events change nothing
     * in this fragment.
     */
    override fun onPlaybackStateChanged(value: Int) {
    }

    override fun onIsLoadingChanged(enabled: Boolean) {
    }

    override fun onCues(cueGroup: CueGroup) {
    }

    override fun onMediaItemTransition(item: MediaItem?, reason: Int) {
    }

    override fun onDeviceVolumeChanged(value: Int, enabled: Boolean) {
    }

    override fun onIsPlayingChanged(enabled: Boolean) {
    }

    override fun onMetadata(metadata: Metadata) {
    }

    override fun onTracksChanged(parameters: Tracks) {
    }

    override fun onMediaMetadataChanged(info: MediaMetadata) {
    }

    override fun onPlaylistMetadataChanged(info: MediaMetadata) {
    }

    override fun onRepeatModeChanged(value: Int) {
    }

    override fun onVideoSizeChanged(size: VideoSize) {
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
    }

    override fun onRenderedFirstFrame() {
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
    }

    override fun onPlaybackSuppressionReasonChanged(value: Int) {
    }

    override fun onPlayerError(error: PlaybackException) {
    }

    override fun onShuffleModeEnabledChanged(enabled: Boolean) {
    }

    override fun onAvailableCommandsChanged(info: Player.Commands) {
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    override fun onAudioSessionIdChanged(value: Int) {
    }

    override fun onPlayWhenReadyChanged(enabled: Boolean, value: Int) {
    }

    override fun onDeviceInfoChanged(tracks: DeviceInfo) {
    }

    override fun onSkipSilenceEnabledChanged(enabled: Boolean) {
    }

    fun y0() {
    }

    override fun onRemoveImage(position: Int) {
        // The adapter is not changed here. The grid updates only when the view model's images
        // LiveData emits and the observer calls setItems.
        collectionUploadViewModel.removeImage(position)
    }

    fun onImagesLoaded(images: List<CollectionImage>) {

    }

    override fun onImageClick(position: Int, imageView: ImageView, isMainImage: Boolean) {
        // Indexes collectionImages, the list the adapter was built with, and passes its file as a
        // Uri with the position to the zoom screen, with -1 as the third argument.
        val collectionImage = collectionImages[position]

        // Navigation goes through ViewUtils.safeNavigate instead of calling the NavController
        // directly.
        ViewUtils.safeNavigate(
            findNavController(),
            CollectionStep2ToZoomImageAction(
                collectionImage.file.toUri(),
                position,
                -1
            )
        )
    }
}
