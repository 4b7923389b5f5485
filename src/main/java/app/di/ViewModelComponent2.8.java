package app.di;

import app.checkout.AddressViewModel;
import app.analytics.AnalyticsViewModel;
import app.callbacks.CatalogViewModelFactory;
import app.callbacks.MainViewModelFactory;
import app.callbacks.RepositoryViewModelFactory;
import app.catalog.SocialViewModel;
import app.collect.MapBuilder;
import app.component.ViewModelComponent;
import app.factory.ViewModelFactoryBuilder;
import app.group.viewmodel.BulkCouponViewModel;
import app.group.viewmodel.GroupLoginViewModel;
import app.group.viewmodel.SettingsViewModel;
import app.inject.DependencyProvider;
import app.navargs.ViewModelProviderFactory;
import app.network.AnalyticsEventsFactory;
import app.order.OrderViewModel;
import app.orderdata.NotificationViewModel;
import app.ui.order.OrderDataViewModel;
import app.viewmodel.support.CashbackViewModel;
import app.viewmodel.support.CoinViewModel;
import app.viewmodel.support.GroupListViewModel;
import app.viewmodel.support.GroupViewModelFactory;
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

/**
 * Holds one factory per view model class, plus the repository factories those share, and exposes
 * all of them through viewModelFactory, a single DependencyProvider built from a map keyed by view
 * model class. Every field is final and set exactly once by whichever constructor runs. All three
 * constructors wire the same graph, so any wiring change has to be made in each of them, or
 * components will differ depending on which overload built them.
 */
public final class ViewModelComponent2 implements ViewModelComponent {
    /**
     * Field names here do not say which view model a factory serves; the map at the end of each
     * constructor does. For example homeViewModel is registered under ChatViewModel,
     * chatViewModelProvider under GroupListViewModel and pincodeViewModel under AddressViewModel.
     */
    public final MainViewModelFactory mainViewModel;
    public final RepositoryViewModelFactory sessionViewModel;
    public final RepositoryViewModelFactory groupViewModel;
    public final GroupViewModelFactory groupMemberViewModel;
    public final GroupViewModelFactory groupDetailViewModelProvider;
    public final GroupViewModelFactory groupInviteViewModel;
    public final GroupViewModelFactory accountViewModel;
    public final GroupViewModelFactory notificationViewModelProvider;
    public final GroupViewModelFactory notificationViewModel2;
    public final GroupViewModelFactory collectionUploadViewModel;
    public final ViewModelProviderFactory notificationViewModel;
    public final GroupViewModelFactory groupDetailViewModel;
    public final CatalogViewModelFactory homeViewModel;
    public final CatalogViewModelFactory groupCatalogDetailViewModelProvider;
    public final CatalogViewModelFactory groupCatalogViewModel;
    public final RepositoryViewModelFactory cartViewModel;
    public final RepositoryViewModelFactory orderViewModelProvider;
    public final ViewModelProviderFactory chatViewModelProvider;
    public final ViewModelProviderFactory helplineViewModel;
    public final ViewModelProviderFactory settingsViewModel;
    public final ViewModelProviderFactory profileViewModel;
    public final ViewModelProviderFactory socialViewModel;
    public final ViewModelProviderFactory coinViewModelProvider;
    public final ViewModelProviderFactory addressEditViewModel;
    public final AnalyticsEventsFactory analyticsEventViewModelProvider;
    public final ViewModelProviderFactory analyticsViewModel;
    public final ViewModelProviderFactory pincodeViewModel;
    public final DependencyProvider viewModelFactory;
    /**
     * Repository factories kept as fields are the ones passed to several view model factories.
     * Those with a single consumer stay as locals inside the constructor.
     */
    public final Prefs_Factory prefs;
    public final GroupRepository_Factory groupRepository;
    public final LoginRepository_Factory loginRepository;
    public final OrderRepository_Factory orderRepository;
    public final AccountRepository_Factory accountRepository;
    public final CatalogRepository_Factory catalogRepository;
    /**
     * Every provide...Provider argument below is read from this component, which is why it is
     * assigned first.
     */
    public final AppComponent2 appComponent;

