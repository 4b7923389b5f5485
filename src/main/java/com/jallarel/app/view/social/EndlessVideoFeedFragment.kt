/*
 * Shows a full-page, vertically snapping feed of video groups. The feed is seeded from whichever
 * navigation argument is present and extended by pages the social view model publishes. Like and
 * rating flags from the catalog view model are copied into two maps that the adapter received when
 * it was built, so refilling them and calling notifyDataSetChanged redraws the feed with the new
 * flags. The comments and reviews sheet exists only after inflateCommentsSheet runs, and the
 * comment-posted observer, onReplyClick and commentsSheet all do nothing until then. Separate
 * methods fill the add-comment and add-review sheets, and handleVideoAction records when a video
 * starts or finishes.
 */
package com.jallarel.app.view.social

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jallarel.app.R
import com.jallarel.app.databinding.FragmentEndlessVideoFeed2Binding
import com.jallarel.app.model.repository.AccountRepository
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.UserStatus
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.model.source.local.entity.collections.CommentsAndReviews
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.base.BaseFragment
import com.jallarel.app.viewmodel.MainActivityViewModel
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel
import dagger.android.support.AndroidSupportInjection
import app.bridge.BottomSheetDismissListener
import app.feed.CommentsActionListener
import app.feed.DismissDialogClickListener
import app.feed.EndlessVideoFeedFragmentArgs
import app.feed.VideoFeedAdapter
import app.group.viewmodel.BulkCouponViewModel
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import app.group.ui.CommentSubmitClickListener
import app.group.ui.CountTabConfigurator
import app.group.ui.DismissFocusClearer
import app.group.ui.FragmentLoadMoreListener
import app.group.ui.FocusRequester
import app.group.ui.RatingSubmitListener
import app.group.ui.SendIconTextWatcher
import app.group.ui.SoftInputListener
import app.group.ui.StarRatingClickListener
import app.group.ui.TabSelectionListener
import app.group.ui.TextChangeListener
import app.nav.args.ProductPagerAdapter
import app.tasks2.TaskDispatcher
import app.ids.colors.RecyclerScrollHandler
import app.catalog.CatalogViewModel as SocialViewModel

/**
 * Besides hosting the feed, the fragment is the CommentsActionListener that the comment pages call
 * back into.
 */
class EndlessVideoFeedFragment : BaseFragment(), CommentsActionListener {

    /**
     * Assigned in onCreateView, so every method that touches views relies on onCreateView having
     * run first.
     */
    lateinit var _binding: FragmentEndlessVideoFeed2Binding
    lateinit var catalogViewModel: CatalogViewModel
    lateinit var socialViewModel: SocialViewModel
    /**
     * Records the video start and finish actions that handleVideoAction receives.
     */
    private lateinit var groupMemberViewModel: BulkCouponViewModel
    lateinit var mainActivityViewModel: MainActivityViewModel

    /**
     * Created in onViewCreated; onPause and addToVideoFeed check isInitialized because they can
     * run before that.
     */
    lateinit var endlessVideoFeedAdapter: VideoFeedAdapter
    /**
     * Assigned only inside inflateCommentsSheet; each reader checks isInitialized before using it.
     */
    lateinit var bottomSheetDialogReviewAndComment: BottomSheetDialog
    /** The comments sheet once one has been opened, else null. */
    val commentsSheet: BottomSheetDialog?
        get() = if (::bottomSheetDialogReviewAndComment.isInitialized) bottomSheetDialogReviewAndComment else null
    /**
     * Holds the two sheet pages: index 0 is the comments page and index 1 is the reviews page,
     * matching the ViewPager2 current item.
     */
    lateinit var adapter: ProductPagerAdapter
    /**
     * Running total of items received from groupsData. It is also the offset given to
     * loadBannerOffers, so after pages of 10 and 10 it reads 20.
     */
    var loadedItemCount = 0
    /**
     * Chooses which tab the sheet opens on, and which tab's count label is refreshed after a post.
     */
    var showCommentsFirst = true

