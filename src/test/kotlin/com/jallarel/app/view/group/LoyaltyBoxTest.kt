/*
 * Opens a followed brand's loyalty box from the account tab and buys its coupon pack with wallet
 * balance. The flow runs through followed sellers, the loyalty box and the coupon purchase screen.
 * Each screen is awaited by its destination and by texts that come from loaded data. The result is
 * confirmed on the stub backend's wallet as well as in the success dialog. Two private helpers
 * find rows and clickable views: one searches only the list's attached children, the other
 * descends to the first view that has a click listener.
 */
package com.jallarel.app.view.group

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import java.net.URL

/** Job 37: a reseller opens a followed brand's loyalty box, sees its coupon pack and dealership offer, and buys the pack from her wallet. */
@RunWith(RobolectricTestRunner::class)
class LoyaltyBoxTest : MainActivityTest() {

    /**
     * Searches only the rows currently attached to the list, so a row scrolled out of view is not
     * found; it returns null when nothing matches, which lets the waitFor calls keep polling.
     */
    private fun RecyclerView.rowShowing(text: String): View? =
        (0 until childCount).map { getChildAt(it) }.firstOrNull { row -> textsShown(row).any { it.contains(text) } }

    /** The view under this one that takes its taps. */
    private fun View.tapTarget(): View? = if (hasOnClickListeners()) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).tapTarget() } }

    @Test
    fun aResellerBuysABrandsCouponPackFromHerWallet() {
        // blockingFirst makes the join finish on the backend before the app is launched.
        api.joinGroup(3, "RAVI12", "appSearch").blockingFirst()
        val activity = launchOnAccountTab()
        activity.click(R.id.followedSellers)
        waitFor { activity.findViewById<RecyclerView>(R.id.rvSellers)?.rowShowing("Buy coupons") != null }
        val brand = activity.findViewById<RecyclerView>(R.id.rvSellers).rowShowing("Buy coupons")!!
        assertTrue(screenTexts(activity).toString(), textsShown(brand).contains("Ravi Footwear Hub"))
        brand.findViewById<View>(R.id.couponDetails).performClick()

        waitFor { activity.destination() == R.id.loyaltyBoxFragment && "Coupons worth ₹500" in screenTexts(activity) }
        assertEquals(R.id.loyaltyBoxFragment, activity.destination())
        assertTrue(screenTexts(activity).toString(), screenTexts(activity).containsAll(listOf("Coupons worth ₹500",
            "Pay ₹450, and get 5 coupons of ₹100 each!", "Become a Dealer of Ravi Footwear Hub and save ₹50 on all orders!")))
        activity.findViewById<View>(R.id.activate_coupon).performClick()

        waitFor { activity.destination() == R.id.couponPurchaseFragment && "Balance: ₹500" in screenTexts(activity) }
        assertTrue(screenTexts(activity).toString(), "You have selected 5 Coupons for ₹100 each\nPay ₹450 using:" in screenTexts(activity))
        // The payment row itself may not hold the click listener, so tapTarget goes depth-first to
        // the first view under it that has one, and that view is clicked.
        activity.findViewById<RecyclerView>(R.id.payment_options).rowShowing("Balance: ₹500")!!.tapTarget()!!.performClick()
        // Reads the balance straight from the stub backend each time it is called, so the check
        // follows the stored value rather than the screen: the ₹500 balance minus the ₹450 pack
        // leaves "50".
        val wallet = { URL(backend.baseUrl() + "AccountEngine/ResellMeWalletServlet?userId=3&infoType=balance").readText() }
        // Waits for both the stored balance and a dialog, because the backend update and the
        // dialog can arrive at different moments.
        waitFor { wallet().contains("\"value\":\"50\"") && ShadowDialog.getLatestDialog() != null }
        assertTrue(wallet(), wallet().contains("\"value\":\"50\""))
        assertEquals("Payment Successful", (ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tittle)).text.toString())
    }
}
