package com.jallarel.app.view.nonloggedin

import android.view.View
import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.jallarel.app.view.ViewUtils

internal class ObserveViewModelChanges2(
    private val fragment: CatalogDetailsFragmentNonLoggedIn
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val catalogs = value as List<Catalog>?
        if (catalogs != null && catalogs.isNotEmpty()) {
            // Only the first catalog is read, and an empty list is ignored. A hidden catalog
            // counts as sold out: details are hidden and a go-back dialog is shown.
            if (catalogs[0].isHidden) {
                fragment._binding.detailsLayout.visibility = View.GONE
                ViewUtils.showAlertDialog(
                    null,
                    null,
                    "Go back",
                    "",
                    "This catalog is sold out",
                    "",
                    fragment.requireContext(),
                    GoBackToHomeReference(fragment),
                    InflateAlertDialogReference(fragment),
                    false,
                    false,
                    0.5f
                )
            } else {
                // The catalog must be assigned before loadCatalog runs.
                fragment.catalog = catalogs.get(0)
                fragment.loadCatalog()
            }

        }

    }
}
