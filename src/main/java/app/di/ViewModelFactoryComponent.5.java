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
import com.jallarel.app.viewmodel.group.GroupCommunicationViewModel;
import com.jallarel.app.viewmodel.group.GroupHomeViewModel;
import com.jallarel.app.viewmodel.group.GroupViewModel;
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel;
import com.jallarel.app.viewmodel.group.catalog.FacebookShareViewModel;
import com.jallarel.app.viewmodel.helpline.HelplineViewModel;
import app.checkout.AddressViewModel;
import app.analytics.AnalyticsViewModel;
import app.callbacks.CatalogViewModelFactory;
import app.callbacks.MainViewModelFactory;
import app.callbacks.RepositoryViewModelFactory;
import app.component.ViewModelComponent;
import app.group.viewmodel.BulkCouponViewModel;
import app.group.GroupDetailsViewModel;
import app.group.GroupMembersViewModel;
import app.order.OrderViewModel;
import app.ui.order.OrderDataViewModel;
import app.orderdata.OrderListViewModel;
import app.provider.InstanceProvider;
import app.social.SocialViewModel;
import app.viewmodel.support.CashbackViewModel;
import app.viewmodel.support.CoinViewModel;
import app.viewmodel.support.GroupListViewModel;
import app.viewmodel.support.GroupViewModelFactory;
import app.navargs.ViewModelProviderFactory;
import app.network.AnalyticsEventsFactory;
import app.binding.parts.DispatchingListener;
import app.viewmodel.ViewModelFactoryBuilder;

// Wires the repository factories and view model factories and builds the provider map.
public final class ViewModelFactoryComponent implements ViewModelComponent {

    /**
     * Holds the shared app graph; the constructor reads its API service, Moshi, schedulers, DAOs,
     * database and network monitor.
     */
    public final AppComponentImpl component;

    public final Prefs_Factory prefs;

    public final LoginRepository_Factory loginRepository;

    public final OrderRepository_Factory orderRepository;

    public final AccountRepository_Factory accountRepository;

    public final GroupRepository_Factory groupRepository;

    public final MainViewModelFactory mainViewModelFactory;

    public final RepositoryViewModelFactory loginViewModelFactory;

    public final CatalogRepository_Factory catalogRepository;

    public final RepositoryViewModelFactory groupHomeViewModelFactory;

    public final GroupViewModelFactory createGroupViewModelFactory;

    public final GroupViewModelFactory groupViewModelFactory;

    public final ViewModelProviderFactory bulkCouponViewModelFactory;

    public final ViewModelProviderFactory groupMembersViewModelFactory;

    public final GroupViewModelFactory groupActionViewModelFactory;

    public final GroupViewModelFactory groupCommunicationViewModelFactory;

    public final GroupViewModelFactory accountViewModelFactory;

    public final GroupViewModelFactory collectionUploadViewModelFactory;

    public final CatalogViewModelFactory catalogViewModelFactory;

    public final ViewModelProviderFactory socialViewModelFactory;

    public final RepositoryViewModelFactory cartViewModelFactory;

    public final RepositoryViewModelFactory orderViewModelFactory;

    public final ViewModelProviderFactory addressViewModelFactory;

    public final AnalyticsEventsFactory orderDataViewModelFactory;

    public final GroupViewModelFactory orderListViewModelFactory;

    public final ViewModelProviderFactory profileViewModelFactory;

    public final ViewModelProviderFactory groupListViewModelFactory;

    public final CatalogViewModelFactory chatViewModelFactory;

    public final ViewModelProviderFactory coinViewModelFactory;

    public final ViewModelProviderFactory cashbackViewModelFactory;

    public final ViewModelProviderFactory helplineViewModelFactory;

    public final ViewModelProviderFactory analyticsViewModelFactory;

    public final CatalogViewModelFactory facebookShareViewModelFactory;

    public final GroupViewModelFactory groupDetailsViewModelFactory;

    /**
     * The single lookup built from every registration below; a view model class not registered in
     * the constructor has no factory here.
     */
    public final InstanceProvider viewModelFactory;

