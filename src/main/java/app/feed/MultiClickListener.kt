/*
 * Runs one of many unrelated click actions, picked by the integer kind, on an untyped target and
 * argument that each branch casts to the types it expects. Branches reset a category filter,
 * request a call permission, pick a payment option, navigate to wallet history or onward from
 * coupon purchase, place an order, build a coupon dialog, open a link or drop a forward selection.
 * Kinds 2 to 11 forward target, argument and the clicked view to a function on the target's class.
 * Nothing is stored between clicks, so the caller must pair each kind with objects of the matching
 * types, or the casts throw ClassCastException.
 */
package app.feed

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.catalog.adapter.DialogActionListener
import app.catalog.adapter.GroupSelectionAdapter
import app.chat.ui.DialogDismissListener
import app.checkout.CartLoadObserver
import navigation.NavControllerHelper
import app.res.LayoutIds
import app.res.ViewIds
import app.view.payment.ActionCouponPurchaseFragmentToGroupFragment
import app.view.payment.ActionCouponPurchaseFragmentToPaymentFragment
import app.view.payment.ActionPaymentFragmentToWalletHistoryFragment
import app.view.payment.ActionCodpaymentFragmentToWalletHistoryFragment
import app.chat.adapter.ChatMessageAdapter
import com.beldetro.chat.models.Conversation
import com.beldetro.chatuikit.calls.calldetails.BeldeTroCallLogDetailsOption
import com.beldetro.chatuikit.calls.calldetails.OptionAdapter
import com.beldetro.chatuikit.conversationswithmessages.BeldeTroConversationsWithMessages
import com.beldetro.chatuikit.extensions.collaborative.BeldeTroCollaborativeBoardBubble
import com.beldetro.chatuikit.groupswithmessages.BeldeTroGroupsWithMessages
import com.beldetro.chatuikit.shared.models.interactiveelements.ButtonElement
import com.beldetro.chatuikit.shared.views.BeldeTroAudioBubble.BeldeTroAudioBubble
import com.beldetro.chatuikit.shared.views.BeldeTroCardBubble.BeldeTroCardBubble
import com.beldetro.chatuikit.shared.views.BeldeTroListBase.BeldeTroListBase
import com.beldetro.chatuikit.shared.views.BeldeTroSchedulerBubble.ScheduleView
import com.beldetro.chatuikit.shared.views.mediarecorder.BeldeTroMediaRecorder
import com.beldetro.chatuikit.threadedmessages.BeldeTroThreadedMessages
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.HistoryOptions
import com.jallarel.app.model.source.local.entity.PaymentOptions
import com.jallarel.app.model.source.local.entity.order.OrderStatus
import com.jallarel.app.model.source.local.entity.order.ShoppingCart
import com.jallarel.app.model.source.local.entity.order.UserAddresses
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.cart.CODPaymentFragment
import com.jallarel.app.view.cart.CouponPurchaseFragment
import com.jallarel.app.view.cart.PaymentFragment
import com.jallarel.app.view.cart.address.AddAddressFragment
import com.jallarel.app.view.chat.ChatThreadFragment
import com.jallarel.app.view.chat.SingleChatFragment
import com.jallarel.app.view.chat.screen.BeldeTroForwardMessageScreenActivity
import com.jallarel.app.view.social.SocialFragment
import com.jallarel.app.view.user.SharedCatalogsFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.ArrayList

/**
 * Click listener shared by several screens; [kind] selects which action runs
 * with [target] and [argument].
 */
