/*
 * Fills in and shows the offers bottom sheet for a catalog on the non-logged-in catalog details
 * screen. It works as a bound function reference whose receiver is the
 * CatalogDetailsFragmentNonLoggedIn it reads all its data from. When invoked with the dialog, it
 * walks four offer sections in a fixed order (first order, prepaid, dealer, coupon). For each one
 * it toggles that section's views, builds a styled SpannableString for its text and counts it if
 * shown. The count feeds the sheet title, and the same offer amounts feed a payable and strike
 * price summary at the bottom, after which the dialog is shown.
 */
package com.jallarel.app.view.nonloggedin

import util.NumberUtils
import E9.Function22
import L7.DismissDialogClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import R7.CatalogDetailsActionListener
import app.res.ColorRes
import app.res.FontRes
import app.res.ViewIds
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jallarel.app.model.source.local.entity.UserStatus
import com.jallarel.app.view.ViewUtils
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The constructor arguments go straight to FunctionReferenceImpl; the receiver must be a
 * CatalogDetailsFragmentNonLoggedIn, because invoke casts it to that type with no check.
 */
class CatalogDetailsFragmentNonLoggedInSetClickListenersFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function22<BottomSheetDialog, Any?, Unit> {
    override fun invoke(
        p0: BottomSheetDialog,
        p1: Any?,
    ) {
        // A receiver of any other type makes this cast throw a ClassCastException before any view
        // is touched.
        val objThis = this.receiver as CatalogDetailsFragmentNonLoggedIn
        p0.findViewById<ImageView>(ViewIds.dismiss)?.setOnClickListener(DismissDialogClickListener(p0, 11))
        // Savings already applied. New or verified owners get only the first order amount;
        // everyone else also gets the prepaid discount. Example: firstOrder 50 and prepaidDiscount
        // 30 give 50 in the first case and 80 in the second.
        var total =
            if (objThis.currentUser().isNewUser || objThis.ownerDetails().ownerStatus == UserStatus.VERIFIED.value) {
                objThis.catalogOffers.firstOrder
            } else {
                objThis.catalogOffers.firstOrder + objThis.catalogOffers.prepaidDiscount
            }
        // Counts the offer sections made visible below (at most four) so the title can state how
        // many there are.
        var offerCount = 0;

        // A positive first order amount switches the sheet to its applied-offers layout; zero or a
        // negative value hides both the header and the first offer layout.
        if (objThis.catalogOffers.firstOrder > 0) {
            p0.findViewById<TextView>(ViewIds.appliedOffers)?.visibility = View.VISIBLE
            p0.findViewById<LinearLayout>(ViewIds.firstOfferLayout)?.visibility = View.GONE
            p0.findViewById<LinearLayout>(ViewIds.appliedfirstOfferLayout)?.visibility = View.VISIBLE
            val label =
                "Extra ₹" + objThis.catalogOffers.firstOrder +
                    " off applied as " +
                    "First Order Discount from " + objThis.groupInfo().group.groupName + ". The current price already includes this discount."
            val spannableStringBuilder = SpannableString(label)

            // The amount, the discount name and the group name are each passed to
            // ViewUtils.styleSubstring by their literal text, so they must match the label built
            // above character for character.
            ViewUtils.styleSubstring(
                spannableStringBuilder,
                objThis.requireContext(),
                "₹" + objThis.catalogOffers.firstOrder,
                FontRes.inter_semibold,
                true,
            )

            ViewUtils.styleSubstring(
                spannableStringBuilder,
                objThis.requireContext(),
                "First Order Discount",
                FontRes.poppins_semibold,
                true,
            )
            ViewUtils.styleSubstring(
                spannableStringBuilder,
                objThis.requireContext(),
                objThis.groupInfo().group.groupName,
                FontRes.poppins_semibold,
                true,
            )
            p0.findViewById<TextView>(ViewIds.appliedSubFirstOffer)?.text = spannableStringBuilder
            offerCount++

        } else {
            p0.findViewById<TextView>(ViewIds.appliedOffers)?.visibility = View.GONE
            p0.findViewById<LinearLayout>(ViewIds.firstOfferLayout)?.visibility = View.GONE
        }


        // The prepaid section uses the exact inverse of the condition used for total, so it only
        // appears when total already includes the prepaid amount. It runs after the first order
        // block, so its VISIBLE on appliedOffers wins even if that block hid the header.
        if (!objThis.currentUser().isNewUser &&
            objThis.ownerDetails().ownerStatus != UserStatus.VERIFIED.value
        ) {
            if (objThis.catalogOffers.prepaidDiscount > 0) {
                p0.findViewById<TextView>(ViewIds.appliedOffers)?.visibility = View.VISIBLE

                p0.findViewById<LinearLayout>(ViewIds.firstOfferLayout)?.visibility = View.GONE
                p0.findViewById<LinearLayout>(ViewIds.appliedSecondOfferLayout)?.visibility =
                    View.VISIBLE;
                offerCount++

                val label =
                    "Extra ₹" + objThis.catalogOffers.prepaidDiscount +
                        " off applied as " +
                        "Prepaid Discount from " + objThis.groupInfo().group.groupName + ". Available only on prepaid orders with this Brand."


                val spannableStringBuilder = SpannableString(label)

                ViewUtils.styleSubstring(
                    spannableStringBuilder,
                    objThis.requireContext(),
                    "₹" + objThis.catalogOffers.prepaidDiscount,
                    FontRes.inter_semibold,
                    true,
                )

                ViewUtils.styleSubstring(
                    spannableStringBuilder,
                    objThis.requireContext(),
                    "Prepaid Discount",
                    FontRes.poppins_semibold,
                    true,
                )
                ViewUtils.styleSubstring(
                    spannableStringBuilder,
                    objThis.requireContext(),
                    objThis.groupInfo().group.groupName,
                    FontRes.poppins_semibold,
                    true,
                )
                p0.findViewById<TextView>(ViewIds.appliedsubSecondOffer)?.text = spannableStringBuilder

            } else {
                // With no prepaid amount, the second applied layout is hidden and the prepaid
                // offer is not counted.
                p0.findViewById<LinearLayout>(ViewIds.firstOfferLayout)?.visibility = View.GONE
                p0.findViewById<LinearLayout>(ViewIds.appliedSecondOfferLayout)?.visibility =
                    View.GONE;
            }
        }

        // The dealer section shows a promotional line plus an "Extra ₹N Off" amount. It requires
        // groupDealershipDetails and its reduceAmount to be non-null whenever isDealer is true,
        // otherwise the !! calls throw.
        if (objThis.isDealer) {
            // Become a dealer

            offerCount++;
            val label =
                "Become a dealer of " + objThis.catalogDetails.groupName + " and enjoy discounts on every order."

            val spannableStringBuilder = SpannableString(label)
            ViewUtils.styleSubstring(
                spannableStringBuilder,
                objThis.requireContext(),
                objThis.catalogDetails.groupName,
                FontRes.poppins_semibold,
                true,
            )
            p0.findViewById<TextView>(ViewIds.addOffers)?.visibility = View.VISIBLE

            p0.findViewById<LinearLayout>(ViewIds.secondOfferLayout)?.visibility = View.VISIBLE

            p0.findViewById<TextView>(ViewIds.subSecondOffer)?.text = spannableStringBuilder

            p0.findViewById<TextView>(ViewIds.secondOffer)?.text =
                "Extra ₹" + NumberUtils.roundToInt(objThis.groupDealershipDetails?.reduceAmount!!) +
                " Off"

            val label1 =
                "Extra ₹" + NumberUtils.roundToInt(objThis.groupDealershipDetails?.reduceAmount!!) +
                        " Off"

            val spannableStringBuilder1 = SpannableString(label1)
            ViewUtils.styleSubstring(
                spannableStringBuilder1,
                objThis.requireContext(),
                "₹" + NumberUtils.roundToInt(objThis.groupDealershipDetails?.reduceAmount!!),
                FontRes.inter_semibold,
                true,
            )

            // Replaces the plain text set a few lines above with the styled version, so the
            // visible text is this one.
            p0.findViewById<TextView>(ViewIds.secondOffer)?.text = spannableStringBuilder1

            // The layout and its arrow get separate listeners built with different integer codes
            // (5 and 6); what each code triggers is decided inside CatalogDetailsActionListener.
            p0.findViewById<LinearLayout>(ViewIds.secondOfferLayout)?.setOnClickListener(
                CatalogDetailsActionListener(p0, objThis, 5),
            )

            p0.findViewById<ImageView>(ViewIds.arrow1)?.visibility = View.VISIBLE

            p0.findViewById<ImageView>(ViewIds.arrow1)?.setOnClickListener(
                CatalogDetailsActionListener(p0, objThis, 6),
            )

        } else {
            p0.findViewById<LinearLayout>(ViewIds.secondOfferLayout)?.visibility = View.GONE

            p0.findViewById<ImageView>(ViewIds.arrow1)?.visibility = View.GONE
        }

        // This reads the fragment's own couponDiscount, not catalogOffers.couponDiscount, which is
        // the value used later for the bottom summary.
        if (objThis.couponDiscount > 0) {
            p0.findViewById<TextView>(ViewIds.addOffers)?.visibility = View.VISIBLE

            // Get discount coupons
            offerCount++
            val label =
                "Get discount coupons from " + objThis.catalogDetails.groupName + " and save on every order."


            val spannableStringBuilder = SpannableString(label)
            ViewUtils.styleSubstring(
                spannableStringBuilder,
                objThis.requireContext(),
                objThis.catalogDetails.groupName,
                FontRes.poppins_semibold,
                true,
            )
            p0.findViewById<LinearLayout>(ViewIds.thirdOfferLayout)?.visibility = View.VISIBLE
            p0.findViewById<TextView>(ViewIds.subThirdOffer)?.text = spannableStringBuilder

            val label2 =
                "Extra ₹" + objThis.couponDiscount +
                        " Off"

            val spannableStringBuilder2 = SpannableString(label2)
            ViewUtils.styleSubstring(
                spannableStringBuilder2,
                objThis.requireContext(),
                "₹" + objThis.couponDiscount,
                FontRes.inter_semibold,
                true,
            )

            p0.findViewById<TextView>(ViewIds.thirdOffer)?.text =
                spannableStringBuilder2

            // As with the dealer row, the layout and the arrow get different codes (7 and 8) for
            // CatalogDetailsActionListener.
            p0.findViewById<LinearLayout>(ViewIds.thirdOfferLayout)?.setOnClickListener(
                CatalogDetailsActionListener(p0, objThis, 7),
            )

            p0.findViewById<ImageView>(ViewIds.arrow2)?.visibility = View.VISIBLE

            p0.findViewById<ImageView>(ViewIds.arrow2)?.setOnClickListener(
                CatalogDetailsActionListener(p0, objThis, 8),
            )
        } else {
            p0.findViewById<LinearLayout>(ViewIds.thirdOfferLayout)?.visibility = View.GONE

            p0.findViewById<ImageView>(ViewIds.arrow2)?.visibility = View.GONE
        }

        // Picks singular or plural wording; zero offers reads "0 Offers Available".
        if (offerCount == 1) {
            p0.findViewById<TextView>(ViewIds.tittle)?.text = offerCount.toString() + " Offer Available"
        } else {
            p0.findViewById<TextView>(ViewIds.tittle)?.text = offerCount.toString() + " Offers Available"
        }


        // Starting price rounded by NumberUtils.roundToInt, minus the first order amount, and also
        // minus the prepaid amount for new or verified owners. Example with price 1000, firstOrder
        // 50, prepaid 30: new or verified gives 920, others get 950.
        var payableAmount =
            if (objThis.currentUser().isNewUser ||
                objThis.ownerDetails().ownerStatus == UserStatus.VERIFIED.value
            ) {
                NumberUtils.roundToInt(objThis.catalogDetails.startingPrice) -
                        (objThis.catalogOffers.firstOrder +
                        objThis.catalogOffers.prepaidDiscount)
            } else {
                NumberUtils.roundToInt(objThis.catalogDetails.startingPrice) -
                        objThis.catalogOffers.firstOrder
            }
        // Continuing the example, the strike price is 920 + 50 = 970 for new or verified owners,
        // and 950 + 80 = 1030 for others.
        val strikePrice = payableAmount + total

        var saveText =
            "Extra ₹" + total + " saved & pay only ₹" + payableAmount + " ₹" + strikePrice

        // No discount applied yet: advertise the larger of the dealer and coupon discounts
        if (payableAmount == strikePrice) {
            // Reached only when total is 0. Example: price 1000, dealerDiscount 40, couponDiscount
            // 60 gives payable 940, total 60, strike 1000, and the text switches to "Save upto".
            payableAmount -=
                Math.max(
                    objThis.catalogOffers.dealerDiscount,
                    objThis.catalogOffers.couponDiscount,
                )
            total = strikePrice - payableAmount

            saveText =
                "Save upto ₹" + total + " & pay only ₹" + payableAmount + " ₹" + strikePrice
        }

        val spannableStringBuilder = SpannableString(saveText)

        // Each price is styled by searching for its "₹" text in saveText, so the amounts here must
        // match the numbers written into the string.
        ViewUtils.styleSubstring(
            spannableStringBuilder,
            objThis.requireContext(),
            "₹" + total,
            FontRes.inter_semibold,
            true,
        )

        ViewUtils.styleSubstring(
            spannableStringBuilder,
            objThis.requireContext(),
            "₹" + payableAmount,
            FontRes.inter_semibold,
            true,
        )

        ViewUtils.styleSubstring(
            spannableStringBuilder,
            objThis.requireContext(),
            "₹" + strikePrice,
            FontRes.inter_regular,
            true,
        )

        // The strike price gets three styling passes on the same substring: a font, a color
        // resource and then 0, each with the boolean set as shown.
        ViewUtils.styleSubstring(
            spannableStringBuilder,
            objThis.requireContext(),
            "₹" + strikePrice,
            ColorRes.imageBack,
            false,
        )

        ViewUtils.styleSubstring(
            spannableStringBuilder,
            objThis.requireContext(),
            "₹" + strikePrice,
            0,
            false,
        )

        // Uses the possibly reduced payableAmount. The summary stays hidden only when no applied
        // discount exists and both the dealer and coupon amounts are 0.
        if (payableAmount == strikePrice) {
        p0.findViewById<TextView>(ViewIds.bottomText)?.visibility = View.GONE
        } else {
            p0.findViewById<TextView>(ViewIds.bottomText)?.visibility = View.VISIBLE
            p0.findViewById<TextView>(ViewIds.bottomText)?.text = spannableStringBuilder
        }
        // Shown last so that every view and listener is set before the sheet appears.
        p0.show()
    }
}
