package app.di;

import app.binding.parts.DispatchingListener;
import builders.ViewModelFactoryBuilder;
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
import inject.Provider;
import app.navargs.ViewModelProviderFactory;
import app.network.AnalyticsEventsFactory;
import app.viewmodel.support.GroupViewModelFactory;

// Builds the repository factories and the view-model provider map from the app component's providers.
public final class ViewModelComponent2 implements ViewModelComponent {
  /**
   * This is the source of every shared provider. Each constructor reads its fields directly
   * instead of through accessors.
   */
  public final AppComponent2 appComponent;

  /**
   * A single prefs object is passed to most repositories and several view-model factories rather
   * than being rebuilt for each consumer.
   */
  public final Prefs_Factory prefs;

  /**
   * loginRepository is the most widely shared dependency. The other repositories and nearly every
   * view-model factory receive this same object.
   */
  public final LoginRepository_Factory loginRepository;

  public final OrderRepository_Factory orderRepository;

  public final AccountRepository_Factory accountRepository;

  public final GroupRepository_Factory groupRepository;

  public final MainViewModelFactory mainViewModel;

  public final RepositoryViewModelFactory sessionViewModel;

  /**
   * This is the only repository factory kept in a field that is not itself registered as a
   * view-model factory. It exists so groupViewModel, collectionUploadViewModel, the catalog
   * factories and homeViewModel can share one object.
   */
  public final CatalogRepository_Factory catalogRepository;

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

  public final ViewModelProviderFactory coinViewModel;

  public final ViewModelProviderFactory addressEditViewModel;

  public final ViewModelProviderFactory helplineViewModel;

  public final ViewModelProviderFactory analyticsViewModel;

  public final CatalogViewModelFactory groupCatalogDetailViewModelProvider;

  public final GroupViewModelFactory notificationViewModel2;

  /**
   * This Provider wraps the map built from all registrations. It is the last field each
   * constructor sets.
   */
  public final Provider viewModelFactory;

