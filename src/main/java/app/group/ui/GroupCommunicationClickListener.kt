/*
 * Handles three buttons on the group communication screen, chosen by mode. Mode 0 navigates to the
 * group screen with the current group, and any mode other than 0 or 1 opens the first-order offer
 * dialog. Mode 1 reads the typed group message, escapes and checks it, and then sends it on a
 * background thread. Its result goes to GroupActionCallback through the view model.
 */
package app.group.ui

import android.view.View
import app.group.viewmodel.GroupActionCallback
import com.google.android.material.textfield.TextInputEditText
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.group.GroupCommunicationFragment
import androidx.navigation.fragment.NavHostFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.apache.commons.text.StringEscapeUtils

class GroupCommunicationClickListener(val fragment: GroupCommunicationFragment,
                                      val mode:Int):View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val navController = NavHostFragment.findNavController(fragment)
                ViewUtils.safeNavigate(navController, GroupCommunicationToGroupAction(fragment.args.group,
                    null, false, null, -1, false, true, null, "", "", ""))
            }
            1 -> {
                val viewModel = fragment.groupCommunicationViewModel
                val groupId = fragment.args.group.groupId

                // escapeJava turns quotes, backslashes, control characters and non-ASCII
                // characters into Java escape sequences, so a typed line break is sent as a
                // backslash followed by n.
                val groupMessage = StringEscapeUtils.escapeJava(
                    (fragment._binding.badgeView.editText as TextInputEditText).text.toString())
                // This is posted before the check, so it is set on both the empty and the
                // non-empty path.
                viewModel.messageState.postValue(true)
                // Escaping never empties non-empty text, so this rejects only an empty field; text
                // of only spaces still passes.
                if (groupMessage.isEmpty()) {
                    viewModel.actionState.postValue("Please provide message to update")
                } else {
                    val userId = viewModel.loginRepository.userId
                    // The request runs only once subscribe is called, on the I/O scheduler, and
                    // its result is delivered on the main thread. Adding the callback to
                    // compositeDisposable lets it be disposed with the view model's other work.
                    val single = viewModel.groupRepository.updateGroupMessage(userId, groupId, groupMessage, 45).
                    subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread())
                    val callback = GroupActionCallback(viewModel = viewModel,
                        moshi = viewModel.moshi, mode = 6)
                    single.subscribe(callback)
                    viewModel.compositeDisposable.add(callback)
                }
            }
            else -> {
                val navController = NavHostFragment.findNavController(fragment)
                ViewUtils.safeNavigate(navController, FirstOrderOfferDialogAction(fragment.args.group))
            }
        }
    }
}
