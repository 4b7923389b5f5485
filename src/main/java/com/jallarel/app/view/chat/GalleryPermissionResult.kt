/*
 * Image counterpart of the camera result handler. A true b flag opens a TedImagePicker for images
 * with the app name set on the builder, and the pick is handled by ActivityResultValue with this
 * fragment and code 26. A false flag shows the same toast about camera and storage access.
 */
package com.jallarel.app.view.chat

import android.widget.Toast
import app.adapter.ActivityResultValue
import app.res.AppResources.StringIds
import gun0912.tedimagepicker.builder.TedImagePicker
import gun0912.tedimagepicker.builder.type.MediaType
import java.lang.ref.WeakReference
import u8.a_2

internal class GalleryPermissionResult(private val screen: ChatThreadFragment) : (a_2) -> Unit {
    override fun invoke(p1: a_2) {
        if(p1.b){
            TedImagePicker.Builder(WeakReference(screen.requireActivity())).apply {
                p= MediaType.IMAGE
                w = screen.requireActivity().resources.getString(StringIds.app_name)
            }.c(ActivityResultValue(screen,26))
        }
        else{
            Toast.makeText(
                screen.requireActivity(),
                "Unable to add images, kindly allow camera and external storage access",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

}
