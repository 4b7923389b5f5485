package com.jallarel.app.view.social

import android.view.View
import com.jallarel.app.R
import com.jallarel.app.view.MainActivityTest
import androidx.appcompat.app.AlertDialog
import com.jallarel.app.view.group.openTab
import com.jallarel.app.view.group.rowOf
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
        // Each brand of the store with its update, and the way to follow it.
        assertTrue(shown.toString(), shown.containsAll(listOf("Asha Sarees & Kurtis", "Ravi Footwear Hub", "Follow")))

        // Follow, then FOLLOW in its dialog, joins the brand on the backend.
        rowOf(activity.findViewById(R.id.booking_list), "Ravi Footwear Hub").findViewById<View>(R.id.join_group_btn).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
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
        openTab(activity, R.id.homeFragment)
        assertFalse("Agra Shoe Mart" in tabRows(activity, R.id.socialFragment, R.id.booking_list))
    }
}
