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
import component.ViewModelComponent;
import creators.ViewModelCreator;
import app.callbacks.CatalogViewModelFactory;
import app.callbacks.MainViewModelFactory;
import app.callbacks.RepositoryViewModelFactory;
import factorybuilder.ViewModelFactoryBuilder;
import mapping.ProviderMapBuilder;
import ordering.OrderDataViewModelFactory;
import provision.InstanceProvider;
import support.SupportViewModelFactory;

// Holds the repository and view model factories and builds the view model provider map from them.
public final class ViewModelFactoryComponent implements ViewModelComponent {

    /**
     * Source of the application-wide providers, such as network, gson and the data sources, that
     * every factory below draws on.
     */
    public final AppComponent2 appComponent;
    public final Prefs_Factory prefsFactory;
    public final LoginRepository_Factory loginRepositoryFactory;
    public final OrderRepository_Factory orderRepositoryFactory;
    public final AccountRepository_Factory accountRepositoryFactory;
    public final GroupRepository_Factory groupRepositoryFactory;
    public final MainViewModelFactory mainActivityViewModelFactory;
    public final RepositoryViewModelFactory loginViewModelFactory;
    public final CatalogRepository_Factory catalogRepositoryFactory;
    public final RepositoryViewModelFactory groupHomeViewModelFactory;
    public final SupportViewModelFactory createGroupViewModelFactory;
    public final SupportViewModelFactory groupViewModelFactory;
    public final ViewModelCreator bulkCouponViewModelFactory;
    public final ViewModelCreator groupsGroupViewModelFactory;
    public final SupportViewModelFactory groupActionViewModelFactory;
    public final SupportViewModelFactory groupCommunicationViewModelFactory;
    public final SupportViewModelFactory accountViewModelFactory;
    public final SupportViewModelFactory collectionUploadViewModelFactory;
    public final CatalogViewModelFactory groupCatalogViewModelFactory;
    public final ViewModelCreator catalogViewModelFactory;
    public final RepositoryViewModelFactory cartViewModelFactory;
    public final RepositoryViewModelFactory ordersViewModelFactory;
    public final ViewModelCreator addressViewModelFactory;
    public final OrderDataViewModelFactory orderDataViewModelFactory;
    public final SupportViewModelFactory orderViewModelFactory;
    public final ViewModelCreator profileViewModelFactory;
    public final ViewModelCreator supportGroupViewModelFactory;
    public final CatalogViewModelFactory chatViewModelFactory;
    public final ViewModelCreator coinViewModelFactory;
    public final ViewModelCreator cashbackViewModelFactory;
    public final ViewModelCreator helplineViewModelFactory;
    public final ViewModelCreator analyticsViewModelFactory;
    public final CatalogViewModelFactory facebookShareViewModelFactory;
    public final SupportViewModelFactory groupLoginViewModelFactory;
    public final InstanceProvider viewModelMapProvider;
    /**
     * Recorded from the constructor argument. It is not read anywhere while the factories are
     * being built.
     */
    public int switchId;

