package com.jallarel.app.view.profile

import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jallarel.app.R
import com.jallarel.app.view.MainActivityTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** Job 43: from the Account tab the user edits her name; an empty name is refused, the new one shows. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest : MainActivityTest() {

    @Test
    fun aResellerRenamesHerself() {
        val activity = launchOnAccountTab()
        activity.click(R.id.edit)
        waitFor { activity.destination() == R.id.profileFragment }

        activity.type(R.id.user_name, "")
        activity.click(R.id.submit_button)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Please provide your name", ShadowToast.getTextOfLatestToast())

        activity.type(R.id.user_name, "Meena Rao")
        activity.click(R.id.submit_button)
        waitFor { activity.destination() == R.id.homeFragment }
        assertEquals(R.id.homeFragment, activity.destination())
        assertEquals("Profile details updated successfully!", ShadowToast.getTextOfLatestToast())
        val details = URL(backend.baseUrl() + "UserEngine/UserDetailsServlet?userId=3").readText()
        assertTrue(details, details.contains("\"fullName\":\"Meena Rao\""))

        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.userAccountFragment
        waitFor { activity.findViewById<TextView>(R.id.userName)?.text?.toString() == "Hi, Meena Rao!" }
        assertEquals("Hi, Meena Rao!", activity.findViewById<TextView>(R.id.userName).text.toString())
    }
}
