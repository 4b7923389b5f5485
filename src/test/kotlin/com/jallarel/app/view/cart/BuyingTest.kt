package com.jallarel.app.view.cart

import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.order.OrderStatus
import com.jallarel.app.model.source.local.entity.order.ShoppingCart
import com.jallarel.app.model.source.local.entity.order.UserAddresses
import androidx.lifecycle.ViewModelProvider
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.MainActivityTest
import com.jallarel.app.viewmodel.cart.CartViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Buying (jobs 17 to 21): a reseller buys a kurti of Asha's group 11 and follows her order. */
@RunWith(RobolectricTestRunner::class)
class BuyingTest : MainActivityTest() {

    /** One cotton kurti (product 1011, size M) ordered to Ravi's address through the app's own cart repository, as the address screen places it. */
    private fun placeOrder(activity: MainActivity): Int {
        val repository = ViewModelProvider(activity, activity.viewModelFactory)[CartViewModel::class.java].repository
        val kurti = ShoppingCart(11, "Asha Sarees & Kurtis", 102, "Cotton kurtis", 1011, 1, false, false, "M",
            "", 102, "", 1, 0, 320f, 599f, 0, false, 0)
        val address = UserAddresses(0, "Ravi", "9100000001", "1 Main Road", 395003, "Surat", "Gujarat", "", "")
        return repository.createOrder(OrderStatus.ORDER_STATUS_ORDER_PLACED, address, arrayListOf(kurti), 0f, 1)
            .blockingFirst().data!!.orderCreatedData.orderId
    }

    @Test
    fun job20TheOrdersTabListsMyOrder() {
        login("9100000003", gotStarted = true)
        val activity = launch()
        val orderId = placeOrder(activity)
        // The Orders tab of the bottom navigation lists the unpaid order with its product.
        activity.binding.bottomNavigationView.selectedItemId = R.id.orderFragment
        waitFor { textsShown(activity.window.decorView).contains("Order #$orderId") }
        assertEquals(R.id.orderFragment, activity.destination())
        val shown = textsShown(activity.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Order #$orderId", "Cotton kurtis", "Size: M", "Payment Pending", "PAY NOW")))
    }
}
