package com.jallarel.app.view.group.catalog

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.jallarel.app.view.ViewUtils
import kotlin.jvm.internal.Lambda

internal class CatalogDetailsFragmentObserveViewModelChanges6(private val fragment: CatalogDetailsFragment) : Lambda<Any?>(1),
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val catalogs = p1 as List<Catalog>?
        if (catalogs != null && catalogs.isNotEmpty()) {
            var i = 0
            val hidden = catalogs[0].isHidden
            // Hidden catalogs are shown only to the group owner, and everyone else gets the
            // sold-out dialog with the footer hidden.
            if (!hidden || fragment.args.group.isOwner) {
                fragment.catalogDetails = catalogs[0]
                // A copy is reordered, so the list read from catalogDetails is not changed in
                // place.
                val products = ArrayList(fragment.catalogDetails.products)
                val size = products.size
                // Move the first video product to the end of the list
                while (i < size) {
                    if (products[i].isVideo != true) {
                        i++
                        continue
                    }
                    // Only the first video moves, because the break stops the loop after one move.
                    // For [A, V, B] the result is [A, B, V].
                    val product = products.removeAt(i)
                    products.add(product)
                    val selectedProductIndex = fragment.selectedProductIndex
                    // The selected product keeps its place: a tapped video is now last, and an index
                    // after the video drops by one, so index 2 in [A, V, B] becomes 1. Index 0 stays
                    // even when the video stood first: it is the catalog opened as a whole.
                    if (i > 0 && selectedProductIndex == i) {
                        fragment.selectedProductIndex = products.size - 1
                    } else if (selectedProductIndex > i && selectedProductIndex < products.size) {
                        fragment.selectedProductIndex--
                    }
                    break
                }
                fragment.catalogDetails.products = products
                fragment.initViews()
            } else {
                fragment._binding.footerLayout.visibility = View.GONE
                val context = fragment.requireContext()
                ViewUtils.showAlertDialog(
                    null, null, "Go back", "",
                    "This catalog is sold out", "", context,
                    { _: Any?, _: AlertDialog? ->
                        if (fragment.isAdded) {
                            ViewUtils.safeNavigate(
                                fragment.findNavController(),
                                ActionOnlyNavDirections(R.id.action_catalogDetailsFragment_to_homeFragment)
                            )
                        }
                    },
                    { _: AlertDialog, _: Any? -> },
                    false,
                    false,
                    0.5F
                )
            }
        }
        return Unit
    }
}
