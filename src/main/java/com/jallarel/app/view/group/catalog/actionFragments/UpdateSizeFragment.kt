/*
 * Shows the products of one catalog's collection in a list where each row's sizes can be given a
 * stock quantity, then sends the edited list to the shared CatalogViewModel on submit.
 * onCreateView builds the binding by hand. onViewCreated then sets up the list, starts the product
 * load and observes the view model. When the adapter reports a size pick, onSizeSelected opens a
 * quantity dialog. A valid entry travels through actionCounter back to an observer that edits the
 * matching row in place. That one ArrayList is both the adapter's data and the submit payload, so
 * it is only cleared, refilled or edited, never replaced.
 */
package com.jallarel.app.view.group.catalog.actionFragments

import androidx.viewbinding.ViewBindings

import app.catalog.adapter.CatalogAdapter
import app.catalog.adapter.CatalogSizeSelectionListener
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.catalog.callback.CatalogResponseHandler
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jallarel.app.model.source.local.entity.collections.ProductOfCatalogs
import com.jallarel.app.model.source.local.entity.collections.SizeInfo
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.collectionUpload.TempSize
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel
import app.databinding.ButtonListBinding
import app.callbacks.ViewModelMapFactory
import app.catalog.fragments.FunctionObserver
import app.catalog.fragments.UpdateSizeFragmentArgs
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import mainthread.MainThreadSchedulers
import navigation.NavControllerHelper
import app.res.LayoutIds
import app.res.ViewIds
import schedulers.RxSchedulers
import app.binding.parts.ProgressViewBinding

class UpdateSizeFragment : Fragment(), CatalogSizeSelectionListener {
    /**
     * Supplies categoryId, which is handed to the adapter as a string, and catalog, whose
     * collectionId drives the load and which is sent along with the update.
     */
    val navArgs: UpdateSizeFragmentArgs by navArgs()

    lateinit var _binding: ButtonListBinding
    lateinit var _progressViewBinding: ProgressViewBinding
    lateinit var catalogViewModel: CatalogViewModel
    lateinit var collectionSizeAdapter: CatalogAdapter
    /**
     * Created in onViewCreated before the adapter and passed to its constructor. Every later
     * change happens in place on this same instance and is followed by a notify call on the
     * adapter.
     */
    lateinit var productOfCatalog: ArrayList<ProductOfCatalogs>

    /**
     * Used only to obtain the activity-scoped CatalogViewModel in onViewCreated.
     */
    @Inject
    lateinit var baseViewModelFactory: ViewModelMapFactory


    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so the factory is set before any later lifecycle
        // step reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Each required child is looked up in turn. Because the lookups are nested, the first
        // missing one stops the search with viewId still naming it.
        val view = inflater.inflate(LayoutIds.fragment_update_size, container, false)
        // Id of the view being looked up, reported if it is missing
        var viewId = ViewIds.appbar
        // The app bar is only checked for presence and is not part of the binding.
        val appbar = ViewBindings.findChildViewById<View>(view, viewId) as AppBarLayout?
        if (appbar != null) {
            viewId = ViewIds.collection_images
            val collectionImages = ViewBindings.findChildViewById<View>(view, viewId) as RecyclerView?
            if (collectionImages != null) {
                viewId = ViewIds.progress_view_bind
                val progressViewBind = ViewBindings.findChildViewById<View>(view, viewId)
                if (progressViewBind != null) {
                    val viewProgressBinding: ProgressViewBinding = ProgressViewBinding.bind(progressViewBind)
                    viewId = ViewIds.submit_button
                    val submitButton = ViewBindings.findChildViewById<View>(view, viewId) as MaterialButton?
                    if (submitButton != null) {
                        viewId = ViewIds.toolbar
                        val toolbar = ViewBindings.findChildViewById<View>(view, viewId) as Toolbar?
                        if (toolbar != null) {
                            // Reached only when all five lookups succeed, and only on this path is
                            // the screen logged. The root must be a
                            // CircularRevealCoordinatorLayout or the cast fails.
                            _binding = ButtonListBinding(
                                view as CircularRevealCoordinatorLayout,
                                collectionImages, viewProgressBinding, submitButton,
                                toolbar
                            )
                            _progressViewBinding = viewProgressBinding
                            (activity as MainActivity).logScreen(this)
                            return _binding.root
                        }
                    }
                }
            }
        }