  // The extra parameters are unused; every overload builds the same graph.
  public ViewModelComponent2(AppComponent2 appComponent, boolean flag, char overloadChar) {
    // appComponent is dereferenced on the next line and throughout. A null argument therefore
    // fails with NullPointerException here, and every provider field read from it must already be
    // set when this constructor runs.
    this.appComponent = appComponent;
    // Fields must be assigned in this order. prefs, loginRepository, accountRepository and
    // groupRepository are final fields that later lines read, and Java rejects reading a final
    // field before it is assigned. For example, groupRepository needs both accountRepository and
    // loginRepository, so it must come after them.
    this.prefs = Prefs_Factory.create(appComponent.contextProvider);
    this.loginRepository = LoginRepository_Factory.create(appComponent.apiProvider, appComponent.moshiProvider, appComponent.retrofitProvider, prefs, appComponent.databaseProvider, appComponent.appStateProvider);
    this.orderRepository = OrderRepository_Factory.create(appComponent.apiProvider, appComponent.moshiProvider, prefs, appComponent.orderApiProvider, appComponent.retrofitProvider, loginRepository);
    this.accountRepository = AccountRepository_Factory.create(loginRepository, appComponent.moshiProvider, prefs, appComponent.retrofitProvider);
    this.groupRepository = GroupRepository_Factory.create(accountRepository, appComponent.apiProvider, appComponent.moshiProvider, prefs, appComponent.retrofitProvider, appComponent.groupApiProvider, appComponent.catalogApiProvider, loginRepository, appComponent.appStateProvider);
    this.mainViewModel = new MainViewModelFactory(appComponent.apiProvider, prefs, orderRepository, loginRepository, appComponent.databaseProvider, groupRepository, accountRepository);
    this.sessionViewModel = new RepositoryViewModelFactory(appComponent.apiProvider, loginRepository, appComponent.databaseProvider, prefs, appComponent.appStateProvider, 0);
    // catalogRepository only has to come before its first reader, groupViewModel on the next line.
    // Nothing earlier uses it.
    this.catalogRepository = CatalogRepository_Factory.create(appComponent.databaseProvider, appComponent.moshiProvider, prefs, appComponent.apiProvider, appComponent.catalogApiProvider);
    // The trailing number is all that sets some instances apart. groupDetailViewModel here and
    // notificationViewModel2 below pass the same four providers in the same order and differ only
    // in 2 versus 5. settingsViewModel and notificationViewModel differ only in 5 versus 6,
    // coinViewModel and addressEditViewModel only in 2 versus 3, and groupCatalogViewModel and
    // groupCatalogDetailViewModelProvider only in 1 versus 2. Treat each argument list and its
    // number as one unit when editing.
    this.groupViewModel = new RepositoryViewModelFactory(groupRepository, accountRepository, catalogRepository, loginRepository, appComponent.databaseProvider, 2);
    this.groupDetailViewModel = new GroupViewModelFactory(appComponent.apiProvider, groupRepository, loginRepository, appComponent.databaseProvider, 2);
    this.groupMemberViewModel = new GroupViewModelFactory(groupRepository, loginRepository, appComponent.databaseProvider, accountRepository, 6);
    this.notificationViewModel = new ViewModelProviderFactory(groupRepository, loginRepository, appComponent.databaseProvider, 6);
    this.settingsViewModel = new ViewModelProviderFactory(groupRepository, loginRepository, appComponent.databaseProvider, 5);
    this.groupDetailViewModelProvider = new GroupViewModelFactory(groupRepository, prefs, appComponent.databaseProvider, loginRepository, 3);
    this.groupInviteViewModel = new GroupViewModelFactory(groupRepository, accountRepository, loginRepository, appComponent.databaseProvider, 4);
    this.accountViewModel = new GroupViewModelFactory(appComponent.apiProvider, appComponent.databaseProvider, loginRepository, accountRepository, 0);
    this.collectionUploadViewModel = new GroupViewModelFactory(appComponent.apiProvider, appComponent.databaseProvider, catalogRepository, loginRepository, 1);
    this.groupCatalogViewModel = new CatalogViewModelFactory(catalogRepository, groupRepository, loginRepository, prefs, appComponent.databaseProvider, appComponent.apiProvider, 1);
    // The social repository factory is created inline and not kept in a field, so this view-model
    // factory is its only consumer here. The cart, pincode, chat, helpline and analytics
    // repository factories below follow the same pattern.
    this.socialViewModel = new ViewModelProviderFactory(SocialRepository_Factory.create(appComponent.apiProvider, appComponent.moshiProvider, prefs, appComponent.retrofitProvider, appComponent.socialApiProvider, appComponent.socialDbProvider, appComponent.databaseProvider), groupRepository, appComponent.databaseProvider, 9);
    this.cartViewModel = new RepositoryViewModelFactory(ShoppingCartRepository_Factory.create(appComponent.moshiProvider, prefs, appComponent.retrofitProvider, appComponent.cartApiProvider, appComponent.databaseProvider), loginRepository, prefs, appComponent.databaseProvider, appComponent.apiProvider, 1);
    this.orderViewModelProvider = new RepositoryViewModelFactory(appComponent.apiProvider, prefs, loginRepository, orderRepository, appComponent.databaseProvider, 3);
    this.pincodeViewModel = new ViewModelProviderFactory(orderRepository, appComponent.databaseProvider, PincodeRepository_Factory.create(appComponent.moshiProvider, prefs, appComponent.retrofitProvider), 4);
    // This is the only factory built without a trailing number. It takes just the order repository
    // and the database provider.
    this.analyticsEventViewModelProvider = new AnalyticsEventsFactory(orderRepository, appComponent.databaseProvider);
    this.notificationViewModelProvider = new GroupViewModelFactory(prefs, loginRepository, orderRepository, appComponent.databaseProvider, 7);
    this.profileViewModel = new ViewModelProviderFactory(appComponent.apiProvider, loginRepository, appComponent.databaseProvider, 0);
    this.chatViewModelProvider = new ViewModelProviderFactory(groupRepository, loginRepository, appComponent.databaseProvider, 1);
    this.homeViewModel = new CatalogViewModelFactory(appComponent.apiProvider, groupRepository, catalogRepository, loginRepository, appComponent.databaseProvider, ChatRepository_Factory.create(appComponent.moshiProvider, prefs, appComponent.retrofitProvider, appComponent.chatApiProvider), 0);
    this.coinViewModel = new ViewModelProviderFactory(appComponent.databaseProvider, loginRepository, accountRepository, 2);
    this.addressEditViewModel = new ViewModelProviderFactory(appComponent.databaseProvider, loginRepository, accountRepository, 3);
    this.helplineViewModel = new ViewModelProviderFactory(appComponent.apiProvider, appComponent.databaseProvider, HelplineRepository_Factory.create(appComponent.apiProvider, appComponent.moshiProvider, prefs, appComponent.retrofitProvider, loginRepository), 8);
    this.analyticsViewModel = new ViewModelProviderFactory(appComponent.apiProvider, AnalyticsRepository_Factory.create(appComponent.apiProvider, appComponent.moshiProvider, prefs, loginRepository, appComponent.retrofitProvider), appComponent.databaseProvider, 7);
    this.groupCatalogDetailViewModelProvider = new CatalogViewModelFactory(catalogRepository, groupRepository, loginRepository, prefs, appComponent.databaseProvider, appComponent.apiProvider, 2);
    this.notificationViewModel2 = new GroupViewModelFactory(appComponent.apiProvider, groupRepository, loginRepository, appComponent.databaseProvider, 5);
    // The class literal on each line is the map key, not the field name. For example,
    // homeViewModel serves ChatViewModel and addressEditViewModel serves CashbackViewModel. Fully
    // qualified names keep same-named classes apart: three GroupViewModel classes, two
    // CatalogViewModel, two OrderViewModel and two LoginViewModel each go in under their own
    // package.
    DispatchingListener providers = new DispatchingListener(1);
    providers.registerProvider(com.jallarel.app.viewmodel.MainActivityViewModel.class, mainViewModel);
    providers.registerProvider(com.jallarel.app.viewmodel.LoginViewModel.class, sessionViewModel);
    providers.registerProvider(com.jallarel.app.viewmodel.group.GroupHomeViewModel.class, groupViewModel);
    providers.registerProvider(com.jallarel.app.viewmodel.group.CreateGroupViewModel.class, groupDetailViewModel);
    providers.registerProvider(com.jallarel.app.viewmodel.group.GroupViewModel.class, groupMemberViewModel);
    providers.registerProvider(app.group.viewmodel.BulkCouponViewModel.class, notificationViewModel);
    providers.registerProvider(group.GroupViewModel.class, settingsViewModel);
    providers.registerProvider(com.jallarel.app.viewmodel.group.GroupActionViewModel.class, groupDetailViewModelProvider);
    providers.registerProvider(com.jallarel.app.viewmodel.group.GroupCommunicationViewModel.class, groupInviteViewModel);
    providers.registerProvider(com.jallarel.app.viewmodel.account.AccountViewModel.class, accountViewModel);
    providers.registerProvider(com.jallarel.app.viewmodel.collectionUpload.CollectionUploadViewModel.class, collectionUploadViewModel);
    providers.registerProvider(com.jallarel.app.viewmodel.group.catalog.CatalogViewModel.class, groupCatalogViewModel);
    providers.registerProvider(catalog.CatalogViewModel.class, socialViewModel);
    providers.registerProvider(com.jallarel.app.viewmodel.cart.CartViewModel.class, cartViewModel);
    providers.registerProvider(orders.OrderViewModel.class, orderViewModelProvider);
    providers.registerProvider(app.checkout.AddressViewModel.class, pincodeViewModel);
    providers.registerProvider(app.ui.order.OrderDataViewModel.class, analyticsEventViewModelProvider);
    providers.registerProvider(order.OrderViewModel.class, notificationViewModelProvider);
    providers.registerProvider(com.jallarel.app.view.profile.ProfileViewModel.class, profileViewModel);
    providers.registerProvider(support.GroupViewModel.class, chatViewModelProvider);
    providers.registerProvider(com.jallarel.app.viewmodel.ChatViewModel.class, homeViewModel);
    providers.registerProvider(app.viewmodel.support.CoinViewModel.class, coinViewModel);
    providers.registerProvider(app.viewmodel.support.CashbackViewModel.class, addressEditViewModel);
    providers.registerProvider(com.jallarel.app.viewmodel.helpline.HelplineViewModel.class, helplineViewModel);
    providers.registerProvider(analytics.AnalyticsViewModel.class, analyticsViewModel);
    providers.registerProvider(com.jallarel.app.viewmodel.group.catalog.FacebookShareViewModel.class, groupCatalogDetailViewModelProvider);
    providers.registerProvider(group.LoginViewModel.class, notificationViewModel2);
    // This is assigned last, so the map is built only after all 27 registrations above. Each of
    // the 27 factory fields is registered exactly once.
    this.viewModelFactory = ViewModelFactoryBuilder.create(providers.build());
  }

