/*
 * Shows a catalog's products in a list for price editing, then writes the edited prices back into
 * the catalog passed in the navigation arguments. onCreateView looks up each required child view
 * in turn and builds a ButtonListBinding from them. onViewCreated gets the activity-scoped
 * CatalogViewModel and starts loading the collection's products off the main thread. It also
 * observes four LiveData fields: a toast message, the product list, a success flag and a loading
 * flag. Loaded products refill both the fragment's productList and the adapter's extra list. On
 * success the adapter's prices are copied onto the catalog's products, the starting price is
 * recomputed, and the catalog is handed back to the view model after popping back.
 */
package com.jallarel.app.view.group.catalog.actionFragments

import dagger.android.support.AndroidSupportInjection
import io.reactivex.android.schedulers.AndroidSchedulers

import app.binding.parts.ProgressViewBinding
import app.bridge.AddImageInterface
import app.callbacks.ViewModelMapFactory
import app.catalog.adapter.MultiViewAdapter
import app.catalog.callback.CatalogResponseHandler
import app.catalog.fragments.ActionUpdatePriceFragmentToZoomImageFragment
import app.catalog.fragments.FunctionObserver
import app.catalog.fragments.UpdatePriceFragmentArgs
import app.chat.ui.ClickHandler
import app.databinding.ButtonListBinding
import app.res.LayoutIds
import app.res.ViewIds
import androidx.viewbinding.ViewBindings
import io.reactivex.schedulers.Schedulers
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout
import com.jallarel.app.model.source.local.entity.collections.ProductOfCatalogs
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel
import javax.inject.Inject

/**
 * Acts as the adapter's AddImageInterface so image taps reach this fragment; only onImageClicked
 * does anything.
 */
