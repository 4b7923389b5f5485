/*
 * Walks the helpline from the Account tab and checks each step by destination id, latest toast and
 * the texts on screen. The single test opens a FAQ topic and goes back. It logs one issue that is
 * refused without an order id and then accepted, and a second issue from another tile. A third
 * issue must name a group picked from a dropdown, and its stored record is read straight from the
 * backend. The logged-issues list must then show the brand issue and the wallet issue under their
 * type titles. Each step waits on a destination change before the next click.
 */
package com.jallarel.app.view.helpline

import android.widget.AutoCompleteTextView
import android.widget.ListView
import android.widget.TextView
import com.jallarel.app.R
import com.jallarel.app.view.MainActivityTest
import com.jallarel.app.view.profile.launchOnAccountTab
import com.jallarel.app.view.profile.screenTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.json.JSONObject
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL

/**
 * Job 22: from the Account tab's help row the user reads a FAQ topic, logs issues from two tiles and one against a
 * brand she picks among those she follows, then sees them among her logged issues under their types.
 */
@RunWith(RobolectricTestRunner::class)
class HelplineTest : MainActivityTest() {

    @Test
    fun aResellerLogsAnIssueAndSeesItListed() {
        post("GroupEngine/JoinGroupServlet", "userId=3&groupId=12") // a second brand she follows
        val activity = launchOnAccountTab()
        activity.click(R.id.help)
        waitFor { activity.destination() == R.id.helplineFragment }
        // This row opens the FAQ topic named "General".
        activity.click(R.id.refund) // "General"
        waitFor { activity.destination() == R.id.FragmentFaqs }
        // The topic page must show both its title and its answer text.
        assertTrue(screenTexts(activity).toString(), screenTexts(activity).containsAll(listOf("General",
            "TradeNest is India's #1 platform for resellers to deal directly with brands. We are trusted by more than 5,00,000 resellers.")))
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.destination() == R.id.helplineFragment }
        activity.click(R.id.type_1) // "I've paid, but it still shows Pay Now"
        waitFor { activity.destination() == R.id.logIssueFragment }

        activity.type(R.id.submit_view, "The parcel has not come in ten days")
        activity.click(R.id.submit_issue)
        // The refusal comes back as a toast, so the test waits for one to appear.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        // Only the details were typed, so the missing order or request id is refused and the
        // screen stays put.
        assertEquals("Please provide a valid order/request id", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.logIssueFragment, activity.destination())

        // The order id goes into the email_input field.
        activity.type(R.id.email_input, "11")
        activity.click(R.id.submit_issue)
        waitFor { activity.destination() == R.id.helplineFragment }
        assertEquals(R.id.helplineFragment, activity.destination())
        // The success toast ends with the name of the brand the issue reached.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith("has reached Asha Sarees & Kurtis"))

        activity.click(R.id.termsTwo) // "Wallet amount not transferred"
        waitFor { activity.destination() == R.id.logIssueFragment }
        activity.type(R.id.submit_view, "My transfer has not reached the bank")
        activity.type(R.id.email_input, "11")
        activity.click(R.id.submit_issue)
        waitFor { activity.destination() == R.id.helplineFragment }

        activity.click(R.id.reselling) // "Brand not responding to chats or calls": against a group she picks
        waitFor { activity.destination() == R.id.logIssueFragment }
        activity.type(R.id.submit_view, "The brand has not answered my calls for a week")
        activity.click(R.id.submit_issue)
        // A brand issue needs a chosen group before anything else is checked.
        assertEquals("Please select a valid group", ShadowToast.getTextOfLatestToast())
        val groups = activity.findViewById<AutoCompleteTextView>(R.id.suggestion_view)
        // Two followed groups must load into the dropdown, counting the one joined at the start.
        waitFor { groups.adapter?.count == 2 }
        groups.performClick()
        // Re-read on every call, so it gives null until a popup exists. It handles content that is
        // either a list or a view holding one.
        val rows = { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.contentView?.let { it.findViewById<ListView>(android.R.id.list) ?: it as ListView } }
        waitFor { rows()?.childCount == 2 }
        // Looks for the wanted brand by text instead of assuming its position in the popup.
        val ravi = (0 until 2).first { (rows()!!.getChildAt(it) as TextView).text == "Ravi Footwear Hub" }
        // Passes the row index as both the position and the id.
        rows()!!.performItemClick(rows()!!.getChildAt(ravi), ravi, ravi.toLong())
        assertEquals("Ravi Footwear Hub", groups.text.toString())
        activity.click(R.id.submit_issue)
        waitFor { activity.destination() == R.id.helplineFragment }
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith("has reached Ravi Footwear Hub"))
        // Reads the user's stored issues straight from the backend and takes the first entry.
        val held = JSONObject(URL(backend.baseUrl() + "UserEngine/UserAbuseServlet?userId=3&userType=userNew").readText()).getJSONArray("data").getJSONObject(0)
        // The stored issue must carry abuse type 7 and the id 12 of the group joined at the start.
        assertEquals(listOf(7, 12), listOf(held.getInt("abuseType"), held.getInt("groupId")))

        activity.click(R.id.view7) // "My logged issues"
        // The list loads asynchronously, so the test waits for one known entry before checking the
        // rest.
        waitFor { "Issue Details: My transfer has not reached the bank" in screenTexts(activity) }
        assertEquals(R.id.loggedIssuesFragment, activity.destination())
        assertTrue(screenTexts(activity).toString(), screenTexts(activity).containsAll(listOf(
            "Brand Not Responding to Chats/Calls", "Brand Name - Ravi Footwear Hub", "Issue Details: The brand has not answered my calls for a week",
            "My Wallet Amount is Not Getting Transferred", "Issue Details: My transfer has not reached the bank")))
    }
}
