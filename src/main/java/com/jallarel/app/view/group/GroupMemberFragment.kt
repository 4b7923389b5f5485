/*
 * Shows a group's members to its owner in a paged list under a toolbar with the group's name,
 * creation date and picture, and opens a one-to-one chat when a member is tapped. loadGroupMembers
 * asks the repository for users from the current offset on a background thread. Each page that
 * arrives on groupUserCountList is appended to the adapter, and its size is added to memberCount,
 * which sets the next offset. A tap asks ChatViewModel for a temporary chat, and the tempChatStore
 * observer then navigates to the single-chat screen. The progress bar follows two loading flags
 * and is centred until the first members arrive, then sits at the bottom.
 */
package com.jallarel.app.view.group

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.request.RequestOptions
import com.jallarel.app.R
import com.jallarel.app.databinding.FragmentGroupOwnMemberBinding
import app.databinding.WalletHistoryBinding
import app.group.ui.FragmentLoadMoreListener
import app.group.ui.GroupMemberFragmentArgs
import app.group.ui.GroupMemberToSingleChatDirections
import app.group.ui.MemberListAdapter
import app.group.viewmodel.BulkCouponViewModel
import app.group.viewmodel.UserCountCallback
import app.callbacks.ViewModelMapFactory
import dagger.android.support.AndroidSupportInjection
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.GroupUser
import com.jallarel.app.model.source.local.entity.chat.SingleChat
import com.jallarel.app.model.source.local.entity.chat.TempChatStore
import navigation.NavControllerHelper
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.viewmodel.ChatViewModel
import com.jallarel.app.viewmodel.group.GroupCommunicationViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.apache.commons.text.StringEscapeUtils

class GroupMemberFragment : Fragment() {

    // Loads the next page of members, using the number already loaded as offset
    fun loadGroupMembers() {
        showProgress()
        // The offset is read before the request starts. It only grows when the groupUserCountList
        // observer adds a page's size, so calls made before a page lands reuse the same offset.
        val offset = memberCount
        val groupId = args.group.groupId
        // Setting this flag also shows the spinner through the actionLoading observer. On the
        // first call, that observer is registered later in onViewCreated and receives the current
        // value at that point.
        groupMemberViewModel.actionLoading.value = true
        val userId = groupMemberViewModel.loginRepository.userId
        // The query runs on the IO scheduler and its results are delivered on the main thread, so
        // the callback can touch LiveData and views.
        val groupUsers = groupMemberViewModel.groupRepository.getGroupUsers(userId, groupId, offset)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = UserCountCallback(groupMemberViewModel, groupMemberViewModel.moshi, 2)
        groupUsers.subscribe(observer)
        // The subscriber is kept in the view model's disposables so it can be disposed along with
        // them.
        groupMemberViewModel.disposables.add(observer)
    }

