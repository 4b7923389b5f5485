/*
 * A lifecycle observer owning a CompositeDisposable, which onDestroy disposes when the ON_PAUSE
 * event arrives.
 */
package com.jallarel.app.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import io.reactivex.disposables.CompositeDisposable

class AutoDisposable : LifecycleObserver {
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onDestroy() {
        // Once disposed, the composite at once disposes anything added to it later.
        compositeDisposable.dispose()
    }
}
