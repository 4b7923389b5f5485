/*
 * Shows a dialog that lists the groups passed in navigation args for selection, with a number-only
 * margin field and a button whose clicks go to ClickHandler with code 8. Dependencies are injected
 * on attach, and the view model is built in onViewCreated from the injected factory. The fragment
 * then reacts to three LiveData streams of that view model. Errors show a toast, the loading flag
 * toggles the progress bar, and success shows a toast and navigates to the group screen, passing
 * the first group from the args.
 */
package com.jallarel.app.view.group.catalog.actionFragments

import dagger.android.support.AndroidSupportInjection
import app.catalog.adapter.GroupSelectionAdapter
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.w1_2
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel
import app.callbacks.ViewModelMapFactory
import javax.inject.Inject
import app.chat.ui.ClickHandler
import app.catalog.fragments.ActionAddToGroupFragmentToGroupFragment
import app.catalog.fragments.AddToGroupFragmentArgs
import app.res.StyleIds

class AddToGroupFragment : DialogFragment() {
    /**
     * Assigned in onCreateView; onViewCreated casts its members to concrete widget types, so those
     * casts must match the inflated layout.
     */
    lateinit var _binding: w1_2
    private val binding get() = _binding
    lateinit var adapter: GroupSelectionAdapter
    /**
     * Filled from the navigation args and handed to the adapter as its backing list.
     */
    private lateinit var myGroupList: ArrayList<Group>

    @Inject
    lateinit var baseViewModelFactory:ViewModelMapFactory

    lateinit var catalogViewModel: CatalogViewModel

    val navArgsLazy by navArgs<AddToGroupFragmentArgs>()

    override fun onAttach(context: Context) {
        // Injection must happen before super.onAttach so baseViewModelFactory is set before
        // onViewCreated uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the dialog title bar and applies the app dialog theme; it must run in onCreate,
        // before the dialog is built.
        setStyle(STYLE_NO_TITLE, StyleIds.ResellMe_Dialog);
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = w1_2.d(inflater, container)
        (activity as MainActivity).logScreen(this)
        // The root is cast to NestedScrollView; a layout with another root type would throw here.
        return binding.q as NestedScrollView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so this CatalogViewModel is not the activity-scoped one that
        // CatalogChangeSizeQuantityFragment gets.
        val viewModelProvider = ViewModelProvider(this, baseViewModelFactory)

        catalogViewModel = viewModelProvider[CatalogViewModel::class.java]
        (binding.p as TextView).text = "Select Group To Share"


        (binding.t as TextInputLayout).hint = "Margin (in \u20b9)"
        (binding.u as TextInputEditText).inputType = InputType.TYPE_CLASS_NUMBER

        (binding.s as Button).setOnClickListener(
            ClickHandler(this, 8)
        )


        // Rebuilt each time the view is created, so a recreated view starts from the args again
        // rather than any earlier list.
        myGroupList = arrayListOf()
        myGroupList.addAll(navArgsLazy.groups)
        (binding.c as RecyclerView).layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(activity)
        (binding.c as RecyclerView).isNestedScrollingEnabled = false
        (binding.c as RecyclerView).setHasFixedSize(true)
        (binding.c as RecyclerView).setItemAnimator(DefaultItemAnimator())
        // The adapter keeps a reference to myGroupList.
        adapter = GroupSelectionAdapter(
            this.requireActivity()
            ,myGroupList!!
        )

        (binding.c as RecyclerView).adapter = adapter



        // A null or empty message shows nothing; only non-empty text is toasted.
        catalogViewModel.errorDialog.observe(viewLifecycleOwner, Observer { errorMessage ->
            if (errorMessage?.isNotEmpty() == true)
                Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
        })

        // The progress bar is GONE, not INVISIBLE, when idle, so it takes no space.
        catalogViewModel.loadingDialog.observe(viewLifecycleOwner, Observer { isLoading ->

            if (isLoading) (binding.r as ProgressBar).visibility = View.VISIBLE
            else (binding.r as ProgressBar).visibility = View.GONE
        })


        catalogViewModel.successfulDialog.observe(viewLifecycleOwner, Observer { isSuccessful ->


            if (isSuccessful) {
                Toast.makeText(context, "Successfully Shared!", Toast.LENGTH_SHORT).show()
                // Uses index 0 of the args, so the groups array must hold at least one entry.
                val customerDetails = navArgsLazy.groups[0]
                findNavController().let {
                    ViewUtils.navigateSafely(
                        it, ActionAddToGroupFragmentToGroupFragment(
                            customerDetails, null, false, null, -1, false, true, null, "", "", ""
                        )
                    )
                }
            }
        })


    }

}
