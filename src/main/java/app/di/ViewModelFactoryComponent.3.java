package app.di;

import app.checkout.AddressViewModel;
import analytics.AnalyticsViewModel;
import cache.CachingProvider;
import collect.ProviderMapBuilder;
import com.jallarel.app.model.repository.AccountRepository_Factory;
import com.jallarel.app.model.repository.AnalyticsRepository_Factory;
import com.jallarel.app.model.repository.CatalogRepository_Factory;
import com.jallarel.app.model.repository.ChatRepository_Factory;
import com.jallarel.app.model.repository.GroupRepository_Factory;
import com.jallarel.app.model.repository.HelplineRepository_Factory;
import com.jallarel.app.model.repository.LoginRepository_Factory;
import com.jallarel.app.model.repository.OrderRepository_Factory;
import com.jallarel.app.model.repository.PincodeRepository_Factory;
import com.jallarel.app.model.repository.ShoppingCartRepository_Factory;
import com.jallarel.app.model.repository.SocialRepository_Factory;
import com.jallarel.app.model.source.local.Prefs_Factory;
import com.jallarel.app.view.profile.ProfileViewModel;
import com.jallarel.app.viewmodel.ChatViewModel;
import com.jallarel.app.viewmodel.LoginViewModel;
import com.jallarel.app.viewmodel.MainActivityViewModel;
import com.jallarel.app.viewmodel.account.AccountViewModel;
import com.jallarel.app.viewmodel.cart.CartViewModel;
import com.jallarel.app.viewmodel.collectionUpload.CollectionUploadViewModel;
import com.jallarel.app.viewmodel.group.CreateGroupViewModel;
import com.jallarel.app.viewmodel.group.GroupActionViewModel;
import com.jallarel.app.viewmodel.group.GroupCommunicationViewModel;
import com.jallarel.app.viewmodel.group.GroupHomeViewModel;
import com.jallarel.app.viewmodel.group.GroupViewModel;
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel;
import com.jallarel.app.viewmodel.group.catalog.FacebookShareViewModel;
import com.jallarel.app.viewmodel.helpline.HelplineViewModel;
import app.navargs.ViewModelProviderFactory;
import component.ViewModelComponent;
import app.callbacks.CatalogViewModelFactory;
import app.callbacks.MainViewModelFactory;
import app.callbacks.RepositoryViewModelFactory;
import app.network.AnalyticsEventsFactory;
import app.group.viewmodel.BulkCouponViewModel;
import grouptools.GroupMembersViewModel;
import grouptools.GroupSettingsViewModel;
import inject.DependencyProvider;
import app.ui.order.OrderDataViewModel;
import orderdata.OrderListViewModel;
import orders.OrderViewModel;
import social.SocialViewModel;
import app.viewmodel.support.CashbackViewModel;
import app.viewmodel.support.CoinViewModel;
import support.GroupInfoViewModel;
import app.viewmodel.support.GroupViewModelFactory;

/**
 * Wires the repositories and view model factories together and collects them in a map keyed by
 * view model class.
 */
public final class ViewModelFactoryComponent implements ViewModelComponent {
    /**
     * Kept so the graph's source stays reachable from outside; inside the constructors,
     * component.… names the parameter, which shadows this field.
     */
    public final AppComponent2 component;
    /**
     * Every field here is final, so each constructor must assign each one exactly once, and the
     * compiler rejects reading one before it is assigned. That rule is what holds the build order
     * in the constructors below.
     */
    public final Prefs_Factory prefsProvider;
    public final LoginRepository_Factory loginRepositoryProvider;
    public final OrderRepository_Factory orderRepositoryProvider;
    public final AccountRepository_Factory accountRepositoryProvider;
    public final GroupRepository_Factory groupRepositoryProvider;
    public final MainViewModelFactory mainActivityViewModelProvider;
    public final RepositoryViewModelFactory loginViewModelProvider;
    public final CatalogRepository_Factory catalogRepositoryProvider;
    public final RepositoryViewModelFactory groupHomeViewModelProvider;
    public final GroupViewModelFactory createGroupViewModelProvider;
    public final GroupViewModelFactory groupViewModelProvider;
    public final ViewModelProviderFactory bulkCouponViewModelProvider;
    public final ViewModelProviderFactory groupSettingsViewModelProvider;
    public final GroupViewModelFactory groupActionViewModelProvider;
    public final GroupViewModelFactory groupCommunicationViewModelProvider;
    public final GroupViewModelFactory accountViewModelProvider;
    public final GroupViewModelFactory collectionUploadViewModelProvider;
    public final CatalogViewModelFactory catalogViewModelProvider;
    public final ViewModelProviderFactory socialViewModelProvider;
    public final RepositoryViewModelFactory cartViewModelProvider;
    public final RepositoryViewModelFactory orderViewModelProvider;
    public final ViewModelProviderFactory addressViewModelProvider;
    public final AnalyticsEventsFactory orderDataViewModelProvider;
    public final GroupViewModelFactory orderListViewModelProvider;
    public final ViewModelProviderFactory profileViewModelProvider;
    public final ViewModelProviderFactory groupInfoViewModelProvider;
    public final CatalogViewModelFactory chatViewModelProvider;
    public final ViewModelProviderFactory coinViewModelProvider;
    public final ViewModelProviderFactory cashbackViewModelProvider;
    public final ViewModelProviderFactory helplineViewModelProvider;
    public final ViewModelProviderFactory analyticsViewModelProvider;
    public final CatalogViewModelFactory facebookShareViewModelProvider;
    public final GroupViewModelFactory groupMembersViewModelProvider;
    /**
     * Map from view model class to its factory, filled and wrapped once at the end of
     * construction. It is the only place a class key is tied to a factory.
     */
    public final DependencyProvider viewModelMapProvider;

