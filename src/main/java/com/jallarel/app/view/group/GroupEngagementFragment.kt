/*
 * Shows either a group's followers list or its notification feed, chosen by args.screen, and
 * handles the row actions for call, chat, coupon, open member and accept through the
 * GroupActionCallbacks methods, since the adapters and dialog listeners receive this fragment.
 * Data is requested from groupService in fetchEngagementData and comes back as LiveData on the
 * fragment-scoped view models, whose observers append each page to engagementItems and advance
 * loadedCount, the offset for the next request. A call runs onMemberRemoved, then checkCanCall,
 * then the groupState observer, then optional dialogs, then the CALL_PHONE request, and finally
 * onRequestPermissionsResult, which uses the number stored in phoneNumber. Chat and coupon actions
 * take effect only when tempChatStore or voucherState emits.
 */
package com.jallarel.app.view.group

import navigation.NavControllerHelper

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.NavHostFragment
import app.group.ui.GroupEngagementFragmentArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jallarel.app.R
import com.jallarel.app.databinding.FragmentGroupEngagementBinding
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.CanCall
import com.jallarel.app.model.source.local.entity.SingleCountValue
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.model.source.local.entity.chat.SingleChat
import com.jallarel.app.model.source.local.entity.chat.TempChatStore
import com.jallarel.app.model.source.local.entity.group.GroupEngagemetDetails
import com.jallarel.app.model.source.local.entity.group.NotificationFilters
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils.navigate
import com.jallarel.app.view.noActionPositiveButton
import com.jallarel.app.view.showAlert
import com.jallarel.app.view.ViewUtils.showDialog
import com.jallarel.app.viewmodel.ChatViewModel
import com.jallarel.app.viewmodel.group.GroupCommunicationViewModel
import com.jallarel.app.viewmodel.group.GroupHomeViewModel
import app.callbacks.ViewModelMapFactory
import app.group.ui.FragmentLoadMoreListener
import app.group.ui.GroupActionCallbacks
import app.group.ui.MixedListAdapter
import app.group.ui.NotificationAdapter
import app.group.ui.ValidityDialogClickListener
import groupviewmodel.GroupDataObserver
import groupviewmodel.GroupMemberViewModel
import app.group.viewmodel.GroupViewModel
import javax.inject.Inject
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.android.support.AndroidSupportInjection
import app.bridge.DialogDismissClickListener

/**
 * Fields of this fragment outlive its view, so paging state such as loadedCount, engagementItems
 * and lastEngagementPage carries over when the view is destroyed and inflated again, for example
 * on back navigation.
 */