  /**
   * The body matches the first constructor line for line. Any change to one must be repeated in
   * the other two, or the graph will depend on which overload a caller picks.
   */
  public ViewModelComponent2(AppComponent2 appComponent, boolean flag, byte overloadByte) {
    // This follows the same null rule as the first constructor: appComponent must be non-null and
    // fully populated.
    this.appComponent = appComponent;
    this.prefs = Prefs_Factory.create(appComponent.contextProvider);
    this.loginRepository = LoginRepository_Factory.create(appComponent.apiProvider, appComponent.moshiProvider, appComponent.retrofitProvider, prefs, appComponent.databaseProvider, appComponent.appStateProvider);
    this.orderRepository = OrderRepository_Factory.create(appComponent.apiProvider, appComponent.moshiProvider, prefs, appComponent.orderApiProvider, appComponent.retrofitProvider, loginRepository);
    this.accountRepository = AccountRepository_Factory.create(loginRepository, appComponent.moshiProvider, prefs, appComponent.retrofitProvider);
    this.groupRepository = GroupRepository_Factory.create(accountRepository, appComponent.apiProvider, appComponent.moshiProvider, prefs, appComponent.retrofitProvider, appComponent.groupApiProvider, appComponent.catalogApiProvider, loginRepository, appComponent.appStateProvider);
    this.mainViewModel = new MainViewModelFactory(appComponent.apiProvider, prefs, orderRepository, loginRepository, appComponent.databaseProvider, groupRepository, accountRepository);
    this.sessionViewModel = new RepositoryViewModelFactory(appComponent.apiProvider, loginRepository, appComponent.databaseProvider, prefs, appComponent.appStateProvider, 0);
    this.catalogRepository = CatalogRepository_Factory.create(appComponent.databaseProvider, appComponent.moshiProvider, prefs, appComponent.apiProvider, appComponent.catalogApiProvider);
    this.groupViewModel = new RepositoryViewModelFactory(groupRepository, accountRepository, catalogRepository, loginRepository, appComponent.databaseProvider, 2);
    this.groupDetailViewModel = new GroupViewModelFactory(appComponent.apiProvider, groupRepository, loginRepository, appComponent.databaseProvider, 2);
    this.groupMemberViewModel = new GroupViewModelFactory(groupRepository, loginRepository, appComponent.databaseProvider, accountRepository, 6);
    this.notificationViewModel = new ViewModelProviderFactory(groupRepository, loginRepository, appComponent.databaseProvider, 6);
    this.settingsViewModel = new ViewModelProviderFactory(groupRepository, loginRepository, appComponent.databaseProvider, 5);
    this.groupDetailViewModelProvider = new GroupViewModelFactory(groupRepository, prefs, appComponent.databaseProvider, loginRepository, 3);
    this.groupInviteViewModel = new GroupViewModelFactory(groupRepository, accountRepository, loginRepository, appComponent.databaseProvider, 4);
    this.accountViewModel = new GroupViewModelFactory(appComponent.apiProvider, appComponent.databaseProvider, loginRepository, accountRepository, 0);
    this.collectionUploadViewModel = new GroupViewModelFactory(appComponent.apiProvider, appComponent.databaseProvider, catalogRepository, loginRepository, 1);
    this.groupCatalogViewModel = new CatalogViewModelFactory(catalogRepository, groupRepository, loginRepository, prefs, appComponent.databaseProvider, appComponent.apiProvider, 1);
    this.socialViewModel = new ViewModelProviderFactory(SocialRepository_Factory.create(appComponent.apiProvider, appComponent.moshiProvider, prefs, appComponent.retrofitProvider, appComponent.socialApiProvider, appComponent.socialDbProvider, appComponent.databaseProvider), groupRepository, appComponent.databaseProvider, 9);
    this.cartViewModel = new RepositoryViewModelFactory(ShoppingCartRepository_Factory.create(appComponent.moshiProvider, prefs, appComponent.retrofitProvider, appComponent.cartApiProvider, appComponent.databaseProvider), loginRepository, prefs, appComponent.databaseProvider, appComponent.apiProvider, 1);
    this.orderViewModelProvider = new RepositoryViewModelFactory(appComponent.apiProvider, prefs, loginRepository, orderRepository, appComponent.databaseProvider, 3);
    this.pincodeViewModel = new ViewModelProviderFactory(orderRepository, appComponent.databaseProvider, PincodeRepository_Factory.create(appComponent.moshiProvider, prefs, appComponent.retrofitProvider), 4);
    this.analyticsEventViewModelProvider = new AnalyticsEventsFactory(orderRepository, appComponent.databaseProvider);
    this.notificationViewModelProvider = new GroupViewModelFactory(prefs, loginRepository, orderRepository, appComponent.databaseProvider, 7);
    this.profileViewModel = new ViewModelProviderFactory(appComponent.apiProvider, loginRepository, appComponent.databaseProvider, 0);
    this.chatViewModelProvider = new ViewModelProviderFactory(groupRepository, loginRepository, appComponent.databaseProvider, 1);
    this.homeViewModel = new CatalogViewModelFactory(appComponent.apiProvider, groupRepository, catalogRepository, loginRepository, appComponent.databaseProvider, ChatRepository_Factory.create(appComponent.moshiProvider, prefs, appComponent.retrofitProvider, appComponent.chatApiProvider), 0);
    this.coinViewModel = new ViewModelProviderFactory(appComponent.databaseProvider, loginRepository, accountRepository, 2);
    this.addressEditViewModel = new ViewModelProviderFactory(appComponent.databaseProvider, loginRepository, accountRepository, 3);
    this.helplineViewModel = new ViewModelProviderFactory(appComponent.apiProvider, appComponent.databaseProvider, HelplineRepository_Factory.create(appComponent.apiProvider, appComponent.moshiProvider, prefs, appComponent.retrofitProvider, loginRepository), 8);
    this.analyticsViewModel = new ViewModelProviderFactory(appComponent.apiProvider, AnalyticsRepository_Factory.create(appComponent.apiProvider, appComponent.moshiProvider, prefs, loginRepository, appComponent.retrofitProvider), appComponent.databaseProvider, 7);
    this.groupCatalogDetailViewModelProvider = new CatalogViewModelFactory(catalogRepository, groupRepository, loginRepository, prefs, appComponent.databaseProvider, appComponent.apiProvider, 2);
    this.notificationViewModel2 = new GroupViewModelFactory(appComponent.apiProvider, groupRepository, loginRepository, appComponent.databaseProvider, 5);
    DispatchingListener providers = new DispatchingListener(1);
    providers.registerProvider(com.jallarel.app.viewmodel.MainActivityViewModel.class, mainViewModel);
    providers.registerProvider(com.jallarel.app.viewmodel.LoginViewModel.class, sessionViewModel);
    providers.registerProvider(com.jallarel.app.viewmodel.group.GroupHomeViewModel.class, groupViewModel);
    providers.registerProvider(com.jallarel.app.viewmodel.group.CreateGroupViewModel.class, groupDetailViewModel);
    providers.registerProvider(com.jallarel.app.viewmodel.group.GroupViewModel.class, groupMemberViewModel);
    providers.registerProvider(app.group.viewmodel.BulkCouponViewModel.class, notificationViewModel);
    providers.registerProvider(group.GroupViewModel.class, settingsViewModel);
    providers.registerProvider(com.jallarel.app.viewmodel.group.GroupActionViewModel.class, groupDetailViewModelProvider);
    providers.registerProvider(com.jallarel.app.viewmodel.group.GroupCommunicationViewModel.class, groupInviteViewModel);
    providers.registerProvider(com.jallarel.app.viewmodel.account.AccountViewModel.class, accountViewModel);
    providers.registerProvider(com.jallarel.app.viewmodel.collectionUpload.CollectionUploadViewModel.class, collectionUploadViewModel);
    providers.registerProvider(com.jallarel.app.viewmodel.group.catalog.CatalogViewModel.class, groupCatalogViewModel);
    providers.registerProvider(catalog.CatalogViewModel.class, socialViewModel);
    providers.registerProvider(com.jallarel.app.viewmodel.cart.CartViewModel.class, cartViewModel);
    providers.registerProvider(orders.OrderViewModel.class, orderViewModelProvider);
    providers.registerProvider(app.checkout.AddressViewModel.class, pincodeViewModel);
    providers.registerProvider(app.ui.order.OrderDataViewModel.class, analyticsEventViewModelProvider);
    providers.registerProvider(order.OrderViewModel.class, notificationViewModelProvider);
    providers.registerProvider(com.jallarel.app.view.profile.ProfileViewModel.class, profileViewModel);
    providers.registerProvider(support.GroupViewModel.class, chatViewModelProvider);
    providers.registerProvider(com.jallarel.app.viewmodel.ChatViewModel.class, homeViewModel);
    providers.registerProvider(app.viewmodel.support.CoinViewModel.class, coinViewModel);
    providers.registerProvider(app.viewmodel.support.CashbackViewModel.class, addressEditViewModel);
    providers.registerProvider(com.jallarel.app.viewmodel.helpline.HelplineViewModel.class, helplineViewModel);
    providers.registerProvider(analytics.AnalyticsViewModel.class, analyticsViewModel);
    providers.registerProvider(com.jallarel.app.viewmodel.group.catalog.FacebookShareViewModel.class, groupCatalogDetailViewModelProvider);
    providers.registerProvider(group.LoginViewModel.class, notificationViewModel2);
    this.viewModelFactory = ViewModelFactoryBuilder.create(providers.build());
  }

