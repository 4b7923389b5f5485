/*
 * Handles a received batch of catalogs for the fragment. A non-empty batch is appended to the
 * adapter and added to fragment.itemCount. The view model's catalogData is then set to an empty
 * list, and the owner's or other user's no-collection banner is hidden. An empty batch shows that
 * banner only while itemCount is still 0. For an owner, it first fills in the banner's HTML text
 * and click listener.
 */
package com.jallarel.app.view.nonloggedin

import android.text.Html
import android.view.View

import app.navigation.GroupClickListener

import com.jallarel.app.model.source.local.entity.VerificationType
import com.jallarel.app.model.source.local.entity.collections.Catalog

class GroupFragmentNonLoggedInObserveViewModelChanges26(val fragment: GroupFragmentNonLoggedIn): (Any?) -> Any {
    override operator fun invoke(t: Any?): Any  {

        val catalogData: List<*>? = t as List<*>?
        if(catalogData != null){

            if(catalogData.isNotEmpty()){


                if(fragment.itemCount == 0){

                    if(!fragment.accountViewModel.accountRepository.isPaymentConfigured()){
                        // value is read but not used
                        fragment.groupArgs.group.isOwner
                    }

                }

                // The List<*> is cast so the adapter can take it as catalogs; false is the adapter
                // flag used for normal appends.
                fragment.catalogAdapter.addCatalogs(fragment.recyclerView, false,catalogData as List<Catalog>?)
                // itemCount is a running total across batches: batches of 10 and then 5 leave it
                // at 15, so a later empty batch no longer shows a banner.
                fragment.itemCount += catalogData.size
                // If this observer is attached to catalogData, the reset delivers an empty list
                // again; that lands in the empty branch, which does nothing once itemCount is
                // above zero.
                fragment.catalogViewModel.catalogData.value = emptyList() //reset

                if(fragment.groupArgs.group.isOwner){
                    fragment._groupBannerNoCollectionOwn.root.visibility = View.GONE
                }
                else{
                    fragment._groupBannerNoCollectionOther.root.visibility = View.GONE
                }


            }
            else if(catalogData.isEmpty()){

                // Only the state before any catalog has been added decides whether the banner
                // appears.
                if(fragment.itemCount == 0 ) {

                    if (fragment.groupArgs.group.isOwner) {

                        // verificationType is compared by number against the value of
                        // VerificationType.INTERESTED.
                        if(fragment.groupArgs.group.verificationType > VerificationType.INTERESTED.value) {
                            fragment._groupBannerNoCollectionOwn.message.text = Html.fromHtml(
                                "1. Your reseller network is now created. You can start to post your catalogs" +
                                        "<br><br>2. Certified brands/manufacturers can <u>request for promotion</u> of their network to new resellers" )
                        }
                        else {
                            fragment._groupBannerNoCollectionOwn.message.text = Html.fromHtml(
                                "1. Your reseller network is now created. You can start to post your catalogs" +
                                        "<br><br>2. Certified brands/manufacturers can <u>request for promotion</u> of their network to new resellers")
                        }
                        fragment._groupBannerNoCollectionOwn.message.setOnClickListener(GroupClickListener(fragment,8))

                    }

                    // isOwner picks which of the two banner bindings is shown, matching the
                    // binding hidden in the non-empty branch.
                    if(fragment.groupArgs.group.isOwner){
                        fragment._groupBannerNoCollectionOwn.root.visibility = View.VISIBLE
                    }
                    else{
                        fragment._groupBannerNoCollectionOther.root.visibility = View.VISIBLE
                    }
                }
            }
        }

        return Unit
    }
}
