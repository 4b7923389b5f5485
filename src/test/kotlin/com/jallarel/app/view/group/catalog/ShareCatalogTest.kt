/*
 * Drives the group page's share flows under Robolectric and checks what leaves the app. Each test
 * logs in, launches MainActivity and opens group 11 with openGroup until the Cotton kurtis row
 * shows. It then reaches a sheet through openDetails and openShareSheet, or through the card's
 * buttons. shareTo taps a row and then the margin sheet's connect button. Results are read from
 * the shadow application's queue of started activities, from files in the app's external folder,
 * from the backend and from toasts. nextStartedActivity removes each intent it returns, so every
 * reader keeps its own accumulated list of intents.
 */
package com.jallarel.app.view.group.catalog

import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView
import android.widget.ListView
import android.widget.SeekBar
import android.view.MenuItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.group.catalog.shareBottomSheets.FacebookGroupMarketplaceShareButton
import com.jallarel.app.view.group.catalog.shareBottomSheets.FacebookShareBottomSheet
import com.jallarel.app.view.group.catalog.shareBottomSheets.SelectImageToShare
import com.jallarel.app.view.group.catalog.shareBottomSheets.ShareAllBottomSheet
import com.jallarel.app.view.group.catalog.shareBottomSheets.TypeOfClick
import androidx.navigation.fragment.findNavController
import app.facebook.share.ActionOpenSelectImage
import android.widget.Button
import app.catalog.adapter.GroupCatalogViewHolder
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.jallarel.app.view.group.catalog.actionFragments.AddToGroupFragment
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Jobs 25 to 28: a reseller shares a supplier's catalog from the group page (job 25: WhatsApp, 26: Facebook Marketplace, 27: Telegram, 28: forwarding into her own group). */
@RunWith(RobolectricTestRunner::class)
class ShareCatalogTest : GroupPageTest() {
    /**
     * A getter, so each use reads the application Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aResellerSharesACatalogsImagesOnWhatsApp() {
        login("9100000003", gotStarted = true)
        val activity = launch()
        val screen = openGroup(activity, 11, "Cotton kurtis")
        val sheet = openShareSheet(activity, screen)

        // WhatsApp, then the margin sheet's share button.
        shareTo(sheet._binding.bottomView)
        // Blocks until a chooser has started and returns the intent it wraps.
        val share = sharedIntent()
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        // The !! fails the test at once if the share carries no stream list.
        val images = share.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Exactly one image is expected, and its name must match exactly.
        assertEquals(listOf("CK-11_1011.jpg"), images.map { it.lastPathSegment })
        // Every URI must go through the app's own content authority rather than a bare file path.
        assertTrue(images.all { it.authority == "com.jallarel.app.provider" })
        // This is the same folder the collage and margin tests search.
        val folder = File(app.getExternalFilesDir(null), app.getString(R.string.app_name))
        // A non-zero length shows the image was actually written, not only named in the intent.
        assertTrue(File(folder, "CK-11_1011.jpg").length() > 0)
        val dao = sheet.catalogViewModel.catalogRepository.catalogActionsDao // Room refuses the main thread
        // The query runs on a single background thread, and get() blocks the test until it ends.
        // blockingGet turns the DAO's reactive result into a plain list.
        val recorded = Executors.newSingleThreadExecutor().submit(Callable { dao.getCatActionsBySync(false).blockingGet() }).get()
        // The recorded list is the failure message, so a miss shows what was stored.
        assertTrue(recorded.toString(), recorded.any { it.action_type == ActionType.USER_GROUP_ACTIVITY_SHARE_WA.value && it.catalog_id == 102 })
    }

    @Test
    fun aResellerSharesACatalogToTelegram() {
        // Makes the shadow package manager report the Telegram package as installed.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "org.telegram.messenger" })
        login("9100000003", gotStarted = true)
        val activity = launch()
        // Telegram on the share sheet of the catalog's details, then the margin sheet's share button.
        shareTo(openShareSheet(activity, openGroup(activity, 11, "Cotton kurtis"))._binding.progressViewBinding as View)
        val share = sharedIntent()
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        // The share must be aimed at the Telegram package, not left open to any app.
        assertEquals("org.telegram.messenger", share.`package`)
        assertEquals(listOf("CK-11_1011.jpg"), share.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.map { it.lastPathSegment })
    }

    @Test
    fun aResellerSharesACatalogToFacebookMarketplace() {
        login("9100000003", gotStarted = true)
        val activity = launch()
        val screen = openGroup(activity, 11, "Cotton kurtis")
        shareTo(openShareSheet(activity, screen)._binding.groupMembersText)
        // The Facebook sheet is a navigation destination, so the test waits on the destination id.
        waitFor { activity.destination() == R.id.facebookShareBottomSheet }
        // single() fails if there is no such sheet or more than one.
        val facebook = activity.sheets().filterIsInstance<FacebookShareBottomSheet>().single()

        // The marketplace row is what starts the sheet's own download.
        facebook.requireView().findViewById<View>(R.id.marketplace).performClick()
        waitFor { facebook.facebookShareViewModel.isDownloaded.value?.isDownloaded == true } // the sheet's own download, which closes it
        // Once the download is done, navigation must have moved on to the marketplace button
        // sheet.
        assertEquals(R.id.facebookGroupMarketplaceShareButton, activity.destination())
        assertTrue(activity.sheets().filterIsInstance<FacebookGroupMarketplaceShareButton>().single().requireDialog().isShowing)
        // primaryClip!! fails if nothing was copied. The copied text must name the catalog.
        val copied = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        assertTrue(copied, copied.contains("Cotton kurtis"))
    }

    /** Job 26: the Facebook sheet's page button leads on to Facebook's sign-in, which asks for the user's pages. */
    @Test
    fun aResellerSharesACatalogToAFacebookPage() {
        // Installs a package under the Facebook app's name, so the page button sees it as present.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.facebook.katana" })
        login("9100000003", gotStarted = true)
        val activity = launch()
        val screen = openGroup(activity, 11, "Cotton kurtis")
        shareTo(openShareSheet(activity, screen)._binding.groupMembersText)
        waitFor { activity.destination() == R.id.facebookShareBottomSheet }
        activity.sheets().filterIsInstance<FacebookShareBottomSheet>().single()
            .requireView().findViewById<View>(R.id.page).performClick()
        val started = mutableListOf<Intent>()
        // Each poll drains the queue into started. An intent seen in an earlier poll stays counted
        // after it has left the queue.
        waitFor { started += generateSequence { shadowOf(app).nextStartedActivity }; started.any { it.component?.className == "com.facebook.FacebookActivity" } }
        assertTrue(started.toString(), started.any { it.component?.className == "com.facebook.FacebookActivity" })
    }

