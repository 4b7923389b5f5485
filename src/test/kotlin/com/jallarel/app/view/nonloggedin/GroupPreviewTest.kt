package com.jallarel.app.view.nonloggedin

import android.content.Intent
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import com.jallarel.app.R
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.MainActivityTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 12: a logged-out user opens a group's invite link, previews the group, and is sent to login. */
@RunWith(RobolectricTestRunner::class)
class GroupPreviewTest : MainActivityTest() {
    @Test
    fun aLoggedOutUserWithAnInviteLinkPreviewsTheGroupAndIsSentToLogin() {
        // The dynamic link as Play services hands it to the launched activity
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        val link = DynamicLinkData(null, "https://example.com/app?invitedby=owner&invitecode=ASHA11", 0, 0, null, null)
        SafeParcelableSerializer.serializeToIntentExtra(link, intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        waitFor { activity.destination() == R.id.groupFragmentNonLoggedIn }
        assertEquals(R.id.groupFragmentNonLoggedIn, activity.destination())
        assertTrue(textsShown(activity.window.decorView).contains("Asha Sarees & Kurtis"))

        activity.click(R.id.view7)
        waitFor { activity.destination() == R.id.loginFragment }
        assertEquals(R.id.loginFragment, activity.destination())
    }
}
