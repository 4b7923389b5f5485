/*
 * Renders a RecyclerView list that mixes a search row (OrderIdSearch) with order rows (Order), and
 * routes the actions offered on those rows. getItemViewType picks a layout from how many items the
 * downline order holds, or the upline order when there is no downline, and onCreateViewHolder
 * builds an OrderHolder from product, detail and action sub-holders. onBindViewHolder sorts each
 * Order into one of three order types from downlineOrder and its parentGroupId, then fills in the
 * name, time, payment and status text for that type. OrderActionsHolder picks one action id per
 * row from the order's status. The companion handleOrderAction turns an action id into a dialog,
 * navigation, chat or view model update, and many of its branches require orderListener to be an
 * OrderFragment.
 */
package com.jallarel.app.view.order

import navigation.NavControllerHelper

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import app.chat.ui.DialogDismissListener
import app.chat.ui.ClickHandler
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.group.ui.ActionClickListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.parts.CategoryItemBinding
import com.jallarel.app.R
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.order.Order
import com.jallarel.app.model.source.local.entity.order.OrderIdSearch
import com.jallarel.app.model.source.local.entity.order.OrderStatus
import com.jallarel.app.model.source.local.entity.order.OrderTypeOfOrder
import com.jallarel.app.model.source.local.entity.order.OrderedItemsItem
import com.jallarel.app.model.source.local.entity.order.PaymentInfo
import com.jallarel.app.model.source.local.entity.order.PaymentMode
import com.jallarel.app.model.source.local.entity.order.TempOrderWBool
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.showConfigDialog
import app.catalog.adapter.CheckedChangeListener
import app.catalog.adapter.DialogActionListener
import java.util.HashMap
import java.util.Random
import app.bridge.OrderImageZoomListener
import app.bridge.ClickDispatcher
import org.apache.commons.text.StringEscapeUtils
import app.nav.args.OrderActionDialogListener
import app.nav.args.PaymentInfoClickListener
import app.nav.args.OrderHolder
import app.nav.args.OrderViewHolder2
import app.nav.args.OrderListener
import app.nav.args.ProductGroupViewHolder
import app.nav.args.OrderSearchHolder
import app.nav.args.SingleProductViewHolder
import app.nav.args.ActionOrderToTrackingView
import app.nav.args.TrackingDialogListener
import app.nav.args.OrderClickListener2
import util.NumberUtils
import app.ui.order.UplineOrderObserver
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The adapter keeps the caller's list as orders without copying it, so any change the caller makes
 * to that list is what getItemCount and binding see, and the caller must notify the adapter
 * afterwards. The constant ids below are instance vals, which is why the companion's
 * handleOrderAction reads them through an OrderAdapter passed in as owner.
 */
