/*
 * Shows a dialog for editing a catalog's title, prefilled from the navigation argument after
 * unescaping it. It follows the same flow as the description dialog, with the title field in place
 * of the description field. The view model comes from the activity scope, and its errors are shown
 * as toasts. When successfulDialog emits true, the escaped text is written back into the catalog,
 * passed to setTempCatalog together with the position argument, and the dialog navigates to the
 * group screen.
 */
package com.jallarel.app.view.group.catalog.actionFragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.catalog.fragments.ActionEditTitleFragmentToGroupFragment
import app.catalog.fragments.EditTitleFragmentArgs
import com.jallarel.app.model.source.local.entity.collections.catalogToNewGroup
import com.jallarel.app.model.source.local.entity.myGroupToGroup
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel
import databinding.ActionDialogBinding
import app.callbacks.ViewModelMapFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import navigation.NavControllerHelper
import org.apache.commons.text.StringEscapeUtils
import app.res.StyleIds

class EditTitleFragment : DialogFragment() {
    private lateinit var catalogViewModel: CatalogViewModel
    private val args: EditTitleFragmentArgs by navArgs()
    private lateinit var _binding: ActionDialogBinding
    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory
    override fun onAttach(context: Context) {
        // The factory must be injected before super.onAttach and before onViewCreated builds the
        // ViewModelProvider, or the lateinit access throws.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because it must be applied before the dialog is built.
        setStyle(STYLE_NO_TITLE, StyleIds.ResellMe_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The observers read this binding later, so accessing it before onCreateView would throw
        // for an uninitialized lateinit.
        _binding = ActionDialogBinding.inflate(inflater, container)
        (activity as MainActivity).logScreen(this)
        return _binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An activity-scoped provider returns the CatalogViewModel instance shared by this
        // activity's fragments.
        catalogViewModel = ViewModelProvider(
            requireActivity(),
            baseViewModelFactory
        )[CatalogViewModel::class]

        _binding.textInputLayout.hint = "Title"
        // The stored title is kept in Java-escaped form
        _binding.textInputEditText.setText(StringEscapeUtils.unescapeJava(args.catalog.collectionTitle))


        // Only non-empty messages produce a toast.
        catalogViewModel.errorDialog.observe(viewLifecycleOwner, Observer<String?> {
            if (!it.isNullOrEmpty()) {
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            }
        })

        catalogViewModel.loadingDialog.observe(viewLifecycleOwner, Observer<Boolean> {
        })

        // If successfulDialog already holds true when this observer is added, LiveData calls it
        // right away and the branch runs immediately.
        catalogViewModel.successfulDialog.observe(viewLifecycleOwner, Observer<Boolean> {
            if (it) {
                Toast.makeText(
                    context, "Successfully Updated",
                    Toast.LENGTH_SHORT
                ).show()
                // The title is stored in escaped form, for example a typed tab becomes a backslash
                // followed by t, and args.catalog is modified directly.
                args.catalog.collectionTitle = StringEscapeUtils.escapeJava(_binding.textInputEditText.text.toString())
                catalogViewModel.setTempCatalog(args.catalog, args.position)
                val navController = NavControllerHelper.findNavController(this)
                // The group argument is built from the updated catalog and args.group, followed by
                // the same fixed positional values used by the description dialog.
                ViewUtils.navigate(
                    navController,
                    ActionEditTitleFragmentToGroupFragment(
                        catalogToNewGroup(args.catalog, args.group).myGroupToGroup(),
                        null, false, null, -1, false, true, null, "", "", ""
                    )
                )
            }
        })
    }


}
