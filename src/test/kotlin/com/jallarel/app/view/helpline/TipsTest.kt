package com.jallarel.app.view.helpline

import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.helpers.TypefaceSpan
import com.jallarel.app.R
import com.jallarel.app.view.MainActivityTest
import com.jallarel.app.view.profile.launchOnAccountTab
import com.jallarel.app.view.profile.screenTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job 23: the Account tab's video tutorials play the backend's video; the drawer's tips open a tip's texts, and
 * each Legal row its legal text. */
@RunWith(RobolectricTestRunner::class)
class TipsTest : MainActivityTest() {

    @Test
    fun aResellerPlaysAVideoTutorialAndReadsATip() {
        val activity = launchOnAccountTab()
        activity.click(R.id.videoTutorials)
        val videos = { activity.findViewById<RecyclerView>(R.id.rvVideo) }
        waitFor { videos()?.adapter?.itemCount == 1 && videos()!!.childCount == 1 }
        assertEquals(R.id.videoTutorialsFragment, activity.destination())
        assertEquals(1, videos().adapter!!.itemCount)
        val thumbnail = { videos().getChildAt(0).findViewById<ImageView>(R.id.imageView).drawable }
        waitFor { thumbnail() != null } // the row is a blank card until its image has come
        assertTrue("the tutorial's image is shown", thumbnail() != null)
        videos().getChildAt(0).performClick()
        waitFor { ShadowDialog.getLatestDialog() != null }
        assertEquals("shareHowTo", ShadowDialog.getLatestDialog().findViewById<View>(R.id.youtube_player_view).tag)
        ShadowDialog.getLatestDialog().dismiss()

        activity.click(R.id.tips_item)
        waitFor { activity.destination() == R.id.tipsFragment }
        activity.click(R.id.ordering)
        waitFor { activity.destination() == R.id.tipsDetailsFragment }
        val shown = screenTexts(activity)
        assertTrue(shown.toString(), "For prepaid orders, pay only the reseller price while placing the order." in shown)

        activity.click(R.id.legal_item)
        waitFor { activity.destination() == R.id.tipsFragment }
        val bold = mutableListOf<String>()
        for ((row, text) in listOf(R.id.policies to "TradeHub is an app to expand", R.id.returns to "At TradeHub, we are committed",
                R.id.help to "At TradeHub, we are committed", R.id.tnc to "Please carefully read", R.id.terms to "Please carefully read")) {
            activity.click(row)
            waitFor { screenTexts(activity).any { it.startsWith(text) } }
            assertTrue(screenTexts(activity).toString(), activity.destination() == R.id.legalDetailsFragment && screenTexts(activity).any { it.startsWith(text) })
            bold += boldWithNeighbours(activity.findViewById(R.id.nav_host_fragment))
            activity.onBackPressedDispatcher.onBackPressed()
            waitFor { activity.destination() == R.id.tipsFragment }
        }
        // Each bold piece of the legal texts is whole words, and the returns and terms texts bold their phrases.
        assertTrue(bold.toString(), bold.none { it.take(2).all(Char::isLetterOrDigit) || it.takeLast(2).all(Char::isLetterOrDigit) })
        assertTrue(bold.toString(), bold.map { it.substring(1, it.length - 1) }.containsAll(listOf("Report an Issue", "Help Center", "Orders section", "Brands")))
    }

    /** The bold pieces of the texts shown under [view], each with the characters either side of it (a space at either end of a text). */
    private fun boldWithNeighbours(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { boldWithNeighbours(view.getChildAt(it)) }
        view is TextView -> (view.text as? Spanned)?.run { getSpans(0, length, TypefaceSpan::class.java).map { " $this ".substring(getSpanStart(it), getSpanEnd(it) + 2) } }.orEmpty()
        else -> emptyList()
    }
}