  /**
   * This is the third copy of the same graph. Keep it in step with the other two constructors.
   */
  public ViewModelComponent2(AppComponent2 appComponent, boolean flag) {
    // This follows the same null rule as the first constructor: appComponent must be non-null and
    // fully populated.
    this.appComponent = appComponent;
    this.prefs = Prefs_Factory.create(appComponent.contextProvider);
    this.loginRepository = LoginRepository_Factory.create(appComponent.apiProvider, appComponent.moshiProvider, appComponent.retrofitProvider, prefs, appComponent.databaseProvider, appComponent.appStateProvider);
    this.orderRepository = OrderRepository_Factory.create(appComponent.apiProvider, appComponent.moshiProvider, prefs, appComponent.orderApiProvider, appComponent.retrofitProvider, loginRepository);
    this.accountRepository = AccountRepository_Factory.create(loginRepository, appComponent.moshiProvider, prefs, appComponent.retrofitProvider);
    this.groupRepository = GroupRepository_Factory.create(accountRepository, appComponent.apiProvider, appComponent.moshiProvider, prefs, appComponent.retrofitProvider, appComponent.groupApiProvider, appComponent.catalogApiProvider, loginRepository, appComponent.appStateProvider);
    this.mainViewModel = new MainViewModelFactory(appComponent.apiProvider, prefs, orderRepository, loginRepository, appComponent.databaseProvider, groupRepository, accountRepository);
    this.sessionViewModel = new RepositoryViewModelFactory(appComponent.apiProvider, loginRepository, appComponent.databaseProvider, prefs, appComponent.appStateProvider, 0);
    this.catalogRepository = CatalogRepository_Factory.create(appComponent.databaseProvider, appComponent.moshiProvider, prefs, appComponent.apiProvider, appComponent.catalogApiProvider);
    this.groupViewModel = new RepositoryViewModelFactory(groupRepository, accountRepository, catalogRepository, loginRepository, appComponent.databaseProvider, 2);
    this.groupDetailViewModel = new GroupViewModelFactory(appComponent.apiProvider, groupRepository, loginRepository, appComponent.databaseProvider, 2);
    this.groupMemberViewModel = new GroupViewModelFactory(groupRepository, loginRepository, appComponent.databaseProvider, accountRepository, 6);
    this.notificationViewModel = new ViewModelProviderFactory(groupRepository, loginRepository, appComponent.databaseProvider, 6);
    this.settingsViewModel = new ViewModelProviderFactory(groupRepository, loginRepository, appComponent.databaseProvider, 5);
    this.groupDetailViewModelProvider = new GroupViewModelFactory(groupRepository, prefs, appComponent.databaseProvider, loginRepository, 3);
    this.groupInviteViewModel = new GroupViewModelFactory(groupRepository, accountRepository, loginRepository, appComponent.databaseProvider, 4);
    this.accountViewModel = new GroupViewModelFactory(appComponent.apiProvider, appComponent.databaseProvider, loginRepository, accountRepository, 0);
    this.collectionUploadViewModel = new GroupViewModelFactory(appComponent.apiProvider, appComponent.databaseProvider, catalogRepository, loginRepository, 1);
    this.groupCatalogViewModel = new CatalogViewModelFactory(catalogRepository, groupRepository, loginRepository, prefs, appComponent.databaseProvider, appComponent.apiProvider, 1);
    this.socialViewModel = new ViewModelProviderFactory(SocialRepository_Factory.create(appComponent.apiProvider, appComponent.moshiProvider, prefs, appComponent.retrofitProvider, appComponent.socialApiProvider, appComponent.socialDbProvider, appComponent.databaseProvider), groupRepository, appComponent.databaseProvider, 9);
    this.cartViewModel = new RepositoryViewModelFactory(ShoppingCartRepository_Factory.create(appComponent.moshiProvider, prefs, appComponent.retrofitProvider, appComponent.cartApiProvider, appComponent.databaseProvider), loginRepository, prefs, appComponent.databaseProvider, appComponent.apiProvider, 1);
    this.orderViewModelProvider = new RepositoryViewModelFactory(appComponent.apiProvider, prefs, loginRepository, orderRepository, appComponent.databaseProvider, 3);
    this.pincodeViewModel = new ViewModelProviderFactory(orderRepository, appComponent.databaseProvider, PincodeRepository_Factory.create(appComponent.moshiProvider, prefs, appComponent.retrofitProvider), 4);
    this.analyticsEventViewModelProvider = new AnalyticsEventsFactory(orderRepository, appComponent.databaseProvider);
    this.notificationViewModelProvider = new GroupViewModelFactory(prefs, loginRepository, orderRepository, appComponent.databaseProvider, 7);
    this.profileViewModel = new ViewModelProviderFactory(appComponent.apiProvider, loginRepository, appComponent.databaseProvider, 0);
    this.chatViewModelProvider = new ViewModelProviderFactory(groupRepository, loginRepository, appComponent.databaseProvider, 1);
    this.homeViewModel = new CatalogViewModelFactory(appComponent.apiProvider, groupRepository, catalogRepository, loginRepository, appComponent.databaseProvider, ChatRepository_Factory.create(appComponent.moshiProvider, prefs, appComponent.retrofitProvider, appComponent.chatApiProvider), 0);
    this.coinViewModel = new ViewModelProviderFactory(appComponent.databaseProvider, loginRepository, accountRepository, 2);
    this.addressEditViewModel = new ViewModelProviderFactory(appComponent.databaseProvider, loginRepository, accountRepository, 3);
    this.helplineViewModel = new ViewModelProviderFactory(appComponent.apiProvider, appComponent.databaseProvider, HelplineRepository_Factory.create(appComponent.apiProvider, appComponent.moshiProvider, prefs, appComponent.retrofitProvider, loginRepository), 8);
    this.analyticsViewModel = new ViewModelProviderFactory(appComponent.apiProvider, AnalyticsRepository_Factory.create(appComponent.apiProvider, appComponent.moshiProvider, prefs, loginRepository, appComponent.retrofitProvider), appComponent.databaseProvider, 7);
    this.groupCatalogDetailViewModelProvider = new CatalogViewModelFactory(catalogRepository, groupRepository, loginRepository, prefs, appComponent.databaseProvider, appComponent.apiProvider, 2);
    this.notificationViewModel2 = new GroupViewModelFactory(appComponent.apiProvider, groupRepository, loginRepository, appComponent.databaseProvider, 5);
    DispatchingListener providers = new DispatchingListener(1);
    providers.registerProvider(com.jallarel.app.viewmodel.MainActivityViewModel.class, mainViewModel);
    providers.registerProvider(com.jallarel.app.viewmodel.LoginViewModel.class, sessionViewModel);
    providers.registerProvider(com.jallarel.app.viewmodel.group.GroupHomeViewModel.class, groupViewModel);
    providers.registerProvider(com.jallarel.app.viewmodel.group.CreateGroupViewModel.class, groupDetailViewModel);
    providers.registerProvider(com.jallarel.app.viewmodel.group.GroupViewModel.class, groupMemberViewModel);
    providers.registerProvider(app.group.viewmodel.BulkCouponViewModel.class, notificationViewModel);
    providers.registerProvider(group.GroupViewModel.class, settingsViewModel);
    providers.registerProvider(com.jallarel.app.viewmodel.group.GroupActionViewModel.class, groupDetailViewModelProvider);
    providers.registerProvider(com.jallarel.app.viewmodel.group.GroupCommunicationViewModel.class, groupInviteViewModel);
    providers.registerProvider(com.jallarel.app.viewmodel.account.AccountViewModel.class, accountViewModel);
    providers.registerProvider(com.jallarel.app.viewmodel.collectionUpload.CollectionUploadViewModel.class, collectionUploadViewModel);
    providers.registerProvider(com.jallarel.app.viewmodel.group.catalog.CatalogViewModel.class, groupCatalogViewModel);
    providers.registerProvider(catalog.CatalogViewModel.class, socialViewModel);
    providers.registerProvider(com.jallarel.app.viewmodel.cart.CartViewModel.class, cartViewModel);
    providers.registerProvider(orders.OrderViewModel.class, orderViewModelProvider);
    providers.registerProvider(app.checkout.AddressViewModel.class, pincodeViewModel);
    providers.registerProvider(app.ui.order.OrderDataViewModel.class, analyticsEventViewModelProvider);
    providers.registerProvider(order.OrderViewModel.class, notificationViewModelProvider);
    providers.registerProvider(com.jallarel.app.view.profile.ProfileViewModel.class, profileViewModel);
    providers.registerProvider(support.GroupViewModel.class, chatViewModelProvider);
    providers.registerProvider(com.jallarel.app.viewmodel.ChatViewModel.class, homeViewModel);
    providers.registerProvider(app.viewmodel.support.CoinViewModel.class, coinViewModel);
    providers.registerProvider(app.viewmodel.support.CashbackViewModel.class, addressEditViewModel);
    providers.registerProvider(com.jallarel.app.viewmodel.helpline.HelplineViewModel.class, helplineViewModel);
    providers.registerProvider(analytics.AnalyticsViewModel.class, analyticsViewModel);
    providers.registerProvider(com.jallarel.app.viewmodel.group.catalog.FacebookShareViewModel.class, groupCatalogDetailViewModelProvider);
    providers.registerProvider(group.LoginViewModel.class, notificationViewModel2);
    this.viewModelFactory = ViewModelFactoryBuilder.create(providers.build());
  }
}