class OrderAdapter(
    context: FragmentActivity,
    data: ArrayList<Any>,
    selectedPosition: Int,
    val orderListener: OrderListener,
    val viewZoomImageForOrder: OrderImageZoomListener,
    val fragment: Fragment,
    val isPickupMode: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stored as a plain Context from the FragmentActivity. It inflates order rows and builds every
     * dialog, toast-style message and chained handleOrderAction call made from this adapter.
     */
    val context: Context = context
    /**
     * Holds only OrderIdSearch and Order elements in practice: onBindViewHolder casts every
     * element that is not an OrderIdSearch straight to Order, so any other type throws a
     * ClassCastException at bind time.
     */
    val orders: ArrayList<Any> = data

    /**
     * Compared against getItemViewType's result in onCreateViewHolder. A value of 0 is also
     * returned for rows outside these counts, and onCreateViewHolder sends it down the same final
     * branch as VIEW_TYPE_THREE_ITEMS.
     */
    val VIEW_TYPE_ONE_ITEM = 1
    val VIEW_TYPE_TWO_ITEMS = 2
    val VIEW_TYPE_THREE_ITEMS = 3
    val VIEW_TYPE_SEARCH = 4

    /**
     * Action ids are matched by value in handleOrderAction's if/else chain and stored in
     * ActionClickListener.count by OrderActionsHolder, so each id must stay unique across all the
     * ACTION_ vals below, from 1 to 21.
     */
    val ACTION_TRACK = 1
    val ACTION_CONTACT_UPLINE = 2
    val ACTION_CONTACT_DOWNLINE = 3

    val ACTION_SHOW_ADDRESS = 4
    val ACTION_VIEW_DETAILS = 5
    val ACTION_UPDATE_AVAILABILITY = 6

    val ACTION_FORWARD_ORDER = 7
    val ACTION_FORWARD_ORDER_GROUP = 8
    val ACTION_VIEW_ORDER = 9
    val ACTION_PAYMENT_MODE_CHECK = 10
    val ACTION_UPDATE_TRACKING = 11

    val ACTION_PROCESS_COD_MARGIN = 12
    val ACTION_MARK_UNDELIVERED = 13
    val ACTION_FORWARD_ORDER_API = 14

    val ACTION_REJECT_AVAILABILITY = 15

    val ACTION_REJECT_PAYMENT = 16
    val ACTION_MARK_DELIVERED = 17
    val ACTION_CANCEL_ORDER = 18
    val ACTION_SHOW_PAYMENT_COMPARISON = 19
    val ACTION_MARK_READY_PICKUP = 20

    val ACTION_BRAND_CANCEL_ONLY = 21

    /**
     * Read only while binding the OrderIdSearch row, so flipping it takes effect on that row's
     * next bind, after the caller notifies the adapter.
     */
    var isSearchVisible = false
    /**
     * Keyed by the downline orderId. onBindViewHolder only reads it, with containsKey, to restore
     * a row's checkbox; values are never read in this file.
     */
    val selectedOrderIds = HashMap<Int, Any>()


    /**
     * Counts every element, the search row included.
     */
    override fun getItemCount(): Int {
        return orders.size
    }

    /**
     * Example: an Order whose downlineOrder has 2 orderedItems gives VIEW_TYPE_TWO_ITEMS; with 5
     * items it gives 0. An Order with no downlineOrder is measured by uplineOrder's items instead.
     */
    override fun getItemViewType(position: Int): Int {
        return if (orders[position] is OrderIdSearch) {
            VIEW_TYPE_SEARCH
        }  else if (orders[position] is Order) {
            // Each Order needs either a downlineOrder or an uplineOrder with non-null
            // orderedItems; otherwise one of the !! operators below throws.
            val order = orders[position] as Order
            return if (order.downlineOrder != null) {
                // Only 1, 2 or 3 items map to their own view type; 0 items or 4 and more fall
                // through to 0.
                when (order.downlineOrder!!.orderedItems!!.size) {
                    1 -> {
                        VIEW_TYPE_ONE_ITEM
                    }
                    2 -> {
                        VIEW_TYPE_TWO_ITEMS
                    }
                    3 -> {
                        VIEW_TYPE_THREE_ITEMS
                    }
                    else -> {
                        0
                    }

                }
            } else {
                when (order.uplineOrder!!.orderedItems!!.size) {
                    1 -> {
                        VIEW_TYPE_ONE_ITEM
                    }
                    2 -> {
                        VIEW_TYPE_TWO_ITEMS
                    }
                    3 -> {
                        VIEW_TYPE_THREE_ITEMS
                    }
                    else -> {
                        0
                    }

                }
            }
        } else {
            // Element types other than OrderIdSearch and Order also get 0. They would then reach
            // the Order cast in onBindViewHolder.
            0
        }
    }

    /**
     * Returns an OrderSearchHolder for the search type. For all other types it returns an
     * OrderHolder whose layout and product sub-holder depend on the item count. The three
     * OrderHolder branches share OrderViewHolder2 and OrderActionsHolder and differ only in layout
     * and product holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_TYPE_SEARCH) {
            // The search row is bound through CategoryItemBinding and inflated with
            // parent.context. The order rows below inflate with the adapter's stored context
            // instead.
            return OrderSearchHolder(
                this,
                CategoryItemBinding.bind(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.rv_item_order_search,
                        parent,
                        false
                    )
                )
            )
        }

        // Every view type other than 1, 2 and 4, including the fallback 0, lands on item_shipped_3
        // with ProductGroupViewHolder(..., 0).
        return if (viewType == VIEW_TYPE_ONE_ITEM) {
            // A single product gets item_shipped_1 and SingleProductViewHolder. The other layouts
            // use ProductGroupViewHolder.
            val itemView =
                LayoutInflater.from(context).inflate(R.layout.item_shipped_1, parent, false)
            // Every part of the holder receives this adapter, and OrderViewHolder2 and
            // OrderActionsHolder also get orderListener. All four parts share the same inflated
            // itemView, so each one finds its own views in that one layout.
            OrderHolder(
                itemView,
                SingleProductViewHolder(this, itemView),
                OrderViewHolder2(this, itemView, orderListener),
                OrderActionsHolder(
                    this,
                    itemView,
                    orderListener
                )
            )
        } else if (viewType == VIEW_TYPE_TWO_ITEMS) {
            // Two products use item_shipped_2 with ProductGroupViewHolder's third argument set to
            // 1. The final branch passes 0.
            val itemView =
                LayoutInflater.from(context).inflate(R.layout.item_shipped_2, parent, false)
            OrderHolder(
                itemView,
                ProductGroupViewHolder(this, itemView, 1),
                OrderViewHolder2(this, itemView, orderListener),
                OrderActionsHolder(
                    this,
                    itemView,
                    orderListener
                )
            )
        } else {
            val itemView =
                LayoutInflater.from(context).inflate(R.layout.item_shipped_3, parent, false)
            OrderHolder(
                itemView,
                ProductGroupViewHolder(this, itemView, 0),
                OrderViewHolder2(this, itemView, orderListener),
                OrderActionsHolder(
                    this,
                    itemView,
                    orderListener
                )
            )
        }
    }

    /**
     * For the search row it only toggles the visibility of its views. For an order row it fills
     * the product list, then the needHelp and checkbox state, then the text for the row's order
     * type, and it binds the action toolbar last.
     */
    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Both search views are shown or hidden together from isSearchVisible. Nothing else on the
        // search row changes per bind.
        if (orders[position] is OrderIdSearch) {
            val holder = viewHolder as OrderSearchHolder
            if (isSearchVisible) {
                holder.binding.searchText.visibility = View.VISIBLE
                holder.binding.searchImage.visibility = View.VISIBLE
            } else {
                holder.binding.searchText.visibility = View.GONE
                holder.binding.searchImage.visibility = View.GONE
            }
        } else {
            // These casts rely on onCreateViewHolder having built an OrderHolder for every element
            // that is not an OrderIdSearch.
            val holder = viewHolder as OrderHolder
            val order = orders[position] as Order

            // Follows the same downline-first choice as getItemViewType, so the item count behind
            // the chosen layout matches the items handed to processItems.
            if (order.downlineOrder != null) {
                holder.binding.processItems(order.downlineOrder!!.orderedItems)
            } else holder.binding.processItems(order.uplineOrder!!.orderedItems)

            val owner = holder.viewModel.owner
            // A new ClickHandler is installed on every bind. It is built only from the holder's
            // view model and 20, not from the order.
            holder.viewModel.needHelp.setOnClickListener(
                ClickHandler(
                    holder.viewModel,
                    20
                )
            )
            // Example: no downlineOrder gives ORDER_OF_ME_TO_OTHER_GROUP. A downlineOrder with
            // parentGroupId -1 gives ORDER_OF_DOWNLINE_TO_ME. A downlineOrder with parentGroupId 7
            // gives ORDER_OF_DOWNLINE_TO_UPLINE. orderType is a val that each branch assigns once,
            // which the compiler checks.
            val orderType: OrderTypeOfOrder
            if (order.downlineOrder == null) {
                holder.viewModel.needHelp.visibility = View.VISIBLE
                orderType = OrderTypeOfOrder.ORDER_OF_ME_TO_OTHER_GROUP
            } else {
                if (order.downlineOrder!!.parentGroupId == -1) {
                    holder.viewModel.needHelp.visibility = View.GONE
                    orderType = OrderTypeOfOrder.ORDER_OF_DOWNLINE_TO_ME
                } else {
                    holder.viewModel.needHelp.visibility = View.VISIBLE
                    orderType = OrderTypeOfOrder.ORDER_OF_DOWNLINE_TO_UPLINE
                }
            }
            // Upline-only orders have no downline orderId, so for them the lookup uses key 0.
            val checked: Boolean =
                owner.selectedOrderIds.containsKey(order.downlineOrder?.orderId ?: 0)
            // The saved checked state is restored before the new CheckedChangeListener is attached
            // for this order.
            holder.viewModel.checkBox.isChecked = checked
            holder.viewModel.checkBox.setOnCheckedChangeListener(
                CheckedChangeListener(2, owner, order)
            )
            // Runs after the order-type block, so the needHelp visibility set here is the one that
            // takes effect. In pickup mode needHelp is hidden, and the checkbox shows only for
            // downline orders in ORDER_STATUS_PICKUP_GENERATED. Upline-only orders compare 0
            // against that status here.
            if (owner.isPickupMode) {
                holder.viewModel.needHelp.visibility = View.GONE
                if ((order.downlineOrder?.orderStatus ?: 0) == OrderStatus.ORDER_STATUS_PICKUP_GENERATED.value) {
                    holder.viewModel.checkBox.visibility = View.VISIBLE
                } else {
                    holder.viewModel.checkBox.visibility = View.GONE
                }
            } else {
                holder.viewModel.needHelp.visibility = View.VISIBLE
                holder.viewModel.checkBox.visibility = View.GONE
            }
            // Each branch checks that the order side it reads is non-null before using it. If that
            // side is null, the row keeps whatever text it showed at its previous bind.
            when (orderType) {
                OrderTypeOfOrder.ORDER_OF_DOWNLINE_TO_ME -> {
                    if (order.downlineOrder != null) {
                        // Only this branch passes the buyer name through ViewUtils.formatText. The
                        // other two branches use StringEscapeUtils.unescapeJava.
                        holder.viewModel.fromName.text =
                            "From ".plus(
                                ViewUtils.formatText(order.downlineOrder!!.buyerName)
                            )
                        // Every " ago" in the relative time is removed, so a result such as "3
                        // hours ago" shows as "3 hours". The other branches pass 7 instead of 6
                        // and keep the suffix.
                        holder.viewModel.timeOfOrder.text =
                            ViewUtils.relativeTime(
                                6,
                                order.downlineOrder!!.lastUpdateTime,
                                false
                            ).replace(oldValue = " ago", newValue = "")
                        // This default stays on the chip when paymentInfo is null or its mode maps
                        // to ORDER_PAYMENT_MODE_UNDEFINED, since both of those paths leave
                        // paymentModeString unchanged.
                        holder.viewModel.paymentChip.text = "Payment Mode - Not yet Paid"
                        var paymentModeString = "Payment Mode - Not yet Paid"
                        val paymentInfo = order.downlineOrder!!.paymentInfo
                        if (paymentInfo != null) {
                            // PaymentMode.Companion.valueOf maps the stored int to an enum value.
                            // A result of null shows "NA", while UNDEFINED keeps the default text.
                            when (PaymentMode.Companion.valueOf(paymentInfo.paymentMode)) {
                                PaymentMode.ORDER_PAYMENT_MODE_COD -> {
                                    // Example: productAmount 500, shippingAmount 60, codMargin 40
                                    // and easyReturnAmount 0 give "Cash on Delivery - To collect
                                    // ₹600.0". The Float added for codMargin makes the sum print
                                    // with a decimal part. A null codMargin counts as 0.
                                    val productAndShipping =
                                        order.downlineOrder!!.productAmount + order.downlineOrder!!.shippingAmount
                                    paymentModeString = "Cash on Delivery - To collect ₹" +
                                        (productAndShipping + (order.downlineOrder!!.codMargin?.toFloat() ?: 0f) + order.downlineOrder!!.easyReturnAmount)
                                }

                                PaymentMode.ORDER_PAYMENT_MODE_ONLINE -> {
                                    paymentModeString = "Payment Mode - Online"
                                }

                                PaymentMode.ORDER_PAYMENT_MODE_DEALERSHIP -> {
                                    paymentModeString = "Payment Mode - Dealership Wallet"
                                }

                                PaymentMode.ORDER_PAYMENT_MODE_OFFLINE -> {
                                    paymentModeString = "Payment Mode - Screenshot"
                                }

                                PaymentMode.ORDER_PAYMENT_MODE_UNDEFINED -> {}

                                null -> {
                                    paymentModeString = "NA"
                                }
                                else -> {}
                            }
                            holder.viewModel.paymentChip.text = paymentModeString
                        }

                        // While payment verification is pending, tapping the chip opens
                        // verification for this position. In every other status it goes to
                        // PaymentInfoClickListener. The trailing 0 here and 1 in the
                        // downline-to-upline branch stay distinct between the two branches.
                        if (order.downlineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_NEED_PAYMENT_VERIFICATION.value) {
                            holder.viewModel.paymentChip.setOnClickListener(
                                OrderClickListener2(
                                    order,
                                    holder.viewModel,
                                    position,
                                    0
                                )
                            )
                        } else {
                            holder.viewModel.paymentChip.setOnClickListener(
                                PaymentInfoClickListener(
                                    owner,
                                    order,
                                    0
                                )
                            )
                        }
                        // The discount note appears only for a positive coupon amount, and the
                        // amount is formatted with NumberUtils.formatAmount. Otherwise codPayment
                        // is hidden, so a recycled row does not keep an earlier order's note.
                        if (order.downlineOrder!!.resellMeCouponAmount > 0) {
                            holder.viewModel.codPayment.text =
                                "This order includes a ₹" + NumberUtils.formatAmount(order.downlineOrder!!.resellMeCouponAmount) + " discount, sponsored by ResellMe (Note that you'll get your full order amount)"
                            holder.viewModel.codPayment.visibility = View.VISIBLE
                        } else {
                            holder.viewModel.codPayment.visibility = View.GONE
                        }
                        // All three branches label the row with leafOrderId, not with the downline
                        // or upline orderId.
                        holder.viewModel.orderId.text =
                            "Order #" + order.leafOrderId
                        // The first matching status wins. Several statuses share one label here,
                        // for example NEED_SHIPMENT, NEED_VERIFICATION_COD and FORWARDED_TO_PARENT
                        // all show "Shipment Awaited". There is no final else, so a status outside
                        // this list sets no text.
                        if (order.downlineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_AVAILABILITY_AWAITED.value) {
                            holder.viewModel.statusChip.text =
                                "Status- Waiting for Availability Confirmation"
                        } else if (order.downlineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_NEED_SHIPMENT.value) {
                            holder.viewModel.statusChip.text = "Status- Shipment Awaited"
                        } else if (order.downlineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_NEED_VERIFICATION_COD.value) {
                            holder.viewModel.statusChip.text = "Status- Shipment Awaited"
                        } else if (order.downlineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_ORDER_PLACED.value) {
                            holder.viewModel.statusChip.text = "Status- Waiting for Payment Confirmation"
                        } else if (order.downlineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_CANCELLED_BY_MEMBER.value) {
                            holder.viewModel.statusChip.text = "Status- Cancelled"
                        } else if (order.downlineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_FORWARDED_TO_PARENT.value) {
                            holder.viewModel.statusChip.text = "Status- Shipment Awaited"
                        } else if (order.downlineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_ITEMS_UNAVAILABLE.value) {
                            holder.viewModel.statusChip.text = "Status- Unavailable"
                        } else if (order.downlineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_CANCELLED_BY_OWNER.value) {
                            holder.viewModel.statusChip.text = "Status- Cancelled"
                        } else if (order.downlineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_MARGIN_CREDITED.value) {
                            holder.viewModel.statusChip.text = "Status- COD Margin Credited"
                        } else if (order.downlineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_MARKED_DELIVERED.value) {
                            holder.viewModel.statusChip.text = "Status- Delivered to End-Customer"
                        } else if (order.downlineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_MARKED_RTO.value) {
                            holder.viewModel.statusChip.text = "Status- RTO packet delivered to your premises"
                        } else if (order.downlineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_TRACKING_UPDATED.value) {
                            holder.viewModel.statusChip.text = "Status- Tracking Updated"
                        } else if (order.downlineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_NEED_PAYMENT_VERIFICATION.value) {
                            holder.viewModel.statusChip.text = "Status- Waiting for Payment Verification"
                        }
                        else if(order.downlineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_PICKUP_GENERATED.value){
                            holder.viewModel.statusChip.text = "Status- Ready for Dispatch"
                        }

                        else if(order.downlineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_RETURN_SCHEDULED.value){
                            holder.viewModel.statusChip.text = "Status - Return packet to be picked up shortly"
                        }
                        else if(order.downlineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_RETURN_PICKED_UP.value){
                            holder.viewModel.statusChip.text = "Status - Return packet in-transit"
                        }
                        else if(order.downlineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_RETURN_REFUND_PROCESSED.value){
                            holder.viewModel.statusChip.text = "Status - Return packet in-transit"
                        }
                        else if(order.downlineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_RETURN_PROCESSED.value){
                            holder.viewModel.statusChip.text = "Status - Return packet delivered to your premises"
                        }
                        else if(order.downlineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_RETURN_CANCELLED.value){
                            holder.viewModel.statusChip.text = "Status - Return pickup cancelled"
                        }
                        else if(order.downlineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_RTO_IN_TRANSIT.value){
                            holder.viewModel.statusChip.text = "Status- Packet returning without delivery (RTO)"
                        }

                        // The payment chip is shown only for COD. A null paymentInfo counts as
                        // UNDEFINED, so the chip text computed above stays hidden for every other
                        // mode.
                        if ((order.downlineOrder!!.paymentInfo?.paymentMode
                                ?: PaymentMode.ORDER_PAYMENT_MODE_UNDEFINED.value) == PaymentMode.ORDER_PAYMENT_MODE_COD.value
                        ) {
                            holder.viewModel.paymentChip.visibility = View.VISIBLE
                        } else {
                            holder.viewModel.paymentChip.visibility = View.GONE
                        }
                    }
                }

                OrderTypeOfOrder.ORDER_OF_ME_TO_OTHER_GROUP -> {
                    if (order.uplineOrder != null) {
                        holder.viewModel.fromName.text =
                            StringEscapeUtils.unescapeJava("To " + order.uplineOrder!!.groupName)
                        // Only a non-null lastUpdateTime updates timeOfOrder. Otherwise the view
                        // keeps its previous text.
                        if (order.uplineOrder!!.lastUpdateTime != null) holder.viewModel.timeOfOrder.text =
                            ViewUtils.relativeTime(
                                7,
                                order.uplineOrder!!.lastUpdateTime,
                                false
                            )
                        holder.viewModel.paymentChip.text = "Payment Mode - Not yet Paid"
                        var paymentModeString = "Payment Mode - Not yet Paid"
                        val paymentInfo = order.uplineOrder!!.paymentInfo
                        if (paymentInfo != null) {
                            when (PaymentMode.Companion.valueOf(paymentInfo.paymentMode)) {
                                PaymentMode.ORDER_PAYMENT_MODE_COD -> {
                                    // Both upline amounts are nullable and count as 0f when
                                    // absent. Example: productAmount 300 and shippingAmount null
                                    // give 300.0 before the margin and easy-return amount are
                                    // added.
                                    val productAndShipping =
                                        (order.uplineOrder!!.productAmount?.toFloat() ?: 0f) + (order.uplineOrder!!.shippingAmount?.toFloat()
                                            ?: 0f)
                                    paymentModeString = "Cash on Delivery - To collect ₹" +
                                        (productAndShipping + (order.uplineOrder!!.codMargin?.toFloat()
                                            ?: 0f) + order.uplineOrder!!.easyReturnAmount)
                                }

                                PaymentMode.ORDER_PAYMENT_MODE_ONLINE -> {
                                    paymentModeString = "Payment Mode - Online"
                                }

                                PaymentMode.ORDER_PAYMENT_MODE_DEALERSHIP -> {
                                    paymentModeString = "Payment Mode - Dealership Wallet"
                                }

                                PaymentMode.ORDER_PAYMENT_MODE_OFFLINE -> {
                                    paymentModeString = "Payment Mode - Screenshot"
                                }

                                PaymentMode.ORDER_PAYMENT_MODE_UNDEFINED -> {}

                                null -> {
                                    paymentModeString = "NA"
                                }
                                else -> {}
                            }
                            holder.viewModel.paymentChip.text = paymentModeString
                        }
                        // Upline-only rows get one ClickDispatcher for the payment chip whatever
                        // the status, unlike the two downline branches, which split on
                        // NEED_PAYMENT_VERIFICATION.
                        holder.viewModel.paymentChip.setOnClickListener(
                            ClickDispatcher(
                                25,
                                owner,
                                order.uplineOrder!!
                            )
                        )
                        holder.viewModel.orderId.text =
                            "Order #" + order.leafOrderId
                        // Each test rechecks that orderStatus is non-null, so a null upline status
                        // matches no branch and sets no text. This ladder has no final else
                        // either.
                        if (order.uplineOrder!!.orderStatus != null && order.uplineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_AVAILABILITY_AWAITED.value) {
                            holder.viewModel.statusChip.text =
                                "Status- Waiting for Availability Confirmation"
                        } else if (order.uplineOrder!!.orderStatus != null && order.uplineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_NEED_SHIPMENT.value) {
                            holder.viewModel.statusChip.text = "Status- Shipment Awaited"
                        } else if (order.uplineOrder!!.orderStatus != null && order.uplineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_NEED_VERIFICATION_COD.value) {
                            holder.viewModel.statusChip.text = "Status- Shipment Awaited"
                        } else if (order.uplineOrder!!.orderStatus != null && order.uplineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_ORDER_PLACED.value) {
                            holder.viewModel.statusChip.text = "Status- Waiting for Payment"
                        } else if (order.uplineOrder!!.orderStatus != null && order.uplineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_CANCELLED_BY_MEMBER.value) {
                            holder.viewModel.statusChip.text = "Status- Cancelled"
                        } else if (order.uplineOrder!!.orderStatus != null && order.uplineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_FORWARDED_TO_PARENT.value) {
                            holder.viewModel.statusChip.text = "Status- Shipment Awaited"
                        } else if (order.uplineOrder!!.orderStatus != null && order.uplineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_ITEMS_UNAVAILABLE.value) {
                            holder.viewModel.statusChip.text = "Status- Unavailable"
                        } else if (order.uplineOrder!!.orderStatus != null && order.uplineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_CANCELLED_BY_OWNER.value) {
                            holder.viewModel.statusChip.text = "Status- Cancelled"
                        } else if (order.uplineOrder!!.orderStatus != null && order.uplineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_MARGIN_CREDITED.value) {
                            holder.viewModel.statusChip.text = "Status- COD Margin Credited"
                        } else if (order.uplineOrder!!.orderStatus != null && order.uplineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_MARKED_DELIVERED.value) {
                            holder.viewModel.statusChip.text = "Status- Delivered to End-Customer"
                        } else if (order.uplineOrder!!.orderStatus != null && order.uplineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_MARKED_RTO.value) {
                            holder.viewModel.statusChip.text = "Status- Not Accepted by End-Customer"
                        } else if (order.uplineOrder!!.orderStatus != null && order.uplineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_TRACKING_UPDATED.value) {
                            holder.viewModel.statusChip.text = "Status- Tracking Updated"
                        } else if (order.uplineOrder!!.orderStatus != null && order.uplineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_NEED_PAYMENT_VERIFICATION.value) {
                            holder.viewModel.statusChip.text = "Status- Waiting for Payment Verification"
                        }
                        else if(order.uplineOrder!!.orderStatus != null && order.uplineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_PICKUP_GENERATED.value){
                            holder.viewModel.statusChip.text = "Status- Ready for Dispatch"
                        }

                        else if(order.uplineOrder!!.orderStatus != null && order.uplineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_RETURN_PROCESSED.value){
                            holder.viewModel.statusChip.text = "Status - Return Processed"
                        }
                        else if(order.uplineOrder!!.orderStatus != null && order.uplineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_RETURN_SCHEDULED.value){
                            holder.viewModel.statusChip.text = "Status - Return packet to be picked up shortly"
                        }
                        else if(order.uplineOrder!!.orderStatus != null && order.uplineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_RETURN_PICKED_UP.value){
                            holder.viewModel.statusChip.text = "Status - Refund for return added to wallet"
                        }
                        else if(order.uplineOrder!!.orderStatus != null && order.uplineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_RETURN_REFUND_PROCESSED.value){
                            holder.viewModel.statusChip.text = "Status - Refund for return added to wallet"
                        }
                        else if(order.uplineOrder!!.orderStatus != null && order.uplineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_RETURN_PROCESSED.value){
                            holder.viewModel.statusChip.text = "Status - Refund for return added to wallet"
                        }
                        else if(order.uplineOrder!!.orderStatus != null && order.uplineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_RETURN_CANCELLED.value){
                            holder.viewModel.statusChip.text = "Status - Return pickup cancelled"
                        }
                        else if(order.uplineOrder!!.orderStatus != null && order.uplineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_RTO_IN_TRANSIT.value){
                            holder.viewModel.statusChip.text = "Status- Not Accepted by End-Customer"
                        }

                        if ((order.uplineOrder!!.paymentInfo?.paymentMode
                                ?: PaymentMode.ORDER_PAYMENT_MODE_UNDEFINED.value) == PaymentMode.ORDER_PAYMENT_MODE_COD.value
                        ) {
                            holder.viewModel.paymentChip.visibility = View.VISIBLE
                        } else {
                            holder.viewModel.paymentChip.visibility = View.GONE
                        }
                    }
                }

                OrderTypeOfOrder.ORDER_OF_DOWNLINE_TO_UPLINE -> {
                    if (order.downlineOrder != null) {
                        // The "From " prefix is joined before unescaping, so only escape sequences
                        // inside the buyer name are affected.
                        holder.viewModel.fromName.text =
                            StringEscapeUtils.unescapeJava("From " + order.downlineOrder!!.buyerName)
                        holder.viewModel.timeOfOrder.text =
                            ViewUtils.relativeTime(
                                7,
                                order.downlineOrder!!.lastUpdateTime,
                                false
                            )
                        // Same coupon rule as the downline-to-me branch: the note is shown only
                        // for a positive amount and hidden otherwise.
                        if (order.downlineOrder!!.resellMeCouponAmount > 0) {
                            holder.viewModel.codPayment.text =
                                "This order includes a ₹" + NumberUtils.formatAmount(order.downlineOrder!!.resellMeCouponAmount) + " discount, sponsored by ResellMe (Note that you'll get your full order amount)"
                            holder.viewModel.codPayment.visibility = View.VISIBLE
                        } else {
                            holder.viewModel.codPayment.visibility = View.GONE
                        }
                        holder.viewModel.paymentChip.text = "Payment Mode - Not yet Paid"
                        var paymentModeString = "Payment Mode - Not yet Paid"
                        val paymentInfo = order.downlineOrder!!.paymentInfo
                        if (paymentInfo != null) {
                            when (PaymentMode.Companion.valueOf(paymentInfo.paymentMode)) {
                                PaymentMode.ORDER_PAYMENT_MODE_COD -> {
                                    val productAndShipping =
                                        order.downlineOrder!!.productAmount + order.downlineOrder!!.shippingAmount
                                    paymentModeString = "Cash on Delivery - To collect ₹" +
                                        (productAndShipping + (order.downlineOrder!!.codMargin?.toFloat() ?: 0f) + order.downlineOrder!!.easyReturnAmount)
                                }

                                PaymentMode.ORDER_PAYMENT_MODE_ONLINE -> {
                                    paymentModeString = "Payment Mode - Online"
                                }

                                PaymentMode.ORDER_PAYMENT_MODE_DEALERSHIP -> {
                                    paymentModeString = "Payment Mode - Dealership Wallet"
                                }

                                PaymentMode.ORDER_PAYMENT_MODE_OFFLINE -> {
                                    paymentModeString = "Payment Mode - Screenshot"
                                }

                                PaymentMode.ORDER_PAYMENT_MODE_UNDEFINED -> {}

                                null -> {
                                    paymentModeString = "NA"
                                }
                                else -> {}
                            }
                            holder.viewModel.paymentChip.text = paymentModeString
                        }

                        // Same chip routing as the downline-to-me branch, but this branch passes 1
                        // to the listeners as its last argument.
                        if (order.downlineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_NEED_PAYMENT_VERIFICATION.value) {
                            holder.viewModel.paymentChip.setOnClickListener(
                                OrderClickListener2(
                                    order,
                                    holder.viewModel,
                                    position,
                                    1
                                )
                            )
                        } else {
                            holder.viewModel.paymentChip.setOnClickListener(
                                PaymentInfoClickListener(
                                    owner,
                                    order,
                                    1
                                )
                            )
                        }
                        holder.viewModel.orderId.text =
                            "Order #" + order.leafOrderId

                        // The first matching test wins. NEED_SHIPMENT is tested twice, split by
                        // the upline order's state: the early test takes it only when an upline
                        // order exists and its status is not ORDER_PLACED, AVAILABILITY_AWAITED or
                        // NEED_PAYMENT_VERIFICATION. All other NEED_SHIPMENT cases reach the later
                        // nested test.
                        if (order.downlineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_AVAILABILITY_AWAITED.value) {
                            holder.viewModel.statusChip.text =
                                "Status- Waiting for Availability Confirmation"
                        } else if (order.downlineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_NEED_SHIPMENT.value && order.uplineOrder != null && order.uplineOrder!!.orderStatus !in listOf<Int?>(OrderStatus.ORDER_STATUS_ORDER_PLACED.value, OrderStatus.ORDER_STATUS_AVAILABILITY_AWAITED.value, OrderStatus.ORDER_STATUS_NEED_PAYMENT_VERIFICATION.value)) {
                            holder.viewModel.statusChip.text =
                                "Status- Shipment Awaited"
                        } else if (order.downlineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_NEED_VERIFICATION_COD.value) {
                            holder.viewModel.statusChip.text =
                                "Status- Shipment Awaited"
                        } else if (order.downlineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_ORDER_PLACED.value) {
                            holder.viewModel.statusChip.text =
                                "Status- Waiting for Payment"
                        } else if (order.downlineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_CANCELLED_BY_MEMBER.value) {
                            holder.viewModel.statusChip.text =
                                "Status- Cancelled"
                        } else
                        if(order.downlineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_PICKUP_GENERATED.value){
                            holder.viewModel.statusChip.text = "Status- Ready for Dispatch"
                        } else if (order.downlineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_RETURN_PROCESSED.value) {
                            holder.viewModel.statusChip.text =
                                "Status - Return Processed"
                        } else if (order.downlineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_RETURN_SCHEDULED.value) {
                            holder.viewModel.statusChip.text =
                                "Status - Return packet to be picked up shortly"
                        } else if (order.downlineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_RETURN_PICKED_UP.value) {
                            holder.viewModel.statusChip.text =
                                "Status - Refund for return added to wallet"
                        } else if (order.downlineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_RETURN_REFUND_PROCESSED.value) {
                            holder.viewModel.statusChip.text =
                                "Status - Refund for return added to wallet"
                        } else if (order.downlineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_RETURN_PROCESSED.value) {
                            holder.viewModel.statusChip.text =
                                "Status - Refund for return added to wallet"
                        } else if (order.downlineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_RETURN_CANCELLED.value) {
                            holder.viewModel.statusChip.text =
                                "Status - Return pickup cancelled"
                        } else
                        if(order.downlineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_RTO_IN_TRANSIT.value){
                            holder.viewModel.statusChip.text = "Status- Not Accepted by End-Customer"
                        } else if (order.downlineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_NEED_SHIPMENT.value) {
                            // With no upline order yet, the order has not been forwarded, so the
                            // label asks for payment and forwarding.
                            if (order.uplineOrder == null) {
                                holder.viewModel.statusChip.text =
                                    "Status- Make payment and forward this order"
                            } else {
                                if (order.uplineOrder != null && order.uplineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_ORDER_PLACED.value) {
                                    holder.viewModel.statusChip.text =
                                        "Status- Make payment and forward this order"
                                } else if (order.uplineOrder != null && order.uplineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_AVAILABILITY_AWAITED.value) {
                                    holder.viewModel.statusChip.text =
                                        "Status- Forwarded, Waiting for availability confirmation"
                                } else if (order.uplineOrder != null && order.uplineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_NEED_PAYMENT_VERIFICATION.value) {
                                    holder.viewModel.statusChip.text =
                                        "Status- Forwarded, Waiting for Payment Verification"
                                } else if (order.uplineOrder != null && order.uplineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_FORWARDED_TO_PARENT.value) {
                                    holder.viewModel.statusChip.text = "Status- Shipment Awaited"
                                }
                            }
                        } else if (order.downlineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_ITEMS_UNAVAILABLE.value) {
                            holder.viewModel.statusChip.text =
                                "Status- Unavailable"
                        } else if (order.downlineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_CANCELLED_BY_OWNER.value) {
                            holder.viewModel.statusChip.text =
                                "Status- Cancelled"
                        } else if (order.downlineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_MARGIN_CREDITED.value) {
                            holder.viewModel.statusChip.text =
                                "Status- COD Margin Credited"
                        } else if (order.downlineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_MARKED_DELIVERED.value) {
                            holder.viewModel.statusChip.text =
                                "Status- Delivered to End-Customer"
                        } else if (order.downlineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_MARKED_RTO.value) {
                            holder.viewModel.statusChip.text =
                                "Status- Not Accepted by End-Customer"
                        } else if (order.downlineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_TRACKING_UPDATED.value) {
                            holder.viewModel.statusChip.text =
                                "Status- Tracking Updated"
                        } else if (order.downlineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_NEED_PAYMENT_VERIFICATION.value) {
                            holder.viewModel.statusChip.text =
                                "Status- Waiting for Payment Verification"
                        } else if (order.downlineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_FORWARDED_TO_PARENT.value) {
                            holder.viewModel.statusChip.text =
                                "Status- Shipment Awaited"
                        } else {
                            holder.viewModel.statusChip.text =
                                "Status- Undefined"
                        }

                        // Downline payment mode decides the chip visibility here too. It is shown
                        // for COD and hidden for every other mode or a missing paymentInfo.
                        if ((order.downlineOrder!!.paymentInfo?.paymentMode
                                ?: PaymentMode.ORDER_PAYMENT_MODE_UNDEFINED.value) == PaymentMode.ORDER_PAYMENT_MODE_COD.value
                        ) {
                            holder.viewModel.paymentChip.visibility = View.VISIBLE
                        } else {
                            holder.viewModel.paymentChip.visibility = View.GONE
                        }
                    }
                }

                else -> {}
            }
            // The toolbar is bound last, with the adapter position, after every text and
            // visibility on the row is set.
            holder.toolbar.bind(order, position)
        }
    }

    /**
     * Fills one product's size, code, quantity, notes and image into the views passed in, so
     * single and grouped product holders can share it.
     */
    fun bindProductDetails(
        product: OrderedItemsItem,
        size1: TextView,
        pCode1: TextView,
        notes1: TextView,
        productLogo1: ImageView
    ) {
        // An empty sizeString drops the size part. Example: size "M" and code "A12" give "Size: M
        // Code - A12", and no size gives "Code - A12".
        if (product.sizeString.length == 0) {
            size1.text = "Code - " + product.productCode
        } else {
            size1.text = "Size: " + product.sizeString + "  Code - " + product.productCode
        }
        // The quantity is shown with the word "piece" for any number, so 3 shows as "Quantity: 3
        // piece".
        pCode1.text = "Quantity: " + product.quantity + " piece"
        // The notes view is hidden for empty notes and shown with the text otherwise, so a
        // recycled view does not keep older notes.
        if (product.additionalNotes.length == 0) {
            notes1.visibility = View.GONE
        } else {
            notes1.visibility = View.VISIBLE
            notes1.text = product.additionalNotes
        }
        val random = Random()
        Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256))
        // Glide is tied to the adapter's fragment, so the load follows that fragment's lifecycle.
        // centerCrop fills the ImageView with the image.
        GlideApp.with(fragment).load(product.imageUrl).centerCrop().into(productLogo1)
    }

    /**
     * Shows PaymentInfo's own toString in a message dialog. A null info shows nothing.
     */
    fun showPaymentInfo(info: PaymentInfo?) {
        if (info == null)
            return
        val paymentInfoStr =
            StringBuilder().append(info.toString()).toString()
        ViewUtils.showMessageDialog(
            context,
            "Payment Details",
            paymentInfoStr,
            "Close",
            -1
        )

    }

    /**
     * The downline details are required: with a null downline nothing is shown. The upline section
     * is appended after a blank line only when upline is non-null, and each section uses
     * PaymentInfo's toString.
     */
    fun showPaymentComparison(downline: PaymentInfo?, upline: PaymentInfo?) {
        if (downline == null)
            return
        var paymentInfoStr =
            StringBuilder().append("Your Reseller's Payment Details - \n${downline}").toString()
        if (upline != null) {
            paymentInfoStr += "\n\nYour Payment Details - \n${upline}"
        }
        ViewUtils.showMessageDialog(
            context,
            "Payment Details",
            paymentInfoStr,
            "Close",
            -1
        )
    }


    /**
     * payment true takes the group name from the upline order, and false takes the downline's
     * forwardedGroupName. Either one becomes an empty string when missing. In this file,
     * ACTION_FORWARD_ORDER_GROUP passes true and ACTION_FORWARD_ORDER passes false.
     */
    fun showPopupForOrderForward(order: Order, payment: Boolean, pos: Int) {
        var groupName = ""
        if(payment) {
            groupName = order.uplineOrder?.groupName ?: ""
        } else {
            groupName = order.downlineOrder?.forwardedGroupName ?: ""
        }
        val msgToShow =
            "This order belongs to a catalog you had shared from the group - $groupName\n\n- Simply forward this order to the above group, and make payment\n" +
                    "- Once this group updates tracking, it will automatically reflect in your order as well\n" +
                    "- Details of your ordering reseller or margin will not be shared to the above group"
        // The order, flag and position travel inside TempOrderWBool as the dialog's data.
        // forwardOrder receives that data back when "Forward Now" is tapped, and "Close" only
        // dismisses the dialog.
        showConfigDialog(
            TempOrderWBool(order, payment, pos), null,
            "Forward Now", "Close", "Forward Order", msgToShow, context,
            ::forwardOrder,
            { dialog, _ -> dialog.dismiss() }, true
        )
    }

    /** Positive action of the forward-order popup. */
    fun forwardOrder(data: Any?, dialog: AlertDialog?) {
        // The dialog is dismissed before the forward starts. Data that is not a TempOrderWBool,
        // null included, does nothing else.
        dialog?.dismiss()
        if (data is TempOrderWBool) {
            // The popup's confirm step maps to ACTION_FORWARD_ORDER_API, which sends the forward
            // request to the repository.
            handleOrderAction(this, ACTION_FORWARD_ORDER_API, data.order, orderListener, data.position, context)
        }
    }

    /**
     * Holds the single dispatcher that every action id in this file is routed through.
     */
    companion object {

        /**
         * Handles one action per call, matched against owner's ACTION_ ids. Each branch either
         * shows a dialog, navigates, opens a chat or calls the fragment's orderActionViewModel.
         * Most branches return quietly on a null order. An id that matches no branch does nothing.
         */
        @JvmStatic
        fun handleOrderAction(
            owner: OrderAdapter,
            actionId: Int,
            order: Order?,
            orderListener: OrderListener,
            selectedPosition: Int,
            context: Context,
        ) {
            // Only shows an information dialog. The order and listener are not used on this path.
            if (actionId == owner.ACTION_BRAND_CANCEL_ONLY) {
                val builder = MaterialAlertDialogBuilder(context, 0)

                builder.setMessage("Only brand can cancel the order currently, please contact him/her.")
                builder.setPositiveButton("OK", DialogDismissListener(16))
                builder.show()
            } else
            if (actionId == owner.ACTION_PAYMENT_MODE_CHECK) {

                // A missing paymentInfo counts as UNDEFINED, so only a known offline payment skips
                // the warning dialog below.
                val paymentInfo = order?.downlineOrder?.paymentInfo
                var paymentMode = PaymentMode.ORDER_PAYMENT_MODE_UNDEFINED.value
                if (paymentInfo != null) {
                    paymentMode = paymentInfo.paymentMode
                }
                // Offline payments cancel at once through the fragment. Here the order must be
                // non-null, because of the !!, and orderListener must be an OrderFragment.
                if (paymentMode == PaymentMode.ORDER_PAYMENT_MODE_OFFLINE.value) {
                    (orderListener as OrderFragment).cancelOrder(order!!, selectedPosition)
                } else {
                    // Any other mode first shows a warning, and the cancel runs through
                    // OrderActionDialogListener with tag 0 only if the user confirms.
                    val builder = MaterialAlertDialogBuilder(context, 0)
                        .setTitle("When you cancel any of your order")

                    builder.setMessage("1. Reseller gets bad experience, and may not order with you again.\n\n2. Your promotion to new resellers is stopped for 3 days.\n\n3. Your profile at ResellMe is downgraded.\n\n\n\nAre you sure you want to cancel this order?")
                    builder.setPositiveButton("Yes, Cancel", OrderActionDialogListener(order, orderListener, selectedPosition, 0))
                    builder.setNegativeButton("No", DialogDismissListener(14))
                    builder.show()
                }

            } else if (actionId == owner.ACTION_FORWARD_ORDER_API) {
                // Returns on a null order and does nothing for an upline-only order, since the
                // request needs the downline orderId and parentGroupId.
                val selectedOrder: Order = order ?: return
                val viewModel = (orderListener as OrderFragment).orderActionViewModel
                if (selectedOrder.downlineOrder != null) {
                    // Loading is set before the request starts. postValue makes this work from any
                    // thread.
                    viewModel.loading.postValue(true)
                    val orderId = selectedOrder.downlineOrder!!.orderId
                    val parentGroupId = selectedOrder.downlineOrder!!.parentGroupId
                    // The forward request runs on Rx's io scheduler and delivers results on the
                    // Android main thread, where UplineOrderObserver can touch view model state.
                    val request = viewModel.orderRepository.forwardOrder(orderId, parentGroupId)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    val observer = UplineOrderObserver(viewModel, selectedOrder, selectedPosition, viewModel.moshi)
                    // The observer returned by subscribeWith is the one stored in
                    // viewModel.disposables, so the view model keeps hold of this in-flight
                    // request.
                    request.subscribeWith(observer)
                    viewModel.disposables.add(observer)
                }

            } else
            if (actionId == owner.ACTION_SHOW_PAYMENT_COMPARISON) {
                // Chooses what to show: both payment records give the comparison, then downline
                // alone, then upline alone. With neither record present nothing is shown.
                var paymentInfo = order?.uplineOrder?.paymentInfo
                if (paymentInfo != null && order?.downlineOrder?.paymentInfo != null) {
                    owner.showPaymentComparison(
                        order?.downlineOrder?.paymentInfo,
                        order?.uplineOrder?.paymentInfo
                    )
                } else {
                    paymentInfo = order?.downlineOrder?.paymentInfo
                    if (paymentInfo != null) {
                        owner.showPaymentInfo(order?.downlineOrder?.paymentInfo)
                    } else {
                        paymentInfo = order?.uplineOrder?.paymentInfo
                        if (paymentInfo != null) {
                            owner.showPaymentInfo(order?.uplineOrder?.paymentInfo)
                        }
                    }
                }
            } else if (actionId == owner.ACTION_REJECT_PAYMENT) {
                // Reject payment logs a tracking event and then moves the downline order to
                // CANCELLED_BY_MEMBER through updateDownline with the name "rejectPayment".
                val selectedOrder: Order = order ?: return

                val fragment = orderListener as OrderFragment
                val orderTrack = fragment.activity as MainActivity
                // Missing downline ids become the text "null" through toString on a nullable
                // value. The call requires the fragment's activity to be a MainActivity.
                orderTrack.sendTrackingEvent(
                    "ORDSEC",
                    "REJORD",
                    (selectedOrder.downlineOrder?.catalogId).toString(),
                    (selectedOrder.downlineOrder?.groupId).toString(),
                    (selectedOrder.downlineOrder?.orderId).toString()
                )

                // The arguments are the order and its position, the new status, an empty body
                // string, an action name and a flag. The reject and confirm availability branches
                // pass false for that flag, while the others pass true.
                fragment.orderActionViewModel.updateDownline(
                    selectedOrder, selectedPosition,
                    OrderStatus.ORDER_STATUS_CANCELLED_BY_MEMBER,
                    "", "rejectPayment", true
                )

            } else if (actionId == owner.ACTION_MARK_READY_PICKUP) {
                // Ready-for-pickup sends only the orderId, as the named metadata argument, and
                // moves the order to PICKUP_GENERATED. That status is the one that makes the
                // pickup-mode checkbox visible on bind.
                val selectedOrder: Order = order ?: return

                val fragment = orderListener as OrderFragment
                val orderTrack = fragment.activity as MainActivity
                orderTrack.sendTrackingEvent(
                    "ORDSEC",
                    "MRKRFP",
                    metadata = (selectedOrder.downlineOrder?.orderId).toString()
                )

                fragment.orderActionViewModel.updateDownline(
                    selectedOrder, selectedPosition,
                    OrderStatus.ORDER_STATUS_PICKUP_GENERATED,
                    "", "readyForPickup", true
                )

            } else if (actionId == owner.ACTION_MARK_DELIVERED) {
                // Mark delivered logs the same id fields as reject payment and moves the downline
                // order to MARKED_DELIVERED.
                val selectedOrder: Order = order ?: return

                val fragment = orderListener as OrderFragment
                val orderTrack = fragment.activity as MainActivity
                orderTrack.sendTrackingEvent(
                    "ORDSEC",
                    "MRKDLR",
                    (selectedOrder.downlineOrder?.catalogId).toString(),
                    (selectedOrder.downlineOrder?.groupId).toString(),
                    (selectedOrder.downlineOrder?.orderId).toString()
                )

                fragment.orderActionViewModel.updateDownline(
                    selectedOrder, selectedPosition,
                    OrderStatus.ORDER_STATUS_MARKED_DELIVERED,
                    "", "markDelivered", true
                )

            } else if (actionId == owner.ACTION_CANCEL_ORDER) {
                // A plain confirmation dialog. Only the positive button acts, through
                // OrderActionDialogListener with tag 3.
                val builder = MaterialAlertDialogBuilder(context, 0)
                    .setTitle("Cancel Order")

                builder.setMessage("Do you want to cancel the order?")
                builder.setPositiveButton("Yes, Cancel", OrderActionDialogListener(order, orderListener, selectedPosition, 3))
                builder.setNegativeButton("No", DialogDismissListener(15))
                builder.show()

            } else if (actionId == owner.ACTION_REJECT_AVAILABILITY) {
                // Rejecting availability sends an isAvailable false body with the
                // "updateAvailability" name and moves the order to ITEMS_UNAVAILABLE.
                val selectedOrder: Order = order ?: return

                val fragment = orderListener as OrderFragment
                val orderTrack = fragment.activity as MainActivity
                orderTrack.sendTrackingEvent(
                    "ORDSEC",
                    "REJAVL",
                    (selectedOrder.downlineOrder?.catalogId).toString(),
                    (selectedOrder.downlineOrder?.groupId).toString(),
                    (selectedOrder.downlineOrder?.orderId).toString()
                )

                fragment.orderActionViewModel.updateDownline(
                    selectedOrder, selectedPosition,
                    OrderStatus.ORDER_STATUS_ITEMS_UNAVAILABLE,
                    "{\"isAvailable\":false}", "updateAvailability", false
                )
            } else if (actionId == owner.ACTION_UPDATE_AVAILABILITY) {
                // Confirming availability uses the same request name with an isAvailable true body
                // and moves the order to ORDER_PLACED. Example: a row showing "CONFIRM
                // AVAILABILITY" reaches this branch with action id 6.
                val selectedOrder: Order = order ?: return

                val fragment = orderListener as OrderFragment
                val orderTrack = fragment.activity as MainActivity
                orderTrack.sendTrackingEvent(
                    "ORDSEC",
                    "CNFAVL",
                    (selectedOrder.downlineOrder?.catalogId).toString(),
                    (selectedOrder.downlineOrder?.groupId).toString(),
                    (selectedOrder.downlineOrder?.orderId).toString()
                )

                fragment.orderActionViewModel.updateDownline(
                    selectedOrder, selectedPosition,
                    OrderStatus.ORDER_STATUS_ORDER_PLACED,
                    "{\"isAvailable\":true}", "updateAvailability", false
                )

            } else if (actionId == owner.ACTION_TRACK) {
                // Tracking needs both an order and trackingDetails. Without either one it returns
                // before logging or navigating.
                val selectedOrder: Order = order ?: return

                if (selectedOrder.trackingDetails == null) return
                var isShipsafe = false
                // With a downline order, isShipsafeOrder must be non-null or the !! throws. For
                // upline-only orders a null value counts as false.
                isShipsafe = if (selectedOrder.downlineOrder != null) {
                    selectedOrder.downlineOrder?.isShipsafeOrder!!
                } else {
                    selectedOrder.uplineOrder?.isShipsafeOrder ?: false
                }
                val fragment = orderListener as OrderFragment
                val orderTrack = fragment.activity as MainActivity
                orderTrack.sendTrackingEvent(
                    "ORDSEC",
                    "TRACK"
                )
                // Navigates from the fragment's NavController to the tracking screen, passing the
                // tracking details and the shipsafe flag as arguments.
                ViewUtils.navigate(
                    NavControllerHelper.findNavController(fragment), ActionOrderToTrackingView(
                        (selectedOrder.trackingDetails)!!,
                        isShipsafe
                    )
                )

            } else if (actionId == owner.ACTION_SHOW_ADDRESS) {
                // Shows the address's toString. The "Copy" button gets context and order through
                // DialogActionListener with tag 2.
                val selectedOrder: Order = order ?: return
                val builder = MaterialAlertDialogBuilder(context, 0)
                    .setTitle("Shipping Address")

                builder.setMessage(selectedOrder.address.toString())
                builder.setPositiveButton("Copy", DialogActionListener(2, context, selectedOrder))
                builder.setNegativeButton("Close", DialogDismissListener(17))
                builder.show()

            } else if (actionId == owner.ACTION_CONTACT_DOWNLINE) {
                // The downline order must exist here, because of the !!. The chat is opened with
                // the buyer's phone, id, name, picture and a prefilled message holding
                // leafOrderId.
                val selectedOrder: Order = order ?: return
                val buyerPhone = selectedOrder.downlineOrder!!.buyerPhone.toString()
                val message = "Hi, This query is regarding your order id ".plus(selectedOrder.leafOrderId)
                val buyerId = selectedOrder.downlineOrder!!.buyerId
                val customerOrGroupName = selectedOrder.downlineOrder!!.buyerName
                val customerOrGroupDp = selectedOrder.downlineOrder!!.dpUrl
                (orderListener as OrderFragment).chatClicked(buyerPhone, message, buyerId, customerOrGroupName, customerOrGroupDp)

            } else if (actionId == owner.ACTION_CONTACT_UPLINE) {
                // uplineOrder must exist for the phone lookup. The other upline fields are read
                // null-tolerant, with the picture defaulting to an empty string.
                val selectedOrder: Order = order ?: return
                val groupPhone = selectedOrder.uplineOrder!!.groupPhone.toString()
                val message = "Hi, This query is regarding my order id ".plus(selectedOrder.leafOrderId)
                val groupId = selectedOrder.uplineOrder?.sellerId
                val customerOrGroupName: String? = selectedOrder.uplineOrder?.groupName
                val customerOrGroupDp = selectedOrder.uplineOrder?.dpUrl ?: ""
                (orderListener as OrderFragment).chatClicked(groupPhone, message, groupId, customerOrGroupName, customerOrGroupDp)

            } else if (actionId == owner.ACTION_MARK_UNDELIVERED) {

                // Confirmation only. The work runs in OrderActionDialogListener with tag 1 once
                // the user proceeds.
                val builder = MaterialAlertDialogBuilder(context, 0)
                    .setTitle("Mark Undelivered?")

                builder.setMessage("This action will refund money from your ResellMe wallet to your reseller's wallet")
                // The last OrderActionDialogListener argument differs per dialog (0 payment-mode
                // cancel, 1 undelivered, 2 COD margin, 3 cancel order). Each value must stay
                // paired with its action.
                builder.setPositiveButton("Yes, Proceed", OrderActionDialogListener(order, orderListener, selectedPosition, 1))
                builder.setNegativeButton("No", DialogDismissListener(11))
                builder.show()

            }else if (actionId == owner.ACTION_PROCESS_COD_MARGIN) {
                // Uses the same message text as mark undelivered but tag 2, so
                // OrderActionDialogListener can tell the two confirmations apart.
                val builder = MaterialAlertDialogBuilder(context, 0)
                    .setTitle("Process COD Margin?")

                builder.setMessage("This action will refund money from your ResellMe wallet to your reseller's wallet")
                builder.setPositiveButton("Yes, Proceed", OrderActionDialogListener(order, orderListener, selectedPosition, 2))
                builder.setNegativeButton("No", DialogDismissListener(12))
                builder.show()

            } else if (actionId == owner.ACTION_UPDATE_TRACKING) {

                val builder = MaterialAlertDialogBuilder(context, 0)
                    .setTitle("Update Tracking Details")

                // The dialog body is a custom layout. TrackingDialogListener gets the order,
                // context and position to act on the Update button.
                builder.setView(R.layout.update_order_tracking_details)
                builder.setPositiveButton("Update", TrackingDialogListener(order, context, orderListener, selectedPosition))
                builder.setNegativeButton("Cancel", DialogDismissListener(13))
                builder.show()

            } else if (actionId == owner.ACTION_FORWARD_ORDER) {
                // Opens the forward popup in non-payment mode, so the group name comes from the
                // downline's forwardedGroupName.
                val selectedOrder: Order = order ?: return
                owner.showPopupForOrderForward(
                    selectedOrder,
                    false,
                    selectedPosition
                )

            } else if (actionId == owner.ACTION_FORWARD_ORDER_GROUP) {
                // Opens the same popup in payment mode, so the group name comes from the upline
                // order's groupName.
                val selectedOrder: Order = order ?: return
                owner.showPopupForOrderForward(
                    selectedOrder,
                    true,
                    selectedPosition
                )

            } else if (actionId == owner.ACTION_VIEW_ORDER) {
                // Hands the order to the fragment's loadUplineOrder. The row's "PAY NOW" label
                // leads to this branch.
                val selectedOrder: Order = order ?: return
                (orderListener as OrderFragment).loadUplineOrder(
                    selectedOrder
                )

            } else if (actionId == owner.ACTION_VIEW_DETAILS) {
                // Opens the fragment's payment verification for this order and position. The row's
                // "VERIFY PAYMENT" label leads to this branch.
                val selectedOrder: Order = order ?: return
                (orderListener as OrderFragment).openVerifyPayment(
                    selectedOrder, selectedPosition
                )
            }
        }

    }

}

