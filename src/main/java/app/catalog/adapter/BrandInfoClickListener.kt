/*
 * Handles taps on a brand's info items by turning an integer action code into one response: a
 * callback on the adapter's catalogClickListeners, an analytics event logged through MainActivity,
 * or a bottom sheet whose styled text is built from the adapter's groupAnalytics or group. The
 * listener keeps no state of its own. It reads the adapter's context, group and analytics at the
 * moment of the tap, so the sheet reflects whatever the adapter holds then. Several codes share a
 * branch (5/15, 6/16, 7/17, 2/4, 3/12, 9/10), and any unmatched code, such as 8, falls to the
 * orders-delivered sheet.
 */
package app.catalog.adapter

import android.text.Spannable
import android.text.SpannableString
import android.view.View
import fonts.FontHelper
import app.res.DrawableResources
import app.res.FontRes
import app.ui.helpers.TypefaceSpan
import com.jallarel.app.model.source.local.entity.analytics.Events
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import kotlin.math.ceil

/**
 * The adapter is held rather than copied values, so each click sees the adapter's current data;
 * clickAction is fixed at construction and decides which branch runs.
 */
class BrandInfoClickListener(
    val catalogAdapter: GroupCatalogAdapter,
    val clickAction: Int
) : View.OnClickListener {

    // clickAction selects which of the adapter's click targets this listener serves
    override fun onClick(view: View?) {
        // Codes 2 and 4 both open reviews, and 3 and 12 both follow, so changing one of a pair
        // leaves its twin unchanged.
        when (clickAction) {
            0 -> {
                catalogAdapter.catalogClickListeners.onAboutClicked()
            }
            1 -> {
                catalogAdapter.catalogClickListeners.onContactClicked()
            }
            2 -> {
                catalogAdapter.catalogClickListeners.onReviewsClicked()
            }
            3 -> {
                catalogAdapter.catalogClickListeners.onFollowClicked()
            }
            4 -> {
                catalogAdapter.catalogClickListeners.onReviewsClicked()
            }
            5, 15 -> {
                // Both !! operators throw NullPointerException if groupAnalytics or
                // catalogsAvailable is null when tapped. The same holds for responseTime,
                // dispatchTime and ordersDelivered in the branches below.
                val catalogsAvailable = catalogAdapter.groupAnalytics!!.catalogsAvailable!!
                val modifiedText = "This brand has $catalogsAvailable catalogs available in total."
                val spannableString = SpannableString(modifiedText)

                // The phrase passed here must appear verbatim in modifiedText, together with the
                // semibold font.
                ViewUtils.setSpanText(
                    spannableString,
                    catalogAdapter.context,
                    "$catalogsAvailable catalogs",
                    FontRes.poppins_semibold,
                    true
                )

                catalogAdapter.catalogClickListeners.showBottomSheets(
                    "Catalogs Available",
                    spannableString,
                    DrawableResources.category_icon_new
                )
            }
            6, 16 -> {
                val averageResponseTime = catalogAdapter.groupAnalytics!!.responseTime!!
                // Times under 1 collapse to a fixed phrase; for example, 0.4 gives "less than 1
                // hour".
                val spannableString = if (averageResponseTime < 1f) {
                    val modifiedText0 = "This brand responds to messages in less than 1 hour."
                    val spannableText = SpannableString(modifiedText0)

                    ViewUtils.setSpanText(
                        spannableText,
                        catalogAdapter.context,
                        "less than 1 hour",
                        FontRes.poppins_semibold,
                        true
                    )

                    spannableText
                } else {
                    // Larger times are rounded up, so 2.3 gives ceil 3.0, which becomes "less than
                    // 3 hour". The highlighted phrase is rebuilt with the same expression so it
                    // still matches the sentence.
                    val modifiedText0 =
                        "This brand responds to messages in less than ${ceil(averageResponseTime).toInt()} hour."
                    val spannableText = SpannableString(modifiedText0)

                    ViewUtils.setSpanText(
                        spannableText,
                        catalogAdapter.context,
                        "less than ${ceil(averageResponseTime).toInt()} hour",
                        FontRes.poppins_semibold,
                        true
                    )

                    spannableText
                }

                catalogAdapter.catalogClickListeners.showBottomSheets(
                    "Response Time",
                    spannableString,
                    DrawableResources.clock_icon_response
                )
            }
            7, 17 -> {
                val averageDispatchTime = catalogAdapter.groupAnalytics!!.dispatchTime!!
                // Values under 2 show a fixed "1-2 days", for example 1.5.
                val spannableString = if (averageDispatchTime < 2f) {
                    val modifiedText0 = "This brand dispatches orders within 1-2 days."
                    val spannableText = SpannableString(modifiedText0)

                    ViewUtils.setSpanText(
                        spannableText,
                        catalogAdapter.context,
                        "1-2 days",
                        FontRes.poppins_semibold,
                        true
                    )

                    spannableText
                } else {
                    // The range is the rounded-up value and one less: 3.2 gives ceil 4, so "3-4
                    // days". Exactly 2.0 gives ceil 2, so "1-2", the same text as the branch
                    // above.
                    val modifiedText0 = "This brand dispatches orders within " +
                            "${ceil(averageDispatchTime).toInt() - 1}" +
                            "-" +
                            "${ceil(averageDispatchTime).toInt()}" +
                            " days."
                    val spannableText = SpannableString(modifiedText0)

                    ViewUtils.setSpanText(
                        spannableText,
                        catalogAdapter.context,
                        "${ceil(averageDispatchTime).toInt() - 1}-" +
                                "${ceil(averageDispatchTime).toInt()} days",
                        FontRes.poppins_semibold,
                        true
                    )

                    spannableText
                }

                catalogAdapter.catalogClickListeners.showBottomSheets(
                    "Dispatch Time",
                    spannableString,
                    DrawableResources.truck_icon
                )
            }
            // Codes 9 and 10 only log the same event with empty extra fields. The cast throws
            // ClassCastException if the adapter's context is not a MainActivity.
            9 -> {
                (catalogAdapter.context as MainActivity).logEvent(
                    Events.CLICK_TO_GROUP_FROM_HOME_JOINED_MEMBER.value, "", "", "", ""
                )
            }
            10 -> {
                (catalogAdapter.context as MainActivity).logEvent(
                    Events.CLICK_TO_GROUP_FROM_HOME_JOINED_MEMBER.value, "", "", "", ""
                )
            }
            11 -> {
                catalogAdapter.catalogClickListeners.onHelpClicked()
            }
            12 -> {
                catalogAdapter.catalogClickListeners.onFollowClicked()
            }
            13 -> {
                // The sentence starts with the group name so that the span below, from 0 to the
                // name's length, covers exactly the name.
                val modifiedText0 = "${catalogAdapter.group.groupName} " +
                        "is a Verified Brand, authorized by BrandHub for their commitment " +
                        "to quality and reliability."
                val spannableText = SpannableString(modifiedText0)
                val boldTypeface = FontHelper.getTypeface(
                    FontRes.poppins_semibold,
                    catalogAdapter.context
                )

                val typefaceSpan = TypefaceSpan(boldTypeface)
                // The semibold typeface is applied directly here instead of through
                // ViewUtils.setSpanText. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either
                // edge outside the span.
                spannableText.setSpan(
                    typefaceSpan,
                    0,
                    catalogAdapter.group.groupName.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                catalogAdapter.catalogClickListeners.showBottomSheets(
                    "Verified Brand",
                    spannableText,
                    DrawableResources.verified_badge_icon
                )
            }
            14 -> {
                catalogAdapter.catalogClickListeners.onSupportClicked()
            }
            else -> {
                val ordersDelivered = catalogAdapter.groupAnalytics!!.ordersDelivered!!
                // Counts below 50 are shown as a threshold, for example 49, which becomes "less
                // than 50 orders". From 50 up, the exact count is shown.
                val spannableString = if (ordersDelivered < 50) {
                    val modifiedText0 = "This brand has delivered less than 50 orders in total."
                    val spannableText = SpannableString(modifiedText0)

                    ViewUtils.setSpanText(
                        spannableText,
                        catalogAdapter.context,
                        "less than 50 orders",
                        FontRes.poppins_semibold,
                        true
                    )

                    spannableText
                } else {
                    // For 120 the sentence reads "delivered 120 orders", and the matching phrase
                    // "120 orders" is highlighted.
                    val modifiedText0 = "This brand has delivered $ordersDelivered orders in total."
                    val spannableText = SpannableString(modifiedText0)

                    ViewUtils.setSpanText(
                        spannableText,
                        catalogAdapter.context,
                        "$ordersDelivered orders",
                        FontRes.poppins_semibold,
                        true
                    )

                    spannableText
                }

                catalogAdapter.catalogClickListeners.showBottomSheets(
                    "Orders Delivered",
                    spannableString,
                    DrawableResources.shop_icon_delivered
                )
            }
        }
    }

}
