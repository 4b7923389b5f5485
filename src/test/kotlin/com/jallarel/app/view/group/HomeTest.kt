package com.jallarel.app.view.group

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.R
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.MainActivityTest
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import stubs.backend.Store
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

/** Job 5: a logged-in user who got started opens the app on the home feed, which shows the store's catalogs. */
@RunWith(RobolectricTestRunner::class)
class HomeTest : MainActivityTest() {
    @Test
    fun theHomeFeedShowsTheStoresCatalogs() {
        // Kanjivaram silk as a server may list it: its reel (₹2500) first, then its picture (₹2400) and another (₹2575).
        val kanjivaram = (Store::class.java.getDeclaredField("catalogs").apply { isAccessible = true }.get(backend.store) as Map<Int, JsonObject>).getValue(103)
        val picture = kanjivaram.getAsJsonArray("products")[0].asJsonObject
        fun product(id: Int, price: Int) = picture.deepCopy().apply { addProperty("productId", id); addProperty("price", price); addProperty("salePrice", price) }
        val reel = product(1030, 2500).apply { addProperty("isVideo", true); addProperty("videoUrl", backend.baseUrl() + "video/jk42.mp4") }
        kanjivaram.add("products", JsonArray().apply { add(reel); add(picture); add(product(1032, 2575)) })
        login("9100000003", gotStarted = true)
        val activity = launch()
        assertEquals(R.id.homeFragment, activity.destination())
        val list = activity.findViewById<RecyclerView>(R.id.booking_list)
        waitFor { (list.adapter?.itemCount ?: 0) > 3 }
        val shown = rowsShown(list)
        // Each of the store's catalogs in its group's row, the latest promoted first.
        val catalogs = shown.filter { it in listOf("Banarasi silk sarees", "Cotton kurtis", "Men's sandals") }
        assertEquals(shown.toString(), listOf("Cotton kurtis", "Men's sandals", "Banarasi silk sarees"), catalogs)
        assertTrue(shown.toString(), shown.containsAll(listOf("Asha Sarees & Kurtis", "Ravi Footwear Hub")))

        // A like on a row waits in Room; home's resume sync (back from another tab) sends it to the backend.
        // A second like, at once or once home shows again, is refused and sends nothing.
        val userId = activity.loginRepository.userId
        val before = api.getCatalogProductDetails(userId, 102).blockingFirst().data[0].numLikes
        rowOf(list, "Cotton kurtis").findViewById<View>(R.id.like).performClick()
        assertEquals("Added to liked catalogs", toastShown())
        waitFor { unsyncedLikes().isNotEmpty() }
        rowOf(list, "Cotton kurtis").findViewById<View>(R.id.like).performClick()
        assertEquals("Already liked", toastShown())
        assertEquals(listOf(102), unsyncedLikes())
        openTab(activity, R.id.socialFragment)
        openTab(activity, R.id.homeFragment)
        waitFor { unsyncedLikes().isEmpty() }
        val home = activity.findViewById<RecyclerView>(R.id.booking_list)
        waitFor { (home.adapter?.itemCount ?: 0) > 3 && rowsShown(home).any { "Cotton kurtis" in it } }
        rowOf(home, "Cotton kurtis").findViewById<View>(R.id.like).performClick()
        assertEquals("Already liked", toastShown())
        assertEquals(before + 1, api.getCatalogProductDetails(userId, 102).blockingFirst().data[0].numLikes)

        // A row's cards: its two products show no Share or WhatsApp and open the catalog at their picture; the end card
        // shows its details, Share and WhatsApp: WhatsApp opens "Add your margin", Share the share-all sheet, details the catalog.
        fun card(position: Int, title: String = "Banarasi silk sarees"): View = rowOf(activity.findViewById(R.id.booking_list), title).findViewById<RecyclerView>(R.id.rv_social_catalog)
            .let { it.scrollToPosition(position); waitFor { it.findViewHolderForAdapterPosition(position) != null }; it.findViewHolderForAdapterPosition(position)!!.itemView }
        fun opens(view: View, action: Int, seen: () -> Unit = {}): Bundle? {
            view.performClick()
            waitFor { activity.destination() == action }
            assertEquals(action, activity.destination())
            seen()
            return activity.navHostController.currentBackStackEntry!!.arguments.also { activity.onBackPressedDispatcher.onBackPressed(); waitFor { activity.destination() == R.id.homeFragment } }
        }
        assertEquals(listOf<String>(), textsShown(card(0)) + textsShown(card(1)))
        assertEquals(listOf("View Details", "Share", "WhatsApp"), textsShown(card(2)))
        card(2).findViewById<View>(R.id.whatsapp).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("Add your margin", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tittle).text.toString())
        ShadowDialog.getLatestDialog().dismiss()
        opens(card(2).findViewById(R.id.share), R.id.shareAllBottomSheet)
        assertEquals(101 to 0, opens(card(2).findViewById(R.id.details), R.id.catalogDetailsFragment)!!.let { it.getInt("catalogId") to it.getInt("position") })
        // Each product card opens the catalog on its own picture and price.
        fun atProduct(position: Int, price: String) = {
            val details = activity.shown().requireView()
            val pictures = details.findViewById<RecyclerView>(R.id.catalog_list)
            fun seen() = (pictures.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() to details.findViewById<TextView>(R.id.hint_text).text.toString()
            waitFor { seen() == position to price }
            assertEquals(position to price, seen())
        }
        assertEquals(101 to 0, opens(card(0), R.id.catalogDetailsFragment, atProduct(0, "₹1100"))!!.let { it.getInt("catalogId") to it.getInt("position") })
        assertEquals(101 to 1, opens(card(1), R.id.catalogDetailsFragment, atProduct(1, "₹1350"))!!.let { it.getInt("catalogId") to it.getInt("position") })
        // Kanjivaram's end card opens it whole on its first picture; its reel moves to the end.
        assertEquals(103 to 0, opens(card(3, "Kanjivaram silk").findViewById(R.id.details), R.id.catalogDetailsFragment, atProduct(0, "₹2400"))!!.let { it.getInt("catalogId") to it.getInt("position") })
    }

