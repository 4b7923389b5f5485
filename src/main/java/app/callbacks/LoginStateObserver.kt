/*
 * Copies each LoginStates value from the login stream into isLoggedIn. A stream error puts a fixed
 * retry message in loginError instead, and completion does nothing.
 */
package app.callbacks

import app.rx.RxObserver
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.viewmodel.LoginViewModel

//Forwards each login state to the view model
class LoginStateObserver(private val viewModel: LoginViewModel) :
    RxObserver<LoginRepository.LoginStates>(true) {

    override fun onNext(value: LoginRepository.LoginStates) {
        viewModel.isLoggedIn.value = value
    }

    override fun onComplete() {}

    override fun onError(e: Throwable) {
        viewModel.loginError.value = "An error occurred, Please try again!"
    }

}