    /**
     * Builds the full graph: shared repository providers first, then one factory per view model,
     * then the class-keyed map. All three constructors wire the identical graph, so an edit to one
     * must be copied to the other two, or callers get a different map depending on the overload
     * they pick.
     */
    public ViewModelFactoryComponent(AppComponent2 component, byte variant, short overload) {
        // The reads below go through the parameter, not this field, so moving this assignment does
        // not change them.
        this.component = component;
        // Preferences come first because every repository provider below takes prefsProvider.
        prefsProvider = Prefs_Factory.create(component.contextProvider);
        // Login must precede the order, account and group repositories, which each take it as a
        // dependency.
        loginRepositoryProvider = LoginRepository_Factory.create(component.apiServiceProvider, component.moshiProvider, component.retrofitProvider, prefsProvider, component.scopeProvider, component.sessionManagerProvider);
        // This takes chatServiceProvider from the app component, not the chat repository built
        // much later, so it does not depend on that ordering.
        orderRepositoryProvider = OrderRepository_Factory.create(component.apiServiceProvider, component.moshiProvider, prefsProvider, component.chatServiceProvider, component.retrofitProvider, loginRepositoryProvider);
        // Account before group: the group repository takes both the account and login repository
        // providers.
        accountRepositoryProvider = AccountRepository_Factory.create(loginRepositoryProvider, component.moshiProvider, prefsProvider, component.retrofitProvider);
        // Group has the widest set of dependencies; it needs login and account already built.
        groupRepositoryProvider = GroupRepository_Factory.create(accountRepositoryProvider, component.apiServiceProvider, component.moshiProvider, prefsProvider, component.retrofitProvider, component.fileStoreProvider, component.mediaServiceProvider, loginRepositoryProvider, component.sessionManagerProvider);
        // The main activity factory needs the order, login, group and account repositories, so it
        // can only follow them. It takes no selector number.
        mainActivityViewModelProvider = new MainViewModelFactory(component.apiServiceProvider, prefsProvider, orderRepositoryProvider, loginRepositoryProvider, component.scopeProvider, groupRepositoryProvider, accountRepositoryProvider);
        // The trailing number selects which view model the shared factory class builds.
        loginViewModelProvider = new RepositoryViewModelFactory(component.apiServiceProvider, loginRepositoryProvider, component.scopeProvider, prefsProvider, component.sessionManagerProvider, 0);
        // The catalog repository must exist before the group home, collection upload, catalog,
        // chat and Facebook share factories, which all take it.
        catalogRepositoryProvider = CatalogRepository_Factory.create(component.scopeProvider, component.moshiProvider, prefsProvider, component.apiServiceProvider, component.mediaServiceProvider);
        // Selector numbers count only within their own factory class. Here 2 feeds the
        // GroupHomeViewModel entry, while 2 feeds CreateGroupViewModel in GroupViewModelFactory,
        // CoinViewModel in ViewModelProviderFactory and FacebookShareViewModel in
        // CatalogViewModelFactory.
        groupHomeViewModelProvider = new RepositoryViewModelFactory(groupRepositoryProvider, accountRepositoryProvider, catalogRepositoryProvider, loginRepositoryProvider, component.scopeProvider, 2);
        createGroupViewModelProvider = new GroupViewModelFactory(component.apiServiceProvider, groupRepositoryProvider, loginRepositoryProvider, component.scopeProvider, 2);
        // Argument order changes between calls to the same factory class: group repository first
        // here, API service first for create group. Keep each argument list together with its
        // selector when editing.
        groupViewModelProvider = new GroupViewModelFactory(groupRepositoryProvider, loginRepositoryProvider, component.scopeProvider, accountRepositoryProvider, 6);
        // Bulk coupon (6) and group settings (5) receive identical dependencies. Only the selector
        // tells them apart, so swapping the numbers swaps the view models with no compile error.
        bulkCouponViewModelProvider = new ViewModelProviderFactory(groupRepositoryProvider, loginRepositoryProvider, component.scopeProvider, 6);
        groupSettingsViewModelProvider = new ViewModelProviderFactory(groupRepositoryProvider, loginRepositoryProvider, component.scopeProvider, 5);
        groupActionViewModelProvider = new GroupViewModelFactory(groupRepositoryProvider, prefsProvider, component.scopeProvider, loginRepositoryProvider, 3);
        groupCommunicationViewModelProvider = new GroupViewModelFactory(groupRepositoryProvider, accountRepositoryProvider, loginRepositoryProvider, component.scopeProvider, 4);
        // GroupViewModelFactory selectors in use are 0 to 7, each once: account 0, collection
        // upload 1, create group 2, group action 3, group communication 4, group members 5, group
        // 6, order list 7.
        accountViewModelProvider = new GroupViewModelFactory(component.apiServiceProvider, component.scopeProvider, loginRepositoryProvider, accountRepositoryProvider, 0);
        collectionUploadViewModelProvider = new GroupViewModelFactory(component.apiServiceProvider, component.scopeProvider, catalogRepositoryProvider, loginRepositoryProvider, 1);
        catalogViewModelProvider = new CatalogViewModelFactory(catalogRepositoryProvider, groupRepositoryProvider, loginRepositoryProvider, prefsProvider, component.scopeProvider, component.apiServiceProvider, 1);
        // Held in a local rather than a field because only the social factory uses it. The
        // shopping cart, pincode, chat, helpline and analytics repositories follow the same
        // pattern.
        SocialRepository_Factory socialRepositoryProvider = SocialRepository_Factory.create(component.apiServiceProvider, component.moshiProvider, prefsProvider, component.retrofitProvider, component.pushServiceProvider, component.notificationServiceProvider, component.scopeProvider);
        // ViewModelProviderFactory selectors in use are 0 to 9, each once: profile 0, group info
        // 1, coin 2, cashback 3, address 4, group settings 5, bulk coupon 6, analytics 7, helpline
        // 8, social 9.
        socialViewModelProvider = new ViewModelProviderFactory(socialRepositoryProvider, groupRepositoryProvider, component.scopeProvider, 9);
        ShoppingCartRepository_Factory shoppingCartRepositoryProvider = ShoppingCartRepository_Factory.create(component.moshiProvider, prefsProvider, component.retrofitProvider, component.cartStoreProvider, component.scopeProvider);
        // RepositoryViewModelFactory selectors in use are 0 to 3: login 0, cart 1, group home 2,
        // order 3.
        cartViewModelProvider = new RepositoryViewModelFactory(shoppingCartRepositoryProvider, loginRepositoryProvider, prefsProvider, component.scopeProvider, component.apiServiceProvider, 1);
        orderViewModelProvider = new RepositoryViewModelFactory(component.apiServiceProvider, prefsProvider, loginRepositoryProvider, orderRepositoryProvider, component.scopeProvider, 3);
        PincodeRepository_Factory pincodeRepositoryProvider = PincodeRepository_Factory.create(component.moshiProvider, prefsProvider, component.retrofitProvider);
        // Address needs both the pincode repository from the line above and the order repository.
        addressViewModelProvider = new ViewModelProviderFactory(orderRepositoryProvider, component.scopeProvider, pincodeRepositoryProvider, 4);
        // Order data has its own factory class and takes no selector.
        orderDataViewModelProvider = new AnalyticsEventsFactory(orderRepositoryProvider, component.scopeProvider);
        orderListViewModelProvider = new GroupViewModelFactory(prefsProvider, loginRepositoryProvider, orderRepositoryProvider, component.scopeProvider, 7);
        profileViewModelProvider = new ViewModelProviderFactory(component.apiServiceProvider, loginRepositoryProvider, component.scopeProvider, 0);
        groupInfoViewModelProvider = new ViewModelProviderFactory(groupRepositoryProvider, loginRepositoryProvider, component.scopeProvider, 1);
        ChatRepository_Factory chatRepositoryProvider = ChatRepository_Factory.create(component.moshiProvider, prefsProvider, component.retrofitProvider, component.chatSourceProvider);
        // CatalogViewModelFactory selectors in use are 0 to 2: chat 0, catalog 1, Facebook share
        // 2. Chat is the only one that also takes the chat repository.
        chatViewModelProvider = new CatalogViewModelFactory(component.apiServiceProvider, groupRepositoryProvider, catalogRepositoryProvider, loginRepositoryProvider, component.scopeProvider, chatRepositoryProvider, 0);
        // Coin (2) and cashback (3) share identical arguments; the selector alone separates them.
        coinViewModelProvider = new ViewModelProviderFactory(component.scopeProvider, loginRepositoryProvider, accountRepositoryProvider, 2);
        cashbackViewModelProvider = new ViewModelProviderFactory(component.scopeProvider, loginRepositoryProvider, accountRepositoryProvider, 3);
        HelplineRepository_Factory helplineRepositoryProvider = HelplineRepository_Factory.create(component.apiServiceProvider, component.moshiProvider, prefsProvider, component.retrofitProvider, loginRepositoryProvider);
        helplineViewModelProvider = new ViewModelProviderFactory(component.apiServiceProvider, component.scopeProvider, helplineRepositoryProvider, 8);
        AnalyticsRepository_Factory analyticsRepositoryProvider = AnalyticsRepository_Factory.create(component.apiServiceProvider, component.moshiProvider, prefsProvider, loginRepositoryProvider, component.retrofitProvider);
        analyticsViewModelProvider = new ViewModelProviderFactory(component.apiServiceProvider, analyticsRepositoryProvider, component.scopeProvider, 7);
        // Same arguments as catalogViewModelProvider. Only selector 2 instead of 1 makes this the
        // Facebook share entry.
        facebookShareViewModelProvider = new CatalogViewModelFactory(catalogRepositoryProvider, groupRepositoryProvider, loginRepositoryProvider, prefsProvider, component.scopeProvider, component.apiServiceProvider, 2);
        groupMembersViewModelProvider = new GroupViewModelFactory(component.apiServiceProvider, groupRepositoryProvider, loginRepositoryProvider, component.scopeProvider, 5);
        // The map is filled only after every factory exists, because each put reads a final field
        // that must already be assigned.
        ProviderMapBuilder mapBuilder = new ProviderMapBuilder(1);
        // Each view model class appears once as a key, 27 entries in all. A view model left out
        // here cannot be reached through viewModelMapProvider, even if its factory field is set.
        mapBuilder.put(MainActivityViewModel.class, mainActivityViewModelProvider);
        mapBuilder.put(LoginViewModel.class, loginViewModelProvider);
        mapBuilder.put(GroupHomeViewModel.class, groupHomeViewModelProvider);
        mapBuilder.put(CreateGroupViewModel.class, createGroupViewModelProvider);
        mapBuilder.put(GroupViewModel.class, groupViewModelProvider);
        mapBuilder.put(BulkCouponViewModel.class, bulkCouponViewModelProvider);
        mapBuilder.put(GroupSettingsViewModel.class, groupSettingsViewModelProvider);
        mapBuilder.put(GroupActionViewModel.class, groupActionViewModelProvider);
        mapBuilder.put(GroupCommunicationViewModel.class, groupCommunicationViewModelProvider);
        mapBuilder.put(AccountViewModel.class, accountViewModelProvider);
        mapBuilder.put(CollectionUploadViewModel.class, collectionUploadViewModelProvider);
        mapBuilder.put(CatalogViewModel.class, catalogViewModelProvider);
        mapBuilder.put(SocialViewModel.class, socialViewModelProvider);
        mapBuilder.put(CartViewModel.class, cartViewModelProvider);
        mapBuilder.put(OrderViewModel.class, orderViewModelProvider);
        mapBuilder.put(AddressViewModel.class, addressViewModelProvider);
        mapBuilder.put(OrderDataViewModel.class, orderDataViewModelProvider);
        mapBuilder.put(OrderListViewModel.class, orderListViewModelProvider);
        mapBuilder.put(ProfileViewModel.class, profileViewModelProvider);
        mapBuilder.put(GroupInfoViewModel.class, groupInfoViewModelProvider);
        mapBuilder.put(ChatViewModel.class, chatViewModelProvider);
        mapBuilder.put(CoinViewModel.class, coinViewModelProvider);
        mapBuilder.put(CashbackViewModel.class, cashbackViewModelProvider);
        mapBuilder.put(HelplineViewModel.class, helplineViewModelProvider);
        mapBuilder.put(AnalyticsViewModel.class, analyticsViewModelProvider);
        mapBuilder.put(FacebookShareViewModel.class, facebookShareViewModelProvider);
        mapBuilder.put(GroupMembersViewModel.class, groupMembersViewModelProvider);
        // build() runs after the last put, so the wrapped map holds all 27 entries. It is built
        // once per component instance.
        viewModelMapProvider = CachingProvider.wrap(mapBuilder.build());
    }

