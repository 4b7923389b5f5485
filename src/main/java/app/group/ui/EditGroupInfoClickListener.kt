/*
 * Handles clicks on the edit-group screen. Type 0 starts the logo update; any other type checks
 * the entered name, maps the joining option to a visibility value and sends the update through the
 * repository. The request runs on the io scheduler, GroupProfileCallback observes it on the main
 * thread, and that observer is kept in the view model's composite disposable.
 */
package app.group.ui

import android.view.View
import app.group.viewmodel.GroupProfileCallback
import app.res.AppResources
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.jallarel.app.model.source.local.entity.GroupVisibiltiyType
import com.jallarel.app.view.group.EditGroupInfoFragment
import org.apache.commons.text.StringEscapeUtils

class EditGroupInfoClickListener(val fragment: EditGroupInfoFragment, val type : Int) : View.OnClickListener{
    override fun onClick(view: View?) {
        when(type){
            0->{
                fragment.createGroupViewModel.updateLogo(fragment.rxPermissions, fragment.requireContext(), fragment.imagePicker)
            }
            else->{
                // The name is Java-escaped before it is checked and sent, so quotes or newlines
                // reach the repository as escape sequences.
                val name = StringEscapeUtils.escapeJava(fragment._binding.groupName.text.toString())
                // Any checked id other than the two known buttons, including none checked, falls
                // back to public.
                var visibility = when (fragment._binding.groupJoiningOptions.checkedRadioButtonId) {
                    AppResources.ViewIds.anyone -> GroupVisibiltiyType.GROUP_VISIBILITY_STATUS_PUBLIC.value
                    AppResources.ViewIds.restricted -> GroupVisibiltiyType.GROUP_VISIBILITY_STATUS_PRIVATE.value
                    else -> GroupVisibiltiyType.GROUP_VISIBILITY_STATUS_PUBLIC.value
                }

                val viewModel = fragment.createGroupViewModel
                val groupId = fragment.args.group.groupId
                val logoFile = fragment.groupLogoFile
                // Only an empty string is rejected; a name made of spaces passes.
                if (name.length == 0) {
                    viewModel.errorState.setValue("Please provide updated group name")
                } else {
                    viewModel.loadingState.setValue(true)
                    // Update on the io scheduler, deliver the result on the main thread
                    val request = viewModel.groupRepository.updateGroupInfo(groupId, name, visibility, logoFile)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                    val observer = GroupProfileCallback(viewModel, viewModel.moshi, 1)
                    request.subscribe(observer)
                    // Adding the observer means that disposing the view model's composite
                    // disposable also cancels this request while it is still running.
                    viewModel.compositeDisposable.add(observer)
                }
            }
        }
    }


}
