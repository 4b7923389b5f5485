/*
 * Shows the progress frame while loading is true and removes it from the layout otherwise.
 */
package com.jallarel.app.view.group.catalog

import android.view.View
import android.widget.FrameLayout
import kotlin.jvm.internal.Lambda

internal class GroupFragmentObserveViewModelChanges5(@JvmField val fragment: GroupFragment) : Lambda<Any?>(1),
  (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    // Cast to a non-null Boolean, so a null emission throws here instead of hiding the frame.
    val isLoadingNew = p1 as Boolean

    if (isLoadingNew)
      (fragment._progressViewBinding.progressFrame as FrameLayout).visibility = View.VISIBLE
    else
      (fragment._progressViewBinding.progressFrame as FrameLayout).visibility = View.GONE
    return Unit
  }
}
