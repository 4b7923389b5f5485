package com.jallarel.app.view.helpline

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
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
        for ((row, text) in listOf(R.id.policies to "TradeHub is an app to expand", R.id.returns to "At TradeHub, we are committed",
                R.id.help to "At TradeHub, we are committed", R.id.tnc to "Please carefully read", R.id.terms to "Please carefully read")) {
            activity.click(row)
            waitFor { screenTexts(activity).any { it.startsWith(text) } }
            assertTrue(screenTexts(activity).toString(), activity.destination() == R.id.legalDetailsFragment && screenTexts(activity).any { it.startsWith(text) })
            activity.onBackPressedDispatcher.onBackPressed()
            waitFor { activity.destination() == R.id.tipsFragment }
        }
    }
}