    /** Jobs 5 and 11: a row's commenters show their pictures small, on home and again after Back from the row's group page. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aRowsCommentersShowSmallBeforeAndAfterItsGroupPage() {
        listOf(1, 2).forEach { post("CatalogEngine/PostCommentServlet", "userId=$it&catalogId=102&commentType=Comment&comment=Lovely+colours") }
        login("9100000003", gotStarted = true)
        val activity = launch()
        fun commenterShownSmall() {
            val list = activity.findViewById<RecyclerView>(R.id.booking_list)
            waitFor { (list.adapter?.itemCount ?: 0) > 3 && rowsShown(list).any { "Cotton kurtis" in it } }
            val picture = rowOf(list, "Cotton kurtis").findViewById<ImageView>(R.id.firstImage)
            waitFor { picture.drawable != null && !picture.isLayoutRequested }
            assertTrue("${picture.width} of ${list.width}", picture.width in 1..(24 * picture.resources.displayMetrics.density).toInt())
        }
        commenterShownSmall()
        rowOf(activity.findViewById(R.id.booking_list), "Cotton kurtis").findViewById<View>(R.id.group_logo).performClick()
        waitFor { activity.destination() == R.id.groupFragment }
        assertEquals(R.id.groupFragment, activity.destination())
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.destination() == R.id.homeFragment }
        commenterShownSmall()
    }

    /**
     * Job 5 for a new reseller, whose feed pages on as she scrolls: once scrolled to its end and settled, it lists each
     * catalog once. WhatsApp on a card shares the catalog's images at the margin she picks; back in the app, the
     * description copied for her carries her price.
     */
    @Test
    fun aNewResellersHomeListsEachCatalogOnceAndSharesOneWithHerMargin() {
        login("9100000058", gotStarted = true)
        val activity = launch()
        val list = activity.findViewById<RecyclerView>(R.id.booking_list)
        waitFor { (list.adapter?.itemCount ?: 0) > 3 }
        repeat(3) { // to the end of the list, as long as more rows come
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            val settled = System.currentTimeMillis() + 1000
            waitFor { System.currentTimeMillis() > settled }
        }
        val rows = rowTexts(list)
        val titles = listOf("Banarasi silk sarees", "Cotton kurtis", "Men's sandals", "Kanjivaram silk", "Block-print kurtis", "Ladies' flats")
        assertEquals(rows.toString(), titles.map { 1 }, titles.map { title -> rows.count { title in it } })

        val cards = rowOf(list, "Cotton kurtis").findViewById<RecyclerView>(R.id.rv_social_catalog)
        cards.scrollToPosition(1)
        waitFor { cards.findViewHolderForAdapterPosition(1) != null }
        assertEquals(listOf("CK-11_1011.jpg"), sharesWithAMargin(cards.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.whatsapp), 300).map { it.lastPathSegment })
        waitFor { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.bottomText)?.text.toString() == "Downloaded All Images" }
        controller.pause().resume() // back from WhatsApp
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        fun copied() = clipboard.primaryClip?.getItemAt(0)?.text.toString()
        waitFor { "Price:" in copied() }
        assertTrue(copied(), "*Price: \u20B9370 ~\u20B9749~" in copied()) // ₹320 and her ₹50
    }
}

