/*
 * Serves as one click handler shared by several screens, with the integer mode choosing which
 * action runs. Each constructor stores a mode plus four untyped slots. onClick casts those slots
 * back to the concrete types its branch expects, so callers must pass objects in the order that
 * branch reads them. Group-tile modes close a bottom sheet, record analytics and open the group.
 * Other modes join a promoted group, forward to chat UI or player helpers, update a cart entry's
 * size or notes through the view model off the main thread, or save the user's name and avatar.
 */
package app.group.ui

import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import mainthread.MainThreadSchedulers
import app.cart.CartUpdateObserver
import androidx.appcompat.app.AlertDialog as AppCompatAlertDialog
import util.StringFormatter
import com.google.android.exoplayer2.Player
import app.chat.listeners.UpdateUserCallback
import app.chat.listeners.UserFormFragment
import schedulers.RxSchedulers
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.exoplayer2.source.TrackGroup
import app.storage.ContentLoaderFactory
import app.dispatch2.TaskRunnable
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import app.trackselection.TrackParametersBuilder

import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.models.User
import com.beldetro.chatuikit.extensions.sticker.StickerExtensionDecorator
import com.beldetro.chatuikit.shared.models.interactiveelements.DateTimeElement
import com.beldetro.chatuikit.shared.views.BeldeTroFormbubble.BeldeTroFormBubble
import com.google.android.material.textfield.TextInputEditText
import com.google.common.collect.ImmutableList
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.SocialUpdate
import com.jallarel.app.model.source.local.entity.analytics.Events
import com.jallarel.app.model.source.local.entity.order.ProductLiveDetails
import com.jallarel.app.model.source.local.entity.order.ShoppingCart
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.cart.ShoppingCartFragment
import com.jallarel.app.view.group.CommonSearchFragment
import com.jallarel.app.view.group.HomeFragment
import com.jallarel.app.view.social.BannerOffersFragment
import com.jallarel.app.view.user.SharedCatalogsFragment

import kotlin.jvm.internal.Ref

/**
 * A slot that does not match its mode's expected type fails with ClassCastException when the view
 * is clicked, not when the listener is built.
 */
class MultiClickListener : View.OnClickListener {
    /**
     * Fixed at construction. Modes 0 to 9 each have their own branch, and any other value runs the
     * user-profile update.
     */
    val mode: Int
    /**
     * What data, dialog, owner and item hold changes with mode. For example, the fallback branch
     * keeps the fragment in data, the name field in dialog, the avatar field in owner and the
     * alert in item.
     */
    val data: Any?
    val dialog: Any?
    val owner: Any?
    val item: Any?

    constructor(owner: ShoppingCartFragment, item: EditText, data: Any?, dialog: BottomSheetDialog) {
        // Fixes mode 9, the notes editor: item holds the notes field and data holds the cart entry
        // the notes belong to.
        this.mode = 9
        this.owner = owner
        this.item = item
        this.data = data
        this.dialog = dialog
    }

    constructor(owner: ShoppingCartFragment, data: Any?, item: ProductLiveDetails, dialog: BottomSheetDialog) {
        // Fixes mode 8, the size picker: data is the cart entry and item holds the product's live
        // stock details.
        this.mode = 8
        this.owner = owner
        this.data = data
        this.item = item
        this.dialog = dialog
    }

    /**
     * General form for modes without a typed constructor. The caller supplies the mode and must
     * order the slots to match what that branch casts.
     */
    constructor(dialog: Any?, data: Any?, owner: Any?, item: Any?, mode: Int) {
        this.mode = mode
        this.dialog = dialog
        this.data = data
        this.owner = owner
        this.item = item
    }

    constructor(dialog: Ref.ObjectRef<*>, owner: HomeFragment, data: Any?, item: AppCompatAlertDialog) {
        // Fixes mode 1 for the home screen's join dialog.
        this.mode = 1
        this.dialog = dialog
        this.owner = owner
        this.data = data
        this.item = item
    }

