package com.jallarel.app.view.social

import androidx.recyclerview.widget.RecyclerView
import app.nav.MainClickListener
import app.res.ViewIds
import com.jallarel.app.R
import com.jallarel.app.view.MainActivityTest
import com.jallarel.app.view.group.rowsShown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 10: the toolbar's bell opens the inbox, which shows the user's review of a group. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest : MainActivityTest() {
    @Test
    fun theBellOpensTheInbox() {
        login("9100000003", gotStarted = true)
        val activity = launch()
        MainClickListener(activity, 6).onClick(activity.binding.toolbar)
        waitFor { activity.destination() == R.id.reSellerNotification }
        assertEquals(R.id.reSellerNotification, activity.destination())
        val list = activity.findViewById<RecyclerView>(ViewIds.rv_engagement)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        val shown = rowsShown(list)
        assertTrue(shown.toString(), shown.any { "Asha Sarees & Kurtis" in it })
    }
}
