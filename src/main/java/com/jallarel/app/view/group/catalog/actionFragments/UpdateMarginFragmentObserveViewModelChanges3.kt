/*
 * Runs when a success flag arrives. A true value shows a success toast, then hands the fragment's
 * catalog and position to the target fragment's onActivityResult with RESULT_OK. A false value
 * does nothing, and no result is sent when targetFragment is null.
 */
package com.jallarel.app.view.group.catalog.actionFragments

import android.app.Activity
import android.content.Intent
import android.widget.Toast

import com.jallarel.app.view.group.catalog.GroupFragment

internal class UpdateMarginFragmentObserveViewModelChanges3(private val forc: UpdateMarginFragment):Function1<Any?,Unit>{
    override fun invoke(st: Any?) {
        // The value is cast to a non-null Boolean, so a null value throws.
        if(st as Boolean){
            val intent = Intent(forc.requireContext(), GroupFragment::class.java)
            intent.putExtra("catalog",forc.catalog)
            intent.putExtra("position",forc.position)
            var toast =  Toast.makeText(forc.context,"Successfully Updated",Toast.LENGTH_SHORT)
            toast.show()
            // Hand the updated catalog back to the calling fragment
            forc.targetFragment?.onActivityResult(forc.targetRequestCode, Activity.RESULT_OK, intent)
        }
    }


}
