/*
 * UI helpers for dialogs, bottom sheets, toasts, text spans, sharing intents, keyboard and
 * navigation, plus string checks and formatting of counts, dates and courier tracking links. The
 * dialog and sheet helpers build the content first. They then pass the dialog to a caller callback
 * (sheetAction or inflateLayoutDetails) at a point where its views can be found, and
 * showConfigDialog does this only after show. The share helpers ask the package manager for
 * ACTION_SEND handlers, keep those whose package name contains a given word, and hand the targets
 * to a chooser. The only top-level state is the indianStates list; showPopupDialog needs its
 * Context to be an AppCompatActivity because it casts it.
 */
package com.jallarel.app.view

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.ColorStateList
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigator
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.BulkCoupon
import com.jallarel.app.model.source.local.entity.CouponPopup
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupPromotionPopup
import com.jallarel.app.model.source.local.entity.GroupServiceKpiPopup
import com.jallarel.app.model.source.local.entity.ReturnPolicyEnum
import com.jallarel.app.model.source.local.entity.VerificationType
import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.jallarel.app.model.source.local.entity.order.DispatchPendingPopup
import com.jallarel.app.model.source.local.entity.order.TrackUrlAndFallback
import com.jallarel.app.model.source.local.entity.order.TrackingDetails

import app.chat.ui.DialogDismissListener
import app.catalog.adapter.SnapPositionCallback
import app.nav.ButtonClickListener
import app.nav.DialogButtonListener
import app.nav.SheetLayoutListener
import app.nav.SheetSetupListener
import app.ui.helpers.TypefaceSpan
import app.nav.SnapScrollListener

import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.apache.commons.text.StringEscapeUtils

/**
 * Thirty-six names in alphabetical order, held in one top-level mutable ArrayList: every caller
 * reads the same instance, so adding or removing entries through it changes the list for all of
 * them.
 */
val indianStates = arrayListOf(
    "Andaman and Nicobar Islands",
    "Andhra Pradesh",
    "Arunachal Pradesh",
    "Assam",
    "Bihar",
    "Chandigarh",
    "Chhattisgarh",
    "Dadra and Nagar Haveli and Daman and Diu",
    "Delhi",
    "Goa",
    "Gujarat",
    "Haryana",
    "Himachal Pradesh",
    "Jammu and Kashmir",
    "Jharkhand",
    "Karnataka",
    "Kerala",
    "Ladakh",
    "Lakshadweep",
    "Madhya Pradesh",
    "Maharashtra",
    "Manipur",
    "Meghalaya",
    "Mizoram",
    "Nagaland",
    "Odisha",
    "Puducherry",
    "Punjab",
    "Rajasthan",
    "Sikkim",
    "Tamil Nadu",
    "Telangana",
    "Tripura",
    "Uttar Pradesh",
    "Uttarakhand",
    "West Bengal"
)

/**
 * Rounds by formatting to text and parsing back: decimals=2 and value=3.14159 give "3.14" and then
 * 3.14f. Locale.ENGLISH keeps '.' as the decimal separator, which toFloat needs in order to parse
 * the text.
 */
fun roundToDecimals(decimals: Int, value: Float): Float {
    return String.format(Locale.ENGLISH, "%.${decimals}f", value).toFloat()
}

/**
 * Shows the general popup layout in a dialog with no buttons. Because isCancelable is false and
 * showPartialWebsite keeps its default of true, showConfigDialog stretches the window to full
 * width with a transparent background, and back or outside taps do not close it.
 */
fun showGeneralPopup(popupId: Int?, context: Context) {
    showConfigDialog(
        popupId,
        R.layout.general_popup_view,
        "",
        "",
        "",
        "",
        context,
        { _, dialog -> dialog?.dismiss() },
        { dialog, data ->
            (data as? Int)?.let {
                // popupId is read as a drawable resource id here; when it is null the safe cast
                // yields null and the layout's own image stays.
                dialog.findViewById<ImageView>(R.id.image)
                    ?.setImageDrawable(ContextCompat.getDrawable(context, it))
            }
        },
        false
    )
}

// The same styling with the text as the receiver.
@JvmName("setSpanStyleOnText")
fun Spannable.setSpanStyle(context: Context, spanText: String, inputStyle: Int, isFont: Boolean) =
    setSpanStyle(this, context, spanText, inputStyle, isFont)

/**
 * Styles only the first occurrence of spanText. inputStyle 0 selects a strikethrough; any other
 * value is a resource id, read as a font when isFont is true and as a color otherwise. Every
 * failure, including a missing resource, is caught and printed, and the text stays unstyled.
 */
