/*
 * Shows the user's notifications as a vertical, paged list and opens a group when one is chosen.
 * onCreateView checks that every required child view exists and packs them into a StateHolder.
 * onViewCreated then gets the view models, sets up the toolbar, back handling, list and scroll
 * listener, and requests the first page. Pages of 10 arrive through homeViewModel.itemsState and
 * are appended to notificationList, while offset counts what has come in so the next request
 * continues from there. Choosing a notification goes through onMemberUpdated, which stores the id
 * and loads the group, and the loggedInState observer then navigates to it.
 */
package com.jallarel.app.view.social

import androidx.viewbinding.ViewBindings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bridge.FragmentBackPressedCallback
import app.group.viewmodel.GroupSingleCallback
import app.common.StateHolder
import androidx.navigation.ActionOnlyNavDirections
import app.feed.ActionCatalog
import dagger.android.support.AndroidSupportInjection
import mainthread.MainThreadSchedulers
import navigation.NavControllerHelper
import app.res.DrawableResources
import app.res.LayoutIds
import app.res.ViewIds
import schedulers.RxSchedulers
import app.group.ui.FragmentLoadMoreListener
import app.group.ui.GroupActionCallbacks
import app.group.ui.NotificationAdapter
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.base.BaseFragment
import com.jallarel.app.viewmodel.group.GroupHomeViewModel
import com.jallarel.app.viewmodel.group.GroupViewModel

