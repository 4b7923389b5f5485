/*
 * A bottom sheet that shows a progress overlay while the share view model reports loading, swaps
 * its submit button for that overlay when tapped, and dismisses itself on back. As a
 * PageUploadCallback, it takes a page's data and posts each catalog product's image to that page
 * as a photo through the Graph API. The page token is wrapped with the current user's session
 * details. Injection runs in onAttach, the disposable container is created in onViewCreated, and
 * it is cleared in onPause.
 */
package com.jallarel.app.view.group.catalog.shareBottomSheets

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jallarel.app.databinding.BottomSheetFacebookCreateBinding
import app.binding.parts.ProgressViewBinding
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.entity.catalog.share.fbgraph.Data
import com.jallarel.app.model.source.local.entity.collections.Product
import com.jallarel.app.view.MainActivity
import com.jallarel.app.viewmodel.group.GroupHomeViewModel
import com.jallarel.app.viewmodel.group.catalog.FacebookShareViewModel
import com.tbruyelle.rxpermissions2.RxPermissions
import dagger.android.support.AndroidSupportInjection
import app.callbacks.ViewModelMapFactory
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject
import app.facebook.share.FacebookPagesShareArgs
import app.facebook.share.PageFeedPostCallback
import share.PageUploadCallback
import com.squareup.moshi.Moshi

class FacebookPageCreate : BottomSheetDialogFragment(), PageUploadCallback {

    lateinit var _binding: BottomSheetFacebookCreateBinding
    private lateinit var _progressViewBinding: ProgressViewBinding

    @Inject
    lateinit var sessionStore: Moshi
    /**
     * Null until onViewCreated assigns it; onPause clears it, which disposes what it holds but
     * keeps the container usable.
     */
    private var disposables: CompositeDisposable? = null

    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory
    val navArgs by navArgs<FacebookPagesShareArgs>()
    val pendingProducts = ArrayList<String>()

    @Inject
    lateinit var loginRepository: LoginRepository


    override fun onAttach(context: android.content.Context) {
        // Injecting before super.onAttach means the injected fields are set before any later
        // lifecycle step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View {
        _binding = BottomSheetFacebookCreateBinding.inflate(inflater, container, false)
        // The progress layout is included inside the sheet's binding; both the loading observer
        // and the submit click toggle its visibility.
        _progressViewBinding = _binding.progressViewBind

        (activity as MainActivity).logScreen(this)

        return _binding.root
    }

    override fun onPause() {
        super.onPause()

        disposables!!.clear()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        val rxPermissions = RxPermissions(this)

        disposables = CompositeDisposable()

        ViewModelProvider(this, baseViewModelFactory).get(GroupHomeViewModel::class.java)
        val fpsViewModel =
            ViewModelProvider(this, baseViewModelFactory).get(FacebookShareViewModel::class.java)

        // Bound to viewLifecycleOwner, so updates stop once the sheet's view is destroyed; true
        // shows the overlay, false uses GONE so it takes no space.
        fpsViewModel.isLoading.observe(
            viewLifecycleOwner,
            Observer { show ->
                if (show) {
                    _progressViewBinding.progressLayout.visibility =
                        android.view.View.VISIBLE
                } else {
                    _progressViewBinding.progressLayout.visibility =
                        android.view.View.GONE
                }
            }
        )

        // The tap only changes visibility: the button stays gone and the overlay stays up until
        // isLoading next emits false.
        _binding.submitButton.setOnClickListener {
                _binding.submitButton.visibility = android.view.View.GONE
                _progressViewBinding.progressLayout.visibility = android.view.View.VISIBLE
        }

        // Enabled from the start and removed with the view's lifecycle, so back dismisses this
        // sheet rather than reaching the activity's own handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                dismiss()
            }
        })
    }


    override fun uploadProductPhotos(data: Data) {
        // Page token that reuses the current user's application, user, permissions and expiry
        val pageAccessToken = AccessToken(
            data.access_token,
            AccessToken.getCurrentAccessToken()?.applicationId ?: "",
            AccessToken.getCurrentAccessToken()?.userId ?: "",
            AccessToken.getCurrentAccessToken()?.permissions,
            null,
            null,
            AccessTokenSource.FACEBOOK_APPLICATION_NATIVE,
            AccessToken.getCurrentAccessToken()?.expires,
            null,
            null
        )
        // One asynchronous request per product, all fired without waiting on each other; an empty
        // product list sends nothing.
        for (p in navArgs.catalog.products) {
            val bundle = Bundle()
            // With published false and a url parameter, the Graph API fetches the image from that
            // URL and stores it without posting a visible story.
            bundle.putBoolean("published", false)
            bundle.putString("url", p.imageUrl)

            // Each request gets its own PageFeedPostCallback, built with this sheet, the page data
            // and the page token, and starting from 0.
            GraphRequest(
                pageAccessToken, "/${data.id}/photos", bundle, HttpMethod.POST,
                PageFeedPostCallback(this, data, pageAccessToken, 0)

            ).executeAsync()
        }
    }

}
