package com.jallarel.app.view.chat.screen

import io.reactivex.android.schedulers.AndroidSchedulers

import F5.o_2
import V8.i
import android.support.v4.media.session.g_2
import android.widget.Toast
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.exceptions.BeldeTroException
import com.beldetro.chat.models.Conversation
import h9.r_2
import o9.f_2

class ConversationsLoadCallback(private val screen: ConversationListFragment) : BeldeTro.CallbackListener<List<Conversation>>() {

        override fun onSuccess(conversations: List<Conversation>) {
            // In isLoading mode, a non-empty page under 50 items counts as the last one. For
            // example, 49 items stops further fetches, while 50 keeps them going.
            if (screen.isLoading && conversations.size < 50 && conversations.isNotEmpty()) {
                screen.shouldRefresh = false
                Toast.makeText(screen.requireActivity(), "All unread conversations loaded", Toast.LENGTH_SHORT).show()
            }
            // An empty result in isLoading mode still goes through the subscription below.
            if (conversations.isEmpty() && !screen.isLoading) {
                screen.updateEmptyState()
                return
            }

            // disposables must be set before success arrives, or this throws.
            val conversationHelper = screen.disposables!!
            val conversationFlowable = i.g(conversations)
                .l(f_2.b)
                .observeOn(AndroidSchedulers.mainThread())
            val subscriber = ConversationsLoadSubscriber(screen, conversations)
            try {
                conversationFlowable.j(
                    r_2(subscriber, { conversation: Conversation -> screen.makeConversationListOnSuccess(conversation) }, 1)
                )
            } catch (e: NullPointerException) {
                // A NullPointerException is rethrown as is, so it is not wrapped twice.
                throw e
            } catch (e: Throwable) {
                // Other subscription failures are reported and rethrown wrapped in a NullPointerException
                g_2.w(e)
                o_2.j(e)
                val wrapped = NullPointerException("Actually not, but can't throw other exceptions due to RS")
                wrapped.initCause(e)
                throw wrapped
            }
            // This is reached only if subscribing did not throw.
            conversationHelper.b(subscriber)
        }

        override fun onError(e: BeldeTroException) {
            screen.hideShimmer()
            // The activity can be null here. onSuccess uses requireActivity instead, which throws
            // when it is missing.
            if (screen.activity != null) {
                Toast.makeText(screen.activity, "Unable to load conversations", Toast.LENGTH_LONG).show()
            }
        }
    }
