package com.jallarel.app.view.group

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.jallarel.app.R
import com.jallarel.app.view.MainActivityTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 7: from home's search bar, a search for a word finds only the catalogs that carry it. */
@RunWith(RobolectricTestRunner::class)
class SearchTest : MainActivityTest() {
    @Test
    fun aSearchFindsTheCatalogsThatCarryTheWord() {
        login("9100000003", gotStarted = true)
        val activity = launch()
        val home = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as HomeFragment
        home.onSearchClick(false)
        waitFor { activity.destination() == R.id.commonSearchFragment }
        assertEquals(R.id.commonSearchFragment, activity.destination())
        val bar = activity.findViewById<EditText>(R.id.search_bar)
        bar.setText("silk")
        bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val list = activity.findViewById<RecyclerView>(R.id.rvCommonSearch)
        val titles = listOf("Banarasi silk sarees", "Cotton kurtis", "Men's sandals", "Kanjivaram silk", "Block-print kurtis", "Ladies' flats")
        // the screen's first page (every catalog) may still be showing: wait for the search's own answer
        waitFor { rowsShown(list).filter { it in titles }.toSet() == setOf("Banarasi silk sarees", "Kanjivaram silk") }
        val shown = rowsShown(list)
        assertEquals(shown.toString(), setOf("Banarasi silk sarees", "Kanjivaram silk"), shown.filter { it in titles }.toSet())
    }
}
