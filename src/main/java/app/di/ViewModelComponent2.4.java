package app.di;

import app.binding.parts.DispatchingListener;
import app.callbacks.CatalogViewModelFactory;
import app.callbacks.MainViewModelFactory;
import app.callbacks.RepositoryViewModelFactory;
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
import component.ViewModelComponent;
import factory.ViewModelFactoryBuilder;
import app.navargs.ViewModelProviderFactory;
import app.network.AnalyticsEventsFactory;
import provision.DependencyProvider;
import app.viewmodel.support.GroupViewModelFactory;

/**
 * Builds every view model factory from the providers held by an AppComponent and exposes them as
 * final fields plus one combined factory. All three constructors do the same wiring, so a change
 * to one body has to be made in the other two. Otherwise the instances differ depending on which
 * overload created them.
 */
public final class ViewModelComponent2 implements ViewModelComponent {

    /**
     * Almost every repository and factory below takes this, so each constructor assigns it
     * straight after appComponent.
     */
    public final Prefs_Factory prefs;

    /**
     * The login, order, account, group and catalog repositories are kept as fields because several
     * factories take them. The other repositories exist only as locals or inline arguments, so
     * only their one factory in this component refers to them.
     */
    public final LoginRepository_Factory loginRepository;
    public final OrderRepository_Factory orderRepository;
    public final AccountRepository_Factory accountRepository;
    public final GroupRepository_Factory groupRepository;
    public final CatalogRepository_Factory catalogRepository;
    /**
     * Every constructor assigns this first because later lines read this.appComponent. Java
     * rejects reading a final field before it is definitely assigned.
     */
    public final AppComponent appComponent;
    /**
     * Field names don't always match the view model they serve. The put calls at the end of each
     * constructor are what tie a factory to a class, so check there before reusing a field.
     */
    public final MainViewModelFactory mainViewModel;
    public final RepositoryViewModelFactory sessionViewModel;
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
    public final ViewModelProviderFactory pincodeViewModelProvider;
    public final ViewModelProviderFactory addressEditViewModel;
    public final ViewModelProviderFactory helplineViewModel;
    public final ViewModelProviderFactory analyticsViewModel;
    public final CatalogViewModelFactory groupCatalogDetailViewModelProvider;
    public final GroupViewModelFactory notificationViewModel2;
    /**
     * The combined factory built from the class-to-factory map. It is assigned last because it
     * needs every entry in place.
     */
    public final DependencyProvider viewModelFactory;

