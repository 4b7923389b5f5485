package com.jallarel.app.view.group.catalog

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.catalog.adapter.CatalogViewHolder3
import app.res.AppResources
import app.sessions.IntArgRunnable
import com.jallarel.app.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/** Job 32: the supplier edits one of her catalogs from her group page's catalog menu. */
@RunWith(RobolectricTestRunner::class)
class EditCatalogTest : GroupPageTest() {

    @Test
    fun aSupplierRenamesHerCatalog() {
        login("9100000001", gotStarted = true)
        val activity = launch()
        val screen = openGroup(activity, 11, "Banarasi")
        val row = (0 until screen.catalogAdapter.itemCount).mapNotNull { screen.recyclerView.findViewHolderForAdapterPosition(it) }
            .filterIsInstance<CatalogViewHolder3>().first { "Banarasi" in (it.binding.catalogName as TextView).text }

        // The row's menu: Edit Title opens the title dialog.
        (row.binding.option as View).performClick()
        IntArgRunnable(row.menuClickListener, 14).onMenuItemClick(RoboMenuItem(AppResources.ViewIds.edit_title))
        waitFor { false }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.update_value)!!.setText("Banarasi silk sarees, festive")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitFor { textsShown(screen.recyclerView).contains("Banarasi silk sarees, festive") }
        assertTrue(textsShown(screen.recyclerView).contains("Banarasi silk sarees, festive"))
        val stored = URL(backend.baseUrl() + "CatalogEngine/FetchProductsCatalogServlet?catalogId=101&userId=1").readText()
        assertTrue(stored, stored.contains("Banarasi silk sarees, festive"))
    }
}
