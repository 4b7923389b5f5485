/*
 * Turns a flag into an rxPermissions request on the fragment: true asks for the camera alone, and
 * false asks for the camera plus external storage write. A null rxPermissions throws.
 */
package com.jallarel.app.view.chat

import io.reactivex.Observable
import android.Manifest

internal class CameraPermissionRequest(private val screen: ChatThreadFragment) : (Boolean) -> Observable<*> {
    override fun invoke(p1: Boolean): Observable<*> {
        return if (p1) screen.rxPermissions!!.c(Manifest.permission.CAMERA) else screen.rxPermissions!!.c(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

}
