package listeners

import com.jallarel.app.utils.SMSReceiver
import com.jallarel.app.view.login.LoginFragment

/** kind 14: a code read from the SMS fills the login screen's OTP field. */
class HelplineMenuBinding(private val fragment: LoginFragment, val kind: Int) :
    SMSReceiver.OtpReceiveListener {

    override fun onOtpReceived(otp: String) {
        if (kind == 14) fragment._binding.otpView.setText(otp)
    }
}
