/*
 * Opens catalog details for a cart row: loadCatalogDetails runs on a computation thread, then
 * openCatalogDetails runs on the main thread with the row and the loaded value.
 */
package com.jallarel.app.view.cart

import android.view.View
import app.view.payment.ShoppingCartAdapter
import com.jallarel.app.model.source.local.entity.order.ShoppingCart
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CatalogDetailsClickListener(val holder : ShoppingCartAdapter, val shoppingCart : ShoppingCart, i : Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.fragment.run {
            // Set in the background step, read back on the main thread
            var catalogDetails: Any? = null
            // Observable.just(1) is only a trigger. The map stores the result in catalogDetails as
            // a side effect, and the switch to the main thread comes after it, so the value is set
            // before subscribe reads it.
            val disposable = Observable.just(1)
                .subscribeOn(Schedulers.computation())
                .map { catalogDetails = loadCatalogDetails(shoppingCart) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    openCatalogDetails(shoppingCart, catalogDetails)
                }, {
                    // A failure while loading is only printed, and openCatalogDetails is not
                    // called in that case.
                    it.printStackTrace()
                })
            // Adding the subscription to compositeDisposable means disposing that composite also
            // cancels this load.
            compositeDisposable.add(disposable)
        }
    }
}
