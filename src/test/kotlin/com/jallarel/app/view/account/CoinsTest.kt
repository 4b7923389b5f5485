package com.jallarel.app.view.account

import com.jallarel.app.R
import com.jallarel.app.view.MainActivityTest
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.account.coins.CoinsFragment
import com.jallarel.app.view.profile.screenTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 40: the coins screen, as a coin notification or the coin history opens it, shows the backend's balance,
 * and its Buy Coins item lists the backend's coin plans.
 */
@RunWith(RobolectricTestRunner::class)
class CoinsTest : MainActivityTest() {

    @Test
    fun aResellerSeesHerCoinsAndThePlansToBuyMore() {
        login("9100000003", gotStarted = true)
        val activity = launch()
        ViewUtils.navigate(activity.navHostController, R.id.coinsFragment)
        waitFor { "Coin Balance: 120" in screenTexts(activity) }
        assertEquals(R.id.coinsFragment, activity.destination())
        assertTrue(screenTexts(activity).toString(), "Coin Balance: 120" in screenTexts(activity))

        val coins = activity.shown() as CoinsFragment
        coins.binding.toolbar.menu.performIdentifierAction(R.id.menu_purchase_coins, 0)
        waitFor { "500 Coins" in screenTexts(activity) }
        assertEquals(R.id.purchaseCoinsFragment, activity.destination())
        assertTrue(screenTexts(activity).toString(), screenTexts(activity).containsAll(listOf("100 Coins", "500 Coins", "₹450+GST(18%)")))
    }
}
