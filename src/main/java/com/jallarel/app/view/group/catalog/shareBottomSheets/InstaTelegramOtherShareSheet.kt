/*
 * Shows a bottom sheet for sharing a catalog's images to Instagram, Telegram or any other app. The
 * fragment is injected on attach and builds and checks its layout in onCreateView. In
 * onViewCreated it wires the buttons and observes FacebookShareViewModel's loading flag and its
 * per-app URI lists. Each time one of those lists arrives non-empty, shareToApp builds a
 * multi-image send intent with the catalog text and opens a chooser, aimed at the target package
 * when that package is installed. The disposables container is created in onViewCreated and
 * cleared in onPause, so onPause depends on the view having been created first.
 */
package com.jallarel.app.view.group.catalog.shareBottomSheets

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.jallarel.app.view.buildCatalogText
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.w1_2
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.bridge.FragmentBackPressedCallback
import com.facebook.CallbackManager
import com.jallarel.app.R
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.customViews.ImageWTextButton
import com.jallarel.app.viewmodel.group.GroupHomeViewModel
import com.jallarel.app.viewmodel.group.catalog.FacebookShareViewModel
import app.callbacks.ViewModelMapFactory
import dagger.android.support.AndroidSupportInjection
import org.apache.commons.text.StringEscapeUtils
import app.facebook.share.InstaTelegramOtherShareSheetArgs
import app.facebook.share.ShareSheetClickListener
import com.tbruyelle.rxpermissions2.RxPermissions
import app.binding.parts.ProgressViewBinding

class InstaTelegramOtherShareSheet : BottomSheetDialogFragment() {
    lateinit var callbackManager : CallbackManager

    lateinit var progressViewBinding: ProgressViewBinding
    lateinit var facebookShareViewModel: FacebookShareViewModel
    lateinit var rxPermissions: RxPermissions
    /**
     * Stays null until onViewCreated creates it; onPause dereferences it with !!.
     */
    var disposables: CompositeDisposable? = null
    /**
     * Set by the injector in onAttach; both view models are built from it.
     */
    lateinit var baseViewModelFactory : ViewModelMapFactory
    /**
     * Supplies catalog, group and sharingText, which are read in onViewCreated and in shareToApp.
     */
    val args by navArgs<InstaTelegramOtherShareSheetArgs> ()

