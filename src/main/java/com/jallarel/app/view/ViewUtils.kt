/*
 * Collects thin forwarding functions over the package's view helpers, so screens and Java classes
 * can reach them through one object. Nearly every member is a single expression that passes its
 * arguments to a package-level helper or to another member here, so many names lead to the same
 * code, and changing one helper changes all of them. Where a member has the same name as the
 * helper it wraps, the call uses the full package name, because an unqualified call inside the
 * object would resolve to the member itself. A few members do their own work: catalog image
 * sharing, the keyboard-hiding touch walk, relative day text and the review length checks. The
 * object holds no state of its own.
 */
package com.jallarel.app.view

import android.app.Activity
import android.graphics.Bitmap
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import images.saveBitmapToFile
import com.jallarel.app.model.source.local.entity.order.TrackingDetails
import android.content.Context
import java.sql.Timestamp
import java.util.concurrent.TimeUnit
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigator
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.ReturnPolicyEnum
import com.jallarel.app.model.source.local.entity.collections.Catalog

/**
 * The helpers of ExtensionFunctions.kt under the names that the screens call them by. Each member
 * hands on to the helper that does the work; several names stand for one helper.
 */
object ViewUtils {
    /** The tracking links of an order, as the tracking web view client names [resolveLinks]. */
    @JvmStatic
    fun findStatement(source: TrackingDetails, key: Boolean) = resolveLinks(source, key)


    // Navigation: an action that the current destination lacks but the previous one holds was
    // already taken, and is skipped (navigateIfAvailable).
    fun navigate(navController: NavController, directions: NavDirections) = navController.navigateIfAvailable(directions)
    /**
     * Navigates by destination id instead of by directions, through the navigateTo extension
     * rather than navigateIfAvailable; args stays null when the caller gives none.
     */
    fun navigate(navController: NavController, destinationId: Int, args: Bundle? = null) = navController.navigateTo(destinationId, args)
    /**
     * From here through the directions form of navigateTo, every name makes the same
     * navigateIfAvailable call and differs only in the name the caller uses.
     */
    fun navigateSafely(navController: NavController, directions: NavDirections) = navController.navigateIfAvailable(directions)
    fun safeNavigate(navController: NavController, directions: NavDirections) = navController.navigateIfAvailable(directions)
    fun navigateSafe(navController: NavController, directions: NavDirections) = navController.navigateIfAvailable(directions)
    fun navigateWith(navController: NavController, directions: NavDirections) = navController.navigateIfAvailable(directions)
    fun navigateAction(navController: NavController, directions: NavDirections) = navController.navigateIfAvailable(directions)
    /**
     * Shares its name with the destination-id overload below; Kotlin picks between them by whether
     * the second argument is NavDirections or an Int.
     */
    fun navigateTo(navController: NavController, directions: NavDirections) = navController.navigateIfAvailable(directions)
    fun navigateTo(navController: NavController, destinationId: Int, args: Bundle? = null) = navController.navigateTo(destinationId, args)
    /**
     * Passes the Navigator.Extras along with the directions to the two-argument
     * navigateIfAvailable.
     */
    fun navigateWithExtras(navController: NavController, directions: NavDirections, extras: Navigator.Extras) =
        navController.navigateIfAvailable(directions, extras)

    /**
     * Sets up the toolbar through the fragment's initializeToolbarForNavigation extension;
     * setupToolbarMenu below makes the identical call.
     */
    fun setupToolbar(fragment: Fragment, toolbar: Toolbar) = fragment.initializeToolbarForNavigation(toolbar)
    /**
     * The cast throws ClassCastException for any view that is not a Toolbar. Because of the cast,
     * the call resolves to the Toolbar overload above and not back to this one.
     */
    fun setupToolbar(fragment: Fragment, toolbar: android.view.View) = setupToolbar(fragment, toolbar as Toolbar)
    fun setupToolbarMenu(fragment: Fragment, toolbar: Toolbar) = fragment.initializeToolbarForNavigation(toolbar)

