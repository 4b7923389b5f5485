package com.jallarel.app.view.group

import android.Manifest
import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.RadioGroup
import android.view.ViewGroup
import android.content.DialogInterface
import android.graphics.Rect
import android.widget.EditText
import android.widget.RatingBar
import android.widget.SeekBar
import android.widget.TextView
import android.widget.ImageView
import app.catalog.adapter.ReelPreviewViewHolder
import app.catalog.adapter.ReelViewHolder
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.group.ui.GroupViewHolder
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.utils.CatalogUpdateWorker
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.MainActivityTest
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.group.catalog.CatalogDetailsFragment
import com.jallarel.app.view.group.catalog.GroupFragment
import com.jallarel.app.view.user.SharedCatalogsFragment
import java.io.File
import java.net.URL
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The group jobs of issue 7 (11, 13 to 16), from MainActivity, as a logged-in user. */
@RunWith(RobolectricTestRunner::class)
class GroupJobsTest : MainActivityTest() {

    /** Job 11: a group's page shows its name and the catalogs that the backend holds for it. */
    @Test
    fun openingAGroupShowsItsCatalogs() {
        val userId = login("9100000003", gotStarted = true)
        val activity = launch()
        val page = activity.openGroupPage(userId, 11)
        waitFor { page.recyclerView.childCount > 0 }
        assertEquals("Asha Sarees & Kurtis", page._toolbarBinding.counterText.text.toString())
        assertTrue(textsShown(page.recyclerView).toString(), textsShown(page.recyclerView).contains("Cotton kurtis"))
        assertEquals(listOf("Cotton kurtis", "Banarasi silk sarees"), page.catalogs.map { it.collectionTitle }) // latest promoted first
        assertFalse(ShadowToast.showedToast("We are updating Marketly server to make it better for you. Kindly wait for a few minutes."))
        assertEquals(ShadowToast.getTextOfLatestToast(), 0, ShadowToast.shownToastCount()) // nor any other toast on opening it
        // Back goes through the page's own handler, which hands the group to the page below.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.destination() != R.id.groupFragment }
        assertEquals(11, activity.navHostController.currentBackStackEntry!!.savedStateHandle.get<Group>("visitedGroup")?.groupId)
    }

    /** Job 11: a visitor scrolls a group's ten catalogs down to the end of the last, which comes on screen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aVisitorScrollsToAGroupsLastCatalog() {
        repeat(9) { post("CatalogEngine/ForwardCatalogServlet", "userId=2&parentCatalogId=202&targetGroupId=15&margin=$it") }
        val userId = login("9100000003", gotStarted = true)
        val page = launch().openGroupPage(userId, 15)
        waitFor { page.catalogs.size == 10 && page.recyclerView.childCount > 0 }
        page.recyclerView.scrollBy(0, 100_000)
        waitFor { page.recyclerView.findViewHolderForAdapterPosition(9) != null }
        val last = page.recyclerView.findViewHolderForAdapterPosition(9)!!.itemView
        val top = IntArray(2).also { last.getLocationInWindow(it) }[1]
        assertTrue(Rect().let { last.getGlobalVisibleRect(it) && it.bottom == top + last.height })
    }

    /** Job 11: a verified owner's page lists her brand header and each of her ten catalogs once. */
    @Test
    fun aVerifiedOwnersPageListsEachCatalogOnce() {
        repeat(9) { post("CatalogEngine/ForwardCatalogServlet", "userId=1&parentCatalogId=103&targetGroupId=13&margin=$it") }
        val userId = login("9100000001", gotStarted = true)
        val page = launch().openGroupPage(userId, 13)
        waitFor { page.catalogs.size > 11 }
        assertEquals(page.catalogs.map { it.collectionTitle }.toString(), 11, page.catalogs.size)
    }