    /**
     * Most branches return explicitly after their work. Mode 7 instead falls out of the when with
     * nothing done if the player rejects the command it checks.
     */
    override fun onClick(v: View?) {
        when (this.mode) {
            0 -> {
                // The sheet is dismissed before logging and navigation, so it is already closed
                // even if a later step throws.
                var dialog = this.dialog as BottomSheetDialog
                dialog.dismiss()
                var commonSearchFragment = this.owner as CommonSearchFragment
                var data = this.data as NewGroup
                // After logging, the tracking event sends several values. The catalog id reaches
                // StringFormatter.format as null when the group has no catalog, because of the ?.
                // chain. The group id and this fragment's selectedPosition are also sent.
                if (data.isVisitor()) {
                    (commonSearchFragment.getActivity() as MainActivity).logEvent(
                        Events.CLICK_TO_GROUP_INFO_FROM_VISITED_GROUP.getValue(),
                        "",
                        "",
                        "",
                        ""
                    )
                } else {
                    (commonSearchFragment.getActivity() as MainActivity).logEvent(
                        Events.CLICK_TO_GROUP_INFO_FROM_VISITED_GROUP.getValue(),
                        "",
                        "",
                        "",
                        ""
                    )
                }

                (commonSearchFragment.getActivity() as MainActivity).sendTrackingEvent(
                    "OPTSHT",
                    "VSTGRP",
                    StringFormatter.format(data.getCatalog()?.getCatalogId()),
                    data.getGroupId().toString(),
                    position = commonSearchFragment.selectedPosition.toString()
                )

                // The group handed on is item, not data. Data is only the NewGroup used for the
                // visitor check, catalog id and group id above.
                commonSearchFragment.onGroupSelected(this.item as Group)
                return
            }
            1 -> {
                // In mode 1 the screenshot holder is in dialog and the AppCompatAlertDialog is in item, so
                // the field names do not match their contents here.
                val data = this.dialog as Ref.ObjectRef<*>
                var fragment = this.owner as HomeFragment
                var dialog = this.item as AppCompatAlertDialog
                var person_info = this.data as SocialUpdate
                // A null element means nothing was attached. Only a toast is shown, and the dialog
                // stays open for another try.
                if (data.element == null) {
                    Toast.makeText(fragment.requireContext(), "Please provide valid screenshot", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    // Matching is case-insensitive and checked before emptiness. Query "Sale"
                    // against group name "SALE" gives viaGroupName. An empty query with no name or
                    // chat-number match gives appSearch. Any other text gives groupPromotion.
                    var isQueryEmpty = fragment.searchQuery.length == 0
                    var eventSource =
                        if (fragment.searchQuery.equals(
                                person_info.getGroupName(),
                                true
                            ) || fragment.searchQuery.equals(person_info.getChatNumber(), true)
                        ) {
                            "viaGroupName"
                        } else if (isQueryEmpty) "appSearch" else "groupPromotion"

                    // The join request carries the group's id and coin count along with the source
                    // label chosen above.
                    fragment.joinGroupViewModel.joinGroupWithSource(
                        person_info.getGroupId(),
                        person_info.getNumOfCoins(),
                        eventSource
                    )
                    // The TaskRunnable gets the fragment, the update, the holder and the final
                    // argument 1. It runs on the main thread 500 ms later, after the dialog below
                    // has already been dismissed.
                    Handler(Looper.getMainLooper()).postDelayed(
                        TaskRunnable(
                            fragment,
                            person_info,
                            data,
                            1
                        ), 500
                    )
                    dialog.dismiss()
                }

            }
            2 -> {
                var dialog = this.dialog as BottomSheetDialog
                dialog.dismiss()
                // Same flow as mode 0 but for HomeFragment. It uses requireActivity, which throws
                // if the fragment is detached, and reports categoryPosition as the tracking
                // position.
                var homeFragment = this.owner as HomeFragment
                var data = this.data as NewGroup
                if (data.isVisitor()) {
                    (homeFragment.requireActivity() as MainActivity).logEvent(
                        Events.CLICK_TO_GROUP_INFO_FROM_VISITED_GROUP.getValue(),
                        "",
                        "",
                        "",
                        ""
                    )
                } else {
                    (homeFragment.requireActivity() as MainActivity).logEvent(
                        Events.CLICK_TO_GROUP_INFO_FROM_VISITED_GROUP.getValue(),
                        "",
                        "",
                        "",
                        ""
                    )
                }

                (homeFragment.requireActivity() as MainActivity).sendTrackingEvent(
                    "OPTSHT",
                    "VSTGRP",
                    StringFormatter.format(data.getCatalog()?.getCatalogId()),
                    data.getGroupId().toString(),
                    position = homeFragment.categoryPosition.toString()
                )
                homeFragment.onGroupSelected(this.item as Group)
                return
            }
            3 -> {
                var dialog = this.dialog as BottomSheetDialog
                dialog.dismiss()
                // Same flow for BannerOffersFragment, with its selectedPosition as the tracking
                // position.
                var bannerOffersFragment = this.owner as BannerOffersFragment
                var data = this.data as NewGroup
                if (data.isVisitor()) {
                    (bannerOffersFragment.getActivity() as MainActivity).logEvent(
                        Events.CLICK_TO_GROUP_INFO_FROM_VISITED_GROUP.getValue(),
                        "",
                        "",
                        "",
                        ""
                    )
                } else {
                    (bannerOffersFragment.getActivity() as MainActivity).logEvent(
                        Events.CLICK_TO_GROUP_INFO_FROM_VISITED_GROUP.getValue(),
                        "",
                        "",
                        "",
                        ""
                    )
                }

                (bannerOffersFragment.getActivity() as MainActivity).sendTrackingEvent(
                    "OPTSHT",
                    "VSTGRP",
                    StringFormatter.format(data.getCatalog()?.getCatalogId()),
                    data.getGroupId().toString(),
                    position = bannerOffersFragment.selectedPosition.toString()
                )

                bannerOffersFragment.onGroupSelected(this.item as Group)
                return
            }
            4 -> {
                var dialog = this.dialog as BottomSheetDialog
                dialog.dismiss()
                // Same flow for SharedCatalogsFragment, which reports selectedIndex as the
                // position instead.
                var sharedCatalogsFragment = this.owner as SharedCatalogsFragment
                var data = this.data as NewGroup
                if (data.isVisitor()) {
                    (sharedCatalogsFragment.getActivity() as MainActivity).logEvent(
                        Events.CLICK_TO_GROUP_INFO_FROM_VISITED_GROUP.getValue(),
                        "",
                        "",
                        "",
                        ""
                    )
                } else {
                    (sharedCatalogsFragment.getActivity() as MainActivity).logEvent(
                        Events.CLICK_TO_GROUP_INFO_FROM_VISITED_GROUP.getValue(),
                        "",
                        "",
                        "",
                        ""
                    )
                }

                (sharedCatalogsFragment.getActivity() as MainActivity).sendTrackingEvent(
                    "OPTSHT",
                    "VSTGRP",
                    StringFormatter.format(data.getCatalog()?.getCatalogId()),
                    data.getGroupId().toString(),
                    position = sharedCatalogsFragment.selectedIndex.toString()
                )

                sharedCatalogsFragment.onGroupSelected(this.item as Group)
                return
            }
            5 -> {
                // Forwards the four slots, cast in the order dialog, data, owner, item, together
                // with the clicked view, to the sticker decorator's static helper.
                StickerExtensionDecorator.f(
                    this.dialog as HashMap<*, *>,
                    this.data as Context,
                    this.owner as ImageView,
                    this.item as ImageView,
                    v
                )
                return
            }

            6 -> {
                // Forwards the form bubble, the date-time element and the two Material pickers,
                // plus the clicked view, to the form bubble's static helper.
                BeldeTroFormBubble.l(
                    this.dialog as BeldeTroFormBubble,
                    this.data as DateTimeElement,
                    this.owner as com.google.android.material.datepicker.MaterialDatePicker<*>,
                    this.item as com.google.android.material.timepicker.MaterialTimePicker,
                    v
                )
                return
            }
            7 -> {
                var dialog = this.dialog as com.google.android.exoplayer2.ui.StyledPlayerControlView
                var player = this.data as Player
                // Without that command the branch does nothing, leaving the track selection and
                // the control view unchanged.
                if (player.isCommandAvailable(29)) {
                    // Building from the player's current parameters keeps its other settings. Only
                    // this track group's override and its track type are changed on top.
                    var builder = TrackParametersBuilder(player.getTrackSelectionParameters())
                    var trackInfo = this.item as com.google.android.exoplayer2.ui.TrackInformation
                    // The override selects a single track: the index stored in the chosen
                    // TrackInformation, within the TrackGroup held in owner.
                    var trackIndices = ImmutableList.of(trackInfo.trackIndex)
                    builder.setOverrideForType(
                        TrackSelectionOverride(
                            this.owner as TrackGroup,
                            trackIndices
                        )
                    )
                    builder.enableTrackType(trackInfo.tracksGroup.trackGroup.type)
                    // The new parameters are applied to the player before the control view
                    // receives the chosen track's name.
                    player.setTrackSelectionParameters(builder.build())
                    dialog.g(trackInfo.trackName)
                    dialog.p.y.dismiss()
                    return
                }
            }
            8 -> {
                val fragment = this.owner as ShoppingCartFragment
                val productLiveDetails = this.item as ProductLiveDetails
                // A negative selectedSizePosition means no size row is chosen. In that case
                // nothing is saved and the sheet is simply closed.
                if (fragment.sizeAdapter.selectedSizePosition >= 0) {
                    val cart = this.data as ShoppingCart
                    // The size comes from the stock entry at the selected position. For example,
                    // position 2 reads getStockInfo().get(2).getSize(). That size is written to
                    // the cart entry, sent to the repository and copied into the list row.
                    cart.setSize(productLiveDetails.getStockInfo().get(fragment.sizeAdapter.selectedSizePosition).getSize())
                    val viewModel = fragment.shoppingCartViewModel
                    val productId = cart.getProductId()
                    val size = productLiveDetails.getStockInfo().get(fragment.sizeAdapter.selectedSizePosition).getSize()
                    viewModel.loading.j(true)
                    // run the update in the background and deliver the result on the main thread
                    val single = viewModel.repository.updateSize(productId, size).subscribeOn(RxSchedulers.io)
                        .observeOn(MainThreadSchedulers.mainThread())
                    // CartUpdateObserver receives the view model and the value 2 and handles the
                    // request's outcome. Adding it to disposables tracks it with the view model's
                    // other subscriptions.
                    val observer = CartUpdateObserver(viewModel, 2)
                    single.subscribe(observer)
                    viewModel.disposables.add(observer)
                    // The list row at selectedItem is changed at once, before the background
                    // request completes, so the adapter shows the new size immediately.
                    fragment.shoppingCartsList.get(fragment.selectedItem).setSize(productLiveDetails.getStockInfo().get(fragment.sizeAdapter.selectedSizePosition).getSize())
                    fragment.shoppingCartAdapter.notifyDataSetChanged()
                }
                (this.dialog as BottomSheetDialog).dismiss()
                return
            }
            9 -> {
                val fragment = this.owner as ShoppingCartFragment
                val notesInput = this.item as EditText
                // Notes go into the list row at selectedItem straight from the field. The request
                // instead takes productId and size from the cart entry in data, so both must refer
                // to the same product.
                fragment.shoppingCartsList
                    .get(fragment.selectedItem).setAdditionalNotes(notesInput.getText().toString())
                val viewModel = fragment.shoppingCartViewModel
                val cart = this.data as ShoppingCart
                val productId = cart.getProductId()
                val size = cart.getSize()
                val notes = notesInput.getText().toString()
                viewModel.loading.j(true)
                // run the update in the background and deliver the result on the main thread
                val single = viewModel.repository.updateNotes(productId, size, notes).subscribeOn(RxSchedulers.io)
                    .observeOn(MainThreadSchedulers.mainThread())
                // Same observer type as mode 8, but with 0 as its second argument.
                val observer = CartUpdateObserver(viewModel, 0)
                single.subscribe(observer)
                viewModel.disposables.add(observer)
                fragment.shoppingCartAdapter.notifyDataSetChanged()
                // Focus is cleared and the keyboard hidden before the sheet closes, so the
                // keyboard does not remain after the sheet is gone.
                notesInput.clearFocus()
                ViewUtils.hideKeyboard(notesInput)
                (this.dialog as BottomSheetDialog).dismiss()
                return
            }
            else -> {
                var fragment = this.data as UserFormFragment
                var nameInput = this.dialog as TextInputEditText
                // An empty name only sets an error on the field. The user is not updated and the
                // dialog stays open.
                if (nameInput.getText().toString().length == 0) {
                    nameInput.error = fragment.getString(R.string.fill_this_field)
                } else {
                    // The new User carries the typed name, the logged-in uid and the avatar text
                    // from the field held in owner.
                    var newUser = User()
                    newUser.setName(nameInput.getText().toString())
                    // The uid comes from the logged-in BeldeTro user, so the update always
                    // targets the current account.
                    newUser.setUid(BeldeTro.getLoggedInUser().getUid())
                    newUser.setAvatar((this.owner as TextInputEditText).getText().toString())


                    var context = fragment.requireContext()
                    // The loader factory singleton is created lazily, with this fragment's
                    // context, the first time it is missing, so the read below has a context.
                    if (ContentLoaderFactory.instance == null) {
                        var contentLoaderFactory = ContentLoaderFactory(0)
                        contentLoaderFactory.context = context
                        ContentLoaderFactory.instance = contentLoaderFactory
                    }
                    var instance = ContentLoaderFactory.instance
                    // The key is read from the "UI KIT" preferences under "apikey". Mode 0 is
                    // Context.MODE_PRIVATE.
                    var str = if (instance != null) instance.context.getSharedPreferences(
                        "UI KIT",
                        0
                    )!!.getString("apikey", "") else null

                    // updateUser runs only when a key string was obtained, with UpdateUserCallback
                    // receiving the result for the fragment. The alert in item is dismissed either
                    // way.
                    if (str != null) {
                        BeldeTro.updateUser(
                            newUser,
                            str,
                            UpdateUserCallback(fragment)
                        )
                    }
                    (this.item as AlertDialog).dismiss()

                }
            }
        }
    }
}
