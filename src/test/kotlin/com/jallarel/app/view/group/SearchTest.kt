package com.jallarel.app.view.group

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.jallarel.app.R
import com.jallarel.app.view.MainActivityTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 7: from home's search row, a search for a word finds only the catalogs that carry it. */
@RunWith(RobolectricTestRunner::class)
class SearchTest : MainActivityTest() {
    @Test
    fun aSearchFindsTheCatalogsThatCarryTheWord() {
        login("9100000072", gotStarted = true) // new to the store: home's top row is the search label
        val activity = launch()
        assertEquals(R.id.homeFragment, activity.destination())
        val home = activity.findViewById<RecyclerView>(R.id.booking_list)
        fun label() = home.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.search)
        waitFor { label()?.isShown == true }
        label()!!.performClick()
        waitFor { activity.destination() == R.id.commonSearchFragment }
        assertEquals(R.id.commonSearchFragment, activity.destination())
        val search = activity.shown() as CommonSearchFragment
        val list = search.binding.rvCommonSearch
        // The screen opens on the empty query's answer (every catalog); the word is searched once that has come.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 && !search.binding.progressBar.isShown }
        search.binding.searchBar.setText("silk")
        search.binding.searchBar.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 && !search.binding.progressBar.isShown }
        val titles = listOf("Banarasi silk sarees", "Cotton kurtis", "Men's sandals", "Kanjivaram silk", "Block-print kurtis", "Ladies' flats")
        val shown = rowsShown(list)
        assertEquals(shown.toString(), setOf("Banarasi silk sarees", "Kanjivaram silk"), shown.filter { it in titles }.toSet())
    }
}
