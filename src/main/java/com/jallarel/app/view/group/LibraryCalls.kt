package com.jallarel.app.view.group

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.chat.ui.DialogDismissListener
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.reactivex.Observable

// Library calls that this package's screens make under short member names, on the public API.

/** setView(layout) */
fun MaterialAlertDialogBuilder.i(layoutResId: Int): MaterialAlertDialogBuilder = setView(layoutResId)

/** setPositiveButton */
fun MaterialAlertDialogBuilder.g(text: CharSequence, listener: DialogInterface.OnClickListener?): MaterialAlertDialogBuilder =
    setPositiveButton(text, listener)

/** setNegativeButton */
fun MaterialAlertDialogBuilder.f(text: CharSequence, listener: DialogInterface.OnClickListener?): MaterialAlertDialogBuilder =
    setNegativeButton(text, listener)

/** setTitle */
fun MaterialAlertDialogBuilder.h(title: CharSequence): MaterialAlertDialogBuilder = setTitle(title)

/** show() */
fun MaterialAlertDialogBuilder.e(): AlertDialog = show()

/** addOnScrollListener */
fun RecyclerView.k(listener: RecyclerView.OnScrollListener) = addOnScrollListener(listener)

/** subscribe(observer) */
fun <T : Any> Observable<T>.j(observer: io.reactivex.Observer<in T>) = subscribe(observer)

/** A dialog button that only closes its dialog, as app.chat.ui.DialogDismissListener does. */
@Suppress("FunctionName")
fun DialogDismissClickListener(clickId: Int): DialogInterface.OnClickListener = DialogDismissListener(clickId)

/** Observes a LiveData that a view model keeps untyped (Any?) with the observer of the type it holds. */
@Suppress("UNCHECKED_CAST")
fun <T> LiveData<Any?>.observe(owner: LifecycleOwner, observer: Observer<T>) =
    observe(owner) { observer.onChanged(it as T) }

/** observe(owner) with the value's handler */
fun <T> LiveData<T>.e(owner: LifecycleOwner, onChanged: (T) -> Unit) = observe(owner) { onChanged(it) }
