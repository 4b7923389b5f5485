/*
 * Shows a shipment's tracking ID and courier partner, and loads its tracking page in a WebView
 * inside a navigation fragment. Dagger injects the view model factory in onAttach, and
 * onCreateView inflates the bindings. onViewCreated sets up permissions, disposables, the toolbar
 * and the WebView, reads the TrackingUrlStatement from the view model's login repository, and
 * loads either the track URL or the fallback URL. The page stays hidden behind the progress layout
 * until the web view client calls onPageLoadFinished through updatePageState. The lateinit
 * bindings and rxPermissions can only be used after onCreateView and onViewCreated have run.
 */
package com.jallarel.app.view.order

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.widget.TrackingBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.parts.ProgressViewBinding
import app.bridge.FragmentBackPressedCallback
import app.callbacks.ViewModelMapFactory
import app.dispatch2.TaskRunnable
import app.nav.args.TrackingChromeClient
import app.nav.args.TrackingViewArgs
import app.nav.args.TrackingWebViewClient
import com.jallarel.app.model.source.local.entity.order.TrackingDetails
import com.jallarel.app.model.source.local.entity.order.TrackingUrlStatement
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.viewmodel.group.GroupHomeViewModel
import io.reactivex.disposables.CompositeDisposable
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import androidx.navigation.ui.NavigationUI
import com.tbruyelle.rxpermissions2.RxPermissions

class TrackingView : Fragment() {

    lateinit var _binding: TrackingBinding
    lateinit var _progressViewBinding: ProgressViewBinding
    /**
     * Created in onViewCreated; StoragePermissionFunction reads it to request the storage write
     * permission.
     */
    lateinit var rxPermissions: RxPermissions
    /**
     * Created in onViewCreated and cleared with a non-null assertion in onPause, so onPause
     * depends on onViewCreated having run first.
     */
    var disposables: CompositeDisposable? = null
    var isLoaded = false
    val args: TrackingViewArgs by navArgs()

    /** The navigation arguments, under the name the web view client reads. */
    fun getTrackingArgs(): TrackingViewArgs = args

    companion object {
        /** The web view client's name for [onPageLoadFinished]: with [useFallback] the page shows at once. */
        @JvmStatic
        fun updatePageState(view: TrackingView, webView: WebView?, useFallback: Boolean, statement: TrackingUrlStatement?) =
            view.onPageLoadFinished(webView, useFallback, statement)
    }

    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory
    /**
     * With isDeeplink true, the page is revealed at once. A shipsafe order whose trackingInfo
     * equals "Delhivery" in any case gets no action, so the progress layout stays visible. Any
     * other page posts a TaskRunnable.
     */
    fun onPageLoadFinished(
        webView: WebView?, isDeeplink: Boolean,
        trackingUrlStatement: TrackingUrlStatement?
    ) {
        // Hide the progress layout once the page is shown
        if (isDeeplink) {
            _progressViewBinding.progressLayout.visibility = View.GONE
            webView?.visibility = View.VISIBLE
        } else if (args.isShipsafeOrder && args.trackingDetails.trackingInfo
                .equals("Delhivery", ignoreCase = true)
        ) {
            // No delayed fallback for shipsafe Delhivery orders
        } else {
            // Runs the TaskRunnable 100 ms later on the current thread's looper.
            Handler().postDelayed(TaskRunnable(trackingUrlStatement, this, webView, 8), 100)
        }
    }

    /**
     * @param trackingDetails [TrackingDetails]
     * @param binding TrackingBinding
     * @param trackingUrlStatement [TrackingUrlStatement]
     */
    private fun loadDataToViews(
        trackingDetails: TrackingDetails, binding: TrackingBinding,
        trackingUrlStatement: TrackingUrlStatement?
    ) {
        // For example, trackingInfo "AB12" and courierPartner "X" give "Tracking ID - AB12", a
        // newline, then "Tracking Partner - X".
        var content = "Tracking ID - " + trackingDetails.trackingInfo + "\n"
        content += "Tracking Partner - " + trackingDetails.courierPartner
        binding.trackingInfoText.text = content
        binding.trackingLink.setOnClickListener(
            TrackingLinkClickListener(
                trackingUrlStatement,
                trackingDetails, this
            )
        )
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so baseViewModelFactory is set before
        // onViewCreated builds the view model.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater, viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is not attached to the parent here because the fragment manager adds it.
        _binding = TrackingBinding.inflate(layoutInflater, viewGroup, false)
        _progressViewBinding = _binding.progress
        (activity as MainActivity).logScreen(this)
        return _binding.root
    }

    override fun onPause() {
        super.onPause()
        // clear disposes the current subscriptions but leaves the container usable for later
        // additions.
        disposables!!.clear()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rxPermissions = RxPermissions(this)
        disposables = CompositeDisposable()
        val model = ViewModelProvider(this, baseViewModelFactory).get(
            GroupHomeViewModel::class.java
        )
        val trackingUrlStatement = model.loginRepository.trackingUrlStatement
        // The page stays invisible and the progress layout stays shown until onPageLoadFinished
        // swaps them.
        _progressViewBinding.progressLayout.visibility = View.VISIBLE
        _binding.webView.visibility = View.INVISIBLE
        _binding.webView.settings.allowFileAccess = false
        val trackingDetails = args.trackingDetails
        NavigationUI.setupWithNavController(_binding.toolbar, findNavController())
        _binding.toolbar.title = "View Tracking"
        loadDataToViews(trackingDetails, _binding, trackingUrlStatement)
        _binding.webView.settings.javaScriptEnabled = true
        _binding.webView.webChromeClient = TrackingChromeClient(0)
        // The client is set before loadUrl so it sees the first page load, and it receives this
        // fragment for its callbacks.
        _binding.webView.webViewClient = TrackingWebViewClient(this, trackingUrlStatement)
        // Without a statement load the track URL, otherwise fall back when asked or when the track URL is empty
        if (trackingUrlStatement == null || ViewUtils.resolveLinks(
                trackingDetails,
                args.isShipsafeOrder
            ).trackUrl.isNotEmpty() && !trackingUrlStatement.toFallback
        ) {
            // && binds tighter than ||, so a null statement short-circuits before toFallback is
            // read. A non-null statement with toFallback false but an empty trackUrl takes the
            // fallback branch.
            _binding.webView.loadUrl(
                ViewUtils.resolveLinks(
                    trackingDetails,
                    args.isShipsafeOrder
                ).trackUrl
            )
        } else {
            _binding.webView.loadUrl(
                ViewUtils.resolveLinks(
                    trackingDetails,
                    args.isShipsafeOrder
                ).fallbackUrl
            )
        }
        ViewUtils.bindToolbar(this, _binding.toolbar)
        // The back callback is tied to viewLifecycleOwner, so it is removed when the fragment's
        // view is destroyed.
        requireActivity().onBackPressedDispatcher
            .addCallback(
                viewLifecycleOwner,
                FragmentBackPressedCallback(
                    this,
                    19
                )
            )
    }

}
