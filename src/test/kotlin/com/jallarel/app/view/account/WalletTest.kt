/*
 * Covers the wallet screen reached from the Account tab, in two tests. The first checks the ₹500
 * balance and a transfer dialog prefilled with the whole balance. It then checks that a mismatched
 * re-entered account number is refused, that a ₹200 transfer leaves ₹300 and adds one history row,
 * and that an add-money attempt ends at the unavailable payment gateway with the balance
 * unchanged. The second test seeds 20 transfer requests into the stub backend's store and opens
 * the bank transfer history. It then recreates the activity, checks the list reloads with 20 rows,
 * and finally removes the seeded requests.
 */
package com.jallarel.app.view.account

import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.jallarel.app.R
import com.jallarel.app.view.MainActivityTest
import com.jallarel.app.view.profile.launchOnAccountTab
import com.jallarel.app.view.profile.screenTexts
import com.jallarel.app.viewmodel.account.AccountViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.Store
import java.net.URL

/**
 * Job 39: the wallet shows the balance; a transfer to an account typed twice differently is refused, one to the typed
 * account lowers the balance and is listed once; adding money goes to the payment gateway, which leaves it unpaid.
 */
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
        // Looks up the latest dialog on every call, so the helper keeps working if the dialog is
        // rebuilt between steps.
        fun type(id: Int, text: String) = ShadowDialog.getLatestDialog().findViewById<EditText>(id).setText(text)
        // The amount field starts at the whole balance, 500, before it is changed to 200.
        assertEquals("500", ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.amount).text.toString())
        type(R.id.amount, "200")
        type(R.id.account_number, "50100012345678")
        type(R.id.re_account_number, "50100012345670")
        type(R.id.account_name, "Meena Rao")
        type(R.id.ifsc_code, "HDFC0001234")
        // A field passes when its text, measured with the field's own paint, fits in its width
        // less both paddings. For example, a 300 px field with 20 px of padding on each side holds
        // text up to 260 px.
        fun whole(id: Int) = ShadowDialog.getLatestDialog().findViewById<EditText>(id).let { it.paint.measureText(it.text.toString()) <= it.width - it.totalPaddingLeft - it.totalPaddingRight }
        assertTrue(listOf(R.id.account_number, R.id.re_account_number, R.id.account_name, R.id.ifsc_code).all { whole(it) })
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.submit_button).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Account numbers does not match", ShadowToast.getTextOfLatestToast())
        // The refused submission stays on the dialog's destination, so only the re-entered number
        // needs retyping below.
        assertEquals(R.id.transferToBankDialog, activity.destination())

        type(R.id.re_account_number, "50100012345678")
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.submit_button).performClick()
        // Waits on the destination and both texts together, so neither the old screen nor a
        // half-updated list passes; 500 − 200 leaves 300.
        waitFor { activity.destination() == R.id.historyFragment && screenTexts(activity).containsAll(listOf("Wallet Amount: ₹300.0", "Transfer to bank")) }
        assertEquals(R.id.historyFragment, activity.destination())
        assertTrue(screenTexts(activity).toString(), "Wallet Amount: ₹300.0" in screenTexts(activity))
        // Counting exact matches means a transfer row added twice would fail here with a count of
        // 2.
        assertEquals(screenTexts(activity).toString(), 1, screenTexts(activity).count { it == "Transfer to bank" })
        val transfers = URL(backend.baseUrl() + "AccountEngine/TransferRequestsServlet?userId=3&startPosition=0").readText()
        assertTrue(transfers, transfers.contains("50100012345678") && transfers.contains("HDFC0001234"))

        activity.click(R.id.fab) // add money
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        val addMoney = ShadowDialog.getLatestDialog() as AlertDialog
        addMoney.findViewById<EditText>(R.id.margin_val)!!.setText("100")
        addMoney.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Paytm payments are not available" }
        assertEquals("Paytm payments are not available", ShadowToast.getTextOfLatestToast())
        // The attempted 100 was not credited, since the balance still reads 300.
        assertTrue(screenTexts(activity).toString(), "Wallet Amount: ₹300.0" in screenTexts(activity))
    }

    /** Her bank transfers (the wallet's history button) are listed a page at a time, each once, also after the screen turns. */
    @Test
    fun herBankTransfersAreListedOnceAfterTheScreenTurns() {
        // The store's transfers list is private, so it is read by reflection, and the cast to a
        // generic list is unchecked.
        @Suppress("UNCHECKED_CAST")
        val transfers = Store::class.java.getDeclaredField("transfers").apply { isAccessible = true }.get(backend.store) as MutableList<JsonObject>
        // A page of 20 requests, more than the screen shows, so the list asks for no further page by itself.
        val requests = List(20) { JsonObject().apply { addProperty("userId", 3); addProperty("amount", 150); addProperty("requestId", 9001 + it)
            addProperty("date", "2026-01-05 10:00:00"); addProperty("status", 0); addProperty("statusText", "Requested") } }
        transfers.addAll(requests)
        // Whatever fails below, the finally block removes the seeded requests, matched by
        // equality, so the store is left as it was.
        try {
            val activity = launchOnAccountTab()
            activity.click(R.id.wallet)
            waitFor { activity.findViewById<android.view.View>(R.id.btn_history)?.isShown == true }
            activity.click(R.id.btn_history)
            waitFor { (activity.shown() as? BankTransferHistoryFragment)?.itemCount == 20 }
            assertEquals(R.id.bankTransferHistoryFragment, activity.destination())
            assertTrue(screenTexts(activity).toString(), "Request #9002" in screenTexts(activity))

            // Turned, the screen is built anew while its view model still holds the page shown; the list is loaded again.
            val history = ViewModelProvider(activity.shown(), activity.viewModelFactory)[AccountViewModel::class.java].history
            val shown = history.value
            val turned = controller.recreate().get()
            // The reference comparison needs a newly posted value, so the page already held in the
            // view model cannot pass on its own.
            waitFor { history.value !== shown && "Request #9002" in screenTexts(turned) }
            assertEquals(R.id.bankTransferHistoryFragment, turned.destination())
            // 20, not 40: the reloaded page replaced the shown one instead of being appended to
            // it.
            assertEquals(20, (turned.shown() as BankTransferHistoryFragment).codWalletAndTransferHistoryAdapter.itemCount)
        } finally {
            transfers.removeAll(requests)
        }
    }
}
