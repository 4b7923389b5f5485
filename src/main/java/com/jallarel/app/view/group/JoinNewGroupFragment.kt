/*
 * Fragment that lets the user search for a group and join it. onCreateView inflates the layout,
 * checks each required child view in turn and builds the binding from them, throwing if any is
 * absent. onViewCreated gets a GroupViewModel, attaches an adapter backed by the fragment's own
 * groups list, wires both buttons to JoinNewGroupClickListener, and observes view-model LiveData
 * that switches the progress bar, result list, empty-state text and add button. Because _binding
 * is lateinit, onViewCreated relies on onCreateView having returned normally first.
 */
package com.jallarel.app.view.group

import databinding.AppBarBinding
import androidx.viewbinding.ViewBindings
import androidx.navigation.ActionOnlyNavDirections
import app.callbacks.ViewModelMapFactory
import dagger.android.support.AndroidSupportInjection
import navigation.NavControllerHelper
import res.R
import app.group.ui.GroupAndOrderAdapter
import app.group.ui.JoinNewGroupClickListener
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.socialUpdatesToGroup
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.viewmodel.group.GroupViewModel
import javax.inject.Inject

class JoinNewGroupFragment : Fragment() {
    /**
     * Set by AndroidSupportInjection in onAttach; onViewCreated reads it to build the view model,
     * so injection has to happen first.
     */
    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var joinGroupViewModel: GroupViewModel
    /**
     * Built in onViewCreated over the groups list; the groupResult observer locks on this instance
     * while it replaces the list's contents.
     */
    private lateinit var createNewGroupAdapter: GroupAndOrderAdapter
    /**
     * Assigned only on the success path of onCreateView; every later access assumes that path
     * completed.
     */
    lateinit var _binding: AppBarBinding

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the factory is already set by the time any
        // later lifecycle callback uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Handed to the adapter's constructor; the groupResult observer clears and refills this same
     * instance, then notifies the adapter.
     */
    private val groups: ArrayList<Group> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment container attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_join_new_group, container, false)
        // Each required child view is looked up in turn; the id of the first missing one is reported
        var id = R.id.appbar
        // The AppBarLayout, group_name_input and group_search_instructions are only checked for
        // presence; none of them is passed into the binding.
        if ((ViewBindings.findChildViewById<View>(view, id) as AppBarLayout?) != null) {
            id = R.id.btn_add_other_group
            val addOtherGroupButton = ViewBindings.findChildViewById<View>(view, id) as Button?
            if (addOtherGroupButton != null) {
                id = R.id.group_list
                val groupList = ViewBindings.findChildViewById<View>(view, id) as RecyclerView?
                if (groupList != null) {
                    id = R.id.group_name
                    val groupName = ViewBindings.findChildViewById<View>(view, id) as TextInputEditText?
                    if (groupName != null) {
                        id = R.id.group_name_input
                        if ((ViewBindings.findChildViewById<View>(view, id) as TextInputLayout?) != null) {
                            id = R.id.group_search_instructions
                            if ((ViewBindings.findChildViewById<View>(view, id) as TextView?) != null) {
                                id = R.id.join_group_text
                                val joinGroupText = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                if (joinGroupText != null) {
                                    id = R.id.progress_bar
                                    val progressBar = ViewBindings.findChildViewById<View>(view, id) as ProgressBar?
                                    if (progressBar != null) {
                                        id = R.id.search_button
                                        val searchButton = ViewBindings.findChildViewById<View>(view, id) as ImageButton?
                                        if (searchButton != null) {
                                            id = R.id.search_icon
                                            val searchIcon = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                                            if (searchIcon != null) {
                                                id = R.id.toolbar
                                                val toolbar = ViewBindings.findChildViewById<View>(view, id) as Toolbar?
                                                if (toolbar != null) {
                                                    // The root is cast to
                                                    // CircularRevealCoordinatorLayout and the host
                                                    // activity to MainActivity, so a layout with another
                                                    // root type, or a different hosting activity, fails
                                                    // with ClassCastException.
                                                    _binding = AppBarBinding(
                                                        view as CircularRevealCoordinatorLayout,
                                                        addOtherGroupButton,
                                                        groupList,
                                                        groupName,
                                                        joinGroupText,
                                                        progressBar,
                                                        searchButton,
                                                        searchIcon,
                                                        toolbar
                                                    )
                                                    (activity as MainActivity).logScreen(this)
                                                    return _binding.root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id looked up, which is the first one that returned null; if
        // group_list were missing, id would be R.id.group_list and the message would name that
        // resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewUtils.setupToolbar(this, _binding.toolbar)
        // The provider is scoped to this fragment, so a recreated view gets the same
        // GroupViewModel while the fragment itself survives.
        joinGroupViewModel = ViewModelProvider(this, baseViewModelFactory)[GroupViewModel::class.java]

        _binding.toolbar.title = "Search a Group"

        // Both buttons share one listener class, told apart by the second argument: 0 for the
        // search button here and 1 for the add-other-group button below.
        _binding.searchButton.setOnClickListener(JoinNewGroupClickListener(this, 0))

        _binding.groupList.layoutManager = LinearLayoutManager(activity)
        _binding.groupList.isNestedScrollingEnabled = false
        // Fixed size tells the RecyclerView that changes to its items do not change its own
        // dimensions.
        _binding.groupList.setHasFixedSize(true)
        _binding.groupList.itemAnimator = DefaultItemAnimator()
        // The fragment itself is passed as the adapter's third argument alongside the shared list.
        createNewGroupAdapter = GroupAndOrderAdapter(requireContext(), groups, this)
        _binding.groupList.adapter = createNewGroupAdapter

        _binding.addOtherGroupButton.setOnClickListener(JoinNewGroupClickListener(this, 1))
        // Observe LiveData in the ViewModel
        joinGroupViewModel.bannerResult.observe(viewLifecycleOwner) {
            // Any emitted bannerResult value, whatever its content, switches to the empty state:
            // list hidden, join text and add button shown.
            _binding.groupList.visibility = View.GONE
            _binding.joinGroupText.visibility = View.VISIBLE
            _binding.addOtherGroupButton.visibility = View.VISIBLE
        }

        // While loading, the list and empty state are hidden; when loading ends only the progress
        // bar is hidden, and the list stays hidden until a non-empty groupResult shows it again.
        joinGroupViewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                _binding.progressBar.visibility = View.VISIBLE
                hideEmptyState()
                _binding.groupList.visibility = View.GONE

            } else {
                _binding.progressBar.visibility = View.GONE
            }
        }

        // Null errors are ignored; a non-null error hides the progress bar, list and both
        // empty-state views, leaving only the toast.
        joinGroupViewModel.errorMessage.observe(viewLifecycleOwner) { error ->
            if (error != null) {
                _binding.progressBar.visibility = View.GONE
                _binding.groupList.visibility = View.GONE
                _binding.joinGroupText.visibility = View.GONE
                _binding.addOtherGroupButton.visibility = View.GONE
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
            }
        }

        // An empty result shows the empty state without hiding the list explicitly; the list is
        // already hidden once a load has started.
        joinGroupViewModel.groupResult.observe(viewLifecycleOwner) { groups ->
            if (groups.isEmpty()) {
                _binding.joinGroupText.visibility = View.VISIBLE
                _binding.addOtherGroupButton.visibility = View.VISIBLE
            } else {
                hideEmptyState()
                _binding.groupList.visibility = View.VISIBLE
                val adapter = createNewGroupAdapter
                // Swap the adapter's items under its lock and refresh the list at once
                synchronized(adapter) {
                    this@JoinNewGroupFragment.groups.clear()
                    // Each item is converted with socialUpdatesToGroup, so the list holds exactly
                    // as many Group entries as the result had, in the same order.
                    this@JoinNewGroupFragment.groups.addAll(groups.map(::socialUpdatesToGroup))
                    // notifyDataSetChanged runs straight after the swap, before the lock is
                    // released.
                    adapter.notifyDataSetChanged()
                }
                // The search icon is hidden only after a non-empty result, and nothing in this
                // fragment makes it visible again.
                _binding.searchIcon.visibility = View.GONE
            }
        }

        // Null and false results are ignored; only true shows the success toast and navigates to
        // the home screen.
        joinGroupViewModel.loginResult.observe(viewLifecycleOwner) { success ->
            success?.let {
                if (it) {
                    Toast.makeText(context, "Successfully Joined the Group", Toast.LENGTH_SHORT).show()
                    // Navigation uses the fixed action id, so it is valid only while this fragment
                    // is the current destination of the nav controller.
                    ViewUtils.navigate(
                        NavControllerHelper.findNavController(this),
                        ActionOnlyNavDirections(R.id.action_joinNewGroupFragment_to_homeFragment)
                    )
                }
            }
        }
    }

    /**
     * Called by the loading observer and the non-empty result branch so the empty-state views
     * never show alongside the progress bar or a populated list.
     */
    private fun hideEmptyState() {
        _binding.joinGroupText.visibility = View.GONE
        _binding.addOtherGroupButton.visibility = View.GONE
    }
}
