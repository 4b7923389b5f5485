/*
 * Runs a bottom sheet that downloads a catalog's product images and plays a tutorial video, in a
 * Facebook Group mode or a Marketplace mode. onAttach injects the factory and repository, and
 * onCreateView binds the views by hand, throwing if any is absent. onViewCreated then reads the
 * bindings to wire observers, texts, the download button, the player and back handling. The sheet
 * shares _binding and _progressViewBinding, written in onCreateView and read afterwards. It also
 * shares compositeDisposable, which is created in onViewCreated and cleared in onPause. The sheet
 * dismisses itself after any download result or on back press.
 */
package com.jallarel.app.view.group.catalog.shareBottomSheets

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.rxjava3.disposables.CompositeDisposable
import dagger.android.support.AndroidSupportInjection
import app.callbacks.ViewModelMapFactory
import app.binding.parts.ProgressViewBinding
import res.R
import shareargs.FacebookGroupMarketplaceShareButtonArgs
import app.crash.events.CatalogItemBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.viewmodel.group.GroupHomeViewModel
import com.jallarel.app.viewmodel.group.catalog.FacebookShareViewModel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import java.lang.ref.WeakReference
import javax.inject.Inject
import org.apache.commons.text.StringEscapeUtils

/**
 * Bottom sheet that explains sharing on a Facebook Group or on Marketplace, chosen by
 * args.isFbGroup. It downloads the item's photos and plays a tutorial video.
 */
class FacebookGroupMarketplaceShareButton : BottomSheetDialogFragment() {

    /**
     * Filled by hand in onCreateView; reading it before onCreateView has returned throws, since it
     * is lateinit.
     */
    private lateinit var _binding: CatalogItemBinding
    /**
     * Bound from the included progress layout; its visibility follows
     * facebookShareViewModel.isLoading.
     */
    private lateinit var _progressViewBinding: ProgressViewBinding
    /**
     * Created in onViewCreated and handed to downloadImages for the runtime permission request.
     */
    private lateinit var rxPermissions: RxPermissions
    /**
     * Created in onViewCreated and cleared on every onPause; clear disposes the held subscriptions
     * but leaves the container usable.
     */
    private var compositeDisposable: CompositeDisposable? = null

    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory
    private lateinit var facebookShareViewModel: FacebookShareViewModel

    @Inject
    lateinit var loginRepository: LoginRepository

