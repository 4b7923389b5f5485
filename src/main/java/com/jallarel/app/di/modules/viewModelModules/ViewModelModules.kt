/*
 * Builds a Dagger map from view model class to view model, one entry per method below. Each method
 * pairs the class in @ViewModelKey with its parameter type, which Dagger must know how to build.
 * The map can be requested from the graph as Map<Class<out ViewModel>, ViewModel>, or with
 * Provider<ViewModel> values to get a fresh lookup each time. Adding a screen's view model means
 * adding one more method in the same shape.
 */
package com.jallarel.app.di.modules.viewModelModules

import analytics.AnalyticsViewModel
import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import app.checkout.AddressViewModel
import app.group.viewmodel.BulkCouponViewModel
import com.jallarel.app.viewmodel.SearchViewModel
import orders.OrderViewModel
import app.ui.order.OrderActionViewModel
import app.ui.order.OrderDataViewModel
import app.viewmodel.support.CoinViewModel
import app.viewmodel.support.CashbackViewModel
import com.jallarel.app.di.annotations.ViewModelKey
import com.jallarel.app.view.profile.ProfileViewModel
import com.jallarel.app.viewmodel.ChatViewModel
import com.jallarel.app.viewmodel.MainActivityViewModel
import com.jallarel.app.viewmodel.account.AccountViewModel
import com.jallarel.app.viewmodel.cart.CartViewModel
import com.jallarel.app.viewmodel.collectionUpload.CollectionUploadViewModel
import com.jallarel.app.viewmodel.group.CreateGroupViewModel
import com.jallarel.app.viewmodel.group.GroupActionViewModel
import com.jallarel.app.viewmodel.group.GroupCommunicationViewModel
import com.jallarel.app.viewmodel.group.GroupHomeViewModel
import com.jallarel.app.viewmodel.group.JoinGroupViewModel
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel
import com.jallarel.app.viewmodel.group.catalog.FacebookShareViewModel
import com.jallarel.app.viewmodel.helpline.HelplineViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Keep
@Module
abstract class ViewModelModules {

    @Binds
    @IntoMap
    @ViewModelKey(com.jallarel.app.viewmodel.LoginViewModel::class)
    abstract fun bindLoginViewModel(loginViewModel: com.jallarel.app.viewmodel.LoginViewModel): ViewModel

