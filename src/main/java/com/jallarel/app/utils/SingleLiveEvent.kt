package com.jallarel.app.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 *
 *
 * This avoids a common problem with events: on configuration change (like rotation) an update
 * can be emitted if the observer is active. This LiveData only calls the observable if a new
 * value has been set since the last delivery.
 *
 *
 * Note that only one observer is going to be notified of changes.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
  /**
   * This one flag is shared by all observers. The first wrapped observer to run clears it, and any
   * others skip that value.
   */
  val pending = AtomicBoolean(false)

  override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

    // compareAndSet delivers each pending value at most once, even if the observer becomes active
    // again later.
    super.observe(owner, Observer { value ->
      if (pending.compareAndSet(true, false)) {
        observer.onChanged(value)
      }
    })
  }

  override fun setValue(t: T?) {
    // The flag is set before the value is handed on, so the wrapper already sees it as pending
    // when the value arrives.
    pending.set(true)
    super.setValue(t)
  }

  override fun postValue(t: T?) {
    pending.set(true)
    super.postValue(t)
  }
}
