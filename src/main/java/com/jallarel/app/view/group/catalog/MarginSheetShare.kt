/*
 * Sets up the margin share dialog once it is shown, then starts sharing on the channel picked by
 * the fragment's footer text. It styles the dialog window, stores the dialog in the fragment as
 * bottomSheetDialog, and starts a three-second progress animation whose updates go to a
 * DownloadProgressListener. The Telegram and Messenger footers pass products to
 * facebookShareViewModel.shareProducts, and any other footer shares through shareCatalog.
 */
package com.jallarel.app.view.group.catalog

import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AlertDialog
import com.jallarel.app.view.group.catalog.shareBottomSheets.TypeOfClick
import kotlin.jvm.internal.Ref
import app.group.ui.DownloadProgressListener
import app.catalog.adapter.CatalogDetailsFragmentArgs

internal class MarginSheetShare(private val fragment: CatalogDetailsFragment) :
    Function2<AlertDialog, Any?, Unit> {
    override operator fun invoke(
        p1: AlertDialog,
        data: Any?
    ) {
        // Returns before any styling or sharing when the fragment is not added or is detached.
        if (!fragment.isAdded || fragment.isDetached) {
            return
        }
        // A ColorDrawable of 0 is fully transparent, so the window has no background colour and is
        // inset by 20 pixels on every side.
        val drawable = ColorDrawable(0)
        val insetDrawable = InsetDrawable(drawable, 20)
        p1.window?.setBackgroundDrawable(insetDrawable)
        p1.setCanceledOnTouchOutside(false)
        // The cast requires data to be a CatalogDetailsFragmentArgs and throws ClassCastException
        // otherwise.
        data as CatalogDetailsFragmentArgs
        for (index in 0 until fragment.catalogDetails.products.size) {
            val flag =
                fragment.catalogDetails.products
                    .get(index).isVideo
            val isVideo =
                flag == true
            if (isVideo) {
                fragment.catalogDetails.products
                    .get(index).videoUrl
            }
        }
        fragment.bottomSheetDialog = p1

        // Create and configure the progress update animator
        val ref = Ref.ObjectRef<CharSequence?>()
        // Counts from 0 to 100 linearly over 3000 ms, so the value rises by about one every 30 ms;
        // the listener receives the shared ref, the dialog and the fragment.
        val animator = ValueAnimator.ofInt(0, 100)
        animator.addUpdateListener(
            DownloadProgressListener(
                ref, p1,
                fragment, 1
            )
        )
        animator.interpolator = LinearInterpolator()
        animator.duration = 3000L
        animator.start()
        // Only the exact strings "telegram" and "orca" call shareProducts with their own click
        // type; any other footer text falls through to shareCatalog.
        val isTelegram = fragment.footerText == "telegram"
        val shareAll = fragment.shareAllProducts
        if (isTelegram) {
            if (shareAll) {
                fragment.facebookShareViewModel.shareProducts(
                    fragment.catalogDetails.products,
                    fragment.rxPermissions,
                    TypeOfClick.TYPE_TELEGRAM_SHARE,
                    false
                )
            } else {
                // When shareAll is false, only the product at selectedProductIndex is shared, so
                // that index must lie inside the product list or get throws
                // IndexOutOfBoundsException.
                fragment.facebookShareViewModel.shareProducts(
                    listOf(
                        fragment.catalogDetails.products
                            .get(fragment.selectedProductIndex)
                    ),
                    fragment.rxPermissions,
                    TypeOfClick.TYPE_TELEGRAM_SHARE,
                    false
                )
            }
        } else if (fragment.footerText == "orca") {
            if (shareAll) {
                fragment.facebookShareViewModel.shareProducts(
                    fragment.catalogDetails.products,
                    fragment.rxPermissions,
                    TypeOfClick.TYPE_TELEGRAM_MESSENGER,
                    false
                )
            } else {
                fragment.facebookShareViewModel.shareProducts(
                    listOf(
                        fragment.catalogDetails.products
                            .get(fragment.selectedProductIndex)
                    ),
                    fragment.rxPermissions,
                    TypeOfClick.TYPE_TELEGRAM_MESSENGER,
                    false
                )
            }
        } else {
            fragment.shareCatalog(ShareSource.WHATSAPP_IMAGE)
        }
    }
}
