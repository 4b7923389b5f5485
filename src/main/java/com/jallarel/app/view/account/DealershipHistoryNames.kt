package com.jallarel.app.view.account

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.jallarel.app.viewmodel.account.AccountViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/*
 * The dealership wallet screen reads the account view model's members, and calls two library
 * members, under the names below.
 */
val AccountViewModel.isLoading get() = loading
val AccountViewModel.toastMessage get() = message
/** The JSON parser that the response observers read failures with. */
val AccountViewModel.application get() = moshi

/** postValue */
fun <T> MutableLiveData<T>.j(value: T) = postValue(value)

/** add */
fun CompositeDisposable.b(disposable: Disposable) = add(disposable)

/** addOnScrollListener, on the list that the screen's binding types as a plain view */
fun View.k(listener: RecyclerView.OnScrollListener) = (this as RecyclerView).addOnScrollListener(listener)
