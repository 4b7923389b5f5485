package app.group.ui

import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.jallarel.app.model.source.local.GroupJoinActionType
import com.jallarel.app.model.source.local.entity.Catalogs
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.SocialUpdate
import com.jallarel.app.model.source.local.entity.analytics.Events
import com.jallarel.app.model.source.local.entity.collections.SizeInfo
import com.jallarel.app.model.source.local.entity.order.ProductLiveDetails
import com.jallarel.app.model.source.local.entity.order.ShoppingCart
import com.jallarel.app.view.cart.ShoppingCartFragment
import com.jallarel.app.view.group.HomeFragment
import com.jallarel.app.view.nonloggedin.GroupFragmentNonLoggedIn
import com.jallarel.app.viewmodel.group.JoinGroupViewModel

/* The names under which this package's listeners call their screens, models and view models. */

/** After a join from the search sheet: submits the join action for that group, as the other join flows do. */
fun HomeFragment.onSelectedGroupUpdated(groupId: Int) =
    groupActionViewModel.updateJoinAction(groupId, GroupJoinActionType.SUBMIT, null)

/** The logged-out group page's next catalog page (FragmentLoadMoreListener kind 6). */
fun GroupFragmentNonLoggedIn.fetchCatalogs() = fetchCatalogsIfNeeded()

/** From the grow group screen to [group]'s engagement, with no rating. */
fun app.events.EventsFactory.toGroupEngagement(group: Group): NavDirections =
    ActionGrowGroupFragmentToGroupEngagement(group, null)

/** A join with the group's coins and the search source that led to it. */
fun JoinGroupViewModel.joinGroupWithSource(groupId: Int, numOfCoins: Int, source: String) =
    joinGroupWithLogin(groupId, numOfCoins, source)

val ShoppingCartFragment.shoppingCartsList get() = cartItems
val ShoppingCartFragment.selectedItem get() = selectedPosition

fun MutableLiveData<Boolean>.j(value: Boolean) = postValue(value)

fun NewGroup.isVisitor() = isVisitor
fun NewGroup.getCatalog() = catalog
fun NewGroup.getGroupId() = groupId
fun Catalogs.getCatalogId() = catalogId
fun SocialUpdate.getGroupId() = groupId
fun SocialUpdate.getGroupName() = groupName
fun SocialUpdate.getChatNumber() = chatNumber
fun SocialUpdate.getNumOfCoins() = numOfCoins
fun Events.getValue() = value
fun ProductLiveDetails.getStockInfo() = stockInfo
fun SizeInfo.getSize() = size
fun ShoppingCart.getProductId() = productId
fun ShoppingCart.getSize() = size
fun ShoppingCart.setSize(value: String) { size = value }
fun ShoppingCart.setAdditionalNotes(value: String) { additionalNotes = value }

/* ExoPlayer's track list, whose row click (MultiClickListener mode 7) applies the chosen track. */
val Tracks.Group.trackGroup: TrackGroup get() = mediaTrackGroup
/** The control view relabels its own track menu when the tracks change, so nothing is set here. */
fun StyledPlayerControlView.g(trackName: String) {}
/** The control view as the holder of its settings popup (y), which the row click closes. */
class ControlViewSettings(val y: StyledPlayerControlView)
val StyledPlayerControlView.p get() = ControlViewSettings(this)
/** Closing the track list hides the controls, as the audio and text resets do (PagerController). */
fun StyledPlayerControlView.dismiss() = hide()
