/*
 * This stream turns observableSource into events for a single observer, and flag says what kind of
 * source it is. Flag 5 is an Iterable, 4 a Future, 3 an Array, 2 an HttpCall, 1 a TextView, and 0
 * another ObservableFromSource that wraps a TextView. Any other flag value means a FlowStream.
 * Most paths first hand the observer a disposable through onSubscribe, then check it before each
 * emission, so disposing stops delivery. Non-fatal errors from the source go to onError once
 * Exceptions.throwIfFatal has rethrown fatal ones.
 */
package app.observable

import android.widget.TextView

import app.ui.widgets.CallDisposable

import checks.ObjectChecks

import emitters.ArrayEmitter
import emitters.FlowBridge
import emitters.IterableEmitter

import http.HttpCall

import io.reactivex.exceptions.CompositeException
import io.reactivex.internal.disposables.EmptyDisposable
import io.reactivex.internal.observers.DeferredScalarDisposable

import reactive.BaseStream
import reactive.FlowStream
import reactive.StreamObserver

import util.StringFormatter

import textwatch.TextChangeEvent
import textwatch.TextChangeWatcher

import upload.CollectionUploadState

import java.util.concurrent.Future
import io.reactivex.exceptions.Exceptions

/**
 * flag must match the runtime type of observableSource. Only the flag-5 cast sits inside a try.
 * For every other flag, a wrong type throws ClassCastException straight out of subscribeActual.
 */
class ObservableFromSource(val observableSource: Any, val flag: Int
) : BaseStream<Any>(){
    override fun subscribeActual(observer: StreamObserver) {
        // flag selects what kind of source observableSource is
        when (flag) {
            5 -> {
                val collectionIterator: Iterator<*>
                val collectionHasNextItem: Boolean
                // The iterator is made and hasNext is checked before onSubscribe. A failure here
                // goes to EmptyDisposable.a together with the observer, and the loop never starts.
                try {
                    val collection = observableSource as Iterable<*>
                    collectionIterator = collection.iterator()
                    collectionHasNextItem = collectionIterator.hasNext()
                } catch (ex: Throwable) {
                    Exceptions.throwIfFatal(ex)
                    EmptyDisposable.a(ex, observer)
                    return
                }
                // An empty iterable still gets an onSubscribe before its onComplete, so the
                // observer always receives onSubscribe first.
                if (!collectionHasNextItem) {
                    observer.onSubscribe(EmptyDisposable.INSTANCE)
                    observer.onComplete()
                    return
                } else {
                    val state = IterableEmitter(observer, collectionIterator)
                    observer.onSubscribe(state)
                    // When state.fused is set, this method emits nothing and leaves the items to
                    // be pulled through state.
                    if (state.fused) {
                        return
                    }
                    while (true) {
                        if (state.disposed) {
                            break
                        }
                        var hasNext: Boolean
                        var nextItem: Any?
                        try {
                            // Any throwable from next() or from the null check ends the stream
                            // through onError, and the loop stops.
                            nextItem = state.iterator.next()
                            ObjectChecks.requireNonNull(nextItem, "The iterator returned a null value")
                        } catch (ex: Throwable) {
                            Exceptions.throwIfFatal(ex)
                            state.downstream.onError(ex)
                            return
                        }
                        state.downstream.onNext(nextItem)
                        // disposed is checked again after onNext because the downstream may
                        // dispose during onNext. In that case hasNext() is not called again.
                        if (!state.disposed) {
                            try {
                                hasNext = state.iterator.hasNext()
                            } catch (ex: Throwable) {
                                Exceptions.throwIfFatal(ex)
                                state.downstream.onError(ex)
                                return
                            }
                            if (!hasNext) {
                                if (!state.disposed) {
                                    state.downstream.onComplete()
                                }
                                break
                            }
                            continue
                        }
                        break
                    }
                    return
                }
            }
            // get() blocks the subscribing thread until the future finishes. Its exception, or a
            // null result, goes to onError only if dsd.d() is false.
            4 -> {
                val dsd = DeferredScalarDisposable<Any>(observer)
                observer.onSubscribe(dsd)
                if (dsd.d()) {
                    return
                }
                var v: Any? = null
                try {
                    v = (observableSource as Future<*>).get()
                    ObjectChecks.requireNonNull(v, "Future returned null")
                } catch (ex: Throwable) {
                    Exceptions.throwIfFatal(ex)
                    if (!dsd.d()) {
                        observer.onError(ex)
                    }
                    return
                }
                dsd.e(v)
                return
            }
            // Flag 0 unwraps the inner ObservableFromSource and watches its TextView. Unlike flag
            // 1, it emits nothing until the text actually changes.
            0 -> {
                val inner=observableSource as ObservableFromSource
                val textView = inner.observableSource as TextView
                val watcher = TextChangeWatcher(textView, observer)
                // The watcher is handed out through onSubscribe before it is registered as a text
                // listener.
                observer.onSubscribe(watcher)
                textView.addTextChangedListener(watcher)
                return
            }
            1 -> {
                val textView = observableSource as TextView
                val watcher = TextChangeWatcher(textView, observer)
                observer.onSubscribe(watcher)
                textView.addTextChangedListener(watcher)
                val newText = textView.text
                // Example: a TextView holding "abc" emits one TextChangeEvent with "abc" and three
                // zero arguments right away, before any edit.
                observer.onNext(TextChangeEvent(textView, newText, 0, 0, 0))
                return
            }
            2 -> {
                // Each subscription executes its own clone of the call, and it does so on the
                // subscribing thread.
                val call = (observableSource as HttpCall).clone()
                val avail = CallDisposable(call)
                observer.onSubscribe(avail)
                if (avail.disposed) {
                    return
                }
                var terminated = false
                try {
                    val response = call.execute()
                    if (!avail.disposed) {
                        observer.onNext(response)
                    }
                    if (!avail.disposed) {
                        // terminated is set before onComplete. A throw from onComplete then goes
                        // to CollectionUploadState.reportError instead of a second terminal event.
                        terminated = true
                        observer.onComplete()
                    }
                } catch (e: Throwable) {
                    Exceptions.throwIfFatal(e)
                    if (terminated) {
                        CollectionUploadState.reportError(e)
                    } else if (!avail.disposed) {
                        // If onError itself throws, both throwables are wrapped in a
                        // CompositeException and reported, since the observer cannot take another
                        // event.
                        try {
                            observer.onError(e)
                        } catch (inner: Throwable) {
                            Exceptions.throwIfFatal(inner)
                            CollectionUploadState.reportError(CompositeException(e, inner))
                        }
                    }
                }
                return
            }
            3 -> {
                val array = observableSource as Array<*>
                val disposable = ArrayEmitter(observer, array)
                observer.onSubscribe(disposable)
                if (disposable.fused) {
                    return
                }

                // Example: for the array [a, b, null], a and b are emitted, and then onError
                // carries a NullPointerException naming index 2. onComplete never follows.
                val len = array.size
                for (i in 0 until len) {
                    if (disposable.disposed) {
                        return
                    }

                    val t = array[i]
                    if (t == null) {
                        disposable.downstream.onError(
                            NullPointerException(StringFormatter.format(i, "The element at index ", " is null"))
                        )
                        return
                    }

                    disposable.downstream.onNext(t)
                }

                if (!disposable.disposed) {
                    disposable.downstream.onComplete()
                }
                return
            }
            else -> {
                // This path makes no onSubscribe call of its own; FlowBridge wraps the observer
                // and the FlowStream takes over the subscription.
                val parent = FlowBridge(observer)
                (observableSource as FlowStream).subscribe(parent)
            }
        }
    }
}
