package app.di;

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
import com.jallarel.app.viewmodel.group.GroupCommunication;
import com.jallarel.app.viewmodel.group.GroupHomeViewModel;
import com.jallarel.app.viewmodel.group.GroupViewModel;
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel;
import com.jallarel.app.viewmodel.group.catalog.FacebookShareViewModel;
import com.jallarel.app.viewmodel.helpline.HelplineViewModel;
import app.checkout.AddressViewModel;
import app.analytics.AnalyticsViewModel;
import app.binding.DaggerMap;
import app.callbacks.CatalogViewModelFactory;
import app.callbacks.MainViewModelFactory;
import app.callbacks.RepositoryViewModelFactory;
import app.component.ViewModelComponent;
import app.group.viewmodel.BulkCouponViewModel;
import app.groupfeatures.CouponViewModel;
import app.groupfeatures.GroupListViewModel;
import app.inject.DependencyProvider;
import app.navargs.ViewModelProviderFactory;
import app.network.AnalyticsEventsFactory;
import app.order.OrderViewModel;
import app.ui.order.OrderDataViewModel;
import app.orderdata.OrderListViewModel;
import app.provision.ViewModelFactoryBuilder;
import app.social.SocialViewModel;
import app.viewmodel.support.CashbackViewModel;
import app.viewmodel.support.CoinViewModel;
import app.viewmodel.support.GroupInfoViewModel;
import app.viewmodel.support.GroupViewModelFactory;

/**
 * Builds the repository factories and the per-view-model providers, and maps each
 * view model class to the provider that creates it.
 */
public final class ViewModelComponent2 implements ViewModelComponent {
    /**
     * Every field is final, so each constructor must assign each one exactly once. The Java
     * compiler rejects a constructor that leaves one unset, which makes a missed wiring a build
     * error rather than a runtime failure.
     */
    public final AppComponent2 appComponent;
    /**
     * One Prefs_Factory per component. Every repository factory and view model factory built here
     * receives this same instance.
     */
    public final Prefs_Factory prefsFactory;
    public final LoginRepository_Factory loginRepositoryFactory;
    public final OrderRepository_Factory orderRepositoryFactory;
    public final AccountRepository_Factory accountRepositoryFactory;
    public final GroupRepository_Factory groupRepositoryFactory;
    /**
     * Field names do not always match the view model they serve. The class key it is registered
     * under in the constructor decides which view model a provider builds.
     */
    public final MainViewModelFactory mainViewModel;
    public final RepositoryViewModelFactory sessionViewModel;
    public final CatalogRepository_Factory catalogRepositoryFactory;
    public final RepositoryViewModelFactory groupViewModel;
    public final GroupViewModelFactory groupDetailViewModel;
    public final GroupViewModelFactory groupMemberViewModel;
    public final ViewModelProviderFactory notificationViewModel;
    public final ViewModelProviderFactory settingsViewModel;
    public final GroupViewModelFactory groupDetailViewModelProvider;
    public final GroupViewModelFactory groupInviteViewModel;
    public final GroupViewModelFactory accountViewModel;
    public final GroupViewModelFactory collectionUploadViewModel;
    public final CatalogViewModelFactory groupCatalogViewModel;
    public final ViewModelProviderFactory socialViewModel;
    public final RepositoryViewModelFactory cartViewModel;
    public final RepositoryViewModelFactory orderViewModelProvider;
    public final ViewModelProviderFactory pincodeViewModel;
    public final AnalyticsEventsFactory analyticsEventViewModelProvider;
    public final GroupViewModelFactory notificationViewModelProvider;
    public final ViewModelProviderFactory profileViewModel;
    public final ViewModelProviderFactory chatViewModelProvider;
    public final CatalogViewModelFactory homeViewModel;
    public final ViewModelProviderFactory coinViewModelProvider;
    public final ViewModelProviderFactory addressEditViewModel;
    public final ViewModelProviderFactory helplineViewModel;
    public final ViewModelProviderFactory analyticsViewModel;
    public final CatalogViewModelFactory groupCatalogDetailViewModelProvider;
    public final GroupViewModelFactory notificationViewModel2;
    /**
     * Holds the result of building the class-to-provider map. It is assigned last in every
     * constructor because the map can only be built after all other fields exist.
     */
    public final DependencyProvider viewModelFactory;

