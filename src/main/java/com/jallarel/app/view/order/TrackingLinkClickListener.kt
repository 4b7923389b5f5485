package com.jallarel.app.view.order

import V8.i
import com.jallarel.app.model.source.local.entity.order.TrackingDetails
import com.jallarel.app.model.source.local.entity.order.TrackingUrlStatement
import com.jallarel.app.view.shareOrCopy
import com.jallarel.app.view.trackingUrlStatement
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
        // The message with the fallback URL is shared only when a statement exists and either its
        // resolved track URL is empty or it asks for the fallback.
        if (trackingUrlStatement != null && (trackingDetails.trackingUrlStatement(trackingView.args.trackingUrlStatements).trackUrl.isEmpty() || trackingUrlStatement.toFallback)) {
            val msg =
                "Your Tracking Details - \nTracking ID - ${trackingDetails.trackingInfo}\nTracking Partner - ${trackingDetails.courierPartner}\n\nTrack your parcel @ ${trackingDetails.trackingUrlStatement(trackingView.args.trackingUrlStatements).fallbackUrl}"
            trackingView.requireContext().shareOrCopy(msg)
        } else {
            // If disposables is null, this branch does nothing on tap.
            trackingView.disposables?.let { disposables ->
                val observable = i.h(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    .f({ isSupported: Boolean ->
                        trackingView.checkAppAvail.checkIntentAppAvailability(isSupported)
                    }, Int.MAX_VALUE)
                // Each result goes to trackingViewInitSuccess. The observer is also kept in
                // disposables.
                val observer = LambdaObserver<Any>({ trackingView.trackingViewInitSuccess(it) }, Functions.e)
                observable.j(observer)
                disposables.b(observer)
            }
        }
    }
}
