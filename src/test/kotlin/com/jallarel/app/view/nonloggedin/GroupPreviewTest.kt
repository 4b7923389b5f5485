package com.jallarel.app.view.nonloggedin

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.beldetro.chat.core.BeldeTro
import com.jallarel.app.R
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.MainActivityTest
import com.jallarel.app.view.group.catalog.GroupFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Job 12: a logged-out user opens a group's or a catalog's invite link, previews it, and is sent to login. */
@RunWith(RobolectricTestRunner::class)
class GroupPreviewTest : MainActivityTest() {
    /** Waits until [activity] shows every one of [texts]. */
    private fun assertShows(activity: MainActivity, vararg texts: String) {
        waitFor { textsShown(activity.window.decorView).containsAll(texts.toList()) }
        assertTrue(textsShown(activity.window.decorView).toString(), textsShown(activity.window.decorView).containsAll(texts.toList()))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aLoggedOutUserWithAnInviteLinkPreviewsTheGroupAndItsCatalogsAndIsSentToLogin() {
        val activity = launchWithLink("https://example.com/app?invitedby=owner&invitecode=ASHA11")
        assertEquals(R.id.groupFragmentNonLoggedIn, activity.destination())
        assertShows(activity, "Banarasi silk sarees", "Cotton kurtis")
        val name = (activity.shown() as GroupFragmentNonLoggedIn)._toolbarBinding.counterText
        assertTrue(name.text.toString(), name.text.toString() == "Asha Sarees & Kurtis" && name.isShown && name.getGlobalVisibleRect(Rect())) // on screen
        val list = (activity.shown() as GroupFragmentNonLoggedIn).recyclerView // each card's struck-out price, name, like and share icons and counts show whole, the half-width card's too
        val cards = (0 until list.childCount).map { list.getChildAt(it) }
        val parts = cards.flatMap { card -> listOf(R.id.mrpCut, R.id.catalogName, R.id.like, R.id.totalLike, R.id.share, R.id.totalShare).map { card.findViewById<View>(it) } }
        assertTrue(cards.size == 2 && cards.any { it.width < list.width } && parts.all { part -> Rect().let { part.getGlobalVisibleRect(it) && it.width() == part.width } })
        assertTrue(parts.filterIsInstance<ImageView>().all { it.drawable != null }) // the like and share icons show
        val names = parts.filter { it.id == R.id.catalogName }.map { it as TextView } // each name wraps at word breaks only
        assertTrue(names.map { it.text }.toString(), names.all { n -> (0 until n.lineCount - 1).all { n.text[n.layout.getLineEnd(it) - 1] == ' ' } })

        activity.click(R.id.view7)
        waitFor { activity.destination() == R.id.loginFragment }
        assertEquals(R.id.loginFragment, activity.destination())
        logIn(activity, "Asha Textiles", "9100000001") // the group's owner: the backend refuses her join; its message shows and the group opens
        waitFor { activity.destination() == R.id.groupFragment }
        assertEquals("You own this group", ShadowToast.getTextOfLatestToast())
        assertShows(activity, "Asha Sarees & Kurtis", "Banarasi silk sarees")
    }

    /** On the login form: name, phone, LOGIN, then the OTP that the backend sent, and VERIFY. */
    private fun logIn(activity: MainActivity, name: String, phone: String) {
        activity.type(R.id.name, name)
        activity.type(R.id.contact, phone)
        activity.click(R.id.login_button)
        waitFor { backend.otpFor(phone) != null && activity.findViewById<View>(R.id.otp_view).isShown }
        activity.type(R.id.otp_view, backend.otpFor(phone).toString())
        activity.click(R.id.otp_button)
    }

    /** Job 12: JOIN on a verified brand's preview (its owner's intro and picture) leads to login; once logged in, she gets the member's page of the group with its catalogs. */
    @Test
    fun aVisitorWhoJoinsFromThePreviewAndLogsInGetsTheGroupsPage() {
        val activity = launchWithLink("https://example.com/app?invitedby=owner&invitecode=SILK13")
        assertShows(activity, "Hi, this is Asha Textiles running Surat Silk House since 2026.")
        waitFor { (activity.shown() as GroupFragmentNonLoggedIn).rawCatalogs.isNotEmpty() } // the preview has its catalog before JOIN
        assertTrue(activity.findViewById<ImageView>(R.id.imageManufacturer).let { it.isShown && it.drawable != null })
        waitFor { activity.findViewById<TextView>(R.id.groupRating).text.toString() != "null" }
        assertTrue(activity.findViewById<TextView>(R.id.groupRating).text.toString().let { it == "N/A" || it.toDoubleOrNull() != null }) // the brand's rating, once it has come
        (activity.shown() as GroupFragmentNonLoggedIn)._otherBinding.bottomView.performClick() // JOIN: the brand header has a view7 of its own
        waitFor { activity.destination() == R.id.loginFragment }
        logIn(activity, "Kiran Reseller", "9100000004")
        waitFor { activity.destination() == R.id.groupFragment }
        assertEquals(R.id.groupFragment, activity.destination())
        assertShows(activity, "Surat Silk House", "Kanjivaram silk")
        assertEquals(1, (activity.shown() as GroupFragment).catalogs.count { it.collectionTitle == "Kanjivaram silk" }) // the group's one catalog, once
        val page = (activity.shown() as GroupFragment)._otherBinding // the member's page: no JOIN, and Call opens no visitor's sheet
        assertFalse(page.btnJoinGroup.isShown)
        assertTrue(page.callButton.isShown && page.chatWithOwner.isShown)
        page.callButton.performClick()
        assertEquals(null, ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.connect))
        activity.onBackPressedDispatcher.onBackPressed() // no logged-out preview behind her page: the app starts again
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    /** Job 12: a catalog's preview, Back to login and back again, then a login there opens the catalog, and Back leaves no preview. */
    @Test
    fun aVisitorWhoLogsInFromACatalogsPreviewGetsItsDetailsAndNoPreviewBehind() {
        val activity = launchWithLink("https://example.com/app?invitedby=owner&invitecode=KURTI14&catalogId=104")
        assertShows(activity, "Block-print kurtis")
        activity.onBackPressedDispatcher.onBackPressed() // the preview's Back offers login; Back from there shows the preview again
        waitFor { activity.destination() == R.id.loginFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.destination() == R.id.catalogDetailsFragmentNonLoggedIn }
        assertShows(activity, "Block-print kurtis", "Jaipur Kurti Point")
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.destination() == R.id.loginFragment }
        logIn(activity, "Meena Reseller", "9100000045")
        waitFor { activity.destination() == R.id.catalogDetailsFragment }
        assertShows(activity, "Block-print kurtis")
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }

    /** The visitor (userId 1 while she previews) gets no chat login; once she logs in from the intro, chat holds her. */
    @Test
    fun aCatalogLinkOpensItsPreviewAndTheVisitorWhoReopensTheAppLandsOnTheIntroAndChatsAsHerselfOnceLoggedIn() {
        BeldeTro::class.java.getDeclaredField("loggedInUser").apply { isAccessible = true }.set(null, null) // as on a new phone
        val activity = launchWithLink("https://example.com/app?invitedby=owner&invitecode=ASHA11&catalogId=102")
        assertEquals(R.id.catalogDetailsFragmentNonLoggedIn, activity.destination())
        assertShows(activity, "Cotton kurtis", "Asha Sarees & Kurtis")

        val reopened = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { reopened.destination() == R.id.introFragment }
        assertEquals(R.id.introFragment, reopened.destination())
        assertEquals(null, BeldeTro.getLoggedInUser()?.uid)

        reopened.logInFromIntro("Nisha Reseller", "9100000044")
        waitFor { reopened.loginRepository.userPhone == "9100000044" && BeldeTro.getLoggedInUser() != null }
        assertEquals("${reopened.loginRepository.userId}", BeldeTro.getLoggedInUser()?.uid)
    }
}
