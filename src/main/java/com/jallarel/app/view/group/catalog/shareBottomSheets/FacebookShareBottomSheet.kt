/*
 * Offers a bottom sheet for sharing a catalog to Facebook as a group post, a marketplace listing,
 * a page post or a wall post. Each option's click calls ViewUtils.share, copies the sharing text
 * to the clipboard, or asks facebookShareViewModel.downloadImages to fetch the product images, and
 * some options do more than one of these. The view model reports back through three LiveData
 * streams. The observers toggle the progress overlay, open a Facebook ShareDialog for the received
 * URIs, and show a download message before dismissing. Injection must finish in onAttach before
 * any field is used. onActivityResult hands results to callbackManager so the dialog's registered
 * callback receives them.
 */
package com.jallarel.app.view.group.catalog.shareBottomSheets

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jallarel.app.databinding.BottomSheetFacebookBinding
import app.binding.parts.ProgressViewBinding
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.viewmodel.group.GroupHomeViewModel
import com.jallarel.app.viewmodel.group.catalog.FacebookShareViewModel
import dagger.android.support.AndroidSupportInjection
import app.callbacks.ViewModelMapFactory
import app.facebook.share.FacebookShareBottomSheetArgs
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.CompositeDisposable
import com.squareup.moshi.Moshi
import javax.inject.Inject

/**
 * Injected fields are filled in onAttach. The view model and the permission helper are created
 * again each time the view is created.
 */
