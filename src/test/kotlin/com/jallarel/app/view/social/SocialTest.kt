package com.jallarel.app.view.social

import androidx.recyclerview.widget.RecyclerView
import com.jallarel.app.R
import com.jallarel.app.view.MainActivityTest
import com.jallarel.app.view.group.rowsShown
import org.junit.Assert.assertEquals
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
        activity.binding.bottomNavigationView.selectedItemId = R.id.socialFragment
        waitFor { activity.destination() == R.id.socialFragment }
        assertEquals(R.id.socialFragment, activity.destination())
        val list = activity.findViewById<RecyclerView>(R.id.booking_list)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        val shown = rowsShown(list)
        // Each brand of the store with its update, and the way to follow it.
        assertTrue(shown.toString(), shown.containsAll(listOf("Asha Sarees & Kurtis", "Ravi Footwear Hub", "Follow")))
    }
}