/**
 * The action button of an OrderAdapter row. bind picks the next step for the order's status, and
 * the button's ActionClickListener hands that action id to OrderAdapter.handleOrderAction.
 */
class OrderActionsHolder(val owner: OrderAdapter, view: View, orderListener: OrderListener) {
    /**
     * The one button on the row whose label and action are rewritten on every bind. It is looked
     * up by the more_options id.
     */
    val actionView: TextView = view.findViewById(R.id.more_options)
    /**
     * A single listener per holder. bind changes its fields, so a click acts on whichever order
     * and position were bound last.
     */
    val actionClickListener = ActionClickListener(owner, orderListener)

    init {
        // Attached once, when the holder is created. Recycling reuses this listener instead of
        // adding a new one.
        actionView.setOnClickListener(actionClickListener)
    }

    /**
     * Picks exactly one action and label per order from its status, preferring the downline order
     * when present.
     */
    fun bind(order: Order, position: Int) {
        val downline = order.downlineOrder
        // Example: downline AVAILABILITY_AWAITED gives "CONFIRM AVAILABILITY" with
        // ACTION_UPDATE_AVAILABILITY. Downline TRACKING_UPDATED gives "TRACK ORDER". Any other
        // downline status falls back to "VIEW ADDRESS".
        val (action, label) = if (downline != null) when (downline.orderStatus) {
            OrderStatus.ORDER_STATUS_AVAILABILITY_AWAITED.value -> owner.ACTION_UPDATE_AVAILABILITY to "CONFIRM AVAILABILITY"
            OrderStatus.ORDER_STATUS_NEED_PAYMENT_VERIFICATION.value -> owner.ACTION_VIEW_DETAILS to "VERIFY PAYMENT"
            // Example: downline NEED_SHIPMENT with parentGroupId 5 and no upline order shows
            // "FORWARD ORDER". The tap opens the forward popup, and its "Forward Now" runs
            // ACTION_FORWARD_ORDER_API. With parentGroupId -1, or an upline order already present,
            // the row shows "UPDATE TRACKING".
            OrderStatus.ORDER_STATUS_NEED_SHIPMENT.value, OrderStatus.ORDER_STATUS_NEED_VERIFICATION_COD.value ->
                // A downline order that came through an upline group is forwarded there first.
                if (downline.parentGroupId != -1 && order.uplineOrder == null) owner.ACTION_FORWARD_ORDER to "FORWARD ORDER"
                else owner.ACTION_UPDATE_TRACKING to "UPDATE TRACKING"
            OrderStatus.ORDER_STATUS_TRACKING_UPDATED.value -> owner.ACTION_TRACK to "TRACK ORDER"
            else -> owner.ACTION_SHOW_ADDRESS to "VIEW ADDRESS"
        } else when (order.uplineOrder?.orderStatus) {
            // Upline-only orders offer payment while ORDER_PLACED and tracking once
            // TRACKING_UPDATED. A null or any other status falls back to "CHAT WITH BRAND".
            OrderStatus.ORDER_STATUS_ORDER_PLACED.value -> owner.ACTION_VIEW_ORDER to "PAY NOW"
            OrderStatus.ORDER_STATUS_TRACKING_UPDATED.value -> owner.ACTION_TRACK to "TRACK ORDER"
            else -> owner.ACTION_CONTACT_UPLINE to "CHAT WITH BRAND"
        }
        actionView.text = label
        // The order, position and action id are all set together so the shared listener never
        // mixes values from two bindings.
        actionClickListener.order = order
        actionClickListener.position = position
        // The listener's count field carries the chosen action id.
        actionClickListener.count = action
    }
}