class ReSellerNotification : BaseFragment(), GroupActionCallbacks {
  private lateinit var _binding: StateHolder
  private lateinit var mLayoutManager: LinearLayoutManager
  private lateinit var groupEngagementAdapter: NotificationAdapter
  private lateinit var homeViewModel: GroupHomeViewModel
  /**
   * Backing list shared with the adapter; pages are only ever appended here, and the adapter is
   * told to redraw after each one.
   */
  private val notificationList = ArrayList<Any>()
  /**
   * Number of notifications received so far, sent as the offset of the next request: after two
   * pages of 10 it is 20, so the third request starts at 20.
   */
  private var offset = 0
  /**
   * Group id waiting to be opened; 0 means none, and only positive values trigger navigation.
   */
  private var selectedGroupId = 0
  private lateinit var joinGroupViewModel: GroupViewModel
  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach, so injected members are in place before onViewCreated
    // uses them.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(
      LayoutIds.fragment_reseller_notification,
      container,
      false
    )
    // Each required view is looked up in turn; the last id tried is the one reported as missing
    var id = ViewIds.infoImage
    if (ViewBindings.findChildViewById<View>(view, id) as ImageView? != null) {
      id = ViewIds.info_sub_text
      if (ViewBindings.findChildViewById<View>(view, id) as TextView? != null) {
        id = ViewIds.info_text
        if (ViewBindings.findChildViewById<View>(view, id) as TextView? != null) {
          id = ViewIds.noData
          val noData = ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout?
          if (noData != null) {
            id = ViewIds.progress_bar
            val progressBar = ViewBindings.findChildViewById<View>(view, id) as ProgressBar?
            if (progressBar != null) {
              id = ViewIds.rv_engagement
              val rvEngagement = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
              if (rvEngagement != null) {
                id = ViewIds.toolbar
                val toolbar = ViewBindings.findChildViewById<View>(view, id) as Toolbar?
                if (toolbar != null) {
                  // Later code reads these back by position: second is the no-data layout, third
                  // the progress bar, fourth the list and fifth the toolbar.
                  _binding = StateHolder(
                    view as ConstraintLayout,
                    noData,
                    progressBar,
                    rvEngagement,
                    toolbar,
                    9
                  )
                  (activity as MainActivity).logScreen(this)
                  return _binding.root as ConstraintLayout
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; id then holds that view's id, so the message names
    // the first missing view.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Both view models are scoped to this fragment, so they outlive configuration changes but not
    // the fragment itself.
    homeViewModel = ViewModelProvider(this, baseViewModelFactory)[GroupHomeViewModel::class]
    joinGroupViewModel = ViewModelProvider(this, baseViewModelFactory)[GroupViewModel::class]
    ViewUtils.setupToolbar(this, _binding.fifth as Toolbar)
    (_binding.fifth as Toolbar).setNavigationIcon(DrawableResources.back_icon_new_tool)
    (_binding.fifth as Toolbar).title = "Notifications"
    // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed and
    // is not stacked up across view recreations.
    requireActivity().onBackPressedDispatcher.addCallback(
      viewLifecycleOwner, FragmentBackPressedCallback(
        this, 21
      )
    )

    // Initialize the adapter and layout manager
    groupEngagementAdapter = NotificationAdapter(requireActivity(), notificationList, this)
    mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

    // Set up RecyclerView with LayoutManager and Adapter
    (_binding.fourth as RecyclerView).layoutManager = mLayoutManager
    (_binding.fourth as RecyclerView).adapter = groupEngagementAdapter

    // Attach scroll listener for pagination
    (_binding.fourth as RecyclerView).addOnScrollListener(FragmentLoadMoreListener(this, mLayoutManager, 11))

    // Load initial notifications
    loadNotifications()

    // Open the group once it has been loaded for the selected notification
    joinGroupViewModel.loggedInState.observe(viewLifecycleOwner) { groupModel ->
      if (selectedGroupId > 0 && groupModel != null) {
        val navController = findNavController()
        ViewUtils.navigate(
          navController,
          ActionCatalog(
            groupModel,
            selectedGroupId,
            0,
            "",
            "",
            ""
          )
        )
        // The group stays in loggedInState, so it is taken once: coming back here does not reopen it.
        selectedGroupId = 0
      }
    }
    homeViewModel.itemsState.observe(viewLifecycleOwner) { notifications ->
      if (notifications != null) {
        // The empty-state view shows only when the very first page is empty; an empty later page
        // falls to the else branch, adds nothing, leaves offset as it is and hides the empty
        // state. For a first page of 10 items, offset becomes 10 and the next request starts
        // there.
        if (notifications.isEmpty() && offset == 0) {
          (_binding.second as ConstraintLayout).visibility = View.VISIBLE
        } else {
          notificationList.addAll(notifications)
          offset += notifications.size
          (_binding.second as ConstraintLayout).visibility = View.GONE
          groupEngagementAdapter.notifyDataSetChanged()
        }
        (_binding.third as ProgressBar).visibility = View.GONE
      } else {
        (_binding.third as ProgressBar).visibility = View.GONE
      }
    }
  }

  /**
   * Requests 10 notifications starting at offset. Because offset moves only when a page reaches
   * itemsState, a second call before then asks for the same range again.
   */
  fun loadNotifications() {
    // Show the progress bar at the beginning of the page load
    (_binding.third as ProgressBar).visibility = View.VISIBLE
    homeViewModel.ownerLoading.value = true
    val userId = homeViewModel.loginRepository.userId
    // The request runs on the io scheduler and its result is delivered on the main thread, where
    // the callback runs.
    val request = homeViewModel.groupRepository
      .getUserNotification(userId, offset, 10)
      .subscribeOn(RxSchedulers.io)
      .observeOn(
        MainThreadSchedulers.mainThread()
      )
    val callback = GroupSingleCallback(homeViewModel, homeViewModel.moshi, 10)
    request.subscribe(callback)
    // The callback is also the subscription's disposable, kept in the view model's
    // compositeDisposable so it can be disposed along with the others.
    homeViewModel.compositeDisposable.add(callback)
  }

  override fun onMemberRemoved(memberId: Int, phoneNumber: String) {
    TODO("Not yet implemented")
  }

  override fun onMemberScopeChanged(memberId: Int, scope: Int) {
    TODO("Not yet implemented")
  }

  /**
   * Leaves for the order info destination by action id alone, with no arguments.
   */
  override fun onGroupLeft() {
    ViewUtils.navigate(
      NavControllerHelper.getNavController(this),
      ActionOnlyNavDirections(ViewIds.action_orderInfo)
    )
  }

  override fun onInviteSent(phoneNumber: String, name: String, dpUrl: String, selectedId: Int) {
    TODO("Not yet implemented")
  }

  override fun onMemberSelected(memberId: Int) {
    TODO("Not yet implemented")
  }

  /**
   * Returns to the home destination by action id alone, with no arguments.
   */
  override fun onGroupRefresh() {
    ViewUtils.navigate(
      NavControllerHelper.getNavController(this),
      ActionOnlyNavDirections(ViewIds.action_home)
    )
  }

  /**
   * selectedGroupId is set before the load starts so that the loggedInState observer sees it when
   * the group arrives; groupId must be non-null, as !! throws on null.
   */
  override fun onMemberUpdated(selectedId: Int, groupId: Int?) {
    selectedGroupId = selectedId
    joinGroupViewModel.loadGroupById(groupId!!)
  }
}
