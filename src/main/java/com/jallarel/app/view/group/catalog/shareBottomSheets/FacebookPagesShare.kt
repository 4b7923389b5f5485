/*
 * Lists the user's Facebook pages from the navigation arguments in a bottom sheet and posts the
 * catalog's product images to the page the user picks. Picking a page through the adapter's
 * GraphGroupListener callback starts one unpublished photo upload per product. showPostDialog lets
 * the user edit the post text, and postNow then publishes a feed post that attaches every id held
 * in mediaIds. Both paths build a page access token the same way and set
 * facebookShareViewModel.isLoading, which shows or hides the progress overlay. onAttach must
 * inject before anything else runs, and onViewCreated must run before onPause, postNow or
 * onGroupSelected, because it creates disposables and facebookShareViewModel.
 */
package com.jallarel.app.view.group.catalog.shareBottomSheets

import androidx.viewbinding.ViewBindings

import app.catalog.adapter.MultiViewAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.parts.ProgressViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.HttpMethod
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jallarel.app.R
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.entity.catalog.share.fbgraph.Data
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.viewmodel.group.GroupHomeViewModel
import com.jallarel.app.viewmodel.group.catalog.FacebookShareViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.facebook.share.FacebookPagesShareArgs
import app.facebook.share.PageFeedPostCallback
import app.facebook.share.GraphGroupListener
import app.facebook.share.PageShareCallback
import app.callbacks.ViewModelMapFactory
import util.StringFormatter
import com.facebook.GraphRequest
import app.util.text.CommonHelpers
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.databinding.ListScreenBinding
import org.apache.commons.text.StringEscapeUtils
import com.squareup.moshi.Moshi
import com.tbruyelle.rxpermissions2.RxPermissions
import com.jallarel.app.view.makeToast

class FacebookPagesShare : BottomSheetDialogFragment(), GraphGroupListener {

    /**
     * Supplies the catalog (its products and share text), the group and the pageList shown in the
     * list.
     */
    val navArgs by navArgs<FacebookPagesShareArgs>()

    /**
     * postNow reads whatever ids are in this list when the user confirms, keeping their order in
     * the attached_media array.
     */
    val mediaIds: ArrayList<String> = arrayListOf()

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: ListScreenBinding

    private lateinit var _progressViewBinding: ProgressViewBinding

    /**
     * Stays null until onViewCreated. onPause dereferences it with !!, so it relies on that order.
     */
    private var disposables: CompositeDisposable? = null

    @Inject
    @JvmField
    var pageHelper: Moshi? = null

    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory

    @Inject
    @JvmField
    var  selectionCount = 0

    /**
     * Set in onViewCreated and scoped to this fragment, so the loading state is shared only within
     * this sheet.
     */
    lateinit var facebookShareViewModel: FacebookShareViewModel

    @Inject
    lateinit var loginRepository: LoginRepository

    /**
     * Opens a dialog built from update_post_text. One lambda forwards to postNow and the other to
     * inflatePostText, and model is handed to both as data.
     */
    fun showPostDialog(model: Data) {
        ViewUtils.showAlertDialog(model, R.layout.update_post_text, "Post Now",
            "Cancel", "Facebook Post Text", "",
            requireActivity(), { data, dialog -> postNow(dialog, data) }
        ) { p, data ->
            inflatePostText(p, data)
        }
    }

