/*
 * Sets up the screenshot-upload verification bottom sheet. It builds the explanation text with a
 * styled, clickable "Need Help?" ending, and starts the submit button with the non-click
 * background. While the dialog is open, a ResellerScreenshotCallback observes the view model's
 * uri. That callback and the ScreenshotConfirmListeners share one Drawable holder. The observer is
 * removed on dismiss, and the dialog is shown last.
 */
package com.jallarel.app.view.group

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.bridge.FunctionObserverAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.group.ui.DialogDismissListener
import app.group.ui.GroupHomeClickListener
import app.group.ui.NeedHelpClickableSpan2
import app.group.ui.ScreenshotConfirmListener
import app.res.ColorRes
import app.res.DrawableResources
import app.res.FontRes
import app.res.ViewIds
import com.jallarel.app.view.setSpanStyle
import kotlin.jvm.internal.Ref

private class VerifyAlertDialogBinder(private val fragment: HomeFragment) : (BottomSheetDialog, Any?) -> Unit {
    override fun invoke(dialog: BottomSheetDialog, item: Any?) {
        val groupVM = fragment.groupActionViewModel
        groupVM.uri.j(null)
        // The holder starts empty and is shared by the uri callback and both screenshot confirm
        // listeners.
        val holder = Ref.ObjectRef<Drawable>()
        val uploadButton = dialog.findViewById<TextView>(ViewIds.upload_button)
        uploadButton?.setOnClickListener(GroupHomeClickListener(fragment, 1))
        val imageTitle = dialog.findViewById<ImageView>(ViewIds.imageTittle)
        imageTitle?.visibility = View.VISIBLE
        val  long_text= SpannableString("Upload a screenshot of your WhatsApp or Facebook based reselling group, so that we can verify you as a reseller. Need Help?")
        // Both calls target the same "Need Help?" substring. One applies the primary color and one
        // the semibold font, and they differ in the boolean flag.
        setSpanStyle(long_text,fragment.requireContext(), "Need Help?", ColorRes.color_primary,false)
        setSpanStyle(long_text,fragment.requireContext(), "Need Help?", FontRes.poppins_semibold,true)
        // The clickable part is " Need Help?" including its leading space
        long_text.setSpan(NeedHelpClickableSpan2(fragment, dialog), long_text.length - 11, long_text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      dialog.findViewById<TextView>(ViewIds.upload_proof_text)?.apply {
            // LinkMovementMethod lets the clickable span receive taps, and the transparent
            // highlight avoids a colored flash when it is pressed.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
            text = long_text
        }
        // Only the background changes. The submit button still gets a click listener further down.
        dialog.findViewById<TextView>(ViewIds.submit_btn)?.setBackgroundResource(DrawableResources.button_background_non_click)
        // Bound to the view lifecycle, and removed again when the dialog is dismissed.
        val uriObserver = FunctionObserverAdapter(ResellerScreenshotCallback(fragment,holder,dialog), 19, false)
        groupVM.uri.observe(fragment.viewLifecycleOwner, uriObserver)
        // This replaces any dismiss listener already set on the dialog. Without the removal, the
        // observer would keep running until the view lifecycle ends.
        dialog.setOnDismissListener { groupVM.uri.removeObserver(uriObserver) }
        dialog.findViewById<TextView>(ViewIds.tittle)?.setOnClickListener(ScreenshotConfirmListener(fragment, holder, dialog))
        dialog.findViewById<TextView>(ViewIds.submit_btn)?.setOnClickListener(ScreenshotConfirmListener(holder, fragment, dialog))
        // The four dismiss listeners differ only in their code, 0 through 3.
        dialog.findViewById<TextView>(ViewIds.later)?.setOnClickListener(DialogDismissListener(dialog, 0))
        dialog.findViewById<TextView>(ViewIds.need_help_btn)?.setOnClickListener(DialogDismissListener(dialog, 1))
        dialog.findViewById<AppCompatImageView>(ViewIds.cancel)?.setOnClickListener(DialogDismissListener(dialog, 2))
        dialog.findViewById<TextView>(ViewIds.tittle)?.setOnClickListener(DialogDismissListener(dialog, 3))
        // The dialog is shown only after the observer and every listener are attached.
        dialog.show()
    }
}
