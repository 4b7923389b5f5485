/*
 * Builds the screen for one promotion. It inflates the layout, checks that every required child
 * view exists and keeps the ones it later reads in a binding. It then connects LiveData from a
 * group view model and a chat view model to those views. Promotion statistics are requested with
 * loadPromotionDetails and shown when promotionDetails changes. Joinees are fetched page by page
 * by loadJoinees from offset memberCount, and the campaignJoinees observer appends each delivered
 * batch to the adapter and adds its size to that offset. Tapping a row asks the chat view model to
 * start a chat, and a new chatStore value opens the single-chat screen.
 */
package com.jallarel.app.view.account.coins

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import androidx.viewbinding.ViewBindings

import app.group.ui.FragmentLoadMoreListener
import app.group.ui.MemberListAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel.support.GroupViewModel
import campaign.JoineesObserver
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.accounts.CampaignJoinees
import com.jallarel.app.model.source.local.entity.chat.SingleChat
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.viewmodel.ChatViewModel
import app.callbacks.ViewModelMapFactory
import javax.inject.Inject
import dagger.android.support.AndroidSupportInjection
import androidx.navigation.fragment.NavHostFragment
import app.coins.ui.ActionCampaignHistoryFragmentToSingleChatFragment
import app.coins.ui.CampaignHistoryFragmentArgs
import toolbarviews.ToolbarViewBinding
import viewbindings.AppBarBinding

/**
 * Shows the statistics of a group promotion and the members who joined through it.
 */
class CampaignHistoryFragment : Fragment() {

    /**
     * Assigned only in onCreateView; because it is lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: AppBarBinding

    /**
     * Count of joinees appended so far. It is the offset for the next getCampaignJoinees request,
     * and it also decides the progress bar's placement and whether the empty-list text shows.
     * After batches of 16 and 5 it is 21, so the next page starts at 21.
     */
    private var memberCount = 0
    /**
     * The adapter receives this same list object (cast to ArrayList<Any>), and the click handler
     * indexes it by adapter position.
     */
    private val members = arrayListOf<CampaignJoinees>()

    /**
     * Set by the injection in onAttach and used to create both view models in onViewCreated.
     */
    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory

    private lateinit var groupMemberAdapter: MemberListAdapter
    private lateinit var campaignHistoryViewModel: GroupViewModel
    private lateinit var chatViewModel: ChatViewModel

    private val navArgs by navArgs<CampaignHistoryFragmentArgs>()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the factory is present before any later
        // lifecycle step uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false; the fragment framework adds the returned root to the container
        // itself.
        val view = inflater.inflate(R.layout.fragment_campaign_history, container, false)
        // Every required child view is looked up in turn; the first missing one is reported.
        var id = R.id.appbar
        // The do/while(false) block runs once. Any break jumps to the throw below with id still
        // naming the view that was not found. When all lookups succeed, the return inside the
        // block is reached instead.
        do {
            if (ViewBindings.findChildViewById<View>(view, id) as AppBarLayout? == null) break
            id = R.id.campaign_details
            if (ViewBindings.findChildViewById<View>(view, id) as MaterialCardView? == null) break
            id = R.id.group_member_list_info
            if (ViewBindings.findChildViewById<View>(view, id) as TextView? == null) break
            id = R.id.image_click
            if (ViewBindings.findChildViewById<View>(view, id) as ImageView? == null) break
            id = R.id.image_reach
            if (ViewBindings.findChildViewById<View>(view, id) as ImageView? == null) break
            id = R.id.image_used_coins
            if (ViewBindings.findChildViewById<View>(view, id) as ImageView? == null) break
            id = R.id.member_list
            // Lookups whose result is stored become binding arguments; lookups only compared with
            // null just confirm the view is present.
            val memberList = ViewBindings.findChildViewById<View>(view, id) as RecyclerView? ?: break
            id = R.id.progress_bar
            val progressBar = ViewBindings.findChildViewById<View>(view, id) as ProgressBar? ?: break
            id = R.id.show_text_no_member
            val showTextNoMember = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: break
            id = R.id.stat_1
            if (ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? == null) break
            id = R.id.stat_2
            if (ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? == null) break
            id = R.id.stat_3
            if (ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? == null) break
            id = R.id.text_click
            if (ViewBindings.findChildViewById<View>(view, id) as TextView? == null) break
            id = R.id.text_reach
            if (ViewBindings.findChildViewById<View>(view, id) as TextView? == null) break
            id = R.id.text_used_coins
            if (ViewBindings.findChildViewById<View>(view, id) as TextView? == null) break
            id = R.id.toolbar_view
            val toolbarRoot = ViewBindings.findChildViewById<View>(view, id) ?: break
            // The toolbar is wrapped in its own binding, whose counterText, balanceText,
            // rootLayout and emptyView are set in onViewCreated.
            val toolbarView = ToolbarViewBinding.bind(toolbarRoot)
            id = R.id.users_joined
            val usersJoined = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: break
            id = R.id.value_click
            val valueClick = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: break
            id = R.id.value_reach
            val valueReach = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: break
            id = R.id.value_used_coins
            val valueUsedCoins = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: break
            id = R.id.view_divider
            if (ViewBindings.findChildViewById<View>(view, id) == null) break
            // The root must be a CircularRevealCoordinatorLayout; any other root type makes this
            // cast throw ClassCastException.
            binding = AppBarBinding(
                view as CircularRevealCoordinatorLayout,
                memberList,
                progressBar,
                showTextNoMember,
                toolbarView,
                usersJoined,
                valueClick,
                valueReach,
                valueUsedCoins
            )
            (activity as MainActivity).logScreen(this)
            // Reached only after every lookup succeeded and the screen was logged through the
            // hosting MainActivity, whose cast also throws if the host is a different activity.
            return binding.root
        } while (false)
        // getResourceName gives the full "package:type/name" form, so the message names the exact
        // view that is absent.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fragment object can outlive its view, so these fields are reset: a new view starts
        // with an empty list and offset 0.
        memberCount = 0
        members.clear()