fun setSpanStyle(spannableString: Spannable, context: Context, spanText: String, inputStyle: Int, isFont: Boolean) {
    try {
        // If spanText is absent, index is -1 and setSpan throws for the negative start; the catch
        // below turns that into a no-op.
        val index = spannableString.indexOf(spanText)
        val end = index + spanText.length
        if (inputStyle == 0) {
            spannableString.setSpan(StrikethroughSpan(), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            if ( isFont ) {
                // getFont can return null, and then no span is added.
                val typeface = ResourcesCompat.getFont(context, inputStyle)
                if (typeface != null) {
                    spannableString.setSpan(TypefaceSpan(typeface), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, inputStyle)),
                    index,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

}

/**
 * Turns Java escape sequences, such as a backslash followed by n, into the characters they stand
 * for; if unescaping throws, the receiver comes back unchanged.
 */
fun String.unescapeText() : String {
    try {
        return StringEscapeUtils.unescapeJava(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return this
}

/**
 * Sets the first occurrence of string to 12 sp. AbsoluteSizeSpan takes pixels, so the size is
 * scaled by scaledDensity: at 3.0 that is 36 px, truncated by toInt. An absent string gives index
 * -1, and the resulting throw is caught.
 */
fun setSmallTextSpan(spannableString: SpannableString, context: Context, string: String) {
    try {
        val index = spannableString.indexOf(string)
        val end = index + string.length
        spannableString.setSpan(AbsoluteSizeSpan((12 * context.resources.displayMetrics.scaledDensity).toInt()), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    } catch (e: Exception) {
        e.printStackTrace()
    }

}

/**
 * Inflates the layout into a bottom sheet, lets sheetAction bind the views with data, then opens
 * the sheet fully expanded. The sheet frame and the content views can be found only after
 * setContentView, and show comes last so the sheet appears already bound.
 */
fun showBottomSheet(data: Any?, @LayoutRes layoutRes: Int, activity: FragmentActivity, sheetAction: (BottomSheetDialog, Any?) -> Unit) {
    val view = activity.layoutInflater.inflate(layoutRes, null)
    val dialog = BottomSheetDialog(activity, com.google.android.material.R.style.Theme_Design_BottomSheetDialog)
    // The listener is added before the view is attached to the dialog, so it also sees the first
    // layout pass after setContentView.
    view.viewTreeObserver.addOnGlobalLayoutListener(SheetSetupListener(1, dialog, activity))
    dialog.setContentView(view)
    sheetAction(dialog, data)
    val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
    val behavior = BottomSheetBehavior.from(bottomSheet)
    // A peek height of 0 together with STATE_EXPANDED opens the sheet at its full content height
    // rather than in a partly visible collapsed state.
    behavior.peekHeight = 0
    behavior.state = BottomSheetBehavior.STATE_EXPANDED
    dialog.show()
}

/**
 * The same sheet with its image, title, text and buttons set first (showSheetDetails); sheetAction
 * binds the rest and shows it.
 */
fun showBottomSheet(
    image: Int, data: Any?, @LayoutRes layoutRes: Int, title: String, text: SpannableString, buttonText: String, laterText: String,
    isLaterVisible: Boolean, isImageVisible: Boolean, activity: FragmentActivity, sheetAction: (BottomSheetDialog, Any?) -> Unit
) = showSheetDetails(image, data, layoutRes, title, text, buttonText, laterText, isLaterVisible, isImageVisible, activity, sheetAction)

/**
 * Builds the sheet and fills the fixed views of a layout that must contain tittle,
 * upload_proof_text, view2, upload_button, submit_btn, imageTittle and later, since those lookups
 * are used without null checks. It does not call show; once the fields are set, the sheet and data
 * go to sheetAction.
 */
fun showSheetDetails(
    image: Int,
    data: Any?,
    @LayoutRes layoutRes: Int,
    title: String,
    text: SpannableString,
    buttonText: String,
    laterText: String,
    isLaterVisible: Boolean,
    isImageVisible: Boolean,
    context: Activity,
    sheetAction: (BottomSheetDialog, Any?) -> Unit
) {
    val view = context.layoutInflater.inflate(layoutRes, null)
    val dialog = BottomSheetDialog(context, com.google.android.material.R.style.Theme_Design_BottomSheetDialog)
    dialog.setContentView(view)
    view.findViewById<TextView>(R.id.tittle).text = title
    view.findViewById<TextView>(R.id.upload_proof_text).text = text
    view.findViewById<View>(R.id.view)
    // view2 and upload_button are hidden in every case.
    view.findViewById<View>(R.id.view2).visibility = View.GONE
    view.findViewById<TextView>(R.id.upload_button).visibility = View.GONE
    // An empty buttonText hides submit_btn rather than showing an empty button.
    if (buttonText.isNotEmpty()) {
        view.findViewById<TextView>(R.id.submit_btn).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.submit_btn).text = buttonText
    } else {
        view.findViewById<TextView>(R.id.submit_btn).visibility = View.GONE
    }

    if (isImageVisible) {
        view.findViewById<ImageView>(R.id.imageTittle).visibility = View.VISIBLE
        // "-1".toInt() is -1, so passing -1 keeps whatever image the layout defines while the
        // image view still shows.
        if (image!="-1".toInt()){
            view.findViewById<ImageView>(R.id.imageTittle).setImageResource(image)
        }

    } else {
        view.findViewById<ImageView>(R.id.imageTittle).visibility = View.GONE
    }

    if (isLaterVisible) {
        view.findViewById<TextView>(R.id.later).visibility = View.VISIBLE
        view.findViewById<TextView>(R.id.later).text = laterText
    } else {
        view.findViewById<TextView>(R.id.later).visibility = View.GONE
    }
    sheetAction(dialog, data)
}

/**
 * Differs from showBottomSheet in four ways: no peek or state change, SheetSetupListener receives
 * 0 instead of 1, and there is no show call here. sheetAction receives the list and decides when
 * the sheet appears.
 */
fun showListSheet(data: ArrayList<*>?, @LayoutRes layoutRes: Int, activity: FragmentActivity, sheetAction: (BottomSheetDialog, Any?) -> Unit) {
    val view = activity.layoutInflater.inflate(layoutRes, null)
    val dialog = BottomSheetDialog(activity, com.google.android.material.R.style.Theme_Design_BottomSheetDialog)
    dialog.setContentView(view)
    view.viewTreeObserver.addOnGlobalLayoutListener(SheetSetupListener(0, dialog, activity))
    sheetAction(dialog, data)
}

/**
 * Registers SheetLayoutListener with the content view instead; like showListSheet, it leaves show
 * to sheetAction.
 */
fun showSheet(data: Any?, @LayoutRes layoutRes: Int, activity: FragmentActivity, sheetAction: (BottomSheetDialog, Any?) -> Unit) {
    val view = activity.layoutInflater.inflate(layoutRes, null)
    val dialog = BottomSheetDialog(activity, com.google.android.material.R.style.Theme_Design_BottomSheetDialog)
    dialog.setContentView(view)
    view.viewTreeObserver.addOnGlobalLayoutListener(SheetLayoutListener(dialog, view, activity))
    sheetAction(dialog, data)
}

/**
 * Shows a non-cancelable promotional dialog whose layout and text depend on the runtime type of
 * data. Five types are recognised. Any other value gets no custom view, so each lookup below
 * returns null and the safe calls skip it. context must be an AppCompatActivity because of the
 * cast used for the screen width; otherwise a ClassCastException is thrown after the dialog is
 * already shown.
 */
fun showPopupDialog(
    data: Any?,
    buttonText: String,
    buttonColor: Int,
    context: Context,
    positiveButtonAction: (Any?, AlertDialog?) -> Unit,
    closeAction: (Any?, AlertDialog?) -> Unit,
    additionalAction: (Any?, AlertDialog?) -> Unit
) {
    val builder = MaterialAlertDialogBuilder(
        context,
        0
    )
    // isGroup is kept as a flag so the later branches can test the same case again. Three of the
    // five types share one layout.
    val isGroup =  data is GroupPromotionPopup
    if (isGroup) {
        builder.setView(R.layout.colored_material_dialog)
    } else if (data is GroupServiceKpiPopup) {
        builder.setView(R.layout.colored_material_dialog_service)
    } else if (data is DispatchPendingPopup) {
        builder.setView(R.layout.colored_material_dialog)
    } else if (data is CouponPopup) {
        builder.setView(R.layout.colored_material_dialog)
    } else if (data is BulkCoupon) {
        builder.setView(R.layout.colored_material_dialog_bulk_coupon)
    }
    // show comes before the lookups because the dialog's views exist only once it has been
    // created.
    val alertDialog = builder.show()

    // The explicit cast on the first use lets the later uses of data in this branch be smart-cast.
    if (isGroup) {
        alertDialog.findViewById<TextView>(R.id.message_text)?.text =
            Html.fromHtml((data as GroupPromotionPopup).popupText)
        alertDialog.findViewById<TextView>(R.id.title_text)?.text =
            Html.fromHtml(data.popupTitle)
        // Only the group promotion makes its message text tappable; a tap runs additionalAction
        // with the data and the dialog.
        alertDialog.findViewById<TextView>(R.id.message_text)
            ?.setOnClickListener(
                ButtonClickListener(
                    additionalAction,
                    data,
                    alertDialog,
                    0
                )
            )
    } else if (data is BulkCoupon) {
        alertDialog.findViewById<TextView>(R.id.title_text)?.text =
            Html.fromHtml("Special Offer from ${data.groupName}!")
        alertDialog.findViewById<TextView>(R.id.message_text)?.text =
            Html.fromHtml("Get 'Discount Coupons' and save Rs.${data.couponValue} on every order!")
    } else if (data is DispatchPendingPopup) {
        alertDialog.findViewById<TextView>(R.id.message_text)?.text =
            Html.fromHtml(data.popupText)
        alertDialog.findViewById<TextView>(R.id.title_text)?.text =
            Html.fromHtml(data.popupTitle)
    } else if (data is CouponPopup) {
        alertDialog.findViewById<TextView>(R.id.message_text)?.text =
            Html.fromHtml("You have coupons worth Rs.${data.couponValue} with ${data.groupName}. You can use these coupons while placing orders!<br><br>Note: Coupons will expire in next ${data.expiryTime} days!!")
        alertDialog.findViewById<TextView>(R.id.title_text)?.text =
            Html.fromHtml("Coupons Available!")
    } else if(data is GroupServiceKpiPopup) {
        alertDialog.findViewById<TextView>(R.id.title_text)?.text = "Your Group's Performance"
        val serviceItems = data.popupText
        // Each count is optional. A non-null value makes its value and label views visible and
        // writes the count as a whole number through toInt. A null count leaves both views as the
        // layout set them.
        serviceItems.catalogPublished?.let {
            alertDialog.findViewById<View>(R.id.catalog_published_text)?.visibility =
                View.VISIBLE
            alertDialog.findViewById<View>(R.id.catalog_published)?.visibility =
                View.VISIBLE
            alertDialog.findViewById<TextView>(R.id.catalog_published)?.text = it.toInt().toString()
        }
        serviceItems.oneStars?.let {
            alertDialog.findViewById<View>(R.id.one_stars)?.visibility =
                View.VISIBLE
            alertDialog.findViewById<View>(R.id.one_stars_text)?.visibility =
                View.VISIBLE
            alertDialog.findViewById<TextView>(R.id.one_stars)?.text = it.toInt().toString()
        }
        serviceItems.openAbuses?.let {
            alertDialog.findViewById<View>(R.id.open_issues)?.visibility =
                View.VISIBLE
            alertDialog.findViewById<View>(R.id.open_issues_text)?.visibility =
                View.VISIBLE
            alertDialog.findViewById<TextView>(R.id.open_issues)?.text = it.toInt().toString()
        }
        serviceItems.waitingToConfirm?.let {
            alertDialog.findViewById<View>(R.id.waiting_payment)?.visibility =
                View.VISIBLE
            alertDialog.findViewById<View>(R.id.waiting_payment_text)?.visibility =
                View.VISIBLE
            alertDialog.findViewById<TextView>(R.id.waiting_payment)?.text = it.toInt().toString()
        }
        serviceItems.waitingToDespatch?.let {
            alertDialog.findViewById<View>(R.id.update_tracking)?.visibility =
                View.VISIBLE
            alertDialog.findViewById<View>(R.id.update_tracking_text)?.visibility =
                View.VISIBLE
            alertDialog.findViewById<TextView>(R.id.update_tracking)?.text = it.toInt().toString()
        }
        serviceItems.buyingLast15?.let {
            alertDialog.findViewById<View>(R.id.buying_member)?.visibility =
                View.VISIBLE
            alertDialog.findViewById<View>(R.id.buying_member_text)?.visibility =
                View.VISIBLE
            alertDialog.findViewById<TextView>(R.id.buying_member)?.text = it.toInt().toString()
        }
    }
    // Neither back nor an outside tap closes the dialog; the close and submit buttons wired below
    // are the ways out.
    alertDialog.setCancelable(false)
    alertDialog.setCanceledOnTouchOutside(false)
    // Reads the full display width through the activity's window manager. Each branch below sizes
    // the dialog to 90% of that width, so a display 1080 px wide gives 972 px; the height wraps
    // the content.
    val displayMetrics = DisplayMetrics()
    (context as AppCompatActivity).windowManager.defaultDisplay.getMetrics(displayMetrics)
    if (data is GroupServiceKpiPopup) {
        val width = (displayMetrics.widthPixels * 0.9).toInt()
        alertDialog.window!!.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    } else if (isGroup) {
        val width = (displayMetrics.widthPixels * 0.9).toInt()
        alertDialog.window!!.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    } else {
        val width = (displayMetrics.widthPixels * 0.9).toInt()
        alertDialog.window!!.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }
    // The transparent window background lets the layout's own drawn outline act as the dialog's
    // edge, under a half-strength dim.
    alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
    alertDialog.window!!.setDimAmount(0.5f)
    // The KPI layout gets no button text; for the other types, buttonText may carry HTML.
    if(data !is GroupServiceKpiPopup) {
        val submitButton = alertDialog.findViewById<TextView?>(R.id.submit_button)
        submitButton?.text = Html.fromHtml(buttonText)
    }
    alertDialog.findViewById<ImageView?>(R.id.close_button)?.setOnClickListener(
        ButtonClickListener(
            data,
            closeAction,
            alertDialog
        )
    )
    // Only these three color ids swap the parent's outline drawable; any other buttonColor keeps
    // the layout's default.
    if (buttonColor == R.color.color_primary) {
        alertDialog.findViewById<ConstraintLayout?>(R.id.parent)
            ?.setBackgroundDrawable(context.resources.getDrawable(R.drawable.outline_primary_bold))
    } else if (buttonColor == R.color.color_accent) {
        alertDialog.findViewById<ConstraintLayout?>(R.id.parent)
            ?.setBackgroundDrawable(context.resources.getDrawable(R.drawable.outline_accent_bold))
    } else if (buttonColor == R.color.green_new) {
        alertDialog.findViewById<ConstraintLayout?>(R.id.parent)
            ?.setBackgroundDrawable(context.resources.getDrawable(R.drawable.outline_green_bold))
    }
    alertDialog.findViewById<TextView?>(R.id.submit_button)?.setOnClickListener(
        ButtonClickListener(
            positiveButtonAction,
            data,
            alertDialog,
            2
        )
    )
}

/**
 * Colors the bar, and the text view if one is given, by the rating: above 3 is green, below 3 is
 * the error color, and exactly 3 is yellow. So "3.5" is green and "3.0" is yellow. rating must
 * parse as a float, because the when parses it before the try and a non-numeric string throws
 * there.
 */
fun RatingBar.setRatingBarColor(rating: String, textView: TextView?) {
    val color = when {
        rating.toFloat() > 3 -> resources.getColor(R.color.green_rating)
        rating.toFloat() < 3 -> resources.getColor(R.color.color_error)
        else -> resources.getColor(R.color.dusk_yellow_dark)
    }
    if (textView != null) {
        textView.setTextColor(color)
    }
    progressTintList = ColorStateList.valueOf(color)
    secondaryProgressTintList = ColorStateList.valueOf(color)
    try {
        this.rating = rating.toFloat()
    } catch ( e: Exception ) {
        e.printStackTrace()
    }
}

/**
 * Builds and shows a material dialog whose parts appear only when given. An empty string leaves
 * out the message, title or matching button. A null layoutRes leaves out the custom view and skips
 * inflateLayoutDetails. The positive button hands data to positiveButtonAction, and the negative
 * button gets DialogDismissListener.
 */
fun showConfigDialog(
    data: Any?,
    @LayoutRes layoutRes: Int?,
    buttonText: String,
    negativeText: String,
    titleText: String,
    messageText: String,
    context: Context,
    positiveButtonAction: (Any?, AlertDialog?) -> Unit,
    inflateLayoutDetails: (AlertDialog, Any?) -> Unit,
    isCancelable: Boolean = true,
    showPartialWebsite: Boolean = true,
    dimAmount: Float = 0.5f
) {
    val builder = MaterialAlertDialogBuilder(
        context,
        0
    )
    if (messageText.isNotEmpty()) {
        // The message is unescaped, so escapes such as a backslash followed by n arrive as real
        // line breaks.
        builder.setMessage(StringEscapeUtils.unescapeJava(messageText))
    }
    layoutRes?.run { builder.setView(layoutRes) }
    if (buttonText.isNotEmpty()) {
        builder.setPositiveButton(
            buttonText,
            DialogButtonListener(
                positiveButtonAction,
                data,
                2
            )
        )
    }

    if (negativeText.isNotEmpty()) {
        builder.setNegativeButton(
            negativeText,
            DialogDismissListener(20)
        )
    }

    if (titleText.isNotEmpty()) {
        builder.setTitle(titleText)
    }

    val alertDialog = builder.show()
    alertDialog.setCancelable(isCancelable)
    alertDialog.setCanceledOnTouchOutside(isCancelable)
    // Only the exact value 0.8f changes the dim; the default 0.5f and any other value leave the
    // theme's dim in place.
    if (dimAmount == 0.8f)
        alertDialog.window!!.setDimAmount(dimAmount)
    // A dialog that cannot be cancelled and has showPartialWebsite set is stretched to full width
    // with a transparent background, so the custom layout draws its own frame.
    if (!isCancelable && showPartialWebsite) {
        alertDialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }

    // Runs last, after show, so inflateLayoutDetails can find the views of the inflated layout.
    layoutRes?.run { inflateLayoutDetails(alertDialog, data) }
}

/**
 * Like showConfigDialog, but with two callback buttons. The positive button passes data to
 * positiveButtonAction and the negative one to additionalAction; each is left out when its text is
 * empty. There is no dim control, and both flags must be given.
 */
fun showCustomDialog(
    data: Any?,
    @LayoutRes layoutRes: Int?,
    buttonText: String,
    buttonTextAdditional: String,
    title: String,
    description: String,
    context: Context,
    positiveButtonAction: (Any?, AlertDialog?) -> Unit,
    additionalAction: (Any?, AlertDialog?) -> Unit,
    inflateLayoutDetails: (AlertDialog, Any?) -> Unit,
    isCancelable: Boolean,
    showPartialWebsite: Boolean
) {
    val builder = MaterialAlertDialogBuilder(
        context,
        0
    )
    if (description.isNotEmpty()) {
        builder.setMessage(StringEscapeUtils.unescapeJava(description))
    }
    layoutRes?.run { builder.setView(layoutRes) }
    // The listener codes here are 0 and 1, where showConfigDialog uses 2 for its positive button.
    if (buttonText.isNotEmpty()) {
        builder.setPositiveButton(
            buttonText,
            DialogButtonListener(
                positiveButtonAction,
                data,
                0
            )
        )
    }

    if (buttonTextAdditional.isNotEmpty()) {
        builder.setNegativeButton(
            buttonTextAdditional,
            DialogButtonListener(
                additionalAction,
                data,
                1
            )
        )
    }

    if (title.isNotEmpty()) {
        builder.setTitle(title)
    }

    val alertDialog = builder.show()
    alertDialog.setCancelable(isCancelable)
    alertDialog.setCanceledOnTouchOutside(isCancelable)
    if (!isCancelable && showPartialWebsite) {
        alertDialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
    }
    layoutRes?.run { inflateLayoutDetails(alertDialog, data) }
}

/**
 * Shows the layout for the given policy in a cancelable dialog with a fixed title and an OK button
 * that only dismisses it.
 */
fun showReturnPolicy(context: Context, dataObject: ReturnPolicyEnum) {
    val builder = MaterialAlertDialogBuilder(
        context,
        0
    )
    // The when covers all four enum values, so adding a value stops compilation until it gets a
    // layout. The two return-all-but variants share one layout.
    val layoutRes = when (dataObject) {
        ReturnPolicyEnum.ONLY_DEFECTIVE -> R.layout.return_policy_only_defective
        ReturnPolicyEnum.RETURN_ALL_BUT_TWO_SIDE -> R.layout.return_policy_exchange
        ReturnPolicyEnum.RETURN_ALL_BUT_ONE_SIDE -> R.layout.return_policy_exchange
        ReturnPolicyEnum.EASY_RETURN_ALL -> R.layout.return_policy_easy_returns
    }

    builder.setTitle("Return & Exchange Policy")
    builder.setView(layoutRes)


    builder.setPositiveButton(
        "OK"
    ) { dialog: DialogInterface, which: Int ->
        dialog.dismiss()
    }

    val alertDialog = builder.show()
    alertDialog.setCancelable(true)
    alertDialog.setCanceledOnTouchOutside(true)
}

/**
 * Shows a short toast with a custom layout of text and an optional icon. image -1 hides the icon;
 * any other value is set as a drawable resource.
 */
fun showCustomToast(context: Context, image: Int, text: String) {
    val toast = Toast(context)
    // Anchored to the bottom and stretched horizontally, 76 px above the edge; the 0.2 horizontal
    // margin is a fraction of the container width.
    toast.setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL, 0, 76)
    toast.duration = Toast.LENGTH_SHORT
    toast.setMargin(0.2f, 0.0f)
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val view = inflater.inflate(R.layout.custom_toast_layout, null)
    view.findViewById<TextView>(R.id.texts).text = text
    if (image == -1) {
        view.findViewById<ImageView>(R.id.image).visibility = View.GONE
    } else {
        view.findViewById<ImageView>(R.id.image).setImageResource(image)
    }
    toast.view = view
    toast.show()
}

/**
 * Opens the video layout in a non-cancelable, full-width, transparent dialog with no buttons. If
 * the player view is a LifecycleObserver, it is added to lifecycle while the dialog is up. It is
 * removed on dismiss, so the lifecycle no longer holds it afterwards.
 */
fun showVideoPopup(videoId: String, context: Context, lifecycle: Lifecycle) {
    var playerView: View? = null
    showConfigDialog(
        videoId,
        R.layout.youtube_video_view,
        "",
        "",
        "",
        "",
        context,
        { _, dialog -> dialog?.dismiss() },
        { dialog, _ ->
            playerView = dialog.findViewById(R.id.youtube_player_view)
            (playerView as? LifecycleObserver)?.let { lifecycle.addObserver(it) }
            // The video id is left on the view's tag, where code holding the player view can read
            // it.
            playerView?.tag = videoId
            // This replaces any dismiss listener set earlier on the dialog.
            dialog.setOnDismissListener {
                (playerView as? LifecycleObserver)?.let { lifecycle.removeObserver(it) }
            }
        },
        false
    )
}

/**
 * Turns the given intent into a plain-text send and starts it directly, with no chooser; the
 * caller's intent object is changed in place. When no app takes it or the start fails, the
 * exception is printed and a short error toast is shown.
 */
fun shareText(data: Intent, text: String, context: Context) {
    with(data) {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, text)
        type = "text/plain"
        try {
            context.startActivity(this)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, "An error occurred", Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * Offers the text only to activities whose package name contains "whatsapp", matched
 * case-sensitively. It queries every ACTION_SEND text handler and builds one package-targeted
 * intent per match. These become initial intents of a chooser built on an empty Intent, so only
 * those targets are listed. With no match, nothing happens.
 */
fun shareOnWhatsApp(context: Context, text: String) {
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.type = "text/plain"
    shareIntent.putExtra(Intent.EXTRA_TEXT, text)

    val resInfo = context.applicationContext.packageManager.queryIntentActivities(shareIntent, 0)

    val apps: ArrayList<ResolveInfo> = ArrayList()

    for (rInfo in resInfo) {
        if (rInfo.activityInfo.packageName.contains("whatsapp", ignoreCase = false)) {
            apps.add(rInfo)
        }
    }

    val targetedShareIntents: ArrayList<Intent> = ArrayList()

    // A package with several matching activities yields one intent per activity, each targeted
    // only by package.
    for (app in apps) {
        val targetedIntent = Intent(Intent.ACTION_SEND)
        targetedIntent.type = "text/plain"
        targetedIntent.setPackage(app.activityInfo.packageName)
        targetedIntent.action = Intent.ACTION_SEND
        targetedIntent.putExtra(Intent.EXTRA_TEXT, text)
        targetedShareIntents.add(targetedIntent)
    }
    if (apps.isNotEmpty()) {
        val chooserIntent = Intent.createChooser(Intent(), "Select app to share")
        chooserIntent.putExtra(
            Intent.EXTRA_INITIAL_INTENTS,
            targetedShareIntents.toTypedArray<Parcelable>()
        )
        context.startActivity(chooserIntent)
    }
}

// Every share target that is not WhatsApp is excluded from the chooser
fun shareFilesOnWhatsApp(context: Context, uriList: ArrayList<Uri>) {
    // Sends every URI in one ACTION_SEND_MULTIPLE intent with a read grant, so the receiving app
    // can open content URIs it has no permission for of its own. The list is also written to the
    // debug log.
    val intent = Intent()
    Log.d("fvdhgdfhd2", uriList.toString())
    intent.action = Intent.ACTION_SEND_MULTIPLE
    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    intent.putExtra(Intent.EXTRA_STREAM, uriList)
    intent.putExtra(Intent.EXTRA_SUBJECT, "Vendora")
    intent.type = "*/*"

    val excludedComponents: ArrayList<ComponentName> = ArrayList()
    val resInfo = context.applicationContext.packageManager.queryIntentActivities(intent, 0)

    val otherApps: ArrayList<ResolveInfo> = ArrayList()

    for (rInfo in resInfo) {
        // Matches by package-name substring, case-sensitively, as in shareOnWhatsApp; the
        // component of every non-matching handler is collected.
        if (!rInfo.activityInfo.packageName.contains("whatsapp", ignoreCase = false)) {
            otherApps.add(rInfo)
        }
    }

    for (app in otherApps) {
        excludedComponents.add(ComponentName(app.activityInfo.packageName, app.activityInfo.name))
    }
    val chooserIntent = Intent.createChooser(intent, "Select app to share")
    // The chooser starts even when no handler matches; the exclusion extra is added only when
    // there is something to exclude.
    if (otherApps.isNotEmpty()) {
        chooserIntent.putExtra(
            Intent.EXTRA_EXCLUDE_COMPONENTS,
            excludedComponents.toTypedArray()
        )
    }
    context.startActivity(chooserIntent)
}

/**
 * Builds a long toast without showing it, so the caller must call show.
 */
fun Context.makeToast(message: String): Toast {
    val toast = Toast.makeText(this, message, Toast.LENGTH_LONG)
    return toast
}

/**
 * requestFocus comes first so the input method has a focused view to attach to; SHOW_IMPLICIT is a
 * request that the system may decline.
 */
fun View.showKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Every non-digit is removed before any check, so only the digit count decides the result. Fewer
 * than 10 digits gives false; among the patterns, the ones a pure digit run of ten or more can
 * match are those for 10, 11 and 12 digits. "+91 98765 43210" becomes "919876543210", which has 12
 * digits and passes; a run of 13 digits fails.
 */
fun isPhoneNumber(input: String) : Boolean {
    val inputString: String = input.lowercase().replace("\\D".toRegex(), "")
    if (inputString.count { it.isDigit() } < 10) {
        return false
    } else {
        val regexPatterns = listOf(
            "^\\+?\\d{11}\$",
            "^\\d{3}\\s?\\d{3}\\s?\\d{5}\$",
            "^\\(\\d{3}\\)\\s?\\d{3}\\s?\\d{4}\$",
            "^\\d{10}\$",
            "^\\d{3}\\s\\d{3}\\s\\d{4}\$",
            "^\\d{5}\\s\\d{5}\$",
            "^\\(\\d{3}\\)\\s\\d{3}-\\d{4}\$",
            "^\\d{3}\\.\\d{3}\\.\\d{4}\$",
            "^\\d{12}\$",
            "^\\d{10}\$",
            "^\\(\\d{3}\\)\\d{3}-\\d{4}\$",
            "^\\d{2}\\s\\d{2}\\s\\d{2}\\s\\d{2}\\s\\d{2}\\s\\d{2}\$",
            "^\\d\\s{9}\\d\$",
            "^(\\d\\s){0,9}\\d\$",
            "^(\\d{2}\\s){0,9}\\d{2}\$",
            "^(\\d{2}\\s){0,4}\\d{2}\$",
            "^\\d\\s{0,9}\\d\\s{0,9}\\d\\s{0,9}\\d\\s{0,9}\\d\\s{0,9}\\d\\s{0,9}\\d\\s{0,9}\\d\\s{0,9}\\d\$",
            "^\\d\\s*\\n\\s*\\d\\s*\\n\\s*\\d\\s*\\n\\s*\\d\\s*\\n\\s*\\d\\s*\\n\\s*\\d\\s*\\n\\s*\\d\\s*\\n\\s*\\d\\s*\\n\\s*\\d\$",
            "^\\d\\s*\\n\\s*\\d\\s*\\n\\s*\\d\\s*\\n\\s*\\d\\s*\\n\\s*\\d\\s*\\n\\s*\\d\\s*\\n\\s*\\d\\s*\\n\\s*\\d\\s*\\n\\s*\\d\\s*\\n\\s*\\d\$"
        )


        val isMatches = regexPatterns.any { pattern ->
            val pattern = pattern.toRegex()
            pattern.matches(inputString)
        }

        return isMatches
    }
}

/**
 * True when one space-separated word contains all six letters w, h, t, a, p and s in any order and
 * amount, as "pathways" does. Words are split on single spaces only, so a tab or a line break
 * joins the text around it into one word.
 */
fun containsWhatsappLetters(sentence: String) : Boolean {
    val targetCharacters = setOf('w', 'h', 't', 'a', 'p', 's')
    val words = sentence.lowercase().split(" ")
    return words.any { word ->  targetCharacters.all { char ->
        word.contains(char, ignoreCase = true) }
        }
}

/**
 * Searches the lowercased input for any listed spelling as a substring, so "join my watsapp group"
 * gives true.
 */
fun containsWhatsappMention(input: String): Boolean {
    val sources = listOf(
        "watsap", "whatsap", "watsapp", "whatsapp", "watsup",
        "whatapp", "whatsupp", "whtsap", "whtspp", "whtsapp",
        "chat.whatsapp.com/\\w+", "invite.whatsapp.com/\\w+", "wa.me",
        "what's app", "what'sapp", "whatsapppp", "whattsapp",
        "whasapp", "whatzap", "whattsap", "whatsap", "whatapp",
        "whatsap", "watsap"
    )

    // The entries are joined unescaped into one alternation, so they act as regex fragments: '.'
    // matches any character, and \w+ needs at least one word character after the slash. Duplicate
    // entries do not change the result.
    val pattern = sources.joinToString(separator = "|", prefix = "(", postfix = ")").toRegex()
    return pattern.containsMatchIn(input.lowercase())
}

/**
 * Converts dp to pixels at the context's density and truncates: 16 dp at density 2.75 is 44 px,
 * and 10 dp at 2.625 is 26.25, which gives 26.
 */
fun Int.dpToPx(context: Context): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this.toFloat(),
        context.resources.displayMetrics).toInt()
}

/**
 * Puts the text on the clipboard as a plain-text clip under a fixed label, replacing what was
 * there before.
 */
fun copyToClipboard(context: Context, text: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("Vendora Catalog Description", text)
    clipboard.setPrimaryClip(clip)
}

/**
 * The general form of shareOnWhatsApp. An empty shareType falls back to "whatsapp"; otherwise a
 * handler is kept when its package name contains shareType, matched case-sensitively. The text is
 * unescaped before it is sent.
 */
fun shareWithPackage(context: Context, text: String, shareType: String) {
    val packageToShare = if (shareType.isEmpty()) {
        "whatsapp"
    } else {
        shareType
    }
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.type = "text/plain"
    shareIntent.putExtra(Intent.EXTRA_TEXT, text.unescapeText())

    val resInfo = context.applicationContext.packageManager.queryIntentActivities(shareIntent, 0)

    val apps: ArrayList<ResolveInfo> = ArrayList()

    for (rInfo in resInfo) {
        val packageName = rInfo.activityInfo.packageName
        if (packageName.contains(
                packageToShare,
                ignoreCase = false
            )
        ) {
            apps.add(rInfo)
        }
    }

    val targetedShareIntents: ArrayList<Intent> = ArrayList()

    for (i in apps) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.setPackage(i.activityInfo.packageName)
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, text.unescapeText())
        targetedShareIntents.add(shareIntent)
    }
    // When no package matches, there is no chooser and no feedback.
    if (apps.isNotEmpty()) {
        val chooserIntent = Intent.createChooser(Intent(), "Select app to share")
        chooserIntent.putExtra(
            Intent.EXTRA_INITIAL_INTENTS,
            targetedShareIntents.toTypedArray<Parcelable>()
        )
        context.startActivity(chooserIntent)
    }
}

/**
 * Reaches the PopupMenu's private mPopup helper by reflection and calls its
 * setForceShowIcon(true), so the menu items show their icons. If the field or the method is not
 * there, the exception is caught and the menu shows without icons.
 */
fun forceShowMenuIcons(menu: PopupMenu) {
    try {
        val fields = PopupMenu::class.java.declaredFields
        for (field in fields) {
            if ("mPopup" == field.name) {
                field.isAccessible = true
                val menuPopupHelper = field[menu]
                // Class.forName on the helper's own class name resolves to the same class as
                // menuPopupHelper.javaClass.
                val classPopupHelper = Class.forName(
                    menuPopupHelper.javaClass.name
                )
                val setForceIcons = classPopupHelper.getMethod(
                    "setForceShowIcon", Boolean::class.javaPrimitiveType
                )
                setForceIcons.invoke(menuPopupHelper, true)
                // A class can declare only one field with this name, so the loop stops once it is
                // handled.
                break
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Shows a themed dialog with a styled title and message and a CLOSE button handled by
 * DialogDismissListener.
 */
fun Context.showAlert(title: Spanned, message: Spanned){
    val builder = MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme).setTitle(title)
    builder.setMessage(message)
    builder.setPositiveButton("CLOSE", DialogDismissListener(19))
    builder.show()
}

/** A plain message dialog with one button that closes it, at the theme's text size. */
fun showAlert(context: Context, title: String, message: String, buttonText: String) =
    showMessageDialog(context, title, message, buttonText, 0)

/**
 * Shows a themed message dialog. A positive textSize sets the message text size in sp once the
 * dialog is shown; 0 or less keeps the theme's size.
 */
fun showMessageDialog(context: Context, title: String, message: String, buttonText: String, textSize: Int) {
    val builder = MaterialAlertDialogBuilder(context, R.style.AlertDialogTheme).setTitle(title)
    builder.setMessage(message)
    builder.setPositiveButton(buttonText, DialogDismissListener(21))
    val alert = builder.show()

    if ( textSize > 0 ) {
        val textView = alert.findViewById<TextView>(android.R.id.message)
        textView?.textSize = 1f * textSize
    }
}

/**
 * Parses the receiver as year-month-day hours:minutes:seconds.milliseconds in the device's default
 * time zone and locale. A null receiver reaches the !! and throws a NullPointerException; text in
 * any other form throws a ParseException.
 */
fun String?.timestampToMillis(): Long {
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
    val date: Date? = this?.let { format.parse(it) }
    return date!!.time // time in milliseconds
}

/**
 * Returns each run of consecutive digits as a number, in order: "ab12cd0345" gives [12, 345].
 * Leading zeros vanish, and signs and decimal points are not read. A run too long for a Long
 * throws NumberFormatException.
 */
fun extractNumbersFromString(input: String): List<Long> {
    val regex = Regex("\\d+")
    val numbers = regex.findAll(input).map { it.value.toLong() }.toList()
    return numbers
}

/**
 * Shortens counts of 1000 or more to thousands with one decimal, truncated rather than rounded.
 * 1500 gives "1.5K", 12345 gives "12.3K", 1999 gives "1.9K" and 1000 gives "1.0K". Smaller values,
 * negative ones included, print as they are.
 */
fun Int.formatCount(): String {
    return if (this >= 1000) {
        val temp = (this / 1000.0).toString()
        val i = temp.indexOf('.')
        // For any Int divided by 1000.0, Double.toString writes a '.' with at least one digit
        // after it, so i + 2 stays within the string.
        val d1: String = temp.substring(i, i + 2)
        val d2: String = temp.substring(0, i)
        d2 + d1 + "K"
    } else {
        this.toString()
    }
}

/**
 * Multiplies by the system display density and truncates, so 10 at density 2.625 gives 26. It
 * reads Resources.getSystem, so it needs no Context.
 */
fun Int.scaleToDisplay(): Int {
    val metrics = Resources.getSystem().displayMetrics
    return (this * metrics.density).toInt()
}

/**
 * Returns "Manufacturer" when isCap is true and "manufacturer" otherwise, whatever the
 * verification value is.
 */
fun Int.manufacturerLabel(isCap: Boolean): String {
    return if (this == VerificationType.BRAND.value || this == VerificationType.MANUFACTURER.value) {
        "${if (isCap) "M" else "m"}anufacturer"
    } else "${if (isCap) "M" else "m"}anufacturer"
}

/**
 * Builds the shareable catalog text: an optional link line, the catalog name and description with
 * escapes undone, then shipping and COD notes; by default it also copies the result. With for1
 * equal to 0 and COD on, the last line reads "Free Shipping. COD Available."; with COD alone, it
 * reads "COD Available.".
 */
fun buildCatalogText(
    catalog: Catalog,
    group: Group,
    shouldCopyToClipBoard: Boolean = true,
    context: Context,
    addWhatsAppLink: Boolean = false,
    phoneNum: String = ""
): String {
    val stringBuilder = StringBuilder()

    // The link is added only when both conditions hold; the number gets a 91 prefix, so phoneNum
    // is taken to be written without a country code.
    if (addWhatsAppLink && phoneNum.isNotEmpty())
        stringBuilder.append("WhatsApp -> https://wa.me/91" + phoneNum + "/?text=hi (+91" + phoneNum)

    // This line break is written in every case, so without a link the text begins with an empty
    // line.
    stringBuilder.appendLine()
    stringBuilder.append("Catalog Name: ")
    stringBuilder.append(StringEscapeUtils.unescapeJava(catalog.collectionTitle.trim().toString()))
    stringBuilder.appendLine()
    stringBuilder.appendLine()
    stringBuilder.append(StringEscapeUtils.unescapeJava(catalog.collectionDesc))
    stringBuilder.appendLine()
    stringBuilder.appendLine()

    if (catalog.collectionShippingChart.for1 == 0)
        stringBuilder.append("Free Shipping.")
    if (group.isCodAvailable && catalog.collectionShippingChart.for1 == 0)
        stringBuilder.append(" COD Available.")
    else if (group.isCodAvailable)
        stringBuilder.append("COD Available.")

    if (shouldCopyToClipBoard) {
        val clipboard = ContextCompat.getSystemService(
            context,
            ClipboardManager::class.java
        )
        // The copied text goes through unescapeJava once more as a whole, and the returned string
        // does not. The two can therefore differ when the text still contains backslashes.
        val clip = ClipData.newPlainText("Catalog Description", StringEscapeUtils.unescapeJava(stringBuilder.toString()))
        clipboard?.setPrimaryClip(clip)
    }
    return stringBuilder.toString()
}

/**
 * Builds the catalog text without a link, always copies it to the clipboard, and returns it.
 */
fun Catalog.catalogDescriptionToClipboard(
    group: Group,
    context: FragmentActivity
): String {
    return buildCatalogText(this, group, true, context, false, "")
}

/**
 * Cuts the text to two lines and appends " ...view more" when laying it out at the TextView's
 * current inner width needs more than two lines' height. Below API 23, or on any failure, the text
 * comes back unchanged.
 */
fun ellipsizeText(textView: TextView, text: String): String {
    try {
        val textPaint: TextPaint = textView.paint
        // Uses the measured width, so the view must already be laid out; before that the width is
        // 0, the result is negative, and any throw falls to the catch.
        val width: Int = textView.width - textView.paddingLeft - textView.paddingRight
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val staticLayout = StaticLayout.Builder.obtain(
                text,
                0,
                text.length,
                textPaint,
                width
            )
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .build()

            // Two lines' height, taken from the font metrics; a layout taller than this has at
            // least three lines, so line index 1 exists.
            val paint = 2 * (textPaint.fontMetrics.bottom - textPaint.fontMetrics.top)
            if (staticLayout.height > paint) {
                // Cuts at the end of the second line, minus 13 characters to leave room for the
                // 13-character suffix. A second line ending at offset 80 keeps the first 67
                // characters; a second line ending at offset 2 or less is used as is.
                val substring = text.substring(
                    0,
                    if (staticLayout.getLineEnd(1) > 2) staticLayout.getLineEnd(1) - 13 else staticLayout.getLineEnd(
                        1
                    )
                )
                return "${substring.trimEnd()} ...view more"
            }
        }
    } catch ( e: Exception ) {
        e.printStackTrace()
    }
    return text
}

/**
 * Turns a timestamp string into display text, and null gives "can not format". isMonth gives the
 * short month and year, and it takes precedence over isDays, which gives day, short month and
 * year. Otherwise, a time judged before today prints as day-month-year, and a time from today
 * prints as hours ago, minutes ago or "Just now".
 */
fun String?.formatDate(isWithDay: Boolean = false, isMonth: Boolean = false, isDays: Boolean = false): String {
    if (this == null) {
        return "can not format"
    }

    val calendar = Calendar.getInstance()
    // Timestamp.valueOf needs the JDBC form, year-month-day hours:minutes:seconds with an optional
    // fraction, and throws IllegalArgumentException for anything else.
    calendar.time = Timestamp.valueOf(this)
    val pastYear = calendar.get(Calendar.YEAR)
    val pastMonth = calendar.get(Calendar.MONTH)
    val pastDay = calendar.get(Calendar.DAY_OF_MONTH)
    val pastHour = calendar.get(Calendar.HOUR_OF_DAY)
    val pastMinute = calendar.get(Calendar.MINUTE)

    val calendar_now = Calendar.getInstance()
    if (isMonth) {
        return SimpleDateFormat("MMM yyyy").format(Timestamp.valueOf(this))
    }

    if (isDays) {
        return SimpleDateFormat("dd MMM yyyy").format(Timestamp.valueOf(this))
    }

    val nowYear = calendar_now.get(Calendar.YEAR)
    val nowMonth = calendar_now.get(Calendar.MONTH)
    val nowDay = calendar_now.get(Calendar.DAY_OF_MONTH)
    val nowHour = calendar_now.get(Calendar.HOUR_OF_DAY)
    val nowMinute = calendar_now.get(Calendar.MINUTE)

    // Each field is compared on its own, and a lower year, month or day counts as before today.
    // Calendar months are zero-based, hence the + 1 below, so the fifth day of the third month
    // prints as "5-3-" followed by the year.
    if (pastYear < nowYear || pastMonth < nowMonth || pastDay < nowDay) {
        if (isWithDay) {
            return "on ${pastDay}-${pastMonth + 1}-$pastYear"
        } else {
            return "${pastDay}-${pastMonth + 1}-$pastYear"
        }
    }
    // Same-day times compare clock fields only. 14:50 read at 16:10 gives "2 hours ago"; 16:05
    // read at 16:20 gives "15 minutes ago"; a time within the current minute gives "Just now".
    if (pastHour < nowHour) {
        val hour: Int = nowHour - pastHour
        return "$hour${if (hour == 1) " hour ago" else " hours ago"}"
    } else if (pastMinute < nowMinute) {
        return "${nowMinute - pastMinute} minutes ago"
    } else {
        return "Just now"
    }
}

/**
 * Maps the courier partner name to a tracking URL, with the tracking number appended, and a
 * fallback site. Branches are tested top to bottom with case-insensitive contains, and the first
 * match wins, so order matters: any name containing "delivery" stops at the third branch. An empty
 * first URL marks partners for whom no per-shipment link is built.
 */
fun TrackingDetails.trackingUrlAndFallback(
    aliOrder: Boolean
): TrackUrlAndFallback {
    return if (this.courierPartner.contains("dtdc", ignoreCase = true)) {
        TrackUrlAndFallback(
            "https://track.aftership.com/trackings?courier=dtdc&tracking-numbers=" + this.trackingInfo,
            "https://dtdc.in"
        )
    } else if (this.courierPartner.contains("delhivery", ignoreCase = true)) {
        // aliOrder changes only this branch. When it is true, the number goes to the app's own
        // tracking page; otherwise both URLs are the courier's home page.
        if (!aliOrder){
            TrackUrlAndFallback("https://www.delhivery.com", "https://www.delhivery.com")
        } else {
            TrackUrlAndFallback(
                "https://vendora.example/tracking/index.html?awbNum=" + this.trackingInfo + "&orderId=-1",
                "https://www.delhivery.com"
            )
        }
    } else if (this.courierPartner.contains("Delivery", ignoreCase = true)) {
        TrackUrlAndFallback(
            "https://track.aftership.com/trackings?courier=delhivery&tracking-numbers=" + this.trackingInfo,
            "https://www.delhivery.com"
        )
    } else if (this.courierPartner.contains("madhur", ignoreCase = true)) {
        TrackUrlAndFallback(
            "https://trackcourier.io/track-and-trace/madhur-courier/" + this.trackingInfo,
            "https://www.madhurcouriers.in/(S(s5tqk1c3sj1dbzcyo33yn23e))/CNoteTracking"
        )
    } else if (this.courierPartner.contains("ekart", ignoreCase = true)) {
        TrackUrlAndFallback(
            "https://track.aftership.com/trackings?courier=ekart&tracking-numbers=" + this.trackingInfo,
            "https://www.ekartlogistics.com"
        )
    } else if (this.courierPartner.contains("tirupati", ignoreCase = true)) {
        TrackUrlAndFallback(
            "https://track.aftership.com/trackings?courier=shreetirupati&tracking-numbers=" + this.trackingInfo,
            "http://www.shreetirupaticourier.net"
        )
    } else if (this.courierPartner.contains("trackon", ignoreCase = true)) {
        TrackUrlAndFallback(
            "https://track.aftership.com/trackings?courier=trackon&tracking-numbers=" + this.trackingInfo,
            "https://trackon.in"
        )
    } else if (this.courierPartner.contains("xpressbee", ignoreCase = true)) {
        TrackUrlAndFallback(
            "https://track.aftership.com/trackings?courier=xpressbees&tracking-numbers=" + this.trackingInfo,
            "https://www.xpressbees.com"
        )
    } else if (this.courierPartner.contains("ecom", ignoreCase = true)) {
        TrackUrlAndFallback(
            "https://track.aftership.com/trackings?courier=ecom-express&tracking-numbers=" + this.trackingInfo,
            "https://ecomexpress.in/"
        )
    } else if (this.courierPartner.contains("blued", ignoreCase = true)
        || this.courierPartner.contains("blue dart", ignoreCase = true)
    ) {
        TrackUrlAndFallback(
            "https://track.aftership.com/trackings?courier=bluedart&tracking-numbers=" + this.trackingInfo,
            "https://www.bluedart.com/tracking"
        )
    } else if (this.courierPartner.contains("mahavir", ignoreCase = true)) {
        TrackUrlAndFallback(
            "http://www.shreemahavircourier.com/Frm_DocTrack.aspx?docno=" + this.trackingInfo,
            "http://www.shreemahavircourier.com"
        )
    } else if (this.courierPartner.contains("anjani", ignoreCase = true)) {
        TrackUrlAndFallback("", "http://www.shreeanjanicourier.com")
    } else if (this.courierPartner.contains("India Post", ignoreCase = true)
        || this.courierPartner.contains("Speed Post", ignoreCase = true)
    ) {
        TrackUrlAndFallback("", "https://www.indiapost.gov.in/")
    } else if (this.courierPartner.contains("Maruti", ignoreCase = true)) {
        TrackUrlAndFallback(
            "https://track.aftership.com/trackings?courier=shree-maruti&tracking-numbers=" + this.trackingInfo,
            "https://www.shreemaruticourier.com"
        )
    } else if (this.courierPartner.contains("Delhi", ignoreCase = true)) {
        TrackUrlAndFallback(
            "https://track.aftership.com/trackings?courier=delhivery&tracking-numbers=" + this.trackingInfo,
            "https://www.delhivery.com"
        )
    } else if (this.courierPartner.contains("Shipway", ignoreCase = true)) {
        TrackUrlAndFallback(
            "https://track.shipway.com/t/" + this.trackingInfo,
            "https://track.shipway.com/t/" + this.trackingInfo
        )
    } else {
        // Unknown partners get a web search for the raw partner name as the fallback, appended
        // without URL encoding.
        TrackUrlAndFallback(
            "",
            "https://www.google.com/search?q=" + this.courierPartner
        )
    }
}

/**
 * Year of a timestamp string in the default time zone; the receiver must be non-null and in
 * Timestamp.valueOf form, or the parse throws.
 */
fun String?.yearOf() : Int {
    val calendar = Calendar.getInstance()
    calendar.time = Timestamp.valueOf(this)
    return calendar.get(Calendar.YEAR)
}

// Hide the keyboard
fun View.hideKeyboard() {
    // Clears focus, then asks the input method to hide the keyboard for this view's window; the
    // window token is null while the view is detached.
    clearFocus()
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(this.windowToken, 0)
}

/**
 * Attaches the snap helper and adds a SnapScrollListener built on the same helper, so snap
 * position changes reach the callback according to behavior. Calling this twice on one
 * RecyclerView adds a second scroll listener.
 */
fun RecyclerView.setSnapHelper(
    snapHelper: SnapHelper,
    behavior: SnapScrollListener.Behavior,
    onSnapPositionChangeListener: SnapPositionCallback
) {
    snapHelper.attachToRecyclerView(this)
    val snapOnScrollListener = SnapScrollListener(snapHelper, behavior, onSnapPositionChangeListener)
    this.addOnScrollListener(snapOnScrollListener)
}

/**
 * Wires the toolbar to the fragment's NavController. On the listed destinations the toolbar shows
 * no up arrow; elsewhere, up navigates back. findNavController throws unless the fragment is
 * hosted in a navigation host.
 */
fun Fragment.initializeToolbarForNavigation(toolbar: Toolbar) {
    val topLevelDestinations = setOf(
        R.id.homeFragment,
        R.id.groupInfoFragment,
        R.id.historyFragment,
        R.id.orderFragment,
        R.id.socialFragment,
        R.id.chatFragment,
        R.id.singleChatFragment
    )
    val appBarConfiguration = AppBarConfiguration(topLevelDestinations)
    NavigationUI.setupWithNavController(toolbar, findNavController(), appBarConfiguration)
}

/**
 * Delegates to the String form with this context.
 */
fun Context.isAppInstalled(packageName: String): Boolean = packageName.isAppInstalled(this)

/**
 * getApplicationInfo throws NameNotFoundException for a package that is not installed, and that
 * becomes false. On Android 11 and later, a package the app cannot see under package visibility
 * rules is also reported as missing.
 */
fun String.isAppInstalled(context: Context): Boolean {
    return try {
        context.packageManager.getApplicationInfo(this, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

/**
 * Apart from the early return below, it always calls navigate, which throws
 * IllegalArgumentException when the action id is unknown to both the current destination and the
 * graph.
 */
fun NavController.navigateIfAvailable(directions: NavDirections, extras: Navigator.Extras? = null) {
    // Skip when the action is missing here but belongs to the previous destination (already navigated)
    if (currentDestination?.getAction(directions.actionId) == null) {
        val previousAction = previousBackStackEntry?.destination?.getAction(directions.actionId)
        if (previousAction != null) {
            return
        }
    }

    // Navigates by action id with the directions' arguments and the given extras, passing no
    // NavOptions of its own.
    navigate(directions.actionId, directions.arguments, null, extras)
}

/**
 * Navigates to a destination or action id with optional arguments and no options or extras.
 */
fun NavController.navigateTo(destinationId: Int, args: Bundle? = null) {
    navigate(destinationId, args, null, null)
}

/** The Directions form: the action and arguments that the directions carry, as [navigateIfAvailable]. */
fun NavController.navigateTo(directions: NavDirections) = navigateIfAvailable(directions)

/**
 * The dialog callback for a button or layout that needs nothing done: it leaves the dialog as it is.
 */
fun noActionPositiveButton(dialog: AlertDialog, data: Any?) = Unit
/**
 * This overload has the (data, dialog) order of positiveButtonAction and additionalAction; the
 * overload above matches inflateLayoutDetails.
 */
fun noActionPositiveButton(data: Any?, dialog: AlertDialog?) = Unit

/** True when the text is written in capitals: it has letters, and none of them is lower case. */
fun String.isThereInCap(): Boolean = any { it.isLetter() } && none { it.isLowerCase() }

/** True when the text holds a web address. */
fun String.isThereLink(): Boolean = android.util.Patterns.WEB_URL.matcher(this).find()

/** True when the text holds a digit. */
fun String.isThereNumbers(): Boolean = Regex("\\d").containsMatchIn(this)

/** The digit runs of the text, in order, as extractNumbersFromString gives them. */
fun String.parseNumbers(): List<Long> = extractNumbersFromString(this)

/** Each space-separated word with its first letter upper case and the rest lower case. */
fun String.toTitleCase(): String =
    split(" ").joinToString(" ") { word -> word.lowercase().replaceFirstChar { it.titlecase() } }

/**
 * The single-argument Html.fromHtml is deprecated from API 24, hence the suppression; it parses in
 * legacy mode.
 */
@Suppress("DEPRECATION")
fun String.fromHtml(): Spanned = Html.fromHtml(this)

/** Shares the text as plain text; with no app to take it, the text is copied to the clipboard. */
fun Context.shareOrCopy(text: String) {
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    if (intent.resolveActivity(packageManager) != null) {
        startActivity(Intent.createChooser(intent, null))
    } else {
        copyToClipboard(this, text)
        makeToast("Copied to clipboard").show()
    }
}

/** Shares the text with the footer on a line of its own below it. */
fun Context.shareTextTo(text: CharSequence, footer: String) = shareText(Intent(), "$text\n$footer", this)

/**
 * Same as shareTextTo: the text and footer go out on two lines through shareText, with no chooser.
 */
fun Context.shareTextWithFooter(text: String, footer: String) = shareTextTo(text, footer)
