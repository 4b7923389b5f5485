/*
 * Lets the user pick up to args.maxImages products of a catalog from a three-column grid, then
 * shares them to Facebook or Instagram. The submit button passes the checked products to
 * FacebookShareViewModel.downloadImages. The fragment then reacts to four LiveData streams from
 * that view model. isLoading toggles the progress overlay and errorToast shows messages. uriList
 * opens a Facebook photo share dialog, and collageUri launches an Instagram story or send intent,
 * chosen by args.shareType. Injection happens in onAttach and the bindings are set in
 * onCreateView, so onViewCreated can use both.
 */
package com.jallarel.app.view.group.catalog.shareBottomSheets

import app.group.ui.MarketingCreditsAdapter

import app.bridge.GridSpacingItemDecoration

import app.callbacks.ViewModelMapFactory

import dagger.android.support.AndroidSupportInjection

import app.facebook.share.SelectImageToShareArgs

import com.tbruyelle.rxpermissions2.RxPermissions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.getSystemService
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import app.binding.parts.ProgressViewBinding
import com.jallarel.app.databinding.SelectImageToShareBinding
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.entity.collections.ProductIsSelect
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.viewmodel.group.catalog.FacebookShareViewModel

import javax.inject.Inject

import org.apache.commons.text.StringEscapeUtils

class SelectImageToShare : Fragment() {

    /**
     * Assigned in onCreateView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _binding: SelectImageToShareBinding
    lateinit var _progressViewBinding: ProgressViewBinding

    /**
     * Filled by AndroidSupportInjection in onAttach, then used to build a FacebookShareViewModel
     * scoped to this fragment.
     */
    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory

    /**
     * The Facebook share dialog registers its result callback against this manager.
     */
    @Inject
    lateinit var callbackManager: CallbackManager

    /**
     * Its prefs supply the string passed as the last argument to both ViewUtils.share calls.
     */
    @Inject
    lateinit var loginRepository: LoginRepository
    lateinit var facebookShareViewModel: FacebookShareViewModel
    /**
     * Created in onViewCreated from this fragment and handed to downloadImages with each submit.
     */
    lateinit var shareHelper: RxPermissions
    /**
     * Kept so the click listener can read the current selection state at submit time.
     */
    lateinit var marketingCreditsAdapter: MarketingCreditsAdapter

    /**
     * Supplies maxImages, shareType, catalog, group and sharingText for every branch below.
     */
    val args: SelectImageToShareArgs by navArgs()

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so the @Inject fields are set before any later lifecycle step
        // reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (activity as MainActivity).logScreen(this)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = SelectImageToShareBinding.inflate(inflater, container, false)
        _binding = binding
        _progressViewBinding = binding.progressViewBind
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val compatActivity = _binding.toolbar
        ViewUtils.setupToolbar(this, compatActivity)
        shareHelper = RxPermissions(this)
        facebookShareViewModel = ViewModelProvider(
            this,
            baseViewModelFactory
        )[FacebookShareViewModel::class.java]
        _binding.toolbar.title = "Select Images (Max. ${args.maxImages})"
        // Only TYPE_FACEBOOK_WALL gets the Facebook wording; every other share type, Facebook page
        // or group included, gets the Instagram message.
        if (args.shareType == TypeOfClick.TYPE_FACEBOOK_WALL) {
            ViewUtils.showToast(
                requireContext(),
                "You can currently share up to ${args.maxImages} on your Facebook wall"
            )
        } else {
            ViewUtils.showToast(
                requireContext(),
                "You can currently share up to ${args.maxImages} with the Instagram App"
            )
        }
        _binding.collectionImages.apply {
            layoutManager = GridLayoutManager(this@SelectImageToShare.activity, 3)
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(GridSpacingItemDecoration(4, ViewUtils.dpToPx(1)))
            // Each product is wrapped as unselected, so the grid opens with nothing checked;
            // maxImages is passed to the adapter as well.
            adapter = MarketingCreditsAdapter(
                requireActivity(),
                args.catalog.products.map { ProductIsSelect(it, false) }.toCollection(ArrayList()),
                args.maxImages
            ).also { marketingCreditsAdapter = it }
        }
        _binding.submitButton.setOnClickListener {
            // Only ProductIsSelect items flagged as selected survive. For example, six items with
            // two checked send two products to the download.
            val selected = marketingCreditsAdapter.items.filterIsInstance<ProductIsSelect>().filter { it.isSelected }.map { it.product }
            // With nothing selected, the code shows a toast and never calls the view model.
            if (selected.isEmpty()) ViewUtils.showToast(requireContext(), "Please select at least one image to share")
            else facebookShareViewModel.downloadImages(selected, shareHelper, args.shareType, true)
        }