    /** Job 25: the card's share icon offers "Share Images", which hands the catalog's images to a share, once. */
    @Test
    fun aResellerSharesACatalogsImagesFromItsCard() {
        login("9100000003", gotStarted = true)
        val activity = launch()
        val screen = openGroup(activity, 11, "Cotton kurtis")
        // Reads the card's count text. For example, "12 shares" is cut before " share" to "12" and
        // parsed to 12.
        fun shares() = screen.card("Cotton kurtis").numShares.text.toString().substringBefore(" share").toInt()
        val stored = shares() // the backend's count, which another test's share may have raised
        screen.card("Cotton kurtis").binding.shareBtnFrame.performClick()
        // The popup's content is either a view holding the list under android.R.id.list or the
        // list itself.
        val menu = shadowOf(app).latestPopupWindow.contentView.findViewById<ListView>(android.R.id.list)
            ?: shadowOf(app).latestPopupWindow.contentView as ListView
        // The first menu entry must be the image share.
        assertEquals("Share Images", (menu.adapter.getItem(0) as MenuItem).title)
        // Clicks position 0, the "Share Images" entry checked above.
        menu.performItemClick(menu.getChildAt(0), 0, 0)
        val share = sharedIntent()
        assertEquals(listOf("CK-11_1011.jpg"), share.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.map { it.lastPathSegment })
        waitFor { shares() == stored + 1 } // the card counts her share
        assertEquals(stored + 1, shares())

        // Back from the share she opens the catalog's details, then goes Back to the page: no share starts again.
        controller.pause().resume()
        // Reopening the details and going Back is the path that must not start a second share.
        openDetails(activity, screen)
        activity.onBackPressedDispatcher.onBackPressed()
        // Everything started after Back is collected, so any chooser in it would be a repeated
        // share.
        val started = mutableListOf<Intent>()
        waitFor { started += generateSequence { shadowOf(app).nextStartedActivity }; started.any { it.action == Intent.ACTION_CHOOSER } }
        // Back must land on the group page, not on another screen.
        assertEquals(R.id.groupFragment, activity.destination())
        assertEquals(started.toString(), 0, started.count { it.action == Intent.ACTION_CHOOSER })
    }

