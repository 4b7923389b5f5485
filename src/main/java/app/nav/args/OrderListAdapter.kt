/*
 * Drives a RecyclerView of orders in which row 0 holds an OrderIdSearch search row and every later
 * row holds an Order. getItemViewType picks one of three layouts from the number of items in the
 * order's upline order, and onCreateViewHolder inflates it into an OrderDetailHolder with a
 * matching image holder, header holder and order holder. onBindViewHolder then fills the product
 * images, date and id, an info line (the shipping date or the cash to collect), and a status badge
 * with its action label. Last, it hands the order, its position and an action code to the holder's
 * menu click listener. clear and appendItems change the shared items list and must keep the search
 * row at index 0.
 */
package app.nav.args

import android.content.Context
import android.os.Parcelable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.binding.parts.CategoryItemBinding
import app.bridge.OrderImageZoomListener
import app.res.DrawableResources
import app.res.FontRes
import app.res.LayoutIds
import com.jallarel.app.model.source.local.entity.order.Order
import com.jallarel.app.model.source.local.entity.order.OrderIdSearch
import com.jallarel.app.model.source.local.entity.order.OrderStatus
import com.jallarel.app.model.source.local.entity.order.PaymentMode
import com.jallarel.app.view.ViewUtils
import java.sql.Timestamp

