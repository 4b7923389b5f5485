/*
 * Builds a screen where the user picks one of their groups and enters a coin amount to promote it,
 * starting from a coin count and optional group id passed as navigation arguments. onCreateView
 * looks up the layout's views by hand, keeps the needed ones in a binding object and fails fast if
 * any is absent. onViewCreated then wires the list adapter, two click listeners and LiveData
 * observers on a fragment-scoped group view model and an activity-scoped coin view model.
 * Observers refill the shared group list, show the balance as the input hint, toggle one progress
 * bar, report errors and navigate away once a promotion succeeds.
 */
package com.jallarel.app.view.account.coins

import androidx.viewbinding.ViewBindings

import app.viewmodel.support.CoinViewModel
import app.catalog.adapter.GroupSelectionAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.w1_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.viewmodel.group.GroupActionViewModel
import app.callbacks.ViewModelMapFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import androidx.navigation.ActionOnlyNavDirections
import app.coins.ui.RunPromotionClickListener
import promotion.RunPromotionFragmentArgs

class RunPromotionFragment : Fragment() {
    /**
     * Filled by AndroidSupportInjection in onAttach, so both lazy view models below can be created
     * only after the fragment is attached.
     */
    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory
    private val args: RunPromotionFragmentArgs by navArgs()

    /**
     * Scoped to this fragment, so its groups and loading state are discarded when the fragment is
     * destroyed.
     */
    val groupActionViewModel: GroupActionViewModel by lazy {
        ViewModelProvider(this, baseViewModelFactory)
            .get(GroupActionViewModel::class.java)
    }

    /**
     * Scoped to the hosting activity, so the same CoinViewModel instance and its coin balance are
     * shared with other fragments of that activity.
     */
    private val accountViewModel: CoinViewModel by lazy {
        requireActivity().let {
            ViewModelProvider(it, baseViewModelFactory).get(CoinViewModel::class.java)
        }
    }
    /**
     * Starts as the navigation argument and is replaced whenever the coin view model emits a
     * balance.
     */
    var coinBalance = 0

    /**
     * The same list instance is handed to the adapter, so the groups observer changes it in place
     * instead of assigning a new list.
     */
    lateinit var myGroupList: ArrayList<Group>


