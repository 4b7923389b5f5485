/*
 * An observer callback for UpdateMarginFragment that shows a non-empty String message as a short
 * toast. Null or empty messages are ignored.
 */
package com.jallarel.app.view.group.catalog.actionFragments

import android.widget.Toast

internal class UpdateMarginFragmentObserveViewModelChanges1(private val forc: UpdateMarginFragment):Function1<Any?, Unit>{
    override fun invoke(msg: Any?) {
        val msgSt = msg as String?

        if(!msgSt.isNullOrEmpty()){
            var toast =  Toast.makeText(forc.context,msgSt,Toast.LENGTH_SHORT)
            toast.show()
        }
    }


}