    // The last two parameters are unused; they only tell the constructors apart.
    public ViewModelComponent2(AppComponent appComponent, char value, boolean isrunning) {
        this.appComponent = appComponent;
        // The first dereference of the parameter, so a null appComponent throws
        // NullPointerException here before any field but appComponent is set. Every repository
        // below takes this.prefs, so this line must stay ahead of them.
        this.prefs = Prefs_Factory.create(appComponent.preferencesProvider);
        // Takes no other repository, so it comes first. The order, account and group repositories
        // and most factories take it.
        this.loginRepository = LoginRepository_Factory.create(this.appComponent.contextProvider,this.appComponent.apiServiceProvider,this.appComponent.databaseProvider,this.prefs,this.appComponent.applicationProvider,this.appComponent.authProvider);
        this.orderRepository = OrderRepository_Factory.create(this.appComponent.contextProvider,this.appComponent.apiServiceProvider,this.prefs,this.appComponent.orderSourceProvider,this.appComponent.databaseProvider,this.loginRepository);
        // Must be assigned before groupRepository, which takes it as its first argument. Swapping
        // the two lines fails to compile.
        this.accountRepository = AccountRepository_Factory.create(this.loginRepository,this.appComponent.apiServiceProvider,this.prefs,this.appComponent.databaseProvider);
        this.groupRepository = GroupRepository_Factory.create(this.accountRepository,this.appComponent.contextProvider,this.appComponent.apiServiceProvider,this.prefs,this.appComponent.databaseProvider,this.appComponent.groupSourceProvider,this.appComponent.storageProvider,this.loginRepository,this.appComponent.authProvider);

        this.mainViewModel = new MainViewModelFactory(this.appComponent.contextProvider,this.prefs,this.orderRepository,this.loginRepository, this.appComponent.applicationProvider ,this.groupRepository,this.accountRepository);
        // Within this class the trailing numbers never repeat for one factory type:
        // RepositoryViewModelFactory uses 0 to 3, CatalogViewModelFactory 0 to 2,
        // GroupViewModelFactory 0 to 7 and ViewModelProviderFactory 0 to 9. The argument list also
        // changes from one number to the next, for example 0 here takes the auth provider while 2
        // below takes three repositories. Keep that pattern when adding an instance.
        this.sessionViewModel  = new RepositoryViewModelFactory(this.appComponent.contextProvider, this.loginRepository, this.appComponent.applicationProvider, this.prefs, this.appComponent.authProvider,0);
        // Placed after the two factories that don't need it and before groupViewModel, the first
        // that does. Moving it below the next line breaks compilation.
        this.catalogRepository = CatalogRepository_Factory.create(this.appComponent.applicationProvider,this.appComponent.apiServiceProvider,this.prefs,this.appComponent.contextProvider,this.appComponent.storageProvider);
        // Registered below for GroupHomeViewModel.
        this.groupViewModel  = new RepositoryViewModelFactory(this.groupRepository,this.accountRepository,this.catalogRepository, this.loginRepository, this.appComponent.applicationProvider, 2);
        this.groupDetailViewModel = new GroupViewModelFactory(this.appComponent.contextProvider, this.groupRepository, this.loginRepository, this.appComponent.applicationProvider, 2);
        this.groupMemberViewModel = new GroupViewModelFactory(this.groupRepository,this.loginRepository,this.appComponent.applicationProvider,this.accountRepository,6);

        // Registered for BulkCouponViewModel. It takes the same arguments as the next line and
        // differs only in the trailing 6 against 5.
        this.notificationViewModel = new ViewModelProviderFactory(this.groupRepository, this.loginRepository, this.appComponent.applicationProvider,6);
        // Registered for groups.GroupViewModel, not the GroupViewModel in the group package.
        this.settingsViewModel = new ViewModelProviderFactory(this.groupRepository, this.loginRepository, this.appComponent.applicationProvider,5);

        // Registered for GroupActionViewModel, and the only GroupViewModelFactory here that takes
        // prefs together with the group repository.
        this.groupDetailViewModelProvider = new GroupViewModelFactory(this.groupRepository,this.prefs,this.appComponent.applicationProvider, this.loginRepository,3);
        this.groupInviteViewModel = new GroupViewModelFactory(this.groupRepository,this.accountRepository,this.loginRepository,this.appComponent.applicationProvider,4);
        this.accountViewModel = new GroupViewModelFactory(this.appComponent.contextProvider,this.appComponent.applicationProvider,this.loginRepository,this.accountRepository, 0);
        this.collectionUploadViewModel = new GroupViewModelFactory(this.appComponent.contextProvider, this.appComponent.applicationProvider,this.catalogRepository, this.loginRepository,1);
        this.groupCatalogViewModel = new CatalogViewModelFactory(this.catalogRepository, this.groupRepository, this.loginRepository, this.prefs, this.appComponent.applicationProvider, this.appComponent.contextProvider, 1);

        // Kept local. Only socialViewModel takes it, and that factory is registered for
        // catalog.CatalogViewModel.
        SocialRepository_Factory socialRepository = SocialRepository_Factory.create(this.appComponent.contextProvider,this.appComponent.apiServiceProvider,this.prefs,this.appComponent.databaseProvider,this.appComponent.socialSourceProvider,this.appComponent.socialShareProvider,this.appComponent.applicationProvider);
        this.socialViewModel = new ViewModelProviderFactory(socialRepository, this.groupRepository, appComponent.applicationProvider,9);

        // Kept local. Only cartViewModel takes it.
        ShoppingCartRepository_Factory cartRepository = ShoppingCartRepository_Factory.create(appComponent.apiServiceProvider,this.prefs, this.appComponent.databaseProvider, this.appComponent.cartSourceProvider,this.appComponent.applicationProvider);
        this.cartViewModel = new RepositoryViewModelFactory(cartRepository, loginRepository,this.prefs, appComponent.applicationProvider,this.appComponent.contextProvider,1);

        this.orderViewModelProvider = new RepositoryViewModelFactory(this.appComponent.contextProvider,this.prefs,this.loginRepository,this.orderRepository, appComponent.applicationProvider,3);
        // The pincode repository is created inline, so only this factory holds it. The factory is
        // registered for app.checkout.AddressViewModel.
        this.pincodeViewModel = new ViewModelProviderFactory(this.orderRepository, this.appComponent.applicationProvider, PincodeRepository_Factory.create(this.appComponent.apiServiceProvider,this.prefs,this.appComponent.databaseProvider),4);
        // Takes only the order repository and the application provider, and is registered for
        // OrderDataViewModel.
        this.analyticsEventViewModelProvider = new AnalyticsEventsFactory(this.orderRepository, appComponent.applicationProvider);
        // Registered for order.OrderViewModel, which is a different class from
        // orders.OrderViewModel served by orderViewModelProvider.
        this.notificationViewModelProvider = new GroupViewModelFactory(this.prefs,this.loginRepository,this.orderRepository,appComponent.applicationProvider,7);
        this.profileViewModel = new ViewModelProviderFactory(this.appComponent.contextProvider, this.loginRepository,this.appComponent.applicationProvider,0);

        // Registered for support.GroupViewModel.
        this.chatViewModelProvider = new ViewModelProviderFactory(this.groupRepository,this.loginRepository,this.appComponent.applicationProvider,1);
        // Registered for ChatViewModel. It is the only factory given a chat repository, created
        // inline here.
        this.homeViewModel = new CatalogViewModelFactory(this.appComponent.contextProvider,this.groupRepository,this.catalogRepository,this.loginRepository,appComponent.applicationProvider,ChatRepository_Factory.create(this.appComponent.apiServiceProvider,this.prefs,this.appComponent.databaseProvider,this.appComponent.chatSourceProvider),0);
        // Registered for CoinViewModel. It takes the same arguments as the next line and differs
        // only in the trailing 2 against 3.
        this.pincodeViewModelProvider = new ViewModelProviderFactory(this.appComponent.applicationProvider, this.loginRepository, this.accountRepository,2);
        // Registered for CashbackViewModel.
        this.addressEditViewModel = new ViewModelProviderFactory(this.appComponent.applicationProvider,this.loginRepository,this.accountRepository,3);
        // The helpline repository is created inline and takes loginRepository, so loginRepository
        // must already be assigned.
        this.helplineViewModel = new ViewModelProviderFactory(this.appComponent.contextProvider, this.appComponent.applicationProvider, HelplineRepository_Factory.create(this.appComponent.contextProvider,this.appComponent.apiServiceProvider,this.prefs,this.appComponent.databaseProvider,loginRepository),8);
        // The analytics repository is created inline here and reaches nothing else in this
        // component.
        this.analyticsViewModel = new ViewModelProviderFactory(this.appComponent.contextProvider, AnalyticsRepository_Factory.create(this.appComponent.contextProvider,this.appComponent.apiServiceProvider,this.prefs,this.loginRepository,this.appComponent.databaseProvider),this.appComponent.applicationProvider,7);
        // Takes the same arguments as groupCatalogViewModel apart from the trailing 2 instead of
        // 1, and is registered for FacebookShareViewModel.
        this.groupCatalogDetailViewModelProvider = new CatalogViewModelFactory(this.catalogRepository, groupRepository, loginRepository, prefs, appComponent.applicationProvider,appComponent.contextProvider,2);
        // Registered for groups.LoginViewModel, not the LoginViewModel served by sessionViewModel.
        this.notificationViewModel2 = new GroupViewModelFactory(this.appComponent.contextProvider,this.groupRepository,this.loginRepository,this.appComponent.applicationProvider,5);

        // Maps each view model class to the factory that creates it.
        DispatchingListener viewModelProviders = new DispatchingListener(1);
        // Twenty-seven entries, one for each factory field, and no factory appears twice. Simple
        // names repeat across packages: GroupViewModel comes from three packages, and
        // LoginViewModel, OrderViewModel and CatalogViewModel from two each. That is why every key
        // is written fully qualified rather than imported. Two imports with the same simple name
        // would not compile, and a short name would pick only one of the classes.
        viewModelProviders.put(com.jallarel.app.viewmodel.MainActivityViewModel.class,this.mainViewModel);
        viewModelProviders.put(com.jallarel.app.viewmodel.LoginViewModel.class,this.sessionViewModel);
        viewModelProviders.put(com.jallarel.app.viewmodel.group.GroupHomeViewModel.class,this.groupViewModel);
        viewModelProviders.put(com.jallarel.app.viewmodel.group.CreateGroupViewModel.class,this.groupDetailViewModel);
        viewModelProviders.put(com.jallarel.app.viewmodel.group.GroupViewModel.class,this.groupMemberViewModel);
        viewModelProviders.put(app.group.viewmodel.BulkCouponViewModel.class,this.notificationViewModel);
        viewModelProviders.put(groups.GroupViewModel.class,this.settingsViewModel);
        viewModelProviders.put(com.jallarel.app.viewmodel.group.GroupActionViewModel.class,this.groupDetailViewModelProvider);
        viewModelProviders.put(com.jallarel.app.viewmodel.group.GroupCommunicationViewModel.class,this.groupInviteViewModel);
        viewModelProviders.put(com.jallarel.app.viewmodel.account.AccountViewModel.class,this.accountViewModel);
        viewModelProviders.put(com.jallarel.app.viewmodel.collectionUpload.CollectionUploadViewModel.class,this.collectionUploadViewModel);
        viewModelProviders.put(com.jallarel.app.viewmodel.group.catalog.CatalogViewModel.class,this.groupCatalogViewModel);
        viewModelProviders.put(catalog.CatalogViewModel.class,this.socialViewModel);
        viewModelProviders.put(com.jallarel.app.viewmodel.cart.CartViewModel.class,this.cartViewModel);
        viewModelProviders.put(orders.OrderViewModel.class,this.orderViewModelProvider);
        viewModelProviders.put(app.checkout.AddressViewModel.class,this.pincodeViewModel);
        viewModelProviders.put(app.ui.order.OrderDataViewModel.class,this.analyticsEventViewModelProvider);
        viewModelProviders.put(order.OrderViewModel.class,this.notificationViewModelProvider);
        viewModelProviders.put(com.jallarel.app.view.profile.ProfileViewModel.class,this.profileViewModel);
        viewModelProviders.put(support.GroupViewModel.class,this.chatViewModelProvider);
        viewModelProviders.put(com.jallarel.app.viewmodel.ChatViewModel.class,this.homeViewModel);
        viewModelProviders.put(app.viewmodel.support.CoinViewModel.class,this.pincodeViewModelProvider);
        viewModelProviders.put(app.viewmodel.support.CashbackViewModel.class,this.addressEditViewModel);
        viewModelProviders.put(com.jallarel.app.viewmodel.helpline.HelplineViewModel.class,this.helplineViewModel);
        viewModelProviders.put(analytics.AnalyticsViewModel.class,this.analyticsViewModel);
        viewModelProviders.put(com.jallarel.app.viewmodel.group.catalog.FacebookShareViewModel.class, this.groupCatalogDetailViewModelProvider);
        viewModelProviders.put(groups.LoginViewModel.class,this.notificationViewModel2);
        // Called only after every put, and this is the last final field to be assigned. Java
        // requires each final field to be set on every path through the constructor.
        this.viewModelFactory = ViewModelFactoryBuilder.create(viewModelProviders.build());
    }

