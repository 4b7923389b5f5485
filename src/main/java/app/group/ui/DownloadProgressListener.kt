/*
 * Turns each frame of a ValueAnimator into a "Downloading Images... N%" line in an alert dialog's
 * bottomText view. At 100 it also sets a pending flag on the hosting screen and swaps in a
 * completion message. The variant picks the host type and flag: 0 HomeFragment, 1
 * CatalogDetailsFragment, 2 ShareAllBottomSheet, 3 BannerOffersFragment, any other
 * SharedCatalogsFragment. Each frame also writes the latest text into the shared wordToSpan
 * holder, so whoever created the holder can read what the dialog shows.
 */
package app.group.ui

import android.animation.ValueAnimator
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.group.HomeFragment
import com.jallarel.app.view.group.catalog.CatalogDetailsFragment
import com.jallarel.app.view.group.catalog.shareBottomSheets.ShareAllBottomSheet
import com.jallarel.app.view.social.BannerOffersFragment
import com.jallarel.app.view.user.SharedCatalogsFragment
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

/**
 * Needs an animator whose animatedValue is an Int, because the finish check compares it with the
 * Int 100 through equals; a Float 100f never matches.
 */
class DownloadProgressListener : ValueAnimator.AnimatorUpdateListener {

    val alertDialog: AlertDialog
    /**
     * Shared mutable holder that is overwritten on every frame, so between frames it holds the
     * text of the most recent update.
     */
    val wordToSpan: Ref.ObjectRef<CharSequence?>
    val host: Fragment
    /**
     * Chooses the branch in onAnimationUpdate. The host cast runs only once the value reaches 100,
     * so a variant that doesn't match the host fails with ClassCastException only at that point.
     */
    val variant: Int

    constructor(wordToSpan: Ref.ObjectRef<CharSequence?>, host: Fragment, alertDialog: AlertDialog, variant:Int){
        this.variant = variant
        this.wordToSpan = wordToSpan
        this.host = host
        this.alertDialog = alertDialog
    }

    /**
     * Sets the same fields as the constructor above, taking dialog and host in the other order.
     */
    constructor(wordToSpan: Ref.ObjectRef<CharSequence?>,
                alertDialog: AlertDialog, host: Fragment,
                variant:Int){
        this.variant = variant
        this.wordToSpan = wordToSpan
        this.alertDialog = alertDialog
        this.host = host
    }

