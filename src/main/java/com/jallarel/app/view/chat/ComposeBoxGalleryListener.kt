/*
 * Handles compose box actions for a chat thread. Send goes straight to the fragment's sendMessage.
 * Gallery builds a one-item RxJava chain that emits whether the device runs Android 10 (Q) or
 * later, maps it through a CallbackAdapter built with 14 and a function from the fragment, and
 * consumes the result with a CallbackAdapter built with 15. The observer is then added to the
 * fragment's compositeDisposable.
 */
package com.jallarel.app.view.chat

import android.os.Build
import android.widget.EditText
import app.chat.actions.ComposeListenerHolder
import app.nav.CallbackAdapter
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver

class ComposeBoxGalleryListener(val chatFragment: ChatThreadFragment) : ComposeListenerHolder() {
    override fun onSendActionClicked(editText: EditText) = chatFragment.sendMessage(editText)

    override fun onGalleryActionClicked() {
        // Throws before anything is subscribed if the fragment has no compositeDisposable.
        val compositeDisposable = chatFragment.compositeDisposable!!
        // Only one Boolean is emitted, so the Int.MAX_VALUE concurrency limit passed to flatMap
        // has no effect.
        val stream = Observable.just(
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        )
            .flatMap(
                CallbackAdapter(
                    14,
                    chatFragment.setComposeBoxListenerOnGalleryActionClicked1(chatFragment)
                ) as Function<Boolean, ObservableSource<Any?>>, Int.MAX_VALUE
            )
        // With ON_ERROR_MISSING, an error in the chain reaches RxJavaPlugins as an
        // OnErrorNotImplementedException.
        val observer = LambdaObserver(
            CallbackAdapter(
                15,
                chatFragment.setComposeBoxListenerOnGalleryActionClicked2(
                    chatFragment
                )
            ), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()
        )
        stream.subscribe(observer)
        // Registering the observer lets a later clear or dispose of the composite stop it.
        compositeDisposable.add(observer)
    }
}
