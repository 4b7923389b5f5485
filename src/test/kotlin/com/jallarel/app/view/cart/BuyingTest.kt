package com.jallarel.app.view.cart

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.catalog.adapter.CatalogDetailsToAddToCartAction
import addressnav.ShowOrderAction
import app.nav.MainClickListener
import app.payment.ui.PaymentOptionViewHolder
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.CODPaymentOption
import com.jallarel.app.model.source.local.entity.CatalogEasyReturn
import com.jallarel.app.model.source.local.entity.collections.ProductSizeInfo
import com.jallarel.app.model.source.local.entity.order.OrderCreatedDataWOtherDetails
import com.jallarel.app.model.source.local.entity.order.OrderStatus
import com.jallarel.app.model.source.local.entity.order.PaymentMode
import com.jallarel.app.model.source.local.entity.order.ShoppingCart
import com.jallarel.app.model.source.local.entity.order.UserAddresses
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.MainActivityTest
import com.jallarel.app.viewmodel.cart.CartViewModel
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import orders.OrderViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Buying (jobs 17 to 21): a reseller buys a kurti of Asha's group 11 and follows her order. */
@RunWith(RobolectricTestRunner::class)
class BuyingTest : MainActivityTest() {

    /** One cotton kurti (product 1011, size M) ordered to Ravi's address through the app's own cart repository, as the address screen places it. */
    private fun placeOrder(activity: MainActivity): OrderCreatedDataWOtherDetails {
        val repository = ViewModelProvider(activity, activity.viewModelFactory)[CartViewModel::class.java].repository
        val kurti = ShoppingCart(11, "Asha Sarees & Kurtis", 102, "Cotton kurtis", 1011, 1, false, false, "M",
            "", 102, "", 1, 0, 320f, 599f, 0, false, 0)
        val address = UserAddresses(0, "Ravi", "9100000001", "1 Main Road", 395003, "Surat", "Gujarat", "", "")
        return repository.createOrder(OrderStatus.ORDER_STATUS_ORDER_PLACED, address, arrayListOf(kurti), 0f, 1)
            .blockingFirst().data!!
    }