    // Spans: inputStyle is a font resource when isFont, else a colour resource; 0 strikes through.
    fun applySpan(spannable: Spannable, context: Context, spanText: String, inputStyle: Int, isFont: Boolean) =
        setSpanStyle(spannable, context, spanText, inputStyle, isFont)
    /** The same, for a caller whose context may be unset; it must be set by the time it spans. */
    @JvmName("applySpanOptional")
    fun applySpan(spannable: Spannable, context: Context?, spanText: String, inputStyle: Int, isFont: Boolean) =
        setSpanStyle(spannable, context!!, spanText, inputStyle, isFont)
    /**
     * This and every span name below, through colorBetween, forwards to the member setSpanStyle,
     * so all of them follow its rules for inputStyle and isFont.
     */
    fun applyFontSpan(spannable: Spannable, context: Context, spanText: String, inputStyle: Int, isFont: Boolean) =
        setSpanStyle(spannable, context, spanText, inputStyle, isFont)
    fun styleSubstring(spannable: Spannable, context: Context, spanText: String, inputStyle: Int, isFont: Boolean) =
        setSpanStyle(spannable, context, spanText, inputStyle, isFont)
    fun styleSpan(spannable: Spannable, context: Context, spanText: String, inputStyle: Int, isFont: Boolean) =
        setSpanStyle(spannable, context, spanText, inputStyle, isFont)
    fun setStyledSpan(spannable: Spannable, context: Context, spanText: String, inputStyle: Int, isFont: Boolean) =
        setSpanStyle(spannable, context, spanText, inputStyle, isFont)
    fun styleText(spannable: Spannable, context: Context, spanText: String, inputStyle: Int, isFont: Boolean) =
        setSpanStyle(spannable, context, spanText, inputStyle, isFont)
    fun applyFont(spannable: Spannable, context: Context, spanText: String, inputStyle: Int, isFont: Boolean) =
        setSpanStyle(spannable, context, spanText, inputStyle, isFont)
    /**
     * Given its own JVM name because, as an extension, it compiles to applyFont(Spannable,
     * Context, String, int, boolean), the same signature as the applyFont member above, and the
     * two would clash.
     */
    @JvmName("applyFontOnText")
    fun Spannable.applyFont(context: Context, spanText: String, inputStyle: Int, isFont: Boolean) =
        setSpanStyle(this, context, spanText, inputStyle, isFont)
    fun setSpanText(spannable: Spannable, context: Context, spanText: String, inputStyle: Int, isFont: Boolean) =
        setSpanStyle(spannable, context, spanText, inputStyle, isFont)
    fun setFontSpan(spannable: Spannable, context: Context, spanText: String, inputStyle: Int, isFont: Boolean) =
        setSpanStyle(spannable, context, spanText, inputStyle, isFont)
    /**
     * Uses the package name because an unqualified setSpanStyle here would resolve to this member
     * and call itself until the stack overflows; the other span names reach the helper only
     * through this line.
     */
    fun setSpanStyle(spannable: Spannable, context: Context, spanText: String, inputStyle: Int, isFont: Boolean) =
        com.jallarel.app.view.setSpanStyle(spannable, context, spanText, inputStyle, isFont)
    fun setSpanFont(spannable: Spannable, context: Context, spanText: String, inputStyle: Int, isFont: Boolean) =
        setSpanStyle(spannable, context, spanText, inputStyle, isFont)
    fun setSpan(spannable: Spannable, context: Context, spanText: String, inputStyle: Int, isFont: Boolean) =
        setSpanStyle(spannable, context, spanText, inputStyle, isFont)
    fun applyStyle(spannable: Spannable, context: Context, spanText: String, inputStyle: Int, isFont: Boolean) =
        setSpanStyle(spannable, context, spanText, inputStyle, isFont)
    fun setSpannable(spannable: Spannable, context: Context, spanText: String, inputStyle: Int, isFont: Boolean) =
        setSpanStyle(spannable, context, spanText, inputStyle, isFont)
    fun setSpannableText(spannable: Spannable, context: Context, spanText: String, inputStyle: Int, isFont: Boolean) =
        setSpanStyle(spannable, context, spanText, inputStyle, isFont)
    fun styleSpannable(spannable: Spannable, context: Context, spanText: String, inputStyle: Int, isFont: Boolean) =
        setSpanStyle(spannable, context, spanText, inputStyle, isFont)
    fun colorBetween(spannable: Spannable, context: Context, spanText: String, inputStyle: Int, isFont: Boolean) =
        setSpanStyle(spannable, context, spanText, inputStyle, isFont)
    /**
     * Takes a SpannableString and no style argument, and hands the text to setSmallTextSpan.
     */
    fun applyDefaultSpan(spannable: SpannableString, context: Context, text: String) = setSmallTextSpan(spannable, context, text)

