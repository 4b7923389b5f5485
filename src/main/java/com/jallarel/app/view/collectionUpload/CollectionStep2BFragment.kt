/*
 * Shows a collection's chosen images in a vertical list, from which the user can open one to zoom,
 * remove one, go back or submit. The view is inflated and its required children are bound by hand
 * before the three price and time arguments are read. The image list lives in a view model scoped
 * to the activity, and each emission is copied into both a local list and the adapter's list. When
 * the view model's step becomes STEP2B, the fragment navigates on and passes the stored arguments
 * and the nav-arg group.
 */
package com.jallarel.app.view.collectionUpload

import dagger.android.support.AndroidSupportInjection
import androidx.viewbinding.ViewBindings



import app.bridge.ActionToCollectionStep2
import app.bridge.ActionToZoomImage2
import app.bridge.AddImageInterface
import app.bridge.CollectionStep2BClickListener
import app.bridge.CollectionStep2BFragmentArgs
import app.bridge.PhotoAdapter

import app.callbacks.ViewModelMapFactory

import app.res.LayoutIds
import app.res.ViewIds

import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.viewmodel.collectionUpload.CollectionUploadViewModel

import databinding.CollectionStep2bBinding

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton

import javax.inject.Inject

/**
 * Receives the adapter's image callbacks through AddImageInterface.
 */
class CollectionStep2BFragment : Fragment(), AddImageInterface {

    /**
     * Assigned only in onCreateView, so anything touching it before then fails as an uninitialised
     * lateinit.
     */
    private lateinit var _binding: CollectionStep2bBinding
    lateinit var collectionImageAdapter: PhotoAdapter
    lateinit var collectionUploadViewModel: CollectionUploadViewModel
    private val navArgs: CollectionStep2BFragmentArgs by navArgs()

    /**
     * Mirrors the latest image list from the view model, and onImageClick looks up positions here.
     */
    private val images = ArrayList<CollectionImage>()
    private var productPrice = ""
    private var shippingPrice = ""
    private var dispatchTime = ""

    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory

    /**
     * Injection runs before super.onAttach so the factory is set before any later lifecycle step
     * uses it.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)

        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState:
                              Bundle?): View {
        val view = inflater.inflate(LayoutIds.fragment_collection_step2b, container,
            false)

        // Binds the required child views; the id of the first missing one is reported
        var missingId = ViewIds.collection_images
        // Each lookup runs only if the previous one succeeded, so missingId always holds the id of
        // the first view that was not found.
        val collectionImages = ViewBindings.findChildViewById<View>(view, missingId) as RecyclerView?
        if (collectionImages != null) {
            missingId = ViewIds.prev
            val prev = ViewBindings.findChildViewById<View>(view, missingId) as ImageView?
            if (prev != null) {
                missingId = ViewIds.submit_button
                val submitButton = ViewBindings.findChildViewById<View>(view, missingId) as MaterialButton?
                if (submitButton != null) {
                    missingId = ViewIds.title_step_1
                    // The title is only checked for presence and is not passed to the binding.
                    if (ViewBindings.findChildViewById<View>(view, missingId) as TextView? != null) {
                        _binding = CollectionStep2bBinding(view as ConstraintLayout, collectionImages, prev, submitButton)

                        (activity as MainActivity).logScreen(this)

                        // getString may return null, and calling toString on null gives the text
                        // "null", not an empty string.
                        productPrice = arguments?.getString("productPrice").toString()
                        shippingPrice = arguments?.getString("shippingPrice").toString()
                        dispatchTime = arguments?.getString("dispatchTime").toString()

                        return _binding.root
                    }
                }
            }
        }
        // Reached only when a lookup above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    override fun onViewCreated(
        view: View,
        savedInstanceState:
        Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Built from the activity, so every fragment of that activity that asks for this view
        // model gets the same instance and image list.
        collectionUploadViewModel = ViewModelProvider(requireActivity(), baseViewModelFactory).get(
            CollectionUploadViewModel::class)
        collectionUploadViewModel.setStep(CollectionSteps.STEP2)

        _binding.collectionImages.apply {
            layoutManager = LinearLayoutManager(activity)
            // Declares that the list's own size does not depend on its adapter contents.
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator()
            collectionImageAdapter = PhotoAdapter(requireActivity(), this@CollectionStep2BFragment.images, this@CollectionStep2BFragment)
            adapter = collectionImageAdapter
        }

        _binding.submitButton.setOnClickListener(CollectionStep2BClickListener(this, 0))

        // Posts the current value again so the images observer receives the list that is already
        // held.
        collectionUploadViewModel.images.postValue(collectionUploadViewModel.images.value)

        _binding.prev.setOnClickListener {
            findNavController().navigateUp()
        }

        collectionUploadViewModel.errorMessage.observe(viewLifecycleOwner) { error ->
            if (error.isNotEmpty()) {
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
            }
        }

        // A null emission is ignored, so the displayed list keeps its previous contents.
        collectionUploadViewModel.images.observe(viewLifecycleOwner) { imagesResults ->
            imagesResults?.let {
                images.clear()
                images.addAll(imagesResults)
                val imageAdapter = collectionImageAdapter
                // The adapter's list is replaced while its lock is held, and the whole list is
                // redrawn because no per-item change is computed.
                synchronized(imageAdapter) {
                    imageAdapter.photos.clear()
                    imageAdapter.photos.addAll(imagesResults)
                    imageAdapter.notifyDataSetChanged()
                }
            }
        }

        // Fires whenever the step equals STEP2B and forwards the stored price, shipping and
        // dispatch strings together with the group.
        collectionUploadViewModel.step.observe(viewLifecycleOwner) { obs ->
            if (obs == CollectionSteps.STEP2B) {
                ViewUtils.navigateSafe(
                    findNavController(),
                    ActionToCollectionStep2(
                        productPrice,
                        shippingPrice,
                        dispatchTime, navArgs.group
                    )
                )
            }
        }
    }

    /**
     * The position indexes the local copy, which holds the same entries as the adapter's list
     * after each emission, and -1 is passed as the third argument.
     */
    override fun onImageClick(position: Int, imageView: ImageView, isVideo: Boolean) {
        ViewUtils.navigateSafe(
            findNavController(),
            ActionToZoomImage2(
                Uri.fromFile(images[position].file), position, -1
            )
        )
    }

    /**
     * Adding images is not handled on this screen.
     */
    override fun onAddImage() {
    }


    /**
     * Only the view model is changed here, and the lists update when its images observer runs.
     */
    override fun onRemoveImage(index: Int) {
        collectionUploadViewModel.removeImage(index)
    }

}
