/*
 * Shows the open abuse reports for the group passed in the navigation arguments, and lets the user
 * open a direct chat from a row. Dagger injects the fragment in onAttach, the binding is built in
 * onCreateView, and onViewCreated fetches the view models, sets up the list and starts the load.
 * The repository stream runs on the IO scheduler and is observed on the main thread. The screen
 * then reacts to the view model's abuses, loading and errorMessage live data. The fragment and its
 * adapter share userAbuseList.
 */
package com.jallarel.app.view.group.growthTools

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

import app.analytics.ActionUserAbusesToSingleChatFragment
import abuses.ShareClickListener
import app.analytics.UserAbuseAdapter
import app.analytics.UserAbusesArgs
import analytics.AnalyticsObserver
import analytics.AnalyticsViewModel
import databinding.FragmentReviewBinding
import app.callbacks.ViewModelMapFactory
import dagger.android.support.AndroidSupportInjection
import app.binding.parts.ProgressViewBinding
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.jallarel.app.model.source.local.entity.UserAbuse
import com.jallarel.app.model.source.local.entity.chat.SingleChat
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.viewmodel.ChatViewModel
import javax.inject.Inject

/**
 * The fragment passes itself to the adapter as the ShareClickListener, so row actions call back
 * into onAbuseClick and openChat below.
 */
class UserAbuses : Fragment(), ShareClickListener {
    /**
     * Set in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentReviewBinding;
    private lateinit var _progressViewBinding: ProgressViewBinding

    /**
     * Filled by AndroidSupportInjection in onAttach, and must be set before onViewCreated builds
     * the view models with it.
     */
    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory
    private lateinit var analyticsViewModel: AnalyticsViewModel
    lateinit var userAbuseAdapter: UserAbuseAdapter

    val navArgsLazy = navArgs<UserAbusesArgs>()
    /**
     * This same instance is handed to the adapter, which is why updates clear and refill it in
     * place and call notifyDataSetChanged. Reassigning the field would leave the adapter on the
     * old list.
     */
    val userAbuseList = ArrayList<UserAbuse>()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are ready for every later
        // lifecycle step.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReviewBinding.inflate(inflater, container)
        _progressViewBinding = _binding.progressViewBind
        (activity as MainActivity).logScreen(this@UserAbuses)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.setupToolbar(this@UserAbuses, _binding.toolbar)
        // Both view models are scoped to the activity, not the fragment. Their state, including
        // loading and errorMessage, outlives this view and is shared with other fragments of the
        // same activity that use this factory.
        analyticsViewModel = ViewModelProvider(
            requireActivity(),
            baseViewModelFactory
        ).get()

        val chatViewModel = ViewModelProvider(
            requireActivity(),
            baseViewModelFactory
        ).get<ChatViewModel>()

        // The fragment instance can outlive its view, for example when it returns from the back
        // stack. Clearing here drops rows from the previous view before fresh data arrives.
        userAbuseList.clear()
        _binding.toolbar.title = "Open Issues"

        _binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator()
            userAbuseAdapter =
                UserAbuseAdapter(requireActivity(), userAbuseList, this@UserAbuses, true)
            adapter = userAbuseAdapter
        }

        // Load the open abuses of the group passed in the arguments
        val groupId = navArgsLazy.value.group.groupId
        // Loading is raised before subscribing, so the progress view shows for the whole fetch.
        analyticsViewModel.loading.postValue(true)
        val openAbuses = analyticsViewModel.repository.getOpenAbuses(groupId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // The observer goes into the view model's disposables, so its subscription is held by the
        // activity-scoped view model rather than tied to this view.
        val abuseObserver = AnalyticsObserver(analyticsViewModel, analyticsViewModel.moshi, 2)
        openAbuses.subscribe(abuseObserver)
        analyticsViewModel.disposables.add(abuseObserver)

        // A null value is ignored. An empty list shows the no-data view. Each value replaces what
        // the list already holds.
        analyticsViewModel.abuses.observe(viewLifecycleOwner) {
            if (it?.isNotEmpty() == true) {
                userAbuseList.clear()
                userAbuseList.addAll(it)
                userAbuseAdapter.notifyDataSetChanged()
                _binding.noDataFound.isVisible = false
            } else if (it != null) {
                userAbuseList.clear()
                userAbuseAdapter.notifyDataSetChanged()
                _binding.noDataFound.isVisible = true
            }
        }

        // The progress overlay uses GONE rather than INVISIBLE, so it takes no layout space while
        // idle.
        analyticsViewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                _progressViewBinding.root.visibility = View.VISIBLE
            } else {
                _progressViewBinding.root.visibility = View.GONE
            }
        }

        // A null message is skipped, so clearing the error value shows no toast.
        analyticsViewModel.errorMessage.observe(viewLifecycleOwner) {
            it?.let {
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            }
        }

    }

    override fun onAbuseClick(abuse: UserAbuse?) {

    }

    /**
     * Builds the chat target from the row's data: the numeric user id becomes a string, and the
     * status and type are fixed to "offline" and "user".
     */
    override fun openChat(userId: Int, userName: String, dpUrl: String) {
        val fragment = ActionUserAbusesToSingleChatFragment(
            SingleChat(
                dpUrl,
                userName,
                userId.toString(),
                "",
                "offline",
                "user"
            )
        )
        ViewUtils.navigate(this.findNavController(), fragment)
    }
}
