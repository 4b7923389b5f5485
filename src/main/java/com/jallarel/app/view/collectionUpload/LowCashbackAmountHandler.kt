/*
 * Reacts to a nullable flag by showing a low-cashback warning alert, but only when the flag is
 * true; null and false do nothing.
 */
package com.jallarel.app.view.collectionUpload

import com.jallarel.app.view.ViewUtils
import kotlin.jvm.internal.Lambda

class LowCashbackAmountHandler(val fragment: CollectionStep2Fragment) : Lambda<Unit>(1), Function1<Boolean?, Unit> {
    override fun invoke(p1: Boolean?) {
        if (p1 == true) {
            // A PublishCatalogReference bound to this fragment is passed as one alert callback, so
            // choosing it dismisses the dialog and starts the upload; CashbackNoFillAlertReference
            // is passed as the other callback.
            ViewUtils.showCustomAlert(1, null, "No, I Want to Proceed", "OK, Let Me Change", "Low Cashback Amount", "Increase the cashback amount on this catalog. This will help in exciting your resellers.", fragment.requireContext(), PublishCatalogReference(2, fragment, CollectionStep2Fragment::class.java, "publishCatalog", "publishCatalog(Landroidx/appcompat/app/AlertDialog;Ljava/lang/Object;)V", 0), CashbackNoFillAlertReference, false)
        }
    }
}