    /**
     * The overloads differ only in the primitive types after appComponent, so a caller picks one
     * by the types it passes. Integer literals are not narrowed to short, byte or char in a method
     * call, so new ViewModelComponent2(app, 0, true) does not compile and needs (short) 0.
     */
    public ViewModelComponent2(
            AppComponent2 appComponent, short tag, boolean flag) {
        // A null appComponent throws NullPointerException on the next line, so no half-wired
        // component is ever handed back.
        this.appComponent = appComponent;
        // prefs comes first because every repository factory below takes it. Reading a blank final
        // field by simple name before it is assigned does not compile, so moving this line lower
        // breaks the build rather than passing null.
        this.prefs = Prefs_Factory.create(appComponent.provideSharedPreferenceProvider);
        // loginRepository is built before orderRepository, accountRepository and groupRepository
        // because each of them takes it as an argument.
        this.loginRepository = LoginRepository_Factory.create(
                appComponent.provideAppContextProvider,
                appComponent.provideApiProvider,
                appComponent.provideDatabaseProvider,
                prefs,
                appComponent.provideErrorHandlerServiceProvider,
                appComponent.provideDispatcherProvider);
        // orderRepository is the only factory here given provideApDataStoreCacheProvider. Both of
        // its shared inputs, prefs and loginRepository, must already be assigned.
        this.orderRepository = OrderRepository_Factory.create(
                appComponent.provideAppContextProvider,
                appComponent.provideApiProvider,
                prefs,
                appComponent.provideApDataStoreCacheProvider,
                appComponent.provideDatabaseProvider,
                loginRepository);
        // accountRepository must come before groupRepository, which takes it as its first
        // argument.
        this.accountRepository = AccountRepository_Factory.create(
                loginRepository,
                appComponent.provideApiProvider,
                prefs,
                appComponent.provideDatabaseProvider);
        // groupRepository depends on both accountRepository and loginRepository. It is passed to
        // most view model factories below, so it has to be in place before any of them.
        this.groupRepository = GroupRepository_Factory.create(
                accountRepository,
                appComponent.provideAppContextProvider,
                appComponent.provideApiProvider,
                prefs,
                appComponent.provideDatabaseProvider,
                appComponent.provideStorageProvider,
                appComponent.provideNetworkProvider,
                loginRepository,
                appComponent.provideDispatcherProvider);
        // mainViewModel is the only factory here that takes all four of orderRepository,
        // loginRepository, groupRepository and accountRepository, so it can only be built after
        // all of them.
        this.mainViewModel = new MainViewModelFactory(
                appComponent.provideAppContextProvider,
                prefs,
                orderRepository,
                loginRepository,
                appComponent.provideErrorHandlerServiceProvider,
                groupRepository,
                accountRepository);
        // The trailing int literals are distinct within each shared factory class:
        // RepositoryViewModelFactory gets 0 to 3, CatalogViewModelFactory 0 to 2,
        // GroupViewModelFactory 0 to 7 and ViewModelProviderFactory 0 to 9, each value once.
        this.sessionViewModel = new RepositoryViewModelFactory(
                appComponent.provideAppContextProvider,
                loginRepository,
                appComponent.provideErrorHandlerServiceProvider,
                prefs,
                appComponent.provideDispatcherProvider,0);

        // catalogRepository is assigned here, after sessionViewModel, which does not use it, and
        // before groupViewModel, its first consumer. Moving it below groupViewModel would read the
        // blank final and fail to compile.
        this.catalogRepository = CatalogRepository_Factory.create(
                appComponent.provideErrorHandlerServiceProvider,
                appComponent.provideApiProvider,
                prefs,
                appComponent.provideAppContextProvider,
                appComponent.provideNetworkProvider);

        // Argument order is not the same across calls to one factory class. loginRepository is
        // second in sessionViewModel and fourth here, so match each call to the constructor it
        // targets rather than copying a neighbouring call.
        this.groupViewModel = new RepositoryViewModelFactory(groupRepository,accountRepository,catalogRepository,
                loginRepository,appComponent.provideErrorHandlerServiceProvider,2);
        // This takes the same dependency list, in the same order, as notificationViewModel2 below.
        // Only the trailing 2 versus 5 tells the two apart.
        this.groupDetailViewModel = new GroupViewModelFactory(appComponent.provideAppContextProvider,groupRepository,loginRepository,
                appComponent.provideErrorHandlerServiceProvider,2);

        // Same class as the factory above but with a different argument list: accountRepository
        // comes last here and appComponent's context is not passed.
        this.groupMemberViewModel = new GroupViewModelFactory(groupRepository,loginRepository,appComponent.provideErrorHandlerServiceProvider,
                accountRepository,6);

         // notificationViewModel, settingsViewModel and chatViewModelProvider pass the same three
         // dependencies in the same order and differ only by 6, 5 and 1. This one is registered
         // under BulkCouponViewModel.
         this.notificationViewModel = new ViewModelProviderFactory(groupRepository,loginRepository,
                appComponent.provideErrorHandlerServiceProvider,6);

        this.settingsViewModel = new ViewModelProviderFactory(groupRepository,loginRepository,
                appComponent.provideErrorHandlerServiceProvider,5);

        // This is the only GroupViewModelFactory given prefs before the error handler. It is
        // registered under GroupActionViewModel.
        this.groupDetailViewModelProvider = new GroupViewModelFactory(groupRepository,
                prefs,appComponent.provideErrorHandlerServiceProvider,loginRepository,3);

        this.groupInviteViewModel = new GroupViewModelFactory(groupRepository,accountRepository,loginRepository,
                appComponent.provideErrorHandlerServiceProvider,4);

        this.accountViewModel = new GroupViewModelFactory(
                appComponent.provideAppContextProvider,
                appComponent.provideErrorHandlerServiceProvider,
                loginRepository,accountRepository,0);

        // collectionUploadViewModel is the only GroupViewModelFactory given catalogRepository, so
        // that field must already be assigned above.
        this.collectionUploadViewModel = new GroupViewModelFactory(
                appComponent.provideAppContextProvider,
                appComponent.provideErrorHandlerServiceProvider,
                catalogRepository,
                loginRepository,
                1);

        // groupCatalogViewModel and groupCatalogDetailViewModelProvider take identical arguments
        // in identical order apart from the trailing 1 and 2. The second one is registered under
        // FacebookShareViewModel.
        this.groupCatalogViewModel = new CatalogViewModelFactory(catalogRepository,groupRepository,
                loginRepository,prefs,appComponent.provideErrorHandlerServiceProvider,appComponent.provideAppContextProvider,1);

        // Like the other repository factories held in locals below, this one feeds exactly one
        // view model factory, so it only has to be declared before that single use.
        SocialRepository_Factory socialRepositoryFactory=  SocialRepository_Factory.create(
                appComponent.provideAppContextProvider,
                appComponent.provideApiProvider,
                prefs,appComponent.provideDatabaseProvider,
                appComponent.provideSocialApiProvider,
                appComponent.provideSocialDatabaseProvider,
                appComponent.provideErrorHandlerServiceProvider);

        // socialViewModel is the only factory that takes socialRepositoryFactory, and it also
        // takes groupRepository, so both must exist by this point.
        this.socialViewModel = new ViewModelProviderFactory(socialRepositoryFactory
                ,groupRepository,appComponent.provideErrorHandlerServiceProvider,9);

        // provideCartProvider reaches the graph only through this repository factory.
        ShoppingCartRepository_Factory shoppingCartRepositoryFactory = ShoppingCartRepository_Factory.create(appComponent.provideApiProvider,
                prefs,
                appComponent.provideDatabaseProvider, appComponent.provideCartProvider, appComponent.provideErrorHandlerServiceProvider);

        // cartViewModel is the only RepositoryViewModelFactory given the cart repository factory,
        // and it uses the trailing value 1.
        this.cartViewModel = new RepositoryViewModelFactory(shoppingCartRepositoryFactory,loginRepository,prefs,appComponent.provideErrorHandlerServiceProvider,
                        appComponent.provideAppContextProvider,1);
        this.orderViewModelProvider = new RepositoryViewModelFactory(appComponent.provideAppContextProvider,prefs,
                loginRepository,orderRepository,appComponent.provideErrorHandlerServiceProvider,3);
        // pincodeRepositoryFactory is created here only for pincodeViewModel on the next
        // statement.
        PincodeRepository_Factory pincodeRepositoryFactory = PincodeRepository_Factory.create(appComponent.provideApiProvider,prefs,
                appComponent.provideDatabaseProvider);
        // Despite its name, pincodeViewModel is registered under AddressViewModel.
        this.pincodeViewModel = new ViewModelProviderFactory(orderRepository,appComponent.provideErrorHandlerServiceProvider,pincodeRepositoryFactory,4);

        // AnalyticsEventsFactory is its own type, takes no trailing int, and is registered under
        // OrderDataViewModel.
        this.analyticsEventViewModelProvider = new AnalyticsEventsFactory(orderRepository,appComponent.provideErrorHandlerServiceProvider);

        // notificationViewModelProvider is the only GroupViewModelFactory given orderRepository.
        // It is registered under NotificationViewModel.
        this.notificationViewModelProvider = new GroupViewModelFactory(prefs,loginRepository,orderRepository,appComponent.provideErrorHandlerServiceProvider,7);

        this.profileViewModel = new ViewModelProviderFactory(appComponent.provideAppContextProvider,loginRepository,appComponent.provideErrorHandlerServiceProvider,0);

        // chatViewModelProvider is registered under GroupListViewModel, not ChatViewModel.
        this.chatViewModelProvider= new ViewModelProviderFactory(groupRepository,loginRepository,appComponent.provideErrorHandlerServiceProvider,1);

        // chatRepositoryFactory is consumed only by homeViewModel, which the map registers under
        // ChatViewModel.
        ChatRepository_Factory chatRepositoryFactory = ChatRepository_Factory.create(appComponent.provideApiProvider,
                prefs,appComponent.provideDatabaseProvider,appComponent.provideChatProvider);

        this.homeViewModel = new CatalogViewModelFactory(appComponent.provideAppContextProvider,groupRepository,
                catalogRepository,loginRepository,appComponent.provideErrorHandlerServiceProvider,chatRepositoryFactory,0);

        // coinViewModelProvider and addressEditViewModel share the same three dependencies in the
        // same order and differ only by 2 and 3. addressEditViewModel is registered under
        // CashbackViewModel.
        this.coinViewModelProvider = new ViewModelProviderFactory(appComponent.provideErrorHandlerServiceProvider,loginRepository,
                accountRepository,2);

        this.addressEditViewModel = new ViewModelProviderFactory(appComponent.provideErrorHandlerServiceProvider,loginRepository,
                accountRepository,3);

        // helplineRepositoryFactory takes loginRepository, so it must follow that assignment.
        HelplineRepository_Factory helplineRepositoryFactory = HelplineRepository_Factory.create(appComponent.provideAppContextProvider,appComponent.provideApiProvider,
                prefs,appComponent.provideDatabaseProvider,loginRepository);

        this.helplineViewModel = new ViewModelProviderFactory(appComponent.provideAppContextProvider,
                        appComponent.provideErrorHandlerServiceProvider,helplineRepositoryFactory,8);
        // analyticsViewModel below uses 7, and so does notificationViewModelProvider. They are
        // different classes, so this is no clash, because the values are only distinct within a
        // class.
        AnalyticsRepository_Factory analyticsRepositoryFactory = AnalyticsRepository_Factory.create(appComponent.provideAppContextProvider,appComponent.provideApiProvider,
                prefs,loginRepository,appComponent.provideDatabaseProvider);
        this.analyticsViewModel = new ViewModelProviderFactory(appComponent.provideAppContextProvider,analyticsRepositoryFactory
                ,appComponent.provideErrorHandlerServiceProvider,7);

        this.groupCatalogDetailViewModelProvider = new CatalogViewModelFactory(catalogRepository,groupRepository,loginRepository,prefs,
                appComponent.provideErrorHandlerServiceProvider,appComponent.provideAppContextProvider,2);


         // notificationViewModel2 is registered under GroupLoginViewModel.
         this.notificationViewModel2= new GroupViewModelFactory(appComponent.provideAppContextProvider
                 ,groupRepository,loginRepository
                 ,appComponent.provideErrorHandlerServiceProvider,5);

        // The map gets 27 entries, one per view model class with no class repeated, and each of
        // the 27 factory fields appears exactly once as a value. Adding a view model therefore
        // needs a field, its assignment in every constructor and a put here in every constructor.
        MapBuilder builder = new MapBuilder(1);
        // The key, not the field name, decides which view model class a factory is registered for.
        builder.put(MainActivityViewModel.class, mainViewModel);
        builder.put(LoginViewModel.class, sessionViewModel);
        builder.put(GroupHomeViewModel.class, groupViewModel);
        builder.put(CreateGroupViewModel.class, groupDetailViewModel);
        builder.put(GroupViewModel.class,groupMemberViewModel);
        builder.put(BulkCouponViewModel.class,notificationViewModel);
        builder.put(SettingsViewModel.class,settingsViewModel);
        builder.put(GroupActionViewModel.class,groupDetailViewModelProvider);
        builder.put(GroupCommunicationViewModel.class,groupInviteViewModel);
        builder.put(AccountViewModel.class,accountViewModel);
        builder.put(CollectionUploadViewModel.class,collectionUploadViewModel);
        builder.put(CatalogViewModel.class,groupCatalogViewModel);
        builder.put(SocialViewModel.class,socialViewModel);
        builder.put(CartViewModel.class,cartViewModel);
        builder.put(OrderViewModel.class,orderViewModelProvider);
        builder.put(AddressViewModel.class,pincodeViewModel);
        builder.put(OrderDataViewModel.class,analyticsEventViewModelProvider);
        builder.put(NotificationViewModel.class,notificationViewModelProvider);
        builder.put(ProfileViewModel.class,profileViewModel);
        builder.put(GroupListViewModel.class,chatViewModelProvider);
        // homeViewModel is registered under ChatViewModel, and it is the only
        // CatalogViewModelFactory given chatRepositoryFactory.
        builder.put(ChatViewModel.class,homeViewModel);
        builder.put(CoinViewModel.class,coinViewModelProvider);
        builder.put(CashbackViewModel.class,addressEditViewModel);
        builder.put(HelplineViewModel.class,helplineViewModel);
        builder.put(AnalyticsViewModel.class,analyticsViewModel);
        builder.put(FacebookShareViewModel.class,groupCatalogDetailViewModelProvider);
        builder.put(GroupLoginViewModel.class,notificationViewModel2);
        // This is built last because it takes the finished map, so every factory has to be created
        // and put before this call.
        this.viewModelFactory = ViewModelFactoryBuilder.create(builder.build());
    }

