/*
 * Builds the user's profile screen. onCreateView inflates and binds the layout and gets the two
 * view models and a Play review manager. onViewCreated then fills in the greeting, phone, avatar
 * and version text, points each menu row at a navigation action, and starts observing the wallet
 * balance it has just asked the account view model to load. The notification row opens a bottom
 * sheet whose seven switches are set up by one helper, which reads each preference from the login
 * repository and writes changes straight back to it. Every view is reached through the binding
 * field, so onCreateView must run before onViewCreated and the observer use it.
 */
package com.jallarel.app.view.profile

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.jallarel.app.R
import com.jallarel.app.databinding.FragmentUserAccountBinding
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.base.BaseFragment
import com.jallarel.app.viewmodel.MainActivityViewModel
import com.jallarel.app.viewmodel.account.AccountViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class UserAccountFragment : BaseFragment() {

    /**
     * These four fields are assigned in onCreateView, and reading them before that throws an
     * uninitialized-property exception.
     */
    lateinit var accountViewModel: AccountViewModel
    lateinit var _binding: FragmentUserAccountBinding
    lateinit var mainActivityViewModel: MainActivityViewModel
    lateinit var reviewManager: ReviewManager

    /**
     * Filled by AndroidSupportInjection in onAttach; supplies the user name, welcome step and
     * every notification preference read or written here.
     */
    @Inject
    lateinit var loginRepository: LoginRepository

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so loginRepository is already set when
        // onCreateView and onViewCreated read it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_user_account, container, false)
        _binding = FragmentUserAccountBinding.bind(rootView)
        (activity as MainActivity).logScreen(this)
        // Both view models use this fragment as their owner, so they live as long as this fragment
        // instance and are not shared with the activity.
        mainActivityViewModel = ViewModelProvider(
            this, baseViewModelFactory
        )[MainActivityViewModel::class.java]
        accountViewModel = ViewModelProvider(
            this, baseViewModelFactory
        )[AccountViewModel::class.java]
        val app = requireActivity()
        // Created once per view and reused by the rate row's click handler.
        reviewManager = ReviewManagerFactory.create(app)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The balance is requested before observeViewModelChanges attaches the observer at the end
        // of this method.
        accountViewModel.loadWalletBalance()
        _binding.apply {

            // For a stored name N the text is "Hi, N!". The two applySpan calls below target only
            // the "Hi," and "!" substrings with the regular font resource, leaving the name itself
            // without that span.
            var spannableString = SpannableString("Hi, ${loginRepository.userName}!")
            ViewUtils.applySpan(
                spannableString,
                requireActivity(),
                "Hi,",
                R.font.poppins_regular,
                true
            )
            ViewUtils.applySpan(
                spannableString,
                requireActivity(),
                "!",
                R.font.poppins_regular,
                true
            )
            // The badge appears only when the stored step is strictly greater than
            // ACCOUNT_CREATED. At that step or below, all compound drawables are cleared, which
            // also removes a badge left from an earlier pass.
            if (loginRepository.currentWelcomeStep > LoginRepository.CurrentWelcomeStep.ACCOUNT_CREATED.toInt) {
                userName.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.verified_badge_icon,
                    0
                )
            } else {
                userName.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )
            }
            userName.text = spannableString

            userPhone.text = mainActivityViewModel.loginRepository.userPhone
            // When dpUrl is null no load is started, and the image view keeps whatever the layout
            // gives it. A URL of three or more characters is loaded with circleCrop.
            if (mainActivityViewModel.loginRepository.dpUrl != null) {
                // A picture URL this short cannot be valid, so the default avatar is shown
                if ((mainActivityViewModel.loginRepository.dpUrl?.length!! <= 2) || mainActivityViewModel.loginRepository.dpUrl == null) {
                    Glide.with(this@UserAccountFragment).load(R.drawable.avatar_circular)
                        .placeholder(R.drawable.avatar_circular).into(userImage)
                } else {
                    Glide.with(this@UserAccountFragment)
                        .load(mainActivityViewModel.loginRepository.dpUrl).circleCrop()
                        .into(userImage)
                }
            }

            // Each row navigates with a generated Directions action from this fragment's
            // navigation graph.
            followedSellers.setOnClickListener {
                findNavController().navigate(UserAccountFragmentDirections.openFollowedSellersScreen())
            }
            edit.setOnClickListener {
                findNavController().navigate(UserAccountFragmentDirections.openUserAccountEdit())
            }
            cashback.setOnClickListener {
                findNavController().navigate(UserAccountFragmentDirections.openCashbackFragment())
            }
            help.setOnClickListener {
                findNavController().navigate(UserAccountFragmentDirections.openHelpFragment())
            }
            sharedCatalog.setOnClickListener {
                findNavController().navigate(UserAccountFragmentDirections.openSharedCatalog())
            }
            likedCatalog.setOnClickListener {
                findNavController().navigate(UserAccountFragmentDirections.openLikedCatalog())
            }
            recentCatalog.setOnClickListener {
                findNavController().navigate(UserAccountFragmentDirections.openRecentlyViewed())
            }
            bank.setOnClickListener {
                findNavController().navigate(UserAccountFragmentDirections.openBankDetails())
            }
            videoTutorials.setOnClickListener {
                findNavController().navigate(UserAccountFragmentDirections.openVideoTutorialsFragment())
            }
            history.setOnClickListener {
                findNavController().navigate(UserAccountFragmentDirections.openHistoryFragment())
            }
            wallet.setOnClickListener {
                findNavController().navigate(UserAccountFragmentDirections.openWalletFragment())
            }
            // The only row that does not navigate: it builds and shows the notification bottom
            // sheet in place.
            notiSetting.setOnClickListener {
                showNotificationSettingBottomSheet()
            }
            legal.setOnClickListener {
                findNavController().navigate(UserAccountFragmentDirections.openLegalFragment())
            }
            rate.setOnClickListener {
                // requestReviewFlow completes asynchronously. The review UI is launched only when
                // that task succeeds, and on failure the tap has no visible effect.
                reviewManager.requestReviewFlow().addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        reviewManager.launchReviewFlow(requireActivity(), task.result)
                    }
                }
            }

            // Both spans below target the same "5.2.5" substring, the first with a font resource
            // and the second with a color resource, passing true and false respectively as the
            // last argument.
            val spannableString2 = SpannableString("App Version 5.2.5")
            ViewUtils.applySpan(
                spannableString2,
                requireActivity(),
                "5.2.5",
                R.font.poppins_semibold,
                true
            )
            ViewUtils.applySpan(
                spannableString2,
                requireActivity(),
                "5.2.5",
                R.color.colorPrimary,
                false
            )

            version.text = spannableString2
        }
        observeViewModelChanges()
    }

    private fun observeViewModelChanges() {
        accountViewModel.walletAmount.observe(viewLifecycleOwner) {
            // The value is converted to Float and then truncated to Int. For example, 149.75
            // becomes 149.75f, then 149, and the label shows "₹149". A null emission throws
            // because of the !!.
            val string = "₹${(it!!.toFloat()).toInt()}"
            _binding.balance.text = string
        }
    }

    private fun showNotificationSettingBottomSheet() {
        // A new dialog is built on every tap, so each opening rereads the current preferences from
        // the repository.
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(R.layout.notification_setting_bottom_sheet)
        inflateWarningSheet(dialog, null)
    }

    /**
     * Needs a dialog whose content view is already set, because every lookup below searches inside
     * it by id. It ends by showing the dialog, so the caller only creates and configures the
     * layout.
     */
    fun inflateWarningSheet(dialog: BottomSheetDialog, view: Any?) {
        // Every category row holds a switch with the same id switchText, so the category container
        // id is what picks out which switch is configured.
        setupNotificationSwitch(
            dialog,
            R.id.newCatalogs,
            R.id.switchText,
            loginRepository.showNewCatalogNotification(),
            "New Catalogs Updates",
            R.drawable.catalog_svgrepo_com
        ) {
            loginRepository.setShowNewCatalogNotification(it)
        }

        setupNotificationSwitch(
            dialog,
            R.id.offers,
            R.id.switchText,
            loginRepository.showNewOffersNotification(),
            "Offers Updates",
            R.drawable.discount_icon_bottomsheet
        ) {
            loginRepository.setShowNewOffersNotification(it)
        }
        setupNotificationSwitch(
            dialog,
            R.id.newChats,
            R.id.switchText,
            loginRepository.showNewChatsNotification(),
            "New Chats",
            R.drawable.new_chat_icon
        ) {
            loginRepository.setShowNewChatsNotification(it)
        }
        setupNotificationSwitch(
            dialog,
            R.id.promotions,
            R.id.switchText,
            loginRepository.showNewPromotionNotification(),
            "Promotions Updates",
            R.drawable.loud_speaker
        ) {
            loginRepository.setShowNewPromotionNotification(it)
        }
        setupNotificationSwitch(
            dialog,
            R.id.orders,
            R.id.switchText,
            loginRepository.showNewOrdersNotification(),
            "Order Updates",
            R.drawable.shop_icon_delivered
        ) {
            loginRepository.setShowNewOrdersNotification(it)
        }
        setupNotificationSwitch(
            dialog,
            R.id.wallet,
            R.id.switchText,
            loginRepository.showNewWalletNotification(),
            "Wallet Updates",
            R.drawable.new_wallet_bar_icon
        ) {
            loginRepository.setShowNewWalletNotification(it)
        }
        setupNotificationSwitch(
            dialog,
            R.id.cashback,
            R.id.switchText,
            loginRepository.showNewCashbackNotification(),
            "Cashback Updates",
            R.drawable.cash_icon_bottomsheet
        ) {
            loginRepository.setShowNewCashbackNotification(it)
        }

        // The appbar text doubles as the close control. If it is absent, the safe call skips it
        // and the sheet can still be dismissed by the dialog's own gestures.
        dialog.findViewById<TextView>(R.id.appbar)?.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Configures one row: the initial checked state, label, left icon and a callback that receives
     * each later toggle.
     */
    private fun setupNotificationSwitch(
        dialog: BottomSheetDialog,
        categoryId: Int,
        switchId: Int,
        isChecked: Boolean,
        labelText: String,
        iconRes: Int,
        onCheckedChange: (Boolean) -> Unit
    ) {
        // Becomes null if either the category container or the switch inside it is missing, which
        // sends control to the log branch instead of throwing.
        val switchCompat = dialog.findViewById<ConstraintLayout>(categoryId)?.findViewById<SwitchCompat>(switchId)
        if (switchCompat != null) {
            // The checked state is set before the listener is attached, so the initial value does
            // not trigger onCheckedChange and write the same preference back to the repository.
            switchCompat.isChecked = isChecked
            switchCompat.text = labelText
            switchCompat.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
            switchCompat.setOnCheckedChangeListener { _, checked ->
                onCheckedChange(checked)
            }
        } else {
            // A missing row is only logged. The sheet still shows with the remaining rows working.
            Log.e("inflateWarningSheet", "SwitchCompat with ID $switchId not found in layout $categoryId")
        }
    }

}
