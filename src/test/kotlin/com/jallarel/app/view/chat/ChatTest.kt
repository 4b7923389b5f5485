package com.jallarel.app.view.chat

import app.nav.MainClickListener
import app.navigation.GroupToSingleChatAction
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.exceptions.BeldeTroException
import com.beldetro.chat.helpers.BeldeTroHelper
import com.beldetro.chat.models.User
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.chat.SingleChat
import com.jallarel.app.view.MainActivityTest
import com.jallarel.app.view.ViewUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 24: the logged-in reseller opens the chat list and writes to the owner of the group she joined. */
@RunWith(RobolectricTestRunner::class)
class ChatTest : MainActivityTest() {
    private val ignore = object : BeldeTro.CallbackListener<User>() {
        override fun onSuccess(result: User) {}
        override fun onError(e: BeldeTroException) {}
    }

    @Test
    fun aResellerWritesToHerGroupsOwner() {
        assertEquals(3, login("9100000003"))
        val activity = launch()
        waitFor { BeldeTro.getLoggedInUser()?.uid == "3" }
        assertEquals("the app logs the user in to chat", "3", BeldeTro.getLoggedInUser()?.uid)
        // The owner of group 11 has a chat account of her own (an earlier test's app may have made it under her login name).
        BeldeTro.createUser(User().apply { uid = "1"; name = "Asha Textiles" }, "", ignore)
        BeldeTro.updateUser(User().apply { uid = "1"; name = "Asha Textiles" }, "", ignore)

        // The toolbar's chat icon opens the chat list.
        MainClickListener(activity, 99).onClick(activity.binding.toolbar)
        waitFor { activity.navHostController.currentDestination?.id == R.id.chatFragment }
        assertEquals(R.id.chatFragment, activity.navHostController.currentDestination?.id)

        // The group screen opens the chat with its owner.
        ViewUtils.navigate(activity.navHostController,
            GroupToSingleChatAction(SingleChat(null, "Asha Textiles", "1", "9100000001", "online", "user")))
        waitFor { activity.navHostController.currentDestination?.id == R.id.singleChatFragment }
        val screen = activity.shown() as SingleChatFragment
        val thread = screen.childFragmentManager.findFragmentById(R.id.fragment_container) as ChatFragment2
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

        activity.onBackPressedDispatcher.onBackPressed()
        // The list's row of the conversation shows the other side and the last message's time.
        waitFor { textsShown(activity.window.decorView).contains("Asha Textiles") }
        assertEquals(R.id.chatFragment, activity.navHostController.currentDestination?.id)
        assertTrue("the list shows the conversation", textsShown(activity.window.decorView).contains("Asha Textiles"))

        // On the owner's side the conversation has one unread message.
        BeldeTro.login("1", "", ignore)
        waitFor { BeldeTro.getLoggedInUser()?.uid == "1" }
        assertEquals(1, BeldeTroHelper.getConversationFromMessage(sent)!!.unreadMessageCount)
    }
}
