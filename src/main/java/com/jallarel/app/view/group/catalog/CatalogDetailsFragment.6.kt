package com.jallarel.app.view.group.catalog

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.o1_2
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import binding.ProgressViewBinding
import app.bridge.AddImageInterface
import catalogui.CatalogListener
import app.catalog.adapter.ScrollChangeListener
import app.catalog.adapter.SearchActions
import app.viewmodel.support.CoinViewModel
import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.jallarel.app.view.MainActivity
import com.jallarel.app.viewmodel.ChatViewModel
import com.jallarel.app.viewmodel.LoginViewModel
import com.jallarel.app.viewmodel.MainActivityViewModel
import com.jallarel.app.viewmodel.NotificationLastAction
import com.jallarel.app.viewmodel.account.AccountViewModel
import com.jallarel.app.viewmodel.cart.CartViewModel
import com.jallarel.app.viewmodel.group.GroupActionViewModel
import com.jallarel.app.viewmodel.group.GroupCommunicationViewModel
import com.jallarel.app.viewmodel.group.GroupHomeViewModel
import com.jallarel.app.viewmodel.group.GroupViewModel
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel
import com.jallarel.app.viewmodel.group.catalog.FacebookShareViewModel
import app.feed.CommentsActionListener
import app.weights.ConversationState
import app.databinding.TabbedHomeBinding
import databinding.ToolbarBinding
import app.group.viewmodel.BulkCouponViewModel
import groupmodel.GroupInfoViewModel
import app.catalog.adapter.SnapPositionCallback
import player.PlayerStateCallback
import social.SocialResultObserver
import social.SocialViewModel
import u8.b_2

/**
 * This suppresses the lint warning for text built by concatenation and passed to setText.
 */
