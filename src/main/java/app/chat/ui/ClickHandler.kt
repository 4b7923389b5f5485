/*
 * Routes clicks from many screens through one View.OnClickListener: the integer kind fixed at
 * construction picks a branch, and that branch casts the stored target to the one screen, dialog,
 * adapter or view holder it expects and acts on it. Branches clear searches, dismiss dialogs, pop
 * or navigate the back stack, start reel playback, validate margins and prices before handing them
 * to a catalog view model, build a share text, create a Facebook Page through the Graph API, and
 * forward clicks to chat UI kit components. No state is kept between clicks, and every value used
 * is read from the target at click time. Catalog updates run as RxJava requests on the io
 * scheduler, deliver results on the main thread and register their observer in the view model's
 * composite disposable.
 */
package app.chat.ui

import androidx.navigation.ActionOnlyNavDirections

import navigation.NavControllerHelper

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import app.bridge.AddImageInterface
import app.bridge.TrackingImageAdapter
import app.catalog.adapter.ReelPreviewViewHolder
import app.catalog.callback.CatalogResponseHandler
import app.group.ui.ActionGroupMemberFragmentToGroupFragment
import app.facebook.share.FacebookPageCallback
import app.feed.SocialUpdateAdapter
import app.group.ui.SearchHolder
import app.intro.ActionMoveToLogin
import app.nav.args.OrderViewHolder2
import app.player.PlayerCache
import app.safety.CrashGuard
import app.shake.AppHelpers
import app.ui.ZoomImageDialog
import androidx.core.os.bundleOf
import com.beldetro.chat.core.GroupMembersRequest
import com.beldetro.chatuikit.calls.callbubble.BeldeTroCallBubble
import com.beldetro.chatuikit.calls.outgoingcall.BeldeTroOutgoingCall
import com.beldetro.chatuikit.extensions.imagemoderation.BeldeTroImageModerationBubble
import com.beldetro.chatuikit.messageheader.BeldeTroMessageHeader
import com.beldetro.chatuikit.messagelist.BeldeTroMessageList
import com.beldetro.chatuikit.shared.views.BeldeTroVideoBubble.BeldeTroVideoBubble
import com.facebook.FacebookButtonBase
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.google.android.exoplayer2.ExoPlayer
import com.facebook.HttpMethod
import com.google.android.material.textfield.TextInputEditText
import com.jallarel.app.R
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.collections.ProductIsSelect
import com.jallarel.app.model.source.local.entity.collections.ProductOfCatalogs
import com.jallarel.app.model.source.local.entity.collections.ProductPrices
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.group.GroupEngagementFragment
import com.jallarel.app.view.group.GroupMemberFragment
import com.jallarel.app.view.group.catalog.actionFragments.AddToGroupFragment
import com.jallarel.app.view.group.catalog.actionFragments.ShareDescriptionFragment
import com.jallarel.app.view.group.catalog.actionFragments.UpdatePriceFragment
import com.jallarel.app.view.group.catalog.actionFragments.UpdateSizeFragment
import com.jallarel.app.view.group.catalog.shareBottomSheets.FacebookPageCreate
import com.jallarel.app.view.group.catalog.shareBottomSheets.FacebookPagesShare
import com.jallarel.app.view.group.catalog.shareBottomSheets.SelectImageToShare
import com.jallarel.app.view.group.catalog.shareBottomSheets.TypeOfClick
import com.jallarel.app.view.helpline.FragmentFAQs
import com.jallarel.app.view.login.IntroViewPagerFragment
import com.jallarel.app.view.login.intro.IntroFragment
import com.jallarel.app.view.order.OrderFragment
import com.jallarel.app.view.order.ProductSliderFragment
import com.jallarel.app.view.profile.CouponsFromSellersFragment
import com.jallarel.app.view.social.SocialFragment
import org.apache.commons.text.StringEscapeUtils

/**
 * Shared click listener: [kind] selects which action runs against [target].
 */
