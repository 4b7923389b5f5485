/*
 * Turns a click into one of several responses chosen by the integer clickType fixed at
 * construction. Some values forward a call to the adapter's listener, some build a styled sentence
 * and hand it with a title and an icon to the adapter's catalogHelper, and the rest log an
 * analytics event through the adapter's context as a MainActivity. The adapter is reached only
 * through its listener, catalogHelper and context. Because clickType never changes, each kind of
 * click needs its own listener instance.
 */
package app.group.ui

import android.text.SpannableString
import android.view.View
import app.res.AppResources.ColorRes
import app.res.AppResources.DrawableResources
import app.res.AppResources.FontRes
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.entity.analytics.Events
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils

/**
 * fragment is a GroupsAdapter; its context serves both as the context for text styling and, in the
 * logging cases, as a MainActivity.
 */
class InfoSheetClickListener(val fragment: GroupsAdapter, val clickType: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        // Values group by effect: 0, 1, 3, 5, 6, 9 and 10 call the listener, 2, 4, 7 and 8 call
        // catalogHelper.onTextClick, and 11 plus any unlisted value, negatives included, log the
        // same event. If listener or catalogHelper is null the safe call skips the callback,
        // though the sentence for the text cases is still built first.
        when (clickType) {
            1 -> {
                fragment.listener?.onClear()
            }

            2 -> {
                // Each phrase passed to ViewUtils.applySpan below occurs word for word in this
                // sentence, as do the phrases in cases 4, 7 and 8 in their own sentences.
                val text = SpannableString("All brands allow free shipping on all items across India, but there is an additional ₹40 charge for cash on delivery (COD) orders.").also {
                    ViewUtils.applySpan(
                        it,
                        fragment.context,
                        "free shipping",
                        FontRes.poppins_semibold,
                        true
                    )
                    ViewUtils.applySpan(
                        it,
                        fragment.context,
                        "cash on delivery",
                        FontRes.poppins_semibold,
                        true
                    )
                    // ₹40 is passed twice, first with a font resource and then with a colour
                    // resource, and the final Boolean differs between the two calls.
                    ViewUtils.applySpan(
                        it,
                        fragment.context,
                        "₹40",
                        FontRes.inter_semibold,
                        true
                    )
                    ViewUtils.applySpan(
                        it,
                        fragment.context,
                        "₹40",
                        ColorRes.colorPrimary,
                        false
                    )
                }
                fragment.catalogHelper?.onTextClick(
                    "Free Delivery",
                    text,
                    DrawableResources.truck_icon
                )
            }

            3 -> {
                fragment.listener?.onDismiss()
            }

            4 -> {
                val text = SpannableString("All brands accept return requests within 3 days. In case of returns, reverse pickup will be arranged from your customer’s location.").also {
                    ViewUtils.applySpan(
                        it,
                        fragment.context,
                        "return requests",
                        FontRes.poppins_semibold,
                        true
                    )
                    // As with ₹40 in case 2, 3 days gets a font call followed by a colour call
                    // with the opposite final Boolean.
                    ViewUtils.applySpan(
                        it,
                        fragment.context,
                        "3 days",
                        FontRes.poppins_semibold,
                        true
                    )
                    ViewUtils.applySpan(
                        it,
                        fragment.context,
                        "3 days",
                        ColorRes.colorPrimary,
                        false
                    )
                }
                fragment.catalogHelper?.onTextClick(
                    "Returns Available",
                    text,
                    DrawableResources.return_3_day_icon
                )
            }

            5 -> {
                // Passes the integer form of the WELCOME_FINISH step from
                // LoginRepository.CurrentWelcomeStep rather than a literal number.
                fragment.listener?.onPositionChanged(LoginRepository.CurrentWelcomeStep.WELCOME_FINISH.toInt)
            }

            6 -> {
                fragment.listener?.onDismiss()
            }

            7 -> {
                val text = SpannableString("All brands offer factory prices on all items, enabling you to maximize your profit margin when reselling.").also {
                    ViewUtils.applySpan(
                        it,
                        fragment.context,
                        "factory prices",
                        FontRes.poppins_semibold,
                        true
                    )
                }
                fragment.catalogHelper?.onTextClick(
                    "Factory Prices",
                    text,
                    DrawableResources.rupee_icon_bottomsheet
                )
            }

            8 -> {
                val text = SpannableString("All brands use top quality materials on all products, guaranteeing 100% customer satisfaction.").also {
                    ViewUtils.applySpan(
                        it,
                        fragment.context,
                        "top quality",
                        FontRes.poppins_semibold,
                        true
                    )
                }
                fragment.catalogHelper?.onTextClick(
                    "Assured Quality",
                    text,
                    DrawableResources.thumbs_up_icon_2
                )
            }

            9 -> {
                // Cases 9 and 10 share one callback and differ only in the Boolean: 9 sends false
                // and 10 sends true.
                fragment.listener?.onToggled(false)
            }

            10 -> {
                fragment.listener?.onToggled(true)
            }

            0 -> {
                fragment.listener?.onRefresh()
            }

            // The cast requires the adapter's context to be a MainActivity; any other context
            // throws ClassCastException here and in the else branch, and both branches log the
            // same event with four empty strings.
            11 -> {
                (fragment.context as MainActivity).logEvent(
                    Events.CLICK_TO_GROUP_FROM_HOME_JOINED_MEMBER.value,
                    "",
                    "",
                    "",
                    ""
                )
            }

            else -> {
                (fragment.context as MainActivity).logEvent(
                    Events.CLICK_TO_GROUP_FROM_HOME_JOINED_MEMBER.value,
                    "",
                    "",
                    "",
                    ""
                )
            }
        }
    }
}
