package app.dispatch

import app.binding.CatalogItemBinding
import app.databinding.HomeOtherGroupItemBinding
import com.jallarel.app.view.group.CommonSearchFragment
import com.jallarel.app.view.group.HomeFragment
import com.jallarel.app.view.group.catalog.ShareSource

/* The names under which CallbackRunner's share and option kinds read their screens and rows. */

/** The app that the search screen's pending description share goes to. */
val CommonSearchFragment.shareTarget: String get() = shareFooter

fun CommonSearchFragment.handleShareSource(source: ShareSource) = shareSource(source)

fun HomeFragment.handleShareSource(source: ShareSource) = shareCatalog(source)

val HomeOtherGroupItemBinding.optionButton get() = option

val CatalogItemBinding.optionView get() = optionIcon