    /**
     * Same wiring as the constructor above. The char and the byte are never read; only their types
     * tell this overload apart. A call with a char and a byte resolves here, and a call with a
     * char and a boolean resolves to the first.
     */
    public ViewModelComponent2(AppComponent appComponent, char value, byte marker) {
        this.appComponent = appComponent;
        // Like the first constructor, this throws NullPointerException here when appComponent is
        // null.
        this.prefs = Prefs_Factory.create(appComponent.preferencesProvider);
        this.loginRepository = LoginRepository_Factory.create(this.appComponent.contextProvider,this.appComponent.apiServiceProvider,this.appComponent.databaseProvider,this.prefs,this.appComponent.applicationProvider,this.appComponent.authProvider);
        this.orderRepository = OrderRepository_Factory.create(this.appComponent.contextProvider,this.appComponent.apiServiceProvider,this.prefs,this.appComponent.orderSourceProvider,this.appComponent.databaseProvider,this.loginRepository);
        this.accountRepository = AccountRepository_Factory.create(this.loginRepository,this.appComponent.apiServiceProvider,this.prefs,this.appComponent.databaseProvider);
        // accountRepository must stay above this line for the same reason as in the first
        // constructor.
        this.groupRepository = GroupRepository_Factory.create(this.accountRepository,this.appComponent.contextProvider,this.appComponent.apiServiceProvider,this.prefs,this.appComponent.databaseProvider,this.appComponent.groupSourceProvider,this.appComponent.storageProvider,this.loginRepository,this.appComponent.authProvider);

        this.mainViewModel = new MainViewModelFactory(this.appComponent.contextProvider,this.prefs,this.orderRepository,this.loginRepository, this.appComponent.applicationProvider ,this.groupRepository,this.accountRepository);
        this.sessionViewModel  = new RepositoryViewModelFactory(this.appComponent.contextProvider, this.loginRepository, this.appComponent.applicationProvider, this.prefs, this.appComponent.authProvider,0);
        // Must stay above groupViewModel, its first user.
        this.catalogRepository = CatalogRepository_Factory.create(this.appComponent.applicationProvider,this.appComponent.apiServiceProvider,this.prefs,this.appComponent.contextProvider,this.appComponent.storageProvider);
        this.groupViewModel  = new RepositoryViewModelFactory(this.groupRepository,this.accountRepository,this.catalogRepository, this.loginRepository, this.appComponent.applicationProvider, 2);
        this.groupDetailViewModel = new GroupViewModelFactory(this.appComponent.contextProvider, this.groupRepository, this.loginRepository, this.appComponent.applicationProvider, 2);
        this.groupMemberViewModel = new GroupViewModelFactory(this.groupRepository,this.loginRepository,this.appComponent.applicationProvider,this.accountRepository,6);

        this.notificationViewModel = new ViewModelProviderFactory(this.groupRepository, this.loginRepository, this.appComponent.applicationProvider,6);
        this.settingsViewModel = new ViewModelProviderFactory(this.groupRepository, this.loginRepository, this.appComponent.applicationProvider,5);

        this.groupDetailViewModelProvider = new GroupViewModelFactory(this.groupRepository,this.prefs,this.appComponent.applicationProvider, this.loginRepository,3);
        this.groupInviteViewModel = new GroupViewModelFactory(this.groupRepository,this.accountRepository,this.loginRepository,this.appComponent.applicationProvider,4);
        this.accountViewModel = new GroupViewModelFactory(this.appComponent.contextProvider,this.appComponent.applicationProvider,this.loginRepository,this.accountRepository, 0);
        this.collectionUploadViewModel = new GroupViewModelFactory(this.appComponent.contextProvider, this.appComponent.applicationProvider,this.catalogRepository, this.loginRepository,1);
        this.groupCatalogViewModel = new CatalogViewModelFactory(this.catalogRepository, this.groupRepository, this.loginRepository, this.prefs, this.appComponent.applicationProvider, this.appComponent.contextProvider, 1);

        SocialRepository_Factory socialRepository = SocialRepository_Factory.create(this.appComponent.contextProvider,this.appComponent.apiServiceProvider,this.prefs,this.appComponent.databaseProvider,this.appComponent.socialSourceProvider,this.appComponent.socialShareProvider,this.appComponent.applicationProvider);
        this.socialViewModel = new ViewModelProviderFactory(socialRepository, this.groupRepository, appComponent.applicationProvider,9);

        ShoppingCartRepository_Factory cartRepository = ShoppingCartRepository_Factory.create(appComponent.apiServiceProvider,this.prefs, this.appComponent.databaseProvider, this.appComponent.cartSourceProvider,this.appComponent.applicationProvider);
        this.cartViewModel = new RepositoryViewModelFactory(cartRepository, loginRepository,this.prefs, appComponent.applicationProvider,this.appComponent.contextProvider,1);

        this.orderViewModelProvider = new RepositoryViewModelFactory(this.appComponent.contextProvider,this.prefs,this.loginRepository,this.orderRepository, appComponent.applicationProvider,3);
        this.pincodeViewModel = new ViewModelProviderFactory(this.orderRepository, this.appComponent.applicationProvider, PincodeRepository_Factory.create(this.appComponent.apiServiceProvider,this.prefs,this.appComponent.databaseProvider),4);
        this.analyticsEventViewModelProvider = new AnalyticsEventsFactory(this.orderRepository, appComponent.applicationProvider);
        this.notificationViewModelProvider = new GroupViewModelFactory(this.prefs,this.loginRepository,this.orderRepository,appComponent.applicationProvider,7);
        this.profileViewModel = new ViewModelProviderFactory(this.appComponent.contextProvider, this.loginRepository,this.appComponent.applicationProvider,0);

        this.chatViewModelProvider = new ViewModelProviderFactory(this.groupRepository,this.loginRepository,this.appComponent.applicationProvider,1);
        this.homeViewModel = new CatalogViewModelFactory(this.appComponent.contextProvider,this.groupRepository,this.catalogRepository,this.loginRepository,appComponent.applicationProvider,ChatRepository_Factory.create(this.appComponent.apiServiceProvider,this.prefs,this.appComponent.databaseProvider,this.appComponent.chatSourceProvider),0);
        this.pincodeViewModelProvider = new ViewModelProviderFactory(this.appComponent.applicationProvider, this.loginRepository, this.accountRepository,2);
        this.addressEditViewModel = new ViewModelProviderFactory(this.appComponent.applicationProvider,this.loginRepository,this.accountRepository,3);
        this.helplineViewModel = new ViewModelProviderFactory(this.appComponent.contextProvider, this.appComponent.applicationProvider, HelplineRepository_Factory.create(this.appComponent.contextProvider,this.appComponent.apiServiceProvider,this.prefs,this.appComponent.databaseProvider,loginRepository),8);
        this.analyticsViewModel = new ViewModelProviderFactory(this.appComponent.contextProvider, AnalyticsRepository_Factory.create(this.appComponent.contextProvider,this.appComponent.apiServiceProvider,this.prefs,this.loginRepository,this.appComponent.databaseProvider),this.appComponent.applicationProvider,7);
        this.groupCatalogDetailViewModelProvider = new CatalogViewModelFactory(this.catalogRepository, groupRepository, loginRepository, prefs, appComponent.applicationProvider,appComponent.contextProvider,2);
        this.notificationViewModel2 = new GroupViewModelFactory(this.appComponent.contextProvider,this.groupRepository,this.loginRepository,this.appComponent.applicationProvider,5);

        // Must hold the same 27 entries as the map in the first constructor. A class missing here
        // would have no factory in instances built through this overload.
        DispatchingListener viewModelProviders = new DispatchingListener(1);
        viewModelProviders.put(com.jallarel.app.viewmodel.MainActivityViewModel.class,this.mainViewModel);
        viewModelProviders.put(com.jallarel.app.viewmodel.LoginViewModel.class,this.sessionViewModel);
        viewModelProviders.put(com.jallarel.app.viewmodel.group.GroupHomeViewModel.class,this.groupViewModel);
        viewModelProviders.put(com.jallarel.app.viewmodel.group.CreateGroupViewModel.class,this.groupDetailViewModel);
        viewModelProviders.put(com.jallarel.app.viewmodel.group.GroupViewModel.class,this.groupMemberViewModel);
        viewModelProviders.put(app.group.viewmodel.BulkCouponViewModel.class,this.notificationViewModel);
        viewModelProviders.put(groups.GroupViewModel.class,this.settingsViewModel);
        viewModelProviders.put(com.jallarel.app.viewmodel.group.GroupActionViewModel.class,this.groupDetailViewModelProvider);
        viewModelProviders.put(com.jallarel.app.viewmodel.group.GroupCommunicationViewModel.class,this.groupInviteViewModel);
        viewModelProviders.put(com.jallarel.app.viewmodel.account.AccountViewModel.class,this.accountViewModel);
        viewModelProviders.put(com.jallarel.app.viewmodel.collectionUpload.CollectionUploadViewModel.class,this.collectionUploadViewModel);
        viewModelProviders.put(com.jallarel.app.viewmodel.group.catalog.CatalogViewModel.class,this.groupCatalogViewModel);
        viewModelProviders.put(catalog.CatalogViewModel.class,this.socialViewModel);
        viewModelProviders.put(com.jallarel.app.viewmodel.cart.CartViewModel.class,this.cartViewModel);
        viewModelProviders.put(orders.OrderViewModel.class,this.orderViewModelProvider);
        viewModelProviders.put(app.checkout.AddressViewModel.class,this.pincodeViewModel);
        viewModelProviders.put(app.ui.order.OrderDataViewModel.class,this.analyticsEventViewModelProvider);
        viewModelProviders.put(order.OrderViewModel.class,this.notificationViewModelProvider);
        viewModelProviders.put(com.jallarel.app.view.profile.ProfileViewModel.class,this.profileViewModel);
        viewModelProviders.put(support.GroupViewModel.class,this.chatViewModelProvider);
        viewModelProviders.put(com.jallarel.app.viewmodel.ChatViewModel.class,this.homeViewModel);
        viewModelProviders.put(app.viewmodel.support.CoinViewModel.class,this.pincodeViewModelProvider);
        viewModelProviders.put(app.viewmodel.support.CashbackViewModel.class,this.addressEditViewModel);
        viewModelProviders.put(com.jallarel.app.viewmodel.helpline.HelplineViewModel.class,this.helplineViewModel);
        viewModelProviders.put(analytics.AnalyticsViewModel.class,this.analyticsViewModel);
        viewModelProviders.put(com.jallarel.app.viewmodel.group.catalog.FacebookShareViewModel.class, this.groupCatalogDetailViewModelProvider);
        viewModelProviders.put(groups.LoginViewModel.class,this.notificationViewModel2);
        // The last final field assigned, after every put.
        this.viewModelFactory = ViewModelFactoryBuilder.create(viewModelProviders.build());
    }