    /**
     * Builds the same graph as the (AppComponent2, short, boolean) overload; keep its body in step
     * with that one. Callers reach it with a byte then a short, for example (app, (byte) 1,
     * (short) 2). A byte second argument also widens to short and lands here.
     */
    public ViewModelComponent2(
            AppComponent2 appComponent, byte tag, short variant) {
        this.appComponent = appComponent;
        this.prefs = Prefs_Factory.create(appComponent.provideSharedPreferenceProvider);
        this.loginRepository = LoginRepository_Factory.create(
                appComponent.provideAppContextProvider,
                appComponent.provideApiProvider,
                appComponent.provideDatabaseProvider,
                prefs,
                appComponent.provideErrorHandlerServiceProvider,
                appComponent.provideDispatcherProvider);
        this.orderRepository = OrderRepository_Factory.create(
                appComponent.provideAppContextProvider,
                appComponent.provideApiProvider,
                prefs,
                appComponent.provideApDataStoreCacheProvider,
                appComponent.provideDatabaseProvider,
                loginRepository);
        this.accountRepository = AccountRepository_Factory.create(
                loginRepository,
                appComponent.provideApiProvider,
                prefs,
                appComponent.provideDatabaseProvider);
        this.groupRepository = GroupRepository_Factory.create(
                accountRepository,
                appComponent.provideAppContextProvider,
                appComponent.provideApiProvider,
                prefs,
                appComponent.provideDatabaseProvider,
                appComponent.provideStorageProvider,
                appComponent.provideNetworkProvider,
                loginRepository,
                appComponent.provideDispatcherProvider);
        this.mainViewModel = new MainViewModelFactory(
                appComponent.provideAppContextProvider,
                prefs,
                orderRepository,
                loginRepository,
                appComponent.provideErrorHandlerServiceProvider,
                groupRepository,
                accountRepository);
        this.sessionViewModel = new RepositoryViewModelFactory(
                appComponent.provideAppContextProvider,
                loginRepository,
                appComponent.provideErrorHandlerServiceProvider,
                prefs,
                appComponent.provideDispatcherProvider,0);

        this.catalogRepository = CatalogRepository_Factory.create(
                appComponent.provideErrorHandlerServiceProvider,
                appComponent.provideApiProvider,
                prefs,
                appComponent.provideAppContextProvider,
                appComponent.provideNetworkProvider);

        this.groupViewModel = new RepositoryViewModelFactory(groupRepository,accountRepository,catalogRepository,
                loginRepository,appComponent.provideErrorHandlerServiceProvider,2);
        this.groupDetailViewModel = new GroupViewModelFactory(appComponent.provideAppContextProvider,groupRepository,loginRepository,
                appComponent.provideErrorHandlerServiceProvider,2);

        this.groupMemberViewModel = new GroupViewModelFactory(groupRepository,loginRepository,appComponent.provideErrorHandlerServiceProvider,
                accountRepository,6);

         this.notificationViewModel = new ViewModelProviderFactory(groupRepository,loginRepository,
                appComponent.provideErrorHandlerServiceProvider,6);

        this.settingsViewModel = new ViewModelProviderFactory(groupRepository,loginRepository,
                appComponent.provideErrorHandlerServiceProvider,5);

        this.groupDetailViewModelProvider = new GroupViewModelFactory(groupRepository,
                prefs,appComponent.provideErrorHandlerServiceProvider,loginRepository,3);

        this.groupInviteViewModel = new GroupViewModelFactory(groupRepository,accountRepository,loginRepository,
                appComponent.provideErrorHandlerServiceProvider,4);

        this.accountViewModel = new GroupViewModelFactory(
                appComponent.provideAppContextProvider,
                appComponent.provideErrorHandlerServiceProvider,
                loginRepository,accountRepository,0);

        this.collectionUploadViewModel = new GroupViewModelFactory(
                appComponent.provideAppContextProvider,
                appComponent.provideErrorHandlerServiceProvider,
                catalogRepository,
                loginRepository,
                1);

        this.groupCatalogViewModel = new CatalogViewModelFactory(catalogRepository,groupRepository,
                loginRepository,prefs,appComponent.provideErrorHandlerServiceProvider,appComponent.provideAppContextProvider,1);

        SocialRepository_Factory socialRepositoryFactory=  SocialRepository_Factory.create(
                appComponent.provideAppContextProvider,
                appComponent.provideApiProvider,
                prefs,appComponent.provideDatabaseProvider,
                appComponent.provideSocialApiProvider,
                appComponent.provideSocialDatabaseProvider,
                appComponent.provideErrorHandlerServiceProvider);

        this.socialViewModel = new ViewModelProviderFactory(socialRepositoryFactory
                ,groupRepository,appComponent.provideErrorHandlerServiceProvider,9);

        ShoppingCartRepository_Factory shoppingCartRepositoryFactory = ShoppingCartRepository_Factory.create(appComponent.provideApiProvider,
                prefs,
                appComponent.provideDatabaseProvider, appComponent.provideCartProvider, appComponent.provideErrorHandlerServiceProvider);

        this.cartViewModel = new RepositoryViewModelFactory(shoppingCartRepositoryFactory,loginRepository,prefs,appComponent.provideErrorHandlerServiceProvider,
                        appComponent.provideAppContextProvider,1);
        this.orderViewModelProvider = new RepositoryViewModelFactory(appComponent.provideAppContextProvider,prefs,
                loginRepository,orderRepository,appComponent.provideErrorHandlerServiceProvider,3);
        PincodeRepository_Factory pincodeRepositoryFactory = PincodeRepository_Factory.create(appComponent.provideApiProvider,prefs,
                appComponent.provideDatabaseProvider);
        this.pincodeViewModel = new ViewModelProviderFactory(orderRepository,appComponent.provideErrorHandlerServiceProvider,pincodeRepositoryFactory,4);

        this.analyticsEventViewModelProvider = new AnalyticsEventsFactory(orderRepository,appComponent.provideErrorHandlerServiceProvider);

        this.notificationViewModelProvider = new GroupViewModelFactory(prefs,loginRepository,orderRepository,appComponent.provideErrorHandlerServiceProvider,7);

        this.profileViewModel = new ViewModelProviderFactory(appComponent.provideAppContextProvider,loginRepository,appComponent.provideErrorHandlerServiceProvider,0);

        this.chatViewModelProvider= new ViewModelProviderFactory(groupRepository,loginRepository,appComponent.provideErrorHandlerServiceProvider,1);

        ChatRepository_Factory chatRepositoryFactory = ChatRepository_Factory.create(appComponent.provideApiProvider,
                prefs,appComponent.provideDatabaseProvider,appComponent.provideChatProvider);

        this.homeViewModel = new CatalogViewModelFactory(appComponent.provideAppContextProvider,groupRepository,
                catalogRepository,loginRepository,appComponent.provideErrorHandlerServiceProvider,chatRepositoryFactory,0);

        this.coinViewModelProvider = new ViewModelProviderFactory(appComponent.provideErrorHandlerServiceProvider,loginRepository,
                accountRepository,2);

        this.addressEditViewModel = new ViewModelProviderFactory(appComponent.provideErrorHandlerServiceProvider,loginRepository,
                accountRepository,3);

        HelplineRepository_Factory helplineRepositoryFactory = HelplineRepository_Factory.create(appComponent.provideAppContextProvider,appComponent.provideApiProvider,
                prefs,appComponent.provideDatabaseProvider,loginRepository);

        this.helplineViewModel = new ViewModelProviderFactory(appComponent.provideAppContextProvider,
                        appComponent.provideErrorHandlerServiceProvider,helplineRepositoryFactory,8);
        AnalyticsRepository_Factory analyticsRepositoryFactory = AnalyticsRepository_Factory.create(appComponent.provideAppContextProvider,appComponent.provideApiProvider,
                prefs,loginRepository,appComponent.provideDatabaseProvider);
        this.analyticsViewModel = new ViewModelProviderFactory(appComponent.provideAppContextProvider,analyticsRepositoryFactory
                ,appComponent.provideErrorHandlerServiceProvider,7);

        this.groupCatalogDetailViewModelProvider = new CatalogViewModelFactory(catalogRepository,groupRepository,loginRepository,prefs,
                appComponent.provideErrorHandlerServiceProvider,appComponent.provideAppContextProvider,2);


         this.notificationViewModel2= new GroupViewModelFactory(appComponent.provideAppContextProvider
                 ,groupRepository,loginRepository
                 ,appComponent.provideErrorHandlerServiceProvider,5);

        MapBuilder builder = new MapBuilder(1);
        builder.put(MainActivityViewModel.class, mainViewModel);
        builder.put(LoginViewModel.class, sessionViewModel);
        builder.put(GroupHomeViewModel.class, groupViewModel);
        builder.put(CreateGroupViewModel.class, groupDetailViewModel);
        builder.put(GroupViewModel.class,groupMemberViewModel);
        builder.put(BulkCouponViewModel.class,notificationViewModel);
        builder.put(SettingsViewModel.class,settingsViewModel);
        builder.put(GroupActionViewModel.class,groupDetailViewModelProvider);
        builder.put(GroupCommunicationViewModel.class,groupInviteViewModel);
        builder.put(AccountViewModel.class,accountViewModel);
        builder.put(CollectionUploadViewModel.class,collectionUploadViewModel);
        builder.put(CatalogViewModel.class,groupCatalogViewModel);
        builder.put(SocialViewModel.class,socialViewModel);
        builder.put(CartViewModel.class,cartViewModel);
        builder.put(OrderViewModel.class,orderViewModelProvider);
        builder.put(AddressViewModel.class,pincodeViewModel);
        builder.put(OrderDataViewModel.class,analyticsEventViewModelProvider);
        builder.put(NotificationViewModel.class,notificationViewModelProvider);
        builder.put(ProfileViewModel.class,profileViewModel);
        builder.put(GroupListViewModel.class,chatViewModelProvider);
        builder.put(ChatViewModel.class,homeViewModel);
        builder.put(CoinViewModel.class,coinViewModelProvider);
        builder.put(CashbackViewModel.class,addressEditViewModel);
        builder.put(HelplineViewModel.class,helplineViewModel);
        builder.put(AnalyticsViewModel.class,analyticsViewModel);
        builder.put(FacebookShareViewModel.class,groupCatalogDetailViewModelProvider);
        builder.put(GroupLoginViewModel.class,notificationViewModel2);
        this.viewModelFactory = ViewModelFactoryBuilder.create(builder.build());
    }

