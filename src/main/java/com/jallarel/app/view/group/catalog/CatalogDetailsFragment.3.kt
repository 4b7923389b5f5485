package com.jallarel.app.view.group.catalog

import android.annotation.SuppressLint
import android.text.SpannableString
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.V_2
import com.jallarel.app.model.repository.LoginRepository
import com.jallarel.app.model.source.local.Prefs
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.GroupOffer
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.model.source.local.entity.catalog.EventObject
import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.jallarel.app.model.source.local.entity.collections.catalogToNewGroup
import app.nav.SnapScrollListener as SnapOnScrollListener
import com.jallarel.app.view.attachSnapHelperWithListener
import com.jallarel.app.view.formatDateDistance
import com.jallarel.app.view.toSpannable
import com.jallarel.app.view.toTitleCase
import com.jallarel.app.view.yearFromDate
import com.jallarel.app.view.account.AccountAdapter
import com.jallarel.app.view.social.CommentsAndReviewsFragment
import com.jallarel.app.viewmodel.account.AccountViewModel
import com.jallarel.app.viewmodel.cart.CartViewModel
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel
import app.catalog.adapter.CatalogAdapter
import catalogadapter.CatalogDetailsClickListener
import catalogadapter.CatalogItemListener
import app.catalog.adapter.CatalogTabListener
import app.catalog.adapter.MultiViewAdapter
import catalogadapter.PageChangeCallback
import app.catalog.adapter.SearchActions
import app.catalog.adapter.SnapPositionCallback
import app.nav.args.ProductPagerAdapter
import app.feed.CommentsActionListener
import app.databinding.TabbedHomeBinding
import app.databinding.WalletHistoryBinding
import bindingparts.ProgressViewBinding
import app.group.viewmodel.BulkCouponViewModel
import app.res.DrawableResources
import app.res.FontRes
import app.bridge.AddImageInterface
import app.bridge.FragmentBackPressedCallback
import app.sessions.IntArgRunnable
import util.NumberUtils
import pricing.PriceMath
import mainthread.MainThreadSchedulers
import threading.BackgroundSchedulers
import observers.ResultObserver
import tabs.TabLayoutMediator
import transforms.CenterCropTransform
import transforms.RoundedCornersTransform
import imageoptions.ImageRequestOptions
import player.PlayerStateCallback
import org.apache.commons.text.StringEscapeUtils

/**
 * Catalog detail screen: it shows one catalog's products, pricing, owner info and the comments and
 * reviews tabs.
 */