class OrderListAdapter(
    val context: FragmentActivity,
    val items: ArrayList<Any>,
    typeWarehouse: Int,
    val orderListener: OrderListener,
    private val imageZoomListener: OrderImageZoomListener,
    val fragment: Fragment
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type of the search row, kept apart from 1 to 3 (order sizes) and from 0 (the fallback
     * that getItemViewType returns).
     */
    private val viewTypeSearch: Int = 4

    /** The rows under the name that the order screen's observers use. */
    val orders: ArrayList<Any> get() = items
    /**
     * Read only when row 0 is bound, so a change shows only after that row is rebound.
     */
    var searchVisible: Boolean = false;

    /**
     * Locks on the adapter instance, as appendItems does, so a clear and an append never change
     * items at the same time.
     */
    @Synchronized
    fun clear() {
        // Runs only when at least one order row follows the search row; with zero or one item
        // nothing happens and nothing is notified.
        if (items.size > 1) {
            val firstSearchItem = items[0]
            val itemCount = items.size

            items.clear()
            items.add(firstSearchItem)

            // Reports every row after the search row as gone: with 11 items, positions 1 to 10 are
            // removed, a count of 10.
            notifyItemRangeRemoved(1, itemCount - 1)
        }
    }

    /**
     * isLastPage is not read here; newItems go to the end of the list after the search row and any
     * orders already loaded.
     */
    @Synchronized
    fun appendItems(recyclerView: RecyclerView, isLastPage: Boolean, newItems: List<Parcelable>) {
        items.addAll(newItems)
        // The list changes at once, but the notice goes through a posted DelayedNotificationTask
        // built from this adapter and the new items. It runs on a later pass of the main looper,
        // outside any layout or scroll callback in progress, since RecyclerView rejects change
        // notices during those.
        recyclerView.post(DelayedNotificationTask(0, this, newItems))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The view type comes from the upline order's item count, which must not be null for Order
     * rows.
     */
    override fun getItemViewType(position: Int): Int {
        if (items[position] is OrderIdSearch) {
            return viewTypeSearch
        } else if (items[position] is Order) {
            var orderSize: Int =
                (items[position] as Order).uplineOrder!!.orderedItems.size
            // One, two or three items map to view types 1, 2 and 3. Any other count, such as 0 or
            // 5, and any row that is neither search nor Order, falls through to 0, which
            // onCreateViewHolder inflates with the three-item layout.
            if (orderSize == 1) {
                return viewTypeSingle
            } else if (orderSize == 2) {
                return viewTypeDouble
            } else if (orderSize == 3) {
                return viewTypeTriple
            }
        }
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (items[position] is OrderIdSearch) {
            val tempholder = holder as OrderSearchItemHolder
            // Shows or hides both the search text and its icon together from searchVisible each
            // time row 0 is bound.
            if (searchVisible) {
                tempholder.binding.searchText.visibility = View.VISIBLE
                tempholder.binding.searchImage.visibility = View.VISIBLE
            } else {
                tempholder.binding.searchText.visibility = View.GONE
                tempholder.binding.searchImage.visibility = View.GONE
            }
        } else {
            val tempholder = holder as OrderDetailHolder
            val data = items[position] as Order
            // The downline order's items win when there is one; only without it are the upline
            // order's items shown.
            data.downlineOrder?.let {
                tempholder.binding.populateItems(
                    position,
                    it.orderedItems
                )
            } ?: tempholder.binding.populateItems(
                position, data.uplineOrder!!.orderedItems
            )
            // Date and id are filled only when an upline order exists; the date also needs
            // lastUpdateTime.
            data.uplineOrder?.let { uplineOrder ->
                uplineOrder.lastUpdateTime?.let {
                    tempholder.viewModel.orderDateView.text = ViewUtils.formatDate(
                        it,
                        true, false,
                        true
                    )
                }
                tempholder.viewModel.orderIdView.text = "Order #" + data.leafOrderId
            }
            // From here holder names the detail holder's callback; its parent supplies the context
            // and the action codes used below.
            val holder = tempholder.callback
            val edd = data.edd
            val infoview = holder.orderInfoView
            val context = holder.parent.context
            // A known EDD takes precedence over the payment line: the COD branch below runs only
            // when edd is null.
            if (edd != null && data.uplineOrder != null) {
                // An EDD still in the future gets a ship-by date; one already past gets the
                // brand-contact text instead.
                if (ViewUtils.parseEddMillis(edd) > System
                        .currentTimeMillis()
                ) {
                    infoview.visibility = View.VISIBLE
                    val formattedDate = ViewUtils.formatDate(
                        Timestamp(ViewUtils.parseEddMillis(edd))
                            .toString(), false, false, true
                    )
                    // Drops the last four characters of the formatted date before placing it in
                    // the sentence.
                    val finalDate = formattedDate.substring(0, formattedDate.length - 4)
                    infoview.text = "This order will be shipped on or before $finalDate"
                } else {
                    infoview.visibility = View.VISIBLE
                    infoview.text = "Check with the brand for queries"
                }
            } else if (data.uplineOrder != null && data.uplineOrder!!.paymentInfo != null) {
                // A paymentMode that matches no PaymentMode value gives null and hides the line.
                when (PaymentMode.valueOf(data.uplineOrder!!.paymentInfo!!.paymentMode)) {
                    PaymentMode.ORDER_PAYMENT_MODE_COD -> {
                        // Cancelled COD orders, by owner or by member, show no cash line at all.
                        if (data.uplineOrder!!.orderStatus != null && data.uplineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_CANCELLED_BY_OWNER.value) {
                            infoview.visibility = View.GONE
                        } else if (data.uplineOrder!!.orderStatus != null && data.uplineOrder!!.orderStatus == OrderStatus.ORDER_STATUS_CANCELLED_BY_MEMBER.value) {
                            infoview.visibility = View.GONE
                        } else {
                            infoview.visibility = View.VISIBLE
                            // The amount is the product, shipping and COD margin sum, with each
                            // missing part counted as 0, cut to an Int, plus easyReturnAmount.
                            // Example: 499.5 + 40 + 10.9 = 550.4 gives 550, and then
                            // easyReturnAmount is added.
                            val str1 = "Cash to be collected from customer: \u20b9" +
                                ((((data.uplineOrder!!.productAmount?:0f) + (data.uplineOrder!!.shippingAmount?:0f) + (data.uplineOrder!!.codMargin?:0f)).toInt()) + data.uplineOrder!!.easyReturnAmount)
                            val spannablestr = SpannableString(str1)
                            // Rebuilds the same ₹ amount text so setFontSpan can set the semibold
                            // font on just that part of the sentence.
                            ViewUtils.setFontSpan(
                                spannablestr, context, "\u20b9" +
                                    ((((data.uplineOrder!!.productAmount?:0f) + (data.uplineOrder!!.shippingAmount?:0f) + (data.uplineOrder!!.codMargin?:0f)).toInt()) + data.uplineOrder!!.easyReturnAmount),
                                FontRes.inter_semibold,
                                true
                            )
                            infoview.text = spannablestr
                        }
                    }
                    else -> infoview.visibility = View.GONE
                }
            }
            // The status picks the badge text, its icon, the action label and, for some states,
            // the action code.
            val orderStatus = data.uplineOrder?.orderStatus
            // action code used when the order type keeps its status-specific action
            var statusCode = holder.parent.typeCodeTwentyThree
            // Rows are recycled, so the badge is made visible first; the cancelled branches rely
            // on this and set no visibility themselves, while the final else hides it.
            holder.shipView.visibility = View.VISIBLE
            // Orders still awaiting COD verification offer cancelling, with action code 18.
            if (orderStatus == OrderStatus.ORDER_STATUS_NEED_VERIFICATION_COD.value) {
                holder.shipView.visibility = View.VISIBLE
                holder.shipView.text = "Processing"
                holder.shipView.setCompoundDrawablesWithIntrinsicBounds(
                    DrawableResources.clock_icon_20dp,
                    0,
                    0,
                    0
                )
                holder.moreOptionsView.text = "CANCEL ORDER"
                statusCode = holder.parent.typeCodeEighteen
            } else if (orderStatus == OrderStatus.ORDER_STATUS_NEED_SHIPMENT.value) {
                // updated within the last 24 hours
                val isDisabpleBtn =
                    Timestamp.valueOf(data.uplineOrder!!.lastUpdateTime).time > System.currentTimeMillis() - (1000 * 60 * 60 * 24)
                // Example: an order updated 10 hours ago is still inside the window, so it shows
                // Processing and offers cancelling with code 18.
                if (isDisabpleBtn) {
                    holder.shipView.visibility = View.VISIBLE
                    holder.shipView.text = "Processing"
                    holder.shipView.setCompoundDrawablesWithIntrinsicBounds(
                        DrawableResources.clock_icon_20dp,
                        0,
                        0,
                        0
                    )
                    holder.moreOptionsView.text = "CANCEL ORDER"
                    statusCode = holder.parent.typeCodeEighteen
                } else if (edd != null) {
                    // Past the window, an EDD that has already passed marks the order Delayed and
                    // still offers cancelling. A future EDD, or no EDD, shows Processing with only
                    // a view action and keeps code 23.
                    if (ViewUtils.parseEddMillis(edd) < System
                            .currentTimeMillis()
                    ) {
                        holder.shipView.visibility = View.VISIBLE
                        holder.shipView.text = "Delayed"
                        holder.shipView.setCompoundDrawablesWithIntrinsicBounds(
                            DrawableResources.clock_icon_20dp,
                            0,
                            0,
                            0
                        )
                        holder.moreOptionsView.text = "CANCEL ORDER"
                        statusCode = holder.parent.typeCodeEighteen
                    } else {
                        holder.shipView.visibility = View.VISIBLE
                        holder.shipView.text = "Processing"
                        holder.shipView.setCompoundDrawablesWithIntrinsicBounds(
                            DrawableResources.clock_icon_20dp,
                            0, 0, 0
                        )
                        holder.moreOptionsView.text = "VIEW ORDER"
                    }
                } else {
                    holder.shipView.visibility = View.VISIBLE
                    holder.shipView.text = "Processing"
                    holder.shipView.setCompoundDrawablesWithIntrinsicBounds(
                        DrawableResources.clock_icon_20dp,
                        0,
                        0,
                        0
                    )
                    holder.moreOptionsView.text = "VIEW ORDER"
                }
            } else if (orderStatus == OrderStatus.ORDER_STATUS_CANCELLED_BY_OWNER.value) {
                // The three cancelled states below share the same badge, icon and view-only
                // action.
                holder.shipView.text = "Order Cancelled"
                holder.shipView.setCompoundDrawablesWithIntrinsicBounds(
                    DrawableResources.error_icon_cancelled,
                    0,
                    0,
                    0
                )
                holder.moreOptionsView.text = "VIEW ORDER"
            } else if (orderStatus == OrderStatus.ORDER_STATUS_CANCELLED_BY_MEMBER.value) {
                holder.shipView.text = "Order Cancelled"
                holder.shipView.setCompoundDrawablesWithIntrinsicBounds(
                    DrawableResources.error_icon_cancelled,
                    0,
                    0,
                    0
                )
                holder.moreOptionsView.text = "VIEW ORDER"
            } else if (orderStatus == OrderStatus.ORDER_STATUS_ITEMS_UNAVAILABLE.value) {
                holder.shipView.text = "Order Cancelled"
                holder.shipView.setCompoundDrawablesWithIntrinsicBounds(
                    DrawableResources.error_icon_cancelled,
                    0,
                    0,
                    0
                )
                holder.moreOptionsView.text = "VIEW ORDER"
            } else if (orderStatus == OrderStatus.ORDER_STATUS_NEED_PAYMENT_VERIFICATION.value) {
                holder.shipView.visibility = View.VISIBLE
                holder.shipView.text = "Processing"
                holder.shipView.setCompoundDrawablesWithIntrinsicBounds(
                    DrawableResources.clock_icon_20dp,
                    0,
                    0,
                    0
                )
                holder.moreOptionsView.text = "VIEW ORDER"
            } else if (orderStatus == OrderStatus.ORDER_STATUS_NEED_VERIFICATION_COD.value) {
                holder.shipView.text = "Order Cancelled"
                holder.shipView.setCompoundDrawablesWithIntrinsicBounds(
                    DrawableResources.error_icon_cancelled,
                    0,
                    0,
                    0
                )
                holder.moreOptionsView.text = "VIEW ORDER"
            } else if (orderStatus == OrderStatus.ORDER_STATUS_PICKUP_GENERATED.value) {
                // Pickup generated keeps whatever icon the recycled badge last had, since none is
                // set here.
                holder.shipView.visibility = View.VISIBLE
                holder.moreOptionsView.text = "Cancel Order"
                holder.shipView.text = "Processing"
                statusCode = holder.parent.typeCodeEighteen
            } else if (orderStatus == OrderStatus.ORDER_STATUS_RETURN_PROCESSING.value) {
                holder.shipView.visibility = View.VISIBLE
                holder.shipView.text = "Return Processing"
                holder.moreOptionsView.text = "CANCEL RETURN"
                holder.shipView.setCompoundDrawablesWithIntrinsicBounds(
                    DrawableResources.return_icon_orders, 0, 0, 0
                )
                statusCode = holder.parent.typeCodeEighteen
            } else if (orderStatus == OrderStatus.ORDER_STATUS_RETURN_SCHEDULED.value) {
                holder.shipView.visibility = View.VISIBLE
                holder.shipView.text = "Return Initiated"
                holder.moreOptionsView.text = "TRACK RETURN"
                holder.shipView.setCompoundDrawablesWithIntrinsicBounds(
                    DrawableResources.return_icon_orders, 0, 0, 0
                )
            } else if (orderStatus == OrderStatus.ORDER_STATUS_RETURN_OUT_FOR_PICKUP.value) {
                holder.shipView.visibility = View.VISIBLE
                holder.shipView.text = "Out for Pickup"
                holder.moreOptionsView.text = "TRACK RETURN"
                holder.shipView.setCompoundDrawablesWithIntrinsicBounds(
                    DrawableResources.return_icon_orders, 0, 0, 0
                )
            } else if (orderStatus == OrderStatus.ORDER_STATUS_RETURN_PICKED_UP.value) {
                holder.shipView.visibility = View.VISIBLE
                holder.shipView.text = "Return Picked up"
                holder.moreOptionsView.text = "TRACK RETURN"
                holder.shipView.setCompoundDrawablesWithIntrinsicBounds(
                    DrawableResources.return_icon_orders, 0, 0, 0
                )
            } else if (orderStatus == OrderStatus.ORDER_STATUS_RETURN_PROCESSED.value) {
                holder.shipView.visibility = View.VISIBLE
                holder.shipView.text = "Refunded"
                holder.moreOptionsView.text = "VIEW ORDER"
                holder.shipView.setCompoundDrawablesWithIntrinsicBounds(
                    DrawableResources.rupee_icon_orders, 0, 0, 0
                )
            } else if (orderStatus == OrderStatus.ORDER_STATUS_RETURN_REFUND_PROCESSED.value) {
                holder.shipView.visibility = View.VISIBLE
                holder.shipView.text = "Refunded"
                holder.moreOptionsView.text = "VIEW ORDER"
                holder.shipView.setCompoundDrawablesWithIntrinsicBounds(
                    DrawableResources.rupee_icon_orders, 0, 0, 0
                )
            } else if (orderStatus == OrderStatus.ORDER_STATUS_OUT_FOR_DELIVERY.value) {
                holder.shipView.visibility = View.VISIBLE
                holder.shipView.text = "Out for Delivery"
                holder.moreOptionsView.text = "TRACK ORDER"
                holder.shipView.setCompoundDrawablesWithIntrinsicBounds(
                    DrawableResources.truck_icon_20dp, 0, 0, 0
                )
            } else if (orderStatus == OrderStatus.ORDER_STATUS_MARKED_DELIVERED.value) {
                holder.shipView.visibility = View.VISIBLE
                holder.shipView.text = "Delivered"
                holder.moreOptionsView.text = "VIEW ORDER"
                holder.shipView.setCompoundDrawablesWithIntrinsicBounds(
                    DrawableResources.truck_icon_20dp, 0, 0, 0
                )
            } else if (orderStatus == OrderStatus.ORDER_STATUS_MARGIN_CREDITED.value) {
                holder.shipView.visibility = View.VISIBLE
                holder.shipView.text = "Margin Credited"
                holder.moreOptionsView.text = "VIEW ORDER"
                holder.shipView.setCompoundDrawablesWithIntrinsicBounds(
                    DrawableResources.rupee_icon_orders, 0, 0, 0
                )
            } else if (orderStatus == OrderStatus.ORDER_STATUS_TRACKING_UPDATED.value ||
                    orderStatus == OrderStatus.ORDER_STATUS_RTO_IN_TRANSIT.value
                ) {
                holder.shipView.visibility = View.VISIBLE
                holder.shipView.text = "In Transit"
                holder.moreOptionsView.text = "TRACK ORDER"
                holder.shipView.setCompoundDrawablesWithIntrinsicBounds(
                    DrawableResources.truck_icon_20dp,
                    0, 0, 0
                )
            } else if (orderStatus == OrderStatus.ORDER_STATUS_RETURN_CANCELLED.value) {
                holder.shipView.visibility = View.VISIBLE
                holder.shipView.text = "Return Cancelled"
                holder.moreOptionsView.text = "VIEW ORDER"
                holder.shipView.setCompoundDrawablesWithIntrinsicBounds(
                    DrawableResources.error_icon_cancelled,
                    0, 0, 0
                )
            } else if (orderStatus == OrderStatus.ORDER_STATUS_MARKED_RTO.value) {
                holder.shipView.visibility = View.VISIBLE
                holder.shipView.text = "Order Refused"
                holder.shipView.setCompoundDrawablesWithIntrinsicBounds(
                    DrawableResources.error_icon_cancelled,
                    0, 0, 0
                )
                holder.moreOptionsView.text = "VIEW ORDER"
            } else if (orderStatus == OrderStatus.ORDER_STATUS_ORDER_PLACED.value) {
                holder.shipView.visibility = View.VISIBLE
                holder.shipView.text = "Payment Pending"
                holder.moreOptionsView.text = "PAY NOW"
                holder.shipView.setCompoundDrawablesWithIntrinsicBounds(
                    DrawableResources.clock_icon_20dp,
                    0,
                    0,
                    0
                )
                statusCode = holder.parent.paymentPendingCode
            } else {
                // Statuses matched by no branch, including a missing upline order, hide the badge.
                holder.shipView.visibility = View.GONE
            }
            // Stays null when the badge is hidden, so the menu listener then receives no action
            // code.
            var code: Int? = null
            // The upline order type must not be null here. Example: RETURN_PROCESSING with type 1
            // keeps CANCEL RETURN and code 18, while type 2 turns the label into TRACK ORDER with
            // code 23.
            if (holder.shipView.visibility == View.VISIBLE) {
                // order type 1 keeps the status-specific action, other types offer tracking
                val orderType = data.uplineOrder?.orderType!!
                code = holder.parent.typeCodeTwentyThree
                if (orderType.toInt() != 1) {
                    holder.moreOptionsView.text = "TRACK ORDER"
                } else {
                    code = statusCode
                }
            }
            // The listener is reset on every bind so a recycled holder acts on the row now shown.
            holder.menuClickListener.order = data
            holder.menuClickListener.position = position
            holder.menuClickListener.count = code
        }
    }


    /**
     * View types that match one-, two- and three-item orders in getItemViewType.
     */
    private val viewTypeSingle: Int = 1
    private val viewTypeDouble: Int = 2
    private val viewTypeTriple: Int = 3
    /**
     * Action codes read by onBindViewHolder through holder.parent and handed to the menu listener
     * as count.
     */
    val paymentPendingCode = 9
    val typeCodeTen = 10
    val typeCodeEighteen = 18
    val typeCodeTwentyTwo = 22
    val typeCodeTwentyThree = 23
    val positionMap = HashMap<Any, Any>()

    /**
     * The search layout inflates with the parent's context, and the order layouts with the
     * adapter's activity. Every view type other than 4, 1 or 2 takes the three-item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == viewTypeSearch) {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.rv_item_order_search, parent, false);
            val binding = CategoryItemBinding.bind(view)
            return OrderSearchItemHolder(this, binding)
        } else if (viewType == viewTypeSingle) {
            var view: View =
                LayoutInflater.from(context).inflate(LayoutIds.item_shipped_1_new, parent, false)
            // The single-item layout uses OrderedItemViewHolder with false. The header and order
            // holders are built the same way for all three layouts, and only the image holder
            // differs.
            val imagesHolder = OrderedItemViewHolder(this, view, false)
            return OrderDetailHolder(
                view,
                imagesHolder,
                OrderHeaderViewHolder(view, orderListener),
                OrderViewHolder(this, view, orderListener)
            )
        } else if (viewType == viewTypeDouble) {
            val view: View =
                LayoutInflater.from(context).inflate(LayoutIds.item_shipped_2_new, parent, false)
            // Two-item orders fill their images through ProductPairsHolder.
            val imagesHolder = ProductPairsHolder(this, view)
            return OrderDetailHolder(
                view,
                imagesHolder,
                OrderHeaderViewHolder(view, orderListener),
                OrderViewHolder(this, view, orderListener)
            )
        } else {
            val view: View = LayoutInflater.from(context)
                .inflate(LayoutIds.item_shipped_3_new, parent, false)
            // Three-item orders and the fallback view type 0 both use OrderProductsHolder.
            val imagesHolder = OrderProductsHolder(this, view)
            return OrderDetailHolder(
                view,
                imagesHolder,
                OrderHeaderViewHolder(view, orderListener),
                OrderViewHolder(this, view, orderListener)
            )
        }
    }
}
