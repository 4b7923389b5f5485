package com.jallarel.app.view.group

import com.jallarel.app.R
import com.jallarel.app.view.MainActivityTest
import com.jallarel.app.view.ViewUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** Job 29: the logged-in user creates her own group; an empty name is refused. */
@RunWith(RobolectricTestRunner::class)
class CreateGroupTest : MainActivityTest() {

    @Test
    fun aResellerCreatesHerGroup() {
        login("9100000003")
        val activity = launch()
        ViewUtils.navigate(activity.navHostController, R.id.createNewGroupFragment)
        waitFor { activity.navHostController.currentDestination?.id == R.id.createNewGroupFragment }
        val screen = activity.shown() as CreateNewGroupFragment

        screen.binding.submitButton.performClick()
        waitFor { false }
        assertEquals("Please provide your group name", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.createNewGroupFragment, activity.navHostController.currentDestination?.id)

        screen.binding.groupName.setText("Meena Kurtis")
        screen.binding.groupDesc.setText("Cotton kurtis for every day")
        screen.binding.submitButton.performClick()
        waitFor { activity.navHostController.currentDestination?.id == R.id.homeFragment }
        assertEquals(R.id.homeFragment, activity.navHostController.currentDestination?.id)
        assertEquals("Created Successfully!", ShadowToast.getTextOfLatestToast())
        val mine = URL(backend.baseUrl() + "GroupEngine/ViewGroupsServlet?userId=3&filterType=getNameIdJoinedGrp").readText()
        assertTrue(mine, mine.contains("Meena Kurtis"))
    }
}