    /**
     * Builds the repository factories first, then the view model factories that take them, then
     * registers each view model factory under its view model class. The order is forced by the
     * arguments: a factory can only be passed once it has been assigned. The three constructors
     * produce the same providers and registrations, so a change to the wiring has to be made in
     * each of them.
     */
    public ViewModelComponent2(AppComponent2 appComponent, short variant) {
        this.appComponent = appComponent;
        // Created first because the login repository on the next line and almost every later
        // factory take it as an argument. The appComponent provider fields are read here by value.
        // If those fields were reassigned later, factories built here would still hold the
        // references read now.
        prefsFactory = Prefs_Factory.create(appComponent.providePrefsProvider);
        // The login repository factory must exist before the order, account and group repository
        // factories, because each of them takes it as an argument.
        this.loginRepositoryFactory = LoginRepository_Factory.create(appComponent.provideApiServicesProvider, appComponent.getUserContextFactoryProvider, appComponent.getJWTContextFactoryProvider, prefsFactory, appComponent.getRepositoryContextFactoryProvider, appComponent.provideResponseErrorParserProvider);
        // Depends on loginRepositoryFactory, which is why it follows that line.
        this.orderRepositoryFactory = OrderRepository_Factory.create(appComponent.provideApiServicesProvider, appComponent.getUserContextFactoryProvider, prefsFactory, appComponent.provideOrderRuntimeDaoProvider, appComponent.getJWTContextFactoryProvider, this.loginRepositoryFactory);
        // Must come before groupRepositoryFactory, which takes it as its first argument.
        this.accountRepositoryFactory = AccountRepository_Factory.create(this.loginRepositoryFactory, appComponent.getUserContextFactoryProvider, prefsFactory, appComponent.getJWTContextFactoryProvider);
        // Needs both accountRepositoryFactory and loginRepositoryFactory, so it is the last of the
        // four core repository factories.
        this.groupRepositoryFactory = GroupRepository_Factory.create(this.accountRepositoryFactory, appComponent.provideApiServicesProvider, appComponent.getUserContextFactoryProvider, prefsFactory, appComponent.getJWTContextFactoryProvider, appComponent.provideAidlContextHelperProvider, appComponent.provideGroupRuntimeDaoProvider, this.loginRepositoryFactory, appComponent.provideResponseErrorParserProvider);
        // These locals are aliases of the appComponent providers and fields, not new objects. The
        // same provider instance reaches every factory that gets one of them.
        DependencyProvider apiServices = appComponent.provideApiServicesProvider;
        Prefs_Factory prefs = prefsFactory;
        LoginRepository_Factory login = this.loginRepositoryFactory;
        DependencyProvider repositoryContext = appComponent.getRepositoryContextFactoryProvider;
        // Needs the order, group and account repository factories. That is why it is built only
        // after all three are assigned.
        mainViewModel = new MainViewModelFactory(apiServices, prefs, this.orderRepositoryFactory, login, repositoryContext, this.groupRepositoryFactory, this.accountRepositoryFactory);
        DependencyProvider errorParser = appComponent.provideResponseErrorParserProvider;
        // RepositoryViewModelFactory instances differ by their trailing number and argument order.
        // Numbers 0, 1, 2 and 3 are each used once: 0 here, 1 for the cart, 2 for group home and 3
        // for orders. Copy a call only together with its number.
        sessionViewModel = new RepositoryViewModelFactory(apiServices, login, repositoryContext, prefs, errorParser, 0);
        // Created here, before groupViewModel, because that factory and the collection upload and
        // both catalog view model factories take it. It reads the repositoryContext, prefs and
        // apiServices locals set above.
        catalogRepositoryFactory = CatalogRepository_Factory.create(repositoryContext, appComponent.getUserContextFactoryProvider, prefs, apiServices, appComponent.provideGroupRuntimeDaoProvider);
        GroupRepository_Factory groups = this.groupRepositoryFactory;
        AccountRepository_Factory accounts = this.accountRepositoryFactory;
        LoginRepository_Factory groupLogin = this.loginRepositoryFactory;
        DependencyProvider groupContext = appComponent.getRepositoryContextFactoryProvider;
        // Registered under GroupHomeViewModel. It is the only factory here that takes both the
        // account and the catalog repository factories besides login and context.
        groupViewModel = new RepositoryViewModelFactory(groups, accounts, catalogRepositoryFactory, groupLogin, groupContext, 2);
        DependencyProvider groupApi = appComponent.provideApiServicesProvider;
        // GroupViewModelFactory instances use trailing numbers 0 through 7, each once. Examples
        // are 2 here, 6 for GroupViewModel, 3 for GroupActionViewModel, 4 for GroupCommunication
        // and 0 for AccountViewModel. Argument order varies with the number.
        groupDetailViewModel = new GroupViewModelFactory(groupApi, groups, groupLogin, groupContext, 2);
        groupMemberViewModel = new GroupViewModelFactory(groups, groupLogin, groupContext, accounts, 6);
        // Registered under BulkCouponViewModel, not a notification view model.
        // ViewModelProviderFactory instances use trailing numbers 0 through 9, each once; this one
        // is 6.
        notificationViewModel = new ViewModelProviderFactory(groups, groupLogin, groupContext, 6);
        // Same three arguments as the line above. Only the trailing number differs, 5 instead of
        // 6, and this one is registered under CouponViewModel.
        settingsViewModel = new ViewModelProviderFactory(groups, groupLogin, groupContext, 5);
        // Takes prefsFactory where the group factories above take an API provider or the account
        // repository. It is registered under GroupActionViewModel.
        groupDetailViewModelProvider = new GroupViewModelFactory(groups, prefsFactory, groupContext, groupLogin, 3);
        AccountRepository_Factory accountRepository = this.accountRepositoryFactory;
        LoginRepository_Factory accountLogin = this.loginRepositoryFactory;
        DependencyProvider accountContext = appComponent.getRepositoryContextFactoryProvider;
        // Registered under GroupCommunication, despite the field name.
        groupInviteViewModel = new GroupViewModelFactory(this.groupRepositoryFactory, accountRepository, accountLogin, accountContext, 4);
        DependencyProvider accountApi;
        // The chained assignment makes uploadApi and accountApi the same provider object.
        DependencyProvider uploadApi = accountApi = appComponent.provideApiServicesProvider;
        // Registered under AccountViewModel. The API provider comes first here, unlike the group
        // factories above, so argument order is specific to each trailing number.
        accountViewModel = new GroupViewModelFactory(accountApi, accountContext, accountLogin, accountRepository, 0);
        // Takes catalogRepositoryFactory, so it must stay below that field's assignment.
        collectionUploadViewModel = new GroupViewModelFactory(uploadApi, accountContext, catalogRepositoryFactory, this.loginRepositoryFactory, 1);
        DependencyProvider catalogContext = appComponent.getRepositoryContextFactoryProvider;
        DependencyProvider catalogApi = appComponent.provideApiServicesProvider;
        // CatalogViewModelFactory instances use trailing numbers 0, 1 and 2. This one (1) and
        // groupCatalogDetailViewModelProvider (2) receive identical arguments and differ only by
        // that number.
        groupCatalogViewModel = new CatalogViewModelFactory(catalogRepositoryFactory, this.groupRepositoryFactory, this.loginRepositoryFactory, prefsFactory, catalogContext, catalogApi, 1);
        // The social repository factory is kept only in this local. It reaches a view model solely
        // through socialViewModel on the next lines.
        SocialRepository_Factory socialRepository = SocialRepository_Factory.create(appComponent.provideApiServicesProvider, appComponent.getUserContextFactoryProvider, prefsFactory, appComponent.getJWTContextFactoryProvider, appComponent.provideRepositoryDaoProvider, appComponent.provideSocialDaoProvider, appComponent.getRepositoryContextFactoryProvider);
        DependencyProvider socialContext = appComponent.getRepositoryContextFactoryProvider;
        socialViewModel = new ViewModelProviderFactory(socialRepository, this.groupRepositoryFactory, socialContext, 9);
        // socialContext is the repository context provider. It is the same object cartContext
        // holds on the next line, so the cart repository and the cart view model factory share it.
        ShoppingCartRepository_Factory cartRepository = ShoppingCartRepository_Factory.create(appComponent.getUserContextFactoryProvider, prefsFactory, appComponent.getJWTContextFactoryProvider, appComponent.provideProductRuntimeDaoProvider, socialContext);
        DependencyProvider cartContext = appComponent.getRepositoryContextFactoryProvider;
        DependencyProvider cartApi = appComponent.provideApiServicesProvider;
        // Registered under CartViewModel with trailing number 1.
        cartViewModel = new RepositoryViewModelFactory(cartRepository, this.loginRepositoryFactory, prefsFactory, cartContext, cartApi, 1);
        DependencyProvider orderApi = appComponent.provideApiServicesProvider;
        DependencyProvider orderContext = appComponent.getRepositoryContextFactoryProvider;
        // Registered under OrderViewModel. It takes the order repository factory, which must
        // already be assigned.
        orderViewModelProvider = new RepositoryViewModelFactory(orderApi, prefsFactory, this.loginRepositoryFactory, this.orderRepositoryFactory, orderContext, 3);
        // Kept only as a local. Its one consumer is pincodeViewModel, which is registered under
        // AddressViewModel.
        PincodeRepository_Factory pincodeRepository = PincodeRepository_Factory.create(appComponent.getUserContextFactoryProvider, prefsFactory, appComponent.getJWTContextFactoryProvider);
        DependencyProvider pincodeContext = appComponent.getRepositoryContextFactoryProvider;
        pincodeViewModel = new ViewModelProviderFactory(this.orderRepositoryFactory, pincodeContext, pincodeRepository, 4);
        DependencyProvider orderDataContext = appComponent.getRepositoryContextFactoryProvider;
        // Registered under OrderDataViewModel. It receives only the order repository factory and
        // the repository context provider.
        analyticsEventViewModelProvider = new AnalyticsEventsFactory(this.orderRepositoryFactory, orderDataContext);
        DependencyProvider orderListContext = appComponent.getRepositoryContextFactoryProvider;
        // Registered under OrderListViewModel with trailing number 7.
        notificationViewModelProvider = new GroupViewModelFactory(prefsFactory, this.loginRepositoryFactory, this.orderRepositoryFactory, orderListContext, 7);
        DependencyProvider profileApi = appComponent.provideApiServicesProvider;
        DependencyProvider profileContext = appComponent.getRepositoryContextFactoryProvider;
        // Registered under ProfileViewModel with trailing number 0. It receives only the API
        // provider, login repository factory and context.
        profileViewModel = new ViewModelProviderFactory(profileApi, this.loginRepositoryFactory, profileContext, 0);
        DependencyProvider groupInfoContext = appComponent.getRepositoryContextFactoryProvider;
        // Registered under GroupInfoViewModel, despite the field name.
        chatViewModelProvider = new ViewModelProviderFactory(this.groupRepositoryFactory, this.loginRepositoryFactory, groupInfoContext, 1);
        // The chat repository factory is kept only in this local. homeViewModel below is its sole
        // consumer.
        ChatRepository_Factory chatRepository = ChatRepository_Factory.create(appComponent.getUserContextFactoryProvider, prefsFactory, appComponent.getJWTContextFactoryProvider, appComponent.provideChatRuntimeDaoProvider);
        DependencyProvider chatApi = appComponent.provideApiServicesProvider;
        DependencyProvider chatContext = appComponent.getRepositoryContextFactoryProvider;
        // Registered under ChatViewModel. Its trailing number 0 sets it apart from the two catalog
        // factories that share its class.
        homeViewModel = new CatalogViewModelFactory(chatApi, this.groupRepositoryFactory, catalogRepositoryFactory, this.loginRepositoryFactory, chatContext, chatRepository, 0);
        DependencyProvider coinContext = appComponent.getRepositoryContextFactoryProvider;
        // Registered under CoinViewModel. It receives the same three arguments as
        // addressEditViewModel below and differs only by number, 2 against 3.
        coinViewModelProvider = new ViewModelProviderFactory(coinContext, this.loginRepositoryFactory, this.accountRepositoryFactory, 2);
        DependencyProvider cashbackContext = appComponent.getRepositoryContextFactoryProvider;
        // Registered under CashbackViewModel, not an address view model.
        addressEditViewModel = new ViewModelProviderFactory(cashbackContext, this.loginRepositoryFactory, this.accountRepositoryFactory, 3);
        // Kept only as a local for helplineViewModel. It takes loginRepositoryFactory, which is
        // assigned near the top.
        HelplineRepository_Factory helplineRepository = HelplineRepository_Factory.create(appComponent.provideApiServicesProvider, appComponent.getUserContextFactoryProvider, prefsFactory, appComponent.getJWTContextFactoryProvider, this.loginRepositoryFactory);
        DependencyProvider helplineApi = appComponent.provideApiServicesProvider;
        DependencyProvider helplineContext = appComponent.getRepositoryContextFactoryProvider;
        helplineViewModel = new ViewModelProviderFactory(helplineApi, helplineContext, helplineRepository, 8);
        // Kept only as a local for analyticsViewModel, which is registered under
        // AnalyticsViewModel with trailing number 7.
        AnalyticsRepository_Factory analyticsRepository = AnalyticsRepository_Factory.create(appComponent.provideApiServicesProvider, appComponent.getUserContextFactoryProvider, prefsFactory, this.loginRepositoryFactory, appComponent.getJWTContextFactoryProvider);
        DependencyProvider analyticsApi = appComponent.provideApiServicesProvider;
        DependencyProvider analyticsContext = appComponent.getRepositoryContextFactoryProvider;
        analyticsViewModel = new ViewModelProviderFactory(analyticsApi, analyticsRepository, analyticsContext, 7);
        DependencyProvider shareContext = appComponent.getRepositoryContextFactoryProvider;
        DependencyProvider shareApi = appComponent.provideApiServicesProvider;
        // Registered under FacebookShareViewModel. Its arguments match groupCatalogViewModel
        // exactly, and only the trailing number 2 differs.
        groupCatalogDetailViewModelProvider = new CatalogViewModelFactory(catalogRepositoryFactory, this.groupRepositoryFactory, this.loginRepositoryFactory, prefsFactory, shareContext, shareApi, 2);
        DependencyProvider groupListApi = appComponent.provideApiServicesProvider;
        DependencyProvider groupListContext = appComponent.getRepositoryContextFactoryProvider;
        // Registered under GroupListViewModel with trailing number 5.
        notificationViewModel2 = new GroupViewModelFactory(groupListApi, this.groupRepositoryFactory, this.loginRepositoryFactory, groupListContext, 5);
        // Collects every view model factory keyed by the view model class it serves. Each class
        // below appears exactly once. Adding a view model means adding a field, building its
        // factory above and registering it here, in all three constructors.
        DaggerMap viewModelProviders = new DaggerMap(1);
        // Registration order follows the field order above. Keep each class paired with the field
        // that builds it, not with a field of a similar name.
        viewModelProviders.registerProvider(MainActivityViewModel.class, mainViewModel);
        viewModelProviders.registerProvider(LoginViewModel.class, sessionViewModel);
        viewModelProviders.registerProvider(GroupHomeViewModel.class, groupViewModel);
        viewModelProviders.registerProvider(CreateGroupViewModel.class, groupDetailViewModel);
        viewModelProviders.registerProvider(GroupViewModel.class, groupMemberViewModel);
        viewModelProviders.registerProvider(BulkCouponViewModel.class, notificationViewModel);
        viewModelProviders.registerProvider(CouponViewModel.class, settingsViewModel);
        viewModelProviders.registerProvider(GroupActionViewModel.class, groupDetailViewModelProvider);
        viewModelProviders.registerProvider(GroupCommunication.class, groupInviteViewModel);
        viewModelProviders.registerProvider(AccountViewModel.class, accountViewModel);
        viewModelProviders.registerProvider(CollectionUploadViewModel.class, collectionUploadViewModel);
        viewModelProviders.registerProvider(CatalogViewModel.class, groupCatalogViewModel);
        viewModelProviders.registerProvider(SocialViewModel.class, socialViewModel);
        viewModelProviders.registerProvider(CartViewModel.class, cartViewModel);
        viewModelProviders.registerProvider(OrderViewModel.class, orderViewModelProvider);
        viewModelProviders.registerProvider(AddressViewModel.class, pincodeViewModel);
        viewModelProviders.registerProvider(OrderDataViewModel.class, analyticsEventViewModelProvider);
        viewModelProviders.registerProvider(OrderListViewModel.class, notificationViewModelProvider);
        viewModelProviders.registerProvider(ProfileViewModel.class, profileViewModel);
        viewModelProviders.registerProvider(GroupInfoViewModel.class, chatViewModelProvider);
        viewModelProviders.registerProvider(ChatViewModel.class, homeViewModel);
        viewModelProviders.registerProvider(CoinViewModel.class, coinViewModelProvider);
        viewModelProviders.registerProvider(CashbackViewModel.class, addressEditViewModel);
        viewModelProviders.registerProvider(HelplineViewModel.class, helplineViewModel);
        viewModelProviders.registerProvider(AnalyticsViewModel.class, analyticsViewModel);
        viewModelProviders.registerProvider(FacebookShareViewModel.class, groupCatalogDetailViewModelProvider);
        viewModelProviders.registerProvider(GroupListViewModel.class, notificationViewModel2);
        // Runs last so that every registration is already in the map when it is built.
        viewModelFactory = ViewModelFactoryBuilder.build(viewModelProviders.build());
    }

