package com.jallarel.app.view.social

import com.jallarel.app.R
import com.jallarel.app.view.MainActivityTest
import com.jallarel.app.view.group.tabRows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 9: the Social tab, from the bottom navigation, shows the brands' updates, each brand to follow. */
@RunWith(RobolectricTestRunner::class)
class SocialTest : MainActivityTest() {
    @Test
    fun theSocialTabShowsTheBrandsUpdates() {
        login("9100000003", gotStarted = true)
        val activity = launch()
        val shown = tabRows(activity, R.id.socialFragment, R.id.booking_list)
        // Each brand of the store with its update, and the way to follow it.
        assertTrue(shown.toString(), shown.containsAll(listOf("Asha Sarees & Kurtis", "Ravi Footwear Hub", "Follow")))
    }
}
