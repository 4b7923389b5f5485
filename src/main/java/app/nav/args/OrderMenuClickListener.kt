/*
 * Builds and shows a popup of order actions when the bound view is clicked. The caller sets the
 * order, its type, the root view and the anchor view before the click. onClick reads those fields
 * and inflates a base menu. It then adds items whose ids come from the adapter; which items appear
 * depends on the order type and on the downline or upline order's status, payment mode and dates.
 * A fresh ActivityLauncher holding the adapter and this listener is attached to the popup, which
 * is then shown at the anchor.
 */
package app.nav.args

import android.view.Menu
import android.view.View

import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.view.menu.MenuBuilder

import app.res.AppResources
import app.tasks.ActivityLauncher
import com.jallarel.app.model.source.local.entity.order.Order
import com.jallarel.app.model.source.local.entity.order.OrderStatus
import com.jallarel.app.model.source.local.entity.order.OrderTypeOfOrder
import com.jallarel.app.model.source.local.entity.order.PaymentInfo
import com.jallarel.app.model.source.local.entity.order.PaymentMode
import com.jallarel.app.model.source.local.entity.order.UplineOrder
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.order.OrderAdapter

import java.sql.Timestamp

/**
 * menuIds supplies the action id of every item added to the popup.
 */
class OrderMenuClickListener(val menuIds: OrderAdapter, val orderListener: OrderListener) : View.OnClickListener {
    var itemPosition: Int = 0
    /**
     * order and orderType are read on each click, so they must describe the row the anchor belongs
     * to at click time.
     */
    var order: Order? = null
    var orderType: OrderTypeOfOrder? = null
    /**
     * Both view fields must be set before a click, since onClick dereferences them with !! and
     * throws NullPointerException otherwise. rootView only provides the Context.
     */
    var rootView: View? = null
    var anchorView: View? = null

