/*
 * Shows each message as a short toast using the fragment's context.
 */
package com.jallarel.app.view.group.catalog

import android.widget.Toast
import kotlin.jvm.internal.Lambda

internal class CatalogDetailsFragmentObserveViewModelChanges27(
  private val fragment: CatalogDetailsFragment
) : Lambda<Unit>(1), (String?) -> Unit {
  override fun invoke(message: String?) {
    Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show()
  }
}
