/*
 * Acts on a permission result for video. If its b flag is true, it opens a TedImagePicker limited
 * to videos, with the app name set on the builder, and sends the selection to an ActionDispatcher
 * for this fragment with code 24. Otherwise a short toast asks the user to allow camera and
 * external storage access.
 */
package com.jallarel.app.view.chat

import android.widget.Toast
import app.dispatch3.ActionDispatcher
import app.res.AppResources.StringIds
import gun0912.tedimagepicker.builder.TedImagePicker
import gun0912.tedimagepicker.builder.type.MediaType
import java.lang.ref.WeakReference
import u8.a_2

internal class CameraPermissionResult(private val screen: ChatThreadFragment) : (a_2) -> Unit {
    override fun invoke(p1: a_2) {
        if(p1.b){
            TedImagePicker.Builder(WeakReference(screen.requireActivity())).apply {
                p= MediaType.VIDEO
                w = screen.requireActivity().resources.getString(StringIds.app_name)
            }.c(ActionDispatcher(screen,24))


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