        // Both view models are scoped to this fragment, so they keep their LiveData values across
        // view recreation; this is why stored values are checked before some observers below.
        campaignHistoryViewModel =
            ViewModelProvider(this, baseViewModelFactory).get(GroupViewModel::class.java)
        chatViewModel = ViewModelProvider(this, baseViewModelFactory).get(ChatViewModel::class.java)

        binding.toolbarView.apply {
            // The toolbar shows a fixed title and the promotion's start date, formatted by
            // ViewUtils.formatDate with the flags given here.
            counterText.setText("Details of Group Promotion")
            balanceText.setText(
                "Active since " + ViewUtils.formatDate(navArgs.startDate, true, true, false)
            )
            // Tapping anywhere on the toolbar root acts as a back press.
            rootLayout.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            // Glide loads the drawable with a circular crop and shows the same drawable as its
            // placeholder.
            Glide.with(requireContext())
                .load(R.drawable.ic_more_users)
                .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                .placeholder(R.drawable.ic_more_users)
                .into(emptyView as ImageView?)
        }

        // The result arrives through promotionDetails, whose observer below receives the latest
        // value when it is registered.
        campaignHistoryViewModel.loadPromotionDetails(navArgs.promotionId)

        val layoutManager = LinearLayoutManager(activity)
        binding.memberList.layoutManager = layoutManager
        binding.memberList.isNestedScrollingEnabled = false
        // Declares that adapter changes do not alter the RecyclerView's own size.
        binding.memberList.setHasFixedSize(true)
        binding.memberList.itemAnimator = DefaultItemAnimator()
        binding.memberList.addOnScrollListener(
            FragmentLoadMoreListener(
                layoutManager,
                this,
                16
            )
        )
        binding.memberList.isNestedScrollingEnabled = false
        groupMemberAdapter = MemberListAdapter(requireActivity(), members as ArrayList<Any>, 1)
        binding.memberList.adapter = groupMemberAdapter

        // Requests the first page at offset 0, after memberCount was reset and the view models
        // were created, both of which loadJoinees relies on.
        loadJoinees()

        // The click does not navigate by itself. It passes the row's id as text, plus its name,
        // url, an empty string and its number to startSingleChat, and only while the fragment has
        // a context. Navigation follows when chatStore changes.
        groupMemberAdapter.onItemClick = { position, _ ->
            val member = members[position].joineeNumber
            if (context != null) {
                chatViewModel.startSingleChat(
                    members[position].joineeId.toString(),
                    members[position].joineeName,
                    members[position].joineeUrl,
                    "",
                    members[position].joineeNumber
                )
            }
        }

        campaignHistoryViewModel.loadPromotionDetails(navArgs.promotionId)

