/*
 * Handles clicks for two kinds of fragment, picking the branch by type. For a BannerFragment with
 * a banner set, it posts a loading flag, reports the click to the repository on an io thread and
 * sends a tracking event. It then acts on bannerType: opening a URL, a video popup, an image
 * popup, or an in-app screen chosen from a deeplink's page_name query parameter. For a
 * GrowGroupFragment it shows the first order offer dialog, worded to match the current offer
 * state, whose confirm action is the fragment's activateOffer.
 */
package com.jallarel.app.view.group

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.navigateTo
import com.jallarel.app.view.showVideoPopup
import com.jallarel.app.view.ViewUtils.showPopup
import app.group.ui.ActionBannerOffers2
import app.group.ui.ActionEndlessVideoFeed
import app.group.ui.ActionVideoExploreArgs
import observers.ResponseObserver
import app.res.LayoutIds
import app.res.ViewIds

/** Type 0 handles a banner click of a [BannerFragment]; any other type opens the first order offer dialog of a [GrowGroupFragment]. */
class GroupClickListener(private val fragment: Fragment, private val type: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // Type 0 requires a BannerFragment, since the cast throws ClassCastException
                // otherwise; a null banner makes the click do nothing.
                fragment as BannerFragment
                fragment.banner?.let {
                    // report the banner click to the server
                    val viewModel = fragment.homeViewModel
                    val bannerId = it.bannerId
                    viewModel.loading.postValue(true)
                    // The request runs on the io scheduler and delivers to the main thread, where
                    // the observer writes into bannerClickResult; adding the observer to
                    // disposables lets it be cleared with the view model's other subscriptions.
                    val request = viewModel.repository.updateBannerClick(bannerId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    val observer = ResponseObserver(viewModel.bannerClickResult, 5)
                    request.subscribe(observer)
                    viewModel.disposables.add(observer)
                    (fragment.activity as MainActivity).sendTrackingEvent("HOF_BNR_" + it.bannerName, "CLICK")

                    // Because let is inline, this return leaves onClick; the click has already
                    // been reported and tracked by then.
                    if (it.bannerType.isNullOrEmpty()) {
                        return
                    }
                    when (it.bannerType) {
                        "url" -> {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it.bannerUrl))
                            fragment.startActivity(intent)
                        }
                        "video" -> {
                            val url = it.bannerUrl
                            val videoId = url.substringAfter("v=").substringBefore('&')
                            showVideoPopup(videoId, fragment.requireContext(), fragment.lifecycle)
                        }
                        "deeplink" -> {
                            val uri = Uri.parse(it.bannerUrl)
                            // String?.equals is case-sensitive and returns false for a missing
                            // page_name, so such a link falls through to the update prompt.
                            if (uri.getQueryParameter("page_name").equals("catalog", ignoreCase = false)) {
                                uri.getQueryParameter("group_id")?.let { fragment.homeViewModel.loadSingleGroup(it.toInt()) }
                                // Catalog links must carry a catalog_id that parses as an Int,
                                // stored as bannerIndex; group_id, when present, triggers
                                // loadSingleGroup.
                                fragment.bannerIndex = uri.getQueryParameter("catalog_id")!!.toInt()
                            } else if (uri.getQueryParameter("page_name").equals("profile", ignoreCase = false)) {
                                uri.getQueryParameter("group_id")?.let { fragment.homeViewModel.loadSingleGroup(it.toInt()) }
                            } else if (uri.getQueryParameter("page_name").equals("search", ignoreCase = false)) {
                                fragment.findNavController().navigateTo(ActionBannerOffers2(uri.getQueryParameter("search_text"), fragment.banner!!))
                            } else if (uri.getQueryParameter("page_name").equals("cashback", ignoreCase = false)) {
                                fragment.findNavController().navigateTo(ViewIds.cashbackFragment)
                            } else if (uri.getQueryParameter("page_name").equals("helpline", ignoreCase = false)) {
                                fragment.findNavController().navigateTo(ViewIds.helplineFragment)
                            } else if (uri.getQueryParameter("page_name").equals("video_search", ignoreCase = false)) {
                                fragment.findNavController().navigateTo(ActionVideoExploreArgs())
                            } else {
                                Toast.makeText(fragment.requireContext(), "Please update the app", Toast.LENGTH_SHORT).show()
                            }
                        }
                        "deeplinkVideo" -> {
                            val uri = Uri.parse(it.bannerUrl)
                            // Unlike plain deeplinks, any page_name other than search is ignored
                            // here without a prompt.
                            if (uri.getQueryParameter("page_name").equals("search", ignoreCase = false)) {
                                fragment.findNavController().navigateTo(ActionEndlessVideoFeed(fragment.banner!!, "", "", ""))
                            }
                        }
                        "image" -> {
                            // Shows the banner URL in the general popup with blank labels and a
                            // no-op button callback, leaving the content to the fragment's
                            // inflater.
                            showPopup(it.bannerUrl, LayoutIds.general_popup_view, "", "", "", "",
                                fragment.requireContext(), { _, _ -> }, fragment::inflateGeneralPopupView, false)
                        }
                        "none" -> {
                        }
                        else -> {
                            Toast.makeText(fragment.requireContext(), "Please update the app", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            else -> {
                fragment as GrowGroupFragment
                val active = fragment.firstOrderOfferActive
                // Labels flip with the state: when firstOrderOfferActive is true the button reads
                // Deactivate and the title asks to deactivate, otherwise both offer activation.
                val positiveButton = if (active) "Deactivate" else "Activate"
                val title = if (active) "Deactivate first order discount?" else "Activate first order discount"
                showPopup(null, LayoutIds.dialog_first_order_offer, positiveButton, "Cancel", title, "",
                    fragment.requireContext(), fragment::activateOffer, fragment::inflateFirstOrderOffer)
            }
        }
    }
}
