/*
 * Handles clicks on the join-group screen. Type 0 searches groups by the typed name; any other
 * type opens a share sheet with an invite message and the app's store link, built from the package
 * name.
 */
package app.group.ui

import android.view.View
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.group.JoinNewGroupFragment

class JoinNewGroupClickListener(val fragment: JoinNewGroupFragment ,val type : Int): View.OnClickListener{
    override fun onClick(view: View?) {
        when(type){
            0->{
               var text = fragment._binding.groupName.text.toString()
                fragment.joinGroupViewModel.searchGroups(-1,text)
            }
            else->{ // Invite clicked
                // Nothing is shared when the fragment has no context.
                fragment.context?.let { ViewUtils.shareText(it,"Hey! Create your reselling group on *ShopCircle*\n- Trusted by 100,000+ reselling brands & resellers\n- New resellers join your group automatically everyday\n\nLink: https://play.google.com/store/apps/details?id=${fragment.requireContext().packageName}") }
            }
        }
    }

}
