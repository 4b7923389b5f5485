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

/** Job 22: from the Account tab's help row the user logs an issue, then sees it among her logged issues. */
@RunWith(RobolectricTestRunner::class)
class HelplineTest : MainActivityTest() {

    @Test
    fun aResellerLogsAnIssueAndSeesItListed() {
        val activity = launchOnAccountTab()
        activity.click(R.id.help)
        waitFor { activity.destination() == R.id.helplineFragment }
        activity.click(R.id.type_1) // "Order not delivered yet"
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

        activity.click(R.id.view7) // "Something else": the logged issues
        waitFor { "Issue Details: The parcel has not come in ten days" in screenTexts(activity) }
        assertEquals(R.id.loggedIssuesFragment, activity.destination())
        assertTrue(screenTexts(activity).toString(), "Issue Details: The parcel has not come in ten days" in screenTexts(activity))
    }
}
