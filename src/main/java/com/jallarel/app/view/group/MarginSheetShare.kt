/*
 * Sets up an AlertDialog for sharing a group and starts the share. If the receiving
 * CommonSearchFragment is still added, it gives the dialog a transparent inset background, blocks
 * cancelling by outside touch, records the dialog on the fragment and starts a three-second
 * animation from 0 to 100 fed to AnimationUpdateListener. It then sends the group's products down
 * a share path chosen by the fragment's shareTarget and shareAll. When the fragment is not added,
 * the call returns Unit without touching the dialog.
 */
package com.jallarel.app.view.group

import kotlin.jvm.functions.Function2
import app.group.ui.AnimationUpdateListener
import androidx.appcompat.app.AlertDialog
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.collections.catalogsToCatalog
import com.jallarel.app.view.group.catalog.ShareSource
import com.jallarel.app.view.group.catalog.shareBottomSheets.TypeOfClick
import products.ProductUtils
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.animation.LinearInterpolator
import kotlin.jvm.internal.FunctionReferenceImpl

internal class MarginSheetShare(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(alertArg: Any?, paramArg2: Any?): Any? {
        val alert = alertArg as AlertDialog
        val search = receiver as CommonSearchFragment
        if (search.isAdded) {
            val colorDrawable = ColorDrawable(Color.TRANSPARENT)
            // A transparent fill inset by 20 pixels on every side keeps the dialog's own layout
            // visible, set back from the window edge.
            val inset = InsetDrawable(colorDrawable, 20)
            (alert.window)?.setBackgroundDrawable(inset)
            alert.setCanceledOnTouchOutside(false)

            val group = paramArg2 as NewGroup
            search.marginSheet = alert
            // With a linear interpolator over 3000 ms, the animated value rises evenly from 0 to
            // 100, about 33 per second.
            val valueAnimator = ValueAnimator.ofInt(0, 100)
            valueAnimator.addUpdateListener(AnimationUpdateListener(0, search, alert))
            valueAnimator.setInterpolator(LinearInterpolator())
            valueAnimator.setDuration(3000L)
            valueAnimator.start()
            // "telegram" selects the Telegram share click type and "orca" the Telegram messenger
            // type. Any other target, including null, falls through to shareFromSource with
            // WHATSAPP_IMAGE.
            val telegramBoolean = search.shareTarget == "telegram"
            val shareAll = search.shareAll
            if (telegramBoolean) {
                // With shareAll set, every product of the converted catalog is shared; otherwise
                // only the first product goes, wrapped in a list by ProductUtils.
                if (shareAll) {
                    val catalog = catalogsToCatalog(group)
                    search.facebookShareViewModel.share(
                        catalog.products,
                        search.rxPermissions,
                        TypeOfClick.TYPE_TELEGRAM_SHARE,
                        false
                    )
                } else {
                    val catalog = catalogsToCatalog(group)
                    // An empty product list is passed on as it is.
                    val products = if (catalog.products.isEmpty()) catalog.products else ProductUtils.toProductList(catalog.products[0])
                    search.facebookShareViewModel.share(
                        products,
                        search.rxPermissions,
                        TypeOfClick.TYPE_TELEGRAM_SHARE,
                        false
                    )
                }
            } else if (search.shareTarget == "orca") {
                if (shareAll) {
                    val catalog1 = catalogsToCatalog(group)
                    search.facebookShareViewModel.share(
                        catalog1.products,
                        search.rxPermissions,
                        TypeOfClick.TYPE_TELEGRAM_MESSENGER,
                        false
                    )
                } else {
                    val catalog1 = catalogsToCatalog(group)
                    // This follows the same single-product rule as the Telegram branch: an empty
                    // list passes through as it is, and otherwise only the first product is
                    // shared.
                    val products1 = if (catalog1.products.isEmpty()) catalog1.products else ProductUtils.toProductList(catalog1.products[0])
                    search.facebookShareViewModel.share(
                        products1,
                        search.rxPermissions,
                        TypeOfClick.TYPE_TELEGRAM_MESSENGER,
                        false
                    )
                }
            } else {
                search.shareFromSource(ShareSource.WHATSAPP_IMAGE)
            }
        }
        return Unit
    }
}