    /** Job 25: four images picked for Instagram go out as one collage, made off the main thread, an image to each quarter. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aResellerSharesFourImagesToInstagramAsACollage() {
        login("9100000003", gotStarted = true)
        val activity = launch()
        val sheet = openShareSheet(activity, openGroup(activity, 11, "Cotton kurtis"))
        // The first product is the template for the four test products.
        val product = sheet.navArgs.catalog.products[0]
        // Four copies get new ids and one backend image each. A productId of 1011 gives 10111 to
        // 10114, with images q1.png to q4.png.
        val four = (1..4).map { product.copy(productId = product.productId * 10 + it, imageUrl = backend.baseUrl() + "img/q$it.png") }
        // Opens the picker directly with the Instagram click type instead of tapping through the
        // share sheet.
        ViewUtils.navigate(sheet.findNavController(), ActionOpenSelectImage(sheet.navArgs.catalog.copy(products = four), sheet.navArgs.group, TypeOfClick.TYPE_INSTA_SHARE, 4, "Cotton kurtis"))
        waitFor { activity.destination() == R.id.selectImageToShare }
        val picker = activity.sheets().filterIsInstance<SelectImageToShare>().single()
        val images = picker._binding.collectionImages
        // Waits until all four thumbnails are laid out before they are clicked.
        waitFor { images.childCount == 4 }
        (0 until 4).forEach { images.getChildAt(it).performClick() }
        val folder = File(app.getExternalFilesDir(null), app.getString(R.string.app_name))
        // Files present before submit are excluded, so only a newly made collage counts.
        val before = folder.listFiles().orEmpty().map { it.name }
        picker._binding.submitButton.performClick()

        // The collage is saved while the main thread runs nothing.
        val collages = { folder.listFiles().orEmpty().filter { it.name.matches(Regex("\\d+\\.jpg")) && it.name !in before } }
        // Polls with Thread.sleep instead of waitFor, so the main looper does not advance. A
        // collage that still appears within 10 000 ms was written by another thread.
        val end = System.currentTimeMillis() + 10_000
        while (collages().isEmpty() && System.currentTimeMillis() < end) Thread.sleep(50)
        // Exactly one new file whose name is digits plus .jpg must appear.
        assertEquals("the collage is made off the main thread", 1, collages().size)
        // Decodes the shared image through the content resolver, as a receiving app would read it.
        val drawn = app.contentResolver.openInputStream(sharedIntent().getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)!!.use { BitmapFactory.decodeStream(it) }
        // Four sample points, one inside each quarter of the collage.
        val quarters = listOf(40 to 40, 325 to 40, 40 to 335, 325 to 335).map { (x, y) -> drawn.getPixel(x, y) }
        // A pixel whose red, green and blue sum below 60 counts as blank. For example, (20, 20,
        // 10) sums to 50 and fails the check.
        assertTrue("an image in each quarter: $quarters", quarters.none { Color.red(it) + Color.green(it) + Color.blue(it) < 60 })
    }

    /** Job 25: WhatsApp on a catalog's details: the margin sheet, then "Share now" saves the images and shares the text. */
    @Test
    fun aResellerSharesACatalogsDetailsOnWhatsAppWithAMargin() {
        login("9100000003", gotStarted = true)
        val activity = launch()
        val details = openDetails(activity, openGroup(activity, 11, "Cotton kurtis"))
        // Deletes any earlier copy first, so the later length check proves this share wrote the
        // file.
        val saved = File(File(app.getExternalFilesDir(null), app.getString(R.string.app_name)), "CK-11_1011.jpg").apply { delete() }
        details._binding.pagerIcon.performClick()
        // The margin sheet is the latest dialog shown, a BottomSheetDialog.
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        // Before any change, the sheet shows a margin of ₹0 on a range from ₹0 to ₹300.
        assertEquals(listOf("Margin \u20B90", "Min. \u20B90", "Max. \u20B9300"), listOf(R.id.marginAmount, R.id.min, R.id.max).map { sheet.findViewById<TextView>(it)!!.text.toString() })
        // Setting the progress in code fires the sheet's listener. A progress of 5 must then read
        // ₹50.
        sheet.findViewById<SeekBar>(R.id.seekbar)!!.progress = 5
        assertEquals("Margin \u20B950", sheet.findViewById<TextView>(R.id.marginAmount)!!.text.toString())
        sheet.findViewById<TextView>(R.id.connect)!!.performClick()
        val started = mutableListOf<Intent>()
        // This path starts a plain ACTION_SEND with the text, with no chooser around it.
        waitFor { started += generateSequence { shadowOf(app).nextStartedActivity }; started.any { it.action == Intent.ACTION_SEND } }
        val text = started.first { it.action == Intent.ACTION_SEND }.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("Cotton kurtis"))
        // The images may still be saving after the text share starts, so the test waits for the
        // file.
        waitFor { saved.length() > 0 }
        assertTrue(saved.length() > 0)
    }

    @Test
    fun aResellerForwardsACatalogIntoHerGroupWithAMargin() {
        // login returns the user id, which is used as the new group's owner.
        val me = login("9100000003", gotStarted = true)
        // her own group, as creating one (job 29) leaves it on the backend
        val mine = post("GroupEngine/CreateGroupServlet", "ownerId=$me&name=Meena+Kurtis").getJSONObject("data").getInt("groupId")
        val activity = launch()
        val screen = openGroup(activity, 11, "Cotton kurtis")

        // The supplier's price is read before forwarding, for the sum checked at the end.
        val price = screen.card("Cotton kurtis").startingPrice()
        screen.card("Cotton kurtis").binding.shareResellmeFrame.performClick()
        waitFor { activity.destination() == R.id.addToGroupFragment }
        assertEquals(R.id.addToGroupFragment, activity.destination())
        // The forward screen is found in the group page's parent fragment manager.
        val forward = screen.parentFragmentManager.fragments.filterIsInstance<AddToGroupFragment>().single()
        val groups = forward._binding.c as RecyclerView
        // Waits until the group list has bound its first row.
        waitFor { groups.findViewHolderForAdapterPosition(0) != null }
        // Exactly one shown group text may hold that name.
        assertEquals(listOf("Meena Kurtis"), textsShown(groups).filter { "Meena" in it })
        // Taps the first row of the list, which the previous check showed to be her group.
        groups.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        (forward._binding.s as Button).performClick()
        // No margin has been typed yet, so the forward is refused with this toast.
        assertEquals("an empty margin is asked for", "Please type your margin", ShadowToast.getTextOfLatestToast())
        (forward._binding.u as TextInputEditText).setText("120")
        (forward._binding.s as Button).performClick()
        // Waits until the page shown is her new group, not the supplier's group 11.
        waitFor { activity.destination() == R.id.groupFragment && (activity.shown() as GroupFragment).getGroupArgs().group.groupId == mine }
        val page = activity.shown() as GroupFragment
        assertEquals(mine, page.getGroupArgs().group.groupId)
        assertTrue(ShadowToast.showedToast("Successfully Shared!"))
        // her group's card of the forwarded catalog, at the supplier's starting price raised by her margin
        val shown = textsShown(page.rowOf("Cotton kurtis"))
        // The forwarded card shows the starting price plus the margin. For example, a starting
        // price of ₹499 must show as ₹619.
        assertTrue(shown.toString(), "\u20B9${price + 120}" in shown)
    }

    /**
     * Pulls the number out of the price text. "Starting @₹499" gives 499, and the !! fails if the
     * text lacks that form.
     */
    private fun GroupCatalogViewHolder.startingPrice() = Regex("Starting @\u20B9(\\d+)").find(catalogPrice.text)!!.groupValues[1].toInt()

    /** The intent that a share chooser carried out, once one was started. */
    private fun sharedIntent(): Intent {
        val started = mutableListOf<Intent>()
        // Drains and accumulates started intents until a chooser shows up.
        waitFor { started += generateSequence { shadowOf(app).nextStartedActivity }; started.any { it.action == Intent.ACTION_CHOOSER } }
        val chooser = started.firstOrNull { it.action == Intent.ACTION_CHOOSER }
            ?: throw AssertionError("No share chooser; started ${started.map { it.action }}, last toast ${ShadowToast.getTextOfLatestToast()}")
        // The chooser carries the real share intent under EXTRA_INTENT. The !! fails if it is
        // absent.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    /** The screens and sheets that the nav host holds. */
    private fun MainActivity.sheets() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments

    /** The details of Cotton kurtis, opened by its "View more" on the group page. */
    private fun openDetails(activity: MainActivity, screen: GroupFragment): CatalogDetailsFragment {
        screen.rowOf("Cotton kurtis").findViewById<View>(R.id.btn_view_more).performClick()
        waitFor { activity.destination() == R.id.catalogDetailsFragment }
        // The details count as open only once their text has loaded.
        return (activity.shown() as CatalogDetailsFragment).also { details -> waitFor { details._binding.detailText.text.isNotEmpty() } }
    }

    /** The share button of the catalog's details opens the share sheet for the Cotton kurtis catalog. */
    private fun openShareSheet(activity: MainActivity, screen: GroupFragment): ShareAllBottomSheet {
        // Tapping dividerB on the details screen is how the share sheet is reached.
        openDetails(activity, screen)._binding.dividerB.performClick()
        waitFor { activity.destination() == R.id.shareAllBottomSheet }
        return activity.sheets().filterIsInstance<ShareAllBottomSheet>().single()
    }

    /** Taps an app's row of the share sheet, then the margin sheet's share button. */
    private fun shareTo(row: View) {
        // Tapping the row brings up the margin sheet, which the next steps take as the latest
        // dialog.
        row.performClick()
        waitFor { false }
        (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<TextView>(R.id.connect)!!.performClick()
    }
}
