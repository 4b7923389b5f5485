/*
 * Requests permissions through the fragment's rxPermissions: CAMERA alone when the flag is true,
 * CAMERA plus WRITE_EXTERNAL_STORAGE when it is false, and returns the resulting Observable.
 */
package com.jallarel.app.view.group

import android.Manifest.permission.CAMERA
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import io.reactivex.Observable

class CameraPermissionRequest(private val fragment: CommonSearchFragment)
    : (Boolean) -> Observable<Boolean> {

    override fun invoke(hasAllUrisAccess: Boolean): Observable<Boolean> {
        return with(fragment) {
            if (hasAllUrisAccess) {
                rxPermissions.c(CAMERA)
            } else {
                rxPermissions.c(CAMERA, WRITE_EXTERNAL_STORAGE)
            }
        }
    }
}
