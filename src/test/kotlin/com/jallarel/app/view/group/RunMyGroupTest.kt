/*
 * Runs an owner's own group through its screens: toolbar menu items, the More dialog, buttons
 * found by label, and destinations opened through the navigation controller with a Bundle holding
 * the group under "group". Most tests start from openMyGroup, which returns the activity and the
 * group page; setup such as ratings and joins is posted to backend servlets first. Each result is
 * checked on screen, and where the app writes data it is also checked by reading the stub backend
 * over HTTP. Tests run in native graphics mode save screenshots through draw.
 */
package com.jallarel.app.view.group

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.jallarel.app.R
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.MainActivityTest
import com.jallarel.app.view.account.coins.RunPromotionFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

/** Jobs 30 and 33 to 36: the owner runs her own group from its page. */
@RunWith(RobolectricTestRunner::class)
class RunMyGroupTest : MainActivityTest() {

    /**
     * Renames the group from the info page's edit screen, first with an empty name that is refused
     * and then with a new one. The new name is checked on screen and in the backend's list of her
     * joined groups. A short description set through the info dialog is then checked on the info
     * page.
     */
    @Test
    fun job30TheOwnerRenamesHerGroup() {
        val (activity, page) = openMyGroup("9100000030", "Asha Sarees")
        // The rating is posted before the info page opens, so the info page's own load is the one
        // that can pick it up.
        post("GroupEngine/GroupRatingsServlet", "userId=2&groupId=${page.args.group.groupId}&orderId=1&rating=4&additionalText=Neat")
        page._toolbarBinding.rootLayout.performClick()
        waitFor { activity.destination() == R.id.groupInfoFragment }
        val info = activity.shown() as GroupInfoFragment
        // Back from the edit screen, the info page's new view keeps its one rating once.
        waitFor { info.ratingList.isNotEmpty() }
        (info._toolbarViewBinding.toolbar as Toolbar).menu.performIdentifierAction(R.id.edit_group, 0)
        waitFor { activity.destination() == R.id.editGroupInfoFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { false }
        // Compares the review texts rather than a count, so a duplicated rating would show up as
        // two "Neat" entries.
        assertEquals(listOf("Neat"), info.ratingList.map { it.reviewText })
        (info._toolbarViewBinding.toolbar as Toolbar).menu.performIdentifierAction(R.id.edit_group, 0)
        waitFor { activity.destination() == R.id.editGroupInfoFragment }
        val edit = activity.shown() as EditGroupInfoFragment

        // The empty name must be refused with a toast and no navigation, because the next step
        // reuses the same edit fragment.
        edit._binding.groupName.setText("")
        edit._binding.submitButton.performClick()
        waitFor { false }
        assertEquals("Please provide updated group name", ShadowToast.getTextOfLatestToast())

        edit._binding.groupName.setText("Asha Silk Sarees")
        edit._binding.submitButton.performClick()
        waitFor { activity.destination() == R.id.groupInfoFragment }
        assertEquals("Group info updated successfully!", ShadowToast.getTextOfLatestToast())
        val renamed = activity.shown() as GroupInfoFragment
        assertTrue(textsShown(renamed.requireView()).toString(), "Asha Silk Sarees" in textsShown(renamed.requireView()))
        // Looks the name up by the group's ownerId on the backend, which shows the rename was
        // stored and not only redrawn.
        val mine = URL(backend.baseUrl() + "GroupEngine/ViewGroupsServlet?userId=${page.args.group.ownerId}&filterType=getNameIdJoinedGrp").readText()
        assertTrue(mine, mine.contains("Asha Silk Sarees"))

        // Nothing opens the short info dialog (README): she enters it at its destination from the info page.
        activity.navHostController.navigate(R.id.editGroupInfoDialog, Bundle().apply { putParcelable("group", renamed.navArgs.group) })
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.group_info_text) != null }
        val about = ShadowDialog.getLatestDialog() as AlertDialog
        // The text is set on the dialog's field directly and the positive button pressed; the wait
        // then needs both the return to the info page and the new text shown there.
        about.findViewById<TextView>(R.id.group_info_text)!!.text = "Silk sarees from Surat"
        about.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { activity.destination() == R.id.groupInfoFragment && "Silk sarees from Surat" in textsShown(activity.shown().requireView()) }
        assertTrue(textsShown(activity.shown().requireView()).toString(), "Silk sarees from Surat" in textsShown(activity.shown().requireView()))
    }

    /**
     * Nothing opens GroupCommunicationFragment (README): the owner enters it at its destination and sends her broadcast,
     * which a member then sees on the group's page.
     */
    @Test
    fun job30TheOwnerBroadcastsAMessageThatAMemberSees() {
        // Sends a broadcast from the communication screen: an empty message is refused, a real one
        // is stored on the backend. A member who joins afterwards then sees it in a dialog on the
        // group page.
        val (activity, page) = openMyGroup("9100000031", "Pooja Dupattas")
        val group = page.args.group
        activity.navHostController.navigate(R.id.groupCommunicationFragment, Bundle().apply { putParcelable("group", group) })
        waitFor { activity.destination() == R.id.groupCommunicationFragment }
        val screen = activity.shown() as GroupCommunicationFragment
        // Clicking before any text is entered must give the empty-message toast.
        screen._binding.actionView.performClick()
        waitFor { false }
        assertEquals("Please provide message to update", ShadowToast.getTextOfLatestToast())
        screen._binding.badgeView.editText!!.setText("Diwali sale from Monday")
        screen._binding.actionView.performClick()
        // The lambda fetches anew on each call, so waitFor polls the backend until the message is
        // stored.
        val stored = { URL(backend.baseUrl() + "GroupEngine/GroupMessagesServlet?userId=${group.ownerId}&groupId=${group.groupId}").readText() }
        waitFor { "Diwali sale from Monday" in stored() }
        assertTrue(stored(), "Diwali sale from Monday" in stored())
        waitFor { screen._binding.badgeView.editText!!.text.isEmpty() }

        // login gives the member's user id, which is then used both for the join and for opening
        // the page.
        val member = login("9100000039", gotStarted = true)
        post("GroupEngine/JoinGroupServlet", "userId=$member&groupId=${group.groupId}")
        launch().openGroupPage(member, group.groupId)
        // Requires the latest dialog to be an AlertDialog that is showing, so a latest dialog of
        // another kind does not pass.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog() is AlertDialog }
        val broadcast = ShadowDialog.getLatestDialog() as AlertDialog
        val shown = textsShown(broadcast.window!!.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Broadcast Message from Brand", "Diwali sale from Monday")))
    }

    @Test
    fun job33TheOwnerSeesTheFollowersHerInvitesBrought() {
        // One join from user 2, so the invite screen's count should read "Total Followers - 1".
        val (activity, page) = openMyGroup("9100000033", "Ravi Shirts")
        post("GroupEngine/JoinGroupServlet", "userId=2&groupId=${page.args.group.groupId}")
        (page._toolbarBinding.toolbar as Toolbar).menu.performIdentifierAction(R.id.more, 0)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // In this flow, the More dialog's downloadImages entry is the one that leads to
        // groupInviteFragment.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.downloadImages).performClick()
        waitFor { activity.destination() == R.id.groupInviteFragment }
        val invite = activity.shown() as GroupInviteFragment
        waitFor { "Total Followers - 1" in textsShown(invite.requireView()) }
        assertTrue(textsShown(invite.requireView()).toString(), "Total Followers - 1" in textsShown(invite.requireView()))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun job33TheOwnerOpensHerMembersEngagementAndAbusesFromHerPage() {
        // Users 2 and 3 join before the member screen opens, so both names are listed and
        // engagement later counts two "started following you" entries.
        val (activity, page) = openMyGroup("9100000032", "Lata Kurtis")
        post("GroupEngine/JoinGroupServlet", "userId=2&groupId=${page.args.group.groupId}")
        post("GroupEngine/JoinGroupServlet", "userId=3&groupId=${page.args.group.groupId}")
        draw(activity, "target/owner-group.png")
        (page._toolbarBinding.toolbar as Toolbar).menu.performIdentifierAction(R.id.view_members, 0)
        waitFor { activity.destination() == R.id.groupMemberFragment }
        waitFor { textsShown(activity.shown().requireView()).containsAll(listOf("Ravi Footwear", "Meena Reseller")) }
        assertTrue(textsShown(activity.shown().requireView()).toString(), textsShown(activity.shown().requireView()).containsAll(listOf("Ravi Footwear", "Meena Reseller")))

        // Engagement from the page's report button: her two new followers; then abuses; then engagement from her credits.
        val joins = { textsShown(activity.shown().requireView()).count { "started following you" in it } }
        // Goes Back to the group page and finds the one view whose text is the label; single()
        // fails if none or several match. It then climbs to the nearest parent that has a click
        // listener and requires that button to be shown with a non-zero size before clicking, so a
        // hidden or zero-sized button fails instead of being pressed.
        fun open(label: String, screen: Int) {
            activity.onBackPressedDispatcher.onBackPressed()
            waitFor { activity.destination() == R.id.groupFragment }
            val found = ArrayList<View>().apply { activity.shown().requireView().findViewsWithText(this, label, View.FIND_VIEWS_WITH_TEXT) }
            var button = found.single()
            while (!button.hasOnClickListeners()) button = button.parent as View
            assertTrue(label, button.isShown && button.width > 0 && button.height > 0)
            button.performClick()
            waitFor { activity.destination() == screen }
            assertEquals(screen, activity.destination())
        }
        // The order matters: each open starts with Back from the screen the previous one reached,
        // and "Marketing credits" lands on groupEngagement, the same destination as "Engagement".
        open("Engagement", R.id.groupEngagement)
        waitFor { joins() == 2 }
        assertEquals(textsShown(activity.shown().requireView()).toString(), 2, joins())
        open("User abuses", R.id.userAbuses)
        open("Marketing credits", R.id.groupEngagement)
        open("New collection", R.id.collectionStep1Fragment)
    }

    /** Job 35: a verified owner's page opens with her brand header, which shows her marketing credits as the store holds them. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun job35TheVerifiedOwnerSeesHerMarketingCreditsOnHerPage() {
        val userId = login("9100000001", gotStarted = true)
        val activity = launch()
        val page = activity.openGroupPage(userId, 13)
        // Read as a Float so that the text built from it matches Kotlin's Float formatting: a
        // value of 120 becomes "₹120.0".
        val credits = JSONObject(URL(backend.baseUrl() + "GroupEngine/MarketingWalletServlet?userId=$userId&groupId=13&actionType=walletBalance").readText())
            .getJSONObject("data").getDouble("value").toFloat()
        val header = page.rowOf("Marketing Credits")
        assertTrue(textsShown(header).toString(), "Marketing Credits: ₹$credits" in textsShown(header).map { it.trim() })
        // Scrolls by the profile picture's top offset before the screenshot is taken.
        page.recyclerView.scrollBy(0, header.findViewById<View>(R.id.profilePic).top)
        waitFor { false }
        draw(activity, "target/verified-owner-group.png")
        page.recyclerView.scrollToPosition(1)
        page.rowOf("Kanjivaram silk")
        // The header's credit history: her balance first, then her days of credits.
        page.recyclerView.scrollToPosition(0)
        // Scrolls back to position 0 first, so the header row is attached before rowOf looks for
        // it and its info button is clicked.
        page.rowOf("Marketing Credits").findViewById<View>(R.id.info).performClick()
        waitFor { activity.destination() == R.id.marketingCreditHistoryFragment }
        waitFor { "2026-12-12" in textsShown(activity.shown().requireView()) }
        assertTrue(textsShown(activity.shown().requireView()).toString(),
            textsShown(activity.shown().requireView()).containsAll(listOf("₹$credits", "2026-12-10", "2026-12-12")))
    }

    /**
     * Draws the decor view at its current size into an ARGB_8888 bitmap and writes it as a PNG at
     * quality 100 to a path relative to the working directory. Bitmap.createBitmap throws when the
     * width or height is zero, so the window must already be laid out.
     */
    private fun draw(activity: android.app.Activity, file: String) {
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File(file).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * GroupCommunicationFragment, job 34's own screen, has no caller; the first order offer for new buyers is set on the grow
     * group screen, which the owner reaches from her group's dealership screen.
     */
    @Test
    fun job34TheOwnerActivatesAFirstOrderOfferForNewBuyers() {
        val (activity, page) = openMyGroup("9100000034", "Neha Bangles")
        // Waits until reading groupDealershipDetails stops throwing, so the dealership entry is
        // used only after that data has arrived.
        waitFor { runCatching { page.groupDealershipDetails }.isSuccess }
        (page._toolbarBinding.toolbar as Toolbar).menu.performIdentifierAction(R.id.more, 0)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dealership).performClick()
        waitFor { activity.destination() == R.id.dealershipDetailsFragment }
        activity.click(R.id.dealership_button)
        waitFor { activity.destination() == R.id.growGroupFragment }
        activity.click(R.id.first_order_discount)
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The amount typed here must come back from the backend as "amount":50 with
        // "isEnabled":true.
        dialog.findViewById<TextView>(R.id.group_info_text)!!.text = "50"
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Activated first order offer" }
        assertEquals("Activated first order offer", ShadowToast.getTextOfLatestToast())
        val offer = URL(backend.baseUrl() + "OrderEngine/GroupCouponsServlet?userId=${page.args.group.ownerId}&groupId=${page.args.group.groupId}&filterType=firstOrderDiscount").readText()
        assertTrue(offer, offer.contains("\"isEnabled\":true") && offer.contains("\"amount\":50"))
    }

    /** On her payment options (GroupCommunicationFragment, entered at its destination), PayTM's Enable Now takes her number. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun job34TheOwnerEnablesPaytm() {
        val (activity, page) = openMyGroup("9100000038", "Sita Jewels")
        activity.navHostController.navigate(R.id.groupCommunicationFragment, Bundle().apply { putParcelable("group", page.args.group) })
        waitFor { activity.destination() == R.id.groupCommunicationFragment }
        val options = (activity.shown() as GroupCommunicationFragment)._binding.extraView
        // Looks through the option views again on each call, so it finds the row as it is after
        // enabling, not a stale view.
        val paytm = { (0 until options.childCount).map { options.getChildAt(it) }.firstOrNull { "PayTM" in textsShown(it) } }
        waitFor { paytm() != null }
        assertTrue(textsShown(paytm()!!).toString(), "Not enabled currently" in textsShown(paytm()!!))
        paytm()!!.findViewById<View>(R.id.btn_enable).performClick()
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<TextView>(R.id.update_value)!!.text = "9100000038"
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Polls the owner's account on the backend until the entered number appears; the row's
        // "Enabled" text is then awaited separately.
        val stored = { URL(backend.baseUrl() + "AccountEngine/UserAccountsServlet?userId=${page.args.group.ownerId}&upiViaPG=false&versionCode=749").readText() }
        waitFor { "9100000038" in stored() }
        assertTrue(stored(), "9100000038" in stored())
        waitFor { paytm()?.let { "Enabled" in textsShown(it) } == true }
        assertTrue(textsShown(paytm()!!).toString(), "Enabled" in textsShown(paytm()!!))
        draw(activity, "target/payment-options.png")
    }

    @Test
    fun job35TheOwnerReadsHerGroupsPerformance() {
        val (activity, page) = openMyGroup("9100000035", "Kiran Toys")
        // A single join from user 2, so the performance report is expected to show "1".
        post("GroupEngine/JoinGroupServlet", "userId=2&groupId=${page.args.group.groupId}")
        (page._toolbarBinding.toolbar as Toolbar).menu.performIdentifierAction(R.id.performance_report, 0)
        waitFor { activity.destination() == R.id.analyticsTools }
        val report = activity.shown().requireView()
        waitFor { "NA" in textsShown(report) && "1" in textsShown(report) && "₹0" in textsShown(report) }
        assertTrue(textsShown(report).toString(), textsShown(report).containsAll(listOf("Group - Kiran Toys", "1", "NA", "₹0")))
    }

    /**
     * Nothing in the app opens RedeemCoinsFragment (`action_coinsFragment_to_redeemCoinsFragment` has no caller) or the
     * campaign's page: the test enters each at its destination and goes on by the screens' own buttons.
     */
    @Test
    fun job36TheOwnerPromotesHerGroupWithCoins() {
        login("9100000001", gotStarted = true)
        val activity = launch()
        // Starts with 50 coins in the arguments; this is the limit the next steps test against.
        activity.navHostController.navigate(R.id.redeemCoinsFragment, Bundle().apply { putInt("coins", 50) })
        waitFor { activity.findViewById<View>(R.id.btn_redeem) != null }
        activity.click(R.id.btn_redeem)
        waitFor { activity.destination() == R.id.runPromotionFragment }
        activity.type(R.id.coins_to_redeem_value, "80")
        activity.click(R.id.submit_button)
        // Checked with no wait: entering 80 when only 50 are held must give the toast as soon as
        // submit is clicked.
        assertEquals("Invalid coin amount, please enter a lower amount to redeem", ShadowToast.getTextOfLatestToast())
        activity.click(R.id.purchase_coins)
        waitFor { activity.destination() == R.id.purchaseCoinsFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.destination() == R.id.runPromotionFragment }

        val promotion = activity.shown() as RunPromotionFragment
        // The promotion screen's group list is reached through its binding field r, cast to
        // RecyclerView.
        val groups = promotion._binding.r as RecyclerView
        waitFor { (0 until groups.childCount).any { "Asha Sarees & Kurtis" in textsShown(groups.getChildAt(it)) } }
        (0 until groups.childCount).map { groups.getChildAt(it) }.first { "Asha Sarees & Kurtis" in textsShown(it) }.performClick()
        activity.type(R.id.coins_to_redeem_value, "30")
        activity.click(R.id.submit_button)
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { activity.destination() == R.id.coinsFragment }
        assertEquals("Group Promotion started successfully!", ShadowToast.getTextOfLatestToast())
        // 50 coins minus the 30 spent on the promotion leaves "Coin Balance: 20".
        waitFor { "Coin Balance: 20" in textsShown(activity.shown().requireView()) }
        assertTrue(textsShown(activity.shown().requireView()).toString(), "Coin Balance: 20" in textsShown(activity.shown().requireView()))

        // User 4 joins group 11 after the promotion has started, so the campaign page counts "1
        // Members Joined".
        post("GroupEngine/JoinGroupServlet", "userId=4&groupId=11")
        // The promotion's id and start date come from the stub backend's record for group 11 and
        // are passed as the campaign page's arguments.
        val run = JSONObject(backend.promotionOf(11)!!)
        activity.navHostController.navigate(R.id.campaignHistoryFragment,
            Bundle().apply { putInt("promotionId", run.getInt("promotionId")); putString("startDate", run.getString("startDate")) })
        waitFor { "1 Members Joined" in textsShown(activity.shown().requireView()) && "Kiran Reseller" in textsShown(activity.shown().requireView()) }
        assertTrue(textsShown(activity.shown().requireView()).toString(),
            textsShown(activity.shown().requireView()).containsAll(listOf("1 Members Joined", "Kiran Reseller")))
    }

    /** Job 36 for a verified owner (Ravi) and a new one: Promote Your Group lists their own groups. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun job36AVerifiedAndANewOwnerSeeTheirGroupsToPromote() {
        // The first owner is checked right after launch; the second goes through openMyGroup, of
        // which only the activity is needed.
        login("9100000002", gotStarted = true)
        groupsToPromote(launch(), "Jaipur Kurti Point")
        groupsToPromote(openMyGroup("9100000036", "Gita Sarees").first, "Gita Sarees")
    }

    /**
     * Follows the same route as the coin promotion test, starting from 50 coins, and asserts that
     * the group is listed. It saves a screenshot whose file name includes the group's name.
     */
    private fun groupsToPromote(activity: MainActivity, name: String) {
        activity.navHostController.navigate(R.id.redeemCoinsFragment, Bundle().apply { putInt("coins", 50) })
        waitFor { activity.findViewById<View>(R.id.btn_redeem) != null }
        activity.click(R.id.btn_redeem)
        waitFor { activity.destination() == R.id.runPromotionFragment }
        val groups = (activity.shown() as RunPromotionFragment)._binding.r as RecyclerView
        waitFor { name in textsShown(groups) }
        assertTrue(textsShown(groups).toString(), name in textsShown(groups))
        draw(activity, "target/promote-$name.png")
    }
}
