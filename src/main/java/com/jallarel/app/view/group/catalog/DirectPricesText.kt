/*
 * Acts as a two-argument function reference bound to a CatalogHost; when invoked with an
 * AlertDialog, it writes a factory-price sentence into that dialog's direct-prices TextView.
 */
package com.jallarel.app.view.group.catalog

import androidx.appcompat.app.AlertDialog
import app.catalog.adapter.CatalogHost
import app.res.ViewIds
import com.jallarel.app.view.ViewUtils
import android.widget.TextView
import kotlin.jvm.internal.FunctionReferenceImpl

class DirectPricesText(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Unit> {

    override fun invoke(dialog: Any?, second: Any?) {
        val d = dialog as AlertDialog
        val receiver = this.receiver as CatalogHost
        // If the dialog lacks this view, findViewById gives null and the safe call skips the
        // write; the second argument is ignored.
        val view = d.findViewById<TextView>(ViewIds.info_direct_prices)
        view?.text = "You get factory prices from the " + ViewUtils.verificationLabel(receiver.group.verificationType, false) + ". Marketly does not charge any commission in between!"
    }
}