    /**
     * Items are added with order Menu.NONE, so they appear in the sequence of the add calls below.
     */
    override fun onClick(v: View) {
        val popup = PopupMenu(rootView!!.context, anchorView!!)
        val inflater = m.i(rootView!!.context)
        val menu = popup.p as MenuBuilder
        // The blank menu resource is inflated first, so the items added in code extend it.
        inflater.inflate(AppResources.MenuIds.menu_order_blank, menu)
        // A null or unlisted type adds nothing but still shows the popup with only the inflated
        // items.
        when (orderType) {
            OrderTypeOfOrder.ORDER_TYPE_ONGOING -> {
                // With no order or no downline order the method returns before the popup is shown,
                // so the click does nothing.
                val theOrder: Order = order ?: return
                val downline = theOrder.downlineOrder ?: return
                menu.add(Menu.NONE, menuIds.ACTION_CONTACT_UPLINE, Menu.NONE, "Chat with Brand")

                menu.add(Menu.NONE, menuIds.ACTION_CONTACT_DOWNLINE, Menu.NONE, "Chat with Reseller")
                if (downline.paymentInfo != null) {
                    menu.add(Menu.NONE, menuIds.ACTION_VIEW_PAYMENT_DETAILS, Menu.NONE, "View Payment Details")
                }
                menu.add(Menu.NONE, menuIds.ACTION_SHOW_ADDRESS, Menu.NONE, "View Shipping Address")
                // orderStatus holds a raw value compared against each OrderStatus entry's value,
                // and only the first matching branch adds items.
                if (downline.orderStatus == OrderStatus.ORDER_STATUS_NEED_PAYMENT_VERIFICATION.value) {
                    menu.add(Menu.NONE, menuIds.ACTION_CANCEL_ORDER, Menu.NONE, "Cancel Order")
                } else if (downline.orderStatus == OrderStatus.ORDER_STATUS_NEED_SHIPMENT.value) {
                    // A shipment-pending downline gets Update Tracking plus a Cancel Order item
                    // using ACTION_PAYMENT_MODE_CHECK only if there is no upline or the upline is
                    // still ORDER_PLACED. Any other upline status adds neither.
                    val uplineOrder = order?.uplineOrder
                    if (uplineOrder == null) {
                        menu.add(Menu.NONE, menuIds.ACTION_UPDATE_TRACKING, Menu.NONE, "Update Tracking")
                        menu.add(Menu.NONE, menuIds.ACTION_PAYMENT_MODE_CHECK, Menu.NONE, "Cancel Order")
                    } else if (uplineOrder.orderStatus == OrderStatus.ORDER_STATUS_ORDER_PLACED.value) {
                        menu.add(Menu.NONE, menuIds.ACTION_UPDATE_TRACKING, Menu.NONE, "Update Tracking")
                        menu.add(Menu.NONE, menuIds.ACTION_PAYMENT_MODE_CHECK, Menu.NONE, "Cancel Order")

                    }
                } else if (downline.orderStatus == OrderStatus.ORDER_STATUS_TRACKING_UPDATED.value) {
                    menu.add(Menu.NONE, menuIds.ACTION_MARK_UNDELIVERED, Menu.NONE, "Mark as Undelivered")
                    menu.add(Menu.NONE, menuIds.ACTION_TRACK, Menu.NONE, "Track Order")
                } else if (downline.orderStatus == OrderStatus.ORDER_STATUS_MARKED_DELIVERED.value) {
                    // Track Order stays only for the COD payment mode; a missing paymentInfo
                    // counts as not COD.
                    val paymentInfo: PaymentInfo? = downline.paymentInfo
                    if (paymentInfo != null && paymentInfo.paymentMode == PaymentMode.ORDER_PAYMENT_MODE_COD.value) {
                        menu.add(Menu.NONE, menuIds.ACTION_TRACK, Menu.NONE, "Track Order")

                    }
                }
            }
            OrderTypeOfOrder.ORDER_TYPE_DELIVERED -> {
                // These two items are added before the null checks, but a null order or downline
                // still returns before the popup appears.
                menu.add(Menu.NONE, menuIds.ACTION_CONTACT_DOWNLINE, Menu.NONE, "Chat with Reseller")
                menu.add(Menu.NONE, menuIds.ACTION_SHOW_ADDRESS, Menu.NONE, "View Shipping Address")

                val theOrder: Order = order ?: return
                val downline = theOrder.downlineOrder ?: return

                if (downline.paymentInfo != null) {
                    menu.add(Menu.NONE, menuIds.ACTION_VIEW_PAYMENT_DETAILS, Menu.NONE, "View Payment Details")
                }
                val orderStatus = downline.orderStatus
                if (orderStatus == OrderStatus.ORDER_STATUS_NEED_PAYMENT_VERIFICATION.value) {
                    menu.add(Menu.NONE, menuIds.ACTION_CANCEL_ORDER, Menu.NONE, "Cancel Order")
                } else if (orderStatus == OrderStatus.ORDER_STATUS_NEED_VERIFICATION_COD.value || orderStatus == OrderStatus.ORDER_STATUS_NEED_SHIPMENT.value) {
                    menu.add(Menu.NONE, menuIds.ACTION_PAYMENT_MODE_CHECK, Menu.NONE, "Cancel Order")
                } else if (orderStatus == OrderStatus.ORDER_STATUS_PICKUP_GENERATED.value) {
                    menu.add(Menu.NONE, menuIds.ACTION_PAYMENT_MODE_CHECK, Menu.NONE, "Cancel Order")
                } else if (orderStatus == OrderStatus.ORDER_STATUS_TRACKING_UPDATED.value) {
                    menu.add(Menu.NONE, menuIds.ACTION_TRACK, Menu.NONE, "Track Order")
                    // Shipsafe orders get only Track Order. Others also get Mark as Undelivered,
                    // and COD ones get Mark as Delivered too.
                    if (!downline.isShipsafeOrder) {
                        menu.add(Menu.NONE, menuIds.ACTION_MARK_UNDELIVERED, Menu.NONE, "Mark as Undelivered")
                        val paymentInfo: PaymentInfo? = downline.paymentInfo
                        if (paymentInfo != null && paymentInfo.paymentMode == PaymentMode.ORDER_PAYMENT_MODE_COD.value) {
                            menu.add(Menu.NONE, menuIds.ACTION_MARK_DELIVERED, Menu.NONE, "Mark as Delivered")
                        }
                    }
                } else if (orderStatus == OrderStatus.ORDER_STATUS_MARKED_DELIVERED.value) {
                    val paymentInfo: PaymentInfo? = downline.paymentInfo
                    if (paymentInfo != null && paymentInfo.paymentMode == PaymentMode.ORDER_PAYMENT_MODE_COD.value) {
                        menu.add(Menu.NONE, menuIds.ACTION_TRACK, Menu.NONE, "Track Order")
                    }
                } else if (orderStatus == OrderStatus.ORDER_STATUS_ORDER_PLACED.value) {
                    menu.add(Menu.NONE, menuIds.ACTION_CANCEL_ORDER, Menu.NONE, "Cancel Order")
                }
            }

            OrderTypeOfOrder.ORDER_TYPE_TO_SHIP -> {
                // This branch needs an upline order; without the order or its upline the method
                // returns and nothing is shown.
                val theOrder: Order = order ?: return
                val uplineOrder = theOrder.uplineOrder ?: return
                // Chat with Reseller appears only when the order also has a downline.
                if (theOrder.downlineOrder != null) {
                    menu.a(
                        Menu.NONE,
                        menuIds.ACTION_CONTACT_DOWNLINE,
                        Menu.NONE,
                        "Chat with Reseller"
                    )

                }

                if (uplineOrder.paymentInfo != null) {
                    menu.a(
                        Menu.NONE,
                        menuIds.ACTION_VIEW_PAYMENT_DETAILS,
                        Menu.NONE,
                        "View Payment Details"
                    )

                }
                val currentUpline: UplineOrder? = theOrder.uplineOrder
                if (currentUpline != null) {
                    val orderStatus = currentUpline.orderStatus
                    // The upline status picks the cancel item: ORDER_PLACED gets
                    // ACTION_CANCEL_UPLINE_ORDER, need shipment and pickup generated get
                    // ACTION_BRAND_CANCEL_ONLY under date checks, and other statuses get none.
                    if (orderStatus == OrderStatus.ORDER_STATUS_ORDER_PLACED.value) {
                        menu.add(Menu.NONE, menuIds.ACTION_CANCEL_UPLINE_ORDER, Menu.NONE, "Cancel Order")
                    } else if (orderStatus == OrderStatus.ORDER_STATUS_NEED_SHIPMENT.value) {
                        val edd = theOrder.edd
                        // The edd test passes when edd is null or empty, or when the parsed edd is
                        // not earlier than now; a past edd hides the cancel item.
                        if ((edd == null || edd.isEmpty()) || (ViewUtils.ddMMYYYYTextToTimeStamp(edd) >= System.currentTimeMillis())) {
                            // The window is numberOfDays times 86,400,000 ms. For example, with
                            // now at 200,000,000 ms the cutoff is 113,600,000, so a lastUpdateTime
                            // of 100,000,000 qualifies and 150,000,000 does not.
                            val numberOfDays = 1

                            // Brand may cancel only once the order has waited more than a day
                            if (Timestamp.valueOf(uplineOrder.lastUpdateTime).time < (System.currentTimeMillis() - ((1000 * 60 * 60 * 24) * numberOfDays))) {
                                menu.a(
                                    Menu.NONE,
                                    menuIds.ACTION_BRAND_CANCEL_ONLY,
                                    Menu.NONE,
                                    "Cancel Order"
                                )

                            }

                        }
                    } else if (orderStatus == OrderStatus.ORDER_STATUS_PICKUP_GENERATED.value) {
                        // Unlike need shipment, pickup generated needs only the edd test, with no
                        // waiting period.
                        val edd = theOrder.edd
                        if ((edd == null || edd.isEmpty()) || (ViewUtils.ddMMYYYYTextToTimeStamp(edd) >= System.currentTimeMillis())) {

                            menu.a(
                                Menu.NONE,
                                menuIds.ACTION_BRAND_CANCEL_ONLY,
                                Menu.NONE,
                                "Cancel Order"
                            )

                        }
                    }

                }
                // These two items are added for every order reaching this point, after the status
                // items, so they sit at the bottom.
                menu.add(Menu.NONE, menuIds.ACTION_CONTACT_UPLINE, Menu.NONE, "Chat with Brand")
                menu.add(Menu.NONE, menuIds.ACTION_SHOW_ADDRESS, Menu.NONE, "View Shipping Address")
            }
            else -> {}
        }
        // A new ActivityLauncher is built on each click from the constant 10, the adapter and this
        // listener, and attached to the popup before it is shown.
        popup.r = ActivityLauncher(10, menuIds, this)
        // Show the popup unless it is already showing
        val popupHelper = popup.q as n.t_2
        if (!popupHelper.b()) {
            if (popupHelper.f == null) {
                throw IllegalStateException("MenuPopupHelper cannot be used without an anchor")
            }
            popupHelper.d(0, 0, false, false)
        }
    }


}