    // Views: q root, p cancel button, c catalog title, r Instagram, s Instagram story, t other, u Telegram
    lateinit var binding: w1_2

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit fields are filled before any later
        // lifecycle step uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hands activity results to the Facebook CallbackManager so its registered callbacks
        // receive them.
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_insta, container, false)

        // Every child view of the layout is required
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // Each lookup returns the view or throws through missingView with the resource name, so a
        // layout lacking any of these IDs fails at once.
        val cancelBtn = view.findViewById<TextView>(R.id.cancel_btn) ?: missingView(R.id.cancel_btn)
        val catalogTitle = view.findViewById<TextView>(R.id.catalog_title) ?: missingView(R.id.catalog_title)
        val insta = view.findViewById<ImageWTextButton>(R.id.insta) ?: missingView(R.id.insta)
        val instaStory = view.findViewById<ImageWTextButton>(R.id.insta_story) ?: missingView(R.id.insta_story)
        val other = view.findViewById<ImageWTextButton>(R.id.other) ?: missingView(R.id.other)
        val progressView = view.findViewById<View>(R.id.progress_view_bind) ?: missingView(R.id.progress_view_bind)
        val others = ProgressViewBinding.bind(progressView)
        val telegram = view.findViewById<ImageWTextButton>(R.id.telegram) ?: missingView(R.id.telegram)

        // The root is cast to LinearLayout, so a layout with a different root type throws a
        // ClassCastException here.
        binding = w1_2(
            view as LinearLayout,
            cancelBtn,
            catalogTitle,
            insta,
            instaStory,
            other,
            others,
            telegram
        )

        // Kept so the isLoading observer can show or hide the progress overlay.
        progressViewBinding = others

        (activity as MainActivity).logScreen(this)
        return binding.q as LinearLayout
    }

    override fun onPause() {
        super.onPause()
        // Clearing removes the current subscriptions but leaves the container usable for new ones.
        disposables!!.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rxPermissions = RxPermissions(this)
        disposables = CompositeDisposable()
        val groupHomeViewModel = ViewModelProvider(viewModelStore, baseViewModelFactory, defaultViewModelCreationExtras)[GroupHomeViewModel::class.java]

        facebookShareViewModel = ViewModelProvider(viewModelStore, baseViewModelFactory, defaultViewModelCreationExtras)[FacebookShareViewModel::class.java]
        // True makes the progress overlay visible and false removes it from layout with GONE; the
        // observer is tied to the view lifecycle and stops when the view is destroyed.
        facebookShareViewModel.isLoading.observe(viewLifecycleOwner) {
            if (!it) {
                progressViewBinding.root.visibility = View.GONE
            } else {
                progressViewBinding.root.visibility = View.VISIBLE
            }
        }

        // Null or empty lists are ignored; every non-empty emission opens a new chooser aimed at
        // the Telegram package.
        facebookShareViewModel.telegramUriList.observe(viewLifecycleOwner){
            if (!it.isNullOrEmpty()) {
                shareToApp(this,it,"org.telegram.messenger")
            }
        }
        facebookShareViewModel.messangerUriList.observe(viewLifecycleOwner){
            if (!it.isNullOrEmpty()) {
                shareToApp(this,it,"com.facebook.orca")
            }
        }
        facebookShareViewModel.otherUriList.observe(viewLifecycleOwner){
            if (!it.isNullOrEmpty()) {
                // An empty package name is passed, so the intent is aimed at no specific app when
                // it is sent.
                shareToApp(this,it,"")
            }
        }

        facebookShareViewModel.instagramUriList.observe(viewLifecycleOwner){
            if (!it.isNullOrEmpty()) {
                shareToApp(this,it,"com.instagram.android")
            }
        }

        //  Instagram buttons are shown only when Instagram is installed
        if(ViewUtils.isPackageInstalled(requireContext(),"com.instagram.android"))
        {
            (binding.r as ImageWTextButton).visibility = View.VISIBLE
            (binding.s as ImageWTextButton).visibility = View.VISIBLE
        }else{
            (binding.r as ImageWTextButton).visibility = View.GONE
            (binding.s as ImageWTextButton).visibility = View.GONE
        }

        (binding.c as TextView).text = StringEscapeUtils.unescapeJava( args.catalog.collectionTitle ?: "")

        (binding.p as TextView).setOnClickListener(ShareSheetClickListener(this,0))
        (binding.r as ImageWTextButton).setOnClickListener(ShareSheetClickListener(this,1))
        (binding.s as ImageWTextButton).setOnClickListener(ShareSheetClickListener(this,2))
        (binding.u as ImageWTextButton).setOnClickListener(ShareSheetClickListener(this,3))
        (binding.t as ImageWTextButton).setOnClickListener(ShareSheetClickListener(this,4))
        // Bound to viewLifecycleOwner, so the callback is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,FragmentBackPressedCallback(this,15))
    }


    companion object {
        /**
         * Sends every URI in catalog as one multi-image share and attaches text that is either
         * sharingText or text built from the catalog and group.
         */
        private fun shareToApp(fragment: InstaTelegramOtherShareSheet, catalog: List<Uri>, packageName:String) {
            // The URIs are copied into a concrete ArrayList before they are put into the intent
            // extras.
            val matchCatalogFiles = ArrayList<Uri>()
            for (i in catalog) {
                matchCatalogFiles.add(i)
            }
            val appInstalled = ViewUtils.isPackageInstalled(fragment.requireContext(), packageName)

            val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            intent.type = "image/*"
            // Plain assignment replaces any earlier flags; it lets the receiving app read the
            // content URIs.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.putExtra(Intent.EXTRA_STREAM, matchCatalogFiles)
            // The clipboard gets the unescaped text, but EXTRA_TEXT gets sharingText as passed.
            // For example, a backslash followed by n becomes a real newline on the clipboard but
            // stays as two characters in the extra.
            if (fragment.args.sharingText.isNotEmpty()) {
                val clipboard = ContextCompat.getSystemService(fragment.requireContext(), ClipboardManager::class.java)
                val clip = ClipData.newPlainText(
                    "Catalog Description",
                    StringEscapeUtils.unescapeJava(fragment.args.sharingText)
                )
                clipboard?.setPrimaryClip(clip)
                intent.putExtra(Intent.EXTRA_TEXT, fragment.args.sharingText)
            }else{
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    buildCatalogText(
                        fragment.args.catalog,
                        fragment.args.group,
                        context = fragment.requireActivity()
                    )
                )
            }
            // When the package is not installed, no package is set, and the chooser lists every
            // app that accepts images.
            if (appInstalled) intent.setPackage(packageName)
            // createChooser makes the picker appear even when the user has set a default handler.
            fragment.requireActivity().startActivity(Intent.createChooser(intent, "Share Catalog"))
        }
    }
}
