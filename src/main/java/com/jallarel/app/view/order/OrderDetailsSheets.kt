package com.jallarel.app.view.order

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.nav.args.OrderDetailsFragmentArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.model.source.local.entity.order.OrderPricingData
import kotlin.jvm.internal.Ref

/* The order details screen's nav args, and its sheets and dialogs, whose bodies are the classes named. */
val OrderDetailsFragment.args get() = getArgs()
val OrderDetailsFragmentArgs.orderArgs get() = order

fun OrderDetailsFragment.showAddReviewSheet(dialog: BottomSheetDialog, data: Any?) = AddReviewBottomSheetCallback(this)(dialog, data)
fun OrderDetailsFragment.inflateCancelOrderBottomSheet(dialog: BottomSheetDialog, data: Any?) = CancelOrderBottomSheetCallback(this)(dialog, data)
fun OrderDetailsFragment.rateGroup(dialog: AlertDialog?, data: Any?) = RateGroupConfirmCallback(this)(dialog, data)
fun OrderDetailsFragment.inflateRatingPopup(dialog: AlertDialog, data: Any?) = RatingBarChangeBinder()(dialog, data)
fun OrderDetailsFragment.inflateWarningSheet(dialog: BottomSheetDialog, data: Any?) {
    WarningSheetFunction(2, this, OrderDetailsFragment::class.java, "inflateWarningSheet",
        "inflateWarningSheet(Lcom/google/android/material/bottomsheet/BottomSheetDialog;Ljava/lang/Object;)V", 0)(dialog, data)
}

/** The review sheet's UI update (ReviewSheetUpdateUi), in the form that the sheet's listeners take. */
@Suppress("FunctionName")
internal fun ReviewSheetUpdater(
    reviewInput: EditText?, starRating: Ref.IntRef, errorText: TextView?, submitButton: TextView?,
    fragment: OrderDetailsFragment, sheet: BottomSheetDialog
): () -> Unit {
    val update = ReviewSheetUpdateUi(reviewInput, starRating, errorText, submitButton, fragment, sheet)
    return { update() }
}

/** The tracking list's adapter over the steps that the screen holds as a read-only list. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun TrackingImageAdapter(context: Context, items: List<*>, orderPricingData: OrderPricingData) =
    app.bridge.TrackingImageAdapter(context, items.toMutableList() as MutableList<Any>, orderPricingData)