    /**
     * Same graph again, chosen with two chars such as (app, 'a', 'b'). A char does not widen to
     * byte or short, so neither other overload matches that call.
     */
    public ViewModelComponent2(
            AppComponent2 appComponent, char first, char second) {
        this.appComponent = appComponent;
        this.prefs = Prefs_Factory.create(appComponent.provideSharedPreferenceProvider);
        this.loginRepository = LoginRepository_Factory.create(
                appComponent.provideAppContextProvider,
                appComponent.provideApiProvider,
                appComponent.provideDatabaseProvider,
                prefs,
                appComponent.provideErrorHandlerServiceProvider,
                appComponent.provideDispatcherProvider);
        this.orderRepository = OrderRepository_Factory.create(
                appComponent.provideAppContextProvider,
                appComponent.provideApiProvider,
                prefs,
                appComponent.provideApDataStoreCacheProvider,
                appComponent.provideDatabaseProvider,
                loginRepository);
        this.accountRepository = AccountRepository_Factory.create(
                loginRepository,
                appComponent.provideApiProvider,
                prefs,
                appComponent.provideDatabaseProvider);
        this.groupRepository = GroupRepository_Factory.create(
                accountRepository,
                appComponent.provideAppContextProvider,
                appComponent.provideApiProvider,
                prefs,
                appComponent.provideDatabaseProvider,
                appComponent.provideStorageProvider,
                appComponent.provideNetworkProvider,
                loginRepository,
                appComponent.provideDispatcherProvider);
        this.mainViewModel = new MainViewModelFactory(
                appComponent.provideAppContextProvider,
                prefs,
                orderRepository,
                loginRepository,
                appComponent.provideErrorHandlerServiceProvider,
                groupRepository,
                accountRepository);
        this.sessionViewModel = new RepositoryViewModelFactory(
                appComponent.provideAppContextProvider,
                loginRepository,
                appComponent.provideErrorHandlerServiceProvider,
                prefs,
                appComponent.provideDispatcherProvider,0);

        this.catalogRepository = CatalogRepository_Factory.create(
                appComponent.provideErrorHandlerServiceProvider,
                appComponent.provideApiProvider,
                prefs,
                appComponent.provideAppContextProvider,
                appComponent.provideNetworkProvider);

        this.groupViewModel = new RepositoryViewModelFactory(groupRepository,accountRepository,catalogRepository,
                loginRepository,appComponent.provideErrorHandlerServiceProvider,2);
        this.groupDetailViewModel = new GroupViewModelFactory(appComponent.provideAppContextProvider,groupRepository,loginRepository,
                appComponent.provideErrorHandlerServiceProvider,2);

        this.groupMemberViewModel = new GroupViewModelFactory(groupRepository,loginRepository,appComponent.provideErrorHandlerServiceProvider,
                accountRepository,6);

         this.notificationViewModel = new ViewModelProviderFactory(groupRepository,loginRepository,
                appComponent.provideErrorHandlerServiceProvider,6);

        this.settingsViewModel = new ViewModelProviderFactory(groupRepository,loginRepository,
                appComponent.provideErrorHandlerServiceProvider,5);

        this.groupDetailViewModelProvider = new GroupViewModelFactory(groupRepository,
                prefs,appComponent.provideErrorHandlerServiceProvider,loginRepository,3);

        this.groupInviteViewModel = new GroupViewModelFactory(groupRepository,accountRepository,loginRepository,
                appComponent.provideErrorHandlerServiceProvider,4);

        this.accountViewModel = new GroupViewModelFactory(
                appComponent.provideAppContextProvider,
                appComponent.provideErrorHandlerServiceProvider,
                loginRepository,accountRepository,0);

        this.collectionUploadViewModel = new GroupViewModelFactory(
                appComponent.provideAppContextProvider,
                appComponent.provideErrorHandlerServiceProvider,
                catalogRepository,
                loginRepository,
                1);

        this.groupCatalogViewModel = new CatalogViewModelFactory(catalogRepository,groupRepository,
                loginRepository,prefs,appComponent.provideErrorHandlerServiceProvider,appComponent.provideAppContextProvider,1);

        SocialRepository_Factory socialRepositoryFactory=  SocialRepository_Factory.create(
                appComponent.provideAppContextProvider,
                appComponent.provideApiProvider,
                prefs,appComponent.provideDatabaseProvider,
                appComponent.provideSocialApiProvider,
                appComponent.provideSocialDatabaseProvider,
                appComponent.provideErrorHandlerServiceProvider);

        this.socialViewModel = new ViewModelProviderFactory(socialRepositoryFactory
                ,groupRepository,appComponent.provideErrorHandlerServiceProvider,9);

        ShoppingCartRepository_Factory shoppingCartRepositoryFactory = ShoppingCartRepository_Factory.create(appComponent.provideApiProvider,
                prefs,
                appComponent.provideDatabaseProvider, appComponent.provideCartProvider, appComponent.provideErrorHandlerServiceProvider);

        this.cartViewModel = new RepositoryViewModelFactory(shoppingCartRepositoryFactory,loginRepository,prefs,appComponent.provideErrorHandlerServiceProvider,
                        appComponent.provideAppContextProvider,1);
        this.orderViewModelProvider = new RepositoryViewModelFactory(appComponent.provideAppContextProvider,prefs,
                loginRepository,orderRepository,appComponent.provideErrorHandlerServiceProvider,3);
        PincodeRepository_Factory pincodeRepositoryFactory = PincodeRepository_Factory.create(appComponent.provideApiProvider,prefs,
                appComponent.provideDatabaseProvider);
        this.pincodeViewModel = new ViewModelProviderFactory(orderRepository,appComponent.provideErrorHandlerServiceProvider,pincodeRepositoryFactory,4);

        this.analyticsEventViewModelProvider = new AnalyticsEventsFactory(orderRepository,appComponent.provideErrorHandlerServiceProvider);

        this.notificationViewModelProvider = new GroupViewModelFactory(prefs,loginRepository,orderRepository,appComponent.provideErrorHandlerServiceProvider,7);

        this.profileViewModel = new ViewModelProviderFactory(appComponent.provideAppContextProvider,loginRepository,appComponent.provideErrorHandlerServiceProvider,0);

        this.chatViewModelProvider= new ViewModelProviderFactory(groupRepository,loginRepository,appComponent.provideErrorHandlerServiceProvider,1);

        ChatRepository_Factory chatRepositoryFactory = ChatRepository_Factory.create(appComponent.provideApiProvider,
                prefs,appComponent.provideDatabaseProvider,appComponent.provideChatProvider);

        this.homeViewModel = new CatalogViewModelFactory(appComponent.provideAppContextProvider,groupRepository,
                catalogRepository,loginRepository,appComponent.provideErrorHandlerServiceProvider,chatRepositoryFactory,0);

        this.coinViewModelProvider = new ViewModelProviderFactory(appComponent.provideErrorHandlerServiceProvider,loginRepository,
                accountRepository,2);

        this.addressEditViewModel = new ViewModelProviderFactory(appComponent.provideErrorHandlerServiceProvider,loginRepository,
                accountRepository,3);

        HelplineRepository_Factory helplineRepositoryFactory = HelplineRepository_Factory.create(appComponent.provideAppContextProvider,appComponent.provideApiProvider,
                prefs,appComponent.provideDatabaseProvider,loginRepository);

        this.helplineViewModel = new ViewModelProviderFactory(appComponent.provideAppContextProvider,
                        appComponent.provideErrorHandlerServiceProvider,helplineRepositoryFactory,8);
        AnalyticsRepository_Factory analyticsRepositoryFactory = AnalyticsRepository_Factory.create(appComponent.provideAppContextProvider,appComponent.provideApiProvider,
                prefs,loginRepository,appComponent.provideDatabaseProvider);
        this.analyticsViewModel = new ViewModelProviderFactory(appComponent.provideAppContextProvider,analyticsRepositoryFactory
                ,appComponent.provideErrorHandlerServiceProvider,7);

        this.groupCatalogDetailViewModelProvider = new CatalogViewModelFactory(catalogRepository,groupRepository,loginRepository,prefs,
                appComponent.provideErrorHandlerServiceProvider,appComponent.provideAppContextProvider,2);


         this.notificationViewModel2= new GroupViewModelFactory(appComponent.provideAppContextProvider
                 ,groupRepository,loginRepository
                 ,appComponent.provideErrorHandlerServiceProvider,5);

        MapBuilder builder = new MapBuilder(1);
        builder.put(MainActivityViewModel.class, mainViewModel);
        builder.put(LoginViewModel.class, sessionViewModel);
        builder.put(GroupHomeViewModel.class, groupViewModel);
        builder.put(CreateGroupViewModel.class, groupDetailViewModel);
        builder.put(GroupViewModel.class,groupMemberViewModel);
        builder.put(BulkCouponViewModel.class,notificationViewModel);
        builder.put(SettingsViewModel.class,settingsViewModel);
        builder.put(GroupActionViewModel.class,groupDetailViewModelProvider);
        builder.put(GroupCommunicationViewModel.class,groupInviteViewModel);
        builder.put(AccountViewModel.class,accountViewModel);
        builder.put(CollectionUploadViewModel.class,collectionUploadViewModel);
        builder.put(CatalogViewModel.class,groupCatalogViewModel);
        builder.put(SocialViewModel.class,socialViewModel);
        builder.put(CartViewModel.class,cartViewModel);
        builder.put(OrderViewModel.class,orderViewModelProvider);
        builder.put(AddressViewModel.class,pincodeViewModel);
        builder.put(OrderDataViewModel.class,analyticsEventViewModelProvider);
        builder.put(NotificationViewModel.class,notificationViewModelProvider);
        builder.put(ProfileViewModel.class,profileViewModel);
        builder.put(GroupListViewModel.class,chatViewModelProvider);
        builder.put(ChatViewModel.class,homeViewModel);
        builder.put(CoinViewModel.class,coinViewModelProvider);
        builder.put(CashbackViewModel.class,addressEditViewModel);
        builder.put(HelplineViewModel.class,helplineViewModel);
        builder.put(AnalyticsViewModel.class,analyticsViewModel);
        builder.put(FacebookShareViewModel.class,groupCatalogDetailViewModelProvider);
        builder.put(GroupLoginViewModel.class,notificationViewModel2);
        this.viewModelFactory = ViewModelFactoryBuilder.create(builder.build());
    }
}
