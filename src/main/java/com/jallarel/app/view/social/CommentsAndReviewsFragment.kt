/*
 * Shows the comments or the reviews of one group's catalog in a list, with a placeholder when
 * there are none, and opens bottom sheets for adding a comment or showing a warning. onViewCreated
 * fetches CatalogViewModel and, only when a group was given, builds the adapter, starts the first
 * load and observes the view model's LiveData. loadCommentsAndReviews asks the view model for
 * data, and the commentsAndReviews observer copies the result into the list the adapter was built
 * with. The refreshing flag set by a load is read later by that observer, so loads and results
 * must pair up in order.
 */
package com.jallarel.app.view.social

import androidx.viewbinding.ViewBindings

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.appcompat.widget.w1_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.parts.ProgressViewBinding
import app.feed.CommentsActionListener
import app.feed.CommentsAdapter
import app.feed.DismissDialogClickListener
import app.group.ui.DismissFocusClearer
import app.group.ui.FocusRequester
import app.group.ui.SendIconTextWatcher
import app.group.ui.SoftInputListener
import app.inject.FragmentInjector
import app.res.AppResources
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.model.repository.AccountRepository
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.collections.CommentsAndReviews
import com.jallarel.app.model.source.local.entity.collections.CommentsAndReviewsCollection
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.base.BaseFragment
import com.jallarel.app.view.ViewUtils.showBottomSheetDialog
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel
import javax.inject.Inject

class CommentsAndReviewsFragment : BaseFragment {
    /**
     * Set in onCreateView; its single-letter members are cast to concrete view types at each use.
     */
    lateinit var binding: w1_2
    lateinit var catalogViewModel: CatalogViewModel
    /**
     * Chooses between the "comments" and "reviews" request keys and between the two placeholder
     * texts.
     */
    val isComment: Boolean
    val group: NewGroup?
    val fromDetails: Boolean
    /**
     * Taken from the latest result and read by the placeholder text and canReview(); it stays
     * false until the first result arrives.
     */
    var canWriteReview = false

    @Inject lateinit var loginRepository: LoginRepository

    @Inject lateinit var accountRepository: AccountRepository

    /**
     * This list was passed to the adapter. It is filled in place and followed by
     * notifyDataSetChanged(), so the adapter is never handed a new list.
     */
    private val commentReviewList = ArrayList<CommentsAndReviews>()
    /**
     * Set by each load and read when its result arrives; the observer copies it into the adapter's
     * expanded flag.
     */
    private var refreshing: Boolean = false
    lateinit var commentsAndReviewsAdapter: CommentsAdapter
    val commentAndReviewListener: CommentsActionListener?

    constructor(isComment: Boolean, group: NewGroup?, fromDetails: Boolean, commentAndReviewListener: CommentsActionListener?) {
        this.isComment = isComment
        this.group = group
        this.fromDetails = fromDetails
        this.commentAndReviewListener = commentAndReviewListener
    }