    // Bottom sheets: sheetAction binds the inflated layout.
    fun showBottomSheet(data: Any?, @LayoutRes layoutRes: Int, activity: FragmentActivity, sheetAction: (BottomSheetDialog, Any?) -> Unit) =
        com.jallarel.app.view.showBottomSheet(data, layoutRes, activity, sheetAction)
    /**
     * openBottomSheet, showBottomSheetDialog, showAddSheet, the sheet showPopup and
     * showBottomSheetOption all call the four-argument showBottomSheet member, which calls the
     * package-level helper; they differ only in their name and the name of the lambda.
     */
    fun openBottomSheet(data: Any?, @LayoutRes layoutRes: Int, activity: FragmentActivity, sheetAction: (BottomSheetDialog, Any?) -> Unit) =
        showBottomSheet(data, layoutRes, activity, sheetAction)
    fun showBottomSheetDialog(data: Any?, @LayoutRes layoutRes: Int, activity: FragmentActivity, sheetAction: (BottomSheetDialog, Any?) -> Unit) =
        showBottomSheet(data, layoutRes, activity, sheetAction)
    /**
     * Makes the same showSheetDetails call as the showBottomSheet overload below, with each
     * argument in the same position. So cancel and done fill the places that buttonText and
     * laterText fill there, and negative and positive the places of isLaterVisible and
     * isImageVisible.
     */
    fun showBottomSheetDialog(
        image: Int, data: Any?, @LayoutRes layoutRes: Int, title: String, text: SpannableString, cancel: String, done: String,
        negative: Boolean, positive: Boolean, activity: FragmentActivity, inflateBottomSheetView: (BottomSheetDialog, Any?) -> Unit
    ) = showSheetDetails(image, data, layoutRes, title, text, cancel, done, negative, positive, activity, inflateBottomSheetView)
    fun showAddSheet(data: Any?, @LayoutRes layoutRes: Int, activity: FragmentActivity, sheetAction: (BottomSheetDialog, Any?) -> Unit) =
        showBottomSheet(data, layoutRes, activity, sheetAction)
    fun showPopup(data: Any?, @LayoutRes layoutRes: Int, activity: FragmentActivity, sheetAction: (BottomSheetDialog, Any?) -> Unit) =
        showBottomSheet(data, layoutRes, activity, sheetAction)
    fun showBottomSheetOption(data: Any?, @LayoutRes layoutRes: Int, activity: FragmentActivity, positive: (BottomSheetDialog, Any?) -> Unit) =
        showBottomSheet(data, layoutRes, activity, positive)
    /**
     * The list may be null and goes on unchanged to showListSheet, together with the layout,
     * activity and itemClickListener.
     */
    fun showListBottomSheet(list: ArrayList<*>?, @LayoutRes layoutId: Int, context: FragmentActivity, itemClickListener: (BottomSheetDialog, Any?) -> Unit) =
        showListSheet(list, layoutId, context, itemClickListener)

    /**
     * Told apart from the four-argument showBottomSheet by its leading image Int and its text
     * arguments; openInfoBottomSheet and showInfoBottomSheet make the same call.
     */
    fun showBottomSheet(
        image: Int, data: Any?, @LayoutRes layoutRes: Int, title: String, text: SpannableString, buttonText: String, laterText: String,
        isLaterVisible: Boolean, isImageVisible: Boolean, activity: FragmentActivity, sheetAction: (BottomSheetDialog, Any?) -> Unit
    ) = showSheetDetails(image, data, layoutRes, title, text, buttonText, laterText, isLaterVisible, isImageVisible, activity, sheetAction)
    fun openInfoBottomSheet(
        image: Int, data: Any?, @LayoutRes layoutRes: Int, title: String, text: SpannableString, buttonText: String, laterText: String,
        isLaterVisible: Boolean, isImageVisible: Boolean, activity: FragmentActivity, sheetAction: (BottomSheetDialog, Any?) -> Unit
    ) = showSheetDetails(image, data, layoutRes, title, text, buttonText, laterText, isLaterVisible, isImageVisible, activity, sheetAction)
    fun showInfoBottomSheet(
        image: Int, data: Any?, @LayoutRes layoutRes: Int, title: String, text: SpannableString, buttonText: String, laterText: String,
        isLaterVisible: Boolean, isImageVisible: Boolean, activity: FragmentActivity, sheetAction: (BottomSheetDialog, Any?) -> Unit
    ) = showSheetDetails(image, data, layoutRes, title, text, buttonText, laterText, isLaterVisible, isImageVisible, activity, sheetAction)

