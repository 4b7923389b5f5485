/*
 * Shows a short toast for each message that is neither null nor empty; null and empty strings are
 * skipped.
 */
package com.jallarel.app.view.group.catalog

import android.widget.Toast
import kotlin.jvm.internal.Lambda

internal class CatalogDetailsFragmentObserveViewModelChanges22(
    private val fragment: CatalogDetailsFragment
) : Lambda<Unit>(1), (String?) -> Unit {
  override fun invoke(it: String?) {
    if  (it != null && it.isNotEmpty())
      Toast.makeText(fragment.context, it, Toast.LENGTH_SHORT).show()
  }
}
