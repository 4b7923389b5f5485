/*
 * Runs job 21 end to end against the test backend. Meena's new group gets a copy of catalog 102
 * with a margin of 50, and Kiran orders it cash on delivery through the cart repository. Meena
 * then forwards the order from her Orders tab. The forwarded (upline) order is confirmed by user 1
 * through backend posts, paid from Meena's wallet and given tracking by user 1. Both Kiran's and
 * Meena's Orders tabs are then checked for the tracking. textViews gathers the texts under an
 * order row so that its buttons can be found by their words.
 */
package com.jallarel.app.view.order

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.order.OrderStatus
import com.jallarel.app.model.source.local.entity.order.ShoppingCart
import com.jallarel.app.model.source.local.entity.order.UserAddresses
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.MainActivityTest
import com.jallarel.app.viewmodel.cart.CartViewModel
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel
import java.net.URLEncoder
import orders.OrderViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Fulfilling resellers' orders (job 21): Meena resells Asha's kurtis in her own group and forwards Kiran's order to Asha. */
@RunWith(RobolectricTestRunner::class)
class SellerOrdersTest : MainActivityTest() {

    @Test
    fun job21AResellerForwardsAnOrderToHerSupplierWhoseTrackingTheBuyerFollows() {
        // Meena shares Asha's kurtis (catalog 102) into a group of her own; Kiran orders them there, cash on delivery.
        val meena = login("9100000003", gotStarted = true)
        launch()
        // The group name is URL-encoded because it goes into a form body; the new group's id is
        // read from the reply's data.groupId.
        val group = post("GroupEngine/CreateGroupServlet", "ownerId=$meena&isPublic=true&chatNumber=9100000003&name=" + URLEncoder.encode("Meena Kurtis", "UTF-8"))
            .getJSONObject("data").getInt("groupId")
        post("CatalogEngine/ForwardCatalogServlet", "userId=$meena&parentCatalogId=102&targetGroupId=$group&margin=50")
        // Kiran is logged in and a second activity is launched as the buyer; the catalog, cart and
        // order repositories below come from its view models.
        login("9100000004", gotStarted = true)
        val buyer = launch()
        val catalogs = ViewModelProvider(buyer, buyer.viewModelFactory)[CatalogViewModel::class.java].catalogRepository
        // single() requires the group to hold exactly one catalog, the forwarded copy, and the
        // copy to hold one product; any other count throws and fails the test.
        val copy = catalogs.getAllCollections(group, 0).blockingFirst().data.single()
        val kurti = catalogs.getAllCollectionProducts(copy.collectionId).blockingFirst().data.single()
        val kurtiInCart = ShoppingCart(group, "Meena Kurtis", copy.collectionId, "Cotton kurtis", kurti.productId, 1, false, false, "M",
            "", copy.collectionId, "", 1, 0, 370f, 699f, 0, false, 0)
        val address = UserAddresses(0, "Kiran", "9100000004", "4 Ring Road", 395003, "Surat", "Gujarat", "", "")
        val orderId = ViewModelProvider(buyer, buyer.viewModelFactory)[CartViewModel::class.java].repository
            .createOrder(OrderStatus.ORDER_STATUS_ORDER_PLACED, address, arrayListOf(kurtiInCart), 0f, 1).blockingFirst().data!!.orderCreatedData.orderId
        // A function of the activity, because each launched activity (buyer, Meena's tab) has its
        // own view-model store and so its own OrderViewModel.
        val orders = { activity: MainActivity -> ViewModelProvider(activity, activity.viewModelFactory)[OrderViewModel::class.java].orderRepository }
        // Kiran pays cash on delivery ("cod"), and the call's data value must come back true.
        assertTrue(orders(buyer).processOrderUsingWallet(orderId, 0f, "cod", 0, 0, 50).blockingFirst().data.value)

        // Meena's Orders tab offers FORWARD ORDER; "Forward Now" on its popup hands the order to Asha's group.
        val reseller = ordersTab("9100000003", orderId)
        // Buttons are TextViews too, so the FORWARD ORDER button is among the row's texts;
        // single() fails if the row has none or more than one.
        textViews(reseller.orderRow(orderId, "FORWARD ORDER")).single { it.text == "FORWARD ORDER" }.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Read through the API as Meena and filtered to this one order. uplineOrder stays null
        // until the forward has reached the backend, so it is polled.
        val upline = { api.getAllOrder(0, meena, "", "single", "$orderId").blockingFirst().data.single().uplineOrder }
        waitFor { upline() != null }
        // A forwarded order starts out waiting for the supplier's answer on availability.
        assertEquals(OrderStatus.ORDER_STATUS_AVAILABILITY_AWAITED.value, upline()!!.orderStatus)

        // Asha confirms the kurti, Meena pays her from the wallet, and Asha's tracking reaches Meena's and Kiran's orders.
        val forwarded = upline()!!.orderId
        post("OrderEngine/UpdateOrderServlet", "userId=1&orderId=$forwarded&actionType=updateAvailability&actionInfo=" + URLEncoder.encode("""{"isAvailable":true}""", "UTF-8"))
        // Meena pays 320 for the forwarded order: Kiran's line carries 370, less the margin of 50
        // set when the catalog was forwarded.
        assertTrue(orders(reseller).processOrderUsingWallet(forwarded, 320f, "onlineOrder", -1, 0, 0).blockingFirst().data.value)
        post("OrderEngine/UpdateOrderServlet", "userId=1&orderId=$forwarded&actionType=updateTracking&actionInfo=" + URLEncoder.encode(
            """{"trackingInfo":"DL123456","additionalInfo":"","courierPartner":"Delhivery","lastUpdateTime":""}""", "UTF-8"))
        // Kiran's own order shows "In Transit", so the supplier's tracking reaches the buyer's
        // order and not only the forwarded one.
        assertTrue(textsShown(ordersTab("9100000004", orderId).orderRow(orderId, "TRACK ORDER")).contains("In Transit"))
        val tracked = ordersTab("9100000003", orderId)
        textViews(tracked.orderRow(orderId, "TRACK ORDER")).single { it.text == "TRACK ORDER" }.performClick()
        waitFor { textsShown(tracked.window.decorView).any { it.contains("DL123456") } }
        val shown = textsShown(tracked.window.decorView)
        // The tracking id and partner are shown as one text on two lines, so the whole string is
        // matched.
        assertTrue(shown.toString(), shown.containsAll(listOf("Tracking ID - DL123456\nTracking Partner - Delhivery")))
    }

    /**
     * Walks the tree depth-first and returns TextViews in child order. A view that is a TextView
     * is returned without searching inside it, and other leaf views add nothing.
     */
    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