@SuppressLint("SetTextI18n")
class CatalogDetailsFragment : Fragment(), o1_2,
    SnapPositionCallback, AddImageInterface, PlayerStateCallback, CatalogListener,
    CommentsActionListener, SearchActions {

    private lateinit var loginViewModel: LoginViewModel
    private lateinit var joinGroupViewModel: GroupViewModel
    private lateinit var groupActionViewModel: GroupActionViewModel
    private lateinit var catalogViewModel: CatalogViewModel
    private lateinit var accountsViewModel: AccountViewModel
    private lateinit var groupMemberViewModel: BulkCouponViewModel
    private lateinit var shoppingCartViewmodel: CartViewModel
    private lateinit var mainActivityViewModel: MainActivityViewModel
    private lateinit var chatViewModel: ChatViewModel
    private lateinit var facebookShareViewModel: FacebookShareViewModel
    private lateinit var groupInfoViewModel: GroupInfoViewModel
    private lateinit var groupCommunicationViewModel: GroupCommunicationViewModel
    private lateinit var socialViewModel: SocialViewModel
    private lateinit var homeViewModel: GroupHomeViewModel

    /**
     * These lateinit bindings are read in onViewCreated. They must already be assigned by then, or
     * an UninitializedPropertyAccessException is thrown.
     */
    private lateinit var _binding: TabbedHomeBinding
    private val accountItems = ArrayList<Any>()

    private lateinit var _toolbarBinding: ToolbarBinding
    private lateinit var _progressViewBinding: ProgressViewBinding

    /**
     * This is a field rather than a local, so its value survives view recreation along with the
     * fragment instance.
     */
    private var selectedProductIndex = 0
    private lateinit var catalogDetails: Catalog

    private var permissions: b_2? = null

    override fun onDismissClicked(conversationState: ConversationState) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        permissions = b_2(this)
        // Fields outlive the fragment's view, so this list is cleared each time the view is
        // rebuilt. Otherwise it would keep entries from the previous view.
        accountItems.clear()
        catalogViewModel = ViewModelProvider(this, baseViewModelFactory).get(CatalogViewModel::class.java)
        accountsViewModel = ViewModelProvider(this, baseViewModelFactory)[AccountViewModel::class.java]
        shoppingCartViewmodel = ViewModelProvider(this, baseViewModelFactory)[CartViewModel::class.java]
        val hostActivity = requireActivity()
        val activityViewModelStore = hostActivity.viewModelStore
        val factory = baseViewModelFactory
        val creationExtras = hostActivity.defaultViewModelCreationExtras
        // This is scoped to the activity's ViewModelStore, so the instance is shared with
        // MainActivity and outlives this fragment. The other view models are scoped to this
        // fragment.
        mainActivityViewModel = ViewModelProvider(activityViewModelStore, factory, creationExtras)[MainActivityViewModel::class.java]
        chatViewModel = ViewModelProvider(this, baseViewModelFactory)[ChatViewModel::class.java]
        val coinViewModel = ViewModelProvider(this, baseViewModelFactory)[CoinViewModel::class.java]

        groupMemberViewModel = ViewModelProvider(this, baseViewModelFactory)[BulkCouponViewModel::class.java]
        groupInfoViewModel = ViewModelProvider(this, baseViewModelFactory)[GroupInfoViewModel::class.java]
        loginViewModel = ViewModelProvider(this, baseViewModelFactory)[LoginViewModel::class.java]
        groupActionViewModel = ViewModelProvider(this, baseViewModelFactory)[GroupActionViewModel::class.java]
        joinGroupViewModel = ViewModelProvider(this, baseViewModelFactory)[GroupViewModel::class.java]
        facebookShareViewModel = ViewModelProvider(this, baseViewModelFactory)[FacebookShareViewModel::class.java]
        groupCommunicationViewModel = ViewModelProvider(this, baseViewModelFactory)[GroupCommunicationViewModel::class.java]
        socialViewModel = ViewModelProvider(this, baseViewModelFactory)[SocialViewModel::class.java]
        homeViewModel = ViewModelProvider(this, baseViewModelFactory)[GroupHomeViewModel::class.java]

        accountRepository.saveAppliedCoupon("")

        _toolbarBinding.root.isVisible = false
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments.
        mainActivityViewModel.updateNotificationClick(requireArguments(), NotificationLastAction.CLICKED)
        if (groupDealershipDirections.catalog != null) {
            catalogDetails = groupDealershipDirections.catalog!!
            // When the full catalog is passed in, offers and easy-return are fetched by
            // sourceCatalogId. The else branch has only catalogId to use.
            catalogViewModel.loadOffersDetails(catalogDetails.sourceCatalogId)
            catalogViewModel.checkEasyReturnAvailability(catalogDetails.sourceCatalogId)
            // Move the first video product to the end of the list
            val reorderedProducts = catalogDetails.products.toMutableList()
            // Only the first video is moved; the break also stops the loop before the shifted
            // indices are read again. The list size never changes here, because each removeAt is
            // matched by one add.
            for (i in reorderedProducts.indices) {
                if (reorderedProducts[i].isVideo == true) {
                    val videoProduct = reorderedProducts.removeAt(i)
                    reorderedProducts.add(videoProduct)
                    // Index 0 is never lowered, so the index stays non-negative. Any index from 1
                    // to size - 1 drops by one, whichever position the video came from. For
                    // example, with five products and an index of 3, it becomes 2.
                    if (selectedProductIndex in 1 until reorderedProducts.size) {
                        selectedProductIndex -= 1
                    }
                    break
                }
            }
            // This writes the reordered list back onto the Catalog from the navigation arguments.
            // It must happen before initViews so the views are built from the new order.
            catalogDetails.products = reorderedProducts
            initViews()
        } else {
            // Only the id is known here, so the content stays hidden and the progress view is
            // shown instead.
            _binding.scrollView.isVisible = false
            _progressViewBinding.root.isVisible = true
            catalogViewModel.loadOffersDetails(groupDealershipDirections.catalogId)
            catalogViewModel.checkEasyReturnAvailability(groupDealershipDirections.catalogId)
        }

        // Suggestions always use catalogId, even when a full catalog was passed in.
        val catalogId = groupDealershipDirections.catalogId
        socialViewModel.suggestionLoading.j(true)
        val suggestionRequest = socialViewModel.repository.getCatalogSuggestionListData(catalogId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val suggestionListData = socialViewModel.suggestionListData
        val suggestionObserver = SocialResultObserver(socialViewModel, suggestionListData, 4)
        suggestionRequest.j(suggestionObserver)
        socialViewModel.disposables.b(suggestionObserver)
        groupInfoViewModel.loadGroupRatings(groupDealershipDirections.group.groupId)
        // Every observer is bound to viewLifecycleOwner. It is dropped when the view is destroyed,
        // so rebuilding the view registers it again without stacking duplicates. All sources feed
        // the single observeViewModelChanges handler.
        homeViewModel.dataState.observe(viewLifecycleOwner, ::observeViewModelChanges)
        socialViewModel.newCategoryData.observe(viewLifecycleOwner, ::observeViewModelChanges)
        groupCommunicationViewModel.groupState.observe(viewLifecycleOwner, ::observeViewModelChanges)
        catalogViewModel.commentPosted.observe(viewLifecycleOwner, ::observeViewModelChanges)
        groupInfoViewModel.ratingsData.observe(viewLifecycleOwner, ::observeViewModelChanges)
        catalogViewModel.getCatalogData().observe(viewLifecycleOwner, ::observeViewModelChanges)
        catalogViewModel.catalogOffersData.observe(viewLifecycleOwner, ::observeViewModelChanges)
        catalogViewModel.catalogEasyReturnData.observe(viewLifecycleOwner, ::observeViewModelChanges)
        groupMemberViewModel.avlCouponList.observe(viewLifecycleOwner, ::observeViewModelChanges)
        catalogViewModel.actionDone.observe(viewLifecycleOwner, ::observeViewModelChanges)
        facebookShareViewModel.taskLiveData.observe(viewLifecycleOwner, ::observeViewModelChanges)
        facebookShareViewModel.initData1.observe(viewLifecycleOwner, ::observeViewModelChanges)
        facebookShareViewModel.docAction.observe(viewLifecycleOwner, ::observeViewModelChanges)
        catalogViewModel.likedAllHashMap.observe(viewLifecycleOwner, ::observeViewModelChanges)
        facebookShareViewModel.leadDetails.observe(viewLifecycleOwner, ::observeViewModelChanges)
        facebookShareViewModel.editDetails.observe(viewLifecycleOwner, ::observeViewModelChanges)
        catalogViewModel.getIsLoading().observe(viewLifecycleOwner, ::observeViewModelChanges)
        joinGroupViewModel.loginResult.observe(viewLifecycleOwner, ::observeViewModelChanges)
        catalogViewModel.downloadImageSuccess.observe(viewLifecycleOwner, ::observeViewModelChanges)
        catalogViewModel.shareImageUriList.observe(viewLifecycleOwner, ::observeViewModelChanges)
        groupActionViewModel.groupJoinResponse.observe(viewLifecycleOwner, ::observeViewModelChanges)
        catalogViewModel.loadingState.observe(viewLifecycleOwner, ::observeViewModelChanges)
        catalogViewModel.catalogSizes.observe(viewLifecycleOwner, ::observeViewModelChanges)
        groupInfoViewModel.dealershipData.observe(viewLifecycleOwner, ::observeViewModelChanges)
        catalogViewModel.activeOffers.observe(viewLifecycleOwner, ::observeViewModelChanges)
        accountsViewModel.accountState.observe(viewLifecycleOwner, ::observeViewModelChanges)
        accountsViewModel.walletLoading.observe(viewLifecycleOwner, ::observeViewModelChanges)
        accountsViewModel.walletBalance.observe(viewLifecycleOwner, ::observeViewModelChanges)
        shoppingCartViewmodel.cartItems.observe(viewLifecycleOwner, ::observeViewModelChanges)
        mainActivityViewModel.unreadCount.observe(viewLifecycleOwner, ::observeViewModelChanges)
        catalogViewModel.codPaymentOption.observe(viewLifecycleOwner, ::observeViewModelChanges)
        chatViewModel.unreadCount.observe(viewLifecycleOwner, ::observeViewModelChanges)
        chatViewModel.tempChatStore.observe(viewLifecycleOwner, ::observeViewModelChanges)
        chatViewModel.isSending.observe(viewLifecycleOwner, ::observeViewModelChanges)

        // This cast throws ClassCastException unless the host activity is MainActivity.
        mainActivityViewModel.bindActivity(activity as MainActivity)
        _binding.scrollView.viewTreeObserver.addOnScrollChangedListener(ScrollChangeListener(this, 0))
    }
}
