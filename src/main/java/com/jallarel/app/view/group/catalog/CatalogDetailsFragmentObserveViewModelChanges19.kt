/*
 * Shows a download-icon message saying all images were downloaded, but only when the value is
 * true; false and null do nothing.
 */
package com.jallarel.app.view.group.catalog

import com.jallarel.app.R
import com.jallarel.app.view.ViewUtils.showMessage
import kotlin.jvm.internal.Lambda

internal class CatalogDetailsFragmentObserveViewModelChanges19(
    private val fragment: CatalogDetailsFragment
) : Lambda<Unit>(1), (Boolean?) -> Unit {
  override fun invoke(it: Boolean?) {
    if (it == true) {
      showMessage(fragment.requireContext(), R.drawable.download_icon_new, "Downloaded all images")
    }
  }
}