    // Dialogs: inflateLayoutDetails binds the dialog's layout once it shows.
    // A plain dialog for text built from HTML; its links open when tapped.
    fun showHtmlDialog(context: Context, title: CharSequence, message: CharSequence) =
        AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
            .also { it.findViewById<TextView>(android.R.id.message)?.movementMethod = android.text.method.LinkMovementMethod.getInstance() }
    /**
     * isCancelable defaults to true here. The showAlertDialog below omits it, which leaves
     * showConfigDialog to apply its own default.
     */
    fun showDialog(
        data: Any?, @LayoutRes layoutRes: Int?, buttonText: String, negativeText: String, titleText: String, messageText: String,
        context: Context, positiveButtonAction: (Any?, AlertDialog?) -> Unit, inflateLayoutDetails: (AlertDialog, Any?) -> Unit,
        isCancelable: Boolean = true
    ) = showConfigDialog(data, layoutRes, buttonText, negativeText, titleText, messageText, context, positiveButtonAction, inflateLayoutDetails, isCancelable)
    fun showAlertDialog(
        data: Any?, @LayoutRes layoutRes: Int?, buttonText: String, negativeText: String, titleText: String, messageText: String,
        context: Context, positiveButtonAction: (Any?, AlertDialog?) -> Unit, inflateLayoutDetails: (AlertDialog, Any?) -> Unit
    ) = showConfigDialog(data, layoutRes, buttonText, negativeText, titleText, messageText, context, positiveButtonAction, inflateLayoutDetails)
    /**
     * The full form: besides isCancelable, it passes showPartialWebsite and dimAmount, which the
     * shorter overloads leave to showConfigDialog's defaults; showAlert makes the same call.
     */
    fun showAlertDialog(
        data: Any?, @LayoutRes layoutRes: Int?, buttonText: String, negativeText: String, titleText: String, messageText: String,
        context: Context, positiveButtonAction: (Any?, AlertDialog?) -> Unit, inflateLayoutDetails: (AlertDialog, Any?) -> Unit,
        isCancelable: Boolean, showPartialWebsite: Boolean, dimAmount: Float
    ) = showConfigDialog(
        data, layoutRes, buttonText, negativeText, titleText, messageText, context, positiveButtonAction, inflateLayoutDetails,
        isCancelable, showPartialWebsite, dimAmount
    )
    fun showAlert(
        data: Any?, @LayoutRes layoutRes: Int?, buttonText: String, negativeText: String, titleText: String, messageText: String,
        context: Context, positiveButtonAction: (Any?, AlertDialog?) -> Unit, inflateLayoutDetails: (AlertDialog, Any?) -> Unit,
        isCancelable: Boolean, showPartialWebsite: Boolean, dimAmount: Float
    ) = showConfigDialog(
        data, layoutRes, buttonText, negativeText, titleText, messageText, context, positiveButtonAction, inflateLayoutDetails,
        isCancelable, showPartialWebsite, dimAmount
    )
    /**
     * The same as showDialog above, including the true default for isCancelable. It shares its
     * name with the sheet showPopup and is told apart from it by its longer parameter list and its
     * AlertDialog lambdas.
     */
    fun showPopup(
        data: Any?, @LayoutRes layoutRes: Int?, buttonText: String, negativeText: String, titleText: String, messageText: String,
        context: Context, positiveButtonAction: (Any?, AlertDialog?) -> Unit, inflateLayoutDetails: (AlertDialog, Any?) -> Unit,
        isCancelable: Boolean = true
    ) = showConfigDialog(data, layoutRes, buttonText, negativeText, titleText, messageText, context, positiveButtonAction, inflateLayoutDetails, isCancelable)
    // The edit dialog of a payment option: submit gets the dialog first, then the option.
    fun showEditDialog(
        data: Any?, @LayoutRes layoutRes: Int?, buttonText: String, negativeText: String, titleText: String, messageText: String,
        context: Context, submit: (AlertDialog?, Any?) -> Unit, inflateLayoutDetails: (AlertDialog, Any?) -> Unit
    ) = showConfigDialog(data, layoutRes, buttonText, negativeText, titleText, messageText, context, { obj, dialog -> submit(dialog, obj) }, inflateLayoutDetails)
    /**
     * showPopupDialog and showDialogPopup use the short form, leaving isCancelable and the later
     * arguments to showConfigDialog.
     */
    fun showPopupDialog(
        data: Any?, @LayoutRes layoutRes: Int?, buttonText: String, negativeText: String, titleText: String, messageText: String,
        context: Context, positiveButtonAction: (Any?, AlertDialog?) -> Unit, inflateLayoutDetails: (AlertDialog, Any?) -> Unit
    ) = showConfigDialog(data, layoutRes, buttonText, negativeText, titleText, messageText, context, positiveButtonAction, inflateLayoutDetails)
    fun showDialogPopup(
        data: Any?, @LayoutRes layoutRes: Int?, buttonText: String, negativeText: String, titleText: String, messageText: String,
        context: Context, positive: (Any?, AlertDialog?) -> Unit, inflatePopUpView: (AlertDialog, Any?) -> Unit
    ) = showConfigDialog(data, layoutRes, buttonText, negativeText, titleText, messageText, context, positive, inflatePopUpView)
    /**
     * The three-button popup, which uses a different helper from showConfigDialog: the positive,
     * close and additional actions each receive the data and the dialog, and buttonColor is passed
     * on as an Int. It is qualified with the package so that it does not call itself.
     */
    fun showPopupDialog(
        data: Any?, buttonText: String, buttonColor: Int, context: Context, positiveButtonAction: (Any?, AlertDialog?) -> Unit,
        closeAction: (Any?, AlertDialog?) -> Unit, additionalAction: (Any?, AlertDialog?) -> Unit
    ) = com.jallarel.app.view.showPopupDialog(data, buttonText, buttonColor, context, positiveButtonAction, closeAction, additionalAction)

