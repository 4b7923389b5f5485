/*
 * Forwards a click on an onboarding group item to the adapter's signUpActions, picking the
 * callback by mode.
 */
package app.intro

import android.view.View
import com.jallarel.app.model.source.local.entity.NewGroup

class GroupClickListener(private val host: OnboardingAdapter, private val group: NewGroup, private val position:Int, private val mode:Int)
    : View.OnClickListener {
    override fun onClick(view: View?) {
        when(mode){
            // Modes 0 and 1 pass position minus one (position 3 reports 2); every other mode
            // passes position unchanged to onGroupAction.
            0->host.signUpActions.onJoinGroupClick(group, position - 1, 0)
            1->host.signUpActions.onFollowGroupClick(group, position - 1)
            2->host.signUpActions.onGroupAction(group, position)
            3->host.signUpActions.onGroupAction(group, position)
            else->host.signUpActions.onGroupAction(group, position)
        }

    }
}
