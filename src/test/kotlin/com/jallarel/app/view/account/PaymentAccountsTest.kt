/*
 * Opens the Account tab's bank row and checks that it reads not enabled and offers Enable Now. The
 * bank dialog is then filled twice. The first time, the re-entered account number is one digit
 * off, which only raises a mismatch toast. The second time the numbers match, which shows Enabled
 * with a success toast and leaves the number stored on the stub backend.
 */
package com.jallarel.app.view.account

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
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
import java.net.URL

/** Job 38: from the Account tab's bank row the user enables her bank account; account numbers that differ are refused. */
@RunWith(RobolectricTestRunner::class)
class PaymentAccountsTest : MainActivityTest() {

    @Test
    fun aResellerEnablesHerBankAccount() {
        val activity = launchOnAccountTab()
        activity.click(R.id.bank)
        waitFor { "Not enabled currently" in screenTexts(activity) }
        assertEquals(R.id.accountFragment, activity.destination())
        assertTrue(screenTexts(activity).toString(), screenTexts(activity).containsAll(listOf("Bank Account", "Enable Now")))

        // Each call taps Enable Now and waits for the newest dialog to show, so every call yields
        // a fresh dialog.
        val bankDialog = {
            activity.click(R.id.btn_enable)
            waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
            ShadowDialog.getLatestDialog() as AlertDialog
        }
        // Every field but the re-entered number is fixed, so the two submissions differ only
        // there: 50100012345670 against 50100012345678.
        fun AlertDialog.fill(reAccountNumber: String) {
            findViewById<TextView>(R.id.account_number)!!.text = "50100012345678"
            findViewById<TextView>(R.id.re_account_number)!!.text = reAccountNumber
            findViewById<TextView>(R.id.account_type)!!.text = "Savings"
            findViewById<TextView>(R.id.account_name)!!.text = "Meena Rao"
            findViewById<TextView>(R.id.ifsc_code)!!.text = "HDFC0001234"
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        bankDialog().fill("50100012345670")
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Account numbers does not match!", ShadowToast.getTextOfLatestToast())

        // The dialog is dismissed first so that the wait inside bankDialog cannot return at once
        // on this dialog, which is still showing.
        ShadowDialog.getLatestDialog().dismiss()
        bankDialog().fill("50100012345678")
        waitFor { "Enabled" in screenTexts(activity) }
        assertEquals("Successfully Updated", ShadowToast.getTextOfLatestToast())
        assertTrue(screenTexts(activity).toString(), "Enabled" in screenTexts(activity))
        // Reading straight from the stub backend over HTTP checks that the account was stored, not
        // merely shown.
        val accounts = URL(backend.baseUrl() + "AccountEngine/UserAccountsServlet?userId=3").readText()
        assertTrue(accounts, accounts.contains("\"accountNumber\":\"50100012345678\""))
    }
}
