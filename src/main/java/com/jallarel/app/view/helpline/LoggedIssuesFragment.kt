/*
 * Shows the user's logged helpline issues in a list and lets them open a chat for an issue or
 * report abuse. onCreateView inflates the layout, checks every required child view and builds
 * _binding. onViewCreated then sets up the toolbar, list, adapter and swipe refresh, starts the
 * fetch and observes the HelplineViewModel's LiveData. Results are copied into issues, and the
 * adapter is notified after each change. Closing or reopening an issue triggers reloadIssues,
 * which clears the list and fetches again.
 */
package com.jallarel.app.view.helpline

import androidx.viewbinding.ViewBindings

import app.analytics.UserAbuseAdapter
import abuse.UserAbuseListener
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.crash.events.CatalogItemBinding
import app.sessions.IntArgRunnable
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.BooleanWTwoMessage
import com.jallarel.app.model.source.local.entity.SingleBooleanValue
import com.jallarel.app.model.source.local.entity.UserAbuse
import com.jallarel.app.model.source.local.entity.chat.SingleChat
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.base.BaseFragment
import com.jallarel.app.viewmodel.helpline.HelplineViewModel
import app.chat.ui2.ActionLoggedIssuesToSingleChat
import dagger.android.support.AndroidSupportInjection
import app.catalog.fragments.FunctionObserver

class LoggedIssuesFragment : BaseFragment(), UserAbuseListener {
    lateinit var _binding: CatalogItemBinding
    /**
     * Backing list handed to the adapter; it is cleared when the view is created and on reload,
     * and refilled only from non-empty loggedIssues results.
     */
    val issues = ArrayList<UserAbuse>()
    lateinit var loggedIssuesAdapter: UserAbuseAdapter
    lateinit var accountViewModel: HelplineViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_issues, container, false)
        // Look up every required child view; the id of the first missing one is reported
        var id = R.id.appbar
        if (ViewBindings.findChildViewById<View>(view, id) as AppBarLayout? != null) {
            id = R.id.info_sub_text
            if (ViewBindings.findChildViewById<View>(view, id) as TextView? != null) {
                id = R.id.no_transactions
                val noTransactions = ViewBindings.findChildViewById<View>(view, id) as LinearLayout?
                if (noTransactions != null) {
                    id = R.id.payment_options
                    val payments = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
                    if (payments != null) {
                        id = R.id.progress_bar
                        val progressBar = ViewBindings.findChildViewById<View>(view, id) as ProgressBar?
                        if (progressBar != null) {
                            id = R.id.swipe_refresh
                            val swipeRefresh = ViewBindings.findChildViewById<View>(view, id) as SwipeRefreshLayout?
                            if (swipeRefresh != null) {
                                id = R.id.toolbar
                                val toolbar = ViewBindings.findChildViewById<View>(view, id) as Toolbar?
                                if (toolbar != null) {
                                    // The layout root must be a CircularRevealCoordinatorLayout or
                                    // this cast throws; the screen is logged only once every
                                    // lookup has succeeded.
                                    _binding = CatalogItemBinding(view as CircularRevealCoordinatorLayout, noTransactions, payments, progressBar, swipeRefresh, toolbar)
                                    (activity as MainActivity).logScreen(this)
                                    return _binding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null, and id still holds that view's id; for example,
        // a missing swipe_refresh makes the message name swipe_refresh.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.setupToolbar(this, _binding.toolbar as Toolbar)
        // The fragment instance and this field outlive its view, so rows from an earlier view
        // would remain without this clear.
        issues.clear()
        // The provider is keyed to this fragment's viewModelStore, so a recreated view gets the
        // same HelplineViewModel instance.
        this.accountViewModel = ViewModelProvider(viewModelStore, baseViewModelFactory, defaultViewModelCreationExtras)[HelplineViewModel::class]
        (_binding.toolbar as Toolbar).setTitle("All Logged Issues")
        // The fetch starts before the observers below are registered; LiveData delivers its latest
        // value once an observer becomes active, so the result still reaches the list.
        accountViewModel.fetchLoggedIssues()


        val llm = LinearLayoutManager(activity)
        (_binding.payments as RecyclerView).layoutManager = llm
        (_binding.payments as RecyclerView).isNestedScrollingEnabled = false
        (_binding.payments as RecyclerView).setHasFixedSize(true)

        (_binding.payments as RecyclerView).itemAnimator = DefaultItemAnimator()
        loggedIssuesAdapter = UserAbuseAdapter(requireActivity(), issues, this, false)
        (_binding.payments as RecyclerView).adapter = loggedIssuesAdapter
        (_binding.swipeRefresh as SwipeRefreshLayout).setOnRefreshListener(IntArgRunnable(this, 21))
        // A null loading value leaves the progress bar as it is; true shows it and false removes
        // it from layout.
        accountViewModel.loading.observe(viewLifecycleOwner, FunctionObserver({ it: Boolean? ->

            it?.let { if (it) _binding.progressBar.visibility = View.VISIBLE else _binding.progressBar.visibility = View.GONE }
        }, 20, false))
        // A non-empty result replaces the list and hides the empty-state view. An empty result
        // only shows that view and keeps any current rows. Null changes nothing.
        accountViewModel.loggedIssues.observe(viewLifecycleOwner, FunctionObserver({ it: List<UserAbuse>? ->
            if (it != null && it.isNotEmpty()) {
                issues.clear()
                issues.addAll(it)
                loggedIssuesAdapter.notifyDataSetChanged()
                _binding.noTransactions.visibility = View.GONE
            } else if (it != null && it.isEmpty()) {
                _binding.noTransactions.visibility = View.VISIBLE
            }
        }, 20, false))
        // Any non-null result counts as success: a toast is shown and the list is reloaded.
        accountViewModel.issueClosed.observe(viewLifecycleOwner, FunctionObserver({ it: SingleBooleanValue? ->
            if (it != null) {
                Toast.makeText(context, "Issue Closed Successfully", Toast.LENGTH_SHORT).show()
                reloadIssues()
            }
        }, 20, false))
        accountViewModel.issueReopened.observe(viewLifecycleOwner, FunctionObserver({ it: BooleanWTwoMessage? ->
            if (it != null) {
                Toast.makeText(context, "Issue Reopened Successfully", Toast.LENGTH_SHORT).show()
                reloadIssues()
            }
        }, 20, false))

    }

    /**
     * Only relatedId, userText and abuseType are forwarded, with an empty list as the last
     * argument.
     */
    override fun onAbuseReport(abuse: UserAbuse) {
        accountViewModel.reportAbuse(abuse.relatedId, abuse.userText, abuse.abuseType, ArrayList())
    }

    /**
     * Rows are cleared and the adapter notified at once, so old issues disappear while the new
     * fetch runs. The swipe indicator stops right away instead of waiting for the result.
     */
    fun reloadIssues() {
        issues.clear()
        loggedIssuesAdapter.notifyDataSetChanged()
        accountViewModel.fetchLoggedIssues()
        (_binding.swipeRefresh as SwipeRefreshLayout).isRefreshing = false
    }

    override fun onChatClick(issueId: Int, userName: String, dpUrl: String) {
        // The issue id becomes the chat id as a string; the remaining fields are fixed values.
        val singleChat = SingleChat(dpUrl, userName, issueId.toString(), "", "offline", "user")
        ViewUtils.navigate(findNavController(), ActionLoggedIssuesToSingleChat(singleChat))
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected members are set before any base-class
        // attach logic uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
