package com.jallarel.app.view.group.catalog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jallarel.app.R
import com.jallarel.app.view.group.CommonSearchFragment
import com.jallarel.app.view.group.rowsShown
import com.jallarel.app.view.MainActivityTest
import com.jallarel.app.view.group.tabRows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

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
        assertTrue(shown.toString(), shown.none { it in listOf("category", "catalogs", "reels") }) // no section's type as a label

        // A category's tile opens the search of that category, with its catalogs only.
        val list = activity.findViewById<RecyclerView>(R.id.searchRv)
        list.scrollToPosition(0)
        waitFor { textsShown(list).contains("Kurtis") }
        tappable(textView(list, "Kurtis")!!).performClick()
        waitFor { activity.destination() == R.id.commonSearchFragment }
        val search = activity.shown() as CommonSearchFragment
        waitFor { (search.binding.rvCommonSearch.adapter?.itemCount ?: 0) > 0 && !search.binding.progressBar.isShown }
        val titles = listOf("Banarasi silk sarees", "Cotton kurtis", "Men's sandals", "Kanjivaram silk", "Block-print kurtis", "Ladies' flats")
        val found = rowsShown(search.binding.rvCommonSearch).filter { it in titles }
        assertEquals(found.toString(), setOf("Cotton kurtis", "Block-print kurtis"), found.toSet())

        // The Categories section's title opens "All categories"; there Kurtis leads to its leaf, Cotton Kurtis, which opens its search.
        val openSheet = {
            activity.onBackPressedDispatcher.onBackPressed()
            waitFor { activity.destination() == R.id.searchFragment }
            val discover = activity.findViewById<RecyclerView>(R.id.searchRv)
            waitFor { discover.scrollToPosition(0); textView(discover, "Categories") != null }
            textView(discover, "Categories")!!.performClick()
        }
        openSheet()
        val sheet = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<RecyclerView>(R.id.category_list) }
        waitFor { sheet()?.let { textView(it, "Footwear") } != null }
        // The sheet's title bar is white, as its rows are, and Sarees, which has sub-categories, shows its arrow.
        val header = ShadowDialog.getLatestDialog().findViewById<View>(R.id.back).parent as View
        assertEquals(Color.WHITE, (header.background as? ColorDrawable)?.color)
        val arrow = (textView(sheet()!!, "Sarees")!!.parent as View).findViewById<ImageView>(R.id.icon)
        assertTrue(arrow.isShown && arrow.drawable != null)
        tappable(textView(sheet()!!, "Kurtis")!!).performClick()
        waitFor { sheet()?.let { textView(it, "Cotton Kurtis") } != null }
        tappable(textView(sheet()!!, "Cotton Kurtis")!!).performClick()
        waitFor { activity.destination() == R.id.commonSearchFragment }

        // A new sheet starts at the top level: Sarees' back arrow goes back to it, not to Kurtis; there Footwear, a leaf, opens its search with both its catalogs.
        openSheet()
        waitFor { sheet()?.let { textView(it, "Sarees") } != null }
        tappable(textView(sheet()!!, "Sarees")!!).performClick()
        waitFor { sheet()?.let { textView(it, "Silk Sarees") } != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.back).performClick()
        waitFor { sheet()?.let { textView(it, "Footwear") } != null }
        assertEquals("Categories", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.title).text.toString())
        tappable(textView(sheet()!!, "Footwear")!!).performClick()
        waitFor { activity.destination() == R.id.commonSearchFragment }
        val footwear = activity.shown() as CommonSearchFragment
        waitFor { (footwear.binding.rvCommonSearch.adapter?.itemCount ?: 0) > 0 && !footwear.binding.progressBar.isShown }
        val shoes = rowsShown(footwear.binding.rvCommonSearch).filter { it in titles }
        assertEquals(shoes.toString(), setOf("Men's sandals", "Ladies' flats"), shoes.toSet())
    }

    private fun textView(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text && it.isShown }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    /** The view that takes a tap on [view]: itself or its nearest parent with a click listener. */
    private fun tappable(view: View): View = if (view.hasOnClickListeners()) view else tappable(view.parent as View)

}
