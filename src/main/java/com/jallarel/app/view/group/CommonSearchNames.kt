package com.jallarel.app.view.group

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.feed.CategoryActionListener
import app.feed.CategoryAdapter2
import app.group.ui.ViewGroupPageAction
import app.jalrinia.DrawableCompatUtils
import com.facebook.appevents.AppEventsLogger
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.Prices
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.viewmodel.MainActivityViewModel
import com.jallarel.app.viewmodel.NotificationLastAction
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel
import com.tbruyelle.rxpermissions2.RxPermissions
import gun0912.tedimagepicker.builder.TedImagePicker
import gun0912.tedimagepicker.builder.listener.OnSelectedListener
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import util.StringFormatter

/* The names and forms under which the search screen (CommonSearchFragment) calls the app's helpers and libraries. */

/** A toast with an icon, as ViewUtils.showToast shows it. */
fun Context.showToast(image: Int, text: String) = ViewUtils.showToast(this, image, text)

fun StringFormatter.createBundle(key: String, value: String): Bundle = util.createBundle(key, value)

/** logEvent(eventName, params), under the short name with the bundle first. */
fun AppEventsLogger.a(params: Bundle, eventName: String) = logEvent(eventName, params)

/** The page of a group found by search, with the search's event, section and text. */
fun DrawableCompatUtils.Companion.createGroupSearchRequest(group: Group, eventName: String?, sectionName: String?, searchText: String?) =
    ViewGroupPageAction(group, null, false, null, -1, true, false, null, eventName, sectionName, searchText)

/** The pager adapter's pages, which it holds untyped: a page by position. */
operator fun Any?.get(position: Int): Any? = (this as List<*>)[position]

/** The price range picked in the filter sheet, "min-max", or "" for none: the adapter's query. */
var CategoryAdapter2.selectedCategory: String
    get() = query
    set(value) { query = value }

/** The group whose comment or review was just posted, with its counts raised. */
val CatalogViewModel.catalogState get() = commentPosted

fun MainActivityViewModel.updateNotificationAction(extras: Bundle?, action: NotificationLastAction) =
    updateNotificationClick(extras, action)

/** flatMap(mapper, maxConcurrency) */
fun <T : Any, R : Any> Observable<T>.f(mapper: (T) -> ObservableSource<out R>, maxConcurrency: Int): Observable<R> =
    flatMap({ mapper(it) }, maxConcurrency)

/** An observer that hands each item to onNext and an error to onError, and needs nothing on completion. */
@Suppress("FunctionName")
fun <T> LambdaObserver(onNext: (T) -> Unit, onError: Consumer<in Throwable>) =
    io.reactivex.internal.observers.LambdaObserver<T>({ onNext(it) }, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer())

/* The image search's permission request and picker. */

/** Asks for the camera (and storage) permission once per image search; the answer is whether all were granted. */
typealias PickedImageMapper = CameraPermissionRequest

/** Opens the picker when the permissions were granted, else explains why it cannot. */
internal typealias PickedImageConsumer = PickImageToSearchAction

/** request(permissions): one answer, whether every permission was granted. */
fun RxPermissions.c(vararg permissions: String): Observable<Boolean> = request(*permissions)

/** A permission answer (app.permission.PermissionResult) read as granted or not. */
val Boolean.isGranted get() = this

/** start(listener) */
fun TedImagePicker.Builder.c(listener: OnSelectedListener) = start(listener)

/* The search screen's sheets, built by showSheet from their layouts. Those whose binders do not compile yet only show the sheet. */

fun CommonSearchFragment.priceInfoBottomSheet(dialog: BottomSheetDialog, data: Any?) = PriceInfoBottomSheetBinder(this).invoke(dialog, data)

fun CommonSearchFragment.inflateWarningSheet(dialog: BottomSheetDialog, data: Any?) = WarningSheetBinder(this).invoke(dialog, data)

fun CommonSearchFragment.showVerifiedBottomSheet(dialog: BottomSheetDialog, data: Any?) = WarningSheetBinder(this).invoke(dialog, data)

fun CommonSearchFragment.showBottomSheetOnly(dialog: BottomSheetDialog, data: Any?) = dialog.show()

/** The comments and reviews sheet, kept so a reply or a posted rating reaches its pages. */
fun CommonSearchFragment.showCommentAndReviewSheet(dialog: BottomSheetDialog, data: Any?) {
    reviewSheet = dialog
    dialog.show()
}

fun CommonSearchFragment.discountBottomsheet(dialog: BottomSheetDialog, data: Any?) = OfferSheetBinder(this).invoke(dialog, data)

fun CommonSearchFragment.inflateAddMarginSheet(dialog: BottomSheetDialog, data: Any?) {
    ActionsClickSetup(2, this, CommonSearchFragment::class.java, "inflateAddMarginSheet", "", 0)(dialog, data)
}

fun CommonSearchFragment.suggestedManufacturerOptionsBottomSheet(dialog: BottomSheetDialog, data: Any?) = dialog.show()

fun CommonSearchFragment.unconnectOptionsBottomSheet(dialog: BottomSheetDialog, data: Any?) = dialog.show()

fun CommonSearchFragment.inflateRegisterForResellerBottomSheet(dialog: BottomSheetDialog, data: Any?) = dialog.show()

/** The sort and price filter buttons: 0 opens the sort sheet, any other type the price filter sheet. */
typealias FilterSortClickListener = CommonSearchSortFilterClickListener

fun CommonSearchFragment.sortSearchBottomSheet(dialog: BottomSheetDialog, data: Any?) = SortOptionsSheetBinder(this).invoke(dialog, data)

fun CommonSearchFragment.filterSearchBottomSheet(dialog: BottomSheetDialog, data: Any?) = FilterSheetBinder(this).invoke(dialog, data)

/** The picked sort option is marked as the sort tab is, and the others are cleared. */
fun CommonSearchFragment.highlightSortOption(view: TextView) = setSelectedStyle(view)

fun CommonSearchFragment.resetSortOption(view: TextView) = setUnselectedStyle(view)

/**
 * The price ranges offered by the filter sheet: the ones the server listed, kept in prices, where
 * a pick is marked.
 */
@Suppress("UNCHECKED_CAST")
val CommonSearchFragment.filterOptions: ArrayList<Prices>
    get() {
        if (prices.isEmpty()) (socialViewModel.commonSearchFilterData.value as List<Prices>?)?.let { prices.addAll(it) }
        return prices
    }

/** The rows of the price filter list (ObserveChanges6): the ranges the server offers. */
typealias SingleCatalog = Prices

/** The price ranges the filter sheet offers, replaced by each list the server sends. */
val CommonSearchFragment.searchList get() = prices

/** The price filter, once made (null before): with it in place the divider under the filter row goes. */
val CommonSearchFragment.emptyFilter get() = catalogOffers

/** The filter sheet's adapter over its own copy of the options. */
@Suppress("FunctionName")
fun CategoryAdapter2(activity: FragmentActivity, items: MutableList<out Any>, listener: CategoryActionListener) =
    CategoryAdapter2(activity, ArrayList<Any>(items), listener)