class FacebookShareBottomSheet : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView. The binding getter only reads it, so any access before inflation
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var _binding: BottomSheetFacebookBinding
    private val binding get() = _binding
    /**
     * Progress overlay taken from the inflated layout. The isLoading observer shows or hides it.
     */
    private lateinit var _progressViewBinding: ProgressViewBinding

    /**
     * Navigation arguments read lazily on first access. They supply the catalog, the group and
     * sharingText, and every share path uses all three.
     */
    val args: FacebookShareBottomSheetArgs by navArgs()

    /**
     * Factory behind both ViewModelProvider lookups in onViewCreated. AndroidSupportInjection
     * fills it in onAttach.
     */
    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory
    /**
     * Assigned in onViewCreated. Every observer and click handler below depends on it, so it must
     * not be touched before then.
     */
    lateinit var facebookShareViewModel: FacebookShareViewModel


    /**
     * Null until onViewCreated creates it. onPause calls clear, which disposes anything added but
     * leaves the container usable afterwards.
     */
    private var sharingTracker: CompositeDisposable? = null

    /**
     * RxPermissions bound to this fragment. It is passed to every downloadImages call.
     */
    lateinit var shareHelper: RxPermissions
    lateinit var moshi: Moshi

    /**
     * Receives activity results in onActivityResult and routes them to the FacebookCallback
     * registered on the ShareDialog.
     */
    @Inject
    lateinit var callbackManager: CallbackManager

    @Inject
    lateinit var loginRepository: LoginRepository

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields exist before any later
        // lifecycle step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onPause() {
        super.onPause()
        sharingTracker!!.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without this forwarding, the Facebook SDK could not report the share outcome to the
        // callback registered through callbackManager.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        _binding = BottomSheetFacebookBinding.inflate(inflater, container, false)
        _progressViewBinding = binding.progressViewBind
        (activity as MainActivity).logScreen(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        shareHelper = RxPermissions(this)
        sharingTracker = CompositeDisposable()

        val groupHomeViewModel = ViewModelProvider(
            this,
            baseViewModelFactory
        )[GroupHomeViewModel::class]
        // Both view models are scoped to this fragment, so they last as long as this sheet
        // instance and are shared by all observers and handlers here.
        facebookShareViewModel = ViewModelProvider(
            this,
            baseViewModelFactory
        )[FacebookShareViewModel::class]

        // True shows the overlay. False uses GONE, so the overlay also gives up its layout space.
        facebookShareViewModel.isLoading.observe(
            viewLifecycleOwner
        ) {
            if (it) {
                _progressViewBinding.root.visibility = View.VISIBLE
            } else {
                _progressViewBinding.root.visibility = View.GONE
            }
        }

        // Null or empty lists are ignored. A non-empty list first either copies the sharing text
        // or runs ViewUtils.share, then opens a photo share dialog.
        facebookShareViewModel.uriList.observe(
            viewLifecycleOwner
        ) {
            if (!it.isNullOrEmpty()) {
                // unescapeJava turns escape sequences into real characters. For example, a
                // backslash followed by n in "Red\nShirt" becomes a line break before the text is
                // copied.
                if (args.sharingText.isNotEmpty()) {
                    val clipboard = ContextCompat
                        .getSystemService(
                            requireContext(),
                            ClipboardManager::class.java
                        )
                    val clip = ClipData.newPlainText(
                        "Catalog Description",
                        org.apache.commons.text.StringEscapeUtils.unescapeJava(args.sharingText)
                    )
                    // getSystemService can return null, and the ?. call then skips the copy
                    // without an error.
                    clipboard?.setPrimaryClip(clip)
                } else {
                    ViewUtils.share(
                        args.catalog,
                        args.group,
                        true,
                        requireActivity(),
                        true,
                        loginRepository.prefs.getAsString("com.jallarel.app.user_phone")!!
                    )
                }

                // Each URI becomes one SharePhoto. A list of three URIs gives one content with
                // three photos.
                val photoBuilder = SharePhotoContent.Builder()
                it.forEach { photoUri ->
                    val photo = SharePhoto.Builder().setImageUrl(photoUri).build()
                    photoBuilder.addPhoto(photo)
                }
                // The callback is registered on callbackManager right after show. Results reach it
                // through onActivityResult.
                ShareDialog(this).also { shareDialog ->
                    shareDialog.show(photoBuilder.build())
                    shareDialog.registerCallback(
                        callbackManager,
                        object : FacebookCallback<Sharer.Result> {
                            // Share results need no handling here.
                            override fun onSuccess(result: Sharer.Result) {}

                            override fun onCancel() {}

                            override fun onError(error: FacebookException) {}
                        }
                    )
                }
            }
        }

        // Only emissions with isDownloaded true act. Group and marketplace show a message and may
        // dismiss, page does nothing, and TYPE_FACEBOOK_WALL has no branch, so it leaves the sheet
        // open.
        facebookShareViewModel.isDownloaded.observe(
            viewLifecycleOwner
        ) {
            if (it.isDownloaded) {
                if (it.typeOfClick == TypeOfClick.TYPE_FACEBOOK_GROUP) {
                    ViewUtils.showMessageDialog(
                        requireContext(),
                        "Download Successful",
                        "Images downloaded in \"GalleryBox\" album\n\nGo to Facebook Group and upload from Gallery.",
                        "OK",
                        -1
                    )
                    // The sheet closes as soon as the message dialog is shown. The dialog is built
                    // from requireContext, not from the sheet's view.
                    dismiss()
                } else if (it.typeOfClick == TypeOfClick.TYPE_FACEBOOK_MARKETPLACE) {
                    ViewUtils.showMessageDialog(
                        requireContext(),
                        "Download Successful",
                        "Images downloaded in \"GalleryBox\" album\n\nGo to Facebook Marketplace and upload from Gallery.",
                        "OK",
                        -1
                    )
                    // The navigator pops the top entry when a sheet is dismissed: once the marketplace screen is on top, the sheet stays.
                    if (findNavController().currentDestination?.id != com.jallarel.app.R.id.facebookShareBottomSheet) return@observe
                    dismiss()
                } else if (it.typeOfClick == TypeOfClick.TYPE_FACEBOOK_PAGE) {
                    // Page downloads need no dialog here.
                }
            }
        }

        // The page option is shown only when that package is installed. Otherwise GONE removes it
        // from the layout.
        if (ViewUtils.isAppInstalled(requireContext(), "com.facebook.katana")) {
            binding.page.visibility = View.VISIBLE
        } else {
            binding.page.visibility = View.GONE
        }

        // Every option below catches any Exception and shows its text in a message dialog, so a
        // failing share never escapes the click handler.
        binding.also {
            it.cancelBtn.setOnClickListener {
                dismiss()
            }

            // Both the cancel button and this view just close the sheet.
            it.dismiss.setOnClickListener {
                dismiss()
            }

            // This handler only calls ViewUtils.share. It starts no download, so the isDownloaded
            // group branch is not reached from here.
            it.group.setOnClickListener {
                try {
                    ViewUtils.share(
                        args.catalog,
                        args.group,
                        true,
                        requireActivity(),
                        true,
                        loginRepository.prefs.getAsString("com.jallarel.app.user_phone")!!
                    )
                } catch (e: Exception) {
                    ViewUtils.showMessageDialog(
                        requireContext(),
                        "Catch",
                        "$e",
                        "OK",
                        -1
                    )
                }
            }

            it.marketplace.setOnClickListener {
                try {
                    // This is the same clipboard-or-share choice as in the uriList observer. With
                    // sharing text, only the clipboard is written and ViewUtils.share is skipped.
                    if (args.sharingText.isNotEmpty()) {
                        val clipboard =
                            ContextCompat.getSystemService(
                                requireContext(),
                                ClipboardManager::class.java
                            )
                        val clip = ClipData.newPlainText(
                            "Catalog Description",
                            org.apache.commons.text.StringEscapeUtils.unescapeJava(args.sharingText)
                        )
                        clipboard?.setPrimaryClip(clip)
                    } else {
                        ViewUtils.share(
                            args.catalog,
                            args.group,
                            true,
                            requireActivity(),
                            true,
                            loginRepository.prefs.getAsString("com.jallarel.app.user_phone")!!
                        )
                    }

                    // The third argument is true only when there is no sharing text, meaning the
                    // ViewUtils.share branch ran above. Navigation follows at once. The download
                    // finishes in the view model and reports through isDownloaded.
                    facebookShareViewModel.downloadImages(
                        args.catalog.products,
                        shareHelper,
                        TypeOfClick.TYPE_FACEBOOK_MARKETPLACE,
                        args.sharingText.isEmpty()
                    )
                    (requireActivity() as MainActivity).goToFacebookMarketplace()
                } catch (e: Exception) {
                    ViewUtils.showMessageDialog(
                        requireContext(),
                        "Catch",
                        "$e",
                        "OK",
                        -1
                    )
                }
            }

            // Unlike marketplace, this calls ViewUtils.share even when sharingText is present. It
            // then starts the download and navigates at once.
            it.page.setOnClickListener {
                try {
                    ViewUtils.share(
                        args.catalog,
                        args.group,
                        true,
                        requireActivity(),
                        true,
                        loginRepository.prefs.getAsString("com.jallarel.app.user_phone")!!
                    )
                    // The fourth argument is true only when sharingText is empty. A completed
                    // download for this type triggers no dialog and no dismiss.
                    facebookShareViewModel.downloadImages(
                        args.catalog.products,
                        shareHelper,
                        TypeOfClick.TYPE_FACEBOOK_PAGE,
                        args.sharingText.isEmpty()
                    )
                    (requireActivity() as MainActivity).goToFacebookPage()
                } catch (e: Exception) {
                    ViewUtils.showMessageDialog(
                        requireContext(),
                        "Catch",
                        "$e",
                        "OK",
                        -1
                    )
                }

            }

            it.wall.setOnClickListener {
                try {
                    // An empty product list throws here. The outer catch turns that into a
                    // dialog. Local photos are shared directly with false as the third argument,
                    // and remote ones are downloaded first.
                    if (!args.catalog.products[0].imageUrl.startsWith("http")) {
                        // The inner catch shows share failures itself. The outer catch then only
                        // sees errors from reading the first product or starting the download.
                        try {
                            ViewUtils.share(
                                args.catalog,
                                args.group,
                                false,
                                requireActivity(),
                                true,
                                loginRepository.prefs.getAsString("com.jallarel.app.user_phone")!!
                            )

                        } catch (e: Exception) {
                            ViewUtils.showMessageDialog(
                                requireContext(),
                                "Catch",
                                "$e",
                                "OK",
                                -1
                            )
                        }
                    } else {
                        // A completed download for TYPE_FACEBOOK_WALL matches no branch in the
                        // isDownloaded observer, so the sheet stays open.
                        facebookShareViewModel.downloadImages(
                            args.catalog.products,
                            shareHelper,
                            TypeOfClick.TYPE_FACEBOOK_WALL,
                            args.sharingText.isEmpty()
                        )
                    }
                } catch (e: Exception) {
                    ViewUtils.showMessageDialog(
                        requireContext(),
                        "Catch",
                        "$e",
                        "OK",
                        -1
                    )
                }
            }
        }

        // The callback is tied to viewLifecycleOwner, so it is removed when the sheet's view is
        // destroyed and normal back handling returns.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // Back presses are consumed without further action.
                override fun handleOnBackPressed() {}
            },
        )
    }
}
