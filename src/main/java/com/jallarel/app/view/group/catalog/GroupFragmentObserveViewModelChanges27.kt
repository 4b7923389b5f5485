/*
 * Appends each page of catalogs to the group's list and controls the empty-collection banner. A
 * non-empty page goes to the adapter with nulls removed, advances the fragment's page offset and
 * resets the view model's catalog data to an empty list. It also hides the owner's or visitor's
 * banner. An empty page at offset zero shows the banner instead; for owners, it first sets the
 * banner text and a click handler. Null, or an empty later page, changes nothing.
 */
package com.jallarel.app.view.group.catalog

import android.text.Html
import android.view.View
import android.widget.TextView
import app.catalog.adapter.GroupFragmentClickHandler
import com.jallarel.app.model.source.local.entity.VerificationType
import com.jallarel.app.model.source.local.entity.collections.Catalog

class GroupFragmentObserveViewModelChanges27 (private val fragment: GroupFragment) : Function1<List<Catalog?>?, Unit> {
    override fun invoke(catalogs: List<Catalog?>?) {
        catalogs?.let {
            val isNotEmpty = catalogs.isNotEmpty()
            if (isNotEmpty) {
                if (fragment.page == 0) {
                    if (!fragment.accountViewModel.accountRepository.isPaymentConfigured()) {
                        if(fragment.groupArgs.group.isOwner) {
                        }
                    }
                }
                fragment.catalogAdapter.addCatalogs(fragment.recyclerView, false, it.filterNotNull())
                // Counts entries received, nulls included; a first page of 20 moves the offset
                // from 0 to 20, after which an empty page no longer shows the banner.
                fragment.page += catalogs.size
                fragment.catalogViewModel.catalogData.setValue(emptyList())
                if(fragment.groupArgs.group.isOwner) {
                    fragment._groupBannerNoCollectionOwn.container.visibility = View.GONE
                } else {
                    fragment._groupBannerNoCollectionOther.container.visibility = View.GONE
                }
            } else if (!isNotEmpty && fragment.page == 0) {
                if(fragment.groupArgs.group.isOwner) {


                    if(fragment.groupArgs.group.verificationType > VerificationType.INTERESTED.value) {
                        (fragment._groupBannerNoCollectionOwn.text as TextView).text = Html.fromHtml(
                            "Your reseller network is now created."
                        )
                    } else {
                        (fragment._groupBannerNoCollectionOwn.text as TextView).text = Html.fromHtml(
                            "Your reseller network is now created."
                        )

                    }
                    (fragment._groupBannerNoCollectionOwn.text as TextView).setOnClickListener(
                            GroupFragmentClickHandler(fragment, 0)
                    )
                }
                if(fragment.groupArgs.group.isOwner) {
                    fragment._groupBannerNoCollectionOwn.container.visibility = View.VISIBLE
                } else {
                    fragment._groupBannerNoCollectionOther.container.visibility = View.VISIBLE
                }
            }
        }
    }
}
