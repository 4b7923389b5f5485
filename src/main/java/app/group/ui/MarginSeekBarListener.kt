/*
 * Seek bar listener that turns the slider position into a margin amount, stores it in a field of
 * the hosting fragment and shows it in the dialog's marginAmount text. fragmentKind decides which
 * fragment class the fragment is cast to and which field it writes. Each branch repeats the same
 * steps: multiply progress by 10, store the result, build the label, apply the semibold font span
 * to the amount and set the text.
 */
package app.group.ui

import android.text.SpannableString
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.group.CommonSearchFragment
import com.jallarel.app.view.group.HomeFragment
import com.jallarel.app.view.group.catalog.CatalogDetailsFragment
import com.jallarel.app.view.group.catalog.shareBottomSheets.ShareAllBottomSheet
import com.jallarel.app.view.social.BannerOffersFragment
import com.jallarel.app.view.user.SharedCatalogsFragment
import app.res.FontRes
import app.res.ViewIds

/**
 * fragment must be an instance of the class matching fragmentKind: 0 CommonSearchFragment, 1
 * HomeFragment, 2 CatalogDetailsFragment, 3 ShareAllBottomSheet, 4 BannerOffersFragment, any other
 * value SharedCatalogsFragment. A mismatched or null fragment makes the cast throw.
 */
class MarginSeekBarListener(
    val fragment: Fragment?,
    val view: BottomSheetDialog,
    val fragmentKind: Int
) : SeekBar.OnSeekBarChangeListener {

    /**
     * fromUser is not checked, so programmatic progress changes update the fragment and label just
     * like user drags.
     */
    override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
        when (fragmentKind) {
            0 -> { // CommonSearchFragment
                val f = fragment as CommonSearchFragment
                // Each step of the bar is worth 10. For example, progress 25 gives a margin of 250
                // and the label Margin ₹250.
                f.extraPrice = progress * 10
                val txt = "Margin ₹${f.extraPrice}"
                val spannable = SpannableString(txt)
                // The span target is the amount part of the label, so only ₹250 gets the semibold
                // font. requireContext throws if the fragment is not attached.
                ViewUtils.applyFontSpan(spannable, f.requireContext(), "₹${f.extraPrice}", FontRes.inter_semibold, true)
                // If the dialog has no marginAmount view, the safe call skips the update instead
                // of failing.
                view.findViewById<TextView?>(ViewIds.marginAmount)?.text = spannable
            }
            1 -> { // HomeFragment
                val f = fragment as HomeFragment
                f.mrpMargin = progress * 10
                val txt = "Margin ₹${f.mrpMargin}"
                val spannable = SpannableString(txt)
                ViewUtils.applyFontSpan(spannable, f.requireContext(), "₹${f.mrpMargin}", FontRes.inter_semibold, true)
                view.findViewById<TextView?>(ViewIds.marginAmount)?.text = spannable
            }
            2 -> { // CatalogDetailsFragment
                val f = fragment as CatalogDetailsFragment
                f.counterY = progress * 10
                val txt = "Margin ₹${f.counterY}"
                val spannable = SpannableString(txt)
                ViewUtils.applyFontSpan(spannable, f.requireContext(), "₹${f.counterY}", FontRes.inter_semibold, true)
                view.findViewById<TextView?>(ViewIds.marginAmount)?.text = spannable
            }
            3 -> { // ShareAllBottomSheet
                val f = fragment as ShareAllBottomSheet
                // Only this branch checks attachment. A detached or not-added sheet keeps its
                // previous value and label.
                if (f.isDetached || !f.isAdded) return
                f.priceOffset = progress * 10
                val txt = "Margin ₹${f.priceOffset}"
                val spannable = SpannableString(txt)
                // This uses the dialog's context rather than the fragment's, so no requireContext
                // call is made in this branch.
                ViewUtils.applyFontSpan(spannable, view.context, "₹${f.priceOffset}", FontRes.inter_semibold, true)
                view.findViewById<TextView?>(ViewIds.marginAmount)?.text = spannable
            }
            4 -> { // BannerOffersFragment
                val f = fragment as BannerOffersFragment
                f.priceMargin = progress * 10
                val txt = "Margin ₹${f.priceMargin}"
                val spannable = SpannableString(txt)
                ViewUtils.applyFontSpan(spannable, f.requireContext(), "₹${f.priceMargin}", FontRes.inter_semibold, true)
                view.findViewById<TextView?>(ViewIds.marginAmount)?.text = spannable
            }
            else -> { // SharedCatalogsFragment (fragmentKind 5 or other)
                // Any fragmentKind outside 0 to 4 lands here, so an unexpected value is still cast
                // to SharedCatalogsFragment.
                val f = fragment as SharedCatalogsFragment
                f.priceOffset = progress * 10
                val txt = "Margin ₹${f.priceOffset}"
                val spannable = SpannableString(txt)
                ViewUtils.applyFontSpan(spannable, f.requireContext(), "₹${f.priceOffset}", FontRes.inter_semibold, true)
                view.findViewById<TextView?>(ViewIds.marginAmount)?.text = spannable
            }
        }
    }

    /**
     * Touch start and stop are ignored; all the work happens in onProgressChanged.
     */
    override fun onStartTrackingTouch(bar: SeekBar?) {}

    override fun onStopTrackingTouch(bar: SeekBar?) {}
}
