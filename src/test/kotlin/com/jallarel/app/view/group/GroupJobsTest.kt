package com.jallarel.app.view.group

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.network.NetworkModule
import com.jallarel.app.R
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.MainActivityTest
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.group.catalog.GroupFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** The group jobs of issue 7 (11, 13 to 16), from MainActivity, as a logged-in user. */
@RunWith(RobolectricTestRunner::class)
class GroupJobsTest : MainActivityTest() {

    private val api by lazy {
        val network = NetworkModule(RuntimeEnvironment.getApplication())
        network.provideApiInterface(network.provideRetrofit(network.provideOkHttpClient(), network.provideMoshi()))
    }

    /** Opens [groupId] as MainActivity.openGroup does (the "my groups" sheet, a notification) and waits for its page. */
    private fun MainActivity.openGroupPage(userId: Int, groupId: Int): GroupFragment {
        openGroup(api.getSingleGroupObs(userId, "single", groupId).blockingFirst().data)
        waitFor { destination() == R.id.groupFragment }
        assertEquals(R.id.groupFragment, destination())
        return supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as GroupFragment
    }

    /** Job 11: a group's page shows its name and the catalogs that the backend holds for it. */
    @Test
    fun openingAGroupShowsItsCatalogs() {
        val userId = login("9100000003", gotStarted = true)
        val page = launch().openGroupPage(userId, 11)
        waitFor { page.recyclerView.childCount > 0 }
        assertEquals("Asha Sarees & Kurtis", page._toolbarBinding.counterText.text.toString())
        assertTrue(textsShown(page.recyclerView).toString(), textsShown(page.recyclerView).contains("Cotton kurtis"))
        assertEquals(listOf("Cotton kurtis", "Banarasi silk sarees"), page.catalogs.map { it.collectionTitle }) // latest promoted first
    }

    /** The row of the group page's list that shows [title]. */
    private fun GroupFragment.rowOf(title: String): View {
        waitFor { (0 until recyclerView.childCount).any { textsShown(recyclerView.getChildAt(it)).any { t -> t.contains(title) } } }
        return (0 until recyclerView.childCount).map { recyclerView.getChildAt(it) }.first { textsShown(it).any { t -> t.contains(title) } }
    }

    /** Job 13: "Search a Group" finds a group by name, and its "JOIN THIS GROUP" makes the user a member. */
    @Test
    fun aResellerFindsAGroupByNameAndJoinsIt() {
        login("9100000003", gotStarted = true)
        val activity = launch()
        ViewUtils.navigate(activity.navHostController, R.id.joinNewGroupFragment)
        waitFor { activity.destination() == R.id.joinNewGroupFragment }
        val search = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as JoinNewGroupFragment
        search._binding.groupName.setText("Ravi")
        search._binding.searchButton.performClick()
        val list = search._binding.groupList
        waitFor { list.childCount > 0 }
        val row = list.getChildAt(0)
        assertTrue(textsShown(row).toString(), textsShown(row).contains("Ravi Footwear Hub"))
        viewShowing(row, "JOIN THIS GROUP")!!.performClick()
        waitFor { activity.destination() == R.id.homeFragment }
        assertEquals("Successfully Joined the Group", ShadowToast.getTextOfLatestToast())
        val mine = URL(backend.baseUrl() + "GroupEngine/ViewGroupsServlet?userId=3&filterType=getNameIdJoinedGrp").readText()
        assertTrue(mine, mine.contains("Ravi Footwear Hub"))
    }

    private fun viewShowing(view: View, text: String): View? =
        if (view is TextView && view.text.toString() == text) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { viewShowing(group.getChildAt(it), text) } }
}