class ClickHandler(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * Kinds 0 to 28 each expect one target type, and any other value, negatives included, falls to
     * the message list branch at the end. Because each branch casts target with as, a listener
     * built with a kind that does not match its target throws ClassCastException on the first
     * click.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                target as GroupMembersActivity
                // The field is emptied before query is read, so the request below always carries
                // an empty keyword and asks for members without a filter, ten at a time.
                target.etSearch.setText("")
                target.clearSearch.visibility = View.GONE
                val query = target.etSearch.text.toString()
                val groupMemberRequest = GroupMembersRequest.GroupMembersRequestBuilder(target.guid)
                    .setSearchKeyword(query)
                    .setLimit(10)
                    .build()
                groupMemberRequest.fetchNext(GroupMembersCallback(target))
                // The keyboard is hidden only while the target is attached to an activity, since
                // requireActivity throws IllegalStateException when it is not.
                if (target.activity != null) {
                    val inputMethodManager = target.requireActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(target.etSearch.windowToken, 0)
                }
            }

            1 -> {
                target as ZoomImageDialog
                target.dismiss()
            }

            2 -> {
                // The adapter's payload must implement AddImageInterface; the click just forwards
                // to its onAddImage.
                target as TrackingImageAdapter
                (target.payload as AddImageInterface).onAddImage()
            }

            3 -> {
                target as GroupEngagementFragment
                // Pops the current destination off the navigation back stack; when there is
                // nothing to pop, popBackStack returns false and nothing changes.
                NavControllerHelper.findNavController(target).popBackStack()
            }

            4 -> {
                target as GroupMemberFragment
                // Goes to the group screen for the group held in this fragment's arguments; every
                // other action argument is passed as null, false or -1.
                ViewUtils.navigateSafely(
                    NavControllerHelper.findNavController(target),
                    ActionGroupMemberFragmentToGroupFragment(target.args.group, null, false, null, -1, false, false, null, null, null, null)
                )
            }

            5 -> {
                target as SearchHolder
                // The search bar is looked up from the holder's item view on each click; it is
                // emptied first and then loses focus, leaving it blank and unfocused.
                target.itemView.findViewById<EditText>(R.id.search_bar)
                    .setText("")
                target.itemView.findViewById<EditText>(R.id.search_bar)
                    .clearFocus()
            }

            6 -> {
                // no action for this kind
            }

            7 -> {
                target as ReelPreviewViewHolder
                val b = target.binding
                // The preview thumbnail and overlay are hidden and the player view shown before
                // playback starts, so the video takes the preview's place.
                b.thumbnail.visibility = View.GONE
                b.overlayImage.visibility = View.GONE
                b.playerView.visibility = View.VISIBLE
                val pos = target.adapterPosition
                val map = PlayerCache.players
                val cand = map[pos]
                // The cached player is started only when one exists for this adapter position and
                // it is not playing. It is then recorded as the current player, after other
                // playback is paused.
                if (cand != null && !cand.isPlaying) {
                    AppHelpers.pausePlayback()
                    val st = map[pos]
                    st?.playWhenReady = true
                    // Records the adapter position together with the cached player; map[pos] here
                    // is the same entry that was found non-null as cand above.
                    PlayerCache.currentPlayer = Pair(pos, map[pos]!!)
                }
                // Apart from the cache, the player attached to this holder's view is also set to
                // play; the cast requires that player to be an ExoPlayer.
                val player = b.playerView.player as ExoPlayer
                player.playWhenReady = true
            }

            8 -> {
                target as AddToGroupFragment
                // The margin is read as text: an empty string prompts the user, and text that is
                // not a whole number fails toInt below.
                val margin = (target._binding.u as TextInputEditText).text.toString()
                val selectedPos = target.adapter.selectedPosition
                // A negative selectedPosition, such as -1, means no group is picked; only a
                // non-negative value is used to index groups.
                if (selectedPos >= 0) {
                    val selectedGroup = target.adapter.groups[selectedPos]
                    val catalog = target.navArgsLazy.catalog
                    // The catch covers both the toInt check and addToGroup, so any exception from
                    // either shows the invalid-margin toast. For example, "" is handled by the
                    // empty branch, "12a" by the catch, and "15" is passed on.
                    try {
                        if (margin.isEmpty()){
                            Toast.makeText(target.context, "Please type your margin", Toast.LENGTH_SHORT).show();
                        }
                        else{
                            // only checks that the margin is a number
                            margin.toInt()
                            // The margin is sent as the original string, not as the parsed Int.
                            target.catalogViewModel.addToGroup(selectedGroup.groupId, catalog, margin)
                        }
                    }
                    catch (ex:Exception){
                        Toast.makeText(target.context, "Please enter a valid margin amount", Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    Toast.makeText(target.context, "Please select a group to forward this Catalog", Toast.LENGTH_SHORT).show();
                }
            }

            9 -> {
                target as ShareDescriptionFragment
                // finalPrice becomes -1 when the text is not a whole number, so blank, non-numeric
                // and negative entries all reach the same prompt, while zero is accepted.
                val amount = (target._binding.u as TextInputEditText).text.toString()
                var finalPrice: Int
                try {
                    finalPrice = amount.toInt()
                }
                catch (ex:Exception){
                    finalPrice = -1;
                }
                if (finalPrice < 0){
                    Toast.makeText(target.context, "Please put your margin", Toast.LENGTH_SHORT).show()
                }
                else {
                    // Adds the margin to each product price and keeps the lowest, which roundTo
                    // then rounds: prices 100 and 150 with a margin of 20 give 120. An empty
                    // product list makes minOrNull return null, which shows a toast and returns
                    // from onClick without sharing.
                    val catalogDesc = target.args.products.let { productOfCatalogs ->
                        productOfCatalogs.map { it.price + finalPrice }
                    }.run {
                        minOrNull()?.let { it1 -> ViewUtils.roundTo(2, it1) }
                    } ?: run<Float> {
                        Toast.makeText(
                            target.context,
                            "This catalog can not be shared!",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    // The title is wrapped in asterisks, then come the description and the
                    // starting price line; with shipping above zero the price is followed by
                    // +shipping, otherwise a separate Free Shipping line is added.
                    val stringBuilder = StringBuilder()
                    stringBuilder.append("*")
                    stringBuilder.append(target.args.title)
                    stringBuilder.append("*\n\n")
                    stringBuilder.append(target.args.description)
                    stringBuilder.append("\n\n")
                    if (target.args.shipping > 0)
                        stringBuilder.append("Starting @₹ $catalogDesc+shipping")
                    else {
                        stringBuilder.append("Starting @₹ $catalogDesc\n")
                        stringBuilder.append("*Free Shipping*")
                    }

                    // unescapeJava turns Java escape sequences in the text, such as a literal
                    // backslash-n in the title or description, into real characters before
                    // sharing. With no context attached, nothing is shared.
                    target.context?.let {
                        ViewUtils.shareText(
                            it, StringEscapeUtils.unescapeJava(
                                stringBuilder.toString()
                            )
                        )
                    }
                }
            }

            10 -> {
                target as UpdatePriceFragment
                // The adapter's extra list is cast to ProductOfCatalogs items; an empty list skips
                // the loop, so no message is shown and nothing is submitted.
                val items = target.updatePriceAdapter.extra as MutableList<ProductOfCatalogs>
                for (item in 0 until items.size) {
                    // The check runs per item; the first item that fails it stops the SUBMIT, and
                    // once the last item passes the whole price list is submitted once. With a
                    // customer price of 500 the limit is 500 - 100 = 400, so a reseller price of
                    // 401 is rejected and 400 is allowed.
                    if (items[item].productPrice > items[item].customerPrice - (items[item].customerPrice * 20) / 100) {
                        ViewUtils.showMessage(
                            target.requireContext(),
                            -1,
                            "Reseller price must be at least 20% less than customer price."
                        )
                        return
                    } else if (items[item].productPrice > items[item].whatsAppPrice) {
                        ViewUtils.showMessage(
                            target.requireContext(),
                            -1,
                            "Reseller price cannot be more than WhatsApp price."
                        )
                        return
                    } else if (item == items.lastIndex) {
                        val catalogViewModel = target.catalogViewModel
                        val priceAdapter = target.updatePriceAdapter
                        val collectionId = target.args.catalog.collectionId
                        val groupId = target.args.catalog.groupId
                        // The prices are rebuilt from the same list checked above, one
                        // ProductPrices per item holding its id and reseller price.
                        val productPrices = (priceAdapter.extra as MutableList<ProductOfCatalogs>).map {
                            ProductPrices(it.productId, it.productPrice)
                        }
                        // isLoading is posted before the request starts; postValue can be called
                        // from any thread and delivers the value on the main thread.
                        catalogViewModel.isLoading.postValue(true)
                        val disposables = catalogViewModel.compositeDisposable
                        // request on a background scheduler, result handled on the main thread
                        val request = catalogViewModel.catalogRepository
                            .updatePricesOfCatalog(productPrices, collectionId, groupId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                        val observer = CatalogResponseHandler(catalogViewModel, catalogViewModel.moshi, 20)
                        request.subscribe(observer)
                        // Adding the observer to the view model's composite disposable ties the
                        // request to it, so clearing that disposable cancels the request.
                        disposables.add(observer)
                    }
                }
            }

            11 -> {
                target as UpdateSizeFragment
                // Each size item is logged one by one, then the whole list is submitted with no
                // validation; an empty list is still sent.
                val sizeItems = target.collectionSizeAdapter.items as ArrayList<ProductOfCatalogs>
                for(item in 0..sizeItems.size-1){
                    Log.d("dsgfdsgsd4", sizeItems[item].toString());
                }
                val catalogViewModel = target.catalogViewModel
                val sizeAdapter = target.collectionSizeAdapter
                val collectionId = target.navArgs.catalog.collectionId
                val groupId = target.navArgs.catalog.groupId
                // sizes is the same adapter list that was logged above.
                val sizes = sizeAdapter.items as ArrayList<ProductOfCatalogs>
                Log.d("hhgjhgjh", sizes.toString())
                catalogViewModel.isLoading.postValue(true)
                val disposables = catalogViewModel.compositeDisposable
                // request on a background scheduler, result handled on the main thread
                val request = catalogViewModel.catalogRepository
                    .updateSizesOfCatalog(sizes, collectionId, groupId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                val observer = CatalogResponseHandler(catalogViewModel, catalogViewModel.moshi, 21)
                request.subscribe(observer)
                disposables.add(observer)
            }

            12 -> {
                target as BeldeTroVideoBubble
                // Passes the bubble and the clicked view, which may be null, to the bubble class's
                // static handler.
                BeldeTroVideoBubble.c(target, v)
            }

            13 -> {
                target as FacebookPageCreate
                val name = (target._binding.q as TextInputEditText).text.toString()
                // Only an empty name shows a message, because isEmpty checks length alone; a name
                // made only of spaces is still sent.
                if (name.isEmpty()) {
                    ViewUtils.showMessage(
                        target.requireContext(),
                        "Please type your new Facebook Page Name"
                    )
                } else {
                    val parameters = bundleOf("name" to name)
                    // POSTs the name to the Graph API /me/accounts edge using the current access
                    // token; executeAsync returns at once and the result goes to
                    // FacebookPageCallback.
                    val createPageRequest = GraphRequest(
                        AccessToken.getCurrentAccessToken(),
                        "/me/accounts",
                        parameters,
                        HttpMethod.POST,
                        FacebookPageCallback(0)
                    )
                    createPageRequest.executeAsync()
                }
            }

            14 -> {
                target as FacebookPagesShare
                target.dismiss()
            }

            15 -> {
                target as SelectImageToShare
                // Sharing proceeds only when at least one item is selected. Only items marked
                // selected are passed on.
                val hasSelection =
                    target.marketingCreditsAdapter.items.filterIsInstance<ProductIsSelect>().any { it.isSelected }

                if (hasSelection) {
                    // The last argument is true for every share type except the Facebook wall.
                    target.facebookShareViewModel.downloadImages(
                        target.marketingCreditsAdapter.items.filterIsInstance<ProductIsSelect>()
                            .filter { it.isSelected }
                            .map { it.product },
                        target.shareHelper,
                        target.args.shareType,
                        target.args.shareType != TypeOfClick.TYPE_FACEBOOK_WALL
                    )
                } else {
                    Toast.makeText(
                        target.requireContext(),
                        "Please select at least one image to share",
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }

            16 -> {
                target as FacebookButtonBase
                // Once CrashGuard has a crash recorded for FacebookButtonBase, clicks on it are
                // skipped. Any Throwable thrown here, errors included, is reported to CrashGuard
                // instead of reaching the caller.
                if (!CrashGuard.isCrashed(FacebookButtonBase::class.java)) {
                    try {
                        // The tapped event's name and the internal and external listeners are private
                        // to the SDK's button: its own click listener logs the tap (when auto-logging
                        // of app events is enabled) and runs the internal listener, or else the
                        // external one.
                        target.performClick()
                    } catch (e: Throwable) {
                        CrashGuard.reportCrash(FacebookButtonBase::class.java, e)
                    }
                }
            }

            17 -> {
                target as FragmentFAQs
                // requireContext throws IllegalStateException when the fragment is detached, which
                // stops this branch before the chat is set up.
                target.requireContext()
                // Sets up a temporary chat from the id, name and phone held in the login
                // repository; a missing name or phone becomes an empty string, and the two middle
                // arguments are always empty.
                target.chatViewModel.setTempChatWithMessage(
                    target.faqViewModel.loginRepository.rmId.toString(),
                    target.faqViewModel.loginRepository.rmName ?: "",
                    "",
                    "",
                    target.faqViewModel.loginRepository.rmPhone ?: ""
                )

                // The cast requires the fragment to be hosted by MainActivity; the screen event is
                // logged after the chat has been set.
                val activity = target.activity as MainActivity
                activity.logScreenEvent("CHATSE", "CHATUS")
            }

            18 -> {
                target as IntroViewPagerFragment
                target.dismiss()
            }

            19 -> {
                target as IntroFragment
                // Moves to the login screen, carrying the registration source and invite code from
                // this fragment's navigation arguments.
                val navController = NavControllerHelper.findNavController(target)
                ViewUtils.navigateSafely(
                    navController,
                    ActionMoveToLogin(
                        target.navArgs.userRegistrationSource,
                        target.navArgs.inviteCode
                    )
                )
            }

            20 -> {
                target as OrderViewHolder2
                // The holder's listener must be an OrderFragment hosted by MainActivity; the event
                // is logged before navigating to the helpline through that fragment's controller.
                val fragment = target.orderListener as OrderFragment
                val activity = (fragment.activity as MainActivity)
                activity.logScreenEvent("ORDDTL", "HELP")
                val navController = NavControllerHelper.findNavController(fragment)
                ViewUtils.navigateSafely(
                    navController,
                    ActionOnlyNavDirections(ViewIds.action_orderFragment_to_helplineFragment)
                )
            }

            21 -> {
                target as ProductSliderFragment
                target.dismiss()
            }

            22 -> {
                target as CouponsFromSellersFragment
                NavControllerHelper.findNavController(target).popBackStack()
            }

            23 -> {
                target as SocialUpdateAdapter
                // The refresh is delegated to the adapter's socialActions.
                target.socialActions.onRefresh2()
            }

            24 -> {
                target as SocialFragment
                val controller = NavControllerHelper.findNavController(target)
                // Navigates by destination id rather than by a generated action.
                ViewUtils.navigateTo(controller, R.id.helplineFragment)
            }

            25-> {
                target as BeldeTroCallBubble
                // Passes the call bubble and the clicked view to the bubble class's static
                // handler.
                BeldeTroCallBubble.c(target, v)
            }
            26->{
                target as BeldeTroOutgoingCall
                // Passes the outgoing-call view and the clicked view to that class's static
                // handler.
                BeldeTroOutgoingCall.c(target, v)
            }
            27-> {
                target as BeldeTroImageModerationBubble
                // Passes the moderation bubble and the clicked view to that class's static
                // handler.
                BeldeTroImageModerationBubble.c(target, v)
            }
            28 ->{
                target as BeldeTroMessageHeader
                // Passes the message header and the clicked view to that class's static handler.
                BeldeTroMessageHeader.c(target, v)
            }
            else -> {
                // Every kind not matched above lands here, so any unknown kind is treated as a
                // message list click, and the cast fails if the target is of another type.
                target as BeldeTroMessageList
                BeldeTroMessageList.k(target, v)
            }
        }
    }
}
