package com.jallarel.app.view.account

import android.view.View
import androidx.core.os.bundleOf
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jallarel.app.R
import com.jallarel.app.view.MainActivityTest
import com.jallarel.app.view.MainActivity
import com.jallarel.app.notifications.ResellMeFirebaseMessagingService
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.jallarel.app.view.account.coins.CoinsFragment
import com.jallarel.app.view.profile.screenTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.net.URL

/**
 * Job 40: the coins screen, as a coin notification opens it, shows the backend's balance; its Buy Coins item lists
 * the backend's coin plans, and a plan bought from the wallet adds its coins, which the coin history lists with a spend.
 */
@RunWith(RobolectricTestRunner::class)
class CoinsTest : MainActivityTest() {

    private fun RecyclerView.rowShowing(text: String): View =
        (0 until childCount).map { getChildAt(it) }.first { row -> textsShown(row).any { it.contains(text) } }

    /** The view under this one that takes its taps. */
    private fun View.tapTarget(): View? = if (hasOnClickListeners()) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).tapTarget() } }

    @Test
    fun aResellerBuysCoinsFromHerWalletAndSeesThemInHerHistory() {
        login("9100000003", gotStarted = true)
        // A wallet-addition push (type 46) posts its notification; its tap opens the coins screen.
        Robolectric.buildService(ResellMeFirebaseMessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf("type" to "46", "title" to "Coins", "subtitle" to "Coins added")).build())
        val posted = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications.single()
        val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(posted.contentIntent).savedIntents.last()).setup().get()
        waitFor { "Coin Balance: 120" in screenTexts(activity) }
        assertEquals(R.id.coinsFragment, activity.destination())

        (activity.shown() as CoinsFragment).binding.toolbar.menu.performIdentifierAction(R.id.menu_purchase_coins, 0)
        waitFor { "500 Coins" in screenTexts(activity) }
        assertEquals(R.id.purchaseCoinsFragment, activity.destination())
        assertTrue(screenTexts(activity).toString(), screenTexts(activity).containsAll(listOf("100 Coins", "500 Coins", "₹450+GST(18%)")))
        activity.findViewById<RecyclerView>(R.id.coins_items).rowShowing("100 Coins").performClick()
        waitFor { activity.findViewById<RecyclerView>(R.id.payment_options).childCount > 1 }
        activity.findViewById<RecyclerView>(R.id.payment_options).rowShowing("500").tapTarget()!!.performClick()

        waitFor { "Coin Balance: 220" in screenTexts(activity) }
        assertEquals("Coins added successfully!", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.coinsFragment, activity.destination())
        val wallet = URL(backend.baseUrl() + "AccountEngine/ResellMeWalletServlet?userId=3&infoType=balance").readText()
        assertTrue(wallet, wallet.contains("\"value\":\"382\""))

        // She spends 45 of them promoting her new group (job 36's screens send this).
        val group = post("GroupEngine/CreateGroupServlet", "ownerId=3&isPublic=true&name=Meena+Kurtis").getJSONObject("data").getInt("groupId")
        post("GroupEngine/GroupPromotionsServlet", "userId=3&groupId=$group&actionType=start&coinAmount=45")
        // Nothing in the app opens the coin history: entered at its destination with the balance it shows above the days.
        activity.navHostController.navigate(R.id.coinsHistoryFragment, bundleOf("type" to 175))
        waitFor { "+100" in screenTexts(activity) }
        assertTrue(screenTexts(activity).toString(), screenTexts(activity).containsAll(listOf("Coins Bought", "+100", "-45", "Coin Balance: 120")))
    }
}
