package com.jallarel.app.view.profile

import android.view.View
import com.jallarel.app.R
import com.jallarel.app.view.MainActivityTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 44: the Account tab lists the brands the user follows, and a brand's row opens its coupons. */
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
    }
}
