package com.jallarel.app.view.account

import android.widget.EditText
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
import org.robolectric.shadows.ShadowToast

/** Job 39: the wallet shows the balance; a transfer above it is refused, one within it lowers it and is listed. */
@RunWith(RobolectricTestRunner::class)
class WalletTest : MainActivityTest() {

    @Test
    fun aResellerTransfersPartOfHerWalletToTheBank() {
        val activity = launchOnAccountTab()
        activity.click(R.id.wallet)
        waitFor { "Wallet Amount: ₹500.0" in screenTexts(activity) }
        assertEquals(R.id.historyFragment, activity.destination())
        assertTrue(screenTexts(activity).toString(), "Wallet Amount: ₹500.0" in screenTexts(activity))

        activity.click(R.id.btn_transfer)
        waitFor { activity.destination() == R.id.transferToBankDialog }
        val amount = { ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.amount) }
        assertEquals("500", amount().text.toString())
        amount().setText("600")
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.submit_button).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("You can transfer at most ₹500", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.transferToBankDialog, activity.destination())

        amount().setText("200")
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.submit_button).performClick()
        waitFor { activity.destination() == R.id.historyFragment && screenTexts(activity).containsAll(listOf("Wallet Amount: ₹300.0", "Transfer to bank")) }
        assertEquals(R.id.historyFragment, activity.destination())
        assertTrue(screenTexts(activity).toString(), "Wallet Amount: ₹300.0" in screenTexts(activity))
        assertTrue(screenTexts(activity).toString(), "Transfer to bank" in screenTexts(activity))
    }
}