class GroupEngagementFragment : Fragment(),
        GroupActionCallbacks {
    /**
     * Filled by AndroidSupportInjection in onAttach, so it is usable in onViewCreated but not in a
     * constructor or field initializer.
     */
    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory
    lateinit var chatViewModel:ChatViewModel
    lateinit var homeViewModel:GroupHomeViewModel
    lateinit var groupInfoViewModel:GroupViewModel
    lateinit var groupMemberViewModel:GroupMemberViewModel
    /**
     * Inflated again in each onCreateView and never cleared, so it always points at the latest
     * view.
     */
    lateinit var _binding:FragmentGroupEngagementBinding
    val args: GroupEngagementFragmentArgs by navArgs()
    /**
     * Number of items received so far, used as the offset of the next page request. Example: two
     * pages of 10 leave it at 20, so the next request starts at offset 20.
     */
    var loadedCount = 0
    lateinit var mLayoutManager: LinearLayoutManager
    lateinit var groupEngagementAdapter: NotificationAdapter
    /**
     * Backing list of the first NotificationAdapter. Each new page is appended to it rather than
     * replacing it.
     */
    val engagementItems = arrayListOf<Any>()
    /**
     * The last page list handed to either paging observer. It is compared by identity so that a
     * LiveData replaying the same list instance to a freshly attached observer does not append
     * that page twice.
     */
    private var lastEngagementPage: List<Any>? = null
    /**
     * Only permission results carrying this request code are handled in
     * onRequestPermissionsResult.
     */
    val callPermissionRequestCode = 5
    lateinit var groupCommunicationViewModel:GroupCommunicationViewModel
    /**
     * Sent as the filter argument of the notification request in fetchEngagementData.
     */
    var notificationType = "All"
    /**
     * Coupon fields are read only when voucherState emits true, where they fill in the chat
     * message and its recipient.
     */
    var couponValue = 0
    var couponDays = -1
    var couponRecipientId = ""

    lateinit var notificationFilterAdapter: MixedListAdapter
    val notificationFilters = arrayListOf<NotificationFilters>()

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Set before checkCanCall starts the call flow, because the permission result that arrives
     * later dials whatever this field holds at that moment.
     */
    var phoneNumber = ""
    /**
     * The row action here starts a call. It logs the call action for the member, keeps the number,
     * and asks the server whether calling is allowed. The answer arrives through the groupState
     * observer set up in onViewCreated.
     */
    override fun onMemberRemoved(uid: Int, phoneNumber: String) {
        this.phoneNumber = phoneNumber
        groupMemberViewModel.insertAction(
            ActionType.USER_GROUP_ACTIVITY_CALL_FROM_ENGAGEMENT_PAGE,
            uid
        )
        groupCommunicationViewModel.checkCanCall(args.group.groupId)
    }

    /**
     * Logs the accept action, shows a hint and triggers notifyDiscount. It then removes the row in
     * place, but only for a non-negative position that differs from the current item count.
     * Example: with 5 items and position 2, the row is removed and rows 2 through 5 are told to
     * rebind.
     */
    override fun onMemberScopeChanged(uid: Int, position: Int) {
        groupMemberViewModel.insertAction(
            ActionType.USER_GROUP_ACTIVITY_ACCEPT_FROM_ENGAGEMENT_PAGE,
            uid
        )
        showAlert(requireContext(),"","Engage with this reseller actively, to start receiving orders!", "OK")
        homeViewModel.notifyDiscount()
        if (position >= 0 && groupEngagementAdapter.items.size != position) {
            groupEngagementAdapter.items.removeAt(position)
            groupEngagementAdapter.notifyItemRemoved(position)
            // Positions after the removed row shift down by one, so the rows from there on are
            // refreshed to keep the position their holders report current.
            groupEngagementAdapter.notifyItemRangeChanged(position, groupEngagementAdapter.items.size)
        }
    }

    /**
     * Leaves this screen for the order info destination and carries no group argument.
     */
    override fun onGroupLeft() {
        navigate(NavHostFragment.findNavController(this), GroupEngagementFragmentDirections.actionOrderInfo())
    }

    /**
     * Opens the coupon dialog for the row at position. The position is passed on to
     * ValidityDialogClickListener together with this fragment.
     */
    override fun onMemberSelected(position: Int) {
        val builder = MaterialAlertDialogBuilder(requireContext(), 0)
        builder.i(R.layout.dialog_voucher_credit_w_view)
        builder.g("SUBMIT", ValidityDialogClickListener(
                this@GroupEngagementFragment, position))
        builder.f("Cancel", DialogDismissClickListener(4))
        builder.h("Give Coupon to Reseller")
        val dialog = builder.e()
        // Lets a back press or a tap outside the dialog close it without submitting.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
    }

    /**
     * Also bound to the toolbar refresh layout in onViewCreated. It opens group info for the same
     * group.
     */
    override fun onGroupRefresh() {
        navigate(NavControllerHelper.findNavController(this),
                GroupEngagementFragmentDirections.groupInfoAction(args.group)
        )
    }

    /**
     * The position is not used here. Only uid and the current group are passed to the authorized
     * number screen, along with a zero and empty strings.
     */
    override fun onMemberUpdated(uid: Int, position: Int?) {
        navigate(
            NavControllerHelper.findNavController(this),
            GroupEngagementFragmentDirections.groupEngagementToAuthorizedNumberAction(
                args.group, uid, 0, "", "", ""
            )
        )
    }

    override fun onInviteSent(phoneNumber: String, name: String, dpUrl: String, uid: Int) {
        // Fails fast when the fragment is no longer attached
        requireContext()
        // The analytics action is recorded before the chat is started, so it is logged even if
        // starting the chat does not emit.
        groupMemberViewModel.insertAction(
            ActionType.USER_GROUP_ACTIVITY_CHAT_FROM_ENGAGEMENT_PAGE,
            uid
        )
        // This does not navigate by itself. The chat screen opens when tempChatStore emits the
        // chat details.
        chatViewModel.startChat(
            uid.toString(),
            name,
            "Dear user, you are a reseller of my group ${args.group.groupName} on ShopSphere",
            dpUrl,
            phoneNumber
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (activity as MainActivity).logScreen(this)
        _binding = FragmentGroupEngagementBinding.inflate(inflater, container, false)
        // Lets the fragment take part in the host's options menu.
        setHasOptionsMenu(true)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each view model is scoped to this fragment, so all observers below share the same
        // instances for as long as the fragment lives.
        groupInfoViewModel = ViewModelProvider(this, baseViewModelFactory)[GroupViewModel::class.java]
        chatViewModel = ViewModelProvider(this, baseViewModelFactory)[ChatViewModel::class.java]
        homeViewModel = ViewModelProvider(this, baseViewModelFactory)[GroupHomeViewModel::class.java]
        groupCommunicationViewModel = ViewModelProvider(this, baseViewModelFactory)[GroupCommunicationViewModel::class.java]
        groupMemberViewModel = ViewModelProvider(this, baseViewModelFactory)[GroupMemberViewModel::class.java]

        val viewModel = groupInfoViewModel
        // Requests the unreplied counter off the main thread and delivers the result on the main
        // thread. The subscriber is added to the view model's disposables.
        val unrepliedCount = viewModel.groupService
                .getUnRepliedNotificationCounter(args.group.groupId, "unrepliedCount")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val unrepliedObserver = GroupDataObserver(viewModel, viewModel.loadingState, 14)
        unrepliedCount.subscribe(unrepliedObserver)
        viewModel.disposables.add(unrepliedObserver)

        // Cleared first so that creating the view again does not stack a second set of eight
        // chips. Only "All" starts out selected.
        notificationFilters.clear()
        notificationFilters.add(NotificationFilters("All", true))
        notificationFilters.add(NotificationFilters("Unreplied", false))
        notificationFilters.add(NotificationFilters("Followers", false))
        notificationFilters.add(NotificationFilters("Orders", false))
        notificationFilters.add(NotificationFilters("Ratings & Reviews", false))
        notificationFilters.add(NotificationFilters("Likes", false))
        notificationFilters.add(NotificationFilters("Comments", false))
        notificationFilters.add(NotificationFilters("Shares", false))

        // Both branches build a new horizontal layout manager and a new MixedListAdapter over the
        // same filter list. Only a non-null value also sets selectedPosition from its value.
        val filterObserver = Observer<SingleCountValue?> {
            if (it != null) {
                val layoutManager = LinearLayoutManager(
                    requireContext(), RecyclerView.HORIZONTAL, false
                )
                _binding.rvFilter.layoutManager = layoutManager
                notificationFilterAdapter = MixedListAdapter(
                    requireContext(), notificationFilters, this@GroupEngagementFragment)
                _binding.rvFilter.adapter = notificationFilterAdapter
                // The unreplied count is set only when a count is delivered. A null value still rebuilds the
                // chips, but the count stays at the adapter's default.
                notificationFilterAdapter.selectedPosition = it.value
                notificationFilterAdapter.notifyDataSetChanged()
            } else {
                val layoutManager = LinearLayoutManager(
                    requireContext(), RecyclerView.HORIZONTAL, false
                )
                _binding.rvFilter.layoutManager = layoutManager
                notificationFilterAdapter = MixedListAdapter(
                    requireContext(), notificationFilters, this@GroupEngagementFragment)
                _binding.rvFilter.adapter = notificationFilterAdapter
                notificationFilterAdapter.notifyDataSetChanged()
            }
        }
        // The filter chips are built only after marketingPopUp delivers a value, null included.
        // Until then rvFilter has no adapter.
        groupInfoViewModel.marketingPopUp.observe(viewLifecycleOwner, filterObserver)
        // The first adapter reads engagementItems directly, so pages appended by the paging
        // observers appear after notifyDataSetChanged.
        groupEngagementAdapter = NotificationAdapter(
            requireActivity(), engagementItems, this@GroupEngagementFragment
        )
        mLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        _binding.rvEngagement.layoutManager = mLayoutManager
        _binding.rvEngagement.adapter = groupEngagementAdapter
        _binding.rvEngagement.k(
            FragmentLoadMoreListener(
                this@GroupEngagementFragment, mLayoutManager, 1
            )
        )
        // Starts the first page request. The request reads loadedCount, so after view recreation
        // it continues from the stored offset instead of starting again from zero.
        fetchEngagementData()
        // Loads the group picture as a circle and shows the light group icon until the image
        // arrives.
        GlideApp.with(requireContext()).load(args.group.dpUrl)
                .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                .placeholder(R.drawable.ic_group_24dp_light)
                .into(_binding.toolbar.infoImage)
        // The followers mode shows the connection count and hides the filter bar. When args.rating
        // is null, the string template writes "null" before " resellers".
        if (args.screen == "followers") {
            _binding.toolbar.counterText.text = "Followers"
            _binding.toolbar.balanceText.text =
                "${args.rating?.connections} resellers"
            _binding.rvFilter.visibility = View.GONE
        } else {
            _binding.toolbar.counterText.text = "Notifications"
            _binding.toolbar.balanceText.visibility = View.GONE
        }
        _binding.toolbar.actionLayout.emptyView.visibility = View.GONE
        _binding.toolbar.recyclerView.visibility = View.GONE
        _binding.toolbar.refreshLayout.setOnClickListener {
            onGroupRefresh()
        }

        // "Joined" starts as the highlighted tab in red. The three click listeners below each
        // highlight one tab and reset the other two.
        _binding.joined.setTextColor(Color.RED)

        // Each icon is loaded once here and then shared by all three listeners.
        val cancelledIcon =
            resources.getDrawable(R.drawable.package_cancelled_icon, null)
        val joinedIcon =
            resources.getDrawable(R.drawable.join_icon, null)
        val deliveredIcon =
            resources.getDrawable(R.drawable.secure_delivery_icon, null)

        val selectCancelledIcon =
            resources.getDrawable(R.drawable.package_cancelled_icon_selected, null)
        val selectJoinedIcon =
            resources.getDrawable(R.drawable.join_icon_selected, null)
        val selectDeliveredIcon =
            resources.getDrawable(R.drawable.secure_delivery_icon_selected, null)
        _binding.cancelled.setOnClickListener {
            _binding.cancelled.setTextColor(Color.RED)
            _binding.joined.setTextColor(Color.BLACK)
            _binding.delivered.setTextColor(Color.BLACK)
            // The icon sits in the top slot, and the selected variant marks the active tab.
            _binding.cancelled.setCompoundDrawablesWithIntrinsicBounds(
                null, selectCancelledIcon, null, null)
            _binding.joined.setCompoundDrawablesWithIntrinsicBounds(
                null, joinedIcon, null, null)
            _binding.delivered.setCompoundDrawablesWithIntrinsicBounds(
                null, deliveredIcon, null, null)
        }

        _binding.joined.setOnClickListener {
            _binding.cancelled.setTextColor(Color.BLACK)
            _binding.joined.setTextColor(Color.RED)
            _binding.delivered.setTextColor(Color.BLACK)
            _binding.cancelled.setCompoundDrawablesWithIntrinsicBounds(
                null, cancelledIcon, null, null)
            _binding.joined.setCompoundDrawablesWithIntrinsicBounds(
                null, selectJoinedIcon, null, null)
            _binding.delivered.setCompoundDrawablesWithIntrinsicBounds(
                null, deliveredIcon, null, null)
        }

        _binding.delivered.setOnClickListener {
            _binding.cancelled.setTextColor(Color.BLACK)
            _binding.joined.setTextColor(Color.BLACK)
            _binding.delivered.setTextColor(Color.RED)
            _binding.cancelled.setCompoundDrawablesWithIntrinsicBounds(
                null, cancelledIcon, null, null)
            _binding.joined.setCompoundDrawablesWithIntrinsicBounds(
                null, joinedIcon, null, null)
            _binding.delivered.setCompoundDrawablesWithIntrinsicBounds(
                null, selectDeliveredIcon, null, null)
        }

        // Picks the next step of the call flow from CanCall.type. "error" shows the server
        // message, "popup" asks for a reason and then shows a warning, and any other type goes
        // straight to the CALL_PHONE request.
        val canCallObserver = Observer<CanCall?>() {
            if (it != null) {
                when (it.type) {
                    "error" -> {
                        // The message is passed as the dialog's data and read back in
                        // shownotAuthorizedToCall, which casts it to String.
                        showDialog(
                            it.message, R.layout.popup_group_reseller_engagement,
                            "", "", "", "",
                            requireContext(), ::noActionPositiveButton, this::shownotAuthorizedToCall
                        )
                    }
                    "popup" -> {
                        // This dialog carries no data. Its done button leads on to callingWarning.
                        showDialog(null, R.layout.pop_up_reason_call,
                                "", "", "", "", requireContext(),
                                ::noActionPositiveButton, this::showreasonForCalling)
                    }
                    else -> {
                        // The request result arrives in onRequestPermissionsResult with
                        // callPermissionRequestCode.
                        requestPermissions(
                            arrayOf(Manifest.permission.CALL_PHONE), callPermissionRequestCode
                        )
                    }
                }
                // Every non-null CanCall is handled once, and this call follows each one. The
                // observer above ignores null, so whatever this call leaves in groupState should
                // not re-open a dialog or repeat the permission request.
                groupCommunicationViewModel.groupState.postValue(null)
            }
        }
        groupCommunicationViewModel.groupState.observe(viewLifecycleOwner, canCallObserver)
        // Appends a followers page. An empty first page, with loadedCount at 0, shows the "No
        // Followers" empty state. An empty later page adds nothing and hides the empty view.
        val engagementObserver = Observer<List<Any>?> { it ->
            if (it != null && it !== lastEngagementPage) {
                lastEngagementPage = it
                // Pages are appended and never replaced, so items stay in the order their requests
                // were answered.
                engagementItems.addAll(it)
                groupEngagementAdapter.notifyDataSetChanged()
                if (it.isEmpty() && loadedCount == 0) {
                    _binding.noData.visibility = View.VISIBLE
                    _binding.infoImage.setImageResource(R.drawable.ic_user)
                    _binding.infoText.text = "No Followers"
                    _binding.infoSubText.text =
                        "Looks like you have no followers yet. They will appear here when you have any."
                } else {
                    // Advances the offset by the page size. Example: a page of 7 after 10 earlier
                    // items gives 17.
                    loadedCount += it.size
                    _binding.noData.visibility = View.GONE
                }
            }
        }
        groupInfoViewModel.marketingCredit.observe(viewLifecycleOwner, engagementObserver)
        // Works like the followers observer, but for notification pages. It keeps the empty view's
        // own texts and shares lastEngagementPage and loadedCount with that observer.
        val notifyObserver = Observer<List<Any>?> { it ->
            if (it != null && it !== lastEngagementPage) {
                lastEngagementPage = it
                engagementItems.addAll(it)
                groupEngagementAdapter.notifyDataSetChanged()
                if (it.isEmpty() && loadedCount == 0) {
                    _binding.noData.visibility = View.VISIBLE
                } else {
                    loadedCount += it.size
                    _binding.noData.visibility = View.GONE
                }
            }
        }
        groupInfoViewModel.groupEngagementData.observe(viewLifecycleOwner, notifyObserver)
        // Builds a new list with engagementAction as the first row, followed by the users, then
        // binds a new adapter and layout manager to rvEngagement.
        val dataObserver = Observer<GroupEngagemetDetails?> { it ->
            if (it != null) {
                val list = arrayListOf<Any>()
                list.add(it.engagementAction)
                list.addAll(it.userList)
                // From here on groupEngagementAdapter points at this new list. Row removal in
                // onMemberScopeChanged therefore acts on it, not on engagementItems.
                groupEngagementAdapter = NotificationAdapter(
                    requireActivity(), list, this@GroupEngagementFragment
                )
                mLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                _binding.rvEngagement.layoutManager = mLayoutManager
                _binding.rvEngagement.adapter = groupEngagementAdapter
                groupEngagementAdapter.notifyDataSetChanged()
                // The empty state depends only on userList, so a list that holds just the header
                // row still shows noData.
                if (it.userList.isEmpty()) {
                    _binding.noData.visibility = View.VISIBLE
                } else {
                    _binding.noData.visibility = View.GONE
                }
            }
        }
        groupInfoViewModel.groupEngagementList.observe(viewLifecycleOwner, dataObserver)
        chatViewModel.unreadCount.observe(viewLifecycleOwner, Observer<String?> {
            // Each non-null value is shown as a short toast.
            if (it != null) Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        })
        chatViewModel.tempChatStore.observe(viewLifecycleOwner, Observer<TempChatStore?> {
            // The SingleChat for the chat screen is built from the TempChatStore that
            // tempChatStore emits.
            if (it != null) {
                // The status and type passed to SingleChat are fixed as "online" and "user",
                // whatever the store holds.
                navigate(NavHostFragment.findNavController(this),
                        GroupEngagementFragmentDirections.groupEngagementToSingleChatAction(
                                SingleChat(
                                        it.dpUrl, it.name, it.uid, it.phoneNumber, "online", "user"
                                )
                        )
                )
            }
        })
        // Acts only on true. False and null do nothing. The message uses couponValue, couponDays
        // and couponRecipientId as they stand when the value arrives.
        groupCommunicationViewModel.voucherState.observe(viewLifecycleOwner, Observer<Boolean?> {
            if (it != null && it) {
                Toast.makeText(requireContext(), "Coupon sent successfully!", Toast.LENGTH_SHORT).show()
                chatViewModel.sendTextMessage(
                        couponRecipientId,
                        "",
                        "You've received a coupon, worth \u20b9$couponValue. This coupon will be automatically applied when you pay using Online Payment.\n\nThis Coupon is valid for next $couponDays days."
                )
            }
        })
    }
    /**
     * Requests the next page for the current mode, using loadedCount as the offset. Followers are
     * fetched with the session's userId. Notifications are fetched 10 at a time with the current
     * notificationType.
     */
    fun fetchEngagementData() {
        if (args.screen == "followers") {
            val viewModel = groupInfoViewModel
            val followers = viewModel.groupService
                    .getFollowersData(args.group.groupId, "memberList", loadedCount, viewModel.userSession.userId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            // Each request gets its own GroupDataObserver, which is added to the view model's
            // disposables.
            val observer = GroupDataObserver(viewModel, viewModel.loadingState, 4)
            followers.subscribe(observer)
            viewModel.disposables.add(observer)
        } else {
            val viewModel = groupInfoViewModel
            val notifications = viewModel.groupService
                    .getNotificationData(args.group.groupId, loadedCount, 10, notificationType, "data")
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            val observer = GroupDataObserver(viewModel, viewModel.loadingState, 13)
            notifications.j(observer)
            viewModel.disposables.add(observer)
        }
    }

    /**
     * Fills the not-authorized dialog. data must be a String or the cast throws. Title and "more"
     * are hidden, so only the message and the done button remain.
     */
    private fun shownotAuthorizedToCall(dialog: AlertDialog, data: Any?) {
        val message = data as String
        dialog.findViewById<TextView>(R.id.details)?.text = message
        dialog.findViewById<TextView>(R.id.title)?.visibility = View.GONE
        dialog.findViewById<TextView>(R.id.done)?.setOnClickListener {
            dialog.dismiss()
        }
        dialog.findViewById<TextView>(R.id.more)?.visibility = View.GONE
    }

    /**
     * Both buttons close this dialog. Only done goes on to the warning dialog, and it dismisses
     * first so that the two dialogs are not shown stacked.
     */
    private fun showreasonForCalling(dialog: AlertDialog, data: Any?) {
        dialog.findViewById<ImageView>(R.id.cross)?.setOnClickListener {
            dialog.dismiss()
        }
        dialog.findViewById<TextView>(R.id.done)?.setOnClickListener {
            dialog.dismiss()
            callingWarning()
        }
    }

    /**
     * Shows the last confirmation before the permission request. The listeners are attached by
     * showCallingWarning.
     */
    private fun callingWarning() {
        showDialog(null, R.layout.popup_calling_warning,
                "", "", "", "", requireContext(),
                ::noActionPositiveButton, this::showCallingWarning)
    }

    /**
     * Only the call button leads to the CALL_PHONE request. Decline just closes the dialog and
     * ends the call flow.
     */
    fun showCallingWarning(dialog: AlertDialog, data: Any?) {
        dialog.findViewById<TextView>(R.id.call)?.setOnClickListener {
            dialog.dismiss()
            requestPermissions(
                arrayOf(Manifest.permission.CALL_PHONE), callPermissionRequestCode
            )
        }
        dialog.findViewById<TextView>(R.id.decline)?.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Results with any other request code are ignored here.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        if (requestCode == callPermissionRequestCode) {
            // An interrupted request delivers empty arrays; fall back to the dialer then
            if (permissions.isNotEmpty() && grantResults.isNotEmpty() &&
                permissions[0] == Manifest.permission.CALL_PHONE && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // With the permission granted, ACTION_CALL places the call directly to the stored
                // phoneNumber.
                val callIntent = Intent(Intent.ACTION_CALL)
                callIntent.data = Uri.parse("tel:$phoneNumber")
                startActivity(callIntent)
            } else {
                // Without the permission, ACTION_DIAL opens the dialer with the number filled in.
                // This intent needs no permission, so the user can still place the call.
                val dialIntent = Intent(Intent.ACTION_DIAL)
                dialIntent.data = Uri.parse("tel:$phoneNumber")
                startActivity(dialIntent)
            }
        }
    }
}
