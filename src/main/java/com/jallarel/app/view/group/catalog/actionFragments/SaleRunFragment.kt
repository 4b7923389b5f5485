/*
 * Shows a dialog for entering a sale percentage for the catalog passed in the navigation args, and
 * prefills the field with the catalog's current salePer. It then reacts to LiveData on the
 * activity-scoped CatalogViewModel. Non-empty loading messages appear as toasts. A true success
 * flag writes the typed value into the catalog, stores it with setTempCatalog and navigates to the
 * group screen. Dagger injection in onAttach has to happen before onViewCreated, because
 * onViewCreated reads the injected factory.
 */
package com.jallarel.app.view.group.catalog.actionFragments

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs

import app.bridge.FunctionObserverAdapter
import app.callbacks.ViewModelMapFactory
import app.catalog.fragments.ActionSaleRunFragmentToGroupFragment
import app.catalog.fragments.SaleRunFragmentArgs

import binding.SaleRunBinding

import com.jallarel.app.R
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import navigation.NavControllerHelper

class SaleRunFragment : DialogFragment() {
    private val args: SaleRunFragmentArgs by navArgs()
    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory
    /**
     * Assigned in onCreateView. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _binding : SaleRunBinding
    lateinit var catalogViewModel: CatalogViewModel
    override fun onAttach(context : Context){
        // Injecting before super.onAttach means baseViewModelFactory is set before any later
        // lifecycle callback can use it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE,R.style.ResellMe_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SaleRunBinding.inflate(inflater, container)
        (this.activity as MainActivity).logScreen(this)
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val requireActivity = requireActivity()
        val factory: ViewModelMapFactory = baseViewModelFactory
        // Using the activity's ViewModelStore makes this instance the one shared by every fragment
        // of the activity that asks for CatalogViewModel under the same key.
        val genericViewModelFactory = ViewModelProvider(
            requireActivity.viewModelStore,
            factory,
            requireActivity.defaultViewModelCreationExtras
        )
        val kClass = CatalogViewModel::class
        val qualifiedName = kClass.qualifiedName
        if (qualifiedName == null) {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString())
        }
        // This key has the same form as the default key used by ViewModelProvider.get(Class), so
        // it resolves to the same instance as a plain get call.
        catalogViewModel = genericViewModelFactory.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", kClass.java)

        // set sale percentage hint
        _binding.inputLayout.hint = "Percentage off"
        // Allows decimal input such as "12.5" but no sign.
        _binding.input.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        // A salePer of 0 or less leaves the field empty so the hint shows. A salePer of 15.0 shows
        // "15.0".
        if(args.catalog.salePer>0){
            _binding.input.setText(args.catalog.salePer.toString())
        }
        // Values are cast to String?. Null or empty messages show nothing.
        catalogViewModel.loadingState.observe(viewLifecycleOwner, FunctionObserverAdapter<Any?>({ x ->
            if(!(x as String?).isNullOrEmpty()){
                val toast =  Toast.makeText(context,x,Toast.LENGTH_SHORT)
                toast.show()
            }
        }))
        catalogViewModel.loadingDialog.observe(viewLifecycleOwner, FunctionObserverAdapter<Any?>({ x -> }))
        // Expects a non-null Boolean. A value of false does nothing.
        catalogViewModel.successfulDialog.observe(viewLifecycleOwner, FunctionObserverAdapter<Any?>({ x ->
            if(x as Boolean){
                var toast =  Toast.makeText(context,"Successfully Updated",Toast.LENGTH_SHORT)
                toast.show()
                // Empty or non-numeric text keeps the current salePer. salePer is
                // set before setTempCatalog so the call gets the new value.
                args.catalog.salePer = _binding.input.text.toString().toFloatOrNull() ?: args.catalog.salePer
                catalogViewModel.setTempCatalog(args.catalog,args.position)
                // Goes back to the group screen for args.group. Every other argument is a fixed
                // value.
                ViewUtils.navigate(NavControllerHelper.findNavController(this),
                    ActionSaleRunFragmentToGroupFragment(args.group, null, false, null, -1, false, true, null, "", "", ""))
            }
        }))
    }
}
