package com.jallarel.app.view.order

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.order.OrderStatus
import com.jallarel.app.view.MainActivityTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Fulfilling resellers' orders (job 21): Asha, who owns group 11, checks the payment of an order placed to her. */
@RunWith(RobolectricTestRunner::class)
class SellerOrdersTest : MainActivityTest() {

    @Test
    fun job21TheSellerVerifiesAResellersPaymentScreenshot() {
        val asha = login("9100000001", gotStarted = true)
        val activity = launch()
        // The Orders tab lists Kiran's order of a kurti, paid by screenshot and waiting for Asha to check it.
        activity.binding.bottomNavigationView.selectedItemId = R.id.orderFragment
        waitFor { textsShown(activity.window.decorView).contains("VERIFY PAYMENT") }
        val shown = textsShown(activity.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Order #4001", "Status- Waiting for Payment Verification", "VERIFY PAYMENT")))

        // VERIFY PAYMENT opens the screenshot; its submit marks the order paid and closes it.
        textViews(activity.window.decorView).single { it.text == "VERIFY PAYMENT" }.performClick()
        waitFor { activity.destination() == R.id.verifyPaymentScreenshot }
        val verify = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<VerifyPaymentScreenshot>().single()
        verify._binding.submitButton.performClick()
        waitFor { activity.destination() == R.id.orderFragment }
        assertEquals(R.id.orderFragment, activity.destination())

        // The backend now holds the order as awaiting shipment, and its row offers the next step.
        val held = api.getAllOrder(0, asha, "", "single", "4001").blockingFirst().data.single().downlineOrder!!
        assertEquals(OrderStatus.ORDER_STATUS_NEED_SHIPMENT.value, held.orderStatus)
        waitFor { textsShown(activity.window.decorView).contains("UPDATE TRACKING") }
        assertTrue(textsShown(activity.window.decorView).toString(), textsShown(activity.window.decorView).contains("Status- Shipment Awaited"))
    }

    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
