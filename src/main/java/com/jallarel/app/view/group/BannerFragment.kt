/*
 * A fragment that shows one banner image and handles taps on it. The banner arrives in the
 * arguments in onCreate, and onCreateView builds the binding by hand and gets a view model scoped
 * to this fragment. onViewCreated then loads the image and wires the tap and the dataState
 * observer. The awaitingGroup flag links openBanner to that observer, so a loaded group leads to
 * navigation only when a tap asked for it.
 */
package com.jallarel.app.view.group

import androidx.viewbinding.ViewBindings
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.jallarel.app.model.source.local.entity.BannerList
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.base.BaseFragment
import com.jallarel.app.view.navigateIfAvailable
import com.jallarel.app.view.showConfigDialog
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.jallarel.app.viewmodel.group.GroupHomeViewModel
import app.databinding.ImageOverlayBinding
import dagger.android.support.AndroidSupportInjection
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.res.LayoutIds
import app.res.ViewIds
import app.group.ui.ActionCatalogDetails
import app.group.ui.ActionGroupFragmentArgs

class BannerFragment : BaseFragment() {

    private lateinit var binding: ImageOverlayBinding

    /**
     * This stays null when the "bannerList" argument is missing; then a tap finds no link,
     * parentId 0 and no popup, so only the click report runs.
     */
    var banner: BannerList? = null
    /**
     * This selects the navigation target once a group loads. Above zero it opens catalog details
     * at this index; at 0, the default, it opens the group screen.
     */
    var bannerIndex: Int = 0
    /**
     * A tap sets this, and the first non-null dataState value clears it, so later emissions are
     * ignored.
     */
    private var awaitingGroup = false

    lateinit var homeViewModel: GroupHomeViewModel


    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach so that the injected members are set before any
        // later lifecycle step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            banner = it.getParcelable("bannerList")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(LayoutIds.fragment_banner, container, false)

        // The cast requires the root of fragment_banner to be a ConstraintLayout, or it throws
        // ClassCastException.
        val rootView = view as ConstraintLayout

        val imageId = ViewIds.imageView
        // If the child image view is absent, the code fails fast with the resource's name instead
        // of leaving a null in the binding.
        val imageView = ViewBindings.findChildViewById(rootView, imageId) as ImageView?
        if (imageView == null) {
            val missingId = rootView.resources.getResourceName(imageId)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        binding = ImageOverlayBinding(rootView, imageView)

        // ViewModelProvider(this) scopes the view model to this fragment, so each banner fragment
        // observes its own dataState.
        homeViewModel = ViewModelProvider(this, baseViewModelFactory)[GroupHomeViewModel::class.java]

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as MainActivity).logScreen(this@BannerFragment)

        // The image is center-cropped first, and then its corners are rounded with a radius of 24
        // pixels.
        Glide.with(this).load(banner?.imageUrl)
            .transform(CenterCrop(), RoundedCorners(24)).into(binding.imageView)

        binding.imageView.setOnClickListener(this@BannerFragment::openBanner)
        // A non-null dataState value triggers navigation only when it answers a banner tap.
        homeViewModel.dataState.observe(
            viewLifecycleOwner) { it?.takeIf { awaitingGroup }?.let { categoryGroup ->
                    awaitingGroup = false
                    // For example, bannerIndex 3 opens catalog details for the loaded group at
                    // index 3 with source "home_banner".
                    if (bannerIndex > 0) {
                        findNavController().navigateIfAvailable(
                            ActionCatalogDetails(
                                categoryGroup,
                                bannerIndex,
                                0,
                                "home_banner",
                                "",
                                ""
                            )
                        )
                    } else {
                        findNavController().navigateIfAvailable(
                            ActionGroupFragmentArgs(
                                categoryGroup, null, false, null, -1, false, true, null,
                                "home_banner", "", ""
                            )
                        )
                    }
            }
            }
    }

    private fun displayWebsiteLink(link: String) {
        // If no installed app handles the parsed URI, startActivity throws
        // ActivityNotFoundException.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    /** A popup with the given layout, filled by function with functionArgument. */
    private fun displayCustom(
        layoutId: Int,
        function: (AlertDialog, Any?) -> Unit,
        functionArgument: Any?,
        positiveFunction: (AlertDialog, Any?) -> Unit
    ) {
        // The titles and button texts are passed empty. The lambda swaps showConfigDialog's (data,
        // dialog) order into positiveFunction's (dialog, data), and it skips the call when the
        // dialog is null.
        showConfigDialog(functionArgument, layoutId, "", "", "", "", requireContext(),
            { data, dialog -> dialog?.let { positiveFunction(it, data) } }, function)
    }

    private fun openBanner(view: View) {
        // First the tap is reported and the banner's type acted on (GroupClickListener), then its own fields.
        GroupClickListener(this, 0).onClick(view)
        // Only one action runs per tap, in this order: a non-empty link, then the parent id
        // lookup, then the popup image. With none set, nothing runs after the report above.
        if (!TextUtils.isEmpty(banner?.link)) {
            banner?.link?.let { link ->
                displayWebsiteLink(link)
            }
        } else if (banner?.parentId ?: 0 > 0) {
            // The flag is set before the load starts, so the value it produces is recognised as an
            // answer to this tap.
            awaitingGroup = true
            homeViewModel.loadSingleGroup(banner?.parentId ?: 0)
        } else if (banner?.popupImageUrl != null) {
            // The popup image URL is the function argument, and PopupDialogFunction loads it into
            // the dialog.
            displayCustom(
                layoutId = LayoutIds.general_popup_view,
                function = PopupDialogFunction(this),
                functionArgument = banner?.popupImageUrl,
                positiveFunction = NoActionPositiveButtonFunction
            )
        }
    }
}
