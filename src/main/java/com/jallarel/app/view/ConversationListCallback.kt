package com.jallarel.app.view

import io.reactivex.android.schedulers.AndroidSchedulers

import F5.o_2
import V8.i
import app.nav.CallbackAdapter
import android.support.v4.media.session.g_2
import app.callbacks.ResultCallback
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.exceptions.BeldeTroException
import com.beldetro.chat.models.Conversation
import h9.r_2
import o9.f_2
import java.util.concurrent.TimeUnit

/**
 * An empty list, or a missing sessionTracker, does nothing.
 */
class ConversationListCallback(private val activity: MainActivity): BeldeTro.CallbackListener<List<Conversation>>() {

    override fun onSuccess(conversations: List<Conversation>) {
        if (conversations.isNotEmpty()) {
            if(activity.sessionTracker!=null){
                // Emission is delayed by 1500 ms, which is 1.5 s.
                val observable = i.g(conversations).d(1500, TimeUnit.MILLISECONDS)
                .l(f_2.b)
                .observeOn(AndroidSchedulers.mainThread())
                val onNext = ResultCallback(2, MakeConversationListOnSuccess(activity))
                val handler = CallbackAdapter(4)
                // Subscribe; failures other than an NPE are reported, then rethrown wrapped in one
                try {
                    observable.j(r_2(handler, onNext, 1))
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    g_2.w(e)
                    o_2.j(e)
                    val npe = NullPointerException("Actually not, but can't throw other exceptions due to RS")
                    npe.initCause(e)
                    throw npe
                }
                // The handler is registered only after subscribing returns; if subscribing throws,
                // this line is never reached.
                activity.sessionTracker!!.b(handler)
            }
        }
    }

    /**
     * Errors are dropped, so no handler is registered with sessionTracker.
     */
    override fun onError(e: BeldeTroException) {
    }
}
