/*
 * Runs a phone-number login screen: the user enters a name and number, then an OTP, while
 * LoginViewModel's LiveData switches the form between the two stages, shows progress and errors,
 * and reports the result. On success it records analytics and user data, then either navigates by
 * LoginRepository flags or, when a referral carries a positive group id, joins that group through
 * GroupViewModel and waits for its loggedInState before opening the group or a catalog in it. The
 * binding is built by hand in onCreateView and must exist before onViewCreated wires listeners and
 * observers, while onStart and onStop start the SMS Retriever and unregister the SMS receiver
 * around each visible period.
 */
package com.jallarel.app.view.login

import androidx.viewbinding.ViewBindings

import app.account.OtpCountDownTimer
import app.ui.actions.ActionLoginCatalogDetails
import app.ui.actions.ActionLoginGroupFragment
import app.ui.actions.FragmentLinkSpan
import app.ui.actions.LoginClickListener
import app.ui.actions.LoginFragmentArgs
import bindings.CatalogItemBinding
import androidx.navigation.ActionOnlyNavDirections
import events.SmsRetrieverFailureListener
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.UserDataStore
import app.callbacks.ViewModelMapFactory
import dagger.android.support.AndroidSupportInjection
import listeners.HelplineMenuBinding
import app.res.FontRes
import app.res.LayoutIds
import app.res.ViewIds
import app.safety.CrashGuard
import app.sessions.IntArgRunnable
import util.formatPhoneNumber
import transition.SharedElementTransitionFactory
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.mukesh.OtpView
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.utils.SMSReceiver
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.viewmodel.LoginViewModel
import com.jallarel.app.viewmodel.MainActivityViewModel
import com.jallarel.app.viewmodel.group.GroupViewModel
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class LoginFragment : Fragment() {
    val args by navArgs<LoginFragmentArgs>()
    /**
     * Assigned only in onCreateView, after every required view is found; reading it before that,
     * or after an onCreateView that threw, throws UninitializedPropertyAccessException.
     */
    lateinit var _binding: CatalogItemBinding
    /**
     * loginRepository, loginViewModelFactory and appEventsLogger are never assigned in this class,
     * yet onViewCreated and the login observer read them, so they have to be set by the time the
     * view is created.
     */
    lateinit var loginRepository: LoginRepository
    lateinit var loginViewModelFactory: ViewModelMapFactory
    lateinit var loginViewModel: LoginViewModel
    lateinit var joinGroupViewModel: GroupViewModel
    lateinit var mainActivityViewModel: MainActivityViewModel
    /**
     * Only cancelled, in the loginSuccessful observer; while it is null the safe call there does
     * nothing.
     */
    var countDownTimer: OtpCountDownTimer?= null
    /**
     * Replaced with a fresh instance on every onStart; onStop unregisters whichever instance it
     * holds at that moment.
     */
    var smsReceiver: SMSReceiver? = null
    /**
     * onStart skips starting the SMS Retriever while this is true, and onStop clears it only after
     * unregisterReceiver returns without throwing.
     */
    var receiverRegistered = false
    lateinit var appEventsLogger: AppEventsLogger
    /**
     * 120_000 ms is two minutes.
     */
    val timeoutMillis = 120_000L

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, the order dagger.android expects for support
        // fragments.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the fragment has no context yet, let yields null and no shared-element enter
        // transition is set.
        sharedElementEnterTransition = context?.let { SharedElementTransitionFactory(it).getTransitionSet() }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(LayoutIds.fragment_login, container, false)

        // Look up every required child view; the first missing one is reported by its id
        var id = ViewIds.app_name
        // Each lookup stores its id first, and return@run leaves the block on a null result, so
        // afterwards id names exactly the missing view; e.g. if otp_view is absent, id is
        // ViewIds.otp_view and the exception reports that resource name. app_name and logo are
        // only checked for presence and are not passed to the binding.
        run {
            ViewBindings.findChildViewById<View>(rootView, id) as TextView? ?: return@run
            id = ViewIds.contact
            val contact = ViewBindings.findChildViewById<View>(rootView, id) as TextInputEditText? ?: return@run
            id = ViewIds.login_button
            val loginButton = ViewBindings.findChildViewById<View>(rootView, id) as Button? ?: return@run
            id = ViewIds.logo
            ViewBindings.findChildViewById<View>(rootView, id) as AppCompatImageView? ?: return@run
            id = ViewIds.name
            val name = ViewBindings.findChildViewById<View>(rootView, id) as TextInputEditText? ?: return@run
            id = ViewIds.name_input
            val nameInput = ViewBindings.findChildViewById<View>(rootView, id) as TextInputLayout? ?: return@run
            id = ViewIds.otp_button
            val otpButton = ViewBindings.findChildViewById<View>(rootView, id) as Button? ?: return@run
            id = ViewIds.otp_text
            val otpText = ViewBindings.findChildViewById<View>(rootView, id) as TextView? ?: return@run
            id = ViewIds.otp_view
            val otpView = ViewBindings.findChildViewById<View>(rootView, id) as OtpView? ?: return@run
            id = ViewIds.phone_number_input
            val phoneNumberInput = ViewBindings.findChildViewById<View>(rootView, id) as TextInputLayout? ?: return@run
            id = ViewIds.progress_bar
            val progressBar = ViewBindings.findChildViewById<View>(rootView, id) as ProgressBar? ?: return@run
            id = ViewIds.retry_text
            val retryText = ViewBindings.findChildViewById<View>(rootView, id) as TextView? ?: return@run
            id = ViewIds.tnc
            val tnc = ViewBindings.findChildViewById<View>(rootView, id) as TextView? ?: return@run

            // Reached only when all thirteen lookups succeed; casting the root to ConstraintLayout
            // throws ClassCastException if the layout root is another type.
            _binding = CatalogItemBinding(
                rootView as ConstraintLayout, contact, loginButton, name,
                nameInput, otpButton, otpText, otpView, phoneNumberInput, progressBar, retryText,
                tnc
            )
            (activity as MainActivity).logScreen(this)
            // run is inline, so this return leaves onCreateView itself with the bound root, and
            // the code after the block runs only on an early exit. The MainActivity cast just
            // above throws if another activity hosts this fragment.
            return _binding.root
        }
        // getResourceName throws Resources.NotFoundException for an id with no resource entry, in
        // which case that exception replaces the NullPointerException below.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onStart() {
        super.onStart()

        // A new receiver is built on every start, whether or not one is still registered, and gets
        // its loginPresenter before being stored.
        smsReceiver = SMSReceiver().apply {
            loginPresenter = HelplineMenuBinding(this@LoginFragment,14)
        }
        // Request SMS Retriever API
        if (!receiverRegistered) {
            // startSmsRetriever returns a Task, and both the complete and failure listeners are
            // attached to that same Task.
            val client = SmsRetriever.getClient(requireContext())
            client.startSmsRetriever()
                .addOnCompleteListener(IntArgRunnable(this, 22))
                .addOnFailureListener(SmsRetrieverFailureListener(21))
        }
    }

    override fun onStop() {
        super.onStop()

        if (receiverRegistered) {
            try {
                requireContext().unregisterReceiver(smsReceiver)
                // If unregisterReceiver throws, the catch only logs and the flag stays true, so
                // the next onStart still skips starting the retriever.
                receiverRegistered = false
                Log.d("MyFragment", "Receiver unregistered")
            } catch (e: Exception) {
                Log.e("MyFragment", "Receiver not registered", e)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LoginViewModel and GroupViewModel are scoped to this fragment, while
        // MainActivityViewModel comes from the activity's store and is shared with anything else
        // that requests it from the activity.
        loginViewModel = ViewModelProvider(this, loginViewModelFactory)[LoginViewModel::class.java]
        joinGroupViewModel = ViewModelProvider(this, loginViewModelFactory)[GroupViewModel::class.java]
        mainActivityViewModel =
            ViewModelProvider(requireActivity(), loginViewModelFactory)[MainActivityViewModel::class.java]
        // Every new view resets the repository to userId -1 and newUser true before any login
        // response arrives.
        loginRepository.userId = -1
        loginRepository.newUser = true
        // The same listener class serves all three controls; the integer argument is the only
        // thing that differs between them.
        _binding.loginButton.setOnClickListener(LoginClickListener(this, 0))
        _binding.otpButton.setOnClickListener(LoginClickListener(this, 1))
        _binding.retryText.setOnClickListener(LoginClickListener(this, 2))

        // Create SpannableString with the full text
        val spannableString =
            SpannableString("You agree to our Terms of Use and Privacy Policy.")
        ViewUtils.applyFont(spannableString, requireContext(), "Terms of Use", FontRes.poppins_semibold,true)
        ViewUtils.applyFont(spannableString, requireContext(), "Privacy Policy", FontRes.poppins_semibold,true)

        // Create ClickableSpan for "Terms of Use"
        val termsSpan =
            FragmentLinkSpan(this, 0)

        // Create ClickableSpan for "Privacy Policy"
        val privacySpan =
            FragmentLinkSpan(this, 1)

        // Apply ClickableSpan to "Terms of Use" and "Privacy Policy"
        spannableString.setSpan(termsSpan, 17, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Offsets for the sentence above: the prefix "You agree to our " is 17 characters, so
        // Terms of Use spans 17 to 29; the whole text is 49 characters, so this span runs 34 to 49
        // and covers "Privacy Policy." including the full stop. Changing the sentence means
        // updating these offsets by hand, unlike the applyFont calls, which take the phrase
        // itself.
        spannableString.setSpan(
            privacySpan,
            spannableString.length - 15,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Set the TextView
        _binding.tnc.movementMethod = LinkMovementMethod.getInstance()
        // The LinkMovementMethod set just above is what routes taps on the click spans in this
        // text to them.
        _binding.tnc.text = spannableString

        // The timer is cancelled on every emission, failed logins included, before the false case
        // returns.
        loginViewModel.loginSuccessful.observe(viewLifecycleOwner) { loginSuccessful ->
            countDownTimer?.cancel()
            if (!loginSuccessful) return@observe
            appEventsLogger.logEvent("fb_mobile_complete_registration")
            (activity as MainActivity).sendTrackingEvent("LoggedIn", "login", null, null, null)
            // Splitting on single spaces: "A B C" gives first name "A" and last name "B", dropping
            // "C"; an empty field gives a single empty element, so both names are empty.
            val name = _binding.name.text.toString().split(" ")
            val firstName = name[0]
            val lastName = if (name.size < 2) "" else name[1]
            val phone = formatPhoneNumber(_binding.contact.text.toString())
            // Hand the user's details to the event logger for matching
            if (!CrashGuard.isCrashed(UserDataStore::class.java)) {
                try {
                    val paramsUser = Bundle()
                    paramsUser.putString("fn", firstName)
                    paramsUser.putString("ln", lastName)
                    paramsUser.putString("ph", phone)
                    paramsUser.putString("country", "in")
                    UserDataStore.setUserDataAndHash(paramsUser)
                } catch (e: Throwable) {
                    CrashGuard.reportCrash(UserDataStore::class.java, e)
                }
            }

            // loginSuccessful is already true here, because the false case returned above.
            if (loginSuccessful) {
                (activity as MainActivity).mainActivityViewModel.fetchUserDetails()
                mainActivityViewModel.groupRepository.setFirstTimeFetch(true)
                mainActivityViewModel.beldeTroEnabled.value=true
                // Without a referral to a positive group id, the flags decide the destination in this order:
                // showGettingStarted, then defaultDiscover, then home.
                if ((loginViewModel.getReferralGroupAndCatalog()?.groupId ?: -1) <= 0) {
                    if (loginRepository.showGettingStarted) {
                        ViewUtils.navigate(
                            findNavController(), ActionOnlyNavDirections(
                                ViewIds.action_signUp_default)
                        )
                    } else if (loginRepository.defaultDiscover) {
                        ViewUtils.navigate(
                            findNavController(), ActionOnlyNavDirections(
                                ViewIds.action_discover_default)
                        )
                    } else {
                        ViewUtils.navigate(
                            findNavController(), ActionOnlyNavDirections(
                                ViewIds.action_home_default
                            )
                        )
                    }
                } else {
                    // A missing or non-positive groupId is handled by the branch above, so nothing navigates here;
                    // the group loads once the join has answered (loginResult or errorMessage), and navigation
                    // happens in the loggedInState observer.
                    val groupId = loginViewModel.getReferralGroupAndCatalog()?.groupId ?: -1
                    if (groupId > 0) {
                        joinGroupViewModel.joinGroupWithLogin(groupId,0,"viaGroupName")
                    }
                }
                (activity as MainActivity).logEvent(
                    "sign_up",
                    loginRepository.userId.toString(),
                    loginRepository.userId.toString(),
                    loginRepository.userName.toString(),
                    loginRepository.userName.toString()
                )
            }
        }

        // Re-enabling the login button lets the user submit again after a failed attempt, and the
        // toast shows the view model's message as given.
        loginViewModel.loginError.observe(viewLifecycleOwner) { message ->
            _binding.loginButton.isEnabled = true
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        // GONE rather than INVISIBLE, so the bar takes no layout space while idle.
        loginViewModel.loginLoader.observe(viewLifecycleOwner) { isLoading ->
            _binding.progressBar.visibility = if(isLoading) View.VISIBLE else View.GONE
        }

        // Exactly one stage shows: true makes the OTP view, text, button and retry link visible
        // and hides the login button and both inputs, and false reverses each of those seven
        // views.
        loginViewModel.showOtpScreen.observe(viewLifecycleOwner) { showOtpScreen ->
            if (showOtpScreen) {
                _binding.otpView.visibility = View.VISIBLE
                _binding.otpText.visibility = View.VISIBLE
                _binding.otpButton.visibility = View.VISIBLE
                _binding.loginButton.visibility = View.GONE
                _binding.phoneNumberInput.visibility = View.GONE
                _binding.nameInput.visibility = View.GONE
                _binding.retryText.visibility=View.VISIBLE
                _binding.otpView.requestFocus()
                val phone = formatPhoneNumber(_binding.contact.text.toString())
                // The number shown is +91- followed by formatPhoneNumber of the contact field, the
                // same formatting sent in the user data bundle.
                _binding.otpText.text = "Please type the One Time Password (OTP) sent to +91-$phone"
            } else {
                _binding.otpView.visibility = View.GONE
                _binding.otpText.visibility = View.GONE
                _binding.otpButton.visibility = View.GONE
                _binding.loginButton.visibility = View.VISIBLE
                _binding.phoneNumberInput.visibility = View.VISIBLE
                _binding.nameInput.visibility = View.VISIBLE
                _binding.retryText.visibility=View.GONE
            }
        }

        // Local to this view and captured by both observers below, so each path asks for the group
        // once: a successful join sets it and loads; a failed join finds it false, loads and sets
        // it; a later load error then only toasts.
        var groupLoading = false
        joinGroupViewModel.loginResult.observe(viewLifecycleOwner) { joined ->
            if (joined == true) {
                groupLoading = true
                // With no referral, -1 is passed to loadGroupById.
                joinGroupViewModel.loadGroupById(loginViewModel.getReferralGroupAndCatalog()?.groupId ?: -1)
            }
        }
        // A refused or failed join shows its message and the group opens all the same; a failed load only shows its message.
        joinGroupViewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            if (!groupLoading) joinGroupViewModel.loadGroupById(loginViewModel.getReferralGroupAndCatalog()?.groupId ?: -1)
            groupLoading = true
        }

        // Null emissions are ignored; a group leads to catalog details when the referral has a
        // positive catalogId, and to the group screen otherwise.
        joinGroupViewModel.loggedInState.observe(viewLifecycleOwner) { group ->
            if (group != null) {
                val catalogId = loginViewModel.getReferralGroupAndCatalog()?.catalogId?:-1
                // writeStr is called with LoginRepository.FACEBOOK_ADS_INBOUND on every non-null
                // emission, before either navigation.
                loginViewModel.prefs.writeStr("", LoginRepository.FACEBOOK_ADS_INBOUND)
                if (catalogId > 0) {
                    ViewUtils.navigate(findNavController(),
                        ActionLoginCatalogDetails(group, catalogId,0,"","","")
                    )
                } else {
                    ViewUtils.navigate(findNavController(),
                        ActionLoginGroupFragment(group, null, false, null,
                            -1, false, true, null,"","",""))
                }
            }
        }
    }
}