class MultiClickListener(val kind: Int, val target: Any?, val argument: Any?) :
    View.OnClickListener {

    override fun onClick(view: View) {
        // Branches outside 2 to 11 cast to non-null types, so a null target or argument fails the
        // cast there instead of reaching the action.
        when (kind) {
            // Clears the category filter by writing -1 to both the fragment and its filter
            // adapter, refreshes the filter list and resets the feed; the feed adapter's
            // searchPosition then receives the same -1, and only row 0 is redrawn.
            0 -> {
                val fragment = target as SocialFragment
                val dialog = argument as BottomSheetDialog
                fragment.categoryId = -1
                fragment.filterAdapter.selectedCategoryId = -1
                fragment.filterAdapter.notifyDataSetChanged()
                fragment.resetList()
                dialog.dismiss()
                fragment.socialAdapter.searchPosition = fragment.categoryId
                fragment.socialAdapter.notifyItemChanged(0)
                dialog.dismiss()
            }
            1 -> {
                val fragment = target as SharedCatalogsFragment
                val dialog = argument as AlertDialog
                // The request uses the fragment's own request code, so the result reaches that
                // fragment's permission callback under that code.
                fragment.requestPermissions(
                    arrayOf(android.Manifest.permission.CALL_PHONE),
                    fragment.callPermissionRequestCode
                )
                dialog.dismiss()
            }
            // These branches use nullable casts, so a null target or argument reaches the called
            // function unchanged, together with the clicked view.
            2 -> OptionAdapter.a(
                target as OptionAdapter?,
                argument as BeldeTroCallLogDetailsOption?,
                view
            )
            3 -> BeldeTroConversationsWithMessages.s(
                target as BeldeTroConversationsWithMessages?,
                argument as Context?,
                view
            )
            4 -> BeldeTroCollaborativeBoardBubble.a(
                target as BeldeTroCollaborativeBoardBubble?,
                argument as Context?,
                view
            )
            5 -> BeldeTroGroupsWithMessages.o(
                target as BeldeTroGroupsWithMessages?,
                argument as Context?,
                view
            )
            6 -> BeldeTroAudioBubble.e(
                target as BeldeTroAudioBubble?,
                argument as Context?,
                view
            )
            7 -> BeldeTroCardBubble.c(
                target as BeldeTroCardBubble?,
                argument as ButtonElement?,
                view
            )
            8 -> BeldeTroListBase.c(target as BeldeTroListBase?, argument as Context?, view)
            9 -> ScheduleView.c(
                target as ScheduleView?,
                argument as ButtonElement?,
                view
            )
            10 -> BeldeTroMediaRecorder.f(
                target as BeldeTroMediaRecorder?,
                argument as Context?,
                view
            )
            11 -> BeldeTroThreadedMessages.k(
                target as BeldeTroThreadedMessages?,
                argument as Context?,
                view
            )
            12 -> {
                val fragment = target as CODPaymentFragment
                val option = argument as PaymentOptions
                fragment.selectPaymentOption(option)
            }
            // The dialog is dismissed before navigating, and the wallet history action gets WALLET
            // as its history option with fixed 0f, -1 and empty values for the other arguments.
            13 -> {
                val dialog = target as AlertDialog
                val fragment = argument as CODPaymentFragment
                dialog.dismiss()
                ViewUtils.navigateSafely(
                    NavControllerHelper.findNavController(fragment),
                    ActionCodpaymentFragmentToWalletHistoryFragment(
                        0f,
                        -1,
                        -1,
                        HistoryOptions.WALLET,
                        0f,
                        ""
                    )
                )
            }
            14 -> {
                val fragment = target as CouponPurchaseFragment
                val dialog = argument as BottomSheetDialog
                // When the fragment is no longer added, the click does nothing at all, and the
                // sheet stays open.
                if (fragment.isAdded) {
                    dialog.dismiss()
                    // comingVia chooses the exit: applyCoupon pops back one screen, groupFragment
                    // opens the group screen only if a group was passed, and any other value opens
                    // payment only if orderData is present; a missing group or order leaves the
                    // user here with the sheet closed.
                    val source = fragment.navArgs.comingVia
                    if (source == "applyCoupon") {
                        NavControllerHelper.findNavController(fragment).popBackStack()
                    } else if (source == "groupFragment") {
                        if (fragment.navArgs.group != null) {
                            ViewUtils.navigateSafely(
                                NavControllerHelper.findNavController(fragment),
                                ActionCouponPurchaseFragmentToGroupFragment(
                                    fragment.navArgs.group!!,
                                    null,
                                    false,
                                    null,
                                    -1,
                                    false,
                                    true,
                                    null,
                                    "",
                                    "",
                                    ""
                                )
                            )
                        }
                    } else {
                        if (fragment.navArgs.orderData != null) {
                            ViewUtils.navigateSafely(
                                NavControllerHelper.findNavController(fragment),
                                ActionCouponPurchaseFragmentToPaymentFragment(fragment.navArgs.orderData!!)
                            )
                        }
                    }
                }
            }
            // Same steps as kind 13, but started from PaymentFragment with its own navigation
            // action.
            15 -> {
                val dialog = target as AlertDialog
                val fragment = argument as PaymentFragment
                dialog.dismiss()
                ViewUtils.navigateSafely(
                    NavControllerHelper.findNavController(fragment),
                    ActionPaymentFragmentToWalletHistoryFragment(
                        0f,
                        -1,
                        -1,
                        HistoryOptions.WALLET,
                        0f,
                        ""
                    )
                )
            }
            16 -> {
                val fragment = target as AddAddressFragment
                val address = argument as UserAddresses
                val orderDetail = fragment.argsLazy.value
                val viewModel = fragment.shoppingCartViewModel
                val status = OrderStatus.ORDER_STATUS_ORDER_PLACED
                // The cast needs the order's product list to be an ArrayList of ShoppingCart at
                // runtime, or it throws ClassCastException before loading is switched on.
                val products = fragment.argsLazy.value.order.products as ArrayList<ShoppingCart>
                val checkoutData = fragment.argsLazy.value.checkoutData
                val paymentType = orderDetail.paymentType.value
                // Place the order in the background and report the result on the main thread
                viewModel.isLoading.postValue(true)
                val request = viewModel.repository.createOrder(
                    status,
                    address,
                    products,
                    checkoutData,
                    paymentType
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                val observer = CartLoadObserver(viewModel, viewModel.moshi, 0)
                request.subscribe(observer)
                // The observer is kept in the view model's disposables.
                viewModel.disposables.add(observer)
                // The checkout event is logged as soon as the request is started, before any
                // result arrives, with the currency fixed to INR.
                val bundle = Bundle()
                bundle.putString("fb_currency", "INR")
                fragment.appEventsLogger.logEvent("fb_mobile_initiated_checkout", bundle)
            }
            17 -> {
                val fragment = target as ChatThreadFragment
                // argument is a list whose items must all be Group, since each item is cast when
                // the selection adapter is built below.
                val conversationId = argument as List<Any>
                fragment.parentFragment
                // Requires the thread fragment to sit inside a SingleChatFragment; any other
                // parent fails the cast before the dialog is built.
                val parent = fragment.parentFragment as SingleChatFragment
                val dialogBuilder = MaterialAlertDialogBuilder(parent.requireContext(), 0)
                dialogBuilder.setView(LayoutIds.dialog_voucher_credit_w_view)
                dialogBuilder.setPositiveButton("SUBMIT", DialogActionListener(3, parent, conversationId))
                dialogBuilder.setNegativeButton("Cancel", DialogDismissListener(28))
                dialogBuilder.setTitle("Give Coupon to Reseller")
                val alertDialog = dialogBuilder.create()
                alertDialog.setCancelable(true)
                alertDialog.setCanceledOnTouchOutside(true)
                // The dialog is shown before its RecyclerView is looked up, because an AlertDialog
                // installs its content view during show, and findViewById finds nothing before
                // that.
                alertDialog.show()
                if (conversationId is List<*>) {
                    val myGroupList = alertDialog.findViewById<RecyclerView>(ViewIds.my_group_list)
                    // If the layout has no my_group_list view, the dialog stays open without a
                    // list.
                    if (myGroupList != null) {
                        val layoutManager = LinearLayoutManager(parent.activity)
                        myGroupList.layoutManager = layoutManager
                        myGroupList.isNestedScrollingEnabled = false
                        myGroupList.setHasFixedSize(true)
                        myGroupList.itemAnimator = androidx.recyclerview.widget.DefaultItemAnimator()
                        // Copies the list and casts each item to Group; a single non-Group item
                        // throws ClassCastException while the dialog is already showing.
                        val convertedList =
                            ArrayList(conversationId).map { it as Group }.toCollection(ArrayList())
                        myGroupList.adapter =
                            GroupSelectionAdapter(parent.requireActivity(), convertedList)
                    }
                }
            }
            18 -> {
                // A null url does nothing; a non-null string is parsed with Uri.parse and opened
                // with ACTION_VIEW through the adapter's context, and startActivity throws
                // ActivityNotFoundException if no app handles it.
                val adapter = argument as ChatMessageAdapter
                val url = target as String?
                if (url != null) {
                    val browserIntent = Intent(Intent.ACTION_VIEW)
                    browserIntent.data = Uri.parse(url)
                    adapter.context.startActivity(browserIntent)
                }
            }
            else -> {
                // Any kind above 18 or below 0 ends here: the conversation leaves the selection by
                // its id, the clicked view itself is removed from the selectedUsers container, and
                // updateSelectionState runs last so it sees the reduced selection.
                val activity = target as BeldeTroForwardMessageScreenActivity
                val item = argument as Conversation
                activity.selectedConversations.remove(item.conversationId)
                activity.selectedUsers.removeView(view)
                BeldeTroForwardMessageScreenActivity.updateSelectionState(activity)
            }
        }
    }
}