        // Observe loading state
        facebookShareViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading)
                _progressViewBinding.progressViewLinearLayout.visibility = View.VISIBLE
            else
                _progressViewBinding.progressViewLinearLayout.visibility = View.GONE
        }

        facebookShareViewModel.errorToast.observe(viewLifecycleOwner) { msg ->
            msg?.let {
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            }
        }

        // Null or empty lists are ignored; otherwise one SharePhoto is built per URI, so three
        // URIs give one post with three photos.
        facebookShareViewModel.uriList.observe(viewLifecycleOwner) { uris ->
            if (!uris.isNullOrEmpty()) {
                val builder = SharePhotoContent.Builder()
                // Add each URI to the builder
                for (photo in uris) {
                    builder.addPhoto(SharePhoto.Builder().setImageUrl(photo).build())
                }
                val shareDialog = ShareDialog(this)
                // Called before the dialog is shown. The !! means a missing stored value throws
                // here, and the dialog is then never shown.
                ViewUtils.share(
                    args.catalog,
                    args.group,
                    true,
                    requireActivity(),
                    true,
                    loginRepository.prefs.getAsString("com.jallarel.app.user_phone")!!
                )
                shareDialog.show(builder.build())
                // Cancel and success are no-ops; only errors are acted on, and only by logging.
                shareDialog.registerCallback(
                    callbackManager,
                    object : FacebookCallback<Sharer.Result> {
                        override fun onCancel() {
                        }

                        override fun onError(error: FacebookException) {
                            Log.e(
                                "Marketing Share",
                                error.localizedMessage.toString()
                            )
                        }

                        override fun onSuccess(result: Sharer.Result) {
                        }
                    })
            }
        }

        // A null URI does nothing; otherwise the share type picks the Instagram target.
        facebookShareViewModel.collageUri.observe(
            viewLifecycleOwner,
            Observer { uri: Uri? ->
                if (uri != null) {
                    when (args.shareType) {
                        TypeOfClick.TYPE_INSTA_STORY_SHARE -> {
                            val splintent: Intent = Intent("com.instagram.share.ADD_TO_STORY")
                            splintent.setDataAndType(uri, "image/jpeg")
                            splintent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            // resolveActivity checks that some app handles the story intent before
                            // starting it; otherwise the user sees a toast instead of a crash.
                            if (requireActivity().packageManager.resolveActivity(splintent, 0) != null) {
                                requireActivity().startActivityForResult(splintent, 0)
                            } else {
                                Toast.makeText(
                                    requireActivity(), "Application not installed", Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        TypeOfClick.TYPE_INSTA_SHARE -> {
                            // Decides only whether the send intent is pinned to the Instagram
                            // package; if that app is missing, the chooser offers any image
                            // receiver.
                            var boolean = ViewUtils.isAppInstalled(requireContext(), "com.instagram.android")
                            val share: Intent = Intent(Intent.ACTION_SEND)
                            share.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                            share.type = "image/jpeg"

                            share.putExtra(
                                Intent.EXTRA_STREAM,
                                uri
                            )
                            // Non-empty sharing text is unescaped so sequences such as \n become
                            // real characters, then placed on the clipboard. ViewUtils.share runs
                            // only when the text is empty.
                            if (args.sharingText.isNotEmpty()) {
                                val clipboard = requireContext().getSystemService<ClipboardManager>()
                                val clip = ClipData.newPlainText("Catalog Description", StringEscapeUtils.unescapeJava(args.sharingText))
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
                            if (boolean) share.setPackage("com.instagram.android")
                            // The chooser still wraps the intent, so a pinned package narrows the
                            // choices without skipping the chooser.
                            requireActivity().startActivity(Intent.createChooser(share, "Share Catalog"))
                        }
                        else -> {}
                    }
                }
            }
        )
    }
}
