package com.jallarel.app.view.login

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.jallarel.app.R
import com.jallarel.app.view.MainActivityTest
import com.jallarel.app.view.group.CommonSearchFragment
import com.jallarel.app.view.group.rowsShown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

/**
 * Job 4: a user who has just logged in on the login screen picks three categories, follows five brands and finishes;
 * the banner link that she opened before logging in then shows its offers.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpTest : MainActivityTest() {
    /** Taps [view] as the user does, who sees it first. */
    private fun tap(view: View) {
        assertTrue("the tapped view is shown", view.isShown)
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        waitFor { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun aNewUserLogsInPicksCategoriesFollowsFiveBrandsAndEndsOnTheBannerSheOpened() {
        val activity = launchWithLink("https://example.com/app?invitedby=owner&type=banner&bannerId=2")
        assertEquals(R.id.introFragment, activity.destination())
        activity.logInFromIntro("Nisha Reseller", "9100000044")
        waitFor { activity.destination() == R.id.signUpFragment }
        assertEquals(R.id.signUpFragment, activity.destination())
        val list = activity.findViewById<RecyclerView>(R.id.rvSignUp)
        val submit = activity.findViewById<View>(R.id.submit_button)
        waitFor { list.adapter!!.itemCount == 4 }
        assertEquals(4, list.adapter!!.itemCount) // the title and the three main categories
        for (row in 1..3) tap(list.row(row))

        tap(submit)
        waitFor { list.adapter!!.itemCount == 6 }
        assertEquals(6, list.adapter!!.itemCount) // the title and the five brands of those categories
        tap(submit) // too few follows: the screen stays and says so
        assertEquals(R.id.signUpFragment, activity.destination())
        assertEquals("Please follow at least 5 brands", activity.findViewById<TextView>(R.id.info_text).text.toString())

        for (row in 1..5) {
            tap(list.row(row).findViewById(R.id.connectButton))
            waitFor { list.row(row).findViewById<TextView>(R.id.connectText).text == "FOLLOWING" }
            assertEquals("FOLLOWING", list.row(row).findViewById<TextView>(R.id.connectText).text.toString())
        }
        tap(submit)
        waitFor { activity.destination() == R.id.bannerOffersFragment }
        assertEquals(R.id.bannerOffersFragment, activity.destination())
        val offers = activity.findViewById<RecyclerView>(R.id.payment_options)
        waitFor { (offers.adapter?.itemCount ?: 0) > 0 }
        assertTrue(rowsShown(offers).toString(), "Men's sandals" in rowsShown(offers))
        val userId = activity.loginRepository.userId
        val joined = URL(backend.baseUrl() + "GroupEngine/ViewGroupsServlet?userId=$userId&filterType=getNameIdJoinedGrp").readText()
        for (group in listOf("Asha Sarees", "Ravi Footwear Hub", "Surat Silk House", "Jaipur Kurti Point", "Agra Shoe Mart"))
            assertTrue(joined, group in joined)
    }

    /** Job 4: a brand followed before the answer for the one followed just before it comes shows as followed, as that one does. */
    @Test
    fun twoBrandsFollowedOneRightAfterTheOtherBothShowFollowing() {
        val activity = launch()
        activity.logInFromIntro("Rupa Reseller", "9100000084")
        waitFor { activity.destination() == R.id.signUpFragment }
        val list = activity.findViewById<RecyclerView>(R.id.rvSignUp)
        waitFor { list.adapter!!.itemCount == 4 }
        for (row in 1..3) tap(list.row(row))
        tap(activity.findViewById(R.id.submit_button))
        waitFor { list.adapter!!.itemCount == 6 }
        val buttons = (1..2).map { list.row(it).findViewById<View>(R.id.connectButton) }
        buttons.forEach { it.performClick() } // the second before the first's answer
        fun following() = (1..2).map { list.row(it).findViewById<TextView>(R.id.connectText).text.toString() }
        waitFor { following() == listOf("FOLLOWING", "FOLLOWING") }
        assertEquals(listOf("FOLLOWING", "FOLLOWING"), following())
    }

    /** Job 4: three categories are a valid choice when an id has two digits (a length check took "1,2,12," for four). */
    @Test
    fun threeCategoriesWithATwoDigitIdGoOnToTheirBrands() {
        @Suppress("UNCHECKED_CAST")
        val categories = backend.store.javaClass.getDeclaredField("categories").apply { isAccessible = true }.get(backend.store) as MutableList<JsonObject>
        val jewellery = JsonObject().apply { addProperty("categoryId", 12); addProperty("parentCategoryId", 0); addProperty("categoryName", "Jewellery"); addProperty("imageUrl", backend.baseUrl() + "img/cat1.png") }
        categories.add(jewellery)
        try {
            val activity = launch()
            activity.logInFromIntro("Lata Reseller", "9100000046")
            waitFor { activity.destination() == R.id.signUpFragment }
            val list = activity.findViewById<RecyclerView>(R.id.rvSignUp)
            waitFor { list.adapter!!.itemCount == 5 }
            for (row in listOf(1, 2, 4)) tap(list.row(row)) // Sarees, Kurtis, Jewellery
            tap(activity.findViewById(R.id.submit_button))
            waitFor { "Jaipur Kurti Point" in rowsShown(list) }
            assertTrue(rowsShown(list).toString(), "Jaipur Kurti Point" in rowsShown(list))
        } finally {
            categories.remove(jewellery)
        }
    }

    /** Kiran, who got started before, opens [link] logged out, logs in from the intro and lands on home's search. */
    private fun searchAfterLogin(link: String): CommonSearchFragment {
        post("UserEngine/FinishWelcomeStepsServlet", "userId=4")
        val activity = launchWithLink(link)
        assertEquals(R.id.introFragment, activity.destination())
        activity.logInFromIntro("Kiran Reseller", "9100000004")
        waitFor { activity.destination() == R.id.commonSearchFragment }
        assertEquals(R.id.commonSearchFragment, activity.destination())
        val search = activity.shown() as CommonSearchFragment
        waitFor { (search.binding.rvCommonSearch.adapter?.itemCount ?: 0) > 0 && !search.binding.progressBar.isShown }
        return search
    }

    /** Job 1: a search link opened logged out ends, after login, on the search for its text. */
    @Test
    fun aSearchLinkOpenedBeforeLoginEndsOnItsSearch() {
        val search = searchAfterLogin("https://example.com/app?invitedby=owner&type=search&text=sandals")
        assertEquals("sandals", search.binding.searchBar.text.toString())
        assertEquals(listOf("Men's sandals"), rowsShown(search.binding.rvCommonSearch).filter { it in catalogs })
    }

    /** Job 1: a category link opened logged out ends, after login, on the search of that category. */
    @Test
    fun aCategoryLinkOpenedBeforeLoginEndsOnItsCategory() {
        val search = searchAfterLogin("https://example.com/app?invitedby=owner&type=search&categoryId=2&categoryName=Kurtis")
        assertEquals("Kurtis", search.binding.searchBar.text.toString())
        assertEquals(setOf("Cotton kurtis", "Block-print kurtis"), rowsShown(search.binding.rvCommonSearch).filter { it in catalogs }.toSet())
    }

    private val catalogs = listOf("Banarasi silk sarees", "Cotton kurtis", "Men's sandals", "Kanjivaram silk", "Block-print kurtis", "Ladies' flats")
}
