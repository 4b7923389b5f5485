package com.jallarel.app.view.social

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import com.jallarel.app.R
import com.jallarel.app.view.MainActivityTest
import com.jallarel.app.view.group.rowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 10: the toolbar's bell, with the unread count, opens the inbox; Back returns home, and an order's row opens the orders. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest : MainActivityTest() {
    @Test
    fun theBellOpensTheInbox() {
        login("9100000004", gotStarted = true) // Kiran, whose order from Asha's group is in her inbox
        val activity = launch()
        val bell = activity.binding.toolbar.menu.findItem(R.id.notification).actionView!!
        waitFor { bell.findViewById<TextView>(R.id.counter).isShown }
        assertEquals("1", bell.findViewById<TextView>(R.id.counter).text.toString())
        bell.performClick()
        waitFor { activity.destination() == R.id.reSellerNotification }
        assertEquals(R.id.reSellerNotification, activity.destination())
        // Once the inbox's list has shown her order, her review of Asha's group comes as a newer notification.
        waitFor { (activity.findViewById<RecyclerView>(ViewIds.rv_engagement)?.adapter?.itemCount ?: 0) > 0 }
        val read = activity.homeViewModel.discountState.value
        post("GroupEngine/GroupRatingsServlet", "userId=4&groupId=11&orderId=4001&rating=5&additionalText=Neat")
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.destination() == R.id.homeFragment }
        assertEquals(R.id.homeFragment, activity.destination())
        // Home asks for the count again: the order already read drops out, the review counts.
        waitFor { activity.homeViewModel.discountState.value !== read }
        assertEquals("1", bell.findViewById<TextView>(R.id.counter).text.toString())
        assertTrue(bell.findViewById<TextView>(R.id.counter).isShown)

        bell.performClick()
        waitFor { activity.destination() == R.id.reSellerNotification }
        // The inbox's rows come from the backend after the screen opens; the row is tapped once it shows.
        waitFor { (activity.findViewById<RecyclerView>(ViewIds.rv_engagement)?.adapter?.itemCount ?: 0) > 0 }
        val row = rowOf(activity.findViewById<RecyclerView>(ViewIds.rv_engagement), "has delivered your order")
        row.performClick()
        waitFor { activity.destination() == R.id.orderFragment }
        assertEquals(R.id.orderFragment, activity.destination())
        waitFor { "Order #4001" in textsShown(activity.window.decorView) }
        assertTrue(textsShown(activity.window.decorView).toString(), "Order #4001" in textsShown(activity.window.decorView))
    }
}