    /**
     * Read lazily from the fragment arguments; isFbGroup picks the texts, video and TypeOfClick,
     * and catalog supplies the products to download.
     */
    private val args: FacebookGroupMarketplaceShareButtonArgs by navArgs()

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach fills baseViewModelFactory and loginRepository before
        // any lifecycle step uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated with attachToRoot false; the view is returned as the sheet's root.
        val view = inflater.inflate(
            R.layout.bottom_sheet_facebook_group_marketplace, container, false
        )
        // Binds the sheet's views one by one; the first missing one is reported by its resource name
        var id = R.id.dont_show_hint
        ViewBindings.findChildViewById<CheckBox>(view, id)?.let { dontShowHint ->
            id = R.id.download_btn
            ViewBindings.findChildViewById<TextView>(view, id)?.let { downloadBtn ->
                id = R.id.group_marketplace_title
                ViewBindings.findChildViewById<TextView>(view, id)?.let { groupMarketplaceTitle ->
                    id = R.id.hint
                    ViewBindings.findChildViewById<TextView>(view, id)?.let { hint ->
                        id = R.id.progress_view_bind
                        ViewBindings.findChildViewById<View>(view, id)?.let {
                            // The progress view is an included layout, so it gets its own binding.
                            val progressViewBinding = ProgressViewBinding.bind(it)
                            id = R.id.youtube_player_view
                            ViewBindings.findChildViewById<YouTubePlayerView>(view, id)
                                ?.let { youtubePlayerView ->
                                    _binding = CatalogItemBinding(0).apply {
                                        // The layout's root must be a LinearLayout, or this cast
                                        // throws.
                                        this.root = view as LinearLayout
                                        this.dontShowHint = dontShowHint
                                        this.downloadBtn = downloadBtn
                                        this.groupMarketplaceTitle = groupMarketplaceTitle
                                        this.hint = hint
                                        this.youtubePlayerView = youtubePlayerView
                                    }
                                    _progressViewBinding = progressViewBinding
                                    (activity as MainActivity).logScreen(
                                        this@FacebookGroupMarketplaceShareButton
                                    )
                                    // Returning from inside the innermost let leaves onCreateView,
                                    // so the throw below is reached only if some lookup returned
                                    // null.
                                    return _binding.root
                                }
                        }
                    }
                }
            }
        }
        // For example, if download_btn is absent, id was last set to R.id.download_btn, so the
        // message names download_btn.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(id)
            )
        )
    }

    override fun onPause() {
        super.onPause()
        compositeDisposable!!.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to this fragment and rebuilt every time the view is created.
        rxPermissions = RxPermissions(this)
        compositeDisposable = CompositeDisposable()

        val groupHomeViewModel = ViewModelProvider(
            this, baseViewModelFactory
        ).get(GroupHomeViewModel::class.java)
        facebookShareViewModel = ViewModelProvider(
            this, baseViewModelFactory
        ).get(FacebookShareViewModel::class.java)
        // True shows the progress overlay; false hides it with GONE, so it takes no layout space.
        facebookShareViewModel.isLoading.observe(viewLifecycleOwner) {
            if (it) _progressViewBinding.progressLayout.visibility = View.VISIBLE
            else _progressViewBinding.progressLayout.visibility = View.GONE
        }
        // Only a successful download shows a message, but every emission dismisses the sheet,
        // whatever its result.
        facebookShareViewModel.isDownloaded.observe(viewLifecycleOwner) {
            if (it.isDownloaded) {
                // TYPE_FACEBOOK_GROUP gets the group text; any other type gets the Marketplace
                // text.
                if (it.typeOfClick == TypeOfClick.TYPE_FACEBOOK_GROUP) {
                    ViewUtils.showMessageDialog(
                        requireContext(), "Download Successful",
                        "Images downloaded in \"ResellMe\" album" +
                                "\n\nGo to Facebook Group and upload from Gallery.",
                        "OK", -1
                    )
                } else {
                    ViewUtils.showMessageDialog(requireContext(),
                        "Download Successful",
                        "Images downloaded in \"ResellMe\" album" +
                                "\n\nGo to Facebook Marketplace and upload from Gallery.",
                        "OK", -1)
                }
            }
            dismiss()
        }

        if (args.isFbGroup) {
            // The literal has no backslashes, so unescapeJava returns it unchanged.
            _binding.groupMarketplaceTitle.text =
                StringEscapeUtils.unescapeJava("How to share on Facebook Group?")
            _binding.hint.text = resources.getString(R.string.fb_group_hint)
        } else {
            _binding.groupMarketplaceTitle.text =
                StringEscapeUtils.unescapeJava("How to share on Facebook Marketplace?")
            _binding.hint.text = resources.getString(R.string.fb_marketplace_hint)
        }

        // Tapping the title puts back the hint for the current mode, the same string set above.
        _binding.groupMarketplaceTitle.setOnClickListener {
            if (args.isFbGroup) {
                _binding.hint.text = resources.getString(R.string.fb_group_hint)
            } else {
                _binding.hint.text = resources.getString(R.string.fb_marketplace_hint)
            }
        }

        _binding.downloadBtn.setOnClickListener {
            // Each tap first calls addNegativeAction with the current customer id, then starts the
            // download.
            loginRepository.addNegativeAction(userId = loginRepository.getCustomerId())
            // Passes all of the catalog's products and the TypeOfClick for this mode, which comes
            // back in isDownloaded to choose the message.
            facebookShareViewModel.downloadImages(
                args.catalog.products,
                rxPermissions,
                if (args.isFbGroup) TypeOfClick.TYPE_FACEBOOK_GROUP else TypeOfClick.TYPE_FACEBOOK_MARKETPLACE,
                false
            )
        }

        // Holds a video id, not a URL; it is chosen by isFbGroup and passed to loadVideo and
        // cueVideo.
        val youtubeUrl = if (args.isFbGroup) {
            "hKzF-4j8Fs0"
        } else {
            "wkC2Fg11R0k"
        }

        _binding.youtubePlayerView.apply {
            // Inside apply, lifecycle resolves to the fragment's lifecycle, not the view
            // lifecycle, so the player follows the fragment's lifecycle events.
            lifecycle.addObserver(this)
            initialize(object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    // The video is loaded and started from 0 seconds once the player is ready.
                    youTubePlayer.loadVideo(youtubeUrl, 0f)
                }
            })
            addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                override fun onStateChange(
                    youTubePlayer: YouTubePlayer,
                    state: PlayerConstants.PlayerState
                ) {
                    if (state == PlayerConstants.PlayerState.ENDED) {
                        // cueVideo reloads the video at 0 seconds without playing it, so the
                        // player sits ready for a replay after it ends.
                        youTubePlayer.cueVideo(youtubeUrl, 0f)
                    }
                }
            })
        }

        // Enabled from the start, the callback turns a back press into dismissing the sheet.
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    dismiss()
                }
            }

        // Registered with viewLifecycleOwner, the callback is removed when the sheet's view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            callback
        )
    }
}