class UpdatePriceFragment : Fragment() , AddImageInterface {
    /**
     * Its extra list holds the rows shown and edited; the success observer reads the new prices
     * from it.
     */
    lateinit var updatePriceAdapter: MultiViewAdapter
    private lateinit var _binding: ButtonListBinding
    private val binding get() = _binding
    private lateinit var _progressViewBinding: ProgressViewBinding
    /**
     * onImageClicked indexes this by adapter position, so it must stay in step with the adapter's
     * extra list; both are refilled from the same results.
     */
    private val productList  = ArrayList<ProductOfCatalogs>()
    lateinit var catalogViewModel: CatalogViewModel
    @Inject lateinit var baseViewModelFactory : ViewModelMapFactory
    /**
     * The catalog object from these arguments is changed in place when prices are saved.
     */
    val args: UpdatePriceFragmentArgs by   navArgs()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so baseViewModelFactory is set by the time
        // onViewCreated reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The root is later cast to CircularRevealCoordinatorLayout, so the layout's root must be
        // that type.
        val view = inflater.inflate(LayoutIds.fragment_collection_price_update, container, false)
        // Holds the id of the view being looked up, reported if it is missing
        var missingId = ViewIds.appbar
        // missingId is updated before each lookup, so if, say, the toolbar is absent, missingId
        // holds ViewIds.toolbar when control falls through to the throw.
        if ((ViewBindings.findChildViewById<View>(view, missingId) as AppBarLayout?) != null) {
            missingId = ViewIds.collection_images
            val listView = ViewBindings.findChildViewById<View>(view, missingId) as RecyclerView?
            if (listView != null) {
                missingId = ViewIds.progress_view_bind
                val progressView = ViewBindings.findChildViewById<View>(view, missingId)
                if (progressView != null) {
                    val progressViewBind = ProgressViewBinding.bind(progressView)
                    missingId = ViewIds.submit_button
                    val actionButton = ViewBindings.findChildViewById<View>(view, missingId) as MaterialButton?
                    if (actionButton != null) {
                        missingId = ViewIds.toolbar
                        val toolbar = ViewBindings.findChildViewById<View>(view, missingId) as Toolbar?
                        if (toolbar != null) {
                            _binding = ButtonListBinding(view as CircularRevealCoordinatorLayout, listView, progressViewBind, actionButton, toolbar)
                            _progressViewBinding = progressViewBind
                            // The host must be MainActivity; any other host makes this cast throw.
                            val activity =activity as MainActivity
                            activity.logScreen(this)
                            return binding.root
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.setupToolbar(this@UpdatePriceFragment,binding.toolbar)
        binding.toolbar.title = "Update Prices"
        // The view model is scoped to the activity, so its LiveData values and setTempCatalog are
        // shared with the other screens of that activity.
        catalogViewModel =ViewModelProvider(requireActivity(), baseViewModelFactory)[CatalogViewModel::class.java]
        val creationId = args.catalog.collectionId
        catalogViewModel.loadingDialog.postValue(true)
        val productsSingle = catalogViewModel.catalogRepository.getAllCollectionProductsWListingPrice(creationId).subscribeOn(
            Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // Mode 3 posts the products to productOfCatalogs and clears loadingDialog.
        val productsHandler = CatalogResponseHandler(catalogViewModel, catalogViewModel.moshi, 3)
        productsSingle.subscribe(productsHandler)
        // The handler is disposed along with the view model's other subscriptions, not with this
        // fragment's view.
        catalogViewModel.compositeDisposable.add(productsHandler)

        binding.listView.layoutManager = LinearLayoutManager(activity)
        binding.listView.setHasFixedSize(true)
        binding.listView.itemAnimator = DefaultItemAnimator()
        updatePriceAdapter = MultiViewAdapter(
            requireActivity(), this.productList, this as AddImageInterface
        )
        binding.listView.adapter = updatePriceAdapter
        binding.actionButton.setOnClickListener(ClickHandler(this, 10))
        // Null and empty messages are ignored; any other string is shown as a short toast.
        catalogViewModel.loadingState.observe(viewLifecycleOwner,FunctionObserver({ s ->
            if (s != null) {
                if ((s as String).isNotEmpty()) {
                    Toast.makeText(context, s, Toast.LENGTH_SHORT).show()
                }
            }
        }, 1, false))
        catalogViewModel.productOfCatalogs.observe(viewLifecycleOwner,FunctionObserver({ results->
            if (results!=null) {
                // Both lists are replaced wholesale, never merged.
                this.productList.clear()
                this.productList.addAll(results as List<ProductOfCatalogs>)
                // The copy keeps the contents even if results and the adapter's extra list were
                // the same object, because extra is cleared before addAll.
                val list = ArrayList(results)
                // Clearing, refilling and notifying happen together while holding the adapter's
                // monitor.
                synchronized(updatePriceAdapter) {
                    (updatePriceAdapter.extra as MutableList<ProductOfCatalogs?>).clear()
                    (updatePriceAdapter.extra as MutableList<ProductOfCatalogs?>).addAll(list)
                    updatePriceAdapter.notifyDataSetChanged()
                }
            }

        }, 1, false))
        catalogViewModel.successfulDialog.observe(viewLifecycleOwner,FunctionObserver({ aBoolean ->
            if (aBoolean == true) {
                // The edited prices live in the adapter's rows; this local name shadows the
                // productList field.
                val productList = (updatePriceAdapter.extra as MutableList<ProductOfCatalogs>)
                // Edited price of each product, keyed by product id
                val hashMapWithCleanArguments = productList.associate { it.productId to it.productPrice }
                // Catalog products with no matching row keep their old price.
                for (i in args.catalog.products) {
                    val price = hashMapWithCleanArguments[i.productId]
                    if (price != null) {
                        i.price = price
                    }
                }
                // The group page's row prints the catalog's starting price: the lowest new price less the catalog's sale.
                args.catalog.startingPrice = args.catalog.products.minOf { it.price } * (100 - args.catalog.salePer) / 100
                // The catalog's products now carry the edited prices and are handed on together
                // with the catalog's position, once the pop back (queued first) has the group page observing again.
                findNavController().popBackStack()
                catalogViewModel.setTempCatalog(args.catalog, args.position)
                Toast.makeText(context, "Catalog Prices Updated", Toast.LENGTH_SHORT).show()
            }
        }
        , 1, false))
        // The progress overlay is visible only for true; false or null hides it.
        catalogViewModel.loadingDialog.observe(getViewLifecycleOwner(),FunctionObserver({ aBoolean->
            if (aBoolean == true) {
                _progressViewBinding.root.visibility = View.VISIBLE
            } else {
                _progressViewBinding.root.visibility = View.GONE
            }
        }
        , 1, false))
    }
    /**
     * position is the adapter row and indexes productList, which holds the same products in the
     * same order.
     */
    override fun onImageClicked(position: Int, imageView: ImageView, editItem: Boolean) {
        val holder = productList[position]
        val navDirections = ActionUpdatePriceFragmentToZoomImageFragment(holder.productCode, Uri.parse(holder.imageUrl), position, -1)
        ViewUtils.navigate(findNavController(),navDirections)
    }

    /**
     * Does nothing; removal requests from the adapter are ignored on this screen.
     */
    override fun onRemoveImage(position: Int) {

    }

    /**
     * Does nothing; data-change notices from the adapter are ignored here.
     */
    override fun onDataChanged() {

    }



}
