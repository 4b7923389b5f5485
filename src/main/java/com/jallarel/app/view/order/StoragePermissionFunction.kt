package com.jallarel.app.view.order

import io.reactivex.Observable

/**
 * true passes through as Observable.just(true). false requests storage write permission.
 */
internal class StoragePermissionFunction(private val trackingView: TrackingView) : (Boolean) -> Any {
    override fun invoke(granted: Boolean): Any {
        return if (granted)
            Observable.just(true)
        else
            trackingView.rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE")
    }
}