    /** Job 11: a broadcast closed on the group's page does not come back when the page opens again; a new one does. */
    @Test
    fun aClosedBroadcastComesBackOnlyWhenANewOneIsSent() {
        val userId = login("9100000003", gotStarted = true)
        val activity = launch()
        fun broadcastShown(text: String): AlertDialog? {
            val before = ShadowDialog.getLatestDialog()
            activity.openGroupPage(userId, 12)
            val shown = { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it !== before && text in textsShown(it.window!!.decorView) } }
            waitFor { shown() != null }
            return shown()
        }
        post("GroupEngine/GroupMessagesServlet", "userId=2&groupId=12&messageText=Diwali")
        broadcastShown("Diwali")!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(null, broadcastShown("Diwali"))
        post("GroupEngine/GroupMessagesServlet", "userId=2&groupId=12&messageText=Holi")
        assertTrue(broadcastShown("Holi") != null)
    }

    /** Job 11: a verified owner's "My groups" in the toolbar lists her groups, and a row opens its page. */
    @Test
    fun aVerifiedOwnersMyGroupsListsAndOpensHerGroups() {
        login("9100000002", gotStarted = true)
        val activity = launch()
        waitFor { activity.myGroups.isNotEmpty() }
        activity.binding.toolbar.menu.performIdentifierAction(R.id.myGroups, 0)
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        waitFor { "Agra Shoe Mart" in textsShown(sheet) }
        assertTrue(textsShown(sheet).toString(), textsShown(sheet).containsAll(listOf("Ravi Footwear Hub", "Jaipur Kurti Point", "Agra Shoe Mart")))
        generateSequence(viewShowing(sheet, "Jaipur Kurti Point")) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        waitFor { activity.destination() == R.id.groupFragment }
        assertEquals("Jaipur Kurti Point", (activity.shown() as GroupFragment)._toolbarBinding.counterText.text.toString())
    }

    /** Opens the details of [title] ("Cotton kurtis", the first catalog of group 11) by its "View more" on the group page. */
    private fun MainActivity.openCatalogDetails(userId: Int, groupId: Int = 11, title: String = "Cotton kurtis", onRow: (View) -> Unit = {}): CatalogDetailsFragment {
        openGroupPage(userId, groupId).rowOf(title).also(onRow).findViewById<View>(R.id.btn_view_more).performClick()
        waitFor { destination() == R.id.catalogDetailsFragment }
        assertEquals(R.id.catalogDetailsFragment, destination())
        val details = shown() as CatalogDetailsFragment
        waitFor { details._binding.detailText.text.isNotEmpty() }
        return details
    }

    /** Job 14: a catalog's "View more" on the group page opens its details, with its products from the backend. */
    @Test
    fun aCatalogsDetailsShowItsProducts() {
        val userId = login("9100000003", gotStarted = true)
        val details = launch().openCatalogDetails(userId)
        assertEquals("Cotton kurtis", details._binding.detailText.text.toString())
        val shown = textsShown(details.requireView())
        assertTrue(shown.toString(), shown.any { it.contains("320") })
        assertEquals(ShadowToast.getTextOfLatestToast(), 0, ShadowToast.shownToastCount()) // the group page and the details open without a toast
    }

    /** Job 14: "View more" opens a catalog at its first picture, also after a like that the catalog already had. */
    @Test
    fun viewMoreAfterARepeatedLikeOpensTheFirstPicture() {
        val userId = login("9100000003", gotStarted = true)
        val activity = launch()
        val page = activity.openGroupPage(userId, 11)
        page.rowOf("Cotton kurtis")
        page.recyclerView.scrollToPosition(page.catalogAdapter.itemCount - 1)
        val like = page.rowOf("Banarasi silk sarees").findViewById<View>(R.id.like_btn_frame)
        like.performClick()
        waitFor { unsyncedLikes().isNotEmpty() }
        like.performClick()
        waitFor { ShadowToast.showedToast("Already liked") }
        page.rowOf("Banarasi silk sarees").findViewById<View>(R.id.btn_view_more).performClick()
        waitFor { activity.destination() == R.id.catalogDetailsFragment }
        assertEquals(0, (activity.shown() as CatalogDetailsFragment).selectedProductIndex)
    }

    /** Job 14: the details' price breakdown and zoom open, and so do the details of a catalog with a video product, whose card (job 11) and details swipe to its reel. */
    @Test
    fun aCatalogsDetailsOpenItsPriceBreakdownZoomAndVideo() {
        val userId = login("9100000003", gotStarted = true)
        val activity = launch()
        val details = activity.openCatalogDetails(userId)
        waitFor { runCatching { details.catalogOffers }.isSuccess }
        details._binding.cardLayout.performClick()
        val breakdown = textsShown(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(breakdown.toString(), breakdown.containsAll(listOf("\u20B9699", "- \u20B9379", "\u20B9350")))
        ShadowDialog.getLatestDialog().dismiss()
        details._binding.catalogList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.image).performClick()
        waitFor { activity.destination() == R.id.zoomImageFragment }
        assertEquals(R.id.zoomImageFragment, activity.destination())
        val video = activity.openCatalogDetails(userId, 14, "Block-print kurtis") { row ->
            val card = row.findViewById<RecyclerView>(R.id.catalog_images) // its card on the group page, swiped from its picture to its reel
            waitFor { card.scrollToPosition(1); card.findViewHolderForAdapterPosition(1) != null }
            assertTrue(card.findViewHolderForAdapterPosition(1) is ReelViewHolder)
        }
        waitFor { video._binding.catalogList.scrollToPosition(1); video._binding.catalogList.findViewHolderForAdapterPosition(1) != null } // its second page, swiped to
        val reel = video._binding.catalogList.findViewHolderForAdapterPosition(1)!!
        assertTrue(reel is ReelPreviewViewHolder)
        assertEquals(video._binding.catalogList.width, reel.itemView.width) // a page one can watch, not a tile
        assertTrue(reel.itemView.findViewById<ImageView>(R.id.playIcon).let { it.isShown && it.drawable != null })
    }

    /** Job 14: a catalog's details show the other catalogs of its category under it, and a tap on one opens its details. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCatalogsDetailsSuggestOtherCatalogsOfItsCategory() {
        post("CatalogEngine/ForwardCatalogServlet", "userId=2&parentCatalogId=104&targetGroupId=12&margin=50")
        val userId = login("9100000003", gotStarted = true)
        val activity = launch()
        val grid = activity.openCatalogDetails(userId)._binding.gridList
        waitFor { textsShown(grid).contains("Ravi Footwear Hub") }
        assertTrue(textsShown(grid).toString(), textsShown(grid).containsAll(listOf("Similar catalogs", "Jaipur Kurti Point", "Ravi Footwear Hub")))
        assertFalse(textsShown(grid).toString(), "Asha Sarees & Kurtis" in textsShown(grid)) // not the catalog itself
        grid.parent.requestChildFocus(grid, grid) // scrolled to the suggestions, drawn once their pictures came
        val settled = System.currentTimeMillis() + 1500
        waitFor { System.currentTimeMillis() > settled }
        assertFalse("View all" in textsShown(grid)) // a suggestion's shelf has no "view all"
        assertFalse(textsShown(grid).toString(), textsShown(grid).any { it.equals("catalogs", ignoreCase = true) }) // nor a label above its title
        val screen = activity.window.decorView
        File("target/catalog-suggestions.png").outputStream().use { out ->
            Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888).also { screen.draw(Canvas(it)) }.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        generateSequence(viewShowing(grid, "Jaipur Kurti Point")) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        waitFor { (activity.shown() as? CatalogDetailsFragment)?._binding?.detailText?.text.toString() == "Block-print kurtis" }
        assertEquals("Block-print kurtis", (activity.shown() as CatalogDetailsFragment)._binding.detailText.text.toString())
    }

    /** Job 11: a member's Call asks her reason once, the backend keeps it and the owner is called; her next Call calls straight away. */
    @Test
    fun aMembersCallAsksItsReasonOnceThenCalls() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        val userId = login("9100000003", gotStarted = true)
        val page = launch().openGroupPage(userId, 11)
        val calls = mutableListOf<Intent>()
        fun called() = generateSequence { shadowOf(app).nextStartedActivity }.toList().also { calls += it }.any { it.action == Intent.ACTION_CALL }
        page._otherBinding.callButton.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<RadioGroup>(R.id.radioGroup) != null }
        val reasons = ShadowDialog.getLatestDialog()
        reasons.findViewById<View>(R.id.done).performClick() // no reason picked yet: asked for one, the dialog stays
        assertEquals("Please select one reason" to true, ShadowToast.getTextOfLatestToast() to (ShadowDialog.getLatestDialog() === reasons && reasons.isShowing))
        reasons.findViewById<RadioGroup>(R.id.radioGroup).getChildAt(1).performClick()
        reasons.findViewById<View>(R.id.done).performClick()
        waitFor { backend.callReasonOf(userId, 11) != null }
        assertEquals("To ask about a product", backend.callReasonOf(userId, 11))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.call).performClick() // the calling warning's Call
        waitFor { called() }
        assertEquals(listOf("tel:9100000001"), calls.filter { it.action == Intent.ACTION_CALL }.map { it.data.toString() })
        val shown = ShadowDialog.getLatestDialog()
        page._otherBinding.callButton.performClick()
        waitFor { called() }
        assertEquals(2, calls.count { it.action == Intent.ACTION_CALL })
        assertTrue("no reason asked again", ShadowDialog.getLatestDialog() === shown)
    }

    /** Job 13: "Search a Group" finds a group by name, and its "JOIN THIS GROUP" makes the user a member. */
    @Test
    fun aResellerFindsAGroupByNameAndJoinsIt() {
        login("9100000003", gotStarted = true)
        val activity = launch()
        ViewUtils.navigate(activity.navHostController, R.id.joinNewGroupFragment)
        waitFor { activity.destination() == R.id.joinNewGroupFragment }
        val search = activity.shown() as JoinNewGroupFragment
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

    /** Job 13: a group's invite link, opened logged in, joins the group and opens the member's page. */
    @Test
    fun aResellerWhoOpensAGroupsInviteLinkJoinsIt() {
        val userId = login("9100000004", gotStarted = true) // Kiran: the other jobs here keep Meena out of this group
        val activity = launchWithLink("https://example.com/app?invitedby=owner&invitecode=SILK13")
        waitFor { activity.destination() == R.id.groupFragment }
        val joined = URL(backend.baseUrl() + "GroupEngine/ViewGroupsServlet?userId=$userId&filterType=getNameIdJoinedGrp").readText()
        assertTrue(joined, joined.contains("Surat Silk House"))
        assertFalse((activity.shown() as GroupFragment)._otherBinding.btnJoinGroup.isShown)
    }

    /** Job 13: JOIN on a visited group's page turns it into the member's page; Leave in its options turns it back. */
    @Test
    fun aResellerJoinsAGroupOnItsPageAndLeavesIt() {
        val userId = login("9100000003", gotStarted = true)
        val page = launch().openGroupPage(userId, 13)
        val join = page._otherBinding.btnJoinGroup
        assertTrue(join.isShown)
        assertEquals("JOIN", join.text.toString())
        // the visitor sees the button and, above it, the group's name
        assertTrue(join.getGlobalVisibleRect(Rect()) && page._toolbarBinding.counterText.let { it.isShown && it.getGlobalVisibleRect(Rect()) })
        assertEquals("Surat Silk House", page._toolbarBinding.counterText.text.toString())
        join.performClick()
        waitFor { !join.isShown }
        assertFalse(join.isShown)
        val told = textsShown(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(told.toString(), told.contains("Following"))
        val joined = { URL(backend.baseUrl() + "GroupEngine/ViewGroupsServlet?userId=3&filterType=getNameIdJoinedGrp").readText() }
        assertTrue(joined(), joined().contains("Surat Silk House"))
        // the member's options: Rate and Leave
        (page._toolbarBinding.toolbar as Toolbar).menu.performIdentifierAction(R.id.more, 0)
        val options = ShadowDialog.getLatestDialog()
        assertTrue(options.findViewById<View>(R.id.rate).isShown)
        options.findViewById<View>(R.id.remove).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { join.isShown }
        assertTrue(join.isShown)
        assertFalse(joined(), joined().contains("Surat Silk House"))
    }

    /** Job 15: the comment header of a catalog's details opens the add-comment sheet; the comment sent is the catalog's. */
    @Test
    fun aResellerCommentsOnACatalog() {
        val userId = login("9100000003", gotStarted = true)
        val details = launch().openCatalogDetails(userId)
        details._binding.contentLayout.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(R.id.editText).setText("Is the L size back in stock?")
        sheet.findViewById<View>(R.id.sendButton).performClick()
        waitFor { !sheet.isShowing }
        val comments = { URL(backend.baseUrl() + "CatalogEngine/PostCommentServlet?userId=3&catalogId=102&actionType=comments").readText() }
        waitFor { comments().contains("Is the L size back in stock?") }
        assertTrue(comments(), comments().contains("Is the L size back in stock?"))
    }

    /** Job 15: Rate in a member's options on the group page: the stars and the review reach the group's ratings. */
    @Test
    fun aResellerRatesAGroup() {
        val userId = login("9100000003", gotStarted = true)
        val page = launch().openGroupPage(userId, 11)
        (page._toolbarBinding.toolbar as Toolbar).menu.performIdentifierAction(R.id.more, 0)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.rate).performClick()
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<RatingBar>(R.id.ratingbar)!!.rating = 4f
        dialog.findViewById<EditText>(R.id.review_text_input)!!.setText("Soft \"cotton\" kurtis")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val ratings = { api.getGroupRating(userId, 11, 0, "ratingList").blockingFirst().data }
        waitFor { ratings().any { "cotton" in it.reviewText } }
        val review = ratings().single { "cotton" in it.reviewText }
        assertEquals("4", review.rating)
        assertEquals("the review goes out Java-escaped", "Soft \\\"cotton\\\" kurtis", review.reviewText)
    }

    /** Job 16: a like on the group page waits in Room until it is sent, and the card counts it when the page is opened again. */
    @Test
    fun aResellerLikesACatalog() {
        val userId = login("9100000003", gotStarted = true)
        val activity = launch()
        val page = activity.openGroupPage(userId, 11)
        val like = page.rowOf("Cotton kurtis").findViewById<View>(R.id.like_btn_frame)
        like.performClick()
        waitFor { unsyncedLikes().isNotEmpty() && page.selectedCatalog == null } // stored, and the page has taken the like in
        waitFor { textsShown(page.rowOf("Cotton kurtis")).contains("1 like, ") }
        assertTrue(textsShown(page.rowOf("Cotton kurtis")).toString(), textsShown(page.rowOf("Cotton kurtis")).contains("0 shares")) // a like is no share
        like.performClick() // a second like of the same catalog is not counted again
        waitFor { ShadowToast.showedToast("Already liked") }
        assertEquals(listOf(102), unsyncedLikes())
        val row = activity.openGroupPage(userId, 11).rowOf("Cotton kurtis")
        assertTrue(textsShown(row).toString(), textsShown(row).contains("1 like, "))
        // Home sends the like, which the stored count then holds: the page counts it once, under a filled heart.
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.homeFragment
        waitFor { unsyncedLikes().isEmpty() }
        val page3 = activity.openGroupPage(userId, 11)
        waitFor { textsShown(page3.rowOf("Cotton kurtis")).contains("1 like, ") }
        assertTrue(textsShown(page3.rowOf("Cotton kurtis")).toString(), textsShown(page3.rowOf("Cotton kurtis")).contains("1 like, "))
        assertEquals(R.drawable.ic_heart, shadowOf(page3.rowOf("Cotton kurtis").findViewById<ImageView>(R.id.like_img).drawable).createdFromResId)
    }

    /** Job 16: a like sent by the app's worker puts the catalog on the Account tab's "Liked catalogs" list. */
    @Test
    fun aLikedCatalogShowsInTheLikedList() {
        val userId = login("9100000003", gotStarted = true)
        val app = RuntimeEnvironment.getApplication()
        val worker = Executors.newSingleThreadExecutor() // as CatalogUpdateWorkerTest: this app's own WorkManager
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, Configuration.Builder().setExecutor(worker).setTaskExecutor(worker).build(), WorkManagerTaskExecutor(worker)))
        val activity = launch()
        activity.openGroupPage(userId, 12).rowOf("Men's sandals").findViewById<View>(R.id.like_btn_frame).performClick()
        waitFor { unsyncedLikes().isNotEmpty() }
        val request = OneTimeWorkRequest.Builder(CatalogUpdateWorker::class.java).build() // the request ResellMeApp makes periodic
        WorkManager.getInstance(app).enqueue(request)
        waitFor { WorkManager.getInstance(app).getWorkInfoById(request.id).get().state.isFinished }
        val listed = activity.catalogsListed(R.id.likedCatalog, "Liked Catalogs")
        assertTrue(listed.toString(), listed.any { it.contains("Men's sandals") })
        activity.sharesRow("Men's sandals")
    }

    /** Job 16: a catalog whose details were viewed shows on the Account tab's "Recently viewed" list. */
    @Test
    fun aViewedCatalogShowsInTheRecentList() {
        val userId = login("9100000003", gotStarted = true)
        val activity = launch()
        activity.openCatalogDetails(userId)
        val listed = activity.catalogsListed(R.id.recentCatalog, "Recently Viewed Catalogs")
        assertTrue(listed.toString(), listed.any { it.contains("Cotton kurtis") })
        activity.sharesRow("Cotton kurtis")
    }

    /** Job 16: WhatsApp on a row of the "Recently viewed" list opens the margin sheet for that catalog. */
    @Test
    fun aRecentCatalogsWhatsAppOpensTheMarginSheet() {
        val userId = login("9100000003", gotStarted = true)
        val activity = launch()
        activity.openCatalogDetails(userId)
        activity.catalogsListed(R.id.recentCatalog, "Recently Viewed Catalogs")
        // the row's own icon: a lookup by id from the row finds the product previews' tiles first
        activity.rowOfList("Cotton kurtis").binding.whatsapp.performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing && sheet.findViewById<View>(R.id.connect) != null)
    }

    /** Job 16: a new reseller's WhatsApp on a "Recently viewed" row shares the images at her margin; back in the app, the text sent carries her price. */
    @Test
    fun aRecentCatalogsWhatsAppSharesItAtHerPrice() {
        val whatsApp = ComponentName("com.whatsapp", "com.whatsapp.Send") // takes the text sent
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply { addActivityIfNotPresent(whatsApp) }
            .addIntentFilterForActivity(whatsApp, IntentFilter(Intent.ACTION_SEND).apply { addDataType("text/plain") })
        login("9100000083", gotStarted = true)
        val activity = launch()
        val home = activity.findViewById<RecyclerView>(R.id.booking_list)
        waitFor { (home.adapter?.itemCount ?: 0) > 3 }
        fun cards() = rowOf(home, "Cotton kurtis").findViewById<RecyclerView>(R.id.rv_social_catalog) // a new reseller's rows show no "View more"
        waitFor { cards().run { scrollToPosition(1); findViewHolderForAdapterPosition(1)?.itemView?.findViewById<View>(R.id.details)?.performClick() } != null }
        waitFor { (activity.shown() as? CatalogDetailsFragment)?._binding?.detailText?.text?.isNotEmpty() == true }
        activity.catalogsListed(R.id.recentCatalog, "Recently Viewed Catalogs")
        activity.rowOfList("Cotton kurtis").binding.whatsapp.performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        sheet.findViewById<SeekBar>(R.id.seekbar)!!.progress = 5
        sheet.findViewById<TextView>(R.id.connect)!!.performClick()
        waitFor { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.bottomText)?.text.toString() == "Downloaded All Images" }
        controller.pause().resume() // back from WhatsApp
        var text: String? = null
        waitFor {
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.mapNotNull { it.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS) }
                .forEach { sent -> text = (sent[0] as Intent).getStringExtra(Intent.EXTRA_TEXT) }
            text != null
        }
        assertTrue(text, "*Price: \u20B9370 ~\u20B9749~" in text!!) // ₹320 and her ₹50
    }

    /** The row of [title] in the catalog list shown. */
    private fun MainActivity.rowOfList(title: String): GroupViewHolder {
        val list = (shown() as SharedCatalogsFragment)._binding.catalogList
        return list.getChildViewHolder((0 until list.childCount).map { list.getChildAt(it) }.first { title in textsShown(it) }) as GroupViewHolder
    }

    /** Share on the row of [title] in the catalog list shown opens the share sheet. */
    private fun MainActivity.sharesRow(title: String) {
        rowOfList(title).binding.share.performClick()
        waitFor { destination() == R.id.shareAllBottomSheet }
        assertEquals(R.id.shareAllBottomSheet, destination())
    }

    /** Opens the Account tab, then its row [row], and gives the texts that the list there shows. */
    private fun MainActivity.catalogsListed(row: Int, title: String): List<String> {
        findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.userAccountFragment
        waitFor { destination() == R.id.userAccountFragment }
        click(row)
        waitFor { destination() == R.id.sharedCatalogsFragment }
        val list = shown() as SharedCatalogsFragment
        waitFor { list._binding.catalogList.childCount > 0 }
        assertEquals(title, list._binding.toolbar.title.toString())
        return textsShown(list._binding.catalogList)
    }

    private fun viewShowing(view: View, text: String): View? =
        if (view is TextView && view.text.toString() == text) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { viewShowing(group.getChildAt(it), text) } }
}
