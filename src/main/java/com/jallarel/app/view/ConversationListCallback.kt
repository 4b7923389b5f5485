/*
 * Handles the result of a conversation-list request. A non-empty list is emitted again after 1500
 * ms on the computation scheduler and delivered on the Android main thread to a
 * MakeConversationListOnSuccess wrapped in CallbackAdapter. The handler is given to
 * activity.sessionTracker only once subscribe returns. Nothing is scheduled when the list is empty
 * or the tracker is null.
 */
package com.jallarel.app.view

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.Observable
import io.reactivex.exceptions.Exceptions
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import app.nav.CallbackAdapter
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.exceptions.BeldeTroException
import com.beldetro.chat.models.Conversation
import java.util.concurrent.TimeUnit

class ConversationListCallback(private val activity: MainActivity): BeldeTro.CallbackListener<List<Conversation>>() {

    override fun onSuccess(conversations: List<Conversation>) {
        if (conversations.isNotEmpty()) {
            if(activity.sessionTracker!=null){
                val observable = Observable.just(conversations).delay(1500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                val onNext = CallbackAdapter(2, MakeConversationListOnSuccess(activity))
                // Errors reaching this observer go to an empty lambda, and the completion and
                // subscription hooks do nothing, so only onNext does work.
                val handler = LambdaObserver(onNext, CallbackAdapter(4) {}, Functions.EMPTY_ACTION, Functions.emptyConsumer())
                // Subscribe; failures other than an NPE are reported, then rethrown wrapped in one
                try {
                    observable.subscribe(handler)
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    // Fatal errors such as VirtualMachineError are rethrown here unchanged, before
                    // RxJavaPlugins sees them.
                    Exceptions.throwIfFatal(e)
                    RxJavaPlugins.onError(e)
                    val npe = NullPointerException("Actually not, but can't throw other exceptions due to RS")
                    npe.initCause(e)
                    throw npe
                }
                activity.sessionTracker!!.add(handler)
            }
        }
    }

    /**
     * Request errors are ignored and leave the activity untouched.
     */
    override fun onError(e: BeldeTroException) {
    }
}
