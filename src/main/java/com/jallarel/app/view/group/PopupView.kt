/*
 * Shows a popup's web page in a WebView inside a fragment, with a toolbar titled from the popup's
 * urlTitle and linked to the navigation controller. onCreateView inflates the binding and logs the
 * screen. onViewCreated starts with the progress layout visible and the web view invisible,
 * enables JavaScript, disables file access, attaches PopupWebViewClient with this fragment, and
 * loads buttonUrl from the navigation arguments. The public urlLoaded field and the static
 * loadWebViewDelayed let other code track the load and repeat it.
 */
package com.jallarel.app.view.group

import dagger.android.support.AndroidSupportInjection
import navigation.NavControllerHelper

import io.reactivex.disposables.CompositeDisposable
import helpers.FragmentHelper
import app.binding.parts.ProgressViewBinding
import app.bridge.FragmentBackPressedCallback
import app.callbacks.ViewModelMapFactory
import app.group.ui.PopupViewArgs
import app.group.ui.PopupWebViewClient
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.widget.w1_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.viewmodel.group.GroupHomeViewModel
import androidx.appcompat.widget.Toolbar
import androidx.navigation.ui.NavigationUI

class PopupView : Fragment() {
    /**
     * Exposed as a plain Java field rather than through a getter and setter.
     */
    @JvmField
    var urlLoaded: Boolean = false
    val navArgsLazy = navArgs<PopupViewArgs>()
    private lateinit var binding: w1_2
    private lateinit var progressViewBinding: ProgressViewBinding
    /**
     * Must be set by the injection in onAttach before onViewCreated passes it to
     * ViewModelProvider.
     */
    lateinit var baseViewModelFactory: ViewModelMapFactory
    /**
     * Created in onViewCreated and cleared in onPause.
     */
    private var disposables: CompositeDisposable? = null

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = w1_2.f(inflater, container)
        progressViewBinding = binding.c as ProgressViewBinding
        (activity as MainActivity).logScreen(this)

        return binding.q as View
    }

    override fun onPause() {
        super.onPause()
        disposables!!.clear()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        FragmentHelper(this)
        disposables = CompositeDisposable()
        val viewModel = ViewModelProvider(this, baseViewModelFactory)[GroupHomeViewModel::class.java]
        ViewUtils.setupToolbar(this, binding.r as Toolbar)
        (binding.t as View).visibility = View.GONE
        // Set before loadUrl so the progress layout shows and the page stays hidden until other
        // code changes these visibilities.
        progressViewBinding.progressLayout.visibility = View.VISIBLE
        (binding.u as WebView).visibility = View.INVISIBLE

        (binding.r as Toolbar).run {
            NavigationUI.setupWithNavController(this, NavControllerHelper.findNavController(this@PopupView))
            title = navArgsLazy.value.userPopup.urlTitle.toString()
        }

        (binding.u as WebView).settings.run {
            javaScriptEnabled = true
        }
        val chromeClient = WebChromeClient()

        (binding.u as WebView).webChromeClient = chromeClient
        (binding.u as WebView).webViewClient = PopupWebViewClient(this)
        (binding.u as WebView).settings.allowFileAccess = false
        // The !! throws a NullPointerException when the popup has no buttonUrl.
        val url = navArgsLazy.value.userPopup.buttonUrl!!
        (binding.u as WebView).loadUrl(url)

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            FragmentBackPressedCallback(this, 7)
        )

    }
    companion object {
        @JvmStatic
        fun loadWebViewDelayed(
            popupView: PopupView,
            targetWebView: WebView
        ) {
            // Posts to the main looper so loadUrl runs on the main thread after 100 ms. It reads
            // buttonUrl from the navigation arguments again at that point.
            Handler(Looper.getMainLooper()).postDelayed({
                targetWebView.loadUrl(popupView.navArgsLazy.value.userPopup.buttonUrl!!)
            }, 100) // Delay in milliseconds
        }
    }

}