/** The texts of each of the list's rows, scrolled into view one after another. */
fun MainActivityTest.rowTexts(list: RecyclerView): List<List<String>> = (0 until list.adapter!!.itemCount).map { position ->
    list.scrollToPosition(position)
    waitFor { list.findViewHolderForAdapterPosition(position) != null }
    textsShown(list.findViewHolderForAdapterPosition(position)!!.itemView)
}

/** The texts of the list's rows, scrolled into view one after another. */
fun MainActivityTest.rowsShown(list: RecyclerView): List<String> = rowTexts(list).flatten().distinct()

/**
 * A catalog's [whatsapp] button opens "Add your margin", from ₹0 to [max], on a white panel; a margin of ₹50, then Share now,
 * sends the catalog's images to WhatsApp, which it gives.
 */
fun MainActivityTest.sharesWithAMargin(whatsapp: View, max: Int): List<Uri> {
    whatsapp.performClick()
    waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
    val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
    assertEquals(Color.WHITE, (sheet.findViewById<View>(R.id.view6)!!.background as? ColorDrawable)?.color)
    val labels = listOf(R.id.tittle, R.id.marginAmount, R.id.min, R.id.max)
    assertEquals(listOf("Add your margin", "Margin \u20B90", "Min. \u20B90", "Max. \u20B9$max"), labels.map { sheet.findViewById<TextView>(it)!!.text.toString() })
    sheet.findViewById<SeekBar>(R.id.seekbar)!!.progress = 5
    assertEquals("Margin \u20B950", sheet.findViewById<TextView>(R.id.marginAmount)!!.text.toString())
    sheet.findViewById<TextView>(R.id.connect)!!.performClick()
    var images: List<Uri>? = null
    waitFor {
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.filter { it.action == Intent.ACTION_CHOOSER }
            .forEach { images = it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableArrayListExtra(Intent.EXTRA_STREAM) }
        images != null
    }
    return images!!
}

/** The list's row with a text that holds [title], scrolled into view; looked for again while the list still changes. */
fun MainActivityTest.rowOf(list: RecyclerView, title: String): View {
    fun scan() = (0 until list.adapter!!.itemCount).firstNotNullOfOrNull { position ->
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { textsShown(it).any { text -> title in text } }
    }
    waitFor { scan() != null }
    return scan()!!
}

/** The text of the latest toast, which the app draws in its own toast view (ViewUtils.showToast). */
fun toastShown(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.texts)?.text?.toString()

/** Opens the bottom navigation's [tab]. */
fun MainActivityTest.openTab(activity: MainActivity, tab: Int) {
    activity.binding.bottomNavigationView.selectedItemId = tab
    waitFor { activity.destination() == tab }
    assertEquals(tab, activity.destination())
}

/** Opens the bottom navigation's [tab] and gives the texts of the rows of its list [listId]. */
fun MainActivityTest.tabRows(activity: MainActivity, tab: Int, listId: Int): List<String> {
    openTab(activity, tab)
    val list = activity.findViewById<RecyclerView>(listId)
    waitFor { (list.adapter?.itemCount ?: 0) > 0 }
    return rowsShown(list)
}
