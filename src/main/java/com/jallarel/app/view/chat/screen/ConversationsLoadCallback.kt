/*
 * Handles the result of a conversations fetch for the list screen. On success the batch is checked
 * against the paging flags isLoading and shouldRefresh. Each conversation is then mapped through
 * makeConversationListOnSuccess on a computation thread, observed on the main thread and fed to a
 * ConversationsLoadSubscriber registered in screen.disposables. On error the shimmer is hidden and
 * a toast is shown if an activity is still attached.
 */
package com.jallarel.app.view.chat.screen

import io.reactivex.android.schedulers.AndroidSchedulers

import android.widget.Toast
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.exceptions.BeldeTroException
import com.beldetro.chat.models.Conversation

class ConversationsLoadCallback(private val screen: ConversationListFragment) : BeldeTro.CallbackListener<List<Conversation>>() {

        override fun onSuccess(conversations: List<Conversation>) {
            // While isLoading, a non-empty batch under 50 is treated as the last one. For example,
            // 12 conversations set shouldRefresh to false, but exactly 50 leave it unchanged.
            if (screen.isLoading && conversations.size < 50 && conversations.isNotEmpty()) {
                screen.shouldRefresh = false
                Toast.makeText(screen.requireActivity(), "All unread conversations loaded", Toast.LENGTH_SHORT).show()
            }
            // An empty batch while isLoading still runs through the pipeline, which completes at
            // once.
            if (conversations.isEmpty() && !screen.isLoading) {
                screen.updateEmptyState()
                return
            }

            // disposables must be set before success arrives, or this throws.
            val conversationHelper = screen.disposables!!
            val subscriber = ConversationsLoadSubscriber(screen, conversations)
            Observable.fromIterable(conversations)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .map { conversation: Conversation -> screen.makeConversationListOnSuccess(conversation) }
                .subscribe(subscriber)
            // Adding the subscriber to disposables lets the screen dispose it with its other
            // subscriptions.
            conversationHelper.add(subscriber)
        }

        override fun onError(e: BeldeTroException) {
            screen.hideShimmer()
            // The error can arrive after the fragment has lost its activity, so the toast is
            // skipped then.
            if (screen.activity != null) {
                Toast.makeText(screen.activity, "Unable to load conversations", Toast.LENGTH_LONG).show()
            }
        }
    }
