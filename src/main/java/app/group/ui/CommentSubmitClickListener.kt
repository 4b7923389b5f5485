/*
 * Validates a typed comment and posts it through the catalog view model of whichever screen opened
 * the comment sheet. The mode field chooses the screen: 0 search, 1 home, 2 catalog details, 3
 * banner offers, and anything else the endless video feed; onClick casts the stored fragment to
 * match. Each branch runs the same gate: at least four characters, then no blocked words, no
 * contact number and no external link. Passing text is posted, a flag on the screen is set and the
 * sheet is closed. Failing any of the three content checks opens that screen's warning sheet
 * instead.
 */
package app.group.ui

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.base.BaseFragment
import com.jallarel.app.view.group.CommonSearchFragment
import com.jallarel.app.view.group.HomeFragment
import com.jallarel.app.view.group.catalog.CatalogDetailsFragment
import com.jallarel.app.view.social.BannerOffersFragment
import com.jallarel.app.view.social.EndlessVideoFeedFragment

/**
 * One instance serves one submit button. The fragment and mode given at construction must agree,
 * because a mismatch only shows up as a ClassCastException on the first click.
 */
public class CommentSubmitClickListener : View.OnClickListener {
    /**
     * Declared nullable, but onClick reads it with !!, so every click needs it to be set.
     */
    private val editText: EditText?
    private val fragment: Fragment
    /**
     * Held untyped. Every branch casts it to NewGroup, both for posting and for the warning
     * sheets, except mode 2's warning, which takes no argument.
     */
    private val notification: Any
    /**
     * Optional. When present, its click listener is removed after a successful post.
     */
    private val button: ImageView?
    private val dialog: BottomSheetDialog
    /**
     * 0 to 3 name specific screens; every other value falls through to the video feed branch.
     */
    private val mode: Int

    /**
     * Takes any BaseFragment, so the caller must pick a mode whose branch casts to the fragment's
     * real type.
     */
    constructor(
        editText: EditText?,
        fragment: BaseFragment,
        notification: Any,
        button: ImageView?,
        dialog: BottomSheetDialog,
        mode: Int
    ) {
        this.mode = mode
        this.editText = editText
        this.fragment = fragment
        this.notification = notification
        this.button = button
        this.dialog = dialog
    }

    // Always handles the comment for a CatalogDetailsFragment
    constructor(
        editText: EditText?,
        fragment: CatalogDetailsFragment,
        notification: Any,
        dialog: BottomSheetDialog,
        button: ImageView?
    ) {
        // In this constructor, dialog comes before button in the parameters, the reverse of the
        // primary constructor.
        this.mode = 2
        this.editText = editText
        this.fragment = fragment
        this.notification = notification
        this.dialog = dialog
        this.button = button
    }