    /**
     * Told apart from the dialog forms above by taking the Context first and five arguments. This
     * form and the showAlertDialog, showInfoDialog and showMessage of the same shape go through
     * the member showMessageDialog to the package helper.
     */
    fun showDialog(context: Context, title: String, message: String, buttonText: String, textSize: Int) =
        showMessageDialog(context, title, message, buttonText, textSize)
    fun showMessageDialog(context: Context, title: String, message: String, buttonText: String, textSize: Int) =
        com.jallarel.app.view.showMessageDialog(context, title, message, buttonText, textSize)
    fun showAlertDialog(context: Context, title: String, message: String, buttonText: String, textSize: Int) =
        showMessageDialog(context, title, message, buttonText, textSize)
    fun showInfoDialog(context: Context, title: String, message: String, buttonText: String, textSize: Int) =
        showMessageDialog(context, title, message, buttonText, textSize)
    fun showMessage(context: Context, title: String, message: String, buttonText: String, textSize: Int) =
        showMessageDialog(context, title, message, buttonText, textSize)
    /**
     * Qualified with the package so that it does not call itself; its (AlertDialog, Any?) shape
     * fits the inflateLayoutDetails parameter of the dialog forms above.
     */
    fun noActionPositiveButton(dialog: AlertDialog, data: Any?) = com.jallarel.app.view.noActionPositiveButton(dialog, data)
    /**
     * Passes the ReturnPolicyEnum value to the package-level showReturnPolicy, qualified for the
     * same reason.
     */
    fun showReturnPolicy(context: Context, dataObject: ReturnPolicyEnum) = com.jallarel.app.view.showReturnPolicy(context, dataObject)

    // Toasts: image -1 shows the text alone.
    fun showToast(context: Context, image: Int, text: String) = showCustomToast(context, image, text)
    /**
     * showIconToast, this showMessage and showNotice call showCustomToast with the same arguments
     * as showToast above.
     */
    fun showIconToast(context: Context, image: Int, text: String) = showCustomToast(context, image, text)
    /**
     * The showMessage overloads are told apart by their parameters: an Int image here, a bare
     * message in the overload below, and title, message, button text and size for the dialog form.
     */
    fun showMessage(context: Context, image: Int, text: String) = showCustomToast(context, image, text)
    fun showNotice(context: Context, image: Int, text: String) = showCustomToast(context, image, text)
    /**
     * Without an image, the toast comes from the Context.makeToast extension and is shown at once.
     * showMessage and makeToast below do the same, so the member makeToast shows the toast rather
     * than returning it.
     */
    fun showToast(context: Context, message: String) = context.makeToast(message).show()
    fun showMessage(context: Context, message: String) = context.makeToast(message).show()
    fun makeToast(context: Context, message: String) = context.makeToast(message).show()

    @JvmStatic fun hideKeyboard(view: View) = view.hideKeyboard()

    // Comment and review text: a review of 3 characters or fewer is too short, as the review
    // sheet says (ReviewSheetUpdateUi); 1000 characters is the longest free text the app takes
    // (the address field's length filter).
    fun isEmptyText(text: String) = text.isBlank()
    /**
     * Trims first, so padding does not count: "  ok  " trims to 2 characters and is too short,
     * while "good" has 4 and passes. A blank text gives 0 and is too short as well.
     */
    fun isTooShort(text: String) = text.trim().length <= 3
    /**
     * Also trimmed: 1000 characters pass and 1001 are too long, so the two checks together accept
     * 4 to 1000 characters.
     */
    fun isTooLong(text: String) = text.trim().length > 1000
    // A comment's screening, in the order the comment sheets run it: a WhatsApp mention, a phone
    // number, a web address. Any match shows the warning sheet instead of posting.
    fun hasBlockedWords(text: String) = containsWhatsappMention(text)
    /**
     * hasBlockedWords, hasContactNumber and hasExternalLink return their helpers' results
     * unchanged, so each is true exactly when that helper reports a match.
     */
    fun hasContactNumber(text: String) = isPhoneNumber(text)
    fun hasExternalLink(text: String) = text.isThereLink()
    @JvmStatic fun showKeyboard(view: View) = view.showKeyboard()
    // A touch on any view of the tree but a text field hides the soft keyboard.
    fun setupView(view: View) {
        // The listener returns false, so the touch is not consumed and the view still runs its own
        // click or scroll handling. It replaces any touch listener the view already had.
        if (view !is EditText) view.setOnTouchListener { v, _ -> v.hideKeyboard(); false }
        // Recurses into every child, so one call on the root covers the tree as it stands at that
        // moment. An EditText is not a ViewGroup, so the walk stops there, and views added later
        // get no listener.
        if (view is ViewGroup) for (i in 0 until view.childCount) setupView(view.getChildAt(i))
    }
    /**
     * With a context, the conversion goes through the dpToPx extension; the two forms below take
     * no context, use scaleToDisplay instead, and give each other the same value for the same dp.
     */
    @JvmStatic fun dpToPx(dp: Int, context: Context): Int = dp.dpToPx(context)
    fun dpToPx(dp: Int): Int = dp.scaleToDisplay()
    fun dp(dp: Int): Int = dp.scaleToDisplay()
    fun forceShowIcons(menu: PopupMenu) = forceShowMenuIcons(menu)
    /**
     * Qualified so that the call reaches the package-level ellipsizeText and not this member;
     * formatText with a TextView ends here as well.
     */
    fun ellipsizeText(textView: TextView, text: String): String = com.jallarel.app.view.ellipsizeText(textView, text)

