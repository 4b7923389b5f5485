package com.jallarel.app.view.group.catalog

import android.content.DialogInterface
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.catalog.adapter.BrandCatalogViewHolder
import app.catalog.adapter.GroupToUpdateSizeAction
import app.catalog.fragments.ProductViewHolder
import app.res.AppResources
import android.view.MenuItem
import android.widget.ListView
import com.jallarel.app.R
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.group.catalog.actionFragments.UpdatePriceFragment
import com.jallarel.app.view.group.catalog.actionFragments.UpdateSizeFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL

/** Job 32: the supplier edits one of her catalogs from her group page's catalog menu. */
@RunWith(RobolectricTestRunner::class)
class EditCatalogTest : GroupPageTest() {

    /** Asha, on her group 11's page, picks [item] from her Banarasi catalog's menu. */
    private fun chooseFromBanarasiMenu(item: Int): Pair<MainActivity, GroupFragment> {
        login("9100000001", gotStarted = true)
        val activity = launch()
        val screen = openGroup(activity, 11, "Banarasi")
        choose(screen, item)
        return activity to screen
    }

    /** Taps [item] in the menu that the option button of the row [title] opens. */
    private fun choose(screen: GroupFragment, item: Int, title: String = "Banarasi") {
        val row = (0 until screen.catalogAdapter.itemCount).mapNotNull { screen.recyclerView.findViewHolderForAdapterPosition(it) }
            .filterIsInstance<BrandCatalogViewHolder>().first { title in (it.binding.catalogName as TextView).text }
        (row.binding.option as View).performClick()
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.let { it.findViewById<ListView>(android.R.id.list) ?: it as ListView }
        val position = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as MenuItem).itemId == item }
        menu.performItemClick(menu.getChildAt(position), position, 0)
    }

    @Test
    fun aSupplierHidesHerCatalogAndShowsItAgain() {
        val (_, screen) = chooseFromBanarasiMenu(AppResources.ViewIds.hide_show)
        val stored = { URL(backend.baseUrl() + "CatalogEngine/FetchProductsCatalogServlet?catalogId=101&userId=1").readText() }
        waitFor { stored().contains("\"isHidden\":true") && ShadowToast.getTextOfLatestToast() == "Catalog hidden!" }
        assertEquals("Catalog hidden!", ShadowToast.getTextOfLatestToast())
        choose(screen, AppResources.ViewIds.hide_show)
        waitFor { stored().contains("\"isHidden\":false") && ShadowToast.getTextOfLatestToast() == "Catalog visible now!" }
        assertEquals("Catalog visible now!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aSupplierRenamesHerCatalog() {
        // The row's menu: Edit Title opens the title dialog.
        val (activity, page) = chooseFromBanarasiMenu(AppResources.ViewIds.edit_title)
        waitFor { false }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.update_value)!!.setText("Banarasi silk sarees, festive")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitFor { textsShown(page.recyclerView).contains("Banarasi silk sarees, festive") }
        assertTrue(textsShown(page.recyclerView).contains("Banarasi silk sarees, festive"))
        val stored = URL(backend.baseUrl() + "CatalogEngine/FetchProductsCatalogServlet?catalogId=101&userId=1").readText()
        assertTrue(stored, stored.contains("Banarasi silk sarees, festive"))
        // She leaves the page and opens it again: it lists both catalogs, the renamed one by its new title.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.destination() != R.id.groupFragment }
        val screen = openGroup(activity, 11, "festive")
        assertEquals(listOf("Cotton kurtis", "Banarasi silk sarees, festive"), screen.catalogs.map { it.collectionTitle })

        // After the rename, Edit Prices and the stock screen open and stay: the rename's success is not theirs.
        choose(screen, AppResources.ViewIds.edit_prices)
        waitFor { false }
        assertEquals(R.id.updatePriceFragment, activity.destination())
        activity.navHostController.popBackStack()
        val catalog = screen.catalogs.first { "Banarasi" in it.collectionTitle }
        activity.navHostController.navigate(GroupToUpdateSizeAction(catalog, 0, catalog.categoryId!!))
        waitFor { false }
        assertEquals(R.id.updateSizeFragment, activity.destination())
        // A saree's seeded stock shows on the stock screen's one size row.
        val rows = (activity.shown() as UpdateSizeFragment).requireView().findViewById<RecyclerView>(R.id.collection_images)
        waitFor { rows.findViewHolderForAdapterPosition(0) != null }
        assertEquals("OneSize: 10", rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.chip_free).text.toString())
    }

    /** Jobs 31, 32: the end card of her second catalog's images shares that catalog's two sarees; the page keeps its rows. */
    @Test
    fun theEndCardsShareSharesItsCatalogsImages() {
        login("9100000001", gotStarted = true)
        val activity = launch()
        val screen = openGroup(activity, 11, "Banarasi")
        screen.banarasiEndCard().findViewById<View>(R.id.share).performClick()
        assertEquals(2, sharedFiles())
        waitFor { false }
        assertEquals(listOf(102, 101), screen.catalogs.map { it.collectionId }) // Cotton kurtis, then Banarasi
    }

    /**
     * Jobs 31, 32: Asha forwards her Banarasi sarees into her Surat Silk House; that row's end card Share and WhatsApp hand on
     * its two sarees and are recorded, and Edit Prices on the row, then Back, leaves the page with its rows.
     */
    @Test
    fun aForwardedCatalogsEndCardSharesItsImages() {
        post("CatalogEngine/ForwardCatalogServlet", "userId=1&parentCatalogId=101&targetGroupId=13&margin=50")
        login("9100000001", gotStarted = true)
        val activity = launch()
        val screen = openGroup(activity, 13, "Banarasi")
        val rows = screen.catalogs.map { it.collectionTitle }
        screen.banarasiEndCard().findViewById<View>(R.id.share).performClick()
        assertEquals(2, sharedFiles())
        screen.banarasiEndCard().findViewById<View>(R.id.whatsapp).performClick()
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.let { it.findViewById<ListView>(android.R.id.list) ?: it as ListView }
        menu.performItemClick(menu.getChildAt(0), 0, 0) // Share Images
        assertEquals(2, sharedFiles())
        val db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("shop_db").path, null, SQLiteDatabase.OPEN_READONLY)
        assertEquals(2, db.rawQuery("SELECT * FROM catalog_actions WHERE action_type = 501", null).use { it.count }.also { db.close() })

        choose(screen, AppResources.ViewIds.edit_prices)
        waitFor { activity.destination() == R.id.updatePriceFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.destination() == R.id.groupFragment && screen.recyclerView.childCount > 0 }
        waitFor { false }
        assertEquals(rows, screen.catalogs.map { it.collectionTitle })
    }

    /**
     * Job 32: Asha forwards Ravi's Block-print kurtis into her Surat Silk House, then renames that row, hides it and shows it
     * again from its menu: the page and her copy on the backend take each change, and Ravi's catalog keeps its own.
     */
    @Test
    fun anOwnerEditsACatalogSheForwarded() {
        post("CatalogEngine/ForwardCatalogServlet", "userId=1&parentCatalogId=104&targetGroupId=13&margin=50")
        login("9100000001", gotStarted = true)
        val screen = openGroup(launch(), 13, "Block-print")
        val stored = { query: String ->
            JSONObject(URL(backend.baseUrl() + "CatalogEngine/" + query).readText()).getJSONArray("data")
                .let { all -> (0 until all.length()).map { all.getJSONObject(it) } }.first { it.getInt("sourceCatalogId") == 104 }
        }
        val copy = { stored("FetchCatalogsServlet?groupId=13&userId=1&startPosition=0") }
        choose(screen, AppResources.ViewIds.edit_title, "Block-print")
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.update_value)!!.setText("Block-print kurtis, Surat")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { textsShown(screen.recyclerView).contains("Block-print kurtis, Surat") }
        assertEquals("Block-print kurtis, Surat", copy().getString("catalogName"))
        assertTrue(textsShown(screen.recyclerView).toString(), textsShown(screen.recyclerView).contains("Block-print kurtis, Surat"))
        val hidden = { screen.rowOf("Block-print").findViewById<View>(R.id.is_hidden_view).isShown }
        for (hide in listOf(true, false)) {
            choose(screen, AppResources.ViewIds.hide_show, "Block-print")
            waitFor { copy().getBoolean("isHidden") == hide && hidden() == hide }
            assertEquals(listOf(hide, hide), listOf(copy().getBoolean("isHidden"), hidden()))
        }
        val source = stored("FetchProductsCatalogServlet?catalogId=104&userId=2")
        assertEquals(listOf("Block-print kurtis", false), listOf(source.getString("catalogName"), source.getBoolean("isHidden")))
    }

    /** The end card after the two sarees of the page's Banarasi row. */
    private fun GroupFragment.banarasiEndCard(): View {
        // Looked up and scrolled again until it shows, as the page's later answers may bind the row anew.
        val images = { (recyclerView.getChildViewHolder(rowOf("Banarasi")) as BrandCatalogViewHolder).catalogImages }
        waitFor { images().run { scrollToPosition(2); findViewHolderForAdapterPosition(2) != null } }
        return images().findViewHolderForAdapterPosition(2)!!.itemView
    }

    /** How many files the next share chooser hands on. */
    private fun sharedFiles(): Int {
        val intents = mutableListOf<Intent>()
        waitFor { intents.addAll(generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }); intents.any { it.action == Intent.ACTION_CHOOSER } }
        return intents.first { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.size
    }

    @Test
    fun aCustomerPriceOfZeroIsRefused() {
        // The row's menu: Edit Prices opens the price screen with the catalog's two sarees.
        val (activity, _) = chooseFromBanarasiMenu(AppResources.ViewIds.edit_prices)
        waitFor { activity.destination() == R.id.updatePriceFragment }
        val prices = activity.shown() as UpdatePriceFragment
        val list = prices.requireView().findViewById<RecyclerView>(R.id.collection_images)
        waitFor { prices.updatePriceAdapter.itemCount == 2 }

        // The sarees get reseller prices of 950 and 900 and a WhatsApp price of 1500, but a customer price of 0: submit is refused.
        for (position in 0 until 2) {
            list.scrollToPosition(position)
            waitFor { list.findViewHolderForAdapterPosition(position) != null }
            (list.findViewHolderForAdapterPosition(position) as ProductViewHolder).run {
                resellerEditText.setText("${950 - 50 * position}")
                customerEditText.setText("0")
                whatsappEditText.setText("1500")
            }
        }
        prices.requireView().findViewById<View>(R.id.submit_button).performClick()
        waitFor { false }
        assertEquals("Reseller price must be at least 20% less than customer price.",
            ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.texts).text.toString())
        assertEquals(R.id.updatePriceFragment, activity.destination())
        val stored = URL(backend.baseUrl() + "CatalogEngine/FetchProductsCatalogServlet?catalogId=101&userId=1").readText()
        assertTrue(stored, stored.contains("\"productPrice\":1200") && stored.contains("\"productPrice\":1350") && !stored.contains("\"productPrice\":900"))

        // With a customer price of 1500 her one SUBMIT stores both prices, shows one toast and leaves her on the group page,
        // whose row shows the new lowest price.
        for (position in 0 until 2) {
            list.scrollToPosition(position)
            waitFor { list.findViewHolderForAdapterPosition(position) != null }
            (list.findViewHolderForAdapterPosition(position) as ProductViewHolder).customerEditText.setText("1500")
        }
        val toasts = ShadowToast.shownToastCount()
        prices.requireView().findViewById<View>(R.id.submit_button).performClick()
        waitFor { activity.destination() == R.id.groupFragment }
        waitFor { false }
        assertEquals(R.id.groupFragment, activity.destination())
        assertTrue(ShadowToast.showedToast("Catalog Prices Updated"))
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        val updated = URL(backend.baseUrl() + "CatalogEngine/FetchProductsCatalogServlet?catalogId=101&userId=1").readText()
        assertTrue(updated, updated.contains("\"productPrice\":900") && updated.contains("\"productPrice\":950") && !updated.contains("\"productPrice\":1200") && !updated.contains("\"productPrice\":1350"))
        val row = textsShown((activity.shown() as GroupFragment).rowOf("Banarasi"))
        assertTrue(row.toString(), row.contains("\u20B9900"))
    }

    /**
     * Ravi runs a 15 % sale on his Block-print kurtis (450 each), gives them 405 and 440 by Edit Prices, then makes the
     * sale 10 %: each time the row shows the store's lowest sale price, and the sale dialog knows the sale is on.
     */
    @Test
    fun withASaleOnTheRowShowsTheStoresPrice() {
        login("9100000002", gotStarted = true)
        val activity = launch()
        val screen = openGroup(activity, 14, "Block-print")
        val stored = { URL(backend.baseUrl() + "CatalogEngine/FetchProductsCatalogServlet?catalogId=104&userId=2").readText() }
        val sale = { percent: String, title: String ->
            choose(screen, AppResources.ViewIds.run_sales, "Block-print")
            waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertTrue(textsShown(dialog.window!!.decorView).toString(), textsShown(dialog.window!!.decorView).contains(title))
            dialog.findViewById<EditText>(R.id.update_value)!!.setText(percent)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        sale("15", "Run Sale on this Catalog")
        waitFor { textsShown(screen.rowOf("Block-print")).contains("\u20B9383") }
        choose(screen, AppResources.ViewIds.edit_prices, "Block-print")
        waitFor { activity.destination() == R.id.updatePriceFragment }
        val prices = activity.shown() as UpdatePriceFragment
        val list = prices.requireView().findViewById<RecyclerView>(R.id.collection_images)
        waitFor { prices.updatePriceAdapter.itemCount == 2 }
        for ((position, price) in listOf(405, 440).withIndex()) {
            list.scrollToPosition(position)
            waitFor { list.findViewHolderForAdapterPosition(position) != null }
            (list.findViewHolderForAdapterPosition(position) as ProductViewHolder).resellerEditText.setText("$price")
        }
        prices.requireView().findViewById<View>(R.id.submit_button).performClick()
        waitFor { activity.destination() == R.id.groupFragment && stored().contains("\"productPrice\":405") }
        assertTrue(stored(), stored().contains("344.25"))
        waitFor { false }
        assertTrue(textsShown(screen.rowOf("Block-print")).toString(), textsShown(screen.rowOf("Block-print")).contains("\u20B9344"))

        sale("10", "Edit/Remove Sale")
        waitFor { stored().contains("364.5") && textsShown(screen.rowOf("Block-print")).contains("\u20B9365") }
        assertTrue(stored(), stored().contains("364.5"))
        assertTrue(textsShown(screen.rowOf("Block-print")).toString(), textsShown(screen.rowOf("Block-print")).contains("\u20B9365"))
    }

    /**
     * Nothing opens the stock screen (README): Ravi enters it at its destination with his Block-print kurtis, by the
     * directions that GroupFragment.onCatalogPositionChanged takes, and gives the first kurti's seeded size M 6 in place of 9.
     */
    @Test
    fun aSupplierSetsTheStockOfAKurti() {
        login("9100000002", gotStarted = true)
        val activity = launch()
        val screen = openGroup(activity, 14, "Block-print")
        val catalog = screen.catalogs.first { "Block-print" in it.collectionTitle }
        activity.navHostController.navigate(GroupToUpdateSizeAction(catalog, 0, catalog.categoryId!!))
        waitFor { activity.destination() == R.id.updateSizeFragment }
        val stock = activity.shown() as UpdateSizeFragment
        val list = stock.requireView().findViewById<RecyclerView>(R.id.collection_images)
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        assertEquals(R.id.updateSizeFragment, activity.destination())
        val size = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.chip_m)
        assertEquals("M: 9", size.text.toString())
        size.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.update_value)!!.setText("6")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { false }
        stock.requireView().findViewById<View>(R.id.submit_button).performClick()
        waitFor { activity.destination() == R.id.groupFragment }
        assertTrue(ShadowToast.showedToast("Catalog size updated"))
        val stored = URL(backend.baseUrl() + "CatalogEngine/FetchProductsCatalogServlet?catalogId=104&userId=2").readText()
        assertTrue(stored, stored.contains("\"sizeQuantity\":6") && !stored.contains("\"sizeQuantity\":9") && stored.contains("\"sizeQuantity\":3"))
    }
}
