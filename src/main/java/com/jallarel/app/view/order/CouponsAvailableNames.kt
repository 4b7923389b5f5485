package com.jallarel.app.view.order

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import app.res.AppResources.ViewIds
import com.jallarel.app.model.source.local.entity.Coupon
import com.jallarel.app.model.source.local.entity.Group
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/* The coupon screen's library calls under short member names, on the public API. */

/** postValue */
fun <T> MutableLiveData<T>.j(value: T) = postValue(value)

/** subscribe(observer) */
fun <T : Any> Observable<T>.j(observer: io.reactivex.Observer<in T>) = subscribe(observer)

/** add(disposable) */
fun CompositeDisposable.b(disposable: Disposable) = add(disposable)

/** The coupon search matches a coupon's code and its type. */
val Coupon.couponNo get() = couponCode
val Coupon.programTitle get() = couponType

object CouponsAvailableFragmentDirections {
    /** The coupon purchase of the group (the buyCoupons action, sent as ActionBuyCoupons sends it). */
    fun toBuyPointFragment(group: Group): NavDirections = object : NavDirections {
        override fun getActionId() = ViewIds.buyCoupons
        override fun getArguments() = Bundle().apply {
            putParcelable("group", group)
            putString("screen", "applyCoupon")
        }
    }
}
