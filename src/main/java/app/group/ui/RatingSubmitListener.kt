/*
 * Handles the submit tap of a rating bottom sheet, with TYPE choosing the host screen: product
 * search, catalog details, banner, or the endless video feed for any other value. Each branch
 * checks the typed text with ViewUtils (not empty, not too short, not too long). Valid text is
 * posted as a "Rating" comment on the catalog together with the current star value; otherwise the
 * host shows a warning and the sheet stays open. The fragment and catalog are cast to the types
 * each branch expects, so TYPE must match them.
 */
package app.group.ui

import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.group.CommonSearchFragment
import com.jallarel.app.view.group.catalog.CatalogDetailsFragment
import com.jallarel.app.view.social.BannerOffersFragment
import com.jallarel.app.view.social.EndlessVideoFeedFragment
import kotlin.jvm.internal.Ref
import com.google.android.material.bottomsheet.BottomSheetDialog

class RatingSubmitListener(
    private val ratingInput: EditText?,
    private val fragment: Fragment,
    private val catalog: Any?,
    private val rating: Ref.IntRef,
    private val submit: TextView,
    private val sheet: BottomSheetDialog,
    private val TYPE: Int
) : View.OnClickListener {

    /**
     * rating is an IntRef that is read only here, so the value posted is the one chosen by the
     * time of the tap, even if it changed after the listener was built.
     */
    override fun onClick(view: View) {
        when(TYPE) {
            RATING_BANNER -> {
                // ratingInput must be non-null for every TYPE; the text is read again for each
                // check and for the post.
                if (!ViewUtils.isEmptyText(ratingInput!!.text.toString()) && !ViewUtils.isTooShort(ratingInput.text.toString()) && !ViewUtils.isTooLong(ratingInput.text.toString())) {
                    (fragment as BannerOffersFragment).catalogViewModel.postComment(
                        catalog as NewGroup, ratingInput.text.toString(), RATING_TYPE,
                        rating.element
                    )
                    // The progress bar is shown only when the host currently has this view, and
                    // that view must contain a progress_bar.
                    fragment.viewPagerHost?.let {
                        it.findViewById<ProgressBar>(ViewIds.progress_bar)!!.visibility = View.VISIBLE
                    }
                    // After a successful post each branch clears its own fragment flag: isActive
                    // here, and enabledM, ratingInFlight or showCommentsFirst in the others.
                    fragment.isActive = false
                    // Removing the submit listener stops a second tap from posting the same rating
                    // again before the sheet closes.
                    submit!!.setOnClickListener(null)
                    ratingInput!!.clearFocus()
                    ViewUtils.hideKeyboard(ratingInput)
                    sheet.dismiss()
                } else {
                    (fragment as BannerOffersFragment).showWhatsAppWarningSheet(catalog as NewGroup)
                }
            }
            // Catalog details shows no progress bar; it only clears enabledM before closing.
            RATING_CATALOG_DETAILS -> {
                if (!ViewUtils.isEmptyText(ratingInput!!.text.toString()) && !ViewUtils.isTooShort(
                        ratingInput.text.toString()) &&
                    !ViewUtils.isTooLong(ratingInput.text.toString())) {
                    (fragment as CatalogDetailsFragment).catalogViewModel.postComment(
                        catalog as NewGroup, ratingInput.text.toString(), RATING_TYPE,
                        rating.element
                    )
                    fragment.enabledM = false
                    submit!!.setOnClickListener(null)
                    ratingInput!!.clearFocus()
                    ViewUtils.hideKeyboard(ratingInput)
                    sheet.dismiss()
                } else {
                    (fragment as CatalogDetailsFragment).showWarningSheet()
                }
            }
            // Product search follows the banner flow, using loadingSheet for the progress bar and
            // showRatingError for invalid text.
            RATING_PRODUCT_SEARCH -> {
                if (!ViewUtils.isEmptyText(ratingInput!!.text.toString()) && !ViewUtils.isTooShort(
                        ratingInput.text.toString()
                    ) && !ViewUtils.isTooLong(ratingInput.text.toString())
                ) {
                    (fragment as CommonSearchFragment).catalogViewModel.postComment(
                        catalog as NewGroup, ratingInput.text.toString(), RATING_TYPE,
                        rating.element
                    )
                    fragment.loadingSheet?.let {
                        it.findViewById<ProgressBar>(ViewIds.progress_bar)!!.visibility = View.VISIBLE
                    }
                    fragment.ratingInFlight = false
                    submit!!.setOnClickListener(null)
                    ratingInput!!.clearFocus()
                    ViewUtils.hideKeyboard(ratingInput)
                    sheet.dismiss()
                } else {
                    (fragment as CommonSearchFragment).showRatingError(catalog as NewGroup)
                }
            }
            else -> {
                // Any TYPE other than the three constants is treated as the endless video feed.
                if (!ViewUtils.isEmptyText(ratingInput!!.text.toString()) && !ViewUtils.isTooShort(ratingInput.text.toString()) && !ViewUtils.isTooLong(ratingInput.text.toString())) {
                    (fragment as EndlessVideoFeedFragment).catalogViewModel.postComment(
                        catalog as NewGroup, ratingInput.text.toString(), RATING_TYPE,
                        rating.element
                    )
                    fragment.progressDialog?.let {
                        it.findViewById<ProgressBar>(ViewIds.progress_bar)!!.visibility = View.VISIBLE
                    }
                    fragment.showCommentsFirst = false
                    submit!!.setOnClickListener(null)
                    ratingInput!!.clearFocus()
                    ViewUtils.hideKeyboard(ratingInput)
                    sheet.dismiss()
                } else {
                    (fragment as EndlessVideoFeedFragment).showWhatsAppWarning(catalog as NewGroup)
                }
            }
        }
    }

    /**
     * RATING_TYPE is the comment kind sent with every post. The public constants are the TYPE
     * values the constructor accepts, in addition to the video-feed default.
     */
    companion object {
        const val RATING_PRODUCT_SEARCH = 0
        const val RATING_CATALOG_DETAILS = 1
        const val RATING_BANNER = 2
        private const val RATING_TYPE = "Rating"
    }
}
