/*
 * Shows one image full-screen in a dialog, loaded with Glide from the imageFile navigation
 * argument. Cancel, download and back-press handling are delegated to helper objects built with
 * this fragment and an action code. Injection happens in onAttach, the view model is created in
 * onViewCreated, and a toast appears when the view model reports a successful download.
 */
package com.jallarel.app.view.collectionUpload

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.bridge.FragmentBackPressedCallback
import app.bridge.ZoomAddClickListener
import app.bridge.ZoomImageFragmentArgs
import app.callbacks.ViewModelMapFactory
import com.jallarel.app.R
import com.jallarel.app.databinding.ZoomImageViewBinding
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel
import com.tbruyelle.rxpermissions2.RxPermissions
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ZoomImageFragment : DialogFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelMapFactory
    lateinit var binding: ZoomImageViewBinding
    lateinit var catalogViewModel: CatalogViewModel
    val navArgs: ZoomImageFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is set by the time
        // onViewCreated asks for the view model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Stays null until onViewCreated creates it with this fragment.
     */
    var zoomHelper: RxPermissions? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as MainActivity).apply {
            // Casting to MainActivity throws if the fragment is hosted by any other activity.
            logScreen(this@ZoomImageFragment)
        }
        binding = ZoomImageViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.also {
            // The window styling is done in onStart, when the dialog exists; it clears the
            // background and stretches the window to fill the screen.
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        zoomHelper = RxPermissions(this)
        catalogViewModel = ViewModelProvider(this, viewModelFactory).get(CatalogViewModel::class)
        // Limits the loaded image to the pixel equivalent of 500 dp on each side and shows a
        // default drawable until it loads.
        GlideApp.with(requireActivity()).load(navArgs.imageFile)
            .placeholder(R.drawable.ic_defaulf_image)
            .override(ViewUtils.dpToPx(500), ViewUtils.dpToPx(500))
            .into(binding.image)

        binding.cancel.setOnClickListener(ZoomAddClickListener(this, 0))
        // Bound to viewLifecycleOwner, so the back-press callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, FragmentBackPressedCallback(this, 3))
        binding.download.setOnClickListener(ZoomAddClickListener(this, 1))
        // Only a value of true shows the toast; false and null are ignored.
        catalogViewModel.downloadImageSuccess.observe(viewLifecycleOwner) {
            if (it == true) {
                Toast.makeText(
                    context,
                    "Images saved in SampleShop folder inside Gallery",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