    // Sharing and the clipboard.
    fun copyToClipboard(context: Context, text: String) = com.jallarel.app.view.copyToClipboard(context, text)
    /**
     * Goes through the member copyToClipboard, whose body names the package-level helper in full.
     */
    fun copyText(context: Context, text: String) = copyToClipboard(context, text)
    /** The share text and its link, one under the other. */
    fun copyDescription(context: Context, text: String, link: String) = copyToClipboard(context, "$text\n$link")
    /**
     * Uses the unescapeText extension, not toDisplayText, which formatText and normalizeText use.
     */
    fun formatShareText(text: String): String = text.unescapeText()
    /**
     * The text may be any CharSequence, including styled text, and goes with the footer to the
     * Context.shareTextTo extension.
     */
    fun shareTextTo(context: Context, text: CharSequence, footer: String) = context.shareTextTo(text, footer)
    /** The catalog's share text (name, description, shipping and COD) for a share intent. */
    fun getRmUrl(catalog: Catalog, group: Group, context: Context): String = buildCatalogText(catalog, group, false, context)
    /**
     * No member shareText takes an Intent first, so this call reaches the package-level shareText
     * with a new empty Intent; startShareIntent passes the caller's own Intent the same way.
     */
    fun shareText(context: Context, text: String) = shareText(Intent(), text, context)
    fun startShareIntent(intent: Intent, text: String, context: Context) = shareText(intent, text, context)
    fun shareOnWhatsApp(context: Context, text: String) = com.jallarel.app.view.shareOnWhatsApp(context, text)
    /**
     * The uris go to shareFilesOnWhatsApp as the same ArrayList.
     */
    fun shareImages(context: Context, uris: ArrayList<Uri>) = shareFilesOnWhatsApp(context, uris)
    /**
     * shareTextPlain and shareCatalogText both go through the two-argument shareText above, so
     * their text is sent in a new Intent.
     */
    fun shareTextPlain(context: Context, text: String) = shareText(context, text)
    fun shareCatalogText(context: Context, text: String) = shareText(context, text)
    /** Shares text to the app whose package name holds shareType (WhatsApp when it is empty). */
    fun shareText(context: Context, text: String, shareType: String) = shareWithPackage(context, text, shareType)
    /**
     * buildCatalogShareText, buildShareText and share all give buildCatalogText the same six
     * arguments in the same order; getRmUrl above uses its four-argument form instead.
     */
    fun buildCatalogShareText(catalog: Catalog, group: Group, shouldCopyToClipBoard: Boolean, context: Context, addWhatsAppLink: Boolean, phoneNum: String): String =
        buildCatalogText(catalog, group, shouldCopyToClipBoard, context, addWhatsAppLink, phoneNum)
    fun buildShareText(catalog: Catalog, group: Group, shouldCopyToClipBoard: Boolean, context: Context, addWhatsAppLink: Boolean, phoneNum: String): String =
        buildCatalogText(catalog, group, shouldCopyToClipBoard, context, addWhatsAppLink, phoneNum)
    /**
     * getVerificationLabel and verificationLabel return the same manufacturerLabel result for a
     * given verification type and isCap.
     */
    fun getVerificationLabel(verificationType: Int, isCap: Boolean): String = verificationType.manufacturerLabel(isCap)
    fun share(catalog: Catalog, group: Group, shouldCopyToClipBoard: Boolean, context: Context, addWhatsAppLink: Boolean, phoneNum: String): String =
        buildCatalogText(catalog, group, shouldCopyToClipBoard, context, addWhatsAppLink, phoneNum)
    /**
     * isAppInstalled, isPackageInstalled in both argument orders, and isInstalled all call the
     * String.isAppInstalled extension on the package name.
     */
    fun isAppInstalled(context: Context, packageName: String): Boolean = packageName.isAppInstalled(context)
    /** Shares a catalog image's address to Facebook, or to Messenger for a Messenger share. */
    fun shareToFacebook(activity: Activity, url: String, group: Group, actionType: ActionType?) = shareWithPackage(activity,
        "${group.groupName}\n$url", if (actionType == ActionType.USER_GROUP_ACTIVITY_SHARE_MESSENGER) "com.facebook.orca" else "com.facebook.katana")
    /**
     * A null bitmap makes shareCatalogImage return before anything is shared. With addText false
     * the text is empty; otherwise it is the catalog text, built without a clipboard copy, a
     * WhatsApp link or a phone number.
     */
    fun shareCatalogToFacebook(activity: Activity, bitmap: Bitmap?, group: Group, catalog: Catalog, addText: Boolean) =
        shareCatalogImage(activity, bitmap, if (addText) buildShareText(catalog, group, false, activity, false, "") else "", "com.facebook.katana")
    /**
     * Here the bitmap cannot be null. With addText, the catalog text follows the message on a new
     * line; otherwise the message goes alone, and the target package is com.facebook.orca.
     */
    fun shareCatalogToMessenger(activity: Activity, bitmap: Bitmap, message: String, group: Group, catalog: Catalog, addText: Boolean) =
        shareCatalogImage(activity, bitmap, if (addText) message + "\n" + buildShareText(catalog, group, false, activity, false, "") else message, "com.facebook.orca")
    /** Saves the image and sends it with the text to the app of that package, or through the chooser when it is absent. */
    private fun shareCatalogImage(activity: Activity, bitmap: Bitmap?, text: String, packageName: String) {
        // The file name is the current time in milliseconds as a string. The elvis return covers
        // both a null bitmap and a save that yields no uri.
        val uri = bitmap?.let { activity.saveBitmapToFile(System.currentTimeMillis().toString(), it).uri } ?: return
        // The uri goes in EXTRA_STREAM and the text in EXTRA_TEXT; the read-grant flag lets the
        // receiving app open the saved image through that uri.
        val intent = Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
            .putExtra(Intent.EXTRA_TEXT, text).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The intent is limited to the package only when that app is installed, so when it is
        // missing the chooser still offers every app that takes images.
        if (isPackageInstalled(activity, packageName)) intent.setPackage(packageName)
        // A chooser titled "Share Catalog" is shown in every case, even when the package was set
        // on the intent.
        activity.startActivity(Intent.createChooser(intent, "Share Catalog"))
    }
    fun isPackageInstalled(context: Context, packageName: String): Boolean = packageName.isAppInstalled(context)
    /**
     * Makes the same check with the arguments reversed; the argument types, String or Context
     * first, decide which overload a call reaches.
     */
    fun isPackageInstalled(packageName: String, context: Context): Boolean = packageName.isAppInstalled(context)
    fun isInstalled(context: Context, packageName: String): Boolean = packageName.isAppInstalled(context)