    val args: GroupMemberFragmentArgs by navArgs()
    /**
     * Used in onViewCreated to build all three view models.
     */
    lateinit var baseViewModelFactory: ViewModelMapFactory
    private lateinit var _binding: FragmentGroupOwnMemberBinding
    private lateinit var _toolbarViewBinding: WalletHistoryBinding
    lateinit var groupMemberViewModel: BulkCouponViewModel
    lateinit var chatViewModel: ChatViewModel
    private lateinit var groupCommunicationViewModel: GroupCommunicationViewModel
    private lateinit var groupMemberAdapter: MemberListAdapter
    private lateinit var groupList: ArrayList<GroupUser>
    /**
     * Number of members appended so far. It is the offset for the next page and decides where the
     * spinner sits. It is reset to 0 on each new view.
     */
    private var memberCount = 0
    /**
     * The last list appended, compared by identity so the same instance is never appended twice.
     */
    private var lastMemberPage: List<GroupUser>? = null
    override fun onAttach(context: Context) {
        // Injection is requested before super.onAttach, ahead of onViewCreated, where the injected
        // factory is used.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.fragment_group_own_member, container, false)
        _binding = FragmentGroupOwnMemberBinding.bind(view)
        _toolbarViewBinding = _binding.toolbarView
        val activity = activity as MainActivity?
        activity!!.logScreen(this)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        groupList = ArrayList()
        memberCount = 0
        groupMemberViewModel = ViewModelProvider(
            viewModelStore, baseViewModelFactory, defaultViewModelCreationExtras
        )[BulkCouponViewModel::class.java]
        chatViewModel = ViewModelProvider(
            viewModelStore, baseViewModelFactory, defaultViewModelCreationExtras
        )[ChatViewModel::class.java]
        groupCommunicationViewModel = ViewModelProvider(
            viewModelStore, baseViewModelFactory, defaultViewModelCreationExtras
        )[GroupCommunicationViewModel::class.java]
        _toolbarViewBinding.counterText.text = StringEscapeUtils.unescapeJava(args.group.groupName)
        // When createdDate is null, the text is set to an empty string instead of an "Active
        // since" line.
        _toolbarViewBinding.balanceText.text =
            args.group.createdDate?.let {
                "Active since " + ViewUtils.formatDate(
                    it,
                    isPastActivityTime = true,
                    isDate = true,
                    isSeparationNeeded = false
                )
            } ?: ""
        // Tapping anywhere on the toolbar root goes back one screen.
        _toolbarViewBinding.rootLayout.setOnClickListener {
            NavControllerHelper.getNavController(this).popBackStack()
        }
        // The group picture is cropped to a circle, and the group placeholder is shown while it
        // loads.
        GlideApp.with(requireContext()).load(args.group.dpUrl)
            .apply(RequestOptions.circleCropTransform())
            .placeholder(R.drawable.ic_group_24dp_light).into(
            _toolbarViewBinding.emptyView
        )
        _toolbarViewBinding.listView.visibility = View.GONE
        // Only owners get the current offer, the list setup, paging and the first load. For other
        // users the list stays empty.
        if (args.group.isOwner) {
            groupCommunicationViewModel.loadCurrentGroupOffer(args.group.groupId)
            val linearLayoutManager = LinearLayoutManager(activity)
            _binding.memberList.layoutManager = linearLayoutManager
            _binding.memberList.setHasFixedSize(true)
            _binding.memberList.itemAnimator = DefaultItemAnimator()
            // The scroll listener receives the layout manager and this fragment.
            _binding.memberList.addOnScrollListener(FragmentLoadMoreListener(linearLayoutManager, this, 2))
            // The adapter is handed the same groupList instance that the click listener indexes by
            // position.
            groupMemberAdapter = MemberListAdapter(requireActivity(), groupList as ArrayList<Any>, 0)
            _binding.memberList.adapter = groupMemberAdapter
            // The first load runs with memberCount 0, so it asks for offset 0.
            loadGroupMembers()
            // A tap does not navigate directly. setTempChatWithMessage prepares a chat with a
            // greeting that names the group, and the tempChatStore observer below performs the
            // navigation. Taps are ignored once the fragment has no context.
            groupMemberAdapter.listener =
                { position: Int, _: View ->
                    val phoneNumber = groupList[position].phoneNumber
                    if (context != null) {
                        chatViewModel.setTempChatWithMessage(
                            groupList[position].userId.toString(),
                            groupList[position].name,
                            "Dear user, you are a reseller of my group " +
                                    args.group.groupName + " on ResellMe",
                            groupList[position].dpUrl,
                            groupList[position].phoneNumber
                        )
                    }
                }
        }
        // Both loading flags drive the same spinner, so whichever flag changes last wins. For
        // example, actionLoading true followed by userCountLoading false hides it.
        groupMemberViewModel.userCountLoading.observe(viewLifecycleOwner, { loading: Boolean ->
            when (loading) {
                true -> showProgress()
                else -> hideProgress()
            }
        })
        groupMemberViewModel.actionLoading.observe(viewLifecycleOwner, { loading: Boolean ->
            when (loading) {
                true -> showProgress()
                else -> hideProgress()
            }
        })
        groupMemberViewModel.errorMessage.observe(viewLifecycleOwner) { message: String ->
            Toast.makeText(
                context, message,
                Toast.LENGTH_SHORT
            ).show()
        }
        // Each delivered page is appended, and its size advances the offset for the next load. An
        // empty page leaves the offset unchanged. The page replayed to a recreated view is skipped,
        // as the load from 0 above brings it again.
        groupMemberViewModel.groupUserCountList.observe(
            viewLifecycleOwner
        ) { list: List<GroupUser> ->
            if (list === lastMemberPage) return@observe
            lastMemberPage = list
            // The append runs while holding the adapter's lock.
            synchronized(groupMemberAdapter) {
                groupMemberAdapter.appendItems(
                    _binding.memberList,
                    list
                )
            }
            // For example, after a first page of 20 members memberCount goes from 0 to 20. The
            // next loadGroupMembers call then asks for offset 20, and the spinner moves to the
            // bottom.
            memberCount += list.size
            hideProgress()
        }
        // Null messages are skipped, so clearing the error shows nothing.
        chatViewModel.errorMessage.observe(viewLifecycleOwner) { message: String? ->
            if (message != null) Toast.makeText(
                context,
                message,
                Toast.LENGTH_SHORT
            ).show()
        }
        chatViewModel.tempChatStore.observe(viewLifecycleOwner) { chatStore: TempChatStore? ->
            if (chatStore != null) {
                // A missing picture URL becomes an empty string. Status and type are always the
                // fixed strings "online" and "user".
                val singleChat = SingleChat(
                    chatStore.dpUrl ?: "",
                    chatStore.name,
                    chatStore.uid,
                    chatStore.phoneNumber,
                    "online",
                    "user"
                )
                ViewUtils.navigate(
                    NavControllerHelper.getNavController(this),
                    GroupMemberToSingleChatDirections(singleChat)
                )
            }
        }
    }

    private fun hideProgress() {
        // INVISIBLE keeps the bar's layout space, so hiding it does not shift other views.
        _binding.progressBar.visibility = View.INVISIBLE
    }

    private fun showProgress() {
        // With members already listed, the spinner sits at the bottom centre so it doesn't cover
        // them. With none, for example on the first load, it is centred in the screen.
        if (memberCount > 0) {
            val layoutParams =
                _binding.progressBar.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            _binding.progressBar.layoutParams = layoutParams
        } else {
            val layoutParams =
                _binding.progressBar.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.gravity = Gravity.CENTER
            _binding.progressBar.layoutParams = layoutParams
        }
        _binding.progressBar.visibility = View.VISIBLE
    }
}
