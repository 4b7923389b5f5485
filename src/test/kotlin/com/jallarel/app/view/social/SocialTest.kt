package com.jallarel.app.view.social

import android.view.View
import com.jallarel.app.R
import com.jallarel.app.view.MainActivityTest
import com.jallarel.app.view.group.rowOf
import com.jallarel.app.view.group.tabRows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job 9: the Social tab, from the bottom navigation, shows the brands' updates, each brand to follow. */
@RunWith(RobolectricTestRunner::class)
class SocialTest : MainActivityTest() {
    @Test
    fun theSocialTabShowsTheBrandsUpdates() {
        val userId = login("9100000003", gotStarted = true)
        val activity = launch()
        val shown = tabRows(activity, R.id.socialFragment, R.id.booking_list)
        // Each brand of the store with its update, and the way to follow it.
        assertTrue(shown.toString(), shown.containsAll(listOf("Asha Sarees & Kurtis", "Ravi Footwear Hub", "Follow")))

        // Follow, then FOLLOW in its dialog, joins the brand on the backend.
        rowOf(activity.findViewById(R.id.booking_list), "Ravi Footwear Hub").findViewById<View>(R.id.join_group_btn).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.register_now_btn).performClick()
        fun joined() = !api.getSingleGroupObs(userId, "single", 12).blockingFirst().data.isVisitor
        waitFor { joined() }
        assertTrue(joined())
    }
}
