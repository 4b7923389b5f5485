/*
 * Handles a picked screenshot for a bottom sheet and keeps the shared file reference and the
 * sheet's look in step. A non-null uri resolves a file and, if it exists, shows the preview and
 * switches the sheet to its uploaded state. A null uri returns the sheet to its empty upload state
 * and clears the view model's uri.
 */
package com.jallarel.app.view.group

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.model.source.local.cache.GlideApp
import app.text.AppViewUtils
import groupui.GroupActionListener
import java.io.File
import kotlin.jvm.internal.Ref
import res.R

internal class ResellerScreenshotHandler3(
    private val fragment: HomeFragment,
    private val screenshotFile: Ref.ObjectRef<File?>,
    private val dialog: BottomSheetDialog,
) : (Uri?) -> Unit {
    override fun invoke(
        uri: Uri?,
    ) {
        val screenshotImage =
            dialog.findViewById<AppCompatImageView>(R.id.uploaded_screenshot)

        if (uri != null) {
            val file = AppViewUtils.getFile(fragment.requireContext(), uri)
            // The reference is set before the existence check and cleared again when the file is
            // missing, so a missing file leaves null and the sheet unchanged.
            screenshotFile.element = file
            if (!file!!.exists()) {
                screenshotFile.element = null
            } else {
                // Uploaded state: the cross is shown, the submit and divider backgrounds switch to
                // their active drawables, and the button reads "SCREENSHOT UPLOADED" in the
                // secondary color with its icon removed.
                screenshotImage?.let {
                    GlideApp.with(fragment.requireContext()).load(uri)
                        .placeholder(R.drawable.ic_group_24dp).into(it)
                    it.visibility = View.VISIBLE
                    dialog.findViewById<ImageView>(R.id.cross)?.visibility =
                        View.VISIBLE


                    dialog.findViewById<TextView>(R.id.submit_btn)
                        ?.setBackgroundResource(R.drawable.new_button_background)


                    dialog.findViewById<TextView>(R.id.view2)
                        ?.setBackgroundResource(R.drawable.dotline_background)
                    dialog.findViewById<TextView>(R.id.upload_button)?.text =
                        "SCREENSHOT UPLOADED"
                    dialog.findViewById<TextView>(R.id.upload_button)
                        ?.setTextColor(fragment.resources.getColor(R.color.colorSecondary))

                    dialog.findViewById<TextView>(R.id.upload_button)
                        ?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0, 0, 0, 0
                        )





                    // The listener is given this sheet, the preview view and 2, and is set anew
                    // each time a screenshot is shown.
                    dialog.findViewById<ImageView>(R.id.cross)
                        ?.setOnClickListener(
                            GroupActionListener(
                                fragment,
                                screenshotImage,
                                dialog,
                                2
                            )
                        )

                }
            }
        } else {
            // The empty state reverses the uploaded one: placeholder image and hidden preview,
            // hidden cross, inactive submit and dotted divider, and "UPLOAD SCREENSHOT" in the
            // primary color with the add icon restored.
            screenshotImage?.let {
                GlideApp.with(fragment.requireContext())
                    .load(R.drawable.ic_group_24dp)
                    .placeholder(R.drawable.ic_group_24dp)
                    .into(it)
            }
            // Only this branch clears the view model's uri; the file reference is left as it was.
            fragment.groupActionViewModel.uri.value = null

            screenshotImage?.visibility = View.GONE


            dialog.findViewById<ImageView>(R.id.cross)?.visibility = View.GONE

            dialog.findViewById<TextView>(R.id.submit_btn)
                ?.setBackgroundResource(R.drawable.button_background_non_click)
            dialog.findViewById<TextView>(R.id.view2)
                ?.setBackgroundResource(R.drawable.dotted_black_line)

            dialog.findViewById<TextView>(R.id.upload_button)?.text =
                "UPLOAD SCREENSHOT"

            dialog.findViewById<TextView>(R.id.upload_button)
                ?.setTextColor(fragment.resources.getColor(R.color.color_primary))


            dialog.findViewById<TextView>(R.id.upload_button)
                ?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.add_icon_bottom, 0, 0, 0
                )
        }
    }

}