    /**
     * Same wiring again. The short and the byte are never read. A short together with a byte
     * selects this overload. A char together with a byte selects the previous one.
     */
    public ViewModelComponent2(AppComponent appComponent, short value, byte marker) {
        this.appComponent = appComponent;
        // Like the other two, this throws NullPointerException here when appComponent is null.
        this.prefs = Prefs_Factory.create(appComponent.preferencesProvider);
        this.loginRepository = LoginRepository_Factory.create(this.appComponent.contextProvider,this.appComponent.apiServiceProvider,this.appComponent.databaseProvider,this.prefs,this.appComponent.applicationProvider,this.appComponent.authProvider);
        this.orderRepository = OrderRepository_Factory.create(this.appComponent.contextProvider,this.appComponent.apiServiceProvider,this.prefs,this.appComponent.orderSourceProvider,this.appComponent.databaseProvider,this.loginRepository);
        this.accountRepository = AccountRepository_Factory.create(this.loginRepository,this.appComponent.apiServiceProvider,this.prefs,this.appComponent.databaseProvider);
        // accountRepository must stay above this line, as in the other constructors.
        this.groupRepository = GroupRepository_Factory.create(this.accountRepository,this.appComponent.contextProvider,this.appComponent.apiServiceProvider,this.prefs,this.appComponent.databaseProvider,this.appComponent.groupSourceProvider,this.appComponent.storageProvider,this.loginRepository,this.appComponent.authProvider);

        this.mainViewModel = new MainViewModelFactory(this.appComponent.contextProvider,this.prefs,this.orderRepository,this.loginRepository, this.appComponent.applicationProvider ,this.groupRepository,this.accountRepository);
        this.sessionViewModel  = new RepositoryViewModelFactory(this.appComponent.contextProvider, this.loginRepository, this.appComponent.applicationProvider, this.prefs, this.appComponent.authProvider,0);
        // Must stay above groupViewModel, its first user.
        this.catalogRepository = CatalogRepository_Factory.create(this.appComponent.applicationProvider,this.appComponent.apiServiceProvider,this.prefs,this.appComponent.contextProvider,this.appComponent.storageProvider);
        this.groupViewModel  = new RepositoryViewModelFactory(this.groupRepository,this.accountRepository,this.catalogRepository, this.loginRepository, this.appComponent.applicationProvider, 2);
        this.groupDetailViewModel = new GroupViewModelFactory(this.appComponent.contextProvider, this.groupRepository, this.loginRepository, this.appComponent.applicationProvider, 2);
        this.groupMemberViewModel = new GroupViewModelFactory(this.groupRepository,this.loginRepository,this.appComponent.applicationProvider,this.accountRepository,6);

        this.notificationViewModel = new ViewModelProviderFactory(this.groupRepository, this.loginRepository, this.appComponent.applicationProvider,6);
        this.settingsViewModel = new ViewModelProviderFactory(this.groupRepository, this.loginRepository, this.appComponent.applicationProvider,5);

        this.groupDetailViewModelProvider = new GroupViewModelFactory(this.groupRepository,this.prefs,this.appComponent.applicationProvider, this.loginRepository,3);
        this.groupInviteViewModel = new GroupViewModelFactory(this.groupRepository,this.accountRepository,this.loginRepository,this.appComponent.applicationProvider,4);
        this.accountViewModel = new GroupViewModelFactory(this.appComponent.contextProvider,this.appComponent.applicationProvider,this.loginRepository,this.accountRepository, 0);
        this.collectionUploadViewModel = new GroupViewModelFactory(this.appComponent.contextProvider, this.appComponent.applicationProvider,this.catalogRepository, this.loginRepository,1);
        this.groupCatalogViewModel = new CatalogViewModelFactory(this.catalogRepository, this.groupRepository, this.loginRepository, this.prefs, this.appComponent.applicationProvider, this.appComponent.contextProvider, 1);

        SocialRepository_Factory socialRepository = SocialRepository_Factory.create(this.appComponent.contextProvider,this.appComponent.apiServiceProvider,this.prefs,this.appComponent.databaseProvider,this.appComponent.socialSourceProvider,this.appComponent.socialShareProvider,this.appComponent.applicationProvider);
        this.socialViewModel = new ViewModelProviderFactory(socialRepository, this.groupRepository, appComponent.applicationProvider,9);

        ShoppingCartRepository_Factory cartRepository = ShoppingCartRepository_Factory.create(appComponent.apiServiceProvider,this.prefs, this.appComponent.databaseProvider, this.appComponent.cartSourceProvider,this.appComponent.applicationProvider);
        this.cartViewModel = new RepositoryViewModelFactory(cartRepository, loginRepository,this.prefs, appComponent.applicationProvider,this.appComponent.contextProvider,1);

        this.orderViewModelProvider = new RepositoryViewModelFactory(this.appComponent.contextProvider,this.prefs,this.loginRepository,this.orderRepository, appComponent.applicationProvider,3);
        this.pincodeViewModel = new ViewModelProviderFactory(this.orderRepository, this.appComponent.applicationProvider, PincodeRepository_Factory.create(this.appComponent.apiServiceProvider,this.prefs,this.appComponent.databaseProvider),4);
        this.analyticsEventViewModelProvider = new AnalyticsEventsFactory(this.orderRepository, appComponent.applicationProvider);
        this.notificationViewModelProvider = new GroupViewModelFactory(this.prefs,this.loginRepository,this.orderRepository,appComponent.applicationProvider,7);
        this.profileViewModel = new ViewModelProviderFactory(this.appComponent.contextProvider, this.loginRepository,this.appComponent.applicationProvider,0);

        this.chatViewModelProvider = new ViewModelProviderFactory(this.groupRepository,this.loginRepository,this.appComponent.applicationProvider,1);
        this.homeViewModel = new CatalogViewModelFactory(this.appComponent.contextProvider,this.groupRepository,this.catalogRepository,this.loginRepository,appComponent.applicationProvider,ChatRepository_Factory.create(this.appComponent.apiServiceProvider,this.prefs,this.appComponent.databaseProvider,this.appComponent.chatSourceProvider),0);
        this.pincodeViewModelProvider = new ViewModelProviderFactory(this.appComponent.applicationProvider, this.loginRepository, this.accountRepository,2);
        this.addressEditViewModel = new ViewModelProviderFactory(this.appComponent.applicationProvider,this.loginRepository,this.accountRepository,3);
        this.helplineViewModel = new ViewModelProviderFactory(this.appComponent.contextProvider, this.appComponent.applicationProvider, HelplineRepository_Factory.create(this.appComponent.contextProvider,this.appComponent.apiServiceProvider,this.prefs,this.appComponent.databaseProvider,loginRepository),8);
        this.analyticsViewModel = new ViewModelProviderFactory(this.appComponent.contextProvider, AnalyticsRepository_Factory.create(this.appComponent.contextProvider,this.appComponent.apiServiceProvider,this.prefs,this.loginRepository,this.appComponent.databaseProvider),this.appComponent.applicationProvider,7);
        this.groupCatalogDetailViewModelProvider = new CatalogViewModelFactory(this.catalogRepository, groupRepository, loginRepository, prefs, appComponent.applicationProvider,appComponent.contextProvider,2);
        this.notificationViewModel2 = new GroupViewModelFactory(this.appComponent.contextProvider,this.groupRepository,this.loginRepository,this.appComponent.applicationProvider,5);

        // Must match the other two maps entry for entry. The fully qualified keys keep the three
        // GroupViewModel classes, and the pairs of LoginViewModel, OrderViewModel and
        // CatalogViewModel, apart.
        DispatchingListener viewModelProviders = new DispatchingListener(1);
        viewModelProviders.put(com.jallarel.app.viewmodel.MainActivityViewModel.class,this.mainViewModel);
        viewModelProviders.put(com.jallarel.app.viewmodel.LoginViewModel.class,this.sessionViewModel);
        viewModelProviders.put(com.jallarel.app.viewmodel.group.GroupHomeViewModel.class,this.groupViewModel);
        viewModelProviders.put(com.jallarel.app.viewmodel.group.CreateGroupViewModel.class,this.groupDetailViewModel);
        viewModelProviders.put(com.jallarel.app.viewmodel.group.GroupViewModel.class,this.groupMemberViewModel);
        viewModelProviders.put(app.group.viewmodel.BulkCouponViewModel.class,this.notificationViewModel);
        viewModelProviders.put(groups.GroupViewModel.class,this.settingsViewModel);
        viewModelProviders.put(com.jallarel.app.viewmodel.group.GroupActionViewModel.class,this.groupDetailViewModelProvider);
        viewModelProviders.put(com.jallarel.app.viewmodel.group.GroupCommunicationViewModel.class,this.groupInviteViewModel);
        viewModelProviders.put(com.jallarel.app.viewmodel.account.AccountViewModel.class,this.accountViewModel);
        viewModelProviders.put(com.jallarel.app.viewmodel.collectionUpload.CollectionUploadViewModel.class,this.collectionUploadViewModel);
        viewModelProviders.put(com.jallarel.app.viewmodel.group.catalog.CatalogViewModel.class,this.groupCatalogViewModel);
        viewModelProviders.put(catalog.CatalogViewModel.class,this.socialViewModel);
        viewModelProviders.put(com.jallarel.app.viewmodel.cart.CartViewModel.class,this.cartViewModel);
        viewModelProviders.put(orders.OrderViewModel.class,this.orderViewModelProvider);
        viewModelProviders.put(app.checkout.AddressViewModel.class,this.pincodeViewModel);
        viewModelProviders.put(app.ui.order.OrderDataViewModel.class,this.analyticsEventViewModelProvider);
        viewModelProviders.put(order.OrderViewModel.class,this.notificationViewModelProvider);
        viewModelProviders.put(com.jallarel.app.view.profile.ProfileViewModel.class,this.profileViewModel);
        viewModelProviders.put(support.GroupViewModel.class,this.chatViewModelProvider);
        viewModelProviders.put(com.jallarel.app.viewmodel.ChatViewModel.class,this.homeViewModel);
        viewModelProviders.put(app.viewmodel.support.CoinViewModel.class,this.pincodeViewModelProvider);
        viewModelProviders.put(app.viewmodel.support.CashbackViewModel.class,this.addressEditViewModel);
        viewModelProviders.put(com.jallarel.app.viewmodel.helpline.HelplineViewModel.class,this.helplineViewModel);
        viewModelProviders.put(analytics.AnalyticsViewModel.class,this.analyticsViewModel);
        viewModelProviders.put(com.jallarel.app.viewmodel.group.catalog.FacebookShareViewModel.class, this.groupCatalogDetailViewModelProvider);
        viewModelProviders.put(groups.LoginViewModel.class,this.notificationViewModel2);
        // The last final field assigned. Every put above must already have run.
        this.viewModelFactory = ViewModelFactoryBuilder.create(viewModelProviders.build());
    }
}