    /**
     * Builds the same repository factories, view model factories and registrations as the
     * constructor taking a short. A change to the wiring must be repeated here.
     */
    public ViewModelComponent2(AppComponent2 appComponent, byte variant, int flags) {
        this.appComponent = appComponent;
        // As in the first constructor, prefsFactory comes first because the login repository
        // factory and later factories take it.
        prefsFactory = Prefs_Factory.create(appComponent.providePrefsProvider);
        this.loginRepositoryFactory = LoginRepository_Factory.create(appComponent.provideApiServicesProvider, appComponent.getUserContextFactoryProvider, appComponent.getJWTContextFactoryProvider, prefsFactory, appComponent.getRepositoryContextFactoryProvider, appComponent.provideResponseErrorParserProvider);
        orderRepositoryFactory = OrderRepository_Factory.create(appComponent.provideApiServicesProvider, appComponent.getUserContextFactoryProvider, prefsFactory, appComponent.provideOrderRuntimeDaoProvider, appComponent.getJWTContextFactoryProvider, this.loginRepositoryFactory);
        this.accountRepositoryFactory = AccountRepository_Factory.create(this.loginRepositoryFactory, appComponent.getUserContextFactoryProvider, prefsFactory, appComponent.getJWTContextFactoryProvider);
        // Needs accountRepositoryFactory and loginRepositoryFactory, so it stays after both.
        this.groupRepositoryFactory = GroupRepository_Factory.create(this.accountRepositoryFactory, appComponent.provideApiServicesProvider, appComponent.getUserContextFactoryProvider, prefsFactory, appComponent.getJWTContextFactoryProvider, appComponent.provideAidlContextHelperProvider, appComponent.provideGroupRuntimeDaoProvider, this.loginRepositoryFactory, appComponent.provideResponseErrorParserProvider);
        DependencyProvider apiServices = appComponent.provideApiServicesProvider;
        Prefs_Factory prefs = prefsFactory;
        LoginRepository_Factory login = this.loginRepositoryFactory;
        DependencyProvider repositoryContext = appComponent.getRepositoryContextFactoryProvider;
        mainViewModel = new MainViewModelFactory(apiServices, prefs, orderRepositoryFactory, login, repositoryContext, this.groupRepositoryFactory, this.accountRepositoryFactory);
        DependencyProvider errorParser = appComponent.provideResponseErrorParserProvider;
        sessionViewModel = new RepositoryViewModelFactory(apiServices, login, repositoryContext, prefs, errorParser, 0);
        // Must be assigned before the group home, collection upload and catalog factories that
        // take it.
        catalogRepositoryFactory = CatalogRepository_Factory.create(repositoryContext, appComponent.getUserContextFactoryProvider, prefs, apiServices, appComponent.provideGroupRuntimeDaoProvider);
        GroupRepository_Factory groups = this.groupRepositoryFactory;
        AccountRepository_Factory accounts = this.accountRepositoryFactory;
        LoginRepository_Factory groupLogin = this.loginRepositoryFactory;
        DependencyProvider groupContext = appComponent.getRepositoryContextFactoryProvider;
        groupViewModel = new RepositoryViewModelFactory(groups, accounts, catalogRepositoryFactory, groupLogin, groupContext, 2);
        DependencyProvider groupApi = appComponent.provideApiServicesProvider;
        groupDetailViewModel = new GroupViewModelFactory(groupApi, groups, groupLogin, groupContext, 2);
        groupMemberViewModel = new GroupViewModelFactory(groups, groupLogin, groupContext, accounts, 6);
        notificationViewModel = new ViewModelProviderFactory(groups, groupLogin, groupContext, 6);
        settingsViewModel = new ViewModelProviderFactory(groups, groupLogin, groupContext, 5);
        groupDetailViewModelProvider = new GroupViewModelFactory(groups, prefsFactory, groupContext, groupLogin, 3);
        AccountRepository_Factory accountRepository = this.accountRepositoryFactory;
        LoginRepository_Factory accountLogin = this.loginRepositoryFactory;
        DependencyProvider accountContext = appComponent.getRepositoryContextFactoryProvider;
        groupInviteViewModel = new GroupViewModelFactory(this.groupRepositoryFactory, accountRepository, accountLogin, accountContext, 4);
        DependencyProvider accountApi;
        DependencyProvider uploadApi = accountApi = appComponent.provideApiServicesProvider;
        accountViewModel = new GroupViewModelFactory(accountApi, accountContext, accountLogin, accountRepository, 0);
        collectionUploadViewModel = new GroupViewModelFactory(uploadApi, accountContext, catalogRepositoryFactory, this.loginRepositoryFactory, 1);
        DependencyProvider catalogContext = appComponent.getRepositoryContextFactoryProvider;
        DependencyProvider catalogApi = appComponent.provideApiServicesProvider;
        groupCatalogViewModel = new CatalogViewModelFactory(catalogRepositoryFactory, this.groupRepositoryFactory, this.loginRepositoryFactory, prefsFactory, catalogContext, catalogApi, 1);
        SocialRepository_Factory socialRepository = SocialRepository_Factory.create(appComponent.provideApiServicesProvider, appComponent.getUserContextFactoryProvider, prefsFactory, appComponent.getJWTContextFactoryProvider, appComponent.provideRepositoryDaoProvider, appComponent.provideSocialDaoProvider, appComponent.getRepositoryContextFactoryProvider);
        DependencyProvider socialContext = appComponent.getRepositoryContextFactoryProvider;
        socialViewModel = new ViewModelProviderFactory(socialRepository, this.groupRepositoryFactory, socialContext, 9);
        ShoppingCartRepository_Factory cartRepository = ShoppingCartRepository_Factory.create(appComponent.getUserContextFactoryProvider, prefsFactory, appComponent.getJWTContextFactoryProvider, appComponent.provideProductRuntimeDaoProvider, socialContext);
        DependencyProvider cartContext = appComponent.getRepositoryContextFactoryProvider;
        DependencyProvider cartApi = appComponent.provideApiServicesProvider;
        cartViewModel = new RepositoryViewModelFactory(cartRepository, this.loginRepositoryFactory, prefsFactory, cartContext, cartApi, 1);
        DependencyProvider orderApi = appComponent.provideApiServicesProvider;
        DependencyProvider orderContext = appComponent.getRepositoryContextFactoryProvider;
        orderViewModelProvider = new RepositoryViewModelFactory(orderApi, prefsFactory, this.loginRepositoryFactory, orderRepositoryFactory, orderContext, 3);
        PincodeRepository_Factory pincodeRepository = PincodeRepository_Factory.create(appComponent.getUserContextFactoryProvider, prefsFactory, appComponent.getJWTContextFactoryProvider);
        DependencyProvider pincodeContext = appComponent.getRepositoryContextFactoryProvider;
        pincodeViewModel = new ViewModelProviderFactory(orderRepositoryFactory, pincodeContext, pincodeRepository, 4);
        DependencyProvider orderDataContext = appComponent.getRepositoryContextFactoryProvider;
        analyticsEventViewModelProvider = new AnalyticsEventsFactory(orderRepositoryFactory, orderDataContext);
        DependencyProvider orderListContext = appComponent.getRepositoryContextFactoryProvider;
        notificationViewModelProvider = new GroupViewModelFactory(prefsFactory, this.loginRepositoryFactory, orderRepositoryFactory, orderListContext, 7);
        DependencyProvider profileApi = appComponent.provideApiServicesProvider;
        DependencyProvider profileContext = appComponent.getRepositoryContextFactoryProvider;
        profileViewModel = new ViewModelProviderFactory(profileApi, this.loginRepositoryFactory, profileContext, 0);
        DependencyProvider groupInfoContext = appComponent.getRepositoryContextFactoryProvider;
        chatViewModelProvider = new ViewModelProviderFactory(this.groupRepositoryFactory, this.loginRepositoryFactory, groupInfoContext, 1);
        ChatRepository_Factory chatRepository = ChatRepository_Factory.create(appComponent.getUserContextFactoryProvider, prefsFactory, appComponent.getJWTContextFactoryProvider, appComponent.provideChatRuntimeDaoProvider);
        DependencyProvider chatApi = appComponent.provideApiServicesProvider;
        DependencyProvider chatContext = appComponent.getRepositoryContextFactoryProvider;
        homeViewModel = new CatalogViewModelFactory(chatApi, this.groupRepositoryFactory, catalogRepositoryFactory, this.loginRepositoryFactory, chatContext, chatRepository, 0);
        DependencyProvider coinContext = appComponent.getRepositoryContextFactoryProvider;
        coinViewModelProvider = new ViewModelProviderFactory(coinContext, this.loginRepositoryFactory, this.accountRepositoryFactory, 2);
        DependencyProvider cashbackContext = appComponent.getRepositoryContextFactoryProvider;
        addressEditViewModel = new ViewModelProviderFactory(cashbackContext, this.loginRepositoryFactory, this.accountRepositoryFactory, 3);
        HelplineRepository_Factory helplineRepository = HelplineRepository_Factory.create(appComponent.provideApiServicesProvider, appComponent.getUserContextFactoryProvider, prefsFactory, appComponent.getJWTContextFactoryProvider, this.loginRepositoryFactory);
        DependencyProvider helplineApi = appComponent.provideApiServicesProvider;
        DependencyProvider helplineContext = appComponent.getRepositoryContextFactoryProvider;
        helplineViewModel = new ViewModelProviderFactory(helplineApi, helplineContext, helplineRepository, 8);
        AnalyticsRepository_Factory analyticsRepository = AnalyticsRepository_Factory.create(appComponent.provideApiServicesProvider, appComponent.getUserContextFactoryProvider, prefsFactory, this.loginRepositoryFactory, appComponent.getJWTContextFactoryProvider);
        DependencyProvider analyticsApi = appComponent.provideApiServicesProvider;
        DependencyProvider analyticsContext = appComponent.getRepositoryContextFactoryProvider;
        analyticsViewModel = new ViewModelProviderFactory(analyticsApi, analyticsRepository, analyticsContext, 7);
        DependencyProvider shareContext = appComponent.getRepositoryContextFactoryProvider;
        DependencyProvider shareApi = appComponent.provideApiServicesProvider;
        groupCatalogDetailViewModelProvider = new CatalogViewModelFactory(catalogRepositoryFactory, this.groupRepositoryFactory, this.loginRepositoryFactory, prefsFactory, shareContext, shareApi, 2);
        DependencyProvider groupListApi = appComponent.provideApiServicesProvider;
        DependencyProvider groupListContext = appComponent.getRepositoryContextFactoryProvider;
        notificationViewModel2 = new GroupViewModelFactory(groupListApi, this.groupRepositoryFactory, this.loginRepositoryFactory, groupListContext, 5);
        // Each view model class is registered once, with the same field as in the other
        // constructors.
        DaggerMap viewModelProviders = new DaggerMap(1);
        viewModelProviders.registerProvider(MainActivityViewModel.class, mainViewModel);
        viewModelProviders.registerProvider(LoginViewModel.class, sessionViewModel);
        viewModelProviders.registerProvider(GroupHomeViewModel.class, groupViewModel);
        viewModelProviders.registerProvider(CreateGroupViewModel.class, groupDetailViewModel);
        viewModelProviders.registerProvider(GroupViewModel.class, groupMemberViewModel);
        viewModelProviders.registerProvider(BulkCouponViewModel.class, notificationViewModel);
        viewModelProviders.registerProvider(CouponViewModel.class, settingsViewModel);
        viewModelProviders.registerProvider(GroupActionViewModel.class, groupDetailViewModelProvider);
        viewModelProviders.registerProvider(GroupCommunication.class, groupInviteViewModel);
        viewModelProviders.registerProvider(AccountViewModel.class, accountViewModel);
        viewModelProviders.registerProvider(CollectionUploadViewModel.class, collectionUploadViewModel);
        viewModelProviders.registerProvider(CatalogViewModel.class, groupCatalogViewModel);
        viewModelProviders.registerProvider(SocialViewModel.class, socialViewModel);
        viewModelProviders.registerProvider(CartViewModel.class, cartViewModel);
        viewModelProviders.registerProvider(OrderViewModel.class, orderViewModelProvider);
        viewModelProviders.registerProvider(AddressViewModel.class, pincodeViewModel);
        viewModelProviders.registerProvider(OrderDataViewModel.class, analyticsEventViewModelProvider);
        viewModelProviders.registerProvider(OrderListViewModel.class, notificationViewModelProvider);
        viewModelProviders.registerProvider(ProfileViewModel.class, profileViewModel);
        viewModelProviders.registerProvider(GroupInfoViewModel.class, chatViewModelProvider);
        viewModelProviders.registerProvider(ChatViewModel.class, homeViewModel);
        viewModelProviders.registerProvider(CoinViewModel.class, coinViewModelProvider);
        viewModelProviders.registerProvider(CashbackViewModel.class, addressEditViewModel);
        viewModelProviders.registerProvider(HelplineViewModel.class, helplineViewModel);
        viewModelProviders.registerProvider(AnalyticsViewModel.class, analyticsViewModel);
        viewModelProviders.registerProvider(FacebookShareViewModel.class, groupCatalogDetailViewModelProvider);
        viewModelProviders.registerProvider(GroupListViewModel.class, notificationViewModel2);
        // Runs last, after every registration.
        viewModelFactory = ViewModelFactoryBuilder.build(viewModelProviders.build());
    }

