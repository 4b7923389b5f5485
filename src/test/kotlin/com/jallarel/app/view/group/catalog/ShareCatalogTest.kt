package com.jallarel.app.view.group.catalog

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.findNavController
import app.navigation.GroupToInstaShareAction
import com.jallarel.app.R
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.group.catalog.shareBottomSheets.InstaTelegramOtherShareSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 25 to 28: a reseller shares a supplier's catalog from the group page (job 27: Telegram). */
@RunWith(RobolectricTestRunner::class)
class ShareCatalogTest : GroupPageTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aResellerSharesACatalogToTelegram() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "org.telegram.messenger" })
        login("9100000003", gotStarted = true)
        val activity = launch()
        val screen = openGroup(activity, 11, "Cotton kurtis")
        val catalog = screen.card("Cotton kurtis").shareBtnListener.getCatalog()
        // the group page's action to the Instagram/Telegram/other sheet, as the visitor's group page calls it
        ViewUtils.navigate(screen.findNavController(), GroupToInstaShareAction(catalog, screen.getGroupArgs().group, 0, ""))
        waitFor { activity.destination() == R.id.instaTelegramOtherShareSheet }
        val sheet = screen.parentFragmentManager.fragments.filterIsInstance<InstaTelegramOtherShareSheet>().single()

        (sheet.binding.u as View).performClick()
        val share = sharedIntent()
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        assertEquals("org.telegram.messenger", share.`package`)
        assertEquals(1, share.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.size)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!, share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Cotton kurtis"))
    }

    /** The intent that a share chooser carried out, once one was started. */
    private fun sharedIntent(): Intent {
        val started = mutableListOf<Intent>()
        waitFor { started += generateSequence { shadowOf(app).nextStartedActivity }; started.any { it.action == Intent.ACTION_CHOOSER } }
        return started.first { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }
}