    override fun onClick(it: View) {
        // The Editable is read once for the length check. The content checks and the post each
        // call toString on the live text again.
        val text = editText!!.text
        when (mode) {
            0 -> {
                val fragment = fragment as CommonSearchFragment
                // Length counts raw characters, spaces included. So "ok!" (3) is ignored with no
                // warning, while "nice" (4) goes on to the content checks.
                if (text.length > 3) {
                    // The three checks run in order and stop at the first hit. A blocked word, a
                    // phone number or a link each lead to the same warning sheet.
                    if (!ViewUtils.hasBlockedWords(editText.text.toString())) {
                        if (!ViewUtils.hasContactNumber(editText.text.toString())) {
                            if (!ViewUtils.hasExternalLink(editText.text.toString())) {
                                val viewModel = fragment.catalogViewModel
                                // Posts as type "Comment" with -1 as the last argument; this is
                                // the same call in all five branches.
                                viewModel.postComment(
                                    notification as NewGroup,
                                    editText.text.toString(),
                                    "Comment",
                                    -1
                                )
                                // If the comments sheet exists, its progress bar is shown right
                                // after the post is requested. The !! requires that sheet to
                                // contain R.id.progress_bar.
                                fragment.commentsSheet?.let { sheet ->
                                    sheet.findViewById<ProgressBar>(R.id.progress_bar)!!.visibility =
                                        View.VISIBLE
                                }
                                fragment.commentPosted = true
                                editText.clearFocus()
                                ViewUtils.hideKeyboard(editText)
                                // From here the button no longer runs this listener, so another
                                // tap on it posts nothing further.
                                button?.setOnClickListener(null)
                                dialog.dismiss()
                            } else {
                                fragment.showWarningSheet(notification as NewGroup)
                            }
                        } else {
                            fragment.showWarningSheet(notification as NewGroup)
                        }
                    } else {
                        fragment.showWarningSheet(notification as NewGroup)
                    }
                }
            }
            1 -> {
                val fragment = fragment as HomeFragment
                if (text.length > 3) {
                    if (!ViewUtils.hasBlockedWords(editText.text.toString())) {
                        if (!ViewUtils.hasContactNumber(editText.text.toString())) {
                            if (!ViewUtils.hasExternalLink(editText.text.toString())) {
                                fragment.catalogViewModel.postComment(
                                    notification as NewGroup,
                                    editText.text.toString(),
                                    "Comment",
                                    -1
                                )
                                fragment.commentsSheet?.let { sheet ->
                                    sheet.findViewById<ProgressBar>(R.id.progress_bar)!!.visibility =
                                        View.VISIBLE
                                }
                                // The home screen marks the post through isFirstLoad rather than a
                                // dedicated flag.
                                fragment.isFirstLoad = true
                                editText.clearFocus()
                                ViewUtils.hideKeyboard(editText)
                                button?.setOnClickListener(null)
                                dialog.dismiss()
                            } else {
                                fragment.showWarningSheet(notification as NewGroup)
                            }
                        } else {
                            fragment.showWarningSheet(notification as NewGroup)
                        }
                    } else {
                        fragment.showWarningSheet(notification as NewGroup)
                    }
                }
            }
            2 -> {
                val fragment = fragment as CatalogDetailsFragment
                if (text.length > 3) {
                    if (!ViewUtils.hasBlockedWords(editText.text.toString())) {
                        if (!ViewUtils.hasContactNumber(editText.text.toString())) {
                            if (!ViewUtils.hasExternalLink(editText.text.toString())) {
                                fragment.catalogViewModel.postComment(
                                    notification as NewGroup,
                                    editText.text.toString(),
                                    "Comment",
                                    -1
                                )
                                // Unlike the other branches, no progress bar is shown here, and
                                // the dialog is dismissed before the button's listener is cleared.
                                fragment.enabledM = true
                                editText.clearFocus()
                                ViewUtils.hideKeyboard(editText)
                                dialog.dismiss()
                                button?.setOnClickListener(null)
                            } else {
                                fragment.showWarningSheet()
                            }
                        } else {
                            fragment.showWarningSheet()
                        }
                    } else {
                        fragment.showWarningSheet()
                    }
                }
            }
            3 -> {
                val fragment = fragment as BannerOffersFragment
                if (text.length > 3) {
                    if (!ViewUtils.hasBlockedWords(editText.text.toString())) {
                        if (!ViewUtils.hasContactNumber(editText.text.toString())) {
                            if (!ViewUtils.hasExternalLink(editText.text.toString())) {
                                fragment.catalogViewModel.postComment(
                                    notification as NewGroup,
                                    editText.text.toString(),
                                    "Comment",
                                    -1
                                )
                                // Banner offers looks for the progress bar inside viewPagerHost
                                // rather than a comments sheet.
                                fragment.viewPagerHost?.let { sheet ->
                                    sheet.findViewById<ProgressBar>(R.id.progress_bar)!!.visibility =
                                        View.VISIBLE
                                }
                                fragment.isActive = true
                                editText.clearFocus()
                                ViewUtils.hideKeyboard(editText)
                                button?.setOnClickListener(null)
                                dialog.dismiss()
                            } else {
                                // This screen warns through its WhatsApp warning sheet for all
                                // three failed checks.
                                fragment.showWhatsAppWarningSheet(notification as NewGroup)
                            }
                        } else {
                            fragment.showWhatsAppWarningSheet(notification as NewGroup)
                        }
                    } else {
                        fragment.showWhatsAppWarningSheet(notification as NewGroup)
                    }
                }
            }
            else -> {
                // Reached for mode 4 and for any other value outside 0 to 3, negatives included.
                val fragment = fragment as EndlessVideoFeedFragment
                if (text.length > 3) {
                    if (!ViewUtils.hasBlockedWords(editText.text.toString())) {
                        if (!ViewUtils.hasContactNumber(editText.text.toString())) {
                            if (!ViewUtils.hasExternalLink(editText.text.toString())) {
                                fragment.catalogViewModel.postComment(
                                    notification as NewGroup,
                                    editText.text.toString(),
                                    "Comment",
                                    -1
                                )
                                fragment.commentsSheet?.let { sheet ->
                                    sheet.findViewById<ProgressBar>(R.id.progress_bar)!!.visibility =
                                        View.VISIBLE
                                }
                                fragment.showCommentsFirst = true
                                editText.clearFocus()
                                ViewUtils.hideKeyboard(editText)
                                button?.setOnClickListener(null)
                                dialog.dismiss()
                            } else {
                                fragment.showWhatsAppWarning(notification as NewGroup)
                            }
                        } else {
                            fragment.showWhatsAppWarning(notification as NewGroup)
                        }
                    } else {
                        fragment.showWhatsAppWarning(notification as NewGroup)
                    }
                }
            }
        }
    }
}

// The search screen holds its comments sheet as reviewSheet, and one flag that a posted comment
// sets and a posted rating clears (ratingInFlight).
private val CommonSearchFragment.commentsSheet: BottomSheetDialog? get() = reviewSheet
private var CommonSearchFragment.commentPosted: Boolean
    get() = ratingInFlight
    set(value) { ratingInFlight = value }
