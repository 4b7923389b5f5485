package com.jallarel.app.view.order

import io.reactivex.ObservableSource

/*
 * The tracking link's share: the storage check before a screenshot of the page is saved
 * (StoragePermissionFunction), then the share itself (ScreenshotShareFunction).
 */
internal val TrackingView.checkAppAvail get() = StoragePermissionFunction(this)

@Suppress("UNCHECKED_CAST")
internal fun StoragePermissionFunction.checkIntentAppAvailability(isSupported: Boolean) =
    invoke(isSupported) as ObservableSource<Boolean>

internal fun TrackingView.trackingViewInitSuccess(granted: Any?) = ScreenshotShareFunction(this)(granted as Boolean?)
