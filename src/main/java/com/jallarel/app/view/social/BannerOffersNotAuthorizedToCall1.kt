/*
 * Delegates to noActionPositiveButton after casting the sheet to AlertDialog; the payload is
 * forwarded without being checked.
 */
package com.jallarel.app.view.social

import androidx.appcompat.app.AlertDialog
import com.jallarel.app.view.noActionPositiveButton

object BannerOffersNotAuthorizedToCall1 : Function2<Any?, Any?, Unit> {
    override fun invoke(sheet: Any?, payload: Any?) {
        val dialog = sheet as AlertDialog
        noActionPositiveButton(dialog, payload)
    }
}
