/*
 * Toasts that the group broadcast message was updated when given true; false does nothing, and
 * null throws a NullPointerException at the !! assertion.
 */
package com.jallarel.app.view.group.catalog

import android.widget.Toast

class GroupFragmentObserveViewModelChanges23(private val fragment: GroupFragment) : Function1<Boolean?, Unit> {
    override fun invoke(b: Boolean?) {
        b!!.let {it->
            if(it) {
                Toast.makeText(fragment.requireContext(),"Updated Group Broadcast Message",Toast.LENGTH_SHORT).show()
            }
        }
    }
}
