/*
 * Shows the first step of a collection upload: a four-column grid of picked images with a trailing
 * add tile, a description field, and submit and cancel buttons. Adding and removing images goes
 * through the activity-scoped CollectionUploadViewModel. Its images LiveData is observed to
 * rebuild both the fragment's list and the adapter's items, and its step LiveData triggers
 * navigation once it becomes STEPNEW. On view creation the fragment may also refresh a group
 * pre-booking flag through the shared GroupViewModel, and it swaps the window's soft-input mode,
 * which onDestroyView puts back. Field injection in onAttach must run before onViewCreated reads
 * the factory.
 */
package com.jallarel.app.view.collectionUpload

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import app.bridge.ActionToCollectionNewStep
import app.bridge.ActionToZoomImage
import app.bridge.AddImageInterface
import app.bridge.CollectionStep1ClickListener
import app.bridge.CollectionStep1FragmentArgs
import app.bridge.FragmentBackPressedCallback
import app.bridge.GridSpacingItemDecoration
import app.bridge.TrackingImageAdapter
import com.jallarel.app.databinding.FragmentCollectionStep1Binding
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.viewmodel.collectionUpload.CollectionUploadViewModel
import com.tbruyelle.rxpermissions2.RxPermissions
import app.group.viewmodel.GroupResultCallback
import app.group.viewmodel.GroupViewModel
import dagger.android.support.AndroidSupportInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import app.chat.ui.MultiTextWatcher
import app.callbacks.ViewModelMapFactory

class CollectionStep1Fragment : Fragment(), AddImageInterface {

    /**
     * Assigned in onCreateView; reading binding before that throws because the property is
     * lateinit.
     */
    lateinit var _binding: FragmentCollectionStep1Binding
    private lateinit var collectionImageAdapter: TrackingImageAdapter
    lateinit var collectionUploadViewModel: CollectionUploadViewModel
    private lateinit var rxPermissions: RxPermissions
    private val binding get() = _binding
    private val navArgsLazy: NavArgsLazy<CollectionStep1FragmentArgs> =
        navArgs<CollectionStep1FragmentArgs>()

    /**
     * This list is handed to the adapter at creation and read by position in onImageClick; the
     * images observer replaces its contents with the view model's images.
     */
    private val collectionImages: ArrayList<CollectionImage> = arrayListOf()

    /**
     * Holds the window mode saved in onViewCreated so onDestroyView can restore it; null means
     * there is nothing to restore.
     */
    private var previousSoftInputMode: Int? = null

    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory

    /**
     * Opens the zoom screen for the tapped image, passing its file as a Uri, its position and -1.
     */
    override fun onImageClick(pos: Int, view: ImageView, isUploadButton: Boolean) {
        val image= collectionImages[pos]
        val destination = ActionToZoomImage( imageFile = Uri.fromFile(image.file),pos, -1)
        ViewUtils.navigate(findNavController(), destination)
    }

    /**
     * Removal and addition only ask the view model; the grid changes when the images LiveData
     * emits.
     */
    override fun onRemoveImage(position: Int) {
        collectionUploadViewModel.removeImage(position);
    }

    override fun onAddImage() {
        collectionUploadViewModel.addImages(rxPermissions, requireContext())
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so baseViewModelFactory is set before any later
        // lifecycle callback uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentCollectionStep1Binding.inflate(
            inflater,
            container,
            false
        )
        (activity as MainActivity).logScreen(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This changes the shared activity window; the previous mode is restored when the view
        // is destroyed.
        previousSoftInputMode = requireActivity().window.attributes.softInputMode
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        rxPermissions = RxPermissions(this)

        // Scoped to the activity, so this instance is shared with other fragments of the same
        // activity.
        val groupViewModel =
            ViewModelProvider(requireActivity(), baseViewModelFactory)[GroupViewModel::class.java]

        // Refresh the pre-booking permission when the last check is older than five days
        val groupId = navArgsLazy.value.group.groupId
        val loginRepository = groupViewModel.loginRepository
        // The check runs on every view creation, comparing millisecond values; a stored time of 0
        // always triggers the request.
        if (loginRepository.lastPreBookingTime() < System.currentTimeMillis() - 432000000L) {
            // The update runs on the IO scheduler and delivers its result to GroupResultCallback
            // on the main thread.
            val request = groupViewModel.groupRepository
                .updateAllowPreBooking(groupId, loginRepository.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            val observer = GroupResultCallback(groupViewModel, groupViewModel.moshi, 16)
            request.subscribe(observer)
            // The observer is tracked in the GroupViewModel's disposables, so its lifetime follows
            // that view model rather than this view.
            groupViewModel.disposables.add(observer)
        }

        // Activity scope keeps the selected images when this fragment's view is recreated and
        // across step changes.
        collectionUploadViewModel =
            ViewModelProvider(requireActivity(), baseViewModelFactory)[CollectionUploadViewModel::class.java]
        collectionUploadViewModel.setStep(CollectionSteps.STEP1)

        binding.collectionImages.layoutManager = GridLayoutManager(activity, 4)
        binding.collectionImages.setHasFixedSize(true)
        binding.collectionImages.itemAnimator = DefaultItemAnimator()
        // A negative index appends this decoration after any already added.
        binding.collectionImages.addItemDecoration(
            GridSpacingItemDecoration(5, ViewUtils.dp(1)),
           -1)
        // The entry flagged true sits after the images as the add tile; at first it is the only
        // item.
        collectionImages.add(CollectionImage(File(""), true, 0, 0, 0, hashMapOf() ))
        collectionImageAdapter = TrackingImageAdapter(requireActivity(), collectionImages, this)
        binding.collectionImages.adapter = collectionImageAdapter

        binding.submitButton.setOnClickListener(CollectionStep1ClickListener( this, 0))

        binding.cancel.setOnClickListener(CollectionStep1ClickListener(this, 1))

        val callback = FragmentBackPressedCallback(this, 1)
        val titleDescriptionTexts = MultiTextWatcher(this, 4)
        binding.catalogDescEdit.addTextChangedListener(titleDescriptionTexts)

        // Because it is tied to viewLifecycleOwner, the back callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, callback)

        collectionUploadViewModel.errorMessage.observe(viewLifecycleOwner, { errorMessage ->
            if (errorMessage.isNotEmpty()) {
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
            }
        })

        collectionUploadViewModel.images.observe(viewLifecycleOwner, { images ->
            if (images != null) {
                // The fragment list receives only the view model's images, while the adapter items
                // below also get a trailing add entry, so the adapter holds one more item than
                // there are images.
                collectionImages.clear()
                collectionImages.addAll(images)
                collectionImageAdapter.apply {
                    // Clearing, refilling and notifying happen under the adapter's monitor, so
                    // code synchronizing on the same adapter sees a complete list.
                    synchronized(this) {
                        items.clear()
                        items.addAll(images)
                        items.add(CollectionImage(File(""), true, 0, 0, 0, hashMapOf() ))
                        notifyDataSetChanged()
                    }
                }
            }
        })

        collectionUploadViewModel.step.observe(viewLifecycleOwner,  { step ->
            if (step == CollectionSteps.STEPNEW) {
                ViewUtils.navigate( findNavController(), ActionToCollectionNewStep( navArgsLazy.value.group))
            }
        })

    }

    override fun onDestroyView() {
        // Restores the saved mode and then clears it so a later destroy does not reapply a stale
        // value; if the activity is already null, nothing is restored.
        previousSoftInputMode?.let { activity?.window?.setSoftInputMode(it) }
        previousSoftInputMode = null
        super.onDestroyView()
    }
}
