/*
 * Shows the progress overlay while the flag is true and removes it from layout with GONE when it
 * is false.
 */
package com.jallarel.app.view.group.catalog

import android.view.View
import kotlin.jvm.internal.Lambda

internal class CatalogDetailsFragmentObserveViewModelChanges26(
  private val fragment: CatalogDetailsFragment
) : Lambda<Unit>(1), (Boolean) -> Unit {
  override fun invoke(progress: Boolean) {
    fragment.progressViewBinding.progressLayout.visibility = if (progress) View.VISIBLE else View.GONE
  }
}
