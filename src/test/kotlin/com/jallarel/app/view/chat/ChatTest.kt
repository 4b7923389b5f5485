package com.jallarel.app.view.chat

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.exceptions.BeldeTroException
import com.beldetro.chat.helpers.BeldeTroHelper
import com.beldetro.chat.models.MediaMessage
import com.beldetro.chat.models.TextMessage
import com.beldetro.chat.models.User
import com.jallarel.app.R
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.MainActivityTest
import com.jallarel.app.view.chat.screen.ConversationListFragment
import com.jallarel.app.view.chat.screen.FilterBeldeTroBottomSheetDialogFragment
import com.jallarel.app.view.group.catalog.CatalogDetailsFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Job 24: the logged-in reseller opens the chat list and writes to the owner of the group she joined. */
@RunWith(RobolectricTestRunner::class)
class ChatTest : MainActivityTest() {
    private val ignore = object : BeldeTro.CallbackListener<User>() {
        override fun onSuccess(result: User) {}
        override fun onError(e: BeldeTroException) {}
    }

    /** The chat SDK's stand-in outlives each test's app: the device starts with no one logged in to chat. */
    @Before
    fun noOneInChat() {
        BeldeTro::class.java.getDeclaredField("loggedInUser").apply { isAccessible = true }.set(null, null)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aResellerWritesToHerGroupsOwner() {
        assertEquals(3, login("9100000003", gotStarted = true))
        val activity = launch()
        waitFor { BeldeTro.getLoggedInUser()?.uid == "3" }
        assertEquals("the app logs the user in to chat", "3", BeldeTro.getLoggedInUser()?.uid)
        // The owner of group 11 has a chat account of her own (an earlier test's app may have made it under her login name).
        BeldeTro.createUser(User().apply { uid = "1"; name = "Asha Textiles" }, "", ignore)
        BeldeTro.updateUser(User().apply { uid = "1"; name = "Asha Textiles" }, "", ignore)

        // Her group's page: its chat button opens the chat with its owner.
        activity.openGroupPage(3, 11)._otherBinding.chatWithOwner.performClick()
        waitFor { activity.navHostController.currentDestination?.id == R.id.singleChatFragment }
        val screen = activity.shown() as SingleChatFragment
        val thread = screen.childFragmentManager.findFragmentById(R.id.fragment_container) as ChatThreadFragment
        val compose = thread._binding.composeBox

        compose.etComposeBox.setText("   ")
        compose.ivSend.performClick()
        waitFor { false }
        assertEquals("an empty message is not sent", 0, thread.messageAdapter!!.itemCount)

        compose.etComposeBox.setText("Is the red kurti in stock?")
        compose.ivSend.performClick()
        waitFor { thread.messageAdapter!!.itemCount == 1 }
        waitFor { textsShown(thread.requireView()).contains("Is the red kurti in stock?") }
        assertTrue(textsShown(thread.requireView()).contains("Is the red kurti in stock?"))
        val sent = thread.messageAdapter!!.messages.last()

        // Asha answers with a voice note: its row shows a play button, which plays the note and, tapped again, pauses it.
        val note = File(activity.cacheDir, "note.m4a").apply { writeBytes(ByteArray(64)) }
        // Loading the note takes a second, as a stream from the server does.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Uri.fromFile(note).toString()), ShadowMediaPlayer.MediaInfo(60_000, 1_000))
        BeldeTro.login("1", "", ignore)
        BeldeTro.sendMediaMessage(MediaMessage("3", note, "audio", "user"), null)
        BeldeTro.login("3", "", ignore)
        waitFor { thread._binding.recyclerView.findViewById<View>(R.id.playBtn)?.isShown == true }
        val play = thread._binding.recyclerView.findViewById<ImageView>(R.id.playBtn)
        val player = thread.messageAdapter!!.mediaPlayer!!
        assertTrue("the play button shows", play.isShown && play.drawable != null)
        val tapped = SystemClock.uptimeMillis()
        play.performClick()
        assertTrue("the tap returns while the note loads", SystemClock.uptimeMillis() - tapped < 1_000)
        waitFor { false }
        assertTrue(player.isPlaying)
        assertEquals(DataSource.toDataSource(Uri.fromFile(note).toString()), shadowOf(player).dataSource)
        drawn(activity, "target/chat-voice-note.png")
        play.performClick()
        waitFor { false }
        assertFalse(player.isPlaying)
        // Tapped again, the paused note resumes where it stopped, not from its beginning.
        val paused = player.currentPosition
        play.performClick()
        waitFor { player.isPlaying }
        assertTrue("$paused ${player.currentPosition}", paused > 0 && player.isPlaying && player.currentPosition >= paused)

        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.destination() == R.id.groupFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { activity.destination() == R.id.homeFragment }
        // Chat in the toolbar's menu opens the chat list; its row of the conversation shows the other side.
        activity.binding.toolbar.menu.performIdentifierAction(R.id.chat, 0)
        waitFor { textsShown(activity.window.decorView).contains("Asha Textiles") }
        assertEquals(R.id.chatFragment, activity.navHostController.currentDestination?.id)
        assertTrue("the list shows the conversation", textsShown(activity.window.decorView).contains("Asha Textiles"))

        // On the owner's side the conversation has one unread message.
        BeldeTro.login("1", "", ignore)
        waitFor { BeldeTro.getLoggedInUser()?.uid == "1" }
        assertEquals(1, BeldeTroHelper.getConversationFromMessage(sent)!!.unreadMessageCount)
    }

    @Test
    fun chatOnACatalogSendsItsProductAndOpensTheConversationWithReadableMessages() {
        // Meena also follows Ravi's shoe group; Ravi has a chat account.
        val userId = login("9100000003", gotStarted = true)
        post("GroupEngine/JoinGroupServlet", "userId=$userId&groupId=15")
        val activity = launch()
        BeldeTro.createUser(User().apply { uid = "2"; name = "Ravi Footwear" }, "", ignore)
        // Chat on the flats' details sends the product to the group's owner, then opens their conversation.
        activity.openGroupPage(userId, 15).rowOf("Ladies' flats").findViewById<View>(R.id.btn_view_more).performClick()
        waitFor { (activity.shown() as? CatalogDetailsFragment)?._binding?.detailText?.text?.isNotEmpty() == true }
        (activity.shown() as CatalogDetailsFragment)._binding.actionLayout.performClick()
        waitFor { activity.destination() == R.id.singleChatFragment }
        assertEquals(R.id.singleChatFragment, activity.destination())
        val thread = (activity.shown() as SingleChatFragment).childFragmentManager.findFragmentById(R.id.fragment_container) as ChatThreadFragment
        thread._binding.composeBox.etComposeBox.setText("Is M in stock?")
        thread._binding.composeBox.ivSend.performClick()
        waitFor { thread.messageAdapter?.itemCount == 2 }

        val texts = thread.messageAdapter!!.messages.map { (it as TextMessage).text }
        assertTrue(texts.toString(), texts[0].startsWith("LF-21 ₹220") && texts[1] == "Is M in stock?")

        // The message row shows its text, then its time under it.
        waitFor { textsShown(thread.requireView()).contains("Is M in stock?") }
        val message = views(thread.requireView()).filterIsInstance<TextView>().single { it.text == "Is M in stock?" }
        val time = (message.parent as ViewGroup).findViewById<TextView>(R.id.txt_time)
        assertTrue("${message.bottom} ${time.top}", time.text.isNotEmpty() && time.top >= message.bottom)
    }

    @Test
    fun theFilterSheetOpenWhenTheDeviceTurnsDoesNotCrashTheApp() {
        login("9100000003", gotStarted = true)
        val activity = launch()
        activity.binding.toolbar.menu.performIdentifierAction(R.id.chat, 0)
        fun list(on: MainActivity) = (on.shown() as? ChatFragment)?.childFragmentManager?.findFragmentById(R.id.fragment_container) as? ConversationListFragment
        waitFor { list(activity)?.request != null }
        // The filter button opens the sheet (it shows only to an RRM; its tap runs the same code when hidden).
        list(activity)!!._binding.filterButton.performClick()
        waitFor { list(activity)!!.childFragmentManager.fragments.any { it is FilterBeldeTroBottomSheetDialogFragment } }
        assertTrue(list(activity)!!.childFragmentManager.fragments.any { it is FilterBeldeTroBottomSheetDialogFragment })

        // Turned, the app builds the chat list anew; the sheet, which has no one left to hand its choice to, closes.
        val turned = controller.recreate().get()
        waitFor { list(turned)?.childFragmentManager?.fragments?.none { it is FilterBeldeTroBottomSheetDialogFragment } == true }
        assertEquals(R.id.chatFragment, turned.destination())
        assertTrue(list(turned)!!.childFragmentManager.fragments.none { it is FilterBeldeTroBottomSheetDialogFragment })
    }

    private fun drawn(activity: android.app.Activity, path: String) {
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File(path).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun views(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else listOf(view)
}
