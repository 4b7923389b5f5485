/*
 * Shares the first catalog image as a JPEG send intent through a chooser. Before launching, it has
 * the fragment's shareCatalog write the group text with wholesale mode on, and it restricts the
 * intent to the named package when that app is installed.
 */
package com.jallarel.app.view.group.catalog

import android.content.Intent
import android.net.Uri
import com.jallarel.app.view.isAppInstalled
import com.jallarel.app.view.joinUsToWrite
import kotlin.jvm.internal.Lambda

internal class GroupFragmentObserveViewModelChanges8(@JvmField val fragment: GroupFragment) : Lambda<Any?>(1),
  (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    (p1 as List<Uri>?)?.let {
      if (it.isNotEmpty()) {
        // Only the first URI is shared; any others are ignored.
        val imageUri = it[0]

        fragment.facebookShareViewModel
        val isInstalled = fragment.requireContext().isAppInstalled("com.instagram.android")

        val shareIntent = Intent(Intent.ACTION_SEND)
        // Grants the receiving app read access to the content URI.
        shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        shareIntent.type = "image/jpeg"
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)

        // shareCatalog must be non-null here; `!!` throws otherwise.
        fragment.shareCatalog!!.joinUsToWrite(group = fragment.groupArgs.group, mWholesaleMode = true,
          activity = fragment.requireActivity(), shouldWrite = true, "")

        // prefer Instagram when it is installed
        if (isInstalled)
          shareIntent.setPackage("com.instagram.android")

        fragment.requireActivity().startActivity(Intent.createChooser(shareIntent, "Share Catalog"))
      }
    }
    return Unit
  }
}