@SuppressLint("SetTextI18n")
class CatalogDetailsFragment : Fragment(), Toolbar.OnMenuItemClickListener, AddImageInterface,
 SnapPositionCallback, PlayerStateCallback, CatalogItemListener, CommentsActionListener,
 SearchActions {

 lateinit var prefs: Prefs

 lateinit var _binding: TabbedHomeBinding
 lateinit var _progressViewBinding: ProgressViewBinding
 lateinit var _toolbarBinding: WalletHistoryBinding
 lateinit var catalogViewModel: CatalogViewModel
 lateinit var accountsViewModel: AccountViewModel
 lateinit var shoppingCartViewmodel: CartViewModel
 lateinit var groupMemberViewModel: BulkCouponViewModel

 lateinit var adapter: ProductPagerAdapter

 lateinit var catalogDetails: Catalog
 lateinit var catalogAdapter: CatalogAdapter
 lateinit var detailsAdapter: MultiViewAdapter
 lateinit var accountAdapter: AccountAdapter

 val accountItems = ArrayList<Any>()
 var defaultText = ""
 var groupOffer: GroupOffer? = null
 var showFirstTab = false
 var selectedProductIndex = 0

 // Binds the catalog to the views and wires up adapters, click handlers and the comment tabs.
 fun initViews() {
  if (detailsArgs().group.isOwner) {
   _binding.contentLayout.visibility = View.GONE

  }
  prefs.writeStr("", LoginRepository.FACEBOOK_ADS_INBOUND)

  _binding.scrollView.visibility = View.VISIBLE
  _progressViewBinding.progressLayout.visibility = View.GONE

  groupMemberViewModel.loadAvlBulkCoupons(detailsArgs().group.groupId)


  // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so a recreated
  // view does not stack extra back handlers.
  requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
   FragmentBackPressedCallback(this, 9))

  // An out-of-range index falls back to the first product, so products must not be empty at this
  // point.
  if (selectedProductIndex < catalogDetails.products.size) {
   catalogDetails.products[selectedProductIndex].selected = true
  } else {
   catalogDetails.products[0].selected = true
  }

  val actionType = ActionType.USER_GROUP_ACTIVITY_VIEW_CATALOG
  val userId = detailsArgs().userId
  val groupId = catalogDetails.groupId.toString()
  val eventObject = EventObject(detailsArgs().screenName.toString(),
   detailsArgs().sourceId.toString(),
   selectedProductIndex, detailsArgs().sourceName.toString(),
   groupId,
   userId.toString())
  val observer = ResultObserver(2)
  io.reactivex.internal.operators.single.b_2(
   groupMemberViewModel.groupRepository.insertAction(actionType, userId, eventObject)
    .subscribeOn(BackgroundSchedulers.io),
   MainThreadSchedulers.mainThread(), 0).subscribe(observer)
  // Added to the view model's disposables so the insert's subscription is disposed along with the
  // rest of its work.
  groupMemberViewModel.disposables.add(observer)

  _toolbarBinding.recyclerView.visibility = View.GONE
  _binding.detailText.text =
   kotlin.text.b_2.c(StringEscapeUtils.unescapeJava(catalogDetails.collectionTitle.toString()))
  _toolbarBinding.balanceText.text =
   kotlin.text.b_2.c(StringEscapeUtils.unescapeJava(catalogDetails.collectionTitle.toString()))
  _toolbarBinding.balanceWalletText.text =
   kotlin.text.b_2.c(StringEscapeUtils.unescapeJava(detailsArgs().group.groupName))
  _toolbarBinding.rootLayout.setOnClickListener(
   CatalogDetailsClickListener(this, 1))
  catalogViewModel.loadLikedAndShares(detailsArgs().group.groupId)

  _toolbarBinding.toolbar.setOnMenuItemClickListener(this)

  val dispatchTime = catalogDetails.dispatchTime
  if (dispatchTime != null && dispatchTime.length > 0) {
   // dispatchTime must hold an integer string, because toInt() throws NumberFormatException
   // otherwise. The singular "day" label is set only for values of 1 or less; for larger values
   // amountText keeps its existing text.
   if (catalogDetails.dispatchTime!!.toInt() <= 1) {
    _binding.amountText.text = "Dispatch in ${catalogDetails.dispatchTime} day"
   }
  }

  val sentence = SpannableString(
   "Hi, this is ${detailsArgs().group.ownerName.toTitleCase()} running ${detailsArgs().group.groupName.toTitleCase()} since ${detailsArgs().group.createdDate?.let { yearFromDate(it) }}.")
  // The unescaped group and owner names are the text matched inside the sentence, so they must
  // match what toTitleCase() produced for that styling to apply.
  sentence.toSpannable(requireContext(), StringEscapeUtils.unescapeJava(detailsArgs().group.groupName),
   FontRes.poppins_semibold, true)
  sentence.toSpannable(requireContext(), StringEscapeUtils.unescapeJava(detailsArgs().group.ownerName),
   FontRes.poppins_semibold, true)

  _binding.stateView.headline.text = sentence
  GlideApp.with(requireContext()).load(
   detailsArgs().group.ownerDp).placeholder(DrawableResources.circle_ic_user)
   .circleCrop().into(_binding.stateView.avatar)

  val requestOptions =
   GlideApp.with(requireContext()).load(DrawableResources.avatar_withoot_round)
    .transform(CenterCropTransform(), RoundedCornersTransform(16))
  // A dpUrl of two characters or fewer is not loaded and the bundled avatar is shown instead. Both
  // branches fall back to the same rounded bundled avatar on error.
  if (detailsArgs().group.dpUrl.length > 2) {
   GlideApp.with(requireContext()).load(
    detailsArgs().group.dpUrl).transform(CenterCropTransform(), RoundedCornersTransform(16))
    .placeholder(DrawableResources.avatar_withoot_round).error(requestOptions)
    .dontAnimate()
    .into(_binding.badgeImage)
  }else{
   GlideApp.with(requireContext()).load(DrawableResources.avatar_withoot_round)
    .transform(CenterCropTransform(), RoundedCornersTransform(16))
    .placeholder(DrawableResources.avatar_withoot_round).error(requestOptions)
    .dontAnimate()
    .into(_binding.badgeImage)
  }


  GlideApp.with(requireContext()).load(
   detailsArgs().group.dpUrl).apply(ImageRequestOptions.circleCropTransform())
   .placeholder(DrawableResources.ic_group_24dp_light)
   .dontAnimate().into(_toolbarBinding.emptyView)

  // The first character of the formatted distance is checked; when it is "0", that character is
  // cut off and the rest is shown, otherwise the whole string is shown. substring(0, 1) needs the
  // formatted result to be non-empty.
  val days = formatDateDistance(catalogDetails.promotionDate, true, false, true).substring(0, 1)

  if (days.contentEquals("0")) {
   _binding.promotionText.text =
    formatDateDistance(catalogDetails.promotionDate, true, false, true).substring(1,
     formatDateDistance(catalogDetails.promotionDate, true, false, true).length)

  } else {
   _binding.promotionText.text =
    formatDateDistance(catalogDetails.promotionDate, true, false, true)

  }

  _binding.captionText.text = "${catalogDetails.numLikes}"
  _binding.summaryText.text = "${catalogDetails.numShares}"
  _binding.statusText.text = kotlin.text.b_2.c(StringEscapeUtils.unescapeJava(detailsArgs().group.groupName))
  // Below this threshold the compound drawables are cleared explicitly, so a badge set earlier
  // does not stay on the view.
  if (detailsArgs().group.verificationType >=
   122) {
   _binding.statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableResources.verified_badge_icon, 0);
  }else {
   _binding.statusText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
  }

  _toolbarBinding.listView.visibility = View.GONE

  _binding.catalogList.layoutManager =
   LinearLayoutSmoothManager(RecyclerView.HORIZONTAL,
    false)
  // Nested scrolling is off so these horizontal lists do not compete with the surrounding
  // scrollView.
  _binding.catalogList.isNestedScrollingEnabled = false
  _binding.catalogList.setHasFixedSize(true)
  _binding.catalogList.itemAnimator = DefaultItemAnimator()

  _binding.itemsList.layoutManager =
   LinearLayoutSmoothManager(RecyclerView.HORIZONTAL,
    false)
  _binding.itemsList.isNestedScrollingEnabled = false
  _binding.itemsList.setHasFixedSize(true)
  _binding.itemsList.itemAnimator = DefaultItemAnimator()

  detailsAdapter = MultiViewAdapter(catalogDetails, TypeOfView.TYPE_FULL_DETAILS, this, _binding.rootLayout.context)
  _binding.itemsList.adapter = detailsAdapter
  catalogAdapter = CatalogAdapter(catalogDetails, TypeOfView.TYPE_FULL_DETAILS, this, _binding.rootLayout.context, null)
  _binding.catalogList.adapter = catalogAdapter

  // This is cleared before the snap helper is attached, because attaching one fails when the list
  // already has a fling listener.
  _binding.catalogList.setOnFlingListener(null)
  val snapHelper = V_2()
  snapHelper.a(_binding.catalogList)
  _binding.catalogList.k0(selectedProductIndex)
  _binding.catalogList.attachSnapHelperWithListener(snapHelper,
   SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL, this)

  context?.let { ctx ->
   accountAdapter = AccountAdapter(ctx, accountItems,
    null, TypeOfView.TYPE_WO_DETAILS, null, loginRepository().getIsNewUser(),
    accountRepository().ownerStatus, 0)

   detailsArgs().group.isVisitor
   accountAdapter.notifyDataSetChanged()
   accountAdapter.groupOwnerStatus = detailsArgs().group.ownerStatus
   accountAdapter.showSelection = false
  }

  catalogViewModel.loadCollectionProducts( catalogDetails)

  catalogViewModel.loadCodAvailability(catalogDetails.groupId,
   catalogDetails.sourceCatalogId, -1)
  catalogViewModel.loadAvailableOffers( catalogDetails.groupId)
  accountsViewModel.loadAccountsOfOwner(catalogDetails.groupId, false)

  shoppingCartViewmodel.loadCart()

  _binding.descText.text = StringEscapeUtils.unescapeJava(catalogDetails.collectionDesc)

  val offer = groupOffer?.offerAmount ?: 0
  // Worked example: startingPrice 500, startingPriceWOSale 600 and an offer of 50 give d = 450.
  // With maxMrp 900 the percent is (900 - 450) / 900 * 100 = 50. Without a group offer, 0 is
  // subtracted.
  val d = PriceMath.lowerOf(catalogDetails.startingPrice,
   catalogDetails.startingPriceWOSale) -
   offer

  val maxMrp = catalogDetails.maxMrp
  // The float math means a maxMrp of 0 gives NaN or Infinity rather than an ArithmeticException.
  NumberUtils.formatPercent((maxMrp - d) * 1.0F / maxMrp * 1.0F * 100)

  if(detailsArgs().group.isVisitor) _binding.actionLayout.setBackgroundResource(
   DrawableResources.new_hollow_button_background)
  else _binding.actionLayout.setBackgroundResource(
   DrawableResources.new_button_background)

  if (catalogDetails.collectionShippingChart.for1 <= 0) {
   catalogDetails.isCodFree()
  }

  // The analytics event above was built from selectedProductIndex before this reset, so it can
  // record an index that is out of range.
  if (selectedProductIndex >= catalogDetails.products.size) {
   selectedProductIndex = 0
  }

  val verifiedText = SpannableString(
   "${detailsArgs().group.groupName} is a Verified Brand, authorized by Tradewind for their commitment to quality and reliability.")

  verifiedText.toSpannable(requireContext(), detailsArgs().group.groupName,
   FontRes.poppins_semibold, true)

  _binding.pageBinding.toolbarContainer.r.setOnClickListener(
   CatalogDetailsClickListener(this, 2))

  _binding.statusText.setOnClickListener(CatalogDetailsClickListener(this, 5))

  _binding.badgeImage.setOnClickListener(CatalogDetailsClickListener(this, 6))

  _binding.bottomLayout.setOnClickListener(CatalogActionClickListener(this, 1))
  _binding.noteText.setOnClickListener(CatalogActionClickListener(this, 2))
  _binding.cardLayout.setOnClickListener(CatalogActionClickListener(this, 3))

  _binding.optionsLayout.setOnClickListener(CatalogDetailsClickListener(this, 7))

  _binding.actionLayout.setOnClickListener(CatalogDetailsClickListener(this, 8))

  _binding.logoImage.setOnClickListener(CatalogDetailsClickListener(this, 9))
  _binding.iconImage.setOnClickListener(CatalogDetailsClickListener(this, 10))

  _binding.pagerIcon.setOnClickListener(CatalogActionClickListener(this, 0))

  _binding.dividerB.setOnClickListener(CatalogDetailsClickListener(this, 3))
  _binding.dividerC.setOnClickListener(CatalogDetailsClickListener(this, 4))
  updatePriceLabels()

  // The info text shows only when the single-item shipping charge is zero or negative, which
  // matches the isCodFree() branch above.
  if (catalogDetails.collectionShippingChart.for1 > 0) _binding.infoText.visibility =
   View.GONE
  else _binding.infoText.visibility = View.VISIBLE

  // requireActivity() below throws if the fragment is detached, so pager setup stops here rather
  // than failing.
  if (!isAdded) return
  adapter = ProductPagerAdapter(requireActivity())
  // The two tabs differ only in the first flag; tab order matters because the pager index chosen
  // below selects between them.
  adapter.addFragment(CommentsAndReviewsFragment(true, catalogToNewGroup(catalogDetails, detailsArgs().group), true, this))
  adapter.addFragment(CommentsAndReviewsFragment(false, catalogToNewGroup(catalogDetails, detailsArgs().group), true, this))

  _binding.pager.setAdapter(adapter)

  TabLayoutMediator(_binding.tabBar, _binding.pager,
   IntArgRunnable(this, 12)).attach()

  // With showFirstTab false the pager opens on the second tab (index 1); otherwise it opens on the
  // first.
  val scrollToAdd = if (!showFirstTab) 1 else 0
  _binding.pager.currentItem = scrollToAdd

  _binding.contentLayout.setOnClickListener(CatalogDetailsClickListener(this, 11))
  _binding.pager.registerOnPageChangeCallback(PageChangeCallback(this))
  _binding.tabBar.addOnTabSelectedListener(CatalogTabListener(this, 0))

 }

}