    /**
     * Same graph as the (byte, short) constructor, line for line; keep all three in step.
     */
    public ViewModelFactoryComponent(AppComponent2 component, byte variant) {
        this.component = component;
        prefsProvider = Prefs_Factory.create(component.contextProvider);
        loginRepositoryProvider = LoginRepository_Factory.create(component.apiServiceProvider, component.moshiProvider, component.retrofitProvider, prefsProvider, component.scopeProvider, component.sessionManagerProvider);
        orderRepositoryProvider = OrderRepository_Factory.create(component.apiServiceProvider, component.moshiProvider, prefsProvider, component.chatServiceProvider, component.retrofitProvider, loginRepositoryProvider);
        accountRepositoryProvider = AccountRepository_Factory.create(loginRepositoryProvider, component.moshiProvider, prefsProvider, component.retrofitProvider);
        groupRepositoryProvider = GroupRepository_Factory.create(accountRepositoryProvider, component.apiServiceProvider, component.moshiProvider, prefsProvider, component.retrofitProvider, component.fileStoreProvider, component.mediaServiceProvider, loginRepositoryProvider, component.sessionManagerProvider);
        mainActivityViewModelProvider = new MainViewModelFactory(component.apiServiceProvider, prefsProvider, orderRepositoryProvider, loginRepositoryProvider, component.scopeProvider, groupRepositoryProvider, accountRepositoryProvider);
        // The trailing number selects which view model the shared factory class builds.
        loginViewModelProvider = new RepositoryViewModelFactory(component.apiServiceProvider, loginRepositoryProvider, component.scopeProvider, prefsProvider, component.sessionManagerProvider, 0);
        catalogRepositoryProvider = CatalogRepository_Factory.create(component.scopeProvider, component.moshiProvider, prefsProvider, component.apiServiceProvider, component.mediaServiceProvider);
        // As in the first constructor, selector 2 is group home only within
        // RepositoryViewModelFactory.
        groupHomeViewModelProvider = new RepositoryViewModelFactory(groupRepositoryProvider, accountRepositoryProvider, catalogRepositoryProvider, loginRepositoryProvider, component.scopeProvider, 2);
        createGroupViewModelProvider = new GroupViewModelFactory(component.apiServiceProvider, groupRepositoryProvider, loginRepositoryProvider, component.scopeProvider, 2);
        groupViewModelProvider = new GroupViewModelFactory(groupRepositoryProvider, loginRepositoryProvider, component.scopeProvider, accountRepositoryProvider, 6);
        bulkCouponViewModelProvider = new ViewModelProviderFactory(groupRepositoryProvider, loginRepositoryProvider, component.scopeProvider, 6);
        groupSettingsViewModelProvider = new ViewModelProviderFactory(groupRepositoryProvider, loginRepositoryProvider, component.scopeProvider, 5);
        groupActionViewModelProvider = new GroupViewModelFactory(groupRepositoryProvider, prefsProvider, component.scopeProvider, loginRepositoryProvider, 3);
        groupCommunicationViewModelProvider = new GroupViewModelFactory(groupRepositoryProvider, accountRepositoryProvider, loginRepositoryProvider, component.scopeProvider, 4);
        accountViewModelProvider = new GroupViewModelFactory(component.apiServiceProvider, component.scopeProvider, loginRepositoryProvider, accountRepositoryProvider, 0);
        collectionUploadViewModelProvider = new GroupViewModelFactory(component.apiServiceProvider, component.scopeProvider, catalogRepositoryProvider, loginRepositoryProvider, 1);
        catalogViewModelProvider = new CatalogViewModelFactory(catalogRepositoryProvider, groupRepositoryProvider, loginRepositoryProvider, prefsProvider, component.scopeProvider, component.apiServiceProvider, 1);
        SocialRepository_Factory socialRepositoryProvider = SocialRepository_Factory.create(component.apiServiceProvider, component.moshiProvider, prefsProvider, component.retrofitProvider, component.pushServiceProvider, component.notificationServiceProvider, component.scopeProvider);
        socialViewModelProvider = new ViewModelProviderFactory(socialRepositoryProvider, groupRepositoryProvider, component.scopeProvider, 9);
        ShoppingCartRepository_Factory shoppingCartRepositoryProvider = ShoppingCartRepository_Factory.create(component.moshiProvider, prefsProvider, component.retrofitProvider, component.cartStoreProvider, component.scopeProvider);
        cartViewModelProvider = new RepositoryViewModelFactory(shoppingCartRepositoryProvider, loginRepositoryProvider, prefsProvider, component.scopeProvider, component.apiServiceProvider, 1);
        orderViewModelProvider = new RepositoryViewModelFactory(component.apiServiceProvider, prefsProvider, loginRepositoryProvider, orderRepositoryProvider, component.scopeProvider, 3);
        PincodeRepository_Factory pincodeRepositoryProvider = PincodeRepository_Factory.create(component.moshiProvider, prefsProvider, component.retrofitProvider);
        addressViewModelProvider = new ViewModelProviderFactory(orderRepositoryProvider, component.scopeProvider, pincodeRepositoryProvider, 4);
        orderDataViewModelProvider = new AnalyticsEventsFactory(orderRepositoryProvider, component.scopeProvider);
        orderListViewModelProvider = new GroupViewModelFactory(prefsProvider, loginRepositoryProvider, orderRepositoryProvider, component.scopeProvider, 7);
        profileViewModelProvider = new ViewModelProviderFactory(component.apiServiceProvider, loginRepositoryProvider, component.scopeProvider, 0);
        groupInfoViewModelProvider = new ViewModelProviderFactory(groupRepositoryProvider, loginRepositoryProvider, component.scopeProvider, 1);
        ChatRepository_Factory chatRepositoryProvider = ChatRepository_Factory.create(component.moshiProvider, prefsProvider, component.retrofitProvider, component.chatSourceProvider);
        chatViewModelProvider = new CatalogViewModelFactory(component.apiServiceProvider, groupRepositoryProvider, catalogRepositoryProvider, loginRepositoryProvider, component.scopeProvider, chatRepositoryProvider, 0);
        coinViewModelProvider = new ViewModelProviderFactory(component.scopeProvider, loginRepositoryProvider, accountRepositoryProvider, 2);
        cashbackViewModelProvider = new ViewModelProviderFactory(component.scopeProvider, loginRepositoryProvider, accountRepositoryProvider, 3);
        HelplineRepository_Factory helplineRepositoryProvider = HelplineRepository_Factory.create(component.apiServiceProvider, component.moshiProvider, prefsProvider, component.retrofitProvider, loginRepositoryProvider);
        helplineViewModelProvider = new ViewModelProviderFactory(component.apiServiceProvider, component.scopeProvider, helplineRepositoryProvider, 8);
        AnalyticsRepository_Factory analyticsRepositoryProvider = AnalyticsRepository_Factory.create(component.apiServiceProvider, component.moshiProvider, prefsProvider, loginRepositoryProvider, component.retrofitProvider);
        analyticsViewModelProvider = new ViewModelProviderFactory(component.apiServiceProvider, analyticsRepositoryProvider, component.scopeProvider, 7);
        facebookShareViewModelProvider = new CatalogViewModelFactory(catalogRepositoryProvider, groupRepositoryProvider, loginRepositoryProvider, prefsProvider, component.scopeProvider, component.apiServiceProvider, 2);
        groupMembersViewModelProvider = new GroupViewModelFactory(component.apiServiceProvider, groupRepositoryProvider, loginRepositoryProvider, component.scopeProvider, 5);
        // Map filling again waits until every factory field is assigned.
        ProviderMapBuilder mapBuilder = new ProviderMapBuilder(1);
        mapBuilder.put(MainActivityViewModel.class, mainActivityViewModelProvider);
        mapBuilder.put(LoginViewModel.class, loginViewModelProvider);
        mapBuilder.put(GroupHomeViewModel.class, groupHomeViewModelProvider);
        mapBuilder.put(CreateGroupViewModel.class, createGroupViewModelProvider);
        mapBuilder.put(GroupViewModel.class, groupViewModelProvider);
        mapBuilder.put(BulkCouponViewModel.class, bulkCouponViewModelProvider);
        mapBuilder.put(GroupSettingsViewModel.class, groupSettingsViewModelProvider);
        mapBuilder.put(GroupActionViewModel.class, groupActionViewModelProvider);
        mapBuilder.put(GroupCommunicationViewModel.class, groupCommunicationViewModelProvider);
        mapBuilder.put(AccountViewModel.class, accountViewModelProvider);
        mapBuilder.put(CollectionUploadViewModel.class, collectionUploadViewModelProvider);
        mapBuilder.put(CatalogViewModel.class, catalogViewModelProvider);
        mapBuilder.put(SocialViewModel.class, socialViewModelProvider);
        mapBuilder.put(CartViewModel.class, cartViewModelProvider);
        mapBuilder.put(OrderViewModel.class, orderViewModelProvider);
        mapBuilder.put(AddressViewModel.class, addressViewModelProvider);
        mapBuilder.put(OrderDataViewModel.class, orderDataViewModelProvider);
        mapBuilder.put(OrderListViewModel.class, orderListViewModelProvider);
        mapBuilder.put(ProfileViewModel.class, profileViewModelProvider);
        mapBuilder.put(GroupInfoViewModel.class, groupInfoViewModelProvider);
        mapBuilder.put(ChatViewModel.class, chatViewModelProvider);
        mapBuilder.put(CoinViewModel.class, coinViewModelProvider);
        mapBuilder.put(CashbackViewModel.class, cashbackViewModelProvider);
        mapBuilder.put(HelplineViewModel.class, helplineViewModelProvider);
        mapBuilder.put(AnalyticsViewModel.class, analyticsViewModelProvider);
        mapBuilder.put(FacebookShareViewModel.class, facebookShareViewModelProvider);
        mapBuilder.put(GroupMembersViewModel.class, groupMembersViewModelProvider);
        // Same 27-entry map as the other constructors; adding a view model means a factory field
        // and a put in each of them.
        viewModelMapProvider = CachingProvider.wrap(mapBuilder.build());
    }