    /**
     * Both constructors build an identical graph and register the same 27 view model classes, so
     * any change to the wiring or to the registrations has to be made in both.
     */
    public ViewModelFactoryComponent(AppComponentImpl componentImpl, byte overloadTag, char overloadMarker) {
        this.component = componentImpl;
        // Built first because nearly every repository and view model factory below takes it. These
        // fields are blank finals, so reading one by name before it is assigned does not compile;
        // the order of these assignments follows the dependencies.
        this.prefs = Prefs_Factory.create(componentImpl.context);
        // Must come before the order, account and group repositories and every view model factory,
        // all of which take it.
        this.loginRepository = LoginRepository_Factory.create(componentImpl.apiService, componentImpl.moshi, componentImpl.schedulers, prefs, componentImpl.networkMonitor, componentImpl.retrofit);
        this.orderRepository = OrderRepository_Factory.create(componentImpl.apiService, componentImpl.moshi, prefs, componentImpl.orderDao, componentImpl.schedulers, loginRepository);
        // Assigned before groupRepository, which takes it as its first argument.
        this.accountRepository = AccountRepository_Factory.create(loginRepository, componentImpl.moshi, prefs, componentImpl.schedulers);
        this.groupRepository = GroupRepository_Factory.create(accountRepository, componentImpl.apiService, componentImpl.moshi, prefs, componentImpl.schedulers, componentImpl.groupDao, componentImpl.database, loginRepository, componentImpl.retrofit);
        // Needs the order, login, group and account repositories, so it can only follow all four.
        this.mainViewModelFactory = new MainViewModelFactory(componentImpl.apiService, prefs, orderRepository, loginRepository, componentImpl.networkMonitor, groupRepository, accountRepository);
        // RepositoryViewModelFactory is shared by the login, group home, cart and order factories
        // and built with the trailing ints 0, 2, 1 and 3, each used once.
        this.loginViewModelFactory = new RepositoryViewModelFactory(componentImpl.apiService, loginRepository, componentImpl.networkMonitor, prefs, componentImpl.retrofit, 0);
        // Assigned here so it exists before the group home, collection upload, catalog, chat and
        // Facebook share factories that take it.
        this.catalogRepository = CatalogRepository_Factory.create(componentImpl.networkMonitor, componentImpl.moshi, prefs, componentImpl.apiService, componentImpl.database);
        this.groupHomeViewModelFactory = new RepositoryViewModelFactory(groupRepository, accountRepository, catalogRepository, loginRepository, componentImpl.networkMonitor, 2);
        // GroupViewModelFactory is built eight times, with the trailing ints 0 to 7 each used
        // exactly once.
        this.createGroupViewModelFactory = new GroupViewModelFactory(componentImpl.apiService, groupRepository, loginRepository, componentImpl.networkMonitor, 2);
        this.groupViewModelFactory = new GroupViewModelFactory(groupRepository, loginRepository, componentImpl.networkMonitor, accountRepository, 6);
        // ViewModelProviderFactory is built ten times, with the trailing ints 0 to 9 each used
        // once. Bulk coupon (6), group members (5) and group list (1) get the same three
        // arguments, so the trailing int is the only thing that sets these three apart.
        this.bulkCouponViewModelFactory = new ViewModelProviderFactory(groupRepository, loginRepository, componentImpl.networkMonitor, 6);
        this.groupMembersViewModelFactory = new ViewModelProviderFactory(groupRepository, loginRepository, componentImpl.networkMonitor, 5);
        this.groupActionViewModelFactory = new GroupViewModelFactory(groupRepository, prefs, componentImpl.networkMonitor, loginRepository, 3);
        this.groupCommunicationViewModelFactory = new GroupViewModelFactory(groupRepository, accountRepository, loginRepository, componentImpl.networkMonitor, 4);
        this.accountViewModelFactory = new GroupViewModelFactory(componentImpl.apiService, componentImpl.networkMonitor, loginRepository, accountRepository, 0);
        this.collectionUploadViewModelFactory = new GroupViewModelFactory(componentImpl.apiService, componentImpl.networkMonitor, catalogRepository, loginRepository, 1);
        // Same arguments as facebookShareViewModelFactory; only the trailing int differs (1 here,
        // 2 there).
        this.catalogViewModelFactory = new CatalogViewModelFactory(catalogRepository, groupRepository, loginRepository, prefs, componentImpl.networkMonitor, componentImpl.apiService, 1);
        // Held in a local rather than a field because the social view model factory is its only
        // consumer.
        SocialRepository_Factory create = SocialRepository_Factory.create(componentImpl.apiService, componentImpl.moshi, prefs, componentImpl.schedulers, componentImpl.socialApi, componentImpl.socialDao, componentImpl.networkMonitor);
        this.socialViewModelFactory = new ViewModelProviderFactory(create, groupRepository, componentImpl.networkMonitor, 9);
        // The shopping cart repository is created inline because only this factory uses it.
        this.cartViewModelFactory = new RepositoryViewModelFactory(ShoppingCartRepository_Factory.create(componentImpl.moshi, prefs, componentImpl.schedulers, componentImpl.cartApi, componentImpl.networkMonitor), loginRepository, prefs, componentImpl.networkMonitor, componentImpl.apiService, 1);
        this.orderViewModelFactory = new RepositoryViewModelFactory(componentImpl.apiService, prefs, loginRepository, orderRepository, componentImpl.networkMonitor, 3);
        // The pincode repository is created inline and passed only to the address factory.
        this.addressViewModelFactory = new ViewModelProviderFactory(orderRepository, componentImpl.networkMonitor, PincodeRepository_Factory.create(componentImpl.moshi, prefs, componentImpl.schedulers), 4);
        // The only AnalyticsEventsFactory in the graph, and the one view model factory here built
        // without a trailing int.
        this.orderDataViewModelFactory = new AnalyticsEventsFactory(orderRepository, componentImpl.networkMonitor);
        this.orderListViewModelFactory = new GroupViewModelFactory(prefs, loginRepository, orderRepository, componentImpl.networkMonitor, 7);
        this.profileViewModelFactory = new ViewModelProviderFactory(componentImpl.apiService, loginRepository, componentImpl.networkMonitor, 0);
        this.groupListViewModelFactory = new ViewModelProviderFactory(groupRepository, loginRepository, componentImpl.networkMonitor, 1);
        // The chat repository is created inline and handed only to this factory, which also needs
        // the group, catalog and login repositories assigned above.
        this.chatViewModelFactory = new CatalogViewModelFactory(componentImpl.apiService, groupRepository, catalogRepository, loginRepository, componentImpl.networkMonitor, ChatRepository_Factory.create(componentImpl.moshi, prefs, componentImpl.schedulers, componentImpl.chatApi), 0);
        // Coin and cashback factories take identical arguments; the trailing ints 2 and 3 are the
        // only difference.
        this.coinViewModelFactory = new ViewModelProviderFactory(componentImpl.networkMonitor, loginRepository, accountRepository, 2);
        this.cashbackViewModelFactory = new ViewModelProviderFactory(componentImpl.networkMonitor, loginRepository, accountRepository, 3);
        // The helpline repository is created inline and needs loginRepository, so this line must
        // stay after that assignment.
        this.helplineViewModelFactory = new ViewModelProviderFactory(componentImpl.apiService, componentImpl.networkMonitor, HelplineRepository_Factory.create(componentImpl.apiService, componentImpl.moshi, prefs, componentImpl.schedulers, loginRepository), 8);
        // The analytics repository is built inline for this factory alone.
        this.analyticsViewModelFactory = new ViewModelProviderFactory(componentImpl.apiService, AnalyticsRepository_Factory.create(componentImpl.apiService, componentImpl.moshi, prefs, loginRepository, componentImpl.schedulers), componentImpl.networkMonitor, 7);
        this.facebookShareViewModelFactory = new CatalogViewModelFactory(catalogRepository, groupRepository, loginRepository, prefs, componentImpl.networkMonitor, componentImpl.apiService, 2);
        this.groupDetailsViewModelFactory = new GroupViewModelFactory(componentImpl.apiService, groupRepository, loginRepository, componentImpl.networkMonitor, 5);

        // Collects the view model class to factory pairs; nothing is looked up until
        // createProviderMap runs at the end.
        DispatchingListener builder = new DispatchingListener(1);
        // Every factory field above is registered exactly once under its own view model class. A
        // new view model needs a factory field, an assignment above and a line here, in both
        // constructors.
        builder.registerProvider(MainActivityViewModel.class, mainViewModelFactory);
        builder.registerProvider(LoginViewModel.class, loginViewModelFactory);
        builder.registerProvider(GroupHomeViewModel.class, groupHomeViewModelFactory);
        builder.registerProvider(CreateGroupViewModel.class, createGroupViewModelFactory);
        builder.registerProvider(GroupViewModel.class, groupViewModelFactory);
        builder.registerProvider(BulkCouponViewModel.class, bulkCouponViewModelFactory);
        builder.registerProvider(GroupMembersViewModel.class, groupMembersViewModelFactory);
        builder.registerProvider(GroupActionViewModel.class, groupActionViewModelFactory);
        builder.registerProvider(GroupCommunicationViewModel.class, groupCommunicationViewModelFactory);
        builder.registerProvider(AccountViewModel.class, accountViewModelFactory);
        builder.registerProvider(CollectionUploadViewModel.class, collectionUploadViewModelFactory);
        builder.registerProvider(CatalogViewModel.class, catalogViewModelFactory);
        builder.registerProvider(SocialViewModel.class, socialViewModelFactory);
        builder.registerProvider(CartViewModel.class, cartViewModelFactory);
        builder.registerProvider(OrderViewModel.class, orderViewModelFactory);
        builder.registerProvider(AddressViewModel.class, addressViewModelFactory);
        builder.registerProvider(OrderDataViewModel.class, orderDataViewModelFactory);
        builder.registerProvider(OrderListViewModel.class, orderListViewModelFactory);
        builder.registerProvider(ProfileViewModel.class, profileViewModelFactory);
        builder.registerProvider(GroupListViewModel.class, groupListViewModelFactory);
        builder.registerProvider(ChatViewModel.class, chatViewModelFactory);
        builder.registerProvider(CoinViewModel.class, coinViewModelFactory);
        builder.registerProvider(CashbackViewModel.class, cashbackViewModelFactory);
        builder.registerProvider(HelplineViewModel.class, helplineViewModelFactory);
        builder.registerProvider(AnalyticsViewModel.class, analyticsViewModelFactory);
        builder.registerProvider(FacebookShareViewModel.class, facebookShareViewModelFactory);
        builder.registerProvider(GroupDetailsViewModel.class, groupDetailsViewModelFactory);
        // Runs after the last registration, so the map holds all 27 pairs when it is frozen into
        // viewModelFactory.
        this.viewModelFactory = ViewModelFactoryBuilder.build(builder.createProviderMap());
    }

