/*
 * Fills in and shows the offer bottom sheet for the catalog of the bound ShareAllBottomSheet.
 * Three info lines are built as SpannableStrings with semibold spans at fixed character ranges;
 * the middle one, about margin and the COD charge, is shown only when prepaidDiscount is positive
 * and the user is new or a VERIFIED owner, otherwise its layout is hidden. Close icon, title and
 * submit each get a DialogDismissListener with its own code, and show() runs last.
 */
package com.jallarel.app.view.group.catalog.shareBottomSheets

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.UserStatus
import fonts.FontHelper
import app.group.ui.DialogDismissListener
import app.ui.helpers.TypefaceSpan

/**
 * Holds the fragment only to reach its context, nav arguments and repositories; the Any? argument
 * of invoke is never read.
 */
class InitViewsOfferSheet(private val sheet: ShareAllBottomSheet) :
    (BottomSheetDialog, Any?) -> Unit {

    override fun invoke(dialog: BottomSheetDialog, params: Any?) {


        // The span covers indexes 0 until 13, exactly the words "Share catalog"; editing the
        // sentence means recounting that end index.
        val string1 =
            SpannableString("Share catalog images and description with your customers.").apply {
                setSpan(
                    TypefaceSpan(
                        FontHelper.loadFont(
                            R.font.poppins_semibold,
                            sheet.requireContext()
                        )
                    ),
                    0,
                    13,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

        // All three terms are read from the sheet at call time: for example, prepaidDiscount 0
        // hides the second offer even for a verified owner.
        if (sheet.navArgs.catalog.prepaidDiscount > 0 && ((sheet.loginRepository.getIsNewUser()) || (sheet.accountRepository.ownerStatus == UserStatus.VERIFIED.value))) {

            dialog.findViewById<LinearLayout>(R.id.secondOfferLayout)?.visibility = View.VISIBLE

            // The first offer's icon changes only on this branch; the else branch leaves it as the
            // layout defines.
            dialog.findViewById<ImageView>(R.id.firstOffer)
                ?.setImageResource(R.drawable.number_three_small_icon)

            dialog.findViewById<TextView>(R.id.subFirstOffer2)?.visibility = View.VISIBLE

            val str =
                "When customers ask for prices, add your margin to the reseller price and inform them about the ₹${sheet.navArgs.catalog.prepaidDiscount} charge for cash on delivery (COD) orders."

            // Each phrase is found with indexOf and ended at its own length, 15 for "add your
            // margin" and 16 for "cash on delivery"; both are literal parts of str, so indexOf
            // never returns -1 here.
            val spannableText = SpannableString(str).apply {
                setSpan(
                    TypefaceSpan(FontHelper.loadFont(R.font.poppins_semibold, sheet.requireContext())),
                    toString().indexOf("add your margin"),
                    indexOf("add your margin") + 15,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    TypefaceSpan(FontHelper.loadFont(R.font.poppins_semibold, sheet.requireContext())),
                    toString().indexOf("cash on delivery"),
                    indexOf("cash on delivery") + 16,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The amount span runs from the rupee sign through the digits: for prepaidDiscount
                // 50, "₹50" gives end = start + 2 + 1. The colour span below uses the same range.
                setSpan(
                    TypefaceSpan(FontHelper.loadFont(R.font.inter_semibold, sheet.requireContext())),
                    toString().indexOf(
                        "₹${sheet.navArgs.catalog.prepaidDiscount}"
                    ),
                    toString()
                        .indexOf(
                            "₹${sheet.navArgs.catalog.prepaidDiscount}"
                        ) + sheet.navArgs.catalog.prepaidDiscount.toString().length + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    ForegroundColorSpan(sheet.requireContext().resources.getColor(R.color.color_primary)),
                    toString().indexOf(
                        "₹${sheet.navArgs.catalog.prepaidDiscount}"
                    ),
                    toString()
                        .indexOf(
                            "₹${sheet.navArgs.catalog.prepaidDiscount}"
                        ) + sheet.navArgs.catalog.prepaidDiscount.toString().length + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            dialog.findViewById<TextView>(R.id.subFirstOffer2)?.text = spannableText

        } else {

            // Only the extra layout is hidden here; the first icon keeps its layout default on
            // this path.
            dialog.findViewById<LinearLayout>(R.id.secondOfferLayout)?.visibility = View.GONE

        }


        // Indexes 0 until 17 cover "Contact the brand".
        val string2 =
            SpannableString("Contact the brand for product related questions from customers.").apply {
                setSpan(
                    TypefaceSpan(
                        FontHelper.loadFont(
                            R.font.poppins_semibold,
                            sheet.requireContext()
                        )
                    ),
                    0,
                    17,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }


        dialog.findViewById<TextView>(R.id.subFirstOffer1)?.text = string1
        dialog.findViewById<TextView>(R.id.subFirstOffer)?.text = string2

        // The three views share one listener class; the integer is the only thing that tells them
        // apart.
        dialog.findViewById<ImageView>(R.id.dismiss)?.setOnClickListener(
            DialogDismissListener(
                dialog,
                27
            )
        )

        dialog.findViewById<TextView>(R.id.tittle)?.setOnClickListener(
            DialogDismissListener(
                dialog,
                28
            )
        )

        dialog.findViewById<TextView>(R.id.submit_btn)?.setOnClickListener(
            DialogDismissListener(dialog, 29)
        )

        dialog.show()



    }

}
