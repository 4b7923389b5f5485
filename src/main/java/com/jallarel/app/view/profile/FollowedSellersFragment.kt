/*
 * Shows a paged list of followed sellers and turns call, coupon and chat events from several view
 * models into popups, permission requests and navigation. onCreateView inflates the binding, and
 * onViewCreated then builds the fragment-scoped view models, starts the first page request and
 * wires the RecyclerView and LiveData observers. Each page is fetched from offset loadedCount, and
 * the followedSellerData observer appends it to followedSellers. The pending groupToCall is shared
 * by the permission callback and the dealership observer, and each clears it after use.
 */
package com.jallarel.app.view.profile

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.catalog.adapter.MultiViewAdapter
import io.reactivex.schedulers.Schedulers
import app.catalog.callback.CatalogResponseHandler
import com.jallarel.app.R
import com.jallarel.app.databinding.FragmentFollowedSellersBinding
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.chat.SingleChat
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.base.BaseFragment
import com.jallarel.app.view.ViewUtils.navigate
import com.jallarel.app.view.noActionPositiveButton
import com.jallarel.app.view.ViewUtils.setupToolbar
import com.jallarel.app.view.ViewUtils.showPopup
import com.jallarel.app.viewmodel.ChatViewModel
import com.jallarel.app.viewmodel.LoginViewModel
import com.jallarel.app.viewmodel.group.GroupCommunicationViewModel
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel
import app.callbacks.ViewModelMapFactory
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.group.viewmodel.BulkCouponViewModel
import app.group.viewmodel.GroupViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.group.ui.FragmentLoadMoreListener
import io.reactivex.android.schedulers.AndroidSchedulers
import app.navargs.BuyCouponsDirections
import app.navargs.GroupMenuClickListener
import app.navargs.SingleChatDirections
import app.navargs.VisitGroupDirections
import navigation.NavControllerHelper
import org.apache.commons.text.StringEscapeUtils

class FollowedSellersFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _binding: FragmentFollowedSellersBinding

    @Inject
    lateinit var viewModelFactory: ViewModelMapFactory

    lateinit var catalogViewModel: CatalogViewModel
    lateinit var accountViewModel: LoginViewModel
    lateinit var groupInfoViewModel: GroupViewModel
    lateinit var sellerListViewModel: BulkCouponViewModel
    lateinit var groupCommunicationViewModel : GroupCommunicationViewModel
    lateinit var followedSellersAdapter: MultiViewAdapter
    lateinit var chatViewModel: ChatViewModel

    /**
     * Read by onRequestPermissionsResult and the dealershipData observer, and both reset it to
     * null. No code in this class sets it to a group.
     */
    var groupToCall: Group? = null
    /**
     * The same code is passed by the groupState observer and CallingWarningBinder, so their
     * results reach onRequestPermissionsResult.
     */
    val callPermissionRequestCode = 5
    /**
     * Offset for the next page, advanced by each delivered page's size. After pages of 10 and 10,
     * the next request starts at 20.
     */
    var loadedCount = 0
    /**
     * Passed to the adapter in onViewCreated. Rows are only ever appended here, followed by
     * notifyDataSetChanged.
     */
    val followedSellers = arrayListOf<Group>()

    /**
     * Reads loadedCount when called, so the offset is the number of rows received so far. Sets
     * loading before subscribing, runs the repository call on the IO scheduler and delivers the
     * result on the main thread to CatalogResponseHandler.
     */
    fun fetchFollowedSellers() {
        val viewModel = catalogViewModel
        val offset = loadedCount
        viewModel.loading.value = true
        val disposables = viewModel.compositeDisposable
        val request = viewModel.repository.getFollowedSellers(offset)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val handler = CatalogResponseHandler(viewModel, viewModel.responseLiveData, 12)
        request.subscribe(handler)
        // The handler is both the subscriber and a Disposable. Adding it to the view model's
        // composite ends the subscription whenever that composite is disposed or cleared.
        disposables.add(handler)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is set before onViewCreated
        // uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        _binding = FragmentFollowedSellersBinding.inflate(inflater, container, false)
        (activity as MainActivity).logScreen(this)
        return _binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Taken as a local so the field can be cleared at the end while this call still uses the
        // group.
        val groupToCall = groupToCall
            // A cancelled permission dialog gives empty arrays, and then nothing is dialed.
            if (requestCode == callPermissionRequestCode && permissions.isNotEmpty() && grantResults.isNotEmpty()) {
                //If is Granted
                if (permissions[0] == Manifest.permission.CALL_PHONE && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // With the permission granted, ACTION_CALL places the call directly.
                    val dialIntent = Intent(Intent.ACTION_CALL)
                    dialIntent.data = Uri.parse("tel:" + groupToCall!!.chatNumber)
                    startActivity(dialIntent)
                    //Else Denied
                } else {
                    // Without the permission, ACTION_DIAL only opens the dialer with the number
                    // filled in, which needs no permission.
                    val dialIntent = Intent(Intent.ACTION_DIAL)
                    dialIntent.data = Uri.parse("tel:" + groupToCall!!.chatNumber)
                    startActivity(dialIntent)
                }
            }
        // Runs for every request code, so any permission result drops the pending group.
        this.groupToCall = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar:Toolbar  = _binding.toolbar
        setupToolbar(this, toolbar)
        _binding.toolbar.setNavigationIcon(R.drawable.back_icon_new_tool)
        _binding.toolbar.title = "Followed Brands"

        // These view models use this fragment's viewModelStore, so they last as long as the
        // fragment rather than the activity.
        catalogViewModel = ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras).get(CatalogViewModel::class.java)
        sellerListViewModel = ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras).get(BulkCouponViewModel::class.java)
        accountViewModel = ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras).get(LoginViewModel::class.java)
        chatViewModel = ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras).get(ChatViewModel::class.java)
        groupInfoViewModel = ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras).get(GroupViewModel::class.java)
        // Unlike the others, this one is built with baseViewModelFactory instead of the injected
        // viewModelFactory.
        groupCommunicationViewModel = ViewModelProvider(viewModelStore, baseViewModelFactory, defaultViewModelCreationExtras).get(GroupCommunicationViewModel::class.java)

        // The result is posted to the main thread, so it cannot arrive before the observers below
        // are registered. LiveData would also hand a stored value to a later observer.
        fetchFollowedSellers()

        val layoutManager = LinearLayoutManager(activity)
        _binding.rvSellers.layoutManager = layoutManager
        _binding.rvSellers.isNestedScrollingEnabled = false
        _binding.rvSellers.setHasFixedSize(true)

        _binding.rvSellers.itemAnimator = DefaultItemAnimator()
        followedSellersAdapter = MultiViewAdapter(followedSellers,requireContext(),this)
        _binding.rvSellers.adapter = followedSellersAdapter

        // The listener gets the layout manager and this fragment. loadedCount decides where the
        // next fetchFollowedSellers call starts.
        val scrollListener = FragmentLoadMoreListener(layoutManager, this, 8)
        _binding.rvSellers.addOnScrollListener(scrollListener)


         // "error" shows the message popup, "popup" shows the reason-for-call popup, and any other
         // type asks for CALL_PHONE directly.
         groupCommunicationViewModel.groupState.observe(viewLifecycleOwner, Observer {
             it?.let {
                 when(it.type) {
                     "error" -> {
                         showPopup(
                             it.message,
                             R.layout.popup_group_reseller_engagement,
                             "",
                             "",
                             "",
                             "",
                             requireContext(),
                             ::noActionPositiveButton,
                             NotAuthorizedToCallBinder(this)
                         )
                     }
                     "popup" -> {
                         showPopup(
                             null,
                             R.layout.pop_up_reason_call,
                             "",
                             "",
                             "",
                             "",
                             requireContext(),
                             ::noActionPositiveButton,
                             ReasonForCallingBinder(this)
                         )
                     }
                     else -> {
                         requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), callPermissionRequestCode)
                     }
                 }
                 // Cleared so the same event is not handled again when a recreated view observes
                 // this LiveData and receives its last value.
                 groupCommunicationViewModel.groupState.value = null
             }
         })

        // Navigates to the coupon screen only while a group is pending. Clearing groupToCall makes
        // later emissions, including one replayed to a new view, do nothing.
        groupInfoViewModel.dealershipData.observe(viewLifecycleOwner, Observer{
            it?.let {
                if (groupToCall != null) {
                    navigate(NavControllerHelper.findNavController(this), BuyCouponsDirections(groupToCall!!, it, ""))
                    groupToCall = null
                }
            }
        })


        catalogViewModel.followedSellerData.observe(viewLifecycleOwner, Observer {
            it?.let {
                // loadedCount grows by the page size before the rows are added. A page of 8 after
                // 20 loaded rows makes the next offset 28.
                loadedCount = loadedCount + (it as List<Group>).size
                followedSellers.addAll(it)
                followedSellersAdapter.notifyDataSetChanged()

                // Reset to null so a recreated view does not append the same page twice.
                catalogViewModel.followedSellerData.value = null
            }
        })

        chatViewModel.unreadCount.observe(viewLifecycleOwner, Observer {
            it?.let {
               Toast.makeText(context,it,Toast.LENGTH_SHORT).show()
            }
        })

        // Builds the chat target from the stored user, with the fixed status "online" and type
        // "user".
        chatViewModel.tempChatStore.observe(viewLifecycleOwner, Observer {
            it?.let {
                navigate(NavControllerHelper.findNavController(this), SingleChatDirections(SingleChat(it.dpUrl, it.name,it.uid,it.phoneNumber,"online","user")))
            }
        })

    }

    /**
     * Wires the warning dialog. The call button asks for CALL_PHONE through the fragment with
     * callPermissionRequestCode and then dismisses, so the outcome is handled in
     * onRequestPermissionsResult. Decline only dismisses.
     */
    inner class CallingWarningBinder(val receiver: FollowedSellersFragment) : Function2<AlertDialog, Any?, Unit> {

        override fun invoke(dialog: AlertDialog, arg: Any?) {
            dialog.findViewById<TextView>(R.id.call)?.setOnClickListener {
                receiver.requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), callPermissionRequestCode)
                dialog.dismiss()
            }

            dialog.findViewById<TextView>(R.id.decline)?.setOnClickListener {
                dialog.dismiss()
            }

        }
    }


    /**
     * Expects a String argument, since the cast fails for any other type. It shows the argument as
     * the details text, hides the title and "more" views, and the done button dismisses.
     */
    inner class NotAuthorizedToCallBinder(val receiver: FollowedSellersFragment) : Function2<AlertDialog, Any?, Unit> {

        override fun invoke(dialog: AlertDialog, arg: Any?) {
            val details = arg as String
            dialog.findViewById<TextView>(R.id.details)?.text = details
            dialog.findViewById<TextView>(R.id.title)?.visibility = View.GONE
            dialog.findViewById<TextView>(R.id.done)?.setOnClickListener {
                dialog.dismiss()
            }
            dialog.findViewById<TextView>(R.id.more)?.visibility = View.GONE
        }
    }

    /**
     * The cross icon dismisses the dialog. The done button is handled by
     * ReasonForCallingClickListener, which receives the dialog and the fragment.
     */
    inner class ReasonForCallingBinder(val receiver: FollowedSellersFragment) : Function2<AlertDialog, Any?, Unit> {

        override fun invoke(dialog: AlertDialog, arg: Any?) {
            dialog.findViewById<ImageView>(R.id.cross)?.setOnClickListener { view ->
                dialog.dismiss()
            }
            dialog.findViewById<TextView>(R.id.done)?.setOnClickListener(ReasonForCallingClickListener(dialog, receiver))
        }
    }

    inner class SuggestedManufactureBottomSheetBinder(
        private val receiver: FollowedSellersFragment
    ) : Function2<BottomSheetDialog, Any?, Unit> {
        override fun invoke(dialog: BottomSheetDialog, arg: Any?) {
            dialog.findViewById<ImageView>(R.id.dismiss)?.setOnClickListener { v -> dialog.dismiss() }
            val group = arg as Group
            dialog.findViewById<TextView>(R.id.tittle)?.text = StringEscapeUtils.unescapeJava(group.groupName)
            dialog.findViewById<TextView>(R.id.call)?.setOnClickListener(GroupMenuClickListener(receiver, arg, dialog))
            dialog.findViewById<TextView>(R.id.visitProfile)?.setOnClickListener(GroupMenuClickListener(dialog, receiver, arg, 1))
            dialog.findViewById<TextView>(R.id.follow)?.visibility = View.GONE
            dialog.findViewById<TextView>(R.id.chat)?.setOnClickListener(GroupMenuClickListener(dialog, receiver, arg, 2))
            dialog.show()
        }
    }

    /**
     * Only the group varies here. Every other VisitGroupDirections argument is fixed.
     */
    fun navigateToGroup(group: Group) {
        navigate(
            NavControllerHelper.findNavController(this),
            VisitGroupDirections(group, null, false, null, -1, false, true, null, "", "", "")
        )
    }
}
