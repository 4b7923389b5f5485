package com.jallarel.app.view.group

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.gun0912.tedonactivityresult.ProxyActivity
import com.gun0912.tedpermission.TedPermissionActivity
import com.gun0912.tedpermission.provider.TedPermissionProvider
import com.jallarel.app.R
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.MainActivityTest
import gun0912.tedimagepicker.TedImagePickerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Job 7: from home's search row, a search for a word finds only the catalogs that carry it. */
@RunWith(RobolectricTestRunner::class)
class SearchTest : MainActivityTest() {
    private val titles = listOf("Banarasi silk sarees", "Cotton kurtis", "Men's sandals", "Kanjivaram silk", "Block-print kurtis", "Ladies' flats")

    @Test
    fun aSearchFindsTheCatalogsThatCarryTheWord() {
        val search = openSearch().second
        val list = search.binding.rvCommonSearch
        search.binding.searchBar.setText("silk")
        search.binding.searchBar.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 && !search.binding.progressBar.isShown }
        val shown = rowsShown(list)
        assertEquals(shown.toString(), setOf("Banarasi silk sarees", "Kanjivaram silk"), shown.filter { it in titles }.toSet())
    }

    /** Sort orders the results by price; the price filter keeps the catalogs of the range picked in its sheet. */
    @Test
    fun sortAndFilterOrderAndNarrowTheResults() {
        val search = openSearch().second
        fun shown() = rowsShown(search.binding.rvCommonSearch).filter { it in titles }
        search.binding.sort.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.lowToHigh).performClick()
        val ascending = listOf("Ladies' flats", "Men's sandals", "Cotton kurtis", "Block-print kurtis", "Banarasi silk sarees", "Kanjivaram silk")
        waitFor { shown() == ascending }
        assertEquals(ascending, shown())

        search.binding.filter.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val ranges = sheet.findViewById<RecyclerView>(R.id.category_list)
        waitFor { ranges.findViewHolderForAdapterPosition(0) != null }
        assertEquals(listOf("Below ₹600"), textsShown(ranges.findViewHolderForAdapterPosition(0)!!.itemView))
        ranges.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        sheet.findViewById<View>(R.id.later).performClick()
        waitFor { shown().size == 4 }
        assertEquals(ascending.take(4), shown())
    }

    /**
     * The search row's camera opens the image picker once the user allows the camera and the photos; the picked photo is
     * sent with the search's fields, whose answer (the stand-in matches no image: every catalog, by price) is listed.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPhotoSearchListsTheAnswerForThePickedPhoto() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE, READ_MEDIA_IMAGES)
        // Android creates the manifest's providers as the app starts; Robolectric only once one is queried (robolectric#8461).
        Robolectric.setupContentProvider(TedPermissionProvider::class.java, "com.jallarel.app.tedpermissionprovider")
        val (activity, search) = openSearch(photo = true)
        val picture = File(activity.filesDir, "kurti.jpg")
        picture.outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.CYAN) }.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        // Robolectric starts none of the activities the app asks for: each of the permission check's and the picker's
        // go-between is started here as Android would, and the picker's result goes to the one that asked for it.
        val started = mutableListOf<Activity>()
        waitFor {
            generateSequence { shadowOf(activity).nextStartedActivity }.filter { it.component != null }.forEach {
                if (it.component!!.className == TedImagePickerActivity::class.java.name) shadowOf(started.last())
                    .receiveResult(it, Activity.RESULT_OK, Intent().putExtra("EXTRA_SELECTED_URI", Uri.fromFile(picture)))
                else started += Robolectric.buildActivity(Class.forName(it.component!!.className).asSubclass(Activity::class.java), it).setup().get()
            }
            (search.binding.rvCommonSearch.adapter?.itemCount ?: 0) > 0 && !search.binding.progressBar.isShown
        }
        assertEquals(listOf(TedPermissionActivity::class.java.name, ProxyActivity::class.java.name), started.map { it.javaClass.name })
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/photo-search.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val byPrice = listOf("Ladies' flats", "Men's sandals", "Cotton kurtis", "Block-print kurtis", "Banarasi silk sarees", "Kanjivaram silk")
        assertEquals(byPrice, rowsShown(search.binding.rvCommonSearch).filter { it in titles })
    }

    /** WhatsApp on a result shares its catalog's images at the margin picked on its sheet; back in the app, its description follows at that price. */
    @Test
    fun aResultSharesOnWhatsAppWithAMargin() {
        val search = openSearch().second
        assertEquals(listOf("CK-11_1011.jpg"), sharesWithAMargin(rowOf(search.binding.rvCommonSearch, "Cotton kurtis").findViewById(R.id.whatsapp), 300).map { it.lastPathSegment })
        controller.pause().resume() // back from WhatsApp
        var text: String? = null
        waitFor {
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.filter { it.action == Intent.ACTION_SEND }
                .forEach { text = it.getStringExtra(Intent.EXTRA_TEXT) }
            text != null
        }
        assertTrue(text, "*Price: \u20B9370 ~\u20B9749~" in text!!) // ₹320 and the ₹50 picked
    }

    /** A user new to the store (home's top row is the search row) opens the search from its label, or its camera with [photo]. */
    private fun openSearch(photo: Boolean = false): Pair<MainActivity, CommonSearchFragment> {
        login("9100000072", gotStarted = true)
        val activity = launch()
        assertEquals(R.id.homeFragment, activity.destination())
        val home = activity.findViewById<RecyclerView>(R.id.booking_list)
        fun row() = home.findViewHolderForAdapterPosition(0)?.itemView
        waitFor { row()?.findViewById<View>(R.id.search)?.isShown == true }
        row()!!.findViewById<View>(if (photo) R.id.imgSearch else R.id.search).performClick()
        waitFor { activity.destination() == R.id.commonSearchFragment }
        assertEquals(R.id.commonSearchFragment, activity.destination())
        val search = activity.shown() as CommonSearchFragment
        // The screen opens on the empty query's answer (every catalog).
        if (!photo) waitFor { (search.binding.rvCommonSearch.adapter?.itemCount ?: 0) > 0 && !search.binding.progressBar.isShown }
        return activity to search
    }
}
