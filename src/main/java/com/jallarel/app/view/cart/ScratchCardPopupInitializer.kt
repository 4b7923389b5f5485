/*
 * Fills in and styles the scratch-card reward dialog for a PaymentFragment. It looks up seven
 * views, each of which must exist or the !! throws. It gives the coupon frame a white rounded
 * background and shows the cashback amount passed as p2. It then loads the order-placed GIF with
 * an ImageLoadRequestListener that receives the button, text, phrase list and layout. The reward
 * button closes the dialog and asks the activity view model for the offer popup.
 */
package com.jallarel.app.view.cart

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.shape.ShapeAppearanceModel
import com.jallarel.app.model.source.local.cache.GlideApp
import androidx.core.content.ContextCompat
import app.view.payment.ImageLoadRequestListener
import app.res.ColorRes
import app.res.DimenRes
import app.res.DrawableResources
import app.res.ViewIds
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import viewsupport.ViewCompat

internal class ScratchCardPopupInitializer(
    arity: Int, private val receiver: Any?,
    owner: Class<*>, name: String, signature: String, flags: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        val dialog = p1 as AlertDialog
        val fragment = receiver as PaymentFragment
        val giftImage = dialog.findViewById<ImageView>(ViewIds.free_gift)!!
        val scratchTextView = dialog.findViewById<TextView>(ViewIds.scratch_title)!!
        val scratchCoupon = dialog.findViewById<FrameLayout>(ViewIds.scratch_coupon)!!
        val rewardTextView = dialog.findViewById<TextView>(ViewIds.coins_earned)!!
        val cardText = dialog.findViewById<TextView>(ViewIds.excitement_text)!!
        val cardButton = dialog.findViewById<TextView>(ViewIds.view_reward)!!
        val scratchLayout = dialog.findViewById<LinearLayout>(ViewIds.scratch_ll)!!

        // A transparent window background keeps the dialog's own frame from drawing behind the
        // rounded coupon.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val dimension = fragment.resources.getDimension(DimenRes.default_corner_radius)
        val shapeBuilder = ShapeAppearanceModel.Builder()
        shapeBuilder.setTopLeftCorner(RoundedCornerTreatment())
        shapeBuilder.setTopRightCorner(RoundedCornerTreatment())
        shapeBuilder.setBottomRightCorner(RoundedCornerTreatment())
        shapeBuilder.setBottomLeftCorner(RoundedCornerTreatment())
        shapeBuilder.setTopLeftCornerSize(AbsoluteCornerSize(0F))
        shapeBuilder.setTopRightCornerSize(AbsoluteCornerSize(0F))
        shapeBuilder.setBottomRightCornerSize(AbsoluteCornerSize(0F))
        shapeBuilder.setBottomLeftCornerSize(AbsoluteCornerSize(0F))
        shapeBuilder.setTopEdge(EdgeTreatment())
        shapeBuilder.setRightEdge(EdgeTreatment())
        shapeBuilder.setBottomEdge(EdgeTreatment())
        shapeBuilder.setLeftEdge(EdgeTreatment())
        // This overrides the four zero sizes set above, so every corner gets the radius read from
        // default_corner_radius, in pixels.
        shapeBuilder.setAllCornerSizes(dimension)
        val persistentShape = shapeBuilder.build()
        val shapeDrawable = MaterialShapeDrawable(persistentShape)
        shapeDrawable.setFillColor(ContextCompat.getColorStateList(fragment.requireContext(), ColorRes.white))

        // Only reads the shared map of ViewCompat; the value is not used
        val weakViewMap = ViewCompat.weakViewMap
        scratchCoupon.background = shapeDrawable

        // Clips the coupon's children to the outline of its rounded MaterialShapeDrawable
        // background.
        scratchCoupon.clipToOutline = true
        val cardTextList = listOf("Fantastic!","Hurray!","Wonderful!","Great!","Wow!")

        // p2 must be an Int or the cast throws; for example, 50 shows "₹50 Cashback".
        rewardTextView.text = "\u20b9" + (p2 as Int) + " Cashback"

        // Dismisses first, then posts true so observers of isNeedToShowOfferPopup can show the
        // offer popup.
        cardButton.setOnClickListener {
            dialog.dismiss()
            fragment.mainActivityViewModel.isNeedToShowOfferPopup.postValue(true)
        }
        // Glide ties the load to the fragment's lifecycle, and the listener gets the views and
        // phrases it needs once the GIF loads.
        GlideApp.with(fragment)
            .asGif()
            .load(DrawableResources.gif_order_placed)
            .listener(ImageLoadRequestListener(giftImage,cardButton,cardText,cardTextList,scratchLayout,1))
            .into(giftImage)
        return Unit
    }
}