    /**
     * A fragment made this way has no group, so onViewCreated skips all list setup and the adapter
     * stays uninitialized.
     */
    constructor() : this(false, null, false, null)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the repositories are set before any base-class
        // attach logic.
        FragmentInjector.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v: View = inflater.inflate(AppResources.LayoutIds.fragment_comments_reviews, container, false)
        val rvBookings = ViewBindings.findChildViewById<View>(v, AppResources.ViewIds.booking_list) as RecyclerView?
        val dummyView = ViewBindings.findChildViewById<View>(v, AppResources.ViewIds.dummyView)
        val imageBig = ViewBindings.findChildViewById<View>(v, AppResources.ViewIds.imageBig) as ImageView?
        val infoSubText = ViewBindings.findChildViewById<View>(v, AppResources.ViewIds.info_sub_text) as TextView?
        val infoText = ViewBindings.findChildViewById<View>(v, AppResources.ViewIds.info_text) as TextView?
        val introPagerFrame = ViewBindings.findChildViewById<View>(v, AppResources.ViewIds.intro_pager_frame) as ConstraintLayout?
        val progressBar = ViewBindings.findChildViewById<View>(v, AppResources.ViewIds.progress_bar) as ProgressBar?
        val progressViewBind = ViewBindings.findChildViewById<View>(v, AppResources.ViewIds.progress_view_bind)
        // Each required child is checked before the binding is built, and the exception names the
        // first missing ID. For example, if both imageBig and progressBar are missing, only
        // imageBig is reported.
        if (rvBookings == null || dummyView == null) {
            throw NullPointerException("Missing required view with ID: ".plus(v.getResources().getResourceName(if (rvBookings == null) AppResources.ViewIds.booking_list else AppResources.ViewIds.dummyView)))
        }
        if (imageBig == null || infoSubText == null || infoText == null || introPagerFrame == null || progressBar == null || progressViewBind == null) {
            throw NullPointerException("Missing required view with ID: ".plus(v.getResources().getResourceName(if (imageBig == null) AppResources.ViewIds.imageBig else if (infoSubText == null) AppResources.ViewIds.info_sub_text else if (infoText == null) AppResources.ViewIds.info_text else if (introPagerFrame == null) AppResources.ViewIds.intro_pager_frame else if (progressBar == null) AppResources.ViewIds.progress_bar else AppResources.ViewIds.progress_view_bind)))
        }
        ProgressViewBinding.bind(progressViewBind)
        // The host is cast to MainActivity on the following lines, so any other host activity
        // throws ClassCastException.
        binding = w1_2(v as ConstraintLayout, rvBookings, imageBig, infoSubText, infoText, introPagerFrame, progressBar)
        (getActivity() as MainActivity).logScreen(this)
        (getActivity() as MainActivity).refreshUnreadCounts()
        (getActivity() as MainActivity).setupNavigationHeader()
        return binding.q as ConstraintLayout
    }

    override fun onResume() {
        super.onResume()
        // Guarded because the adapter exists only when a group was given.
        if (::commentsAndReviewsAdapter.isInitialized)
            commentsAndReviewsAdapter.notifyDataSetChanged()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val provider = ViewModelProvider(viewModelStore, baseViewModelFactory, defaultViewModelCreationExtras)
        val modelClass = CatalogViewModel::class
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // This key matches the default key that ViewModelProvider.get(Class) builds, so the
        // instance is the same one any plain lookup in this store returns.
        catalogViewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".plus(qualifiedName), modelClass.java)
        if (group != null) {
            val layoutManager = LinearLayoutManager(activity)
            (binding.c as RecyclerView).layoutManager = layoutManager
            // The listener is force-unwrapped, so a fragment with a group but no listener throws
            // here.
            commentsAndReviewsAdapter = CommentsAdapter(requireContext(), commentReviewList, isComment, group, commentAndReviewListener!!, fromDetails)
            (binding.c as RecyclerView).adapter = commentsAndReviewsAdapter
            loadCommentsAndReviews(false)
            // LiveData replays its current value as soon as the observer is added. The flag makes
            // that first replay skip the reload, and later non-null values reload after 200 ms
            // with refreshing set to true.
            var skipReplay = catalogViewModel.replied.value != null
            catalogViewModel.replied.observe(this.viewLifecycleOwner) {
                if (it != null && !skipReplay) {
                    Handler(Looper.getMainLooper()).postDelayed({ loadCommentsAndReviews(true) }, 200)
                }
                skipReplay = false
            }
            catalogViewModel.commentsAndReviews.observe(this.viewLifecycleOwner) {
                if (it is CommentsAndReviewsCollection) {
                    // A null writeReview counts as false. It is stored before showEmptyState runs
                    // so the review placeholder picks the right sentence.
                    canWriteReview = it.writeReview == true
                    if (it.commentReviewList.isNotEmpty()) {
                        (binding.t as ConstraintLayout).visibility = View.GONE
                        commentReviewList.clear()
                        commentReviewList.addAll(it.commentReviewList)
                        // For example, the first load passes false, so expanded is false, while a
                        // reload started by a reply passes true.
                        commentsAndReviewsAdapter.expanded = refreshing
                        commentsAndReviewsAdapter.notifyDataSetChanged()
                    } else {
                        showEmptyState()
                    }
                } else {
                    // Any value that is not a collection, null included, shows the placeholder.
                    showEmptyState()
                }
            }
            catalogViewModel.isLoading.observe(this.viewLifecycleOwner) {
                // A null value leaves the progress bar's visibility as it was.
                if (it != null) {
                    if (it == true) {
                        (binding.u as ProgressBar).visibility = View.VISIBLE
                    } else {
                        (binding.u as ProgressBar).visibility = View.GONE
                    }
                }

            }
            catalogViewModel.loadingState.observe(this.viewLifecycleOwner) {
                // Null or empty strings produce no toast.
                if (it is String && !it.isEmpty()) {
                    Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * This needs a group with a catalog, because both are force-unwrapped. If it is called before
     * the view model is set, it only clears the list and records the flag.
     */
    fun loadCommentsAndReviews(refreshing: Boolean) {
        this.refreshing = refreshing
        commentReviewList.clear()
        if (::catalogViewModel.isInitialized) {
            if (isComment) {
                catalogViewModel.loadComments(group!!.catalog!!.catalogId, "comments")
            } else {
                catalogViewModel.loadComments(group!!.catalog!!.catalogId, "reviews")
            }
        }
    }

    // Shows the placeholder with icon and texts matching comments or reviews.
    private fun showEmptyState() {
        (binding.t as ConstraintLayout).visibility = View.VISIBLE
        // The comment placeholder is fixed. The review placeholder depends on canWriteReview,
        // which comes from the most recent result.
        if(isComment){
            (binding.r as ImageView).setImageResource(AppResources.DrawableResources.large_icon_comments)
            (binding.s as TextView).setText("No Comments")
            (binding.p as TextView).setText("Be the first to comment on this catalog.")
        }else{
            (binding.r as ImageView).setImageResource(AppResources.DrawableResources.large_icon_reviews)
            (binding.s as TextView).setText("No Reviews")
            if(canWriteReview)
                (binding.p as TextView).setText("Be the first to write a review for this catalog.")
            else
                (binding.p as TextView).setText("You can write a review once you have placed an order for this catalog and received it.")
        }
    }

    fun showAddCommentBottomSheet(reviews: CommentsAndReviews) {
        // Returns early because requireActivity() throws when the fragment is not attached to an
        // activity.
        if (!isAdded || isDetached) return
        // showAddCommentSheet is passed as the callback, and reviews comes back to it as its data
        // argument.
        showBottomSheetDialog(reviews, AppResources.LayoutIds.bottomsheet_add_comment, requireActivity(), ::showAddCommentSheet)
    }

    private fun showAddCommentSheet(dialog: BottomSheetDialog, data: Any?) {
        // This cast throws unless the data is the CommentsAndReviews given to
        // showAddCommentBottomSheet.
        val reviews = data as CommentsAndReviews
        val editText = dialog.findViewById<EditText>(AppResources.ViewIds.editText)
        val sendButton = dialog.findViewById<ImageView>(AppResources.ViewIds.sendButton)
        val userImage = dialog.findViewById<ImageView>(AppResources.ViewIds.userImage)
        if (userImage != null) {
            // The avatar load is skipped when the layout has no userImage view.
            Glide.with(requireContext()).load(loginRepository.dpUrl).circleCrop().into(userImage)
        }
        val textWatcher = SendIconTextWatcher(editText, sendButton, 4)
        val sendClickListener = CommentSubmitClickListener(editText, this, reviews, dialog, sendButton)
        editText?.addTextChangedListener(textWatcher)
        sendButton?.setOnClickListener(sendClickListener)
        // Both listeners are set before show(), so the show listener fires on this display.
        dialog.setOnDismissListener(DismissFocusClearer(editText, 10))
        dialog.setOnShowListener(SoftInputListener(10))
        dialog.show()
        // Focus is requested 500 ms after show() is called.
        Handler(Looper.getMainLooper()).postDelayed(FocusRequester(editText, 10), 500L)
    }

    /**
     * This has the same (dialog, data) signature as showAddCommentSheet so it can serve as a
     * bottom-sheet callback; it ignores data.
     */
    fun showWarningSheet(dialog: BottomSheetDialog, data: Any?) {
        val title = dialog.findViewById<TextView>(AppResources.ViewIds.tittle)
        // The title and the submit button both dismiss the dialog, each with its own numeric
        // argument.
        title?.setOnClickListener(DismissDialogClickListener(dialog, 10))
        val submitButton = dialog.findViewById<TextView>(AppResources.ViewIds.submit_btn)
        submitButton?.setOnClickListener(DismissDialogClickListener(dialog, 11))
        val uploadProofText = dialog.findViewById<TextView>(AppResources.ViewIds.upload_proof_text)
        uploadProofText?.textAlignment = View.TEXT_ALIGNMENT_CENTER
        dialog.show()
    }

    /**
     * An owner can never review, and a non-owner can review only once the latest result allowed
     * it. This throws when there is no group.
     */
    fun canReview(): Boolean {
        return !group!!.isOwner && canWriteReview
    }
}
