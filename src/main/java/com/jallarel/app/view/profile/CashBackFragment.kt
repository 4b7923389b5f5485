/*
 * Shows the user's cashback page. Injection happens in onAttach, the binding and view models are
 * created in onCreateView, and the fetch starts in onViewCreated, which relies on both already
 * being set. The cashback details are fetched on the IO scheduler and delivered on the main thread
 * to a ViewModelObserver built on the account view model. The screen is then filled from whatever
 * value the view model's cashbackDetails LiveData holds.
 */
package com.jallarel.app.view.profile

import app.callbacks.ViewModelMapFactory
import javax.inject.Inject
import dagger.android.support.AndroidSupportInjection
import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.base.BaseFragment
import com.jallarel.app.view.initializeToolbarForNavigation
import com.jallarel.app.viewmodel.MainActivityViewModel
import com.jallarel.app.viewmodel.NotificationLastAction
import com.jallarel.app.viewmodel.account.AccountViewModel
import databinding.FragmentCashbackBinding
import observer.ViewModelObserver
import resources.R
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider

class CashBackFragment : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelMapFactory
    private lateinit var _binding: FragmentCashbackBinding
    private lateinit var accountViewModel: AccountViewModel

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is set before onCreateView
        // reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCashbackBinding.inflate(inflater, container, false)
        (activity as MainActivity).logScreen(this)
        accountViewModel = ViewModelProvider(this, viewModelFactory)[AccountViewModel::class.java]
        // Marks the notification described by the fragment's arguments as clicked;
        // requireArguments throws if the fragment was opened without arguments.
        ViewModelProvider(this, viewModelFactory)[MainActivityViewModel::class.java].updateNotificationClick(requireArguments(), NotificationLastAction.CLICKED)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedBundle: Bundle?) {
        super.onViewCreated(view, savedBundle)
        initializeToolbarForNavigation(_binding.toolbar)
        _binding.toolbar.setNavigationIcon(R.drawable.back_icon_new_tool)

        //Loading start
        accountViewModel.loading.postValue(true)
        val userId = accountViewModel.preferences.userId
        val cashBackDetails = accountViewModel.repository.getCashBackDetails(userId, "cashbackPage")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = ViewModelObserver(accountViewModel, accountViewModel.application, 3)
        cashBackDetails.subscribe(observer)
        // The subscription is tied to the view model's disposables rather than the view, so it can
        // outlive a destroyed view while the view model lives.
        accountViewModel.disposables.add(observer)

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, and ?.run
        // makes a null value leave the screen unchanged.
        accountViewModel.cashbackDetails.observe(viewLifecycleOwner) {
            it?.run {
                _binding.toolbar.title = cashback_page_title

                _binding.currentCycle.text = "Confirmed Cashback from \n ${this.current_cycle}"
                // The raw amount gets the rupee sign as a prefix with no number formatting, so 250
                // shows as ₹250.
                _binding.confirmedCashback.text = "\u20B9${this.confirmed_cashback}"
                _binding.cashbackPageBoxedContent.text = Html.fromHtml(this.cashback_page_boxed_content_html)
                GlideApp.with(requireContext()).load(this.cashback_page_img_url).into(_binding.cashbackImg)
                _binding.cashbackBottomContent.text = Html.fromHtml(this.cashback_page_bottom_html)
                // Both previous-cycle views are shown or hidden together; previousCycleText is set
                // only when they are shown, so while hidden it keeps whatever text it had before.
                if (this.has_previous_cycle) {
                    _binding.previousHistory.visibility = View.VISIBLE
                    _binding.Previousbox.visibility = View.VISIBLE
                    _binding.previousCycleText.text = Html.fromHtml(this.previous_cycle_text)
                } else {
                    _binding.previousHistory.visibility = View.GONE
                    _binding.Previousbox.visibility = View.GONE
                }
            }
        }
    }
}
