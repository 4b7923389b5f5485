package com.jallarel.app.view.helpline

import com.jallarel.app.R
import com.jallarel.app.view.MainActivityTest
import com.jallarel.app.view.profile.launchOnAccountTab
import com.jallarel.app.view.profile.screenTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Job 22: from the Account tab's help row the user reads a FAQ topic, logs issues from two tiles, then sees them among
 * her logged issues under their types.
 */
@RunWith(RobolectricTestRunner::class)
class HelplineTest : MainActivityTest() {

    @Test
    fun aResellerLogsAnIssueAndSeesItListed() {
        val activity = launchOnAccountTab()
        activity.click(R.id.help)
        waitFor { activity.destination() == R.id.helplineFragment }
        activity.click(R.id.refund) // "General"
        waitFor { activity.destination() == R.id.FragmentFaqs }
        assertTrue(screenTexts(activity).toString(), screenTexts(activity).containsAll(listOf("General",
            "TradeNest is India's #1 platform for resellers to deal directly with brands. We are trusted by more than 5,00,000 resellers.")))
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.destination() == R.id.helplineFragment }
        activity.click(R.id.type_1) // "I've paid, but it still shows Pay Now"
        waitFor { activity.destination() == R.id.logIssueFragment }

        activity.type(R.id.submit_view, "The parcel has not come in ten days")
        activity.click(R.id.submit_issue)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Please provide a valid order/request id", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.logIssueFragment, activity.destination())

        activity.type(R.id.email_input, "11")
        activity.click(R.id.submit_issue)
        waitFor { activity.destination() == R.id.helplineFragment }
        assertEquals(R.id.helplineFragment, activity.destination())
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith("has reached Asha Sarees & Kurtis"))

        activity.click(R.id.termsTwo) // "Wallet amount not transferred"
        waitFor { activity.destination() == R.id.logIssueFragment }
        activity.type(R.id.submit_view, "My transfer has not reached the bank")
        activity.type(R.id.email_input, "11")
        activity.click(R.id.submit_issue)
        waitFor { activity.destination() == R.id.helplineFragment }

        activity.click(R.id.view7) // "My logged issues"
        waitFor { "Issue Details: My transfer has not reached the bank" in screenTexts(activity) }
        assertEquals(R.id.loggedIssuesFragment, activity.destination())
        assertTrue(screenTexts(activity).toString(), screenTexts(activity).containsAll(listOf(
            "I've Paid for My Order, but still shows 'Pay Now'", "Issue Details: The parcel has not come in ten days",
            "My Wallet Amount is Not Getting Transferred", "Issue Details: My transfer has not reached the bank")))
    }
}
