package com.jallarel.app.view.user

import android.animation.ValueAnimator
import android.content.Context
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.group.ui.DownloadProgressListener
import app.group.ui.MarginSeekBarListener
import com.jallarel.app.R
import com.jallarel.app.view.group.catalog.ShareSource
import kotlin.jvm.internal.Ref
import androidx.fragment.app.FragmentActivity
import app.feed.GroupActionListener
import app.group.ui.GroupCallbacks
import app.group.ui.GroupsAdapter
import app.intro.OnboardingActions
import app.catalog.adapter.SearchActions
import app.view.sharedcatalogs.ShareAllBottomSheetAction
import app.view.sharedcatalogs.VideoAction
import app.view.sharedcatalogs.ViewGroupPageAction
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupRatings
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.viewmodel.ChatViewModel
import com.jallarel.app.viewmodel.group.GroupCommunicationViewModel
import com.jallarel.app.viewmodel.group.JoinGroupViewModel
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel
import com.jallarel.app.viewmodel.group.catalog.FacebookShareViewModel
import android.os.Parcelable
import java.util.ArrayList
import java.util.HashMap

/* The shared catalogs screen reads these members, sheets and directions under the names below. */

val CatalogViewModel.isCatsLoading get() = isLoading
val CatalogViewModel.downloadLoading get() = loadingDialog
val CatalogViewModel.downloadedImages get() = downloadImageSuccess
val CatalogViewModel.actionResponse get() = actionDone
val FacebookShareViewModel.shareImages get() = urisData
val FacebookShareViewModel.shareLoading get() = isLoading
val FacebookShareViewModel.shareCompleted get() = isDownloaded
val GroupCommunicationViewModel.callResponse get() = callState
val JoinGroupViewModel.joinResponse get() = joinResult
val ChatViewModel.chatResponse get() = tempChatStore

fun ViewUtils.getShareText(catalog: Catalog, group: Group, context: Context) = getRmUrl(catalog, group, context)
fun ViewUtils.formatWhatsappText(text: String) = formatShareText(text)
fun ViewUtils.shareToWhatsapp(context: Context, text: String, shareTag: String) = shareText(context, text, shareTag)

// The sheets that the screen opens; each is shown as its layout has it.
fun SharedCatalogsFragment.inflateAddMarginSheet(dialog: BottomSheetDialog, data: Any?) {
    dialog.findViewById<SeekBar>(R.id.seekbar)?.setOnSeekBarChangeListener(MarginSeekBarListener(this, dialog, 5))
    dialog.findViewById<TextView>(R.id.connect)?.setOnClickListener(ShareOptionClickListener(this, data, dialog))
    dialog.show()
}
fun SharedCatalogsFragment.showVerifiedBottomSheet(dialog: BottomSheetDialog, data: Any?) = dialog.show()
fun SharedCatalogsFragment.priceInfoBottomSheet(dialog: BottomSheetDialog, data: Any?) =
    SharedCatalogsOpenPriceInfoSheet1(2, this, SharedCatalogsFragment::class.java, "priceInfoBottomSheet", "", 0)(dialog, data)
fun SharedCatalogsFragment.suggestedManufacturerOptionsBottomSheet(dialog: BottomSheetDialog, data: Any?) = dialog.show()
fun SharedCatalogsFragment.unconnectOptionsBottomSheet(dialog: BottomSheetDialog, data: Any?) = dialog.show()
fun SharedCatalogsFragment.inflateRegisterForResellerBottomSheet(dialog: BottomSheetDialog, data: Any?) = dialog.show()

/** The margin sheet's share-images dialog: the download shows its progress and the images go out; onResume then copies the description. */
fun SharedCatalogsFragment.inflateRegisterForReseller5(dialog: AlertDialog, data: Any?) {
    ValueAnimator.ofInt(0, 100).apply {
        addUpdateListener(DownloadProgressListener(Ref.ObjectRef(), this@inflateRegisterForReseller5, dialog, 5))
        duration = 3000
        start()
    }
    shareCatalog(ShareSource.WHATSAPP_WITH_MARGIN)
}

/** The share-all sheet from the catalog's first image. */
fun ShareAllBottomSheetAction(catalog: Catalog, group: Group) = ShareAllBottomSheetAction(0, group, catalog)

/** The group page; the screen's name, group and catalog fill the event, section and search slots. */
fun ViewGroupPageAction(
    group: Group, rating: GroupRatings?, isRefer: Boolean, catalog: Catalog?, position: Int, isViaSearch: Boolean,
    fromHome: Boolean, query: String?, feedPage: String?, grpId: String?, catId: String?
) = ViewGroupPageAction(group, rating, isRefer, catalog, position, isViaSearch, fromHome, query, feedPage, grpId, catId)

/** The video page; the screen's name, group and catalog fill the event, section and search slots. */
fun VideoAction(group: NewGroup?, feedPage: String?, groupId: String?, catalogId: String?) =
    VideoAction(group, feedPage, sectionName = groupId, searchText = catalogId)

/** The groups list over the screen's list of rows (NewGroup rows, which are Parcelable) and its liked and shared catalogs' maps. */
@Suppress("UNCHECKED_CAST")
fun GroupsAdapter(
    context: FragmentActivity, data: ArrayList<Any>, fragment: androidx.fragment.app.Fragment, showMargins: Boolean,
    listener: GroupCallbacks, actions: app.group.ui.Marker?, catalogHelper: GroupActionListener, groupStates: HashMap<*, *>?,
    groupFlags: HashMap<*, *>?, isSearching: Boolean, loginRepository: LoginRepository?, isDiscover: Boolean,
    searchOptions: OnboardingActions?, parentFragment: androidx.fragment.app.Fragment, sharedCallback: SearchActions?
) = GroupsAdapter(
    context, data as ArrayList<Parcelable>, fragment, showMargins, listener, actions, catalogHelper,
    groupStates as HashMap<Any, Any>?, groupFlags as HashMap<Any, Any>?,
    isSearching, loginRepository, isDiscover, searchOptions, parentFragment, sharedCallback
)
