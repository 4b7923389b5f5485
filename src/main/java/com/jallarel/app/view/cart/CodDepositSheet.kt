/*
 * Fills the COD security deposit bottom sheet from a CodDepositData and then shows it. The deposit
 * amount is highlighted in the message. The type field then picks one of two variants. The
 * in-transit variant has its own headline, thumbs and waiver note. The refusal variant states how
 * many times above average the user's refusal rate is. After the branch, both variants share the
 * clamped average-marker position, the seekbar touch listeners and the button handler, and show is
 * called last.
 */
package com.jallarel.app.view.cart

import android.text.SpannableString
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import app.bridge.ItemClickHandler
import collection.CollectionStep4ToStep2BAction
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.model.source.local.entity.CodDepositData
import com.jallarel.app.view.ViewUtils
import app.view.payment.DismissSheetClickListener
import app.res.ColorRes
import app.res.DrawableResources
import app.res.FontRes
import app.res.ViewIds
import util.StringFormatter
import util.NumberUtils

internal class CodDepositSheet(arity: Int, private val receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) : Unit{
        val bottomSheetDialog = p1 as BottomSheetDialog
        val paymentFragment = this.receiver as PaymentFragment
        // p2 must be a CodDepositData. Its rtoPercentage, averageRtoPercentage and type fields are
        // read with !! below, so a null in any of them throws NullPointerException.
        val p2 = p2 as CodDepositData
        val titleView = bottomSheetDialog.findViewById<TextView>(ViewIds.title)
        titleView?.setOnClickListener(
            DismissSheetClickListener(
                bottomSheetDialog,
                8
            )
        )
        // Read once here, when the sheet is built, and passed to the button's ItemClickHandler
        // below.
        val totalPayable = paymentFragment.payableAmount
        val messageText =
            SpannableString("You need to pay a ₹${p2.amount} security deposit on this COD order. Don’t worry, this will be refunded to your wallet upon order delivery.")
        val requireContext = paymentFragment.requireContext()
        // The amount is styled twice, once with a font and once with a colour. The last styleSpan
        // argument is true alongside a font resource and false alongside a colour resource.
        ViewUtils.styleSpan(
            messageText,
            requireContext,
            "₹" + p2.amount,
            FontRes.inter_semibold,
            true
        )
        ViewUtils.styleSpan(
            messageText,
            requireContext,
            "₹" + p2.amount,
            ColorRes.colorPrimary,
            false
        )
        ViewUtils.styleSpan(
            messageText,
            requireContext,
            "this will be refunded",
            FontRes.poppins_semibold,
            true
        )
        val messageTextView = bottomSheetDialog.findViewById<TextView>(ViewIds.subTitle)
        messageTextView?.text = messageText
        // This is the user's refusal percentage divided by the average, truncated by toInt. For
        // example, rtoPercentage 10 and averageRtoPercentage 4 give 2, shown as 2x higher
        // refusals. It is computed before the branch, so both fields must be non-null in either
        // variant. The marker further down uses the inverse ratio times 100, clamped to the range
        // 40 to 80. For example, 4 over 12 gives about 33, which is raised to 40, while 10 over 12
        // gives about 83, which is lowered to 80.
        val avgPercentFor30Days = (p2.rtoPercentage!! / p2.averageRtoPercentage!!).toInt()

        // Resellers with many orders in transit get their own message and thumbs
        if(p2.type!!.contains("reseller_high_intransit")){
            val spannableText = SpannableString("You've many orders in-transit currently")
            ViewUtils.styleSpan(
                spannableText,
                requireContext,
                "You've many orders in-transit currently",
                FontRes.poppins_semibold,
                true
            )
            val textview = bottomSheetDialog.findViewById<TextView>(ViewIds.text)
            textview?.text = spannableText

            // This variant sets only the seekbar thumbs here; its touch listeners come from the
            // shared code after the branch.
            bottomSheetDialog.findViewById<SeekBar>(ViewIds.avgSeekbar)?.setThumb(
                paymentFragment.requireContext().getDrawable(DrawableResources.text_thumb_intransit_avg)
            )
                bottomSheetDialog.findViewById<SeekBar>(ViewIds.seekbarRefusal)
                    ?.setThumb(paymentFragment.requireContext().getDrawable(DrawableResources.text_thumb_intransit))
            bottomSheetDialog.findViewById<TextView>(ViewIds.subFirstOffer2)?.setText(
                "Security deposit will be waived once your in-transit orders get delivered"
            )
        }else{

            // The spans below target the number followed by x higher refusals, for example 3x
            // higher refusals.
            val text1 =
                SpannableString(
                    StringFormatter.format(
                        avgPercentFor30Days,
                        "You’ve ",
                        "x higher refusals on COD orders"
                    )
                )
            ViewUtils.styleSpan(
                text1,
                requireContext,
                "${avgPercentFor30Days}x higher refusals",
                FontRes.poppins_semibold,
                true
            )
            ViewUtils.styleSpan(
                text1,
                requireContext,
                "${avgPercentFor30Days}x higher refusals",
                ColorRes.colorPrimary,
                false
            )
            bottomSheetDialog.findViewById<TextView>(ViewIds.text)?.text =
                text1
            // These touch listeners are set again after the branch, with the same argument, for
            // both variants.
            bottomSheetDialog.findViewById<SeekBar>(ViewIds.avgSeekbar)?.setOnTouchListener(
                CollectionStep4ToStep2BAction(
                    2
                )
            )
            bottomSheetDialog.findViewById<SeekBar>(ViewIds.seekbarRefusal)?.setOnTouchListener(
                CollectionStep4ToStep2BAction(
                    2
                )
            )
            bottomSheetDialog.findViewById<SeekBar>(ViewIds.avgSeekbar)
                ?.setThumb(paymentFragment.requireContext().getDrawable(DrawableResources.text_thum_avg))
            bottomSheetDialog.findViewById<SeekBar>(ViewIds.seekbarRefusal)
                ?.setThumb(paymentFragment.requireContext().getDrawable(DrawableResources.text_thumb))
            bottomSheetDialog.findViewById<TextView>(ViewIds.subFirstOffer2)
                ?.setText(
                    "Security deposit will be waived if there are no refusals on your next few orders"
                )
        }

        // Average marker position, kept between 40 and 80 percent
        bottomSheetDialog.findViewById<ProgressBar>(ViewIds.avgSeekbar)?.setProgress(
            Integer.max(
                Integer.min(
                    NumberUtils.roundPercent(p2.averageRtoPercentage!!.toFloat() * 1.0f / p2.rtoPercentage!!.toFloat() * 100),
                    80
                ), 40
            )
        )

        // Both seekbars get this touch listener whichever variant was chosen.
        bottomSheetDialog.findViewById<SeekBar>(ViewIds.avgSeekbar)?.setOnTouchListener(
            CollectionStep4ToStep2BAction(
                2
            )
        )
        bottomSheetDialog.findViewById<SeekBar>(ViewIds.seekbarRefusal)?.setOnTouchListener(
            CollectionStep4ToStep2BAction(
                2
            )
        )

        // This is the only handler given the deposit data and the payable amount read when the
        // sheet opened, together with the dialog and code 10.
        bottomSheetDialog.findViewById<TextView>(ViewIds.button)?.setOnClickListener(
            ItemClickHandler(
                paymentFragment,
                p2,
                totalPayable,
                bottomSheetDialog,
                10
            )
        )
        // The sheet is shown only once every text, thumb, progress value and listener is set.
        bottomSheetDialog.show()
    }
}
