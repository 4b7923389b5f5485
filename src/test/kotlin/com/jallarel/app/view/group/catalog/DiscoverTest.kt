package com.jallarel.app.view.group.catalog

import com.jallarel.app.R
import com.jallarel.app.view.MainActivityTest
import com.jallarel.app.view.group.tabRows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 6: the Discover tab, from the bottom navigation, shows the store's categories and newest catalogs. */
@RunWith(RobolectricTestRunner::class)
class DiscoverTest : MainActivityTest() {
    @Test
    fun theDiscoverTabShowsTheStoresSections() {
        login("9100000003", gotStarted = true)
        val activity = launch()
        val shown = tabRows(activity, R.id.searchFragment, R.id.searchRv)
        // The top categories (not their subcategories), then the newest catalogs with their groups.
        assertEquals(shown.toString(), listOf("Sarees", "Kurtis", "Footwear"), shown.filter { it in listOf("Sarees", "Kurtis", "Footwear", "Silk Sarees") })
        assertTrue(shown.toString(), shown.containsAll(listOf("New catalogs", "Asha Sarees & Kurtis", "Ravi Footwear Hub")))
    }

}
