package com.jallarel.app.view.group

import android.Manifest.permission.CAMERA
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE

class CameraPermissionRequest(private val fragment: CommonSearchFragment)
    : (Boolean) -> V8.i<Boolean> {

    /**
     * The camera permission is always requested. Write storage is added only when hasAllUrisAccess
     * is false.
     */
    override fun invoke(hasAllUrisAccess: Boolean): V8.i<Boolean> {
        return with(fragment) {
            if (hasAllUrisAccess) {
                rxPermissions.c(CAMERA)
            } else {
                rxPermissions.c(CAMERA, WRITE_EXTERNAL_STORAGE)
            }
        }
    }
}
