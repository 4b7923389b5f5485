/*
 * Shows one group's details: name, owner, description, creation date and picture from the
 * navigation arguments, plus a paged list of ratings and an overall rating. loadGroupRating asks
 * the repository for the page starting at loadedRatingCount. GroupResultCallback feeds the results
 * into groupInfoViewModel's LiveData. The groupListData observer appends each page to the adapter
 * and advances the count, so each later request continues where the last one ended. Calling goes
 * through groupCommunicationViewModel.groupState, whose type picks an error dialog, a reason popup
 * or a CALL_PHONE permission request; the permission result then starts a direct call or opens the
 * dialer.
 */
package com.jallarel.app.view.group

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.textfield.TextInputEditText
import com.jallarel.app.R
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.GroupRating
import com.jallarel.app.model.source.local.entity.GroupUserCount
import com.jallarel.app.model.source.local.entity.SingleIntWMessage
import com.jallarel.app.model.source.local.entity.chat.SingleChat
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.setRatingBarColor
import com.jallarel.app.view.formatDate
import com.jallarel.app.view.ViewUtils.navigate
import com.jallarel.app.view.noActionPositiveButton
import com.jallarel.app.view.ViewUtils.roundTo
import com.jallarel.app.view.showConfigDialog
import com.jallarel.app.viewmodel.ChatViewModel
import com.jallarel.app.viewmodel.LoginViewModel
import com.jallarel.app.viewmodel.MainActivityViewModel
import com.jallarel.app.viewmodel.NotificationLastAction
import com.jallarel.app.viewmodel.group.GroupActionViewModel
import com.jallarel.app.viewmodel.group.GroupCommunicationViewModel
import databinding.FragmentGroupInfoBinding
import app.databinding.WalletHistoryBinding
import app.callbacks.ViewModelMapFactory
import dagger.android.support.AndroidSupportInjection
import java.util.Locale
import javax.inject.Inject
import org.apache.commons.text.StringEscapeUtils
import navigation.NavControllerHelper
import app.group.ui.GroupInfoClickListener
import app.group.ui.GroupInfoFragmentArgs
import app.group.ui.GroupInfoToEditGroupInfoDirections
import app.group.ui.GroupInfoToSingleChatAction
import screens.GroupRatingListener
import app.group.ui.PagingScrollListener
import app.bridge.ClickDispatcher
import app.bridge.MultiViewAdapter
import app.bridge.FragmentBackPressedCallback
import app.group.viewmodel.BulkCouponViewModel
import app.group.viewmodel.GroupResultCallback
import app.group.viewmodel.GroupViewModel

/**
 * Handles the owner-only toolbar menu itself and is handed to the adapter and click listeners as
 * the GroupRatingListener they call back into.
 */
class GroupInfoFragment : Fragment() , Toolbar.OnMenuItemClickListener, GroupRatingListener {

    // Binding
    lateinit var _toolbarViewBinding : WalletHistoryBinding
    lateinit var _binding: FragmentGroupInfoBinding

    // ViewModels
    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory
    lateinit var groupInfoViewModel: GroupViewModel
    lateinit var loginViewModel: LoginViewModel
    lateinit var bulkCouponViewModel: BulkCouponViewModel
    lateinit var chatViewModel: ChatViewModel
    lateinit var groupActionViewModel: GroupActionViewModel
    lateinit var mainActivityViewModel: MainActivityViewModel
    lateinit var groupRatingAdapter: MultiViewAdapter
    lateinit var groupCommunicationViewModel: GroupCommunicationViewModel

    // NavArgs
    val navArgs: GroupInfoFragmentArgs by navArgs()

    // Variables
    val ratingList = ArrayList<GroupRating>()
    /**
     * Must equal the code passed to requestPermissions in the groupState observer, or
     * onRequestPermissionsResult ignores the answer.
     */
    val callPermissionRequestCode = 5
    /**
     * Number of ratings received so far. It is the offset of the next page, decides whether the
     * no-review text shows, and decides where the progress bar is anchored.
     */
    private var loadedRatingCount = 0
    /**
     * Held only for an identity check: LiveData hands the latest page to a newly registered
     * observer, and comparing references tells that replay apart from a new page.
     */
    private var lastRatingPage: List<GroupRating>? = null

