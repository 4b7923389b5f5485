package com.jallarel.app.view.social

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jallarel.app.R
import com.jallarel.app.view.MainActivityTest
import androidx.appcompat.app.AlertDialog
import com.jallarel.app.view.group.openTab
import com.jallarel.app.view.group.rowOf
import com.jallarel.app.view.group.rowsShown
import com.jallarel.app.view.group.tabRows
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job 9: the Social tab, from the bottom navigation, shows the brands' updates, each brand to follow. */
@RunWith(RobolectricTestRunner::class)
class SocialTest : MainActivityTest() {
    @Test
    fun theSocialTabShowsTheBrandsUpdates() {
        val userId = login("9100000003", gotStarted = true)
        val activity = launch()
        val shown = tabRows(activity, R.id.socialFragment, R.id.booking_list)
        // Each brand of the store that the user does not follow yet with its update, and the way to follow it.
        assertTrue(shown.toString(), shown.containsAll(listOf("Surat Silk House", "Ravi Footwear Hub", "Follow")) && "Asha Sarees & Kurtis" !in shown)

        // Follow opens a dialog that Close closes; then FOLLOW in it joins the brand on the backend.
        fun follow() {
            rowOf(activity.findViewById(R.id.booking_list), "Ravi Footwear Hub").findViewById<View>(R.id.join_group_btn).performClick()
            waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        }
        follow()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.close).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        follow()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.register_now_btn).performClick()
        fun joined() = !api.getSingleGroupObs(userId, "single", 12).blockingFirst().data.isVisitor
        waitFor { joined() }
        assertTrue(joined())

        // NOT INTERESTED in another brand is thanked for, and the brand's row is gone once the tab opens again.
        rowOf(activity.findViewById(R.id.booking_list), "Agra Shoe Mart").findViewById<View>(R.id.join_group_btn).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.not_interested_btn) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.not_interested_btn).performClick()
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true && textsShown(ShadowDialog.getLatestDialog().window!!.decorView).any { "Thank you" in it } }
        assertTrue(textsShown(ShadowDialog.getLatestDialog().window!!.decorView).any { "Agra Shoe Mart may contact you" in it })
        // Neither FOLLOW's nor NOT INTERESTED's join action met a server error.
        assertNull(ShadowToast.getTextOfLatestToast())
        ShadowDialog.getLatestDialog().dismiss()
        // The tab opens again (several times, without a crash) without the brand not wanted and the brand followed.
        repeat(3) {
            openTab(activity, R.id.homeFragment)
            openTab(activity, R.id.socialFragment)
            val list = activity.findViewById<RecyclerView>(R.id.booking_list)
            waitFor { (list.adapter?.itemCount ?: 0) > 1 } // the rows below the search header
            val again = rowsShown(list)
            assertTrue(again.toString(), "Surat Silk House" in again && "Agra Shoe Mart" !in again && "Ravi Footwear Hub" !in again)
        }
    }
}
