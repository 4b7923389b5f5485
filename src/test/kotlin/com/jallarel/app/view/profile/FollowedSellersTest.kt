/*
 * Follows job 44 from user 3's Account tab. The followed-sellers screen lists Asha Sarees & Kurtis
 * with one coupon, and the coupon screen shows ASHA100 and its offer. Back from the coupons
 * returns to the list, where the row's option sheet offers Visit, which opens the group's page.
 * Each step waits for the screen's text before checking the destination, since the screens fill in
 * only after their data arrives.
 */
package com.jallarel.app.view.profile

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallarel.app.R
import com.jallarel.app.view.MainActivityTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job 44: the Account tab lists the brands the user follows; a brand's row opens its coupons, and Visit on its sheet its page. */
@RunWith(RobolectricTestRunner::class)
class FollowedSellersTest : MainActivityTest() {

    @Test
    fun aResellerSeesHerBrandsAndTheirCoupons() {
        val activity = launchOnAccountTab()
        activity.click(R.id.followedSellers)
        waitFor { "Asha Sarees & Kurtis" in screenTexts(activity) }
        assertEquals(R.id.followedSellersFragment, activity.destination())
        assertTrue(screenTexts(activity).toString(), "1 coupon" in screenTexts(activity))

        activity.click(R.id.couponDetails)
        waitFor { "ASHA100" in screenTexts(activity) }
        assertEquals(R.id.couponsFromSellerFragment, activity.destination())
        assertTrue(screenTexts(activity).toString(), "Get Flat ₹100 Off on your next order." in screenTexts(activity))

        activity.onBackPressedDispatcher.onBackPressed()
        // After Back the list is built again, so the test waits for its one row before reaching
        // into child 0.
        waitFor { activity.destination() == R.id.followedSellersFragment && activity.findViewById<RecyclerView>(R.id.rvSellers)?.childCount == 1 }
        activity.findViewById<RecyclerView>(R.id.rvSellers).getChildAt(0).findViewById<View>(R.id.option).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The sheet is the latest dialog; its Visit row is checked by its text before it is
        // tapped.
        val visit = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.visitProfile)
        assertEquals("Visit", visit.text.toString())
        visit.performClick()
        // Waiting for both the destination and the group's name keeps the checks below from
        // running before the page's data has loaded.
        waitFor { activity.destination() == R.id.groupFragment && "Asha Sarees & Kurtis" in screenTexts(activity) }
        assertEquals(R.id.groupFragment, activity.destination())
        assertTrue(screenTexts(activity).toString(), "Asha Sarees & Kurtis" in screenTexts(activity))
    }
}