        // A null value makes it!! throw NullPointerException.
        campaignHistoryViewModel.isLoading.observe(viewLifecycleOwner) {
            if (it!!) {
                showProgress()
            } else {
                binding.progressBar.visibility = View.INVISIBLE
            }
        }
        // A chat already held when this view is created was opened before, so its first
        // delivery to the new observer is skipped.
        var skipStoredChat = chatViewModel.chatStore.value != null
        chatViewModel.chatStore.observe(viewLifecycleOwner) {
            if (skipStoredChat) {
                skipStoredChat = false
                return@observe
            }
            // A null chat is ignored. A missing dpUrl becomes an empty string, and the chat is
            // opened with the fixed values "online" and "user".
            if (it != null) {
                ViewUtils.navigateSafely(
                    NavHostFragment.findNavController(this),
                    ActionCampaignHistoryFragmentToSingleChatFragment(
                        SingleChat(
                            it.dpUrl ?: "",
                            it.name,
                            it.uid,
                            it.phoneNumber,
                            "online",
                            "user"
                        )
                    )
                )
            }
        }
        // This shares one progress bar with isLoading, so a false on either hides the bar even
        // while the other is still true.
        campaignHistoryViewModel.isLoadingMore.observe(viewLifecycleOwner) {
            if (it!!) {
                showProgress()
            }
            else
            {
                binding.progressBar.visibility = View.INVISIBLE
            }
        }

        campaignHistoryViewModel.errorMessage.observe(viewLifecycleOwner){
            if (it != null) {
                // Null messages are skipped; each non-null message shows once as a short toast.
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Getting PromotionDetails from GroupViewModel
         * Binding promotion general details to view
         */
        campaignHistoryViewModel.promotionDetails.observe (viewLifecycleOwner) {
            binding.apply {
                // numOfJoins fills two views: a value of 12 shows "12" in the used-coins slot and
                // "12 Members Joined" in the header.
                valueReach.text = it!!.numOfImpressions.toString()
                valueClick.text = it.numOfClicks.toString()
                valueUsedCoins.text = it.numOfJoins.toString()
                usersJoined.text = it.numOfJoins.toString() + " Members Joined"
            }
        }

        /**
         * Getting campaignJoinees list from GroupViewModel
         * Binding campaignJoinees List And Appending It To Adapter
         */
        // A batch already held when this view is created belongs to an earlier view, so its
        // first delivery to the new observer is skipped.
        var skipStoredJoinees = campaignHistoryViewModel.campaignJoinees.value != null
        campaignHistoryViewModel.campaignJoinees.observe (viewLifecycleOwner) {
            if (skipStoredJoinees) {
                skipStoredJoinees = false
                return@observe
            }
            if(it!=null)
            {
                val memberList = binding.memberList
                // Appending holds the adapter's monitor, so it cannot interleave with any other
                // code that synchronizes on the same adapter.
                synchronized(groupMemberAdapter) {
                    groupMemberAdapter.appendItems(memberList, it)
                }
                // The offset grows by the batch size: a batch of 16 after 16 rows makes it 32, the
                // start of the next request.
                memberCount+=it.size
                binding.progressBar.visibility = View.INVISIBLE
                }
            // This check also runs for a null delivery. If the first batch is empty, the count
            // stays 0 and the no-member text becomes visible.
            if(memberCount == 0) {
                binding.showTextNoMember.visibility = View.VISIBLE
            }else
            {
                binding.showTextNoMember.visibility = View.GONE
            }
        }

    }

    /**
     * Requests the joinees that follow the ones already loaded.
     */
    fun loadJoinees() {
        // The bar is shown at once. postValue delivers true to the isLoadingMore observer later on
        // the main thread, which calls showProgress again.
        showProgress()
        campaignHistoryViewModel.isLoadingMore.postValue(true)
        // The request starts at memberCount, runs on the io scheduler and delivers its result on
        // the Android main thread.
        val request = campaignHistoryViewModel.repository
            .getCampaignJoinees(navArgs.promotionId, memberCount)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // JoineesObserver is given the view model, its joineesResponse and 0; it is subscribed and
        // then added to the view model's disposables.
        val observer = JoineesObserver(campaignHistoryViewModel, campaignHistoryViewModel.joineesResponse, 0)
        request.subscribe(observer)
        campaignHistoryViewModel.disposables.add(observer)
    }

    private fun showProgress() {
        // With rows already on screen, the topToTop constraint is unset. With an empty list it is tied
        // to the parent instead, so the bar's placement depends on whether rows exist.
        if (memberCount > 0)
        {
            // The cast requires the progress bar's parent to be a ConstraintLayout; any other
            // parent throws ClassCastException.
            val params =
                binding.progressBar.layoutParams as ConstraintLayout.LayoutParams
            params.topToTop = ConstraintLayout.LayoutParams.UNSET
            // Assigning layoutParams back makes the changed constraint take effect in the next
            // layout pass.
            binding.progressBar.layoutParams = params
        }
        else
        {
            val params =
                binding.progressBar.layoutParams as ConstraintLayout.LayoutParams
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            binding.progressBar.layoutParams = params
        }
        binding.progressBar.visibility = View.VISIBLE
    }
}