        // For example, a layout without the submit button leaves viewId at ViewIds.submit_button,
        // and its full resource name goes into the exception message.
        val missingId: String = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewUtils.setupToolbar(this, _binding.toolbar)
        productOfCatalog = ArrayList()
        // Scoped to the activity, so this fragment shares the instance, and its current LiveData
        // values, with anything else that asks the same activity for it.
        catalogViewModel = ViewModelProvider(requireActivity(), baseViewModelFactory)[CatalogViewModel::class.java]
        val layoutManager = LinearLayoutManager(activity)
        _binding.listView.layoutManager = layoutManager
        _binding.listView.setHasFixedSize(true)
        _binding.listView.itemAnimator = DefaultItemAnimator()
        val categoryId = navArgs.categoryId.toString()
        collectionSizeAdapter = CatalogAdapter(
            requireActivity(),
            productOfCatalog,
            this,
            categoryId
        )
        _binding.listView.adapter = collectionSizeAdapter
        _binding.actionButton.text = "SUBMIT"
        for (i in productOfCatalog.indices) {
            Log.d("dsgfdsgsd33", productOfCatalog[i].toString())
        }
        // Submits the list as edited so far, including quantities set through the dialog, together
        // with the catalog argument.
        _binding.actionButton.setOnClickListener {
            var i = 0
            while (i < productOfCatalog.size) {
                Log.d("dsgfdsgsd", productOfCatalog[i].toString())

                i++
            }
            catalogViewModel.updateCatalogSize(productOfCatalog, navArgs.catalog)
        }

        val collectionId = navArgs.catalog.collectionId

        // Shows the progress layout before the load starts. The loading observer registered below
        // picks up this value once the view is active.
        catalogViewModel.loadingDialog.postValue(true)

        with(catalogViewModel) {
            val disposables = compositeDisposable
            // Loads on the background scheduler and delivers on the main thread. The handler is
            // kept in the view model's composite disposable, so the view model holds the
            // subscription rather than this fragment.
            val products = catalogRepository.getAllCollectionProducts(collectionId)
                .subscribeOn(RxSchedulers.background)
                .observeOn(MainThreadSchedulers.main())
            val responseHandler = CatalogResponseHandler(this, moshi, 3)
            products.subscribe(responseHandler)
            disposables.add(responseHandler)
        }

        // Null or empty messages are ignored, and anything else becomes a short toast.
        catalogViewModel.errorDialog.observe(viewLifecycleOwner, FunctionObserver(1) { s ->
            if (!(s as String?).isNullOrEmpty()) {
                (Toast.makeText(context, s, Toast.LENGTH_SHORT)).show()
            }
        })


        // A true value shows a confirmation toast and pops back to the previous destination, while
        // false does nothing.
        catalogViewModel.successfulDialog.observe(
            viewLifecycleOwner,
            FunctionObserver(1) { b ->
                if (b as Boolean) {
                    (Toast.makeText(context, "Catalog size updated", Toast.LENGTH_SHORT)).show()
                    NavControllerHelper.findNavController(this).navigateUp()
                }
            })

        catalogViewModel.loadingDialog.observe(viewLifecycleOwner, FunctionObserver(1) { b ->
            if (b as Boolean) (_progressViewBinding.progressLayout as FrameLayout).visibility = View.VISIBLE
            else (_progressViewBinding.progressLayout as FrameLayout).visibility = View.GONE
        })

        catalogViewModel.productOfCatalogs.observe(
            viewLifecycleOwner,
            FunctionObserver(1) { productOfCatalogs ->
                if (productOfCatalogs != null) {
                    productOfCatalog.forEachIndexed { index, _ ->
                        Log.d(
                            "dsgfdsgsd4444",
                            productOfCatalog[index].toString()
                        )
                    }

                    productOfCatalog.clear()
                    val adapter = collectionSizeAdapter
                    // A null emission leaves the current rows untouched. Otherwise the emitted
                    // items are copied into a new list, and the shared list is cleared, refilled
                    // and fully redrawn while holding the adapter's monitor.
                    val sortedSet: MutableList<ProductOfCatalogs> = ArrayList(productOfCatalogs as List<ProductOfCatalogs>)
                    synchronized(adapter) {
                        productOfCatalog.clear()
                        productOfCatalog.addAll(sortedSet)
                        adapter.notifyDataSetChanged()
                    }
                }
            })

