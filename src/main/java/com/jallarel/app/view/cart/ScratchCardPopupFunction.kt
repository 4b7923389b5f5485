/*
 * Fills in and styles the scratch-card reward dialog for a CODPaymentFragment once the dialog
 * exists. It looks up the dialog's views and gives the coupon frame a white, rounded background.
 * It then writes the cashback amount, wires the view-reward click, and starts a GIF load whose
 * listener receives the remaining views and a list of captions.
 */
package com.jallarel.app.view.cart

import android.annotation.SuppressLint
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.jallarel.app.model.source.local.cache.GlideApp
import app.feed.MultiClickListener
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.MaterialShapeDrawable
import androidx.core.content.ContextCompat
import app.view.payment.ImageLoadRequestListener
import app.res.ColorRes
import app.res.DimenRes
import app.res.DrawableResources
import app.res.ViewIds

internal class ScratchCardPopupFunction(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : Function2<AlertDialog, Any?, Unit> {
    @SuppressLint("SetTextI18n")
    override fun invoke(alertDialog: AlertDialog, p2: Any?) {
        val dialog = alertDialog
        // The bound receiver must be a CODPaymentFragment; any other value makes this cast throw a
        // ClassCastException.
        val context = receiver as CODPaymentFragment
        // Each lookup is forced with !!, so the dialog's content must already hold all seven ids,
        // or the call fails with a NullPointerException.
        val freeGiftIV = dialog.findViewById<ImageView>(ViewIds.free_gift)!!
        val greatTV = dialog.findViewById<TextView>(ViewIds.scratch_title)!!
        val scratchCoupon = dialog.findViewById<FrameLayout>(ViewIds.scratch_coupon)!!
        val reward = dialog.findViewById<TextView>(ViewIds.coins_earned)!!
        val newCoins = dialog.findViewById<TextView>(ViewIds.excitement_text)!!
        val viewReward = dialog.findViewById<TextView>(ViewIds.view_reward)!!
        val scratchLl = dialog.findViewById<LinearLayout>(ViewIds.scratch_ll)!!

        // A transparent window background keeps the window's own background from showing around
        // the coupon's rounded corners.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val radius: Float = context.resources.getDimension(DimenRes.default_corner_radius)
        // Corner treatments, corner sizes and edge treatments, then one radius for all corners.
        val builder = ShapeAppearanceModel.Builder()
        builder.setTopLeftCorner(RoundedCornerTreatment())
        builder.setTopRightCorner(RoundedCornerTreatment())
        builder.setBottomRightCorner(RoundedCornerTreatment())
        builder.setBottomLeftCorner(RoundedCornerTreatment())
        builder.setTopLeftCornerSize(AbsoluteCornerSize(0.0f))
        builder.setTopRightCornerSize(AbsoluteCornerSize(0.0f))
        builder.setBottomRightCornerSize(AbsoluteCornerSize(0.0f))
        builder.setBottomLeftCornerSize(AbsoluteCornerSize(0.0f))
        builder.setLeftEdge(EdgeTreatment())
        builder.setTopEdge(EdgeTreatment())
        builder.setRightEdge(EdgeTreatment())
        builder.setBottomEdge(EdgeTreatment())
        // setAllCornerSizes replaces the four zero sizes set above, so every corner ends up
        // rounded by the default_corner_radius dimension, in pixels.
        builder.setAllCornerSizes(radius)
        val shapeAppearanceModel: ShapeAppearanceModel = builder.build()
        val shape = MaterialShapeDrawable(shapeAppearanceModel)
        // requireContext throws if the fragment is not attached, so this method must run while the
        // fragment is attached.
        val list = ContextCompat.getColorStateList(
            context.requireContext(),
            ColorRes.white
        )
        shape.fillColor = list
        scratchCoupon.background = shape
        // Clipping to the outline keeps the frame's children inside the rounded white shape.
        scratchCoupon.clipToOutline = true
        // These captions are not shown here; they are only handed to the GIF listener below.
        val list1 = listOf(
            "Fantastic!", "Hurray!",
            "Wonderful!", "Great!", "Wow!"
        )
        // p2 must be an Int amount; for example, 50 gives "₹50 Cashback", and a non-Int value
        // throws ClassCastException.
        reward.text = "₹${p2 as Int} Cashback"
        viewReward.setOnClickListener(
            MultiClickListener(13, dialog, context)
        )
        // Loading through the fragment ties the GIF request to its lifecycle. The listener gets
        // the GIF view, the reward button, the excitement text, the captions and the scratch
        // layout.
        GlideApp.with(context)
            .asGif()
            .load(DrawableResources.gif_order_placed)
            .listener(
                ImageLoadRequestListener(
                    freeGiftIV,
                    viewReward,
                    newCoins,
                    list1,
                    scratchLl,
                    0
                )
            )
            .into(freeGiftIV)
    }
}