    /**
     * Same graph as the (byte, short) constructor, line for line; keep all three in step.
     */
    public ViewModelFactoryComponent(AppComponent2 component, byte variant, int overload) {
        this.component = component;
        prefsProvider = Prefs_Factory.create(component.contextProvider);
        loginRepositoryProvider = LoginRepository_Factory.create(component.apiServiceProvider, component.moshiProvider, component.retrofitProvider, prefsProvider, component.scopeProvider, component.sessionManagerProvider);
        orderRepositoryProvider = OrderRepository_Factory.create(component.apiServiceProvider, component.moshiProvider, prefsProvider, component.chatServiceProvider, component.retrofitProvider, loginRepositoryProvider);
        accountRepositoryProvider = AccountRepository_Factory.create(loginRepositoryProvider, component.moshiProvider, prefsProvider, component.retrofitProvider);
        groupRepositoryProvider = GroupRepository_Factory.create(accountRepositoryProvider, component.apiServiceProvider, component.moshiProvider, prefsProvider, component.retrofitProvider, component.fileStoreProvider, component.mediaServiceProvider, loginRepositoryProvider, component.sessionManagerProvider);
        mainActivityViewModelProvider = new MainViewModelFactory(component.apiServiceProvider, prefsProvider, orderRepositoryProvider, loginRepositoryProvider, component.scopeProvider, groupRepositoryProvider, accountRepositoryProvider);
        // The trailing number selects which view model the shared factory class builds.
        loginViewModelProvider = new RepositoryViewModelFactory(component.apiServiceProvider, loginRepositoryProvider, component.scopeProvider, prefsProvider, component.sessionManagerProvider, 0);
        catalogRepositoryProvider = CatalogRepository_Factory.create(component.scopeProvider, component.moshiProvider, prefsProvider, component.apiServiceProvider, component.mediaServiceProvider);
        groupHomeViewModelProvider = new RepositoryViewModelFactory(groupRepositoryProvider, accountRepositoryProvider, catalogRepositoryProvider, loginRepositoryProvider, component.scopeProvider, 2);
        createGroupViewModelProvider = new GroupViewModelFactory(component.apiServiceProvider, groupRepositoryProvider, loginRepositoryProvider, component.scopeProvider, 2);
        groupViewModelProvider = new GroupViewModelFactory(groupRepositoryProvider, loginRepositoryProvider, component.scopeProvider, accountRepositoryProvider, 6);
        bulkCouponViewModelProvider = new ViewModelProviderFactory(groupRepositoryProvider, loginRepositoryProvider, component.scopeProvider, 6);
        groupSettingsViewModelProvider = new ViewModelProviderFactory(groupRepositoryProvider, loginRepositoryProvider, component.scopeProvider, 5);
        groupActionViewModelProvider = new GroupViewModelFactory(groupRepositoryProvider, prefsProvider, component.scopeProvider, loginRepositoryProvider, 3);
        groupCommunicationViewModelProvider = new GroupViewModelFactory(groupRepositoryProvider, accountRepositoryProvider, loginRepositoryProvider, component.scopeProvider, 4);
        accountViewModelProvider = new GroupViewModelFactory(component.apiServiceProvider, component.scopeProvider, loginRepositoryProvider, accountRepositoryProvider, 0);
        collectionUploadViewModelProvider = new GroupViewModelFactory(component.apiServiceProvider, component.scopeProvider, catalogRepositoryProvider, loginRepositoryProvider, 1);
        catalogViewModelProvider = new CatalogViewModelFactory(catalogRepositoryProvider, groupRepositoryProvider, loginRepositoryProvider, prefsProvider, component.scopeProvider, component.apiServiceProvider, 1);
        SocialRepository_Factory socialRepositoryProvider = SocialRepository_Factory.create(component.apiServiceProvider, component.moshiProvider, prefsProvider, component.retrofitProvider, component.pushServiceProvider, component.notificationServiceProvider, component.scopeProvider);
        socialViewModelProvider = new ViewModelProviderFactory(socialRepositoryProvider, groupRepositoryProvider, component.scopeProvider, 9);
        ShoppingCartRepository_Factory shoppingCartRepositoryProvider = ShoppingCartRepository_Factory.create(component.moshiProvider, prefsProvider, component.retrofitProvider, component.cartStoreProvider, component.scopeProvider);
        cartViewModelProvider = new RepositoryViewModelFactory(shoppingCartRepositoryProvider, loginRepositoryProvider, prefsProvider, component.scopeProvider, component.apiServiceProvider, 1);
        orderViewModelProvider = new RepositoryViewModelFactory(component.apiServiceProvider, prefsProvider, loginRepositoryProvider, orderRepositoryProvider, component.scopeProvider, 3);
        PincodeRepository_Factory pincodeRepositoryProvider = PincodeRepository_Factory.create(component.moshiProvider, prefsProvider, component.retrofitProvider);
        addressViewModelProvider = new ViewModelProviderFactory(orderRepositoryProvider, component.scopeProvider, pincodeRepositoryProvider, 4);
        orderDataViewModelProvider = new AnalyticsEventsFactory(orderRepositoryProvider, component.scopeProvider);
        orderListViewModelProvider = new GroupViewModelFactory(prefsProvider, loginRepositoryProvider, orderRepositoryProvider, component.scopeProvider, 7);
        profileViewModelProvider = new ViewModelProviderFactory(component.apiServiceProvider, loginRepositoryProvider, component.scopeProvider, 0);
        groupInfoViewModelProvider = new ViewModelProviderFactory(groupRepositoryProvider, loginRepositoryProvider, component.scopeProvider, 1);
        ChatRepository_Factory chatRepositoryProvider = ChatRepository_Factory.create(component.moshiProvider, prefsProvider, component.retrofitProvider, component.chatSourceProvider);
        chatViewModelProvider = new CatalogViewModelFactory(component.apiServiceProvider, groupRepositoryProvider, catalogRepositoryProvider, loginRepositoryProvider, component.scopeProvider, chatRepositoryProvider, 0);
        coinViewModelProvider = new ViewModelProviderFactory(component.scopeProvider, loginRepositoryProvider, accountRepositoryProvider, 2);
        cashbackViewModelProvider = new ViewModelProviderFactory(component.scopeProvider, loginRepositoryProvider, accountRepositoryProvider, 3);
        HelplineRepository_Factory helplineRepositoryProvider = HelplineRepository_Factory.create(component.apiServiceProvider, component.moshiProvider, prefsProvider, component.retrofitProvider, loginRepositoryProvider);
        helplineViewModelProvider = new ViewModelProviderFactory(component.apiServiceProvider, component.scopeProvider, helplineRepositoryProvider, 8);
        AnalyticsRepository_Factory analyticsRepositoryProvider = AnalyticsRepository_Factory.create(component.apiServiceProvider, component.moshiProvider, prefsProvider, loginRepositoryProvider, component.retrofitProvider);
        analyticsViewModelProvider = new ViewModelProviderFactory(component.apiServiceProvider, analyticsRepositoryProvider, component.scopeProvider, 7);
        facebookShareViewModelProvider = new CatalogViewModelFactory(catalogRepositoryProvider, groupRepositoryProvider, loginRepositoryProvider, prefsProvider, component.scopeProvider, component.apiServiceProvider, 2);
        groupMembersViewModelProvider = new GroupViewModelFactory(component.apiServiceProvider, groupRepositoryProvider, loginRepositoryProvider, component.scopeProvider, 5);
        // Map filling again waits until every factory field is assigned.
        ProviderMapBuilder mapBuilder = new ProviderMapBuilder(1);
        mapBuilder.put(MainActivityViewModel.class, mainActivityViewModelProvider);
        mapBuilder.put(LoginViewModel.class, loginViewModelProvider);
        mapBuilder.put(GroupHomeViewModel.class, groupHomeViewModelProvider);
        mapBuilder.put(CreateGroupViewModel.class, createGroupViewModelProvider);
        mapBuilder.put(GroupViewModel.class, groupViewModelProvider);
        mapBuilder.put(BulkCouponViewModel.class, bulkCouponViewModelProvider);
        mapBuilder.put(GroupSettingsViewModel.class, groupSettingsViewModelProvider);
        mapBuilder.put(GroupActionViewModel.class, groupActionViewModelProvider);
        mapBuilder.put(GroupCommunicationViewModel.class, groupCommunicationViewModelProvider);
        mapBuilder.put(AccountViewModel.class, accountViewModelProvider);
        mapBuilder.put(CollectionUploadViewModel.class, collectionUploadViewModelProvider);
        mapBuilder.put(CatalogViewModel.class, catalogViewModelProvider);
        mapBuilder.put(SocialViewModel.class, socialViewModelProvider);
        mapBuilder.put(CartViewModel.class, cartViewModelProvider);
        mapBuilder.put(OrderViewModel.class, orderViewModelProvider);
        mapBuilder.put(AddressViewModel.class, addressViewModelProvider);
        mapBuilder.put(OrderDataViewModel.class, orderDataViewModelProvider);
        mapBuilder.put(OrderListViewModel.class, orderListViewModelProvider);
        mapBuilder.put(ProfileViewModel.class, profileViewModelProvider);
        mapBuilder.put(GroupInfoViewModel.class, groupInfoViewModelProvider);
        mapBuilder.put(ChatViewModel.class, chatViewModelProvider);
        mapBuilder.put(CoinViewModel.class, coinViewModelProvider);
        mapBuilder.put(CashbackViewModel.class, cashbackViewModelProvider);
        mapBuilder.put(HelplineViewModel.class, helplineViewModelProvider);
        mapBuilder.put(AnalyticsViewModel.class, analyticsViewModelProvider);
        mapBuilder.put(FacebookShareViewModel.class, facebookShareViewModelProvider);
        mapBuilder.put(GroupMembersViewModel.class, groupMembersViewModelProvider);
        // Same 27-entry map as the other constructors; adding a view model means a factory field
        // and a put in each of them.
        viewModelMapProvider = CachingProvider.wrap(mapBuilder.build());
    }
}
