/*
 * Fills the price-comparison bottom sheet for the fragment's selected product and shows it. The
 * sheet shows the owner's picture, a promotion price that depends on user and owner status, and
 * the catalog's customer price. It ends with a sentence giving the difference between those two
 * prices next to the unescaped group name. Each styled piece of text gets its style through
 * ViewUtils.applySpan on a SpannableString before being placed in its TextView.
 * selectedProductIndex must be a valid index into catalogDetails.products, or the lookups throw.
 */
package com.jallarel.app.view.group.catalog

import com.google.android.material.bottomsheet.BottomSheetDialog
import android.text.SpannableString
import android.widget.ImageView
import android.widget.TextView
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.UserStatus
import com.jallarel.app.view.ViewUtils
import kotlin.jvm.internal.FunctionReferenceImpl
import app.group.ui.DialogDismissListener
import org.apache.commons.text.StringEscapeUtils
import app.res.ColorRes
import app.res.FontRes
import app.res.ViewIds
import util.NumberUtils

internal class SetClickListenersSixAction(
  arity: Int, receiver: Any?, ownerClass: Class<*>?,
  name: String, descriptor: String, flags: Int,

  ) : FunctionReferenceImpl(arity, receiver, ownerClass, name, descriptor, flags),
  Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    return SetClickListenersSix(p1 as BottomSheetDialog, p2)
  }

  internal fun SetClickListenersSix
        (bottomSheetDialog: BottomSheetDialog, unit: Any?) {
    with(receiver as CatalogDetailsFragment) {
      bottomSheetDialog.findViewById<ImageView>(ViewIds.dismiss)
        ?.setOnClickListener(DialogDismissListener(bottomSheetDialog, 9))


      bottomSheetDialog.findViewById<ImageView>(ViewIds.image)?.let {
        GlideApp
          .with(requireContext())
          .load(groupInfo().info.ownerDp)
          .circleCrop()
          .into(it)
      }

      // For new users or verified owners, the price is the rounded product price minus
      // catalogOffers' prepaid and first-order amounts. For example, a rounded price of 500 with
      // discounts of 40 and 10 gives 450.
      val promotionMargin = if (
        userInfo().isNewUser ||
        ownerInfo().ownerStatus == UserStatus.VERIFIED.value
      ) {
        val price =
          NumberUtils.roundPrice(catalogDetails.products[selectedProductIndex].price) -
            (catalogOffers.prepaidDiscount + catalogOffers.firstOrder)
        price

      } else {
        // For everyone else, the sale price is used when present and the list price otherwise,
        // then any group offer is subtracted and the result truncated to Int. For example, a null
        // sale_price, a price of 500 and an offerAmount of 50 give 450. A null groupOffer or
        // offerAmount leaves the price unchanged.
        var price = catalogDetails.products[selectedProductIndex].sale_price
          ?: catalogDetails.products[selectedProductIndex].price

        groupOffer?.offerAmount?.let {
          price -= it.toInt()
        }
        price.toInt()
      }

      bottomSheetDialog.findViewById<TextView>(ViewIds.itemPriceAmount)?.let {
        it.text = "₹$promotionMargin"
      }

      bottomSheetDialog.findViewById<TextView>(ViewIds.factoryPriceAmount)?.let {
        it.text = "₹${catalogDetails.customerPrice}"
      }

      val string = "Price on Meesho, Amazon, Flipkart, etc."
      val spannableAmount = SpannableString(string)
      // Each of the three names in the label is styled separately, so every one of them gets the
      // semibold font.
      ViewUtils.applySpan(
        spannableAmount,
        requireContext(),
        "Meesho",
        FontRes.poppins_semibold,
        true,
      )
      ViewUtils.applySpan(
        spannableAmount,
        requireContext(),
        "Amazon",
        FontRes.poppins_semibold,
        true,
      )
      ViewUtils.applySpan(
        spannableAmount,
        requireContext(),
        "Flipkart",
        FontRes.poppins_semibold,
        true,
      )
      bottomSheetDialog.findViewById<TextView>(ViewIds.deliveryCharge)?.text = spannableAmount

      // The advantage is the customer price minus the promotion price. For example, 800 − 450
      // gives "₹350", and a negative difference is shown with its minus sign.
      val formatString = "₹${catalogDetails.customerPrice - promotionMargin}"
      val bottomText =
        "You get a price advantage of $formatString on this catalog, directly from " +
          "${StringEscapeUtils.unescapeJava(groupInfo().info.groupName)}."
      val spannableBottomString = SpannableString(bottomText)
      // The name is unescaped with the same call used to build bottomText, so the span target
      // matches the text that actually appears in the sentence.
      val groupName: String = StringEscapeUtils.unescapeJava(groupInfo().info.groupName)
      ViewUtils.applySpan(
        spannableBottomString,
        requireContext(),
        groupName,
        FontRes.poppins_semibold,
        true,
      )
      ViewUtils.applySpan(
        spannableBottomString,
        requireContext(),
        formatString,
        FontRes.inter_semibold,
        true,

        )
      // formatString gets two spans, a font span first and then a color span, and the final
      // argument differs between the two calls.
      ViewUtils.applySpan(
        spannableBottomString,
        requireContext(),
        formatString,
        ColorRes.color_blue_light,
        false,
      )

      bottomSheetDialog.findViewById<TextView>(ViewIds.bottomText)?.text = spannableBottomString

      bottomSheetDialog.show()
    }
  }
}