    @Test
    fun job20TheOrdersTabListsMyOrder() {
        login("9100000003", gotStarted = true)
        val activity = launch()
        val orderId = placeOrder(activity).orderCreatedData.orderId
        // The Orders tab of the bottom navigation lists the unpaid order with its product.
        activity.binding.bottomNavigationView.selectedItemId = R.id.orderFragment
        waitFor { textsShown(activity.window.decorView).contains("Order #$orderId") }
        assertEquals(R.id.orderFragment, activity.destination())
        val shown = textsShown(activity.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Order #$orderId", "Cotton kurtis", "Size: M", "Payment Pending", "PAY NOW")))
    }

    @Test
    fun job17AddToCartKeepsTheChosenSizeInTheCart() {
        login("9100000003", gotStarted = true)
        val activity = launch()
        // What the catalog page holds when its buy button is tapped: the group, the catalog and its product's sizes.
        activity.joinGroupViewModel.loadGroupById(11)
        waitFor { activity.joinGroupViewModel.loggedInState.value != null }
        val catalogs = ViewModelProvider(activity, activity.viewModelFactory)[CatalogViewModel::class.java].catalogRepository
        val kurtis = catalogs.getAllCollections(11, 0).blockingFirst().data.single { it.collectionId == 102 }
        val kurti = catalogs.getAllCollectionProducts(102).blockingFirst().data.single()
        val buy = CatalogDetailsToAddToCartAction(activity.joinGroupViewModel.loggedInState.value!!, kurtis,
            ProductSizeInfo(kurti.productId, kurti.stockInfo.isEmpty(), kurti.stockInfo), kurti.productId, kurti.imageUrl,
            0, 0, CatalogEasyReturn(0, false), 320, 0, -1, false)
        activity.navHostController.navigate(R.id.addToCartFragment, buy.arguments)
        waitFor { activity.destination() == R.id.addToCartFragment }
        val sheet = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<AddToCartFragment>().single()
        waitFor { sheet.binding.sizeRecycler.childCount == 2 }

        // Submit before a size is picked is refused; size M is picked (L is out of stock), then submitted.
        sheet.binding.submit.performClick()
        waitFor { false }
        assertEquals("Please select a size for your order.", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.addToCartFragment, activity.destination())
        textViews(sheet.binding.sizeRecycler).single { it.text == "M (38)" }.performClick()
        waitFor { sheet.sizeAdapter.selectedSizePosition == 0 }
        sheet.binding.submit.performClick()

        waitFor { activity.destination() == R.id.homeFragment }
        assertEquals(R.id.homeFragment, activity.destination())
        val cart = ViewModelProvider(activity, activity.viewModelFactory)[CartViewModel::class.java].repository.shoppingCartDao
        val kept = cart.getShoppingCart(kurti.productId, "M").subscribeOn(Schedulers.io()).blockingGet().single()
        assertEquals(listOf(11, 102, 1), listOf(kept.groupId, kept.collectionId, kept.quantity))
    }

    @Test
    fun job18TheCartPlacesTheOrderToMySavedAddress() {
        login("9100000003", gotStarted = true)
        val activity = launch()
        // A kurti of size M is in the cart (job 17) and Ravi's address was saved before.
        val cartDao = ViewModelProvider(activity, activity.viewModelFactory)[CartViewModel::class.java].repository.shoppingCartDao
        Single.fromCallable { cartDao.insertProduct(ShoppingCart(11, "Asha Sarees & Kurtis", 102, "Cotton kurtis", 1011, 1, false, false, "M",
            "", 102, "", 1, 0, 320f, 599f, 0, false, 0)) }.subscribeOn(Schedulers.io()).blockingGet()
        val orders = ViewModelProvider(activity, activity.viewModelFactory)[OrderViewModel::class.java].orderRepository
        orders.postUserAddress(UserAddresses(0, "Ravi", "9100000001", "1 Main Road", 395003, "Surat", "Gujarat", "", "")).blockingFirst()

        // The toolbar's cart icon opens the cart with the kurti at its live price.
        MainClickListener(activity, 7).onClick(activity.binding.toolbar)
        waitFor { activity.destination() == R.id.shoppingCartFragment && textsShown(activity.window.decorView).contains("Cotton kurtis") }
        val cart = activity.shown() as ShoppingCartFragment
        assertTrue(textsShown(cart.requireView()).toString(), textsShown(cart.requireView()).contains("Cotton kurtis"))

        // Checkout without a coupon, then the saved address is confirmed: the order is placed and the payment screen opens.
        cart.binding.footer.offersLayout.root.performClick()
        waitFor { false }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.cancel).performClick()
        waitFor { activity.destination() == R.id.addAddressFragment && textViews(activity.window.decorView).any { it.text == "CONFIRM ADDRESS" } }
        textViews(activity.window.decorView).single { it.text == "CONFIRM ADDRESS" }.performClick()
        waitFor { activity.destination() == R.id.paymentFragment }
        assertEquals(R.id.paymentFragment, activity.destination())
        val payment = activity.shown() as PaymentFragment
        val placed = orders.getAllOrders(0, "", "").blockingFirst().data.single { it.leafOrderId == payment.navArgs.orderData.orderCreatedData.orderId }
        assertEquals(1f, placed.orderPricing!!.items, 0f)
    }

    @Test
    fun job18AnOrderWithNoAddressIsRefusedAtTheAddressStep() {
        login("9100000004", gotStarted = true)
        val activity = launch()
        // Kiran has a kurti in her cart and no saved address.
        val orders = ViewModelProvider(activity, activity.viewModelFactory)[OrderViewModel::class.java].orderRepository
        val ordersBefore = orders.getAllOrders(0, "", "").blockingFirst().data.size
        val cartDao = ViewModelProvider(activity, activity.viewModelFactory)[CartViewModel::class.java].repository.shoppingCartDao
        Single.fromCallable { cartDao.insertProduct(ShoppingCart(11, "Asha Sarees & Kurtis", 102, "Cotton kurtis", 1011, 1, false, false, "M",
            "", 102, "", 1, 0, 320f, 599f, 0, false, 0)) }.subscribeOn(Schedulers.io()).blockingGet()
        MainClickListener(activity, 7).onClick(activity.binding.toolbar)
        waitFor { activity.destination() == R.id.shoppingCartFragment && textsShown(activity.window.decorView).contains("Cotton kurtis") }
        val cart = activity.shown() as ShoppingCartFragment
        cart.binding.footer.offersLayout.root.performClick()
        waitFor { false }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.cancel).performClick()

