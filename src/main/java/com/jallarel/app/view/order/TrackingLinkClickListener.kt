/*
 * Decides what a tap on the tracking link does. When a tracking URL statement exists and either
 * the resolved track URL is empty or the statement asks for the fallback, it shares or copies a
 * message built from the tracking ID, partner and fallback URL. Otherwise it runs an
 * app-availability check and passes its result to trackingViewInitSuccess.
 */
package com.jallarel.app.view.order

import io.reactivex.Observable
import com.jallarel.app.model.source.local.entity.order.TrackingDetails
import com.jallarel.app.model.source.local.entity.order.TrackingUrlStatement
import com.jallarel.app.view.shareOrCopy
import com.jallarel.app.view.trackingUrlAndFallback
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import android.os.Build
import android.view.View

class TrackingLinkClickListener(
    private val trackingUrlStatement: TrackingUrlStatement?,
    private val trackingDetails: TrackingDetails,
    private val trackingView: TrackingView
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        if (trackingUrlStatement != null && (trackingDetails.trackingUrlAndFallback(trackingView.args.isShipsafeOrder).trackUrl.isEmpty() || trackingUrlStatement.toFallback)) {
            val msg =
                "Your Tracking Details - \nTracking ID - ${trackingDetails.trackingInfo}\nTracking Partner - ${trackingDetails.courierPartner}\n\nTrack your parcel @ ${trackingDetails.trackingUrlAndFallback(trackingView.args.isShipsafeOrder).fallbackUrl}"
            trackingView.requireContext().shareOrCopy(msg)
        } else {
            // If the view has no disposables, this branch is skipped and the tap does nothing.
            trackingView.disposables?.let { disposables ->
                val observable = Observable.just(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    .flatMap({ isSupported: Boolean ->
                        trackingView.checkAppAvail.checkIntentAppAvailability(isSupported)
                    }, Int.MAX_VALUE)
                // Errors go to Functions.ON_ERROR_MISSING, which in RxJava 2 reports an
                // OnErrorNotImplementedException through RxJavaPlugins.
                val observer = LambdaObserver<Any>({ trackingView.trackingViewInitSuccess(it) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
                observable.subscribe(observer)
                // Adding the observer lets the view's disposables cancel a pending check.
                disposables.add(observer)
            }
        }
    }
}
