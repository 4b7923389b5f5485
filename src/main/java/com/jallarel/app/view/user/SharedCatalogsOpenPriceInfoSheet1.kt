/*
 * Fills and shows a bottom sheet explaining a group catalog's pricing. The rounded starting price,
 * reduced by the prepaid discount and first-order amount, is shown as the item price, and
 * customerPrice is shown as the factory price. A closing sentence states the advantage as
 * customerPrice minus that reduced price. The group name and the amount are styled in semibold,
 * and the amount is also coloured.
 */
package com.jallarel.app.view.user

import util.NumberUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.text.SpannableString
import android.widget.ImageView
import android.widget.TextView
import com.jallarel.app.R
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.view.ViewUtils
import app.util.text.CommonHelpers
import kotlin.jvm.internal.FunctionReferenceImpl
import org.apache.commons.text.StringEscapeUtils

 class SharedCatalogsOpenPriceInfoSheet1(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
 ) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function2<BottomSheetDialog, Any?, Any?> {
    override fun invoke(
        bottomSheet: BottomSheetDialog,
        data: Any?
    ): Any? {
        val fragment = this.receiver as SharedCatalogsFragment
        val closeBtn = bottomSheet.findViewById<ImageView>(R.id.dismiss)

        closeBtn?.setOnClickListener {
            bottomSheet.dismiss()
        }
        val group = data as NewGroup
          bottomSheet.findViewById<TextView>(R.id.itemPriceAmount)?.apply {
              // catalog and startingPrice must be non-null or the !! throws. Example:
              // startingPrice 500 with prepaidDiscount 20 and firstOrder 30 gives 500 − 50 = 450,
              // so the sheet shows ₹450.
              val price = NumberUtils.roundToInt(group.catalog!!.startingPrice!!)
              val advantage = price - (group.catalog!!.prepaidDiscount + group.catalog!!.firstOrder)
              CommonHelpers.setStringIntText("₹", advantage, this)
          }
          bottomSheet.findViewById<TextView>(R.id.factoryPriceAmount)?.apply {
              CommonHelpers.setStringIntText("₹", group.catalog!!.customerPrice, this)
          }
          bottomSheet.findViewById<ImageView>(R.id.image)?.apply {
              GlideApp.with(fragment.requireContext()).load(group.ownerDp).circleCrop().into(this)
          }
          // Each of the three marketplace names in this sentence gets its own styleText call on
          // the same spannable before it is set on deliveryCharge.
          val textSpannable =
              SpannableString("Price on Meesho, Amazon, Flipkart, etc.")
          ViewUtils.styleText(
              textSpannable,
              fragment.requireContext(),
              "Meesho",
              R.font.poppins_semibold,
              true
          )
          ViewUtils.styleText(
              textSpannable,
              fragment.requireContext(),
              "Amazon",
              R.font.poppins_semibold,
              true
          )
          ViewUtils.styleText(
              textSpannable,
              fragment.requireContext(),
              "Flipkart",
              R.font.poppins_semibold,
              true
          )
          bottomSheet.findViewById<TextView>(R.id.deliveryCharge)?.apply {
              this.text = textSpannable
          }

          val factoryPrice = group.catalog!!.customerPrice
          val startingPrice = NumberUtils.roundToInt(group.catalog!!.startingPrice!!)
          // The inner part repeats the reduced price from above. Continuing the example,
          // customerPrice 600 gives 600 − 450 = 150, so the string is ₹150. Nothing clamps the
          // result, so a lower customerPrice produces a negative number.
          val advantage = "₹" + (factoryPrice - (startingPrice - (group.catalog!!.prepaidDiscount + group.catalog!!.firstOrder)))
          val spannable =
              SpannableString("You get a price advantage of $advantage on this catalog, directly from ${StringEscapeUtils.unescapeJava(group.groupName)}.")
          ViewUtils.styleText(
              spannable,
              fragment.requireContext(),
              StringEscapeUtils.unescapeJava(group.groupName),
              R.font.poppins_semibold,
              true
          )
          // The amount is styled twice, once with a font resource and once with a colour resource.
          // The final flag is false only for the colour call.
          ViewUtils.styleText(spannable, fragment.requireContext(), advantage, R.font.inter_semibold, true)
          ViewUtils.styleText(
              spannable,
              fragment.requireContext(),
              advantage,
              R.color.color_blue_light,
              false
          )
          bottomSheet.findViewById<TextView>(R.id.bottomText)?.apply {
              this.text = spannable
          }

         bottomSheet.show()
         // The declared return type is Any? rather than Unit, so Unit is returned explicitly.
         return Unit
     }
 }