    public ViewModelFactoryComponent(AppComponent2 appComponent, int switchId) {
        this.switchId = switchId;
        // Every switchId value, including 8, 9 and 10, falls through to the same block, so the id
        // changes nothing about what is built. It is only stored. All final fields are assigned on
        // this single path, which the compiler requires before the constructor returns.
        switch (switchId) {
            case 8:
            case 9:
            case 10:
            default: {
                this.appComponent = appComponent;
                // Fields are assigned strictly in dependency order because later factories read
                // earlier ones through this.x. Reading a final field through this before it is
                // assigned gives null rather than a compile error. Moving prefsFactory,
                // loginRepositoryFactory, accountRepositoryFactory, groupRepositoryFactory or
                // catalogRepositoryFactory below a line that uses it would therefore pass null
                // into that factory.
                this.prefsFactory = Prefs_Factory.create(appComponent.prefsModuleProvider);

                // The login repository factory is the most widely shared node. The order, account,
                // group, helpline and analytics repository factories and most view model factories
                // take it, so it must be created right after prefsFactory.
                this.loginRepositoryFactory = LoginRepository_Factory.create(
                        appComponent.applicationProvider
                        , appComponent.networkModuleProvider
                        , appComponent.repositoryModuleProvider
                        , this.prefsFactory
                        , appComponent.commonProvider
                        , appComponent.gsonProvider
                );

                // Depends on loginRepositoryFactory, which must already be assigned.
                this.orderRepositoryFactory = OrderRepository_Factory.create(
                        appComponent.applicationProvider
                        , appComponent.networkModuleProvider
                        , this.prefsFactory
                        , appComponent.orderSourceProvider
                        , appComponent.repositoryModuleProvider
                        , this.loginRepositoryFactory
                );

                // Needs loginRepositoryFactory. groupRepositoryFactory in turn needs this one, so
                // it must stay above the group repository.
                this.accountRepositoryFactory = AccountRepository_Factory.create(
                        this.loginRepositoryFactory
                        , appComponent.networkModuleProvider
                        , this.prefsFactory
                        , appComponent.repositoryModuleProvider
                );

                // The last repository factory that other fields depend on before the view model
                // factories start. It needs both accountRepositoryFactory and
                // loginRepositoryFactory already assigned.
                this.groupRepositoryFactory = GroupRepository_Factory.create(
                        this.accountRepositoryFactory
                        , appComponent.applicationProvider
                        , appComponent.networkModuleProvider
                        , this.prefsFactory
                        , appComponent.repositoryModuleProvider
                        , appComponent.groupSourceProvider
                        , appComponent.catalogSourceProvider
                        , this.loginRepositoryFactory
                        , appComponent.gsonProvider
                );

                this.mainActivityViewModelFactory = new MainViewModelFactory(
                        appComponent.applicationProvider
                        , this.prefsFactory
                        , this.orderRepositoryFactory
                        , this.loginRepositoryFactory
                        , appComponent.commonProvider
                        , this.groupRepositoryFactory
                        , this.accountRepositoryFactory
                );

                // The trailing number differs for every instance of the same class built here.
                // RepositoryViewModelFactory uses 0 for login, 2 for group home, 1 for cart and 3
                // for orders. A new instance of this class should take a number not already used
                // by another one.
                this.loginViewModelFactory = new RepositoryViewModelFactory(
                        appComponent.applicationProvider
                        , this.loginRepositoryFactory
                        , appComponent.commonProvider
                        , this.prefsFactory
                        , appComponent.gsonProvider
                        , 0
                );

                // Created after loginViewModelFactory but still before its first consumer,
                // groupHomeViewModelFactory. It must not move below that line.
                this.catalogRepositoryFactory = CatalogRepository_Factory.create(
                        appComponent.commonProvider
                        , appComponent.networkModuleProvider
                        , this.prefsFactory
                        , appComponent.applicationProvider
                        , appComponent.catalogSourceProvider
                );

                // Reads catalogRepositoryFactory, which is assigned only on the line above this
                // block.
                this.groupHomeViewModelFactory = new RepositoryViewModelFactory(
                        this.groupRepositoryFactory
                        , this.accountRepositoryFactory
                        , this.catalogRepositoryFactory
                        , this.loginRepositoryFactory
                        , appComponent.commonProvider
                        , 2
                );

                // SupportViewModelFactory instances carry trailing numbers 0 through 7, each used
                // exactly once: 0 account, 1 collection upload, 2 create group, 3 group action, 4
                // group communication, 5 group login, 6 group, 7 order. The constructor argument
                // types and order also differ between these calls.
                this.createGroupViewModelFactory = new SupportViewModelFactory(
                        appComponent.applicationProvider
                        , this.groupRepositoryFactory
                        , this.loginRepositoryFactory
                        , appComponent.commonProvider
                        , 2
                );

                this.groupViewModelFactory = new SupportViewModelFactory(
                        this.groupRepositoryFactory
                        , this.loginRepositoryFactory
                        , appComponent.commonProvider
                        , this.accountRepositoryFactory
                        , 6
                );

                // ViewModelCreator instances carry trailing numbers 0 through 9, each used once
                // across the ten fields of that type. Here 6 goes with bulk coupon and 5 with
                // groupsGroupViewModelFactory.
                this.bulkCouponViewModelFactory = new ViewModelCreator(
                        this.groupRepositoryFactory
                        , this.loginRepositoryFactory
                        , appComponent.commonProvider
                        , 6
                );

                this.groupsGroupViewModelFactory = new ViewModelCreator(
                        this.groupRepositoryFactory
                        , this.loginRepositoryFactory
                        , appComponent.commonProvider
                        , 5
                );

                this.groupActionViewModelFactory = new SupportViewModelFactory(
                        this.groupRepositoryFactory
                        , this.prefsFactory
                        , appComponent.commonProvider
                        , this.loginRepositoryFactory
                        , 3
                );

                this.groupCommunicationViewModelFactory = new SupportViewModelFactory(
                        this.groupRepositoryFactory
                        , this.accountRepositoryFactory
                        , this.loginRepositoryFactory
                        , appComponent.commonProvider
                        , 4
                );

                this.accountViewModelFactory = new SupportViewModelFactory(
                        appComponent.applicationProvider
                        , appComponent.commonProvider
                        , this.loginRepositoryFactory
                        , this.accountRepositoryFactory
                        , 0
                );

                this.collectionUploadViewModelFactory = new SupportViewModelFactory(
                        appComponent.applicationProvider
                        , appComponent.commonProvider
                        , this.catalogRepositoryFactory
                        , this.loginRepositoryFactory
                        , 1
                );

                // CatalogViewModelFactory instances use 0 for chat, 1 for group catalog and 2 for
                // the share view model.
                this.groupCatalogViewModelFactory = new CatalogViewModelFactory(
                        this.catalogRepositoryFactory
                        , this.groupRepositoryFactory
                        , this.loginRepositoryFactory
                        , this.prefsFactory
                        , appComponent.commonProvider
                        , appComponent.applicationProvider
                        , 1
                );

                // The social repository factory is kept in a local because only
                // catalogViewModelFactory uses it. Shopping cart, pincode, chat, helpline and
                // analytics repository factories below follow the same rule: one consumer each, so
                // no field.
                SocialRepository_Factory socialRepositoryFactory = SocialRepository_Factory.create(
                        appComponent.applicationProvider
                        , appComponent.networkModuleProvider
                        , this.prefsFactory
                        , appComponent.repositoryModuleProvider
                        , appComponent.socialSourceProvider
                        , appComponent.secondSocialSourceProvider
                        , appComponent.commonProvider
                );

                // Takes the local socialRepositoryFactory, which exists only inside this block.
                this.catalogViewModelFactory = new ViewModelCreator(
                        socialRepositoryFactory
                        , this.groupRepositoryFactory
                        , appComponent.commonProvider
                        , 9
                );

                ShoppingCartRepository_Factory shoppingCartRepositoryFactory = ShoppingCartRepository_Factory.create(
                        appComponent.networkModuleProvider
                        , this.prefsFactory
                        , appComponent.repositoryModuleProvider
                        , appComponent.cartSourceProvider
                        , appComponent.commonProvider
                );

                this.cartViewModelFactory = new RepositoryViewModelFactory(
                        shoppingCartRepositoryFactory
                        , this.loginRepositoryFactory
                        , this.prefsFactory
                        , appComponent.commonProvider
                        , appComponent.applicationProvider
                        , 1
                );

                this.ordersViewModelFactory = new RepositoryViewModelFactory(
                        appComponent.applicationProvider
                        , this.prefsFactory
                        , this.loginRepositoryFactory
                        , this.orderRepositoryFactory
                        , appComponent.commonProvider
                        , 3
                );

                PincodeRepository_Factory pincodeRepositoryFactory = PincodeRepository_Factory.create(
                        appComponent.networkModuleProvider
                        , this.prefsFactory
                        , appComponent.repositoryModuleProvider
                );

                // Combines the shared order repository factory with the local pincode one.
                this.addressViewModelFactory = new ViewModelCreator(
                        this.orderRepositoryFactory
                        , appComponent.commonProvider
                        , pincodeRepositoryFactory
                        , 4
                );

                this.orderDataViewModelFactory = new OrderDataViewModelFactory(
                        this.orderRepositoryFactory
                        , appComponent.commonProvider
                );

                this.orderViewModelFactory = new SupportViewModelFactory(
                        this.prefsFactory
                        , this.loginRepositoryFactory
                        , this.orderRepositoryFactory
                        , appComponent.commonProvider
                        , 7
                );

                this.profileViewModelFactory = new ViewModelCreator(
                        appComponent.applicationProvider
                        , this.loginRepositoryFactory
                        , appComponent.commonProvider
                        , 0
                );

                this.supportGroupViewModelFactory = new ViewModelCreator(
                        this.groupRepositoryFactory
                        , this.loginRepositoryFactory
                        , appComponent.commonProvider
                        , 1
                );

                ChatRepository_Factory chatRepositoryFactory = ChatRepository_Factory.create(
                        appComponent.networkModuleProvider
                        , this.prefsFactory
                        , appComponent.repositoryModuleProvider
                        , appComponent.chatSourceProvider
                );

                // The only consumer of chatRepositoryFactory. Its seven arguments come in a
                // different order from the other CatalogViewModelFactory calls.
                this.chatViewModelFactory = new CatalogViewModelFactory(
                        appComponent.applicationProvider
                        , this.groupRepositoryFactory
                        , this.catalogRepositoryFactory
                        , this.loginRepositoryFactory
                        , appComponent.commonProvider
                        , chatRepositoryFactory
                        , 0
                );

                this.coinViewModelFactory = new ViewModelCreator(
                        appComponent.commonProvider
                        , this.loginRepositoryFactory
                        , this.accountRepositoryFactory
                        , 2
                );

                this.cashbackViewModelFactory = new ViewModelCreator(
                        appComponent.commonProvider
                        , this.loginRepositoryFactory
                        , this.accountRepositoryFactory
                        , 3
                );

                HelplineRepository_Factory helplineRepositoryFactory = HelplineRepository_Factory.create(
                        appComponent.applicationProvider
                        , appComponent.networkModuleProvider
                        , this.prefsFactory
                        , appComponent.repositoryModuleProvider
                        , this.loginRepositoryFactory
                );

                this.helplineViewModelFactory = new ViewModelCreator(
                        appComponent.applicationProvider
                        , appComponent.commonProvider
                        , helplineRepositoryFactory
                        , 8
                );

                AnalyticsRepository_Factory analyticsRepositoryFactory = AnalyticsRepository_Factory.create(
                        appComponent.applicationProvider
                        , appComponent.networkModuleProvider
                        , this.prefsFactory
                        , this.loginRepositoryFactory
                        , appComponent.repositoryModuleProvider
                );

                this.analyticsViewModelFactory = new ViewModelCreator(
                        appComponent.applicationProvider
                        , analyticsRepositoryFactory
                        , appComponent.commonProvider
                        , 7
                );

                this.facebookShareViewModelFactory = new CatalogViewModelFactory(
                        this.catalogRepositoryFactory
                        , this.groupRepositoryFactory
                        , this.loginRepositoryFactory
                        , this.prefsFactory
                        , appComponent.commonProvider
                        , appComponent.applicationProvider
                        , 2
                );

                this.groupLoginViewModelFactory = new SupportViewModelFactory(
                        appComponent.applicationProvider
                        , this.groupRepositoryFactory
                        , this.loginRepositoryFactory
                        , appComponent.commonProvider
                        , 5
                );

                // Every view model factory field must be assigned before registration starts,
                // since each registration reads one of them. There are 27 registrations, one per
                // view model factory field.
                ProviderMapBuilder mapBuilder = new ProviderMapBuilder(1);

                // Each key is a view model class literal mapped to the factory that builds it.
                // Keys and factory fields pair one to one.
                mapBuilder.registerProvider(com.jallarel.app.viewmodel.MainActivityViewModel.class
                        , this.mainActivityViewModelFactory);

                mapBuilder.registerProvider(com.jallarel.app.viewmodel.LoginViewModel.class
                        , this.loginViewModelFactory);

                mapBuilder.registerProvider(com.jallarel.app.viewmodel.group.GroupHomeViewModel.class
                        , this.groupHomeViewModelFactory);

                mapBuilder.registerProvider(com.jallarel.app.viewmodel.group.CreateGroupViewModel.class
                        , this.createGroupViewModelFactory);

                mapBuilder.registerProvider(com.jallarel.app.viewmodel.group.GroupViewModel.class
                        , this.groupViewModelFactory);

                mapBuilder.registerProvider(app.group.viewmodel.BulkCouponViewModel.class
                        , this.bulkCouponViewModelFactory);

                // Several keys share a simple name: GroupViewModel in three packages,
                // CatalogViewModel, OrderViewModel and LoginViewModel in two each. Only the fully
                // qualified class literal keeps these keys distinct. An import that shortened them
                // would bind every such name to one class and make the keys collide.
                mapBuilder.registerProvider(groups.GroupViewModel.class
                        , this.groupsGroupViewModelFactory);

                mapBuilder.registerProvider(com.jallarel.app.viewmodel.group.GroupActionViewModel.class
                        , this.groupActionViewModelFactory);

                mapBuilder.registerProvider(com.jallarel.app.viewmodel.group.GroupCommunicationViewModel.class
                        , this.groupCommunicationViewModelFactory);

                mapBuilder.registerProvider(com.jallarel.app.viewmodel.account.AccountViewModel.class
                        , this.accountViewModelFactory);

                mapBuilder.registerProvider(com.jallarel.app.viewmodel.collectionUpload.CollectionUploadViewModel.class
                        , this.collectionUploadViewModelFactory);

                mapBuilder.registerProvider(com.jallarel.app.viewmodel.group.catalog.CatalogViewModel.class
                        , this.groupCatalogViewModelFactory);

                mapBuilder.registerProvider(catalog.CatalogViewModel.class
                        , this.catalogViewModelFactory);

                mapBuilder.registerProvider(com.jallarel.app.viewmodel.cart.CartViewModel.class
                        , this.cartViewModelFactory);

                mapBuilder.registerProvider(orders.OrderViewModel.class
                        , this.ordersViewModelFactory);

                mapBuilder.registerProvider(app.checkout.AddressViewModel.class
                        , this.addressViewModelFactory);

                mapBuilder.registerProvider(app.ui.order.OrderDataViewModel.class
                        , this.orderDataViewModelFactory);

                mapBuilder.registerProvider(order.OrderViewModel.class
                        , this.orderViewModelFactory);

                mapBuilder.registerProvider(com.jallarel.app.view.profile.ProfileViewModel.class
                        , this.profileViewModelFactory);

                mapBuilder.registerProvider(support.GroupViewModel.class
                        , this.supportGroupViewModelFactory);

                mapBuilder.registerProvider(com.jallarel.app.viewmodel.ChatViewModel.class
                        , this.chatViewModelFactory);

                mapBuilder.registerProvider(app.viewmodel.support.CoinViewModel.class
                        , this.coinViewModelFactory);

                mapBuilder.registerProvider(app.viewmodel.support.CashbackViewModel.class
                        , this.cashbackViewModelFactory);

                mapBuilder.registerProvider(com.jallarel.app.viewmodel.helpline.HelplineViewModel.class
                        , this.helplineViewModelFactory);

                mapBuilder.registerProvider(analytics.AnalyticsViewModel.class
                        , this.analyticsViewModelFactory);

                mapBuilder.registerProvider(com.jallarel.app.viewmodel.group.catalog.FacebookShareViewModel.class
                        , this.facebookShareViewModelFactory);

                mapBuilder.registerProvider(groups.LoginViewModel.class
                        , this.groupLoginViewModelFactory);

                // The map is built once, after the last registration. Anything registered after
                // this call would not reach viewModelMapProvider.
                this.viewModelMapProvider = ViewModelFactoryBuilder.create(mapBuilder.build());
                // Returns right after the last final field, viewModelMapProvider, is assigned.
                return;
            }
        }
    }
}