    /**
     * For a frame with value 42, this builds "Downloading Images... 42%" and passes it, the
     * substring "42%" and color_primary to ViewUtils.colorBetween. It then sets the text on
     * bottomText. A missing bottomText or view1 is skipped silently by the ?. calls.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (variant) {
            0 -> {
                val string = SpannableString("Downloading Images... ${animation.animatedValue}%")
                wordToSpan.element = string
                ViewUtils.colorBetween(string, alertDialog.context, "${animation.animatedValue}%", app.res.AppResources.ColorRes.color_primary, false)
                alertDialog.findViewById<TextView>(app.res.AppResources.ViewIds.bottomText)?.text = wordToSpan.element

                // At 100 the flag is set first and then read back, so view1 is hidden and
                // "Downloaded All Images" replaces the percent line set just above.
                if (animation.animatedValue == 100) {
                    (host as HomeFragment).isSharingPending = true
                    alertDialog.findViewById<TextView>(app.res.AppResources.ViewIds.bottomText)?.text = "Downloaded All Images"

                    if (host.isSharingPending) {
                        alertDialog.findViewById<View>(app.res.AppResources.ViewIds.view1)?.visibility =View.GONE
                    } else
                        alertDialog.findViewById<View>(app.res.AppResources.ViewIds.view1)?.visibility =View.VISIBLE
                }
            }
            1 -> {
                val string = SpannableString("Downloading Images... ${animation.animatedValue}%")
                wordToSpan.element = string
                // Unlike the other branches, this hands over the bare number, e.g. "42" rather
                // than "42%".
                ViewUtils.colorBetween(string, alertDialog.context, animation.animatedValue.toString(), app.res.AppResources.ColorRes.color_primary, false)

                alertDialog.findViewById<TextView>(app.res.AppResources.ViewIds.bottomText)?.text = wordToSpan.element

                if (animation.animatedValue == 100) {
                    (host as CatalogDetailsFragment).downloadCompleted = true
                    alertDialog.findViewById<TextView>(app.res.AppResources.ViewIds.bottomText)?.text = "Downloaded All Images"
                    if (host.downloadCompleted) {
                        alertDialog.findViewById<View>(app.res.AppResources.ViewIds.view1)?.visibility = View.GONE
                    } else
                        alertDialog.findViewById<View>(app.res.AppResources.ViewIds.view1)?.visibility = View.VISIBLE
                }
            }
            2 -> {
                val string = SpannableString("Downloading Images... ${animation.animatedValue}%")
                wordToSpan.element = string
                ViewUtils.colorBetween(string, alertDialog.context, "${animation.animatedValue}%", app.res.AppResources.ColorRes.color_primary, false)
                alertDialog.findViewById<TextView>(app.res.AppResources.ViewIds.bottomText)?.text = wordToSpan.element

                if (animation.animatedValue == 100) {
                    (host as ShareAllBottomSheet).pendingDescription = true
                    alertDialog.findViewById<TextView>(app.res.AppResources.ViewIds.bottomText)?.text = "Downloaded All Images"
                    if (host.pendingDescription) {
                        alertDialog.findViewById<View>(app.res.AppResources.ViewIds.view1)?.visibility =View.GONE
                    } else
                        alertDialog.findViewById<View>(app.res.AppResources.ViewIds.view1)?.visibility = View.VISIBLE
                }
            }
            3 -> {
                val string = SpannableString("Downloading Images... ${animation.animatedValue}%")
                wordToSpan.element = string
                // Takes the context from the host fragment rather than the dialog, so the host
                // must be attached while frames arrive; requireContext throws otherwise.
                ViewUtils.colorBetween(string, host.requireContext(), "${animation.animatedValue}%", app.res.AppResources.ColorRes.color_primary, false)
                alertDialog.findViewById<TextView>(app.res.AppResources.ViewIds.bottomText)?.text = wordToSpan.element

                if (animation.animatedValue == 100) {
                    (host as BannerOffersFragment).shareDescriptionPending = true
                    alertDialog.findViewById<TextView>(app.res.AppResources.ViewIds.bottomText)?.text = "Downloaded All Images"
                    if (host.shareDescriptionPending) {
                        alertDialog.findViewById<View>(app.res.AppResources.ViewIds.view1)?.visibility =View.GONE
                    } else
                        alertDialog.findViewById<View>(app.res.AppResources.ViewIds.view1)?.visibility = View.VISIBLE
                }
            }
            else -> {
                // Reached for every variant other than 0 to 3, so any unknown value treats the
                // host as a SharedCatalogsFragment.
                val string = SpannableString("Downloading Images... ${animation.animatedValue}%")
                wordToSpan.element = string
                ViewUtils.colorBetween(string, host.requireContext(), "${animation.animatedValue}%", app.res.AppResources.ColorRes.color_primary, false)
                alertDialog.findViewById<TextView>(app.res.AppResources.ViewIds.bottomText)?.text = wordToSpan.element

                if (animation.animatedValue == 100) {
                    (host as SharedCatalogsFragment).copyPending = true
                    alertDialog.findViewById<TextView>(app.res.AppResources.ViewIds.bottomText)?.text = "Downloaded All Images"
                    if (host.copyPending) {
                        alertDialog.findViewById<View>(app.res.AppResources.ViewIds.view1)?.visibility =View.GONE
                    } else
                        alertDialog.findViewById<View>(app.res.AppResources.ViewIds.view1)?.visibility = View.VISIBLE
                }
            }
        }
    }




}
