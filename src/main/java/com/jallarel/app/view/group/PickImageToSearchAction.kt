/*
 * Handles the result of a permission request for picking an image. With permission granted and the
 * fragment still added, it opens an image-only picker titled with the app name and sends its
 * result to a DispatchingListener on the fragment. When permission is denied it shows a toast, and
 * when the fragment is no longer added it does nothing.
 */
package com.jallarel.app.view.group

import android.widget.Toast
import app.binding.parts.DispatchingListener
import app.permission.PermissionResult
import app.res.StringIds
import gun0912.tedimagepicker.builder.TedImagePicker.Builder
import gun0912.tedimagepicker.builder.type.MediaType
import java.lang.ref.WeakReference

internal class PickImageToSearchAction(private val fragment: CommonSearchFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val permissionResult = p1 as PermissionResult
        if (permissionResult.isGranted && fragment.isAdded) {
            fragment.run {
                Builder(WeakReference(requireActivity()))
                    .mediaType(MediaType.IMAGE)
                    .title(requireActivity().resources.getString(StringIds.app_name))
                    .c(DispatchingListener(this, 5))
            }
        } else if (fragment.isAdded) {
            Toast.makeText(
                fragment.requireActivity(),
                "Unable to add images, kindly allow camera and external storage access",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