    /**
     * Assigned only when every required view is found in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _binding: w1_2
    lateinit var singleGroupSelectionAdapter: GroupSelectionAdapter

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the factory is ready before any lifecycle
        // callback can touch the view models.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_promotional_campaign, container, false)
        // Looks up every required view; the id of the first missing one ends up in the exception below
        var id = R.id.appbar
        // Any return@run skips the success path and falls through to the throw, with id still
        // holding the view that was not found.
        run {
            if (ViewBindings.findChildViewById<View>(view, id) as AppBarLayout? == null) return@run
            id = R.id.coins_to_redeem_text
            if (ViewBindings.findChildViewById<View>(view, id) as TextView? == null) return@run
            id = R.id.coins_to_redeem_value
            val coinsToRedeemValue =
                ViewBindings.findChildViewById<View>(view, id) as TextInputEditText? ?: return@run
            id = R.id.coins_to_redeem_value_input
            if (ViewBindings.findChildViewById<View>(view, id) as TextInputLayout? == null) return@run
            id = R.id.earn_promotion_coins
            if (ViewBindings.findChildViewById<View>(view, id) as TextView? == null) return@run
            id = R.id.info
            if (ViewBindings.findChildViewById<View>(view, id) as TextView? == null) return@run
            id = R.id.my_groups
            val myGroups = ViewBindings.findChildViewById<View>(view, id) as RecyclerView? ?: return@run
            id = R.id.my_groups_heading
            if (ViewBindings.findChildViewById<View>(view, id) as TextView? == null) return@run
            id = R.id.progress_bar
            val progressBar = ViewBindings.findChildViewById<View>(view, id) as ProgressBar? ?: return@run
            id = R.id.purchase_coins
            val purchaseCoins = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.submit_button
            val submitButton = ViewBindings.findChildViewById<View>(view, id) as Button? ?: return@run
            id = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<View>(view, id) as Toolbar? ?: return@run

            // Only the views used later are stored; the others are checked for presence but not
            // kept.
            val binding = w1_2(0)
            binding.q = view as CircularRevealCoordinatorLayout
            binding.c = coinsToRedeemValue
            binding.r = myGroups
            binding.s = progressBar
            binding.p = purchaseCoins
            binding.t = submitButton
            binding.u = toolbar
            _binding = binding
            (activity as MainActivity).logScreen(this)
            // Returns the inflated root, the same view passed to inflate, now held in the binding.
            return _binding.q as CircularRevealCoordinatorLayout
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has succeeded, so _binding and its stored views are set here.
        ViewUtils.setupToolbar(this, _binding.u as Toolbar)
        (_binding.u as Toolbar).title = "Promote Your Group"
        (_binding.r as RecyclerView).layoutManager = LinearLayoutManager(activity)
        (_binding.r as RecyclerView).isNestedScrollingEnabled = false
        (_binding.r as RecyclerView).setHasFixedSize(false)
        (_binding.r as RecyclerView).itemAnimator = DefaultItemAnimator()

        coinBalance = args.coins
        // With zero coins the layout's own hint is kept; for example coins = 40 makes the hint
        // "40" until the balance observer replaces it.
        if (args.coins > 0) {
            (_binding.c as TextInputEditText).hint = args.coins.toString()
        }
        (_binding.t as Button).setOnClickListener(
            RunPromotionClickListener(
                this,
                0
            )
        )

        myGroupList = ArrayList()
        // The load starts before the observer is registered; LiveData delivers its latest value
        // once the observer becomes active, so an early result is still shown.
        groupActionViewModel.loadMyGroups()
        singleGroupSelectionAdapter = GroupSelectionAdapter(requireActivity(), myGroupList)
        (_binding.r as RecyclerView).adapter = singleGroupSelectionAdapter
        accountViewModel.loadCoinBalance()
        (_binding.p as TextView).setOnClickListener(
            RunPromotionClickListener(
                this,
                1
            )
        )

        groupActionViewModel.groups.observe(viewLifecycleOwner, {
            it?.let {
                myGroupList.clear()
                myGroupList.addAll(it)
                // Preselects the first group whose id matches; for example groupId 7 at index 2
                // sets selectedPosition to 2, and a missing id leaves the selection unchanged.
                if (args.groupId > 0) {
                    for (i in myGroupList.indices) {
                        if (myGroupList[i].groupId == args.groupId) {
                            singleGroupSelectionAdapter.selectedPosition = i
                            break
                        }
                    }
                }
                // A full refresh is needed because the list contents were replaced wholesale.
                singleGroupSelectionAdapter.notifyDataSetChanged()
            }
        })

        groupActionViewModel.error.observe(viewLifecycleOwner, {
            it?.let { error ->
                ViewUtils.showMessageDialog(requireContext(), "", error, "CLOSE", -1)
            }
        })

        // Both view models drive this one progress bar, so the most recent emission from either
        // decides whether it is shown.
        groupActionViewModel.isLoading.observe(viewLifecycleOwner, {
            (_binding.s as ProgressBar).visibility = if (it) View.VISIBLE else View.INVISIBLE
        })

        accountViewModel.loading.observe(viewLifecycleOwner, {
            (_binding.s as ProgressBar).visibility = if (it) View.VISIBLE else View.INVISIBLE
        })

        accountViewModel.coinError.observe(viewLifecycleOwner, {
            it?.let { error ->
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
            }
        })

        // Keeps coinBalance and the visible hint in step with the latest balance from the coin
        // view model.
        accountViewModel.coinBalance.observe(viewLifecycleOwner, {
            it?.let { coinBalanceEntity ->
                (_binding.c as TextInputEditText).hint = coinBalanceEntity.amount.toString()
                coinBalance = coinBalanceEntity.amount
            }
        })

        // A false value does nothing; a true value shows a confirmation and navigates to the coins
        // screen.
        groupActionViewModel.isSuccessful.observe(viewLifecycleOwner, {
            if (it) {
                Toast.makeText(
                    context,
                    "Group Promotion started successfully!",
                    Toast.LENGTH_SHORT
                ).show()
                ViewUtils.navigate(
                    findNavController(),
                    ActionOnlyNavDirections(R.id.action_runPromotionFragment_to_coinsFragment)
                )
            }
        })

    }
}