    // Overrides
    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so baseViewModelFactory is already set when
        // onViewCreated builds the view models.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        _binding = FragmentGroupInfoBinding.inflate(inflater, container, false)
        _toolbarViewBinding = _binding.toolbarView
        (activity as MainActivity).logScreen(this)
        setHasOptionsMenu(true)
        return _binding.root
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Only edit_group is handled, and that menu is inflated only for group owners; every other
        // id returns false so the event is not consumed.
        return when (item.itemId) {

            R.id.edit_group -> {

                navigate(
                    NavControllerHelper.findNavController(this),
                    GroupInfoToEditGroupInfoDirections(navArgs.group)
                )
                true
            }

            else -> false
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == callPermissionRequestCode) {
            // Only the first entry is checked; a cancelled request arrives with empty arrays,
            // getOrNull gives null, and the dial branch runs.
            if (permissions.getOrNull(0) == Manifest.permission.CALL_PHONE &&
                grantResults.getOrNull(0) == PackageManager.PERMISSION_GRANTED) {
                // With the permission granted, ACTION_CALL places the call at once to the group's
                // chatNumber.
                val callIntent = Intent(Intent.ACTION_CALL)
                callIntent.data = Uri.parse("tel:${navArgs.group.chatNumber}")
                startActivity(callIntent)
            }
            else {
                // ACTION_DIAL only opens the dialer with the number filled in, so it needs no
                // permission and serves as the fallback.
                val dialIntent = Intent(Intent.ACTION_DIAL)
                dialIntent.data = Uri.parse("tel:${navArgs.group.chatNumber}")
                startActivity(dialIntent)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All seven view models come from this fragment's own viewModelStore, so each is scoped to
        // the fragment, including the MainActivityViewModel instance.
        groupInfoViewModel = ViewModelProvider(viewModelStore, baseViewModelFactory, defaultViewModelCreationExtras)[GroupViewModel::class.java]
        loginViewModel = ViewModelProvider(viewModelStore, baseViewModelFactory, defaultViewModelCreationExtras)[LoginViewModel::class.java]
        groupActionViewModel = ViewModelProvider(viewModelStore, baseViewModelFactory, defaultViewModelCreationExtras)[GroupActionViewModel::class.java]
        chatViewModel = ViewModelProvider(viewModelStore, baseViewModelFactory, defaultViewModelCreationExtras)[ChatViewModel::class.java]
        bulkCouponViewModel = ViewModelProvider(viewModelStore, baseViewModelFactory, defaultViewModelCreationExtras)[BulkCouponViewModel::class.java]
        mainActivityViewModel = ViewModelProvider(viewModelStore, baseViewModelFactory, defaultViewModelCreationExtras)[MainActivityViewModel::class.java]
        groupCommunicationViewModel = ViewModelProvider(viewModelStore, baseViewModelFactory, defaultViewModelCreationExtras)[GroupCommunicationViewModel::class.java]

        // Records the notification that opened this screen, if any, as clicked, using the
        // fragment's arguments.
        mainActivityViewModel.updateNotificationClick(arguments, NotificationLastAction.CLICKED)

        val ownerNameSpan = StringEscapeUtils.unescapeJava("Owner: ${navArgs.group.ownerName.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }}")
        _binding.ownerName.text = ownerNameSpan

        _binding.aboutGroup.text = StringEscapeUtils.unescapeJava(navArgs.group.shortInfo.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        })

        // Listener ids 0 and 1 serve until groupInfo arrives with a description; that observer
        // then swaps in ids 3 and 4.
        _binding.callBtn.setOnClickListener(GroupInfoClickListener(this, 0))
        _binding.chatBtn.setOnClickListener(GroupInfoClickListener(this, 1))

        _toolbarViewBinding.counterText.text = StringEscapeUtils.unescapeJava(navArgs.group.groupName)
        // Left empty when the group has no creation date.
        _toolbarViewBinding.balanceText.text = if (navArgs.group.createdDate != null) "Active since ${navArgs.group.createdDate!!.formatDate(true, true, false)}" else ""

        _toolbarViewBinding.rootLayout.setOnClickListener(GroupInfoClickListener(this, 2))
        if (navArgs.group.isOwner) (_toolbarViewBinding.toolbar as Toolbar).run { inflateMenu(R.menu.menu_group_info); setOnMenuItemClickListener(this@GroupInfoFragment) }
        GlideApp.with(requireContext()).load(navArgs.group.dpUrl).apply(RequestOptions.circleCropTransform()).placeholder(R.drawable.ic_group_24dp_light).into(_toolbarViewBinding.emptyView)
        _toolbarViewBinding.listView.visibility = View.GONE

        val linearLayoutManager = LinearLayoutManager(activity)
        _binding.memberList.layoutManager = linearLayoutManager
        // The list sits inside nestedScrollview, so its own scrolling is off and paging is driven
        // by the scroll view's listener instead.
        _binding.memberList.isNestedScrollingEnabled = false
        _binding.memberList.setHasFixedSize(true)
        _binding.memberList.itemAnimator = DefaultItemAnimator()
        _binding.nestedScrollview.setOnScrollChangeListener(PagingScrollListener(linearLayoutManager, this, _binding.memberList))
        groupRatingAdapter = MultiViewAdapter(requireActivity(), ratingList, navArgs.group.isOwner, this, this)
        _binding.memberList.adapter = groupRatingAdapter
        // The first request uses offset loadedRatingCount, which is 0 for a new fragment.
        loadGroupRating()

        // Overall rating of the group
        val groupId = navArgs.group.groupId
        // Setting analyticsLoading to true shows the progress bar through the observer further
        // down.
        groupInfoViewModel.analyticsLoading.postValue(true)
        val userId = groupInfoViewModel.loginRepository.getUserId()
        val overallRating = groupInfoViewModel.groupRepository.getOverallRating(userId, groupId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val overallRatingCallback = GroupResultCallback(groupInfoViewModel, groupInfoViewModel.moshi, 15)
        // The callback is subscribed and then kept in groupInfoViewModel.disposables; its result
        // reaches the screen only through the view model's LiveData.
        overallRating.subscribe(overallRatingCallback)
        groupInfoViewModel.disposables.add(overallRatingCallback)

        // Bound to viewLifecycleOwner, so the back-press callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, FragmentBackPressedCallback(this, 5))
        groupCommunicationViewModel.groupState.observe(viewLifecycleOwner) {
            if (it != null) {
                // "error" shows the server message, "popup" asks for a reason first, and any other
                // type goes straight to the call permission request.
                when (it.type) {
                    "error" -> {
                        notAuthorizedToCall(it.message)
                    }
                    "popup" -> {
                        reasonForCalling()
                    }
                    else -> {
                        requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), callPermissionRequestCode)
                    }
                }
                // Clearing the state means a later re-subscription, such as after rotation, does
                // not reopen the dialog or repeat the permission request; the null check above
                // skips the cleared value.
                groupCommunicationViewModel.groupState.postValue(null)
            }
        }