    // Numbers, dates and text.
    fun getYear(timestamp: String?): Int = timestamp.yearOf()
    /**
     * Qualified so that it reaches the package helper. computeAmount and the other rounding names
     * down to formatRating all call this member, passing decimals first and then the value.
     */
    fun roundToDecimals(decimals: Int, value: Float): Float = com.jallarel.app.view.roundToDecimals(decimals, value)
    fun computeAmount(decimals: Int, value: Float): Float = roundToDecimals(decimals, value)
    fun roundTo(decimals: Int, value: Float): Float = roundToDecimals(decimals, value)
    fun roundOff(decimals: Int, value: Float): Float = roundToDecimals(decimals, value)
    fun round(decimals: Int, value: Float): Float = roundToDecimals(decimals, value)
    fun roundAmount(decimals: Int, value: Float): Float = roundToDecimals(decimals, value)
    fun formatDecimal(decimals: Int, value: Float): Float = roundToDecimals(decimals, value)
    fun formatAmount(decimals: Int, value: Float): Float = roundToDecimals(decimals, value)
    fun formatRating(decimals: Int, value: Float): Float = roundToDecimals(decimals, value)
    fun formatCount(count: Int): String = count.formatCount()
    // The tracking ID as it is copied: without the spaces around it.
    fun formatTrackingInfo(trackingInfo: String): String = trackingInfo.trim()
    // The courier's tracking page and the fallback page for these details.
    fun resolveLinks(trackingDetails: TrackingDetails, aliOrder: Boolean) = trackingDetails.trackingUrlAndFallback(aliOrder)
    // The text, or "" for null, as the Java row holders show it.
    @JvmStatic fun orEmpty(text: String?): String = text ?: ""
    /**
     * Takes four explicit flags, unlike the mask form below, and passes them straight to
     * String.formatDate; a null date is passed on as it is.
     */
    @JvmStatic
    fun formatDate(date: String?, isPastActivityTime: Boolean, isDate: Boolean, isSeparationNeeded: Boolean): String =
        date.formatDate(isPastActivityTime, isDate, isSeparationNeeded)
    /**
     * [String.formatDate] in the form that lists call it: [defaultMask] marks the flags left at
     * their default (bit 0 isWithDay, bit 1 isMonth, bit 2 isDays); each other flag is [flag].
     */
    fun formatDate(defaultMask: Int, date: String?, flag: Boolean): String =
        date.formatDate(defaultMask and 1 == 0 && flag, defaultMask and 2 == 0 && flag, defaultMask and 4 == 0 && flag)
    /**
     * yearsSince returns the same yearOf value as yearOf and getYear, with nothing subtracted
     * here; daysSince further down does the same.
     */
    fun yearOf(date: String?): Int = date.yearOf()
    fun yearsSince(date: String?): Int = date.yearOf()

