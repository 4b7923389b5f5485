/*
 * Handles the clicks of the create-group screen, where the action fixed at construction chooses
 * between picking a logo and submitting the form. Submission reads the name, description and
 * joining option from the fragment's binding and escapes the text. It checks that the name is not
 * empty, then raises the loading flag. The repository call runs on the io scheduler and is
 * observed on the main thread by a GroupProfileCallback, which the view model's
 * compositeDisposable also holds.
 */
package app.group.ui

import android.view.View
import app.res.R
import app.group.viewmodel.GroupProfileCallback
import com.jallarel.app.model.source.local.entity.GroupVisibiltiyType
import com.jallarel.app.view.group.CreateNewGroupFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.apache.commons.text.StringEscapeUtils

// Click actions of the create group screen:
//  action 0 → pick a group logo
//  else     → validate the form and create the group
class CreateGroupClickListener(
    private val fragment: CreateNewGroupFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        with(fragment) {
            when (action) {
                // The fragment's rxPermissions and imagePicker are handed over, so any permission
                // request and the picking itself happen inside the view model.
                0 -> createGroupViewModel.updateLogo(rxPermissions, requireContext(), imagePicker)
                else -> {
                    // escapeJava rewrites quotes, backslashes and line breaks as escape sequences,
                    // so a name typed over two lines is sent with a literal backslash-n. The
                    // owner-group rows in GroupAndOrderAdapter unescape names for display.
                    val groupName = StringEscapeUtils.escapeJava(binding.groupName.text.toString())
                    val groupDescription = StringEscapeUtils.escapeJava(binding.groupDesc.text.toString())
                    // When no radio button is checked the id is -1, which falls to the public
                    // default below.
                    val visibility: Int = when (binding.groupJoiningOptions.checkedRadioButtonId) {
                        R.id.anyone -> GroupVisibiltiyType.GROUP_VISIBILITY_STATUS_PUBLIC.value
                        R.id.restricted -> GroupVisibiltiyType.GROUP_VISIBILITY_STATUS_PRIVATE.value
                        else -> GroupVisibiltiyType.GROUP_VISIBILITY_STATUS_PUBLIC.value
                    }

                    with(createGroupViewModel) {
                        when {
                            // Escaping never turns non-empty text into empty text, so this is true
                            // only for an empty field; a name of only spaces passes.
                            groupName.isEmpty() -> errorState.value = "Please provide your group name"
                            else -> {
                                loadingState.value = true
                                groupRepository.createAGroup(groupName, groupDescription, visibility, fragment.logoFile)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .let {
                                        // The same object is the subscriber and the Disposable
                                        // added below, so clearing compositeDisposable cuts off
                                        // the pending result.
                                        val singleObserver = GroupProfileCallback(
                                            this,
                                            moshi,
                                        )
                                        it.subscribe(singleObserver)
                                        compositeDisposable.add(singleObserver)
                                    }
                            }
                        }
                    }
                }
            }
        }
    }
}
