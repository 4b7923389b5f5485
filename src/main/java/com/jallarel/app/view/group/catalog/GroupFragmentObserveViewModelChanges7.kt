/*
 * Shares a non-empty list of catalog image URIs through shareCatalogIntent with the package name
 * given here; null or empty lists are ignored.
 */
package com.jallarel.app.view.group.catalog

import android.net.Uri
import kotlin.jvm.internal.Lambda

internal class GroupFragmentObserveViewModelChanges7(@JvmField val fragment: GroupFragment) : Lambda<Any?>(1),
  (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    (p1 as List<Uri>?)?.let {
      if (it.isNotEmpty()) {
        fragment.shareCatalogIntent(it,"com.facebook.orca")
      }
    }
    return Unit
  }
}