    /**
     * Mirrors the first constructor line for line; keep the assignment order and the registrations
     * the same in both.
     */
    public ViewModelFactoryComponent(AppComponentImpl componentImpl, boolean overloadFlag, char overloadMarker) {
        this.component = componentImpl;
        // The same dependency order applies here: prefs, then login, order, account and group
        // repositories, then the factories that take them.
        this.prefs = Prefs_Factory.create(componentImpl.context);
        this.loginRepository = LoginRepository_Factory.create(componentImpl.apiService, componentImpl.moshi, componentImpl.schedulers, prefs, componentImpl.networkMonitor, componentImpl.retrofit);
        this.orderRepository = OrderRepository_Factory.create(componentImpl.apiService, componentImpl.moshi, prefs, componentImpl.orderDao, componentImpl.schedulers, loginRepository);
        this.accountRepository = AccountRepository_Factory.create(loginRepository, componentImpl.moshi, prefs, componentImpl.schedulers);
        this.groupRepository = GroupRepository_Factory.create(accountRepository, componentImpl.apiService, componentImpl.moshi, prefs, componentImpl.schedulers, componentImpl.groupDao, componentImpl.database, loginRepository, componentImpl.retrofit);
        this.mainViewModelFactory = new MainViewModelFactory(componentImpl.apiService, prefs, orderRepository, loginRepository, componentImpl.networkMonitor, groupRepository, accountRepository);
        this.loginViewModelFactory = new RepositoryViewModelFactory(componentImpl.apiService, loginRepository, componentImpl.networkMonitor, prefs, componentImpl.retrofit, 0);
        this.catalogRepository = CatalogRepository_Factory.create(componentImpl.networkMonitor, componentImpl.moshi, prefs, componentImpl.apiService, componentImpl.database);
        this.groupHomeViewModelFactory = new RepositoryViewModelFactory(groupRepository, accountRepository, catalogRepository, loginRepository, componentImpl.networkMonitor, 2);
        this.createGroupViewModelFactory = new GroupViewModelFactory(componentImpl.apiService, groupRepository, loginRepository, componentImpl.networkMonitor, 2);
        this.groupViewModelFactory = new GroupViewModelFactory(groupRepository, loginRepository, componentImpl.networkMonitor, accountRepository, 6);
        this.bulkCouponViewModelFactory = new ViewModelProviderFactory(groupRepository, loginRepository, componentImpl.networkMonitor, 6);
        this.groupMembersViewModelFactory = new ViewModelProviderFactory(groupRepository, loginRepository, componentImpl.networkMonitor, 5);
        this.groupActionViewModelFactory = new GroupViewModelFactory(groupRepository, prefs, componentImpl.networkMonitor, loginRepository, 3);
        this.groupCommunicationViewModelFactory = new GroupViewModelFactory(groupRepository, accountRepository, loginRepository, componentImpl.networkMonitor, 4);
        this.accountViewModelFactory = new GroupViewModelFactory(componentImpl.apiService, componentImpl.networkMonitor, loginRepository, accountRepository, 0);
        this.collectionUploadViewModelFactory = new GroupViewModelFactory(componentImpl.apiService, componentImpl.networkMonitor, catalogRepository, loginRepository, 1);
        this.catalogViewModelFactory = new CatalogViewModelFactory(catalogRepository, groupRepository, loginRepository, prefs, componentImpl.networkMonitor, componentImpl.apiService, 1);
        SocialRepository_Factory create = SocialRepository_Factory.create(componentImpl.apiService, componentImpl.moshi, prefs, componentImpl.schedulers, componentImpl.socialApi, componentImpl.socialDao, componentImpl.networkMonitor);
        this.socialViewModelFactory = new ViewModelProviderFactory(create, groupRepository, componentImpl.networkMonitor, 9);
        this.cartViewModelFactory = new RepositoryViewModelFactory(ShoppingCartRepository_Factory.create(componentImpl.moshi, prefs, componentImpl.schedulers, componentImpl.cartApi, componentImpl.networkMonitor), loginRepository, prefs, componentImpl.networkMonitor, componentImpl.apiService, 1);
        this.orderViewModelFactory = new RepositoryViewModelFactory(componentImpl.apiService, prefs, loginRepository, orderRepository, componentImpl.networkMonitor, 3);
        this.addressViewModelFactory = new ViewModelProviderFactory(orderRepository, componentImpl.networkMonitor, PincodeRepository_Factory.create(componentImpl.moshi, prefs, componentImpl.schedulers), 4);
        this.orderDataViewModelFactory = new AnalyticsEventsFactory(orderRepository, componentImpl.networkMonitor);
        this.orderListViewModelFactory = new GroupViewModelFactory(prefs, loginRepository, orderRepository, componentImpl.networkMonitor, 7);
        this.profileViewModelFactory = new ViewModelProviderFactory(componentImpl.apiService, loginRepository, componentImpl.networkMonitor, 0);
        this.groupListViewModelFactory = new ViewModelProviderFactory(groupRepository, loginRepository, componentImpl.networkMonitor, 1);
        this.chatViewModelFactory = new CatalogViewModelFactory(componentImpl.apiService, groupRepository, catalogRepository, loginRepository, componentImpl.networkMonitor, ChatRepository_Factory.create(componentImpl.moshi, prefs, componentImpl.schedulers, componentImpl.chatApi), 0);
        this.coinViewModelFactory = new ViewModelProviderFactory(componentImpl.networkMonitor, loginRepository, accountRepository, 2);
        this.cashbackViewModelFactory = new ViewModelProviderFactory(componentImpl.networkMonitor, loginRepository, accountRepository, 3);
        this.helplineViewModelFactory = new ViewModelProviderFactory(componentImpl.apiService, componentImpl.networkMonitor, HelplineRepository_Factory.create(componentImpl.apiService, componentImpl.moshi, prefs, componentImpl.schedulers, loginRepository), 8);
        this.analyticsViewModelFactory = new ViewModelProviderFactory(componentImpl.apiService, AnalyticsRepository_Factory.create(componentImpl.apiService, componentImpl.moshi, prefs, loginRepository, componentImpl.schedulers), componentImpl.networkMonitor, 7);
        this.facebookShareViewModelFactory = new CatalogViewModelFactory(catalogRepository, groupRepository, loginRepository, prefs, componentImpl.networkMonitor, componentImpl.apiService, 2);
        this.groupDetailsViewModelFactory = new GroupViewModelFactory(componentImpl.apiService, groupRepository, loginRepository, componentImpl.networkMonitor, 5);

        // The same 27 registrations as the first constructor; a pair added or removed in one must
        // be added or removed in the other.
        DispatchingListener builder = new DispatchingListener(1);
        builder.registerProvider(MainActivityViewModel.class, mainViewModelFactory);
        builder.registerProvider(LoginViewModel.class, loginViewModelFactory);
        builder.registerProvider(GroupHomeViewModel.class, groupHomeViewModelFactory);
        builder.registerProvider(CreateGroupViewModel.class, createGroupViewModelFactory);
        builder.registerProvider(GroupViewModel.class, groupViewModelFactory);
        builder.registerProvider(BulkCouponViewModel.class, bulkCouponViewModelFactory);
        builder.registerProvider(GroupMembersViewModel.class, groupMembersViewModelFactory);
        builder.registerProvider(GroupActionViewModel.class, groupActionViewModelFactory);
        builder.registerProvider(GroupCommunicationViewModel.class, groupCommunicationViewModelFactory);
        builder.registerProvider(AccountViewModel.class, accountViewModelFactory);
        builder.registerProvider(CollectionUploadViewModel.class, collectionUploadViewModelFactory);
        builder.registerProvider(CatalogViewModel.class, catalogViewModelFactory);
        builder.registerProvider(SocialViewModel.class, socialViewModelFactory);
        builder.registerProvider(CartViewModel.class, cartViewModelFactory);
        builder.registerProvider(OrderViewModel.class, orderViewModelFactory);
        builder.registerProvider(AddressViewModel.class, addressViewModelFactory);
        builder.registerProvider(OrderDataViewModel.class, orderDataViewModelFactory);
        builder.registerProvider(OrderListViewModel.class, orderListViewModelFactory);
        builder.registerProvider(ProfileViewModel.class, profileViewModelFactory);
        builder.registerProvider(GroupListViewModel.class, groupListViewModelFactory);
        builder.registerProvider(ChatViewModel.class, chatViewModelFactory);
        builder.registerProvider(CoinViewModel.class, coinViewModelFactory);
        builder.registerProvider(CashbackViewModel.class, cashbackViewModelFactory);
        builder.registerProvider(HelplineViewModel.class, helplineViewModelFactory);
        builder.registerProvider(AnalyticsViewModel.class, analyticsViewModelFactory);
        builder.registerProvider(FacebookShareViewModel.class, facebookShareViewModelFactory);
        builder.registerProvider(GroupDetailsViewModel.class, groupDetailsViewModelFactory);
        this.viewModelFactory = ViewModelFactoryBuilder.build(builder.createProviderMap());
    }
}
