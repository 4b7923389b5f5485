/*
 * Handles the login screen's three buttons, chosen by type: 0 submits the phone number and starts
 * the resend countdown, 1 checks the entered OTP and logs the user in, and any other value resends
 * the OTP. Every branch reads the country code from the name field and the number from the contact
 * field of the fragment's binding, and drives state through the fragment's loginViewModel.
 */
package app.ui.actions

import android.view.View
import app.account.OtpCountDownTimer
import app.callbacks.FetchUserCallback
import util.formatPhoneNumber
import schedulers.RxSchedulers
import com.jallarel.app.view.login.LoginFragment
import io.reactivex.android.schedulers.AndroidSchedulers

class LoginClickListener(private val fragment: LoginFragment, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {

        when(type) {
            0 -> {
                fragment.run {
                    // Disables the clicked view so the number cannot be submitted twice while the
                    // request runs; nothing in this listener enables it again.
                    v!!.isEnabled = false 
                    val countryCode = _binding.name.text.toString()
                    val phone = formatPhoneNumber(_binding.contact.text.toString())
                    val inviteCode = args.inviteCode
                    val registrationSource = args.userRegistrationSource.value

                    loginViewModel.submitLogin(phone, countryCode)
                    context?.let {
                        _binding.retryText.run {
                            // Cancels any running timer before replacing it, so only one countdown
                            // writes to retryText; no timer starts when the fragment has no
                            // context.
                            countDownTimer?.cancel()
                            countDownTimer = OtpCountDownTimer(timeoutMillis, it, this)
                            countDownTimer!!.start()
                        }
                    }
                    appEventsLogger.logEvent("MobileLogin")
                }
            }
            1 -> {
                fragment.run {
                    val otpText = _binding.otpView.text.toString()
                    val countryCode = _binding.name.text.toString()
                    val userInputNumber = _binding.contact.text.toString()
                    val phone = formatPhoneNumber(userInputNumber)
                    val inviteCode = args.inviteCode
                    val registrationSource = args.userRegistrationSource.value

                    loginViewModel.run {
                        // Only a six-character entry is sent; anything shorter or longer sets
                        // loginError instead.
                        if (otpText.length == 6) {
                            loginLoader.value = true
                            val otp = otpText.toInt()
                            loginLoader.value = true
                            // The login request runs on the IO scheduler and its result is
                            // delivered on the main thread to FetchUserCallback; keeping the
                            // disposable in compositeDisposable lets it be disposed together with
                            // the view model's other subscriptions.
                            compositeDisposable.add(
                                loginRepository
                                    .loginUser(phone, otp, countryCode, inviteCode, registrationSource)
                                    .subscribeOn(RxSchedulers.io)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeWith(FetchUserCallback(this, moshi, 0))
                            )
                        } else {
                            loginError.value = "Please provide a valid OTP"
                        }
                    }
                }
            }
            else -> {
                fragment.run {
                    
                    // Resend acts only while the retry label contains "not"; with any other label
                    // the click does nothing.
                    if (_binding.retryText.text.contains("not")) {
                        val countryCode = _binding.name.text.toString()
                        val userInputNumber = _binding.contact.text.toString()
                        val phone = formatPhoneNumber(userInputNumber)
                        loginViewModel.run {
                            // Keeps the OTP screen shown and clears the loader before
                            // resubmitting, then restarts the countdown the same way as a first
                            // submit.
                            showOtpScreen.value = true
                            loginLoader.value = false
                            submitLogin(phone, countryCode)
                            context?.let {
                                _binding.retryText.run {
                                    countDownTimer?.cancel()
                                    countDownTimer = OtpCountDownTimer(timeoutMillis, it, this)
                                    countDownTimer!!.start()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
