package com.jallarel.app.view.profile

import android.widget.TextView
import com.jallarel.app.R
import com.jallarel.app.view.MainActivityTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 41: the Account tab's cashback row shows the cashback that the backend holds for the user. */
@RunWith(RobolectricTestRunner::class)
class CashbackTest : MainActivityTest() {

    @Test
    fun aResellerSeesHerCashback() {
        val activity = launchOnAccountTab()
        activity.click(R.id.cashback)
        val confirmed = { activity.findViewById<TextView>(R.id.confirmedCashback)?.text?.toString() }
        waitFor { confirmed() == "₹40" }
        assertEquals(R.id.cashbackFragment, activity.destination())
        assertEquals("₹40", confirmed())
    }
}
