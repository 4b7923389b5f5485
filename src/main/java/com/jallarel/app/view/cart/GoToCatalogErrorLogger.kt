/*
 * Logs the throwable's text at debug level under the tag printIn and does not rethrow it.
 */
package com.jallarel.app.view.cart

import android.util.Log
import kotlin.jvm.internal.Lambda

object GoToCatalogErrorLogger : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        Log.d("printIn", p1.toString())
    }
}