        // The address step opens on the empty new-address form; saving it as it is shows the form's errors and places nothing.
        waitFor { activity.destination() == R.id.addAddressFragment && textViews(activity.window.decorView).any { it.text == "SAVE ADDRESS" && it.isShown } }
        textViews(activity.window.decorView).single { it.text == "SAVE ADDRESS" }.performClick()
        waitFor { false }
        assertEquals(R.id.addAddressFragment, activity.destination())
        val shown = textsShown(activity.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("New Address", "No input", "SAVE ADDRESS")))
        assertEquals(ordersBefore, orders.getAllOrders(0, "", "").blockingFirst().data.size)
        assertTrue(orders.getAllAddress().blockingFirst().data.isNullOrEmpty())
    }

    @Test
    fun job19TheOrderIsConfirmedCashOnDeliveryWithMyMargin() {
        login("9100000003", gotStarted = true)
        val activity = launch()
        // The order placed at the address step (job 18) opens its payment screen as that step does.
        val order = placeOrder(activity)
        val orderId = order.orderCreatedData.orderId
        activity.navHostController.navigate(ShowOrderAction(order))
        waitFor { activity.destination() == R.id.paymentFragment }
        val payment = activity.shown() as PaymentFragment
        waitFor { payment.codPaymentOptions.any { it is CODPaymentOption } && payment._binding.paymentOptions.childCount > 1 }

        // Cash on Delivery is picked; its alert goes on to the margin sheet, where ₹50 over the order total is asked.
        val cod = payment.codPaymentOptions.indexOfFirst { it is CODPaymentOption }
        (payment._binding.paymentOptions.findViewHolderForAdapterPosition(cod) as PaymentOptionViewHolder).binding.main.performClick()
        waitFor { false }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.submit_btn).performClick()
        waitFor { ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.marginAmount) != null }
        val margin = ShadowDialog.getLatestDialog()
        margin.findViewById<EditText>(R.id.marginAmount).setText((payment.payableAmount + 50).toString())
        margin.findViewById<TextView>(R.id.button).performClick()
        waitFor { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.connect) != null }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.connect).performClick()

        // The stub backend holds the order as cash on delivery with the ₹50 margin, and the Orders screen opens with it processing.
        waitFor { activity.destination() == R.id.orderFragment && textsShown(activity.window.decorView).contains("Order #$orderId") }
        val orders = ViewModelProvider(activity, activity.viewModelFactory)[OrderViewModel::class.java].orderRepository
        val held = orders.getAllOrders(0, "", "").blockingFirst().data.single { it.leafOrderId == orderId }.uplineOrder!!
        assertEquals(PaymentMode.ORDER_PAYMENT_MODE_COD.value, held.paymentInfo!!.paymentMode)
        assertEquals(OrderStatus.ORDER_STATUS_NEED_VERIFICATION_COD.value, held.orderStatus)
        assertEquals(50f, held.codMargin!!, 0f)
        val shown = textsShown(activity.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Order #$orderId", "Processing")) && "PAY NOW" !in shown)
    }

    @Test
    fun job20ICancelMyOrderFromTheOrdersTab() {
        login("9100000003", gotStarted = true)
        val activity = launch()
        val orderId = placeOrder(activity).orderCreatedData.orderId
        val orders = ViewModelProvider(activity, activity.viewModelFactory)[OrderViewModel::class.java].orderRepository
        // Confirmed cash on delivery (job 19), the order waits for the seller, and its row in the Orders tab offers CANCEL ORDER.
        assertTrue(orders.processOrderUsingWallet(orderId, 0f, "cod", 0, 0, 50).blockingFirst().data.value)
        activity.binding.bottomNavigationView.selectedItemId = R.id.orderFragment
        waitFor { textsShown(activity.window.decorView).contains("Order #$orderId") }
        val row = groups(activity.window.decorView).filter { g -> textViews(g).map { it.text.toString() }.containsAll(listOf("Order #$orderId", "CANCEL ORDER")) }
            .minBy { textViews(it).size }
        textViews(row).single { it.text == "CANCEL ORDER" }.performClick()

        // The sheet asks first; its YES cancels the order on the stub backend.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.connect)?.text == "YES, CANCEL" }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.connect).performClick()
        val status = { orders.getAllOrders(0, "", "").blockingFirst().data.single { it.leafOrderId == orderId }.uplineOrder!!.orderStatus }
        waitFor { status() == OrderStatus.ORDER_STATUS_CANCELLED_BY_MEMBER.value }
        assertEquals(OrderStatus.ORDER_STATUS_CANCELLED_BY_MEMBER.value, status())
    }

    private fun groups(view: View): List<ViewGroup> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { groups(view.getChildAt(it)) } else emptyList()

    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
