/*
 * Passes a stored Uri to the picker activity, calling its g with true first and then h with the
 * Uri.
 */
package app.ids.colors

import android.net.Uri
import app.ui.helpers.UiTask
import gun0912.tedimagepicker.TedImagePickerActivity

class LoadUriTask(
    private val activity: TedImagePickerActivity,
    private val uri: Uri,
) : UiTask {
    override fun run() {
        activity.g(true)
        activity.h(uri)
    }
}
