/*
 * Handles the buttons of a chat thread, choosing the branch by action, and both branches work
 * through the parent SingleChatFragment. Action 0 asks the group communication view model whether
 * the current chat's uid may be called, and any other value takes the end-and-leave path. The
 * server request subscribes on the IO scheduler and is observed on the main thread by an
 * ApiResultObserver that reports into the view model's resultState. It is also added to the view
 * model's disposables so it is disposed with them.
 */
package app.chat.handlers

import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.callbacks.ApiResultObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.entity.chat.SingleChat
import com.jallarel.app.view.chat.ChatThreadFragment
import com.jallarel.app.view.chat.SingleChatFragment
import com.jallarel.app.viewmodel.ChatViewModel

internal class ChatButtonClickListener(
    private val fragment: ChatThreadFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val parent: SingleChatFragment
        val ctrl: NavController

        when (action) {
            0 -> {
                parent = fragment.parentFragment as SingleChatFragment
                parent.groupCommunicationViewModel.checkCanCall(parent.navArgs.chat!!.uid.toInt())
            }

            /* Ends the chat on the server, then navigates back. */
            else -> {
                parent = fragment.parentFragment as SingleChatFragment
                var conv: SingleChat? = parent.navArgs.chat
                val data: String? = conv?.uid
                val login: LoginRepository = parent.loginRepository
                val userId: Int = login.userId
                val vm: ChatViewModel = parent.chatViewModel

                // A missing chat or a non-numeric uid such as "abc" skips the server call, but
                // navigation still happens. A uid of "42" becomes 42 and is sent together with the
                // logged-in user id.
                if (data != null) {
                    val number = data.toIntOrNull()
                    if (number != null) {
                        var obs = vm.chatRepository.endChat(userId, number)
                        obs = obs.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        val observer = ApiResultObserver(vm.resultState, 0)
                        obs.subscribe(observer)
                        vm.disposables.add(observer)
                    }
                }

                ctrl = NavHostFragment.findNavController(parent)
                ctrl.navigateUp()
            }
        }
    }
}
