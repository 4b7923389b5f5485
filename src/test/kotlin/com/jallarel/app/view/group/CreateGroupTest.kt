/*
 * Walks a reseller who owns no group through creating one, driven from MainActivity under
 * Robolectric with inherited login, launch and wait helpers. Forwarding a catalog to her group
 * offers creation, and an empty submit is refused. A logo is then picked through a faked gallery
 * result, and a named group is created. The steps must run in this order, as each waits on the
 * screen the previous one reached.
 */
package com.jallarel.app.view.group

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import com.jallarel.app.R
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import com.jallarel.app.view.group.catalog.GroupPageTest
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

/** Job 29: the logged-in user creates her own group with a logo picked from the gallery; an empty name is refused. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreateGroupTest : GroupPageTest() {

    @Test
    fun aResellerCreatesHerGroup() {
        login("9100000003", gotStarted = true)
        val activity = launch()
        // She owns no group yet: forwarding a supplier's catalog into her group offers to create one.
        openGroup(activity, 11, "Cotton kurtis").card("Cotton kurtis").binding.shareResellmeFrame.performClick()
        // The offer dialog shows asynchronously, so the wait comes before its positive button is
        // read.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { activity.navHostController.currentDestination?.id == R.id.createNewGroupFragment }
        val screen = activity.shown() as CreateNewGroupFragment

        // No name has been entered yet, so this submit must be refused.
        screen.binding.submitButton.performClick()
        waitFor { false }
        assertEquals("Please provide your group name", ShadowToast.getTextOfLatestToast())
        // After the refusal the app stays on the creation screen rather than navigating away.
        assertEquals(R.id.createNewGroupFragment, activity.navHostController.currentDestination?.id)

        // The logo button opens the gallery; the picked photo comes back as its result and is compressed on upload.
        val photo = File(activity.filesDir, "logo.jpg")
        // Writes a real 90×90 blue JPEG so the gallery result points at a file the screen can
        // read.
        photo.outputStream().use { Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        screen.binding.logoButton.performClick()
        // Robolectric records the gallery intent instead of launching it, and receiveResult feeds
        // the photo's file URI back as an OK result.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The result is handled asynchronously, so the wait lasts until the screen has taken the
        // file.
        waitFor { screen.logoFile != null }
        assertEquals(photo, screen.logoFile)
        assertEquals(View.GONE, screen.binding.progressBar.visibility)

        screen.binding.groupName.setText("Meena Kurtis")
        screen.binding.groupDesc.setText("Cotton kurtis for every day")
        screen.binding.submitButton.performClick()
        waitFor { activity.navHostController.currentDestination?.id == R.id.homeFragment }
        assertEquals(R.id.homeFragment, activity.navHostController.currentDestination?.id)
        assertEquals("Created Successfully!", ShadowToast.getTextOfLatestToast())
        // The group listing must hold both the new name and an img/group path, proving the logo
        // was stored with the group.
        val mine = URL(backend.baseUrl() + "GroupEngine/ViewGroupsServlet?userId=3&filterType=&lastUpdate=0").readText()
        assertTrue(mine, mine.contains("Meena Kurtis") && mine.contains("img/group"))
    }
}