        groupInfoViewModel.groupInfo.observe(viewLifecycleOwner) {
            // Only a reply that includes a description rebinds the text and the call and chat
            // listeners; without one the values from the navigation arguments stay.
            if (it.aboutGroup != null) {
                _binding.ownerName.text = StringEscapeUtils.unescapeJava("Owner: ${navArgs.group.ownerName.replaceFirstChar {
                     if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                }}")
                _binding.aboutGroup.text = StringEscapeUtils.unescapeJava(it.aboutGroup?.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                })
                _binding.callBtn.setOnClickListener(GroupInfoClickListener(this, 3))
                _binding.chatBtn.setOnClickListener(GroupInfoClickListener(this, 4))
            }
        }

        groupInfoViewModel.analyticsLoading.observe(viewLifecycleOwner) {
            if (it == true) {
                showProgress()
            }
            else {
                _binding.progressBar.visibility = View.INVISIBLE
            }
        }

        groupInfoViewModel.errorMessage.observe(viewLifecycleOwner) {
            Toast.makeText(context, it as String?, Toast.LENGTH_SHORT).show()
        }

        groupInfoViewModel.groupListData.observe(viewLifecycleOwner) { data ->
            val it = data as List<GroupRating>
            // The page replayed to a recreated view is already in ratingList.
            if (it === lastRatingPage) return@observe
            lastRatingPage = it

            val memberList: View = _binding.memberList
            // Each rating is appended to the adapter's own list. The full refresh is posted to the
            // list view so it runs after the current frame rather than during this callback.
            synchronized(groupRatingAdapter) {
                groupRatingAdapter.items.size
                for (rating in it) {
                    (groupRatingAdapter.items as ArrayList<GroupRating>).add(rating)
                }
                memberList.post { groupRatingAdapter.notifyDataSetChanged() }
            }

            //set "no rating available" from here
            loadedRatingCount += it.size
            // The empty text appears only when nothing has ever loaded; an empty later page keeps
            // the count above zero and the text hidden.
            if (loadedRatingCount == 0) {
                _binding.noReview.visibility = View.VISIBLE
            }
            else {
                _binding.noReview.visibility = View.GONE
            }
            _binding.progressBar.visibility = View.INVISIBLE
        }

        groupInfoViewModel.replyResult.observe(viewLifecycleOwner) { data ->
            val it = data as SingleIntWMessage?
            if (it != null) {
                // it.value is the row position in ratingList; only that row's reply text is
                // replaced and redrawn.
                ratingList[it.value].replyText = it.text
                groupRatingAdapter.notifyItemChanged(it.value)
            }
        }

        groupInfoViewModel.couponPopup.observe(viewLifecycleOwner) { data ->
            val it = data as GroupUserCount?
            if (it != null) {
                // A numeric rating is shown through roundTo with 2 places and colours the rating
                // bar. Text that does not parse as a float is shown unchanged and the bar is
                // hidden.
                if (it.value.toFloatOrNull() != null) {
                    _binding.groupMemberListInfo.text = "Overall Rating: ${roundTo(2, it.value.toFloat())}"
                }
                else {
                    _binding.groupMemberListInfo.text = "Overall Rating: ${it.value}"
                }
                if (it.value.toFloatOrNull() != null) {
                    _binding.ratingbar.setRatingBarColor(it.value, _binding.groupMemberListInfo)
                }
                else {
                    _binding.ratingbar.visibility = View.INVISIBLE
                }
            }
        }

        groupActionViewModel.error.observe(viewLifecycleOwner) {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
        }

        // This loader hides the bar with GONE, while analyticsLoading uses INVISIBLE; both drive
        // the same progressBar.
        groupActionViewModel.isLoading.observe(viewLifecycleOwner) {
            if (it) {
                _binding.progressBar.visibility = View.VISIBLE
            }
            else {
                _binding.progressBar.visibility = View.GONE
            }
        }

        chatViewModel.errorMessage.observe(viewLifecycleOwner) {
            if (it != null) {
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            }
        }

        chatViewModel.tempChatStore.observe(viewLifecycleOwner) {
            // A stored chat partner opens a single chat; a null dpUrl becomes an empty string, and
            // status and type are fixed to "online" and "user".
            if (it != null) {
                navigate(
                    NavControllerHelper.findNavController(this),
                    GroupInfoToSingleChatAction(
                        SingleChat(
                            if (it.dpUrl != null) (it.dpUrl)!! else "",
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
    }

    // Functions
    fun showProgress() {
        // With ratings on screen the top-to-parent constraint is cleared, so the bar follows its
        // other constraints. With none it is pinned to the parent's top.
        if (loadedRatingCount > 0) {
            val params = _binding.progressBar.layoutParams as ConstraintLayout.LayoutParams
            params.topToTop = ConstraintLayout.LayoutParams.UNSET
            _binding.progressBar.layoutParams = params
        }
        else {
            val params = _binding.progressBar.layoutParams as ConstraintLayout.LayoutParams
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            _binding.progressBar.layoutParams = params
        }
        _binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * Public because PagingScrollListener receives this fragment; each call requests the page
     * after the ratings counted so far.
     */
    fun loadGroupRating() {
        showProgress()
        // Read before any result arrives, so the offset reflects only pages already applied by the
        // groupListData observer.
        val offset = loadedRatingCount
        val groupId = navArgs.group.groupId
        groupInfoViewModel.analyticsLoading.postValue(true)
        val userId = groupInfoViewModel.loginRepository.getUserId()
        val groupRating = groupInfoViewModel.groupRepository.getGroupRating(userId, groupId, offset).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        val groupRatingCallback = GroupResultCallback(groupInfoViewModel, groupInfoViewModel.moshi, 6)
        groupRating.subscribe(groupRatingCallback)
        groupInfoViewModel.disposables.add(groupRatingCallback)
    }

    // Dialogs
    private fun notAuthorizedToCall(message: String) {
        // The error text goes to showConfigDialog as its first argument, and
        // shownotAuthorizedToCall is passed as the function that fills in the popup.
        showConfigDialog(
            message,
            R.layout.popup_group_reseller_engagement,
            "",
            "",
            "",
            "",
            requireContext(),
            ::noActionPositiveButton,
            ::shownotAuthorizedToCall
        )
    }

    private fun shownotAuthorizedToCall(popupView: AlertDialog, items: Any?) {
        // The popup setup requires items to be a String; any other type throws at this cast.
        items as String
        popupView.findViewById<TextView>(R.id.details)?.text = items
        // Title and the "more" action are hidden so the popup shows only the message and a done
        // button.
        popupView.findViewById<TextView>(R.id.title)?.visibility = View.GONE
        popupView.findViewById<TextView>(R.id.done)?.setOnClickListener {
            popupView.dismiss()
        }
        popupView.findViewById<TextView>(R.id.more)?.visibility = View.GONE
    }

    private fun reasonForCalling() {
        showConfigDialog(
            null,
            R.layout.pop_up_reason_call,
            "",
            "",
            "",
            "",
            requireContext(),
            ::noActionPositiveButton,
            ::showreasonForCalling
        )
    }

    private fun showreasonForCalling(popupView: AlertDialog, items: Any?) {

        // The cross closes the popup without acting; done hands the dialog to
        // DialogButtonClickListener with id 2.
        popupView.findViewById<ImageView>(R.id.cross)?.setOnClickListener {
            popupView.dismiss()
        }
        popupView.findViewById<TextView>(R.id.done)?.setOnClickListener(DialogButtonClickListener(2, this, popupView))
    }

    /**
     * Public so the popup code can call it to set up the calling warning; call goes through
     * ClickDispatcher with id 5, and decline just closes the popup.
     */
    fun showCallingWarning(popupView: AlertDialog, items: Any?) {
        popupView.findViewById<TextView>(R.id.call)?.setOnClickListener(ClickDispatcher(5, this, popupView))
        popupView.findViewById<TextView>(R.id.decline)?.setOnClickListener {
            popupView.dismiss()
        }
    }

    fun saveEditedReply(popupView: AlertDialog?, items: Any?) {
        // Acts only with a live dialog and a SingleIntWMessage, whose value is the row position
        // used to pick the rating in ratingList.
        if (popupView != null && items is SingleIntWMessage) {
            // A missing field gives the text "null" because toString is called on the nullable
            // result.
            val replyText = popupView.findViewById<TextInputEditText>(R.id.reply_text_val)?.text.toString()
            groupInfoViewModel.sendReply(items.value, replyText, ratingList[items.value], navArgs.group)
        }
    }

    fun showeditReply(popupView: AlertDialog, items: Any?) {
        if (items is SingleIntWMessage) {
            // Prefills the edit field with the current reply so the user edits it rather than
            // retyping it.
            popupView.findViewById<TextInputEditText>(R.id.reply_text_val)?.setText(items.text)
        }
    }
}