    /**
     * Builds the same repository factories, view model factories and registrations as the other
     * two constructors. Keep all three in step.
     */
    public ViewModelComponent2(AppComponent2 appComponent, char variant) {
        this.appComponent = appComponent;
        // prefsFactory comes first because the factories below take it.
        prefsFactory = Prefs_Factory.create(appComponent.providePrefsProvider);
        this.loginRepositoryFactory = LoginRepository_Factory.create(appComponent.provideApiServicesProvider, appComponent.getUserContextFactoryProvider, appComponent.getJWTContextFactoryProvider, prefsFactory, appComponent.getRepositoryContextFactoryProvider, appComponent.provideResponseErrorParserProvider);
        orderRepositoryFactory = OrderRepository_Factory.create(appComponent.provideApiServicesProvider, appComponent.getUserContextFactoryProvider, prefsFactory, appComponent.provideOrderRuntimeDaoProvider, appComponent.getJWTContextFactoryProvider, this.loginRepositoryFactory);
        this.accountRepositoryFactory = AccountRepository_Factory.create(this.loginRepositoryFactory, appComponent.getUserContextFactoryProvider, prefsFactory, appComponent.getJWTContextFactoryProvider);
        // The group repository factory follows the login and account repository factories it
        // takes.
        this.groupRepositoryFactory = GroupRepository_Factory.create(this.accountRepositoryFactory, appComponent.provideApiServicesProvider, appComponent.getUserContextFactoryProvider, prefsFactory, appComponent.getJWTContextFactoryProvider, appComponent.provideAidlContextHelperProvider, appComponent.provideGroupRuntimeDaoProvider, this.loginRepositoryFactory, appComponent.provideResponseErrorParserProvider);
        DependencyProvider apiServices = appComponent.provideApiServicesProvider;
        Prefs_Factory prefs = prefsFactory;
        LoginRepository_Factory login = this.loginRepositoryFactory;
        DependencyProvider repositoryContext = appComponent.getRepositoryContextFactoryProvider;
        mainViewModel = new MainViewModelFactory(apiServices, prefs, orderRepositoryFactory, login, repositoryContext, this.groupRepositoryFactory, this.accountRepositoryFactory);
        DependencyProvider errorParser = appComponent.provideResponseErrorParserProvider;
        sessionViewModel = new RepositoryViewModelFactory(apiServices, login, repositoryContext, prefs, errorParser, 0);
        // Assigned before the group home, collection upload and catalog factories that take it.
        catalogRepositoryFactory = CatalogRepository_Factory.create(repositoryContext, appComponent.getUserContextFactoryProvider, prefs, apiServices, appComponent.provideGroupRuntimeDaoProvider);
        GroupRepository_Factory groups = this.groupRepositoryFactory;
        AccountRepository_Factory accounts = this.accountRepositoryFactory;
        LoginRepository_Factory groupLogin = this.loginRepositoryFactory;
        DependencyProvider groupContext = appComponent.getRepositoryContextFactoryProvider;
        groupViewModel = new RepositoryViewModelFactory(groups, accounts, catalogRepositoryFactory, groupLogin, groupContext, 2);
        DependencyProvider groupApi = appComponent.provideApiServicesProvider;
        groupDetailViewModel = new GroupViewModelFactory(groupApi, groups, groupLogin, groupContext, 2);
        groupMemberViewModel = new GroupViewModelFactory(groups, groupLogin, groupContext, accounts, 6);
        notificationViewModel = new ViewModelProviderFactory(groups, groupLogin, groupContext, 6);
        settingsViewModel = new ViewModelProviderFactory(groups, groupLogin, groupContext, 5);
        groupDetailViewModelProvider = new GroupViewModelFactory(groups, prefsFactory, groupContext, groupLogin, 3);
        AccountRepository_Factory accountRepository = this.accountRepositoryFactory;
        LoginRepository_Factory accountLogin = this.loginRepositoryFactory;
        DependencyProvider accountContext = appComponent.getRepositoryContextFactoryProvider;
        groupInviteViewModel = new GroupViewModelFactory(this.groupRepositoryFactory, accountRepository, accountLogin, accountContext, 4);
        DependencyProvider accountApi;
        DependencyProvider uploadApi = accountApi = appComponent.provideApiServicesProvider;
        accountViewModel = new GroupViewModelFactory(accountApi, accountContext, accountLogin, accountRepository, 0);
        collectionUploadViewModel = new GroupViewModelFactory(uploadApi, accountContext, catalogRepositoryFactory, this.loginRepositoryFactory, 1);
        DependencyProvider catalogContext = appComponent.getRepositoryContextFactoryProvider;
        DependencyProvider catalogApi = appComponent.provideApiServicesProvider;
        groupCatalogViewModel = new CatalogViewModelFactory(catalogRepositoryFactory, this.groupRepositoryFactory, this.loginRepositoryFactory, prefsFactory, catalogContext, catalogApi, 1);
        SocialRepository_Factory socialRepository = SocialRepository_Factory.create(appComponent.provideApiServicesProvider, appComponent.getUserContextFactoryProvider, prefsFactory, appComponent.getJWTContextFactoryProvider, appComponent.provideRepositoryDaoProvider, appComponent.provideSocialDaoProvider, appComponent.getRepositoryContextFactoryProvider);
        DependencyProvider socialContext = appComponent.getRepositoryContextFactoryProvider;
        socialViewModel = new ViewModelProviderFactory(socialRepository, this.groupRepositoryFactory, socialContext, 9);
        ShoppingCartRepository_Factory cartRepository = ShoppingCartRepository_Factory.create(appComponent.getUserContextFactoryProvider, prefsFactory, appComponent.getJWTContextFactoryProvider, appComponent.provideProductRuntimeDaoProvider, socialContext);
        DependencyProvider cartContext = appComponent.getRepositoryContextFactoryProvider;
        DependencyProvider cartApi = appComponent.provideApiServicesProvider;
        cartViewModel = new RepositoryViewModelFactory(cartRepository, this.loginRepositoryFactory, prefsFactory, cartContext, cartApi, 1);
        DependencyProvider orderApi = appComponent.provideApiServicesProvider;
        DependencyProvider orderContext = appComponent.getRepositoryContextFactoryProvider;
        orderViewModelProvider = new RepositoryViewModelFactory(orderApi, prefsFactory, this.loginRepositoryFactory, orderRepositoryFactory, orderContext, 3);
        PincodeRepository_Factory pincodeRepository = PincodeRepository_Factory.create(appComponent.getUserContextFactoryProvider, prefsFactory, appComponent.getJWTContextFactoryProvider);
        DependencyProvider pincodeContext = appComponent.getRepositoryContextFactoryProvider;
        pincodeViewModel = new ViewModelProviderFactory(orderRepositoryFactory, pincodeContext, pincodeRepository, 4);
        DependencyProvider orderDataContext = appComponent.getRepositoryContextFactoryProvider;
        analyticsEventViewModelProvider = new AnalyticsEventsFactory(orderRepositoryFactory, orderDataContext);
        DependencyProvider orderListContext = appComponent.getRepositoryContextFactoryProvider;
        notificationViewModelProvider = new GroupViewModelFactory(prefsFactory, this.loginRepositoryFactory, orderRepositoryFactory, orderListContext, 7);
        DependencyProvider profileApi = appComponent.provideApiServicesProvider;
        DependencyProvider profileContext = appComponent.getRepositoryContextFactoryProvider;
        profileViewModel = new ViewModelProviderFactory(profileApi, this.loginRepositoryFactory, profileContext, 0);
        DependencyProvider groupInfoContext = appComponent.getRepositoryContextFactoryProvider;
        chatViewModelProvider = new ViewModelProviderFactory(this.groupRepositoryFactory, this.loginRepositoryFactory, groupInfoContext, 1);
        ChatRepository_Factory chatRepository = ChatRepository_Factory.create(appComponent.getUserContextFactoryProvider, prefsFactory, appComponent.getJWTContextFactoryProvider, appComponent.provideChatRuntimeDaoProvider);
        DependencyProvider chatApi = appComponent.provideApiServicesProvider;
        DependencyProvider chatContext = appComponent.getRepositoryContextFactoryProvider;
        homeViewModel = new CatalogViewModelFactory(chatApi, this.groupRepositoryFactory, catalogRepositoryFactory, this.loginRepositoryFactory, chatContext, chatRepository, 0);
        DependencyProvider coinContext = appComponent.getRepositoryContextFactoryProvider;
        coinViewModelProvider = new ViewModelProviderFactory(coinContext, this.loginRepositoryFactory, this.accountRepositoryFactory, 2);
        DependencyProvider cashbackContext = appComponent.getRepositoryContextFactoryProvider;
        addressEditViewModel = new ViewModelProviderFactory(cashbackContext, this.loginRepositoryFactory, this.accountRepositoryFactory, 3);
        HelplineRepository_Factory helplineRepository = HelplineRepository_Factory.create(appComponent.provideApiServicesProvider, appComponent.getUserContextFactoryProvider, prefsFactory, appComponent.getJWTContextFactoryProvider, this.loginRepositoryFactory);
        DependencyProvider helplineApi = appComponent.provideApiServicesProvider;
        DependencyProvider helplineContext = appComponent.getRepositoryContextFactoryProvider;
        helplineViewModel = new ViewModelProviderFactory(helplineApi, helplineContext, helplineRepository, 8);
        AnalyticsRepository_Factory analyticsRepository = AnalyticsRepository_Factory.create(appComponent.provideApiServicesProvider, appComponent.getUserContextFactoryProvider, prefsFactory, this.loginRepositoryFactory, appComponent.getJWTContextFactoryProvider);
        DependencyProvider analyticsApi = appComponent.provideApiServicesProvider;
        DependencyProvider analyticsContext = appComponent.getRepositoryContextFactoryProvider;
        analyticsViewModel = new ViewModelProviderFactory(analyticsApi, analyticsRepository, analyticsContext, 7);
        DependencyProvider shareContext = appComponent.getRepositoryContextFactoryProvider;
        DependencyProvider shareApi = appComponent.provideApiServicesProvider;
        groupCatalogDetailViewModelProvider = new CatalogViewModelFactory(catalogRepositoryFactory, this.groupRepositoryFactory, this.loginRepositoryFactory, prefsFactory, shareContext, shareApi, 2);
        DependencyProvider groupListApi = appComponent.provideApiServicesProvider;
        DependencyProvider groupListContext = appComponent.getRepositoryContextFactoryProvider;
        notificationViewModel2 = new GroupViewModelFactory(groupListApi, this.groupRepositoryFactory, this.loginRepositoryFactory, groupListContext, 5);
        // Keys and fields match the other constructors one for one.
        DaggerMap viewModelProviders = new DaggerMap(1);
        viewModelProviders.registerProvider(MainActivityViewModel.class, mainViewModel);
        viewModelProviders.registerProvider(LoginViewModel.class, sessionViewModel);
        viewModelProviders.registerProvider(GroupHomeViewModel.class, groupViewModel);
        viewModelProviders.registerProvider(CreateGroupViewModel.class, groupDetailViewModel);
        viewModelProviders.registerProvider(GroupViewModel.class, groupMemberViewModel);
        viewModelProviders.registerProvider(BulkCouponViewModel.class, notificationViewModel);
        viewModelProviders.registerProvider(CouponViewModel.class, settingsViewModel);
        viewModelProviders.registerProvider(GroupActionViewModel.class, groupDetailViewModelProvider);
        viewModelProviders.registerProvider(GroupCommunication.class, groupInviteViewModel);
        viewModelProviders.registerProvider(AccountViewModel.class, accountViewModel);
        viewModelProviders.registerProvider(CollectionUploadViewModel.class, collectionUploadViewModel);
        viewModelProviders.registerProvider(CatalogViewModel.class, groupCatalogViewModel);
        viewModelProviders.registerProvider(SocialViewModel.class, socialViewModel);
        viewModelProviders.registerProvider(CartViewModel.class, cartViewModel);
        viewModelProviders.registerProvider(OrderViewModel.class, orderViewModelProvider);
        viewModelProviders.registerProvider(AddressViewModel.class, pincodeViewModel);
        viewModelProviders.registerProvider(OrderDataViewModel.class, analyticsEventViewModelProvider);
        viewModelProviders.registerProvider(OrderListViewModel.class, notificationViewModelProvider);
        viewModelProviders.registerProvider(ProfileViewModel.class, profileViewModel);
        viewModelProviders.registerProvider(GroupInfoViewModel.class, chatViewModelProvider);
        viewModelProviders.registerProvider(ChatViewModel.class, homeViewModel);
        viewModelProviders.registerProvider(CoinViewModel.class, coinViewModelProvider);
        viewModelProviders.registerProvider(CashbackViewModel.class, addressEditViewModel);
        viewModelProviders.registerProvider(HelplineViewModel.class, helplineViewModel);
        viewModelProviders.registerProvider(AnalyticsViewModel.class, analyticsViewModel);
        viewModelProviders.registerProvider(FacebookShareViewModel.class, groupCatalogDetailViewModelProvider);
        viewModelProviders.registerProvider(GroupListViewModel.class, notificationViewModel2);
        // Built after the last registration so the map is complete.
        viewModelFactory = ViewModelFactoryBuilder.build(viewModelProviders.build());
    }
}
