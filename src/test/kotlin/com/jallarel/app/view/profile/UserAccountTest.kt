/*
 * Launches the app on the Account tab and waits for the wallet to load before reading the phone
 * and balance views. It then flips the offers switch in the notification sheet and closes the
 * sheet. A reopened sheet must show the switch off. Dialog state is read only through
 * Robolectric's latest-dialog shadow.
 */
package com.jallarel.app.view.profile

import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.jallarel.app.R
import com.jallarel.app.view.MainActivityTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job 42: the Account tab shows the logged-in user and her wallet, and keeps a notification setting. */
@RunWith(RobolectricTestRunner::class)
class UserAccountTest : MainActivityTest() {

    @Test
    fun theAccountTabShowsTheUserAndWalletAndKeepsANotificationSetting() {
        val activity = launchOnAccountTab()
        // The balance arrives asynchronously, so the test polls for its final text before reading
        // the other fields.
        waitFor { activity.findViewById<TextView>(R.id.balance)?.text?.toString() == "₹500" }
        assertEquals(R.id.userAccountFragment, activity.destination())
        assertEquals("9100000003", activity.findViewById<TextView>(R.id.userPhone).text.toString())
        assertEquals("₹500", activity.findViewById<TextView>(R.id.balance).text.toString())

        activity.click(R.id.notiSetting)
        waitFor { ShadowDialog.getLatestDialog() != null }
        val offers = ShadowDialog.getLatestDialog().findViewById<ConstraintLayout>(R.id.offers).findViewById<SwitchCompat>(R.id.switchText)
        assertTrue(offers.isChecked)
        offers.performClick()
        ShadowDialog.getLatestDialog().dismiss()
        activity.click(R.id.notiSetting) // opened again, the sheet shows the setting kept
        // The dismissed sheet is no longer showing, so this waits until a newly opened sheet has
        // become the latest dialog.
        waitFor { ShadowDialog.getLatestDialog().isShowing }
        assertFalse(ShadowDialog.getLatestDialog().findViewById<ConstraintLayout>(R.id.offers).findViewById<SwitchCompat>(R.id.switchText).isChecked)
    }
}