        // Only TempSize values are acted on, so the null posted after each dialog edit is ignored.
        // The position must be a valid index in productOfCatalog.
        catalogViewModel.actionCounter.observe(viewLifecycleOwner, FunctionObserver(1) { listener ->
            if (listener is TempSize) {
                Log.d("dsgfdsgsd3", listener.size)
                val currentPosition = listener.position
                val currentSize = listener.size
                val quantityChosen = listener.quantity

                var sizeSet = false
                val t: MutableList<ProductOfCatalogs> = productOfCatalog
                // There is no break, so every entry whose size equals the chosen one gets the new
                // quantity. For example, if row 2 has sizes M and L and the user enters 5 for L,
                // then L's quantityAvl becomes 5.
                for (stockInfo in t[currentPosition].stockInfo) {
                    if (stockInfo.size == currentSize) {
                        stockInfo.quantityAvl = quantityChosen
                        sizeSet = true
                    }
                }
                // A size not yet in the row is appended. For example, choosing XL with 5 adds a
                // SizeInfo with XL as both of its first two arguments and 5 as the third.
                if (!sizeSet) {
                    t[currentPosition].stockInfo.add(
                        SizeInfo(
                            currentSize,
                            currentSize,
                            quantityChosen
                        )
                    )
                }

                // Only the edited row is redrawn.
                collectionSizeAdapter.notifyItemChanged(currentPosition)
            }
        })

        _binding.toolbar.title = "Update Sizes & Stock"
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Listener callback for the adapter, which was given this fragment. Position is the row's
     * index in productOfCatalog and quantity is the value the dialog starts from.
     */
    override fun onSizeSelected(position: Int, quantity: Int, size: String) {
        Log.d("dsgfdsgsd1", size)
        val dialogTitle = "Quantity for Size: $size"
        Log.d("FdgfdsQ", quantity.toString())
        Log.d("FdgfdsP", position.toString())
        // The selection reaches both dialog callbacks as obj, so each one checks its type before
        // reading position, size or quantity.
        val toBeUpdatedData = TempSize(position, size, quantity)
        val dialogLayout = LayoutIds.dialog_edit_upi_payment_info
        ViewUtils.showAlertDialog(
            toBeUpdatedData,
            dialogLayout,
            "SUBMIT",
            "Cancel",
            dialogTitle,
            "",
            requireContext(),
            { obj, dialog ->
                val updateValue = dialog?.findViewById<TextInputEditText?>(ViewIds.update_value)
                val value = updateValue!!.text.toString()
                // Only a non-empty, all-digit entry is accepted. For example, 12 becomes quantity
                // 12, while a blank entry, -3 or 1.5 leaves everything unchanged.
                if (obj is TempSize && value.isNotEmpty() && TextUtils.isDigitsOnly(value)) {
                    val position = obj.position
                    val size = obj.size
                    val quantity = value.toInt()
                    Log.d("dsgfdsgsd2", size)
                    // Setting value delivers the edit synchronously to the active actionCounter
                    // observer. The queued null then clears the activity-scoped LiveData so the
                    // same edit is not replayed to an observer registered later.
                    catalogViewModel.actionCounter.value = TempSize(position, size, quantity)
                    catalogViewModel.actionCounter.postValue(null)
                }
            },
            { dialog, obj ->
                val updateLayout = dialog?.findViewById<TextInputLayout?>(ViewIds.update_details_info)
                val updateValue = dialog?.findViewById<TextInputEditText?>(ViewIds.update_value)
                // Prefills the field with the row's current quantity, limits input to numbers and
                // sets the hint.
                if (obj is TempSize) {
                    Log.d("FdgfdsQ2", obj.quantity.toString())
                    Log.d("FdgfdsP2", obj.position.toString())
                    updateValue!!.setText(obj.quantity.toString())
                    updateValue.inputType = InputType.TYPE_CLASS_NUMBER
                    updateLayout!!.hint = "Select Quantity"
                }
            })
    }
}
