/*
 * Handles a tap on a user popup's button by recording the popup as the last one shown and logging
 * a click. Mode 0 opens the button's link directly; any other mode first tests the link and may
 * treat it as an in-app deep link to a group. The id and button text come from item, while the
 * link comes from userPopup.
 */
package app.group.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.URLUtil
import androidx.appcompat.app.AlertDialog
import com.jallarel.app.model.source.local.entity.UserPopup
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.view.group.HomeFragment

class PopupButtonClickListener(
    private val fragment: HomeFragment,
    private val item: Any,
    private val alertDialog: AlertDialog,
    private val userPopup: UserPopup,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // Throws ClassCastException if item is not a UserPopup.
                val item = item as UserPopup
                fragment.homeViewModel.saveLastPopupId(item.popupId)

                alertDialog.dismiss()
                userPopup.buttonUrl?.let { url ->
                    val browserIntent = Intent(Intent.ACTION_VIEW)
                    browserIntent.data = Uri.parse(url)
                    // In this mode the link goes straight to ACTION_VIEW, while the other branch
                    // first tests it with URLUtil.
                    fragment.requireContext().startActivity(browserIntent)
                }

                fragment.groupMemberViewModel.insertAction(
                    ActionType.USER_GROUP_ACTIVITY_CLICK_POPUP, item.popupId
                )
            }

            else -> {
                val item = item as UserPopup
                fragment.homeViewModel.saveLastPopupId(item.popupId)

                // With empty or null button text only the id is saved: the dialog stays open and
                // no click is logged.
                if (!item.buttonText.isNullOrEmpty()) {
                    alertDialog.dismiss()
                    // deep link url
                    var validUrl = userPopup.buttonUrl
                    validUrl?.let { url ->
                        if (!URLUtil.isValidUrl(url)) {
                            // A deep link drops its query and is split on underscores. For
                            // example, group_12_catalog_5?x=1 becomes [group, 12, catalog, 5],
                            // which loads group 12 with selectedCatalogId 5.
                            val regex = if (url.contains("?")) {
                                url.substring(0, url.indexOf("?"))
                            } else {
                                url
                            }
                            val arr = regex.split("_")
                            if (arr.isNotEmpty()) {
                                if (arr[0] == "group") {
                                    // The second segment must exist and be numeric, or no group
                                    // is loaded.
                                    val groupId = arr.getOrNull(1)?.toIntOrNull() ?: return@let
                                    // This checks the whole url, query included, so "catalog"
                                    // anywhere reads a numeric fourth segment when present.
                                    if (url.contains("catalog")) {
                                        arr.getOrNull(3)?.toIntOrNull()?.let { fragment.selectedCatalogId = it }
                                    }
                                    fragment.joinGroupViewModel.loadGroupById(groupId)
                                }
                            }
                        } else {
                            fragment.requireActivity().startActivity(
                                Intent(
                                    Intent.ACTION_VIEW, Uri.parse(url)
                                )
                            )
                        }

                    }
                    // Runs whether the url was null, valid, or a recognised deep link.
                    fragment.groupMemberViewModel.insertAction(
                        ActionType.USER_GROUP_ACTIVITY_CLICK_POPUP, item.popupId
                    )
                }
            }
        }
    }
}
