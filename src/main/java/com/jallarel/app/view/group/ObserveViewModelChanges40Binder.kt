/*
 * Builds the reseller verification popup inside an AlertDialog when this reference is invoked with
 * the dialog and a SocialUpdate. It wires the upload, later and submit buttons, adds a styled,
 * clickable "Need help?" link to the explanation text, and observes the fragment's upload URI
 * while the dialog is open. One Ref holder, uploadedProof, is shared by the URI observer and the
 * submit listener, so both work on the same value.
 */
package com.jallarel.app.view.group

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.bridge.FunctionObserverAdapter
import app.group.ui.GroupHomeClickListener
import app.group.ui.MultiClickListener
import app.group.ui.NeedHelpClickableSpan
import app.group.ui.PopupDialogClickListener
import app.res.ColorRes
import app.res.FontRes
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.SocialUpdate
import com.jallarel.app.view.ViewUtils
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref

class ObserveViewModelChanges40Binder(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) :
    FunctionReferenceImpl(
        arity,
        boundReceiver,
        owner,
        name,
        signature,
        flags,
    ),
    Function2<Any?, Any?, Unit> {
    /**
     * Both arguments are cast, so a first argument that is not an AlertDialog, or a second that is
     * not a SocialUpdate, throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        inflateRegisterForReseller2(
            p1 as AlertDialog,
            p2,
        )
    }

    fun inflateRegisterForReseller2(popupView: AlertDialog, o: Any?) {
        // receiver is the HomeFragment that was bound when this reference was created.
        val fragment: HomeFragment = receiver as HomeFragment
        val uploadedProof = Ref.ObjectRef<Any?>()
        val socialUpdate: SocialUpdate = o as SocialUpdate
        val uploadButton: TextView? = popupView.findViewById(ViewIds.upload_button)
        if (uploadButton != null) {
            uploadButton.setOnClickListener(GroupHomeClickListener(fragment, 0))
        }
        // A transparent colour, inset by 20 pixels on each side, becomes the window background and
        // leaves a clear margin around the dialog content.
        val colorDrawable = ColorDrawable(0)
        val insetDrawable = InsetDrawable(colorDrawable, 20)
        popupView.window?.setBackgroundDrawable(insetDrawable)
        val spannable =
            SpannableString("We need to verify you as a reseller before you can follow to this brand.\n\nSend us screenshot of your WhatsApp or Facebook based reselling group so that we can verify you as a reseller. Need help?")
        ViewUtils.applyStyle(spannable, fragment.requireContext(), "Need help?", ColorRes.color_primary, false)
        ViewUtils.applyStyle(spannable, fragment.requireContext(), "Need help?", FontRes.poppins_semibold, true)
        // The span covers the last 11 characters, which are the space before "Need help?" and the
        // phrase itself.
        spannable.setSpan(NeedHelpClickableSpan(fragment, o, popupView), spannable.length - 11, spannable.length, 33)
        val proofText: TextView? = popupView.findViewById(ViewIds.upload_proof_text)
        if (proofText != null) {
            // LinkMovementMethod lets the TextView pass taps on to the span set above; highlight
            // colour 0 keeps a tapped link from showing a coloured background.
            proofText.setMovementMethod(LinkMovementMethod.getInstance())
        }
        proofText?.setHighlightColor(0)
        proofText?.setText(spannable)
        val registerResult = fragment.groupActionViewModel.getUri()
        val fragmentViewLifecycleOwner = fragment.viewLifecycleOwner
        val popupbinder = FunctionObserverAdapter(
            InflateRegisterForReseller2Callback(popupView, uploadedProof, fragment),
            19,
            false,
        )
        // Observation is tied to the fragment's view lifecycle, and ends when the dialog is dismissed.
        registerResult.observe(fragmentViewLifecycleOwner, popupbinder)
        // Without this removal, the adapter would keep handling results for a closed dialog until
        // the fragment's view is destroyed.
        popupView.setOnDismissListener { registerResult.removeObserver(popupbinder) }
        val laterButton: TextView? = popupView.findViewById(ViewIds.later)
        if (laterButton != null) {
            laterButton.setOnClickListener(
                PopupDialogClickListener(fragment, o, popupView, 2),
            )
        }
        val submitButton: TextView? = popupView.findViewById(ViewIds.submit_btn)
        if (submitButton != null) {
            // The submit listener receives the same uploadedProof holder that the URI observer was
            // given.
            submitButton.setOnClickListener(MultiClickListener(uploadedProof, fragment, o, popupView))
        }
    }
}