    /**
     * CashbackViewModel and CoinViewModel below are separate keys, so each lookup resolves to
     * its own class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CashbackViewModel::class)
    abstract fun bindSuperCoinsViewModel(superCoinViewModel: CashbackViewModel): ViewModel

    /**
     * If two methods named the same key class, Dagger would reject the map at compile time, so
     * each class may appear only once in this module.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CoinViewModel::class)
    abstract fun bindCoinsViewModel(coinsViewModel: CoinViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CartViewModel::class)
    abstract fun bindShoppingCartViewModel(shoppingCartViewModel: CartViewModel): ViewModel

    /**
     * The key is app.catalog.CatalogViewModel, not the group catalog CatalogViewModel bound
     * further down; the two classes are separate keys and sit side by side in the map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(app.catalog.CatalogViewModel::class)
    abstract fun bindSocialViewModel(socialViewModel: app.catalog.CatalogViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FacebookShareViewModel::class)
    abstract fun bindFacebookShareViewModel(facebookShareViewModel: FacebookShareViewModel): ViewModel


    @Binds
    @IntoMap
    @ViewModelKey(CatalogViewModel::class)
    abstract fun bindCatalogViewModel(catalogViewModel: CatalogViewModel): ViewModel


    @Binds
    @IntoMap
    @ViewModelKey(AccountViewModel::class)
    abstract fun bindAccountViewModel(accountViewModel: AccountViewModel): ViewModel


    @Binds
    @IntoMap
    @ViewModelKey(CollectionUploadViewModel::class)
    abstract fun bindCollectionUploadViewModel(collectionUploadViewModel: CollectionUploadViewModel): ViewModel


    @Binds
    @IntoMap
    @ViewModelKey(AnalyticsViewModel::class)
    abstract fun bindAnalyticsViewModel(analyticsViewModel: AnalyticsViewModel): ViewModel


    @Binds
    @IntoMap
    @ViewModelKey(JoinGroupViewModel::class)
    abstract fun bindJoinGroupViewModel(joinGroupViewModel: JoinGroupViewModel): ViewModel


    @Binds
    @IntoMap
    @ViewModelKey(GroupHomeViewModel::class)
    abstract fun bindHomeViewModel(homeViewModel: GroupHomeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CreateGroupViewModel::class)
    abstract fun bindCreateGroupViewModel(createGroupViewModel: CreateGroupViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GroupCommunicationViewModel::class)
    abstract fun bindGroupCommunicationViewModel(groupCommunicationViewModel: GroupCommunicationViewModel): ViewModel


    @Binds
    @IntoMap
    @ViewModelKey(GroupActionViewModel::class)
    abstract fun bindGroupActionViewModel(groupActionViewModel: GroupActionViewModel): ViewModel


    /**
     * The method name does not match the type: the entry is keyed and built as
     * BulkCouponViewModel. Renaming the method changes nothing, but changing the key or the
     * parameter type changes what callers receive.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BulkCouponViewModel::class)
    abstract fun bindGroupMemberViewMode(groupMemberViewModel: BulkCouponViewModel): ViewModel


    /**
     * Registers SearchViewModel, whatever the method name says; a request keyed by
     * SearchViewModel's class gets this entry.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SearchViewModel::class)
    abstract fun bindGroupPolicyViewModel(groupPolicyViewModel: SearchViewModel): ViewModel


    @Binds
    @IntoMap
    @ViewModelKey(OrderActionViewModel::class)
    abstract fun bindOrderActionViewModel(orderActionViewModel: OrderActionViewModel): ViewModel


    @Binds
    @IntoMap
    @ViewModelKey(OrderDataViewModel::class)
    abstract fun bingVerifyPaymentScreenshotViewModel(verifyPaymentScreenshotViewModel: OrderDataViewModel): ViewModel


    @Binds
    @IntoMap
    @ViewModelKey(app.group.viewmodel.GroupViewModel::class)
    abstract fun bindGroupInfoViewModel(groupInfoViewModel: app.group.viewmodel.GroupViewModel): ViewModel


    /**
     * The key is app.viewmodel.support.GroupViewModel, a different class from the
     * app.group.viewmodel.GroupViewModel above, so both entries coexist.
     */
    @Binds
    @IntoMap
    @ViewModelKey(app.viewmodel.support.GroupViewModel::class)
    abstract fun bindCampaignHistoryViewModel(campaignHistoryViewModel: app.viewmodel.support.GroupViewModel): ViewModel


    /**
     * Binds MainActivityViewModel for map lookup. The MainViewModel singleton that ResellMeApp
     * creates by hand in onCreate is a separate object and is not in this map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MainActivityViewModel::class)
    abstract fun bindMainViewModel(mainViewModel: MainActivityViewModel): ViewModel


    @Binds
    @IntoMap
    @ViewModelKey(ProfileViewModel::class)
    abstract fun bindProfileViewModel(profileViewModel: ProfileViewModel): ViewModel
    
    @Binds
    @IntoMap
    @ViewModelKey(OrderViewModel::class)
    abstract fun bindOrderViewModel(orderViewModel: OrderViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChatViewModel::class)
    abstract fun bindChatViewModel(chatViewModel: ChatViewModel): ViewModel


    @Binds
    @IntoMap
    @ViewModelKey(HelplineViewModel::class)
    abstract fun bindHelplineViewModel(helplineViewModel: HelplineViewModel): ViewModel

    /**
     * Each parameter type here needs a binding in the graph that Dagger can satisfy. If one is
     * missing, the component fails to compile rather than failing when the view model is looked
     * up.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AddressViewModel::class)
    abstract fun bindAddressViewModel(addressViewModel: AddressViewModel): ViewModel

}
