/*
 * Drives the profile editor end to end on the MainActivityTest base. It submits once with an empty
 * name, then with a picked photo and a new name. Each step is checked through toasts and
 * navigation destinations, then through the stub backend's user record read over HTTP, and last
 * through the Account tab's greeting.
 */
package com.jallarel.app.view.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jallarel.app.R
import com.jallarel.app.view.MainActivityTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

/** Job 43: from the Account tab the user edits her name and picks a photo; an empty name is refused, the new one shows, the photo is saved. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest : MainActivityTest() {

    @Test
    fun aResellerRenamesHerself() {
        val activity = launchOnAccountTab()
        activity.click(R.id.edit)
        waitFor { activity.destination() == R.id.profileFragment }

        // The empty submit should only raise a toast, so the test polls until a toast exists and
        // then pins its text.
        activity.type(R.id.user_name, "")
        activity.click(R.id.submit_button)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Please provide your name", ShadowToast.getTextOfLatestToast())

        // Her photo, picked from the gallery that a tap on her picture opens
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        activity.click(R.id.user_pic)
        // peek leaves the recorded start queued, so polling does not consume it; the next line
        // takes it off the shadow's queue.
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, picker.intent.action)
        val photo = File(activity.filesDir, "me.png")
        // A real 40 by 40 PNG is written under filesDir, so the Uri handed back as the picker's
        // result points at decodable image bytes.
        photo.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        activity.type(R.id.user_name, "Meena Rao")
        activity.click(R.id.submit_button)
        waitFor { activity.destination() == R.id.homeFragment }
        assertEquals(R.id.homeFragment, activity.destination())
        assertEquals("Profile details updated successfully!", ShadowToast.getTextOfLatestToast())
        // For a multipart with a file, the stub's UserDpServlet handler sets dpUrl to baseUrl +
        // img/dp + userId + - + a new id + .png, so user 3's record holds img/dp3-.
        val details = URL(backend.baseUrl() + "UserEngine/UserDetailsServlet?userId=3").readText()
        assertTrue(details, details.contains("\"fullName\":\"Meena Rao\"") && details.contains("img/dp3-"))

        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.userAccountFragment
        waitFor { activity.findViewById<TextView>(R.id.userName)?.text?.toString() == "Hi, Meena Rao!" }
        assertEquals("Hi, Meena Rao!", activity.findViewById<TextView>(R.id.userName).text.toString())
    }
}
