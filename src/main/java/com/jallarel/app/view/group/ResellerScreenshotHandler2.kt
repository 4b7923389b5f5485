/*
 * Handles a picked screenshot for an alert dialog: it resolves the uri to a file, records the file
 * in the shared reference that the caller reads later, and previews the image in the dialog. A
 * null uri leaves both the reference and the dialog untouched.
 */
package com.jallarel.app.view.group

import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import com.jallarel.app.model.source.local.cache.GlideApp
import app.text.AppViewUtils
import java.io.File
import kotlin.jvm.internal.Ref
import res.R

internal class ResellerScreenshotHandler2(
    private val dialog: AlertDialog,
    private val screenshotFile: Ref.ObjectRef<File?>,
    private val fragment: HomeFragment,
) : (Uri?) -> Unit {
    override fun invoke(
        uri: Uri?,
    ) {
        val screenshotImage =
            dialog.findViewById<AppCompatImageView>(R.id.uploaded_screenshot)

        if (uri != null) {
            val file = AppViewUtils.getFile(fragment.requireContext(), uri)
            screenshotFile.element = file
            // A file that does not exist is dropped from the reference, so the caller sees null
            // rather than a missing file.
            if (!file!!.exists()) {
                screenshotFile.element = null
            } else {
                screenshotImage?.let {
                    GlideApp.with(fragment.requireContext()).load(uri)
                        .placeholder(R.drawable.ic_group_24dp).into(it)
                    it.visibility = View.VISIBLE
                }
            }
        }
    }
}