    /** Snaps the list page by page and tells listener the page it settles on. */
    fun attachSnapHelper(
        recyclerView: androidx.recyclerview.widget.RecyclerView, snapHelper: androidx.recyclerview.widget.SnapHelper,
        behavior: app.nav.SnapScrollListener.Behavior, listener: app.catalog.adapter.SnapPositionCallback
    ) = recyclerView.setSnapHelper(snapHelper, behavior, listener)
    /** Within [days] days, how many days ago [time] was ("3 days ago"); from today or older, as formatDate gives it. */
    fun relativeTime(days: Int, time: String?, isWithDay: Boolean): String {
        // A null time counts as 0 days. Any other time must be in Timestamp.valueOf's yyyy-mm-dd
        // hh:mm:ss form, or valueOf throws IllegalArgumentException. toDays truncates, so 47 hours
        // ago is 1 day, and a time in the future gives a negative count.
        val ago = time?.let { TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - Timestamp.valueOf(it).time) } ?: 0
        // With days 7: 3 days ago gives "3 days ago" and 1 gives "1 day ago", while 0 (today), a
        // negative count, or 7 and more fall to formatDate with isWithDay. When days is 1 or less
        // the range is empty, so every time goes to formatDate.
        return if (ago in 1 until days) "$ago ${if (ago == 1L) "day" else "days"} ago" else time.formatDate(isWithDay)
    }
    fun parseEddMillis(edd: String?): Long = edd.timestampToMillis()
    fun formatText(text: String?): String? = text?.toDisplayText()
    /** The brand header's short info, cut to the lines that [textView] shows. */
    fun formatText(textView: TextView, text: String): String = ellipsizeText(textView, text)
    /** The year that a group was created in, as its header says "since …". */
    fun daysSince(date: String?): Int = yearOf(date)
    /** A catalog's popup menu shows its items' icons. */
    fun preparePopupMenu(popupMenu: androidx.appcompat.widget.I0) = (popupMenu.q as n.t_2).setForceShowIcon(true)
    /**
     * The rating arrives as a String and goes, with the optional TextView, to setRatingBarColor.
     */
    fun bindRating(ratingBar: RatingBar, rating: String, textView: TextView?) = ratingBar.setRatingBarColor(rating, textView)
    /**
     * The non-null form of formatText: it returns the text with its escapes undone.
     */
    fun normalizeText(text: String): String = text.toDisplayText()
    /** The first letters of a name's first two words, in capitals: "green leaf store" gives "GL". */
    fun initials(name: String): String =
        name.trim().split(" ").filter { it.isNotEmpty() }.take(2).joinToString("") { it.substring(0, 1).uppercase() }
    fun nullToEmpty(text: String?): String = text.orEmpty()
    fun formatName(text: String?): String? = formatText(text)
    /**
     * A null name becomes an empty string before unescaping, so the result is never null; safeText
     * and toDisplayText below return the same result.
     */
    fun formatGroupName(name: String?): String = name.orEmpty().toDisplayText()
    fun safeText(text: String?): String = formatGroupName(text)
    /**
     * Returns the Long values that extractNumbersFromString finds in the input.
     */
    fun extractNumbers(input: String): List<Long> = extractNumbersFromString(input)
    fun verificationLabel(verificationType: Int, isCap: Boolean): String = verificationType.manufacturerLabel(isCap)

    /**
     * Declared as a getter, so each read returns what indianStates holds at that moment rather
     * than a value captured when the object was created.
     */
    val states get() = indianStates
    /** A group's name as shown: its escapes unescaped (GrowGroupFragment's offer message). */
    fun toDisplayText(text: String?): String = formatGroupName(text)
    /** The add-review sheet that an order's bottom sheet opens (BottomSheetClickListener). */
    fun showDialogFor(data: Any?, @LayoutRes layoutRes: Int, activity: FragmentActivity, sheetAction: (BottomSheetDialog, Any?) -> Unit) =
        openBottomSheet(data, layoutRes, activity, sheetAction)
    /** showDialog with the set of arguments left at their defaults named by [defaultsMask] (the dialog's width and dim). */
    @Suppress("UNUSED_PARAMETER")
    fun showDialog(
        data: Any?, @LayoutRes layoutRes: Int?, buttonText: String, negativeText: String, titleText: String, messageText: String,
        context: Context, positiveButtonAction: (Any?, AlertDialog?) -> Unit, inflateLayoutDetails: (AlertDialog, Any?) -> Unit,
        isCancelable: Boolean, defaultsMask: Int
    ) = showConfigDialog(data, layoutRes, buttonText, negativeText, titleText, messageText, context, positiveButtonAction, inflateLayoutDetails, isCancelable)

}
