/*
 * Shows a progress AlertDialog that cannot be cancelled by an outside touch while a NewGroup
 * catalog is shared. A three-second linear animator drives DownloadProgressListener, and
 * fragment.shareTarget picks the share route. The dialog is stored as fragment.activeSheet, and
 * the listener also gets the fragment, the dialog and a shared text holder.
 */
package com.jallarel.app.view.social

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AlertDialog
import app.group.ui.DownloadProgressListener
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.collections.catalogsToCatalog
import com.jallarel.app.view.group.catalog.ShareSource
import com.jallarel.app.view.group.catalog.shareBottomSheets.TypeOfClick
import kotlin.jvm.internal.Ref

class BannerOffersInflateAddMarginSheet22(private val fragment: BannerOffersFragment) : Function2<Any?, Any?, Unit> {
    override fun invoke(sheet: Any?, payload: Any?) {
        val dialog = sheet as AlertDialog
        // The transparent background is inset by 20 pixels on each side, leaving a clear margin
        // around the dialog content.
        dialog.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 20))
        dialog.setCanceledOnTouchOutside(false)
        val catalog = payload as NewGroup
        fragment.activeSheet = dialog
        // A mutable holder that starts as null and is handed to the update listener, so the
        // listener can keep a value between animation frames.
        val text = Ref.ObjectRef<CharSequence?>()
        // Counts from 0 to 100 evenly over 3000 ms, about one step every 30 ms.
        ValueAnimator.ofInt(0, 100).apply {
            addUpdateListener(DownloadProgressListener(text, fragment, dialog, 3))
            interpolator = LinearInterpolator()
            duration = 3000
            start()
        }
        when {
            fragment.shareTarget == "telegram" -> {
                if (fragment.useAllProducts) {
                    fragment.facebookShareViewModel.shareProducts(catalog.catalogsToCatalog().products, fragment.rxPermissions, TypeOfClick.TYPE_TELEGRAM_SHARE, false)
                } else {
                    fragment.facebookShareViewModel.shareProducts(listOf(catalog.catalogsToCatalog().products[0]), fragment.rxPermissions, TypeOfClick.TYPE_TELEGRAM_SHARE, false)
                }
            }
            fragment.shareTarget == "orca" -> {
                if (fragment.useAllProducts) {
                    fragment.facebookShareViewModel.shareProducts(catalog.catalogsToCatalog().products, fragment.rxPermissions, TypeOfClick.TYPE_TELEGRAM_MESSENGER, false)
                } else {
                    fragment.facebookShareViewModel.shareProducts(listOf(catalog.catalogsToCatalog().products[0]), fragment.rxPermissions, TypeOfClick.TYPE_TELEGRAM_MESSENGER, false)
                }
            }
            else -> fragment.shareCatalog(ShareSource.WHATSAPP_IMAGE)
        }
    }
}