    /**
     * The !! throws a NullPointerException if the dialog is null or has no update_value field. If
     * data is null, loading is set to true and never reset here.
     */
    private fun postNow(dialog: AlertDialog?, data: Any?) {
        facebookShareViewModel.isLoading.value = true
        val postText = dialog?.findViewById<TextInputEditText>(R.id.update_value)!!
        val postTxt = postText.text.toString()
        (data as Data?)?.apply {
            // Combines the page's own access_token with the app id, user id, permissions and
            // expiry of the current login. When nobody is logged in, the ids become empty strings
            // and the rest null.
            val _accessToken = AccessToken(
                access_token,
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
            //Posting Text+Image
            if (postTxt.isNotEmpty()) {
                // With mediaIds ["11","22"], this builds
                // [{"media_fbid":"11"},{"media_fbid":"22"}]. The prefix is empty only for the
                // first entry. An empty list yields "[]".
                val mediaToAttach = StringBuilder("[")
                var prefix = ""
                mediaIds.forEach {
                    CommonHelpers.appendFour(
                        mediaToAttach,
                        prefix, "{\"media_fbid\":\"", it, "\"}"
                    )
                    prefix = ","
                }
                mediaToAttach.append("]")
                val params = Bundle()
                // Converts escape sequences such as a literal \n in the typed text into real
                // characters before sending.
                params.putString("message", StringEscapeUtils.unescapeJava(postTxt))
                params.putString("attached_media", mediaToAttach.toString())

                // POSTs to /{page id}/feed. The result goes to PageShareCallback with this
                // fragment and 0.
                GraphRequest(
                    _accessToken, StringFormatter.format("/", id, "/feed"),
                    params, HttpMethod.POST, PageShareCallback(this@FacebookPagesShare, 0)
                ).executeAsync()
            } else {
                // With empty text, no request is made and the progress overlay is simply hidden.
                facebookShareViewModel.isLoading.value = false
            }

        }
    }

    /**
     * Prefills the editable field with the share text that ViewUtils.share builds from the
     * catalog, the group and the stored user phone. The !! throws if that preference is absent.
     */
    private fun inflatePostText(alertDialog: AlertDialog?, data: Any?) {
        alertDialog?.findViewById<TextInputLayout>(R.id.update_details_info)
        alertDialog?.findViewById<TextInputEditText>(R.id.update_value).apply {
            this?.setText(
                ViewUtils.share(
                    navArgs.catalog, navArgs.group, false,
                    requireActivity(),
                    true, loginRepository.prefs.getAsString("com.jallarel.app.user_phone")!!
                )
            )
        }
    }


    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Binds the layout by hand, looking up each required child. Any missing view throws a
     * NullPointerException naming its resource id.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bottom_sheet_facebook_share, container, false)
        val cancelBtn = ViewBindings.findChildViewById<View>(view, R.id.cancel_btn) as TextView?
        if (cancelBtn == null) {
            val missingId = view.resources.getResourceName(R.id.cancel_btn)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
        if (divider == null) {
            val missingId = view.resources.getResourceName(R.id.divider)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val recycler = ViewBindings.findChildViewById<View>(view, R.id.my_page_list) as RecyclerView?
        if (recycler == null) {
            val missingId = view.resources.getResourceName(R.id.my_page_list)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val progressBind = ViewBindings.findChildViewById<View>(view, R.id.progress_view_bind)
        if (progressBind != null) {
            val progressBinding = ProgressViewBinding.bind(progressBind)
            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
            _binding = ListScreenBinding(view as ConstraintLayout, cancelBtn, recycler, progressBinding)
            _progressViewBinding = progressBinding
            (activity as MainActivity).logScreen(this)
            return _binding.rootView
        } else {
            val missingId = view.resources.getResourceName(R.id.progress_view_bind)
            throw NullPointerException("Missing required view with ID: $missingId")
        }


    }

    /**
     * After disposal, disposables is not recreated until onViewCreated runs again.
     */
    override fun onPause() {
        super.onPause()
        disposables!!.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RxPermissions(this)
        disposables = CompositeDisposable()
        val groupHomeViewModel = ViewModelProvider(this, baseViewModelFactory)
            .get(GroupHomeViewModel::class.java)
        facebookShareViewModel = ViewModelProvider(this, baseViewModelFactory)
            .get(FacebookShareViewModel::class.java)
        // true shows the progress frame and false removes it from layout (GONE).
        facebookShareViewModel.isLoading.observe(viewLifecycleOwner, {
            if (it) {
                _progressViewBinding.progressFrame.visibility = View.VISIBLE
            } else {
                _progressViewBinding.progressFrame.visibility = View.GONE
            }
        })

        // The message text depends on typeOfClick. dismiss runs on every emission, including ones
        // where isDownloaded is false.
        facebookShareViewModel.isDownloaded.observe(viewLifecycleOwner, {
            if (it.isDownloaded) {
                if (it.typeOfClick == TypeOfClick.TYPE_FACEBOOK_GROUP) {

                    ViewUtils.showMessageDialog(
                        requireActivity(),
                        "Download Successful",
                        "Images downloaded in \"ResellMe\" album\n\n" +
                                "Go to Facebook Group and upload from Gallery.",
                        "OK",
                        -1
                    )
                } else {
                    ViewUtils.showMessageDialog(
                        requireActivity(),
                        "Download Successful",
                        "Images downloaded in \"ResellMe\" album\n\n" +
                                "Go to Facebook Marketplace and upload from Gallery.",
                        "OK",
                        -1
                    )
                }
            }
            dismiss()
        })
        val mLayoutManager = LinearLayoutManager(activity)
        // Fixed size and disabled nested scrolling let the list scroll inside the sheet without
        // re-measuring as items change.
        _binding.recyclerList.apply {
            layoutManager = mLayoutManager
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator()
        }
        // The adapter gets a copy of the page list, or an empty list when pageList or its data is
        // null. Passing this as the listener routes taps to onGroupSelected.
        _binding.recyclerList.adapter = MultiViewAdapter(
            requireActivity(),
            ArrayList(navArgs.pageList?.data ?: emptyList()),
            this as GraphGroupListener
        )

        // The adapter is already set at this point. A null or empty page list then shows a toast
        // and closes the sheet.
        if (navArgs.pageList?.data == null || navArgs.pageList!!.data.isEmpty()) {
            requireActivity().makeToast(
                "You don't have any facebook page. Please create one via facebook App"
            ).apply {
                show()
            }
            dismiss()
        }

        // Tapping the binding's emptyText view closes the sheet.
        _binding.emptyText.setOnClickListener {
            dismiss()
        }

        // Tied to viewLifecycleOwner, so the callback is removed with the view. While it is
        // active, back closes only this sheet.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    dismiss()
                }
            })
    }

    /**
     * A page with an empty id is treated the same as having no page. Otherwise, n products start n
     * independent asynchronous uploads, each with its own callback that receives the page model,
     * the token and 1.
     */
    override fun onGroupSelected(model: Data) {
        if (model.id.isEmpty()) {
            requireActivity().makeToast(
                "You don't have any facebook page. Please create one via facebook App"
            ).apply {
                show()
            }
            dismiss()
        } else {
            facebookShareViewModel.isLoading.value = true
            model.apply {
                val _accessToken = AccessToken(
                    access_token,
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
                navArgs.catalog.products.forEach {
                    val params = Bundle()
                    // An unpublished upload creates the photo on the page without putting it on
                    // the page's feed.
                    params.putBoolean("published", false)
                    // Facebook fetches the image from this URL, so imageUrl must be publicly
                    // reachable.
                    params.putString("url", it.imageUrl)

                    GraphRequest(
                        _accessToken, StringFormatter.format("/", id, "/photos"),
                        params, HttpMethod.POST,
                        PageFeedPostCallback(this@FacebookPagesShare, model, _accessToken, 1)
                    ).executeAsync()
                }
            }
        }
    }
}