    /**
     * Keyed by Int. The same map instances are handed to the adapter, so putAll updates what it
     * shows, and a repeated key overwrites its old value.
     */
    val catalogLikes = HashMap<Int, Boolean>()
    val catalogRatings = HashMap<Int, Boolean>()

    @Inject
    lateinit var loginRepository: LoginRepository

    @Inject
    lateinit var accountRepository: AccountRepository

    val navArgs: EndlessVideoFeedFragmentArgs by navArgs()

    /**
     * The list handed to the adapter, seeded from the navigation arguments before the adapter is
     * created.
     */
    val groups = ArrayList<NewGroup>()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected repositories are set before any
        // later lifecycle code reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentEndlessVideoFeed2Binding.inflate(inflater, container, false)

        (activity as MainActivity).setCurrentFragment(this)
        return _binding.root
    }

    override fun onPause() {
        super.onPause()
        // Both checks are needed: the adapter may not exist yet, and no player view may be
        // current.
        if (this::endlessVideoFeedAdapter.isInitialized && endlessVideoFeedAdapter.currentPlayerView != null) {
            // Setting playWhenReady to false pauses the player without releasing it.
            endlessVideoFeedAdapter.currentPlayerView!!.player?.playWhenReady = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        catalogViewModel = ViewModelProvider(this, baseViewModelFactory).get(
            CatalogViewModel::class.java

        )

        socialViewModel =
            ViewModelProvider(this, baseViewModelFactory).get(SocialViewModel::class.java)

        // This view model is scoped to the activity rather than the fragment, so its retryCount
        // outlives this fragment's view.
        mainActivityViewModel =
            ViewModelProvider(requireActivity(), baseViewModelFactory).get(
                MainActivityViewModel::class.java

            )

        groupMemberViewModel =
            ViewModelProvider(this, baseViewModelFactory).get(BulkCouponViewModel::class.java)

        // Only the first non-null argument is used, checked in this order: group, reels, stories,
        // banner list. A single group also requests suggested videos, falling back to -1 for a
        // missing catalogId and "" for a missing category. Reels and stories add their catalogs
        // with no further load here.
        if (navArgs.group != null) {
            groups.add(navArgs.group!!)

            socialViewModel.loadSuggestedVideos(
                navArgs.group!!.catalog?.catalogId ?: -1, navArgs.group?.categoryName ?: ""
            )

        } else if (navArgs.reels != null) {

            groups.addAll(navArgs.reels?.catalogs!!)

        } else if (navArgs.stories != null) {

            groups.addAll(navArgs.stories?.catalogs!!)

        } else if (navArgs.bannerList != null) {

            // At this point loadedItemCount is still 0, so banner offers are requested from the
            // start.
            socialViewModel.loadBannerOffers(
                navArgs.bannerList?.bannerId!!,
                loadedItemCount,
            )
        }

        catalogViewModel.loadAllLikedAndShares()

        val linearLayoutManager = LinearLayoutManager(requireContext())
        _binding.rvFeed.layoutManager = linearLayoutManager
        // Declares that the adapter's contents do not change the RecyclerView's own size, which
        // lets it skip some layout work.
        _binding.rvFeed.setHasFixedSize(true)
        // The casts pass the same collection objects to the adapter, which is why later putAll
        // calls on the maps are visible to it.
        endlessVideoFeedAdapter = VideoFeedAdapter(requireContext(), groups as ArrayList<Any?>, this, catalogLikes as HashMap<Any?, Any?>, catalogRatings as HashMap<Any?, Any?>)
        _binding.rvFeed.adapter = endlessVideoFeedAdapter

        val snapHelper = PagerSnapHelper()
        // Makes each fling settle on exactly one full row, which gives the page-by-page feed.
        snapHelper.attachToRecyclerView(_binding.rvFeed)

        // The selected position mirrors mainActivityViewModel.retryCount, the feed's first visible
        // row as the scroll handler stores it. The feed redraws
        // only when the two differ.
        endlessVideoFeedAdapter.let {
            if (it.selectedPosition != mainActivityViewModel.retryCount
            ) {
                it.selectedPosition = mainActivityViewModel.retryCount
                it.notifyDataSetChanged()
            }
        }

        _binding.rvFeed.addOnScrollListener(RecyclerScrollHandler(
            3,
            linearLayoutManager,
            this@EndlessVideoFeedFragment
        ))

        _binding.rvFeed.addOnScrollListener(
            FragmentLoadMoreListener(linearLayoutManager, this@EndlessVideoFeedFragment, 10)
        )

        endlessVideoFeedAdapter.notifyDataSetChanged()

        // Acts only once the sheet has been opened. It reloads the visible page if that page is a
        // CommentsAndReviewsFragment, hides the sheet's progress bar, and rewrites one tab label.
        // For example, with showCommentsFirst true and a commentCount of 12, tab 0 reads "COMMENTS
        // 12".
        catalogViewModel.commentPosted.observe(viewLifecycleOwner, Observer {
            (it as NewGroup?)?.let { catalog ->
                if (this@EndlessVideoFeedFragment::bottomSheetDialogReviewAndComment.isInitialized) {
                    val index: Int =
                        (bottomSheetDialogReviewAndComment.findViewById<ViewPager2>(R.id.viewPager)!!).currentItem

                    if ((adapter.items as ArrayList<*>)[index] is CommentsAndReviewsFragment) {
                        ((adapter.items as ArrayList<*>)[index] as CommentsAndReviewsFragment).loadCommentsAndReviews(
                            false
                        )
                    }

                    bottomSheetDialogReviewAndComment.findViewById<ProgressBar>(R.id.progress_bar)!!.visibility = View.GONE

                    if (showCommentsFirst) {
                        bottomSheetDialogReviewAndComment.findViewById<TabLayout>(R.id.tabLayout)?.getTabAt(0)!!.text =
                            "COMMENTS ${catalog.catalog!!.commentCount}"
                    } else {
                        bottomSheetDialogReviewAndComment.findViewById<TabLayout>(R.id.tabLayout)?.getTabAt(1)!!.text =
                            "REVIEWS ${catalog.catalog!!.reviewCount}"
                    }

                }
            }
        })

        catalogViewModel.likedAllHashMap.observe(viewLifecycleOwner, Observer {
            // An empty map is ignored, so an empty result causes no redraw.
            if (it!!.isNotEmpty()) {
                catalogLikes.putAll(it)
                endlessVideoFeedAdapter.notifyDataSetChanged()
            }
        })

        catalogViewModel.likedNonSyncedHashMap.observe(viewLifecycleOwner, Observer {
            if (it!!.isNotEmpty()) {
                catalogRatings.putAll(it)
                endlessVideoFeedAdapter.notifyDataSetChanged()
            }
        })

        socialViewModel.productCategoryData.observe(viewLifecycleOwner, Observer {
            (it as String?)?.let {
                // Any non-null string published here is shown as a short toast.
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            }
        })

        // An empty list on the very first load is not appended. Once loadedItemCount is non-zero,
        // every list goes to addToVideoFeed, including an empty one that adds nothing. After one
        // 10-item page the count is 10.
        socialViewModel.groupsData.observe(viewLifecycleOwner, Observer {
            (it as List<NewGroup>?)?.let { list ->
                if (list.isNotEmpty() || loadedItemCount != 0) addToVideoFeed(list)
                loadedItemCount += list.size
            }
        })
    }

    /**
     * Appends while holding the adapter's lock. It then queues a TaskDispatcher on the
     * RecyclerView's message queue, so that work runs in a later main-thread turn instead of
     * inside the current observer call.
     */
    private fun addToVideoFeed(list: List<NewGroup>) {
        if (this::endlessVideoFeedAdapter.isInitialized) {
            val rvFeed = _binding.rvFeed
            endlessVideoFeedAdapter.run {
                synchronized(this) {
                    data.addAll(list)
                    rvFeed.post(TaskDispatcher(14, this, list))
                }
            }
        }
    }

    /**
     * Passes the tapped review to the visible page's add-comment sheet. It does nothing if the
     * comments sheet was never opened or the visible page is not a CommentsAndReviewsFragment.
     */
    override fun onReplyClick(reviews: CommentsAndReviews) {
        if (this::bottomSheetDialogReviewAndComment.isInitialized) {
            val index: Int = (bottomSheetDialogReviewAndComment.findViewById<ViewPager2>(R.id.viewPager)!!).currentItem
            if ((adapter.items as ArrayList<*>)[index] is CommentsAndReviewsFragment) {
                ((adapter.items as ArrayList<*>)[index] as CommentsAndReviewsFragment).showAddCommentBottomSheet(reviews)
            }
        }
    }

    /**
     * Both handled cases record an action keyed by catalogId and send a "VIDEOFEED" tracking event
     * labelled "STARTED" or "FINISHED". Tracking is skipped when the fragment has no activity, but
     * the action is still recorded. All other action types are ignored.
     */
    fun handleVideoAction(actionType: ActionType, group: NewGroup) {
        when (actionType) {
            ActionType.USER_GROUP_ACTIVITY_VIEW_CATALOG_VIDEO_FINISHED -> {
                groupMemberViewModel.insertAction(
                    ActionType.USER_GROUP_ACTIVITY_VIEW_CATALOG_VIDEO_FINISHED,
                    group.catalog!!.catalogId
                )
                if (activity != null) {
                    (activity as MainActivity).sendTrackingEvent(
                        "VIDEOFEED",
                        "FINISHED",
                        group.catalog!!.catalogId.toString(),
                        group.groupId.toString()
                    )
                }
            }
            ActionType.USER_GROUP_ACTIVITY_VIEW_CATALOG_VIDEO -> {
                groupMemberViewModel.insertAction(
                    ActionType.USER_GROUP_ACTIVITY_VIEW_CATALOG_VIDEO,
                    group.catalog!!.catalogId
                )

                if (activity != null) {
                    (activity as MainActivity).sendTrackingEvent(
                        "VIDEOFEED",
                        "STARTED",
                        group.catalog!!.catalogId.toString(),
                        group.groupId.toString()
                    )
                }
            }
            else -> {}
        }
    }

    override fun onDataChanged() {


    }

    // The comments and reviews sheet, whose progress bar a posted rating shows; null until it opens.
    val progressDialog get() = if (::bottomSheetDialogReviewAndComment.isInitialized) bottomSheetDialogReviewAndComment else null
    /**
     * Another entry point to the same warning sheet.
     */
    fun showWhatsAppWarning(group: NewGroup) = showWarningSheet(group)

    fun showWarningSheet(group: NewGroup) {
        val message: SpannableString
        // Verified owners viewing their own group get the first message with two phrases set in
        // the semibold font. Everyone else gets the second message with one phrase set in that
        // font.
        if (accountRepository.ownerStatus == UserStatus.VERIFIED.value && group.isOwner) {
            message = SpannableString("Please do not ask resellers to join your WhatsApp group and place orders there. ShopMate doesn\u2019t appreciate such actions and may stop your promotion.")
            ViewUtils.applyFontSpan(
                message, requireContext(), "ask resellers to join your WhatsApp group",
                R.font.poppins_semibold, true
            )
            ViewUtils.applyFontSpan(message, requireContext(), "stop your promotion", R.font.poppins_semibold, true)
        } else {
            message = SpannableString("Please do not deal with any brands over WhatsApp and place orders there. ShopMate doesn\u2019t provide any money safety in such cases.")
            ViewUtils.applyFontSpan(
                message, requireContext(), "deal with any brands over WhatsApp",
                R.font.poppins_semibold, true
            )
        }
        // inflateWarningSheet is passed as the callback that wires up and shows the built dialog.
        ViewUtils.showBottomSheet(
            R.drawable.alert_icon_onboard,
            null,
            R.layout.fragment_register_for_reseller_3,
            "Warning",
            message,
            "OKAY, GOT IT",
            "",
            false,
            true,
            requireActivity(),
            ::inflateWarningSheet
        )
    }

    private fun inflateWarningSheet(dialog: BottomSheetDialog, data: Any?) {
        // The title, the submit button and the body text each dismiss the sheet.
        dialog.findViewById<TextView>(R.id.tittle)?.setOnClickListener(DismissDialogClickListener(dialog, 12))
        dialog.findViewById<TextView>(R.id.submit_btn)?.setOnClickListener(DismissDialogClickListener(dialog, 13))
        dialog.findViewById<TextView>(R.id.upload_proof_text)?.textAlignment = View.TEXT_ALIGNMENT_CENTER
        // LinkMovementMethod lets clickable spans in the body text respond to taps.
        dialog.findViewById<TextView>(R.id.upload_proof_text)?.movementMethod =
            LinkMovementMethod.getInstance()
        dialog.findViewById<TextView>(R.id.upload_proof_text)?.setOnClickListener(DismissDialogClickListener(dialog, 14))

        dialog.show()
    }

    /**
     * The dialog is stored first so that the observer, onReplyClick and commentsSheet can reach
     * it. The data argument must be a NewGroup, or the cast throws.
     */
    fun inflateCommentsSheet(dialog: BottomSheetDialog, data: Any?) {
        bottomSheetDialogReviewAndComment = dialog
        val group = data as NewGroup
        val viewPager: ViewPager2? = dialog.findViewById(R.id.viewPager)
        val tabLayout: TabLayout? = dialog.findViewById(R.id.tabLayout)

        adapter = ProductPagerAdapter(requireActivity())
        // The first page is built with true and the second with false; the other arguments are the
        // same for both.
        adapter.addFragment(CommentsAndReviewsFragment(true, group, false, this))
        adapter.addFragment(CommentsAndReviewsFragment(false, group, false, this))
        viewPager?.adapter = adapter

        // The mediator is attached before the current item is set. That pairs the tabs with the
        // pages, and then the sheet opens on tab 1 when showCommentsFirst is false.
        TabLayoutMediator(tabLayout!!, viewPager!!, CountTabConfigurator(data, 5)).attach()
        viewPager.currentItem = if (!showCommentsFirst) 1 else 0

        dialog.findViewById<ConstraintLayout>(R.id.button)
            ?.setOnClickListener(EndlessFeedSheetClickListener(this, data, 0))
        tabLayout.addOnTabSelectedListener(TabSelectionListener(3, dialog, this, data))
        dialog.findViewById<ImageView>(R.id.dismiss)?.setOnClickListener(DismissDialogClickListener(dialog, 15))
        // Replaces any earlier dismiss listener on this dialog.
        dialog.setOnDismissListener(BottomSheetDismissListener(dialog, 7))
        dialog.show()
    }

    fun inflateAddCommentSheet(dialog: BottomSheetDialog, data: Any?) {
        val group = data as NewGroup
        val commentEditText: EditText? = dialog.findViewById(R.id.editText)
        val sendButton: ImageView? = dialog.findViewById(R.id.sendButton)
        val userImage: ImageView? = dialog.findViewById(R.id.userImage)

        if (userImage != null) {
            // Loads the user's picture, circle-cropped, only when the layout has an image view for
            // it.
            Glide.with(requireContext()).load(loginRepository.dpUrl).circleCrop().into(userImage)
        }

        // The watcher and the send listener share the same edit text and send button, so typing
        // and sending act on one field.
        val textWatcher = SendIconTextWatcher(commentEditText, sendButton, 5)
        val sendButtonClickListener =
            CommentSubmitClickListener(commentEditText, this, group, sendButton, dialog, 4)
        commentEditText?.addTextChangedListener(textWatcher)
        sendButton?.setOnClickListener(sendButtonClickListener)

        dialog.setOnDismissListener(DismissFocusClearer(commentEditText, 12))
        dialog.setOnShowListener(SoftInputListener(11))
        dialog.show()

        // Focus is requested 500 ms after show so the sheet is on screen before the field takes
        // input.
        Handler(Looper.getMainLooper()).postDelayed(
            FocusRequester(commentEditText, 11),
            500
        )
    }

    fun showAddReviewSheet(dialog: BottomSheetDialog, data: Any?) {
        val group = data as NewGroup
        // Selected star rating, shared with the star click listener; -1 while nothing is chosen
        val editTextValue = Ref.IntRef()
        editTextValue.element = -1

        val commentEditText: EditText? = dialog.findViewById(R.id.editText)
        val errorText: TextView? = dialog.findViewById(R.id.error)
        val submitButton: TextView? = dialog.findViewById(R.id.button)

        // The stars are kept in order from one to five, and all of them share one click listener.
        val starImageIds = arrayOf<ImageView?>(
            dialog.findViewById(R.id.starOne),
            dialog.findViewById(R.id.starTwo),
            dialog.findViewById(R.id.starThree),
            dialog.findViewById(R.id.starFour),
            dialog.findViewById(R.id.starFive)
        )

        // Submit is enabled only when the text has more than 3 characters and a star has been
        // chosen. For example, "Nice" (4 characters) with no star shows the star-rating error,
        // while "ok" with five stars shows the write-a-review error.
        val updateUI: () -> Unit = {
            val wordCount = commentEditText?.text?.length!!
            if (wordCount > 3) {
                if (editTextValue.element > 0) {
                    errorText?.visibility = View.GONE
                    val drawableList = R.drawable.new_button_background
                    submitButton?.setBackgroundResource(drawableList)

                    // A new listener is attached on each qualifying update, so a submit reads the
                    // current text and rating.
                    submitButton?.setOnClickListener(
                        RatingSubmitListener(commentEditText, this, data, editTextValue, submitButton, dialog, 3)
                    )
                } else {
                    errorText?.visibility = View.VISIBLE
                    errorText?.text = "Please give a star rating to submit"
                    val drawableList = R.drawable.button_background_non_click
                    submitButton?.setBackgroundResource(drawableList)

                    // Removing the listener makes taps on the greyed button do nothing.
                    submitButton?.setOnClickListener(null)
                }
            } else {
                errorText?.visibility = View.VISIBLE
                errorText?.text = "Please write a review to submit"
                val drawableList = R.drawable.button_background_non_click
                submitButton?.setBackgroundResource(drawableList)

                submitButton?.setOnClickListener(null)
            }
        }

        val onClickListener =
            StarRatingClickListener(starImageIds, commentEditText, errorText, editTextValue, updateUI, 6)

        // Every text change reruns updateUI, so the button state follows the length rule as the
        // user types.
        commentEditText?.addTextChangedListener(TextChangeListener(updateUI, 6))

        dialog.setOnDismissListener(DismissFocusClearer(commentEditText, 11))
        dialog.setOnShowListener(SoftInputListener(12))

        for (i in starImageIds.indices) starImageIds[i]?.setOnClickListener(onClickListener)

        dialog.show()

        // Focus is delayed 500 ms after show, as on the add-comment sheet.
        Handler(Looper.getMainLooper()).postDelayed(
            FocusRequester(commentEditText, 12),
            500
        )
    }
}
