package app.di;

import app.binding.parts.DispatchingListener;
import app.callbacks.CatalogViewModelFactory;
import app.callbacks.MainViewModelFactory;
import app.callbacks.RepositoryViewModelFactory;
import app.navargs.ViewModelProviderFactory;
import app.viewmodel.support.GroupViewModelFactory;
import app.network.AnalyticsEventsFactory;
import app.inject.Provider;
import app.factory.ViewModelFactoryBuilder;
import app.component.ViewModelComponent;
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

/**
 * View-model component that builds every repository factory and view-model factory from the
 * providers of one AppComponent2. It exposes the result through viewModelFactoryProvider. Each
 * instance creates its own factory objects, so two components share only what appComponent
 * supplies.
 */
public final class ViewModelComponent2 implements ViewModelComponent {
  /**
   * Parent whose provider fields feed every factory in this class; the constructors read it on
   * almost every line.
   */
  public final AppComponent2 appComponent;

  /**
   * Every repository factory that takes prefs receives this same object, so it has to be assigned
   * before any of them.
   */
  public final Prefs_Factory prefs;

  public final LoginRepository_Factory loginRepository;

  public final OrderRepository_Factory orderRepository;

  public final AccountRepository_Factory accountRepository;

  public final GroupRepository_Factory groupRepository;

  public final MainViewModelFactory mainViewModel;

  public final RepositoryViewModelFactory sessionViewModel;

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

  public final ViewModelProviderFactory coinViewModelProvider;

  public final ViewModelProviderFactory addressEditViewModel;

  public final ViewModelProviderFactory helplineViewModel;

  public final ViewModelProviderFactory analyticsViewModel;

  public final CatalogViewModelFactory groupCatalogDetailViewModelProvider;

  public final GroupViewModelFactory notificationViewModel2;

  /**
   * Built from twenty-seven registrations, all with distinct class keys, in whichever constructor
   * ran.
   */
  public final Provider viewModelFactoryProvider;

  // The constructors differ only in their unused marker parameters.
  public ViewModelComponent2(AppComponent2 appComponent,
      short marker, char extraMarker) {
    this.appComponent = appComponent;
    // The order of this block is forced because each final field must be assigned before a later
    // line reads it. So prefs comes first, loginRepository precedes the order, account and group
    // repositories, accountRepository precedes groupRepository, and catalogRepository precedes its
    // first consumer. Moving a line above its inputs fails to compile as an uninitialized
    // variable.
    this.prefs = Prefs_Factory.create(appComponent.prefsProvider);
    // This loginRepository object is the one every later repository and view-model factory
    // receives. Creating a second one for a single consumer would give that consumer a separate
    // factory from all the others.
    this.loginRepository = LoginRepository_Factory.create(appComponent.apiProvider, appComponent.appProvider, appComponent.networkProvider, prefs, appComponent.dbProvider, appComponent.moshiProvider);
    this.orderRepository = OrderRepository_Factory.create(appComponent.apiProvider, appComponent.appProvider, prefs, appComponent.orderApiProvider, appComponent.networkProvider, loginRepository);
    this.accountRepository = AccountRepository_Factory.create(loginRepository, appComponent.appProvider, prefs, appComponent.networkProvider);
    this.groupRepository = GroupRepository_Factory.create(accountRepository, appComponent.apiProvider, appComponent.appProvider, prefs, appComponent.networkProvider, appComponent.groupApiProvider, appComponent.catalogApiProvider, loginRepository, appComponent.moshiProvider);
    // mainViewModel takes every shared repository factory except catalogRepository, so it can only
    // follow groupRepository.
    this.mainViewModel = new MainViewModelFactory(appComponent.apiProvider, prefs, orderRepository, loginRepository, appComponent.dbProvider, groupRepository, accountRepository);
    // The trailing number is passed through unchanged. Within each factory class no two instances
    // here share one: RepositoryViewModelFactory uses 0 to 3, GroupViewModelFactory 0 to 7,
    // ViewModelProviderFactory 0 to 9 and CatalogViewModelFactory 0 to 2. The same number does
    // repeat across different classes.
    this.sessionViewModel = new RepositoryViewModelFactory(appComponent.apiProvider, loginRepository, appComponent.dbProvider, prefs, appComponent.moshiProvider, 0);
    this.catalogRepository = CatalogRepository_Factory.create(appComponent.dbProvider, appComponent.appProvider, prefs, appComponent.apiProvider, appComponent.catalogApiProvider);
    // groupViewModel is the first consumer of catalogRepository, which is why catalogRepository is
    // assigned on the line above it rather than with the other repositories.
    this.groupViewModel = new RepositoryViewModelFactory(groupRepository, accountRepository, catalogRepository, loginRepository, appComponent.dbProvider, 2);
    // Instances of the same factory class take different arguments in different orders; compare
    // this call with groupMemberViewModel on the next line. Edit each call against its own
    // argument list rather than copying a neighbouring line.
    this.groupDetailViewModel = new GroupViewModelFactory(appComponent.apiProvider, groupRepository, loginRepository, appComponent.dbProvider, 2);
    this.groupMemberViewModel = new GroupViewModelFactory(groupRepository, loginRepository, appComponent.dbProvider, accountRepository, 6);
    this.notificationViewModel = new ViewModelProviderFactory(groupRepository, loginRepository, appComponent.dbProvider, 6);
    this.settingsViewModel = new ViewModelProviderFactory(groupRepository, loginRepository, appComponent.dbProvider, 5);
    this.groupDetailViewModelProvider = new GroupViewModelFactory(groupRepository, prefs, appComponent.dbProvider, loginRepository, 3);
    this.groupInviteViewModel = new GroupViewModelFactory(groupRepository, accountRepository, loginRepository, appComponent.dbProvider, 4);
    this.accountViewModel = new GroupViewModelFactory(appComponent.apiProvider, appComponent.dbProvider, loginRepository, accountRepository, 0);
    this.collectionUploadViewModel = new GroupViewModelFactory(appComponent.apiProvider, appComponent.dbProvider, catalogRepository, loginRepository, 1);
    this.groupCatalogViewModel = new CatalogViewModelFactory(catalogRepository, groupRepository, loginRepository, prefs, appComponent.dbProvider, appComponent.apiProvider, 1);
    // The social, cart, pincode, chat, helpline and analytics repository factories are built
    // inline, each handed to exactly one view-model factory, so they are not kept in fields. The
    // six repository factories stored in fields are the ones passed to several consumers.
    this.socialViewModel = new ViewModelProviderFactory(SocialRepository_Factory.create(appComponent.apiProvider, appComponent.appProvider, prefs, appComponent.networkProvider, appComponent.socialApiProvider, appComponent.socialDbProvider, appComponent.dbProvider), groupRepository, appComponent.dbProvider, 9);
    this.cartViewModel = new RepositoryViewModelFactory(ShoppingCartRepository_Factory.create(appComponent.appProvider, prefs, appComponent.networkProvider, appComponent.cartApiProvider, appComponent.dbProvider), loginRepository, prefs, appComponent.dbProvider, appComponent.apiProvider, 1);
    this.orderViewModelProvider = new RepositoryViewModelFactory(appComponent.apiProvider, prefs, loginRepository, orderRepository, appComponent.dbProvider, 3);
    this.pincodeViewModel = new ViewModelProviderFactory(orderRepository, appComponent.dbProvider, PincodeRepository_Factory.create(appComponent.appProvider, prefs, appComponent.networkProvider), 4);
    // AnalyticsEventsFactory takes no trailing number, unlike every other view-model factory built
    // here.
    this.analyticsEventViewModelProvider = new AnalyticsEventsFactory(orderRepository, appComponent.dbProvider);
    this.notificationViewModelProvider = new GroupViewModelFactory(prefs, loginRepository, orderRepository, appComponent.dbProvider, 7);
    this.profileViewModel = new ViewModelProviderFactory(appComponent.apiProvider, loginRepository, appComponent.dbProvider, 0);
    this.chatViewModelProvider = new ViewModelProviderFactory(groupRepository, loginRepository, appComponent.dbProvider, 1);
    this.homeViewModel = new CatalogViewModelFactory(appComponent.apiProvider, groupRepository, catalogRepository, loginRepository, appComponent.dbProvider, ChatRepository_Factory.create(appComponent.appProvider, prefs, appComponent.networkProvider, appComponent.chatApiProvider), 0);
    this.coinViewModelProvider = new ViewModelProviderFactory(appComponent.dbProvider, loginRepository, accountRepository, 2);
    this.addressEditViewModel = new ViewModelProviderFactory(appComponent.dbProvider, loginRepository, accountRepository, 3);
    this.helplineViewModel = new ViewModelProviderFactory(appComponent.apiProvider, appComponent.dbProvider, HelplineRepository_Factory.create(appComponent.apiProvider, appComponent.appProvider, prefs, appComponent.networkProvider, loginRepository), 8);
    this.analyticsViewModel = new ViewModelProviderFactory(appComponent.apiProvider, AnalyticsRepository_Factory.create(appComponent.apiProvider, appComponent.appProvider, prefs, loginRepository, appComponent.networkProvider), appComponent.dbProvider, 7);
    this.groupCatalogDetailViewModelProvider = new CatalogViewModelFactory(catalogRepository, groupRepository, loginRepository, prefs, appComponent.dbProvider, appComponent.apiProvider, 2);
    this.notificationViewModel2 = new GroupViewModelFactory(appComponent.apiProvider, groupRepository, loginRepository, appComponent.dbProvider, 5);
    // Registration keys are Class literals with full package names because several simple names
    // repeat across packages. GroupViewModel appears three times, and LoginViewModel,
    // OrderViewModel and CatalogViewModel twice each. Shortening them with imports could let two
    // lines name the same class without any error.
    DispatchingListener dispatchingListener = new DispatchingListener(1);
    // Lookups go by the class key, not by the field name. For example, homeViewModel serves
    // ChatViewModel, addressEditViewModel serves CashbackViewModel and settingsViewModel serves
    // app.group.viewmodel.GroupViewModel. Check each key against the factory it pairs with before
    // moving or renaming anything.
    dispatchingListener.registerProvider(com.jallarel.app.viewmodel.MainActivityViewModel.class, mainViewModel);
    dispatchingListener.registerProvider(com.jallarel.app.viewmodel.LoginViewModel.class, sessionViewModel);
    dispatchingListener.registerProvider(com.jallarel.app.viewmodel.group.GroupHomeViewModel.class, groupViewModel);
    dispatchingListener.registerProvider(com.jallarel.app.viewmodel.group.CreateGroupViewModel.class, groupDetailViewModel);
    dispatchingListener.registerProvider(com.jallarel.app.viewmodel.group.GroupViewModel.class, groupMemberViewModel);
    dispatchingListener.registerProvider(app.group.viewmodel.BulkCouponViewModel.class, notificationViewModel);
    dispatchingListener.registerProvider(app.group.viewmodel.GroupViewModel.class, settingsViewModel);
    dispatchingListener.registerProvider(com.jallarel.app.viewmodel.group.GroupActionViewModel.class, groupDetailViewModelProvider);
    dispatchingListener.registerProvider(com.jallarel.app.viewmodel.group.GroupCommunicationViewModel.class, groupInviteViewModel);
    dispatchingListener.registerProvider(com.jallarel.app.viewmodel.account.AccountViewModel.class, accountViewModel);
    dispatchingListener.registerProvider(com.jallarel.app.viewmodel.collectionUpload.CollectionUploadViewModel.class, collectionUploadViewModel);
    dispatchingListener.registerProvider(com.jallarel.app.viewmodel.group.catalog.CatalogViewModel.class, groupCatalogViewModel);
    dispatchingListener.registerProvider(app.catalog.CatalogViewModel.class, socialViewModel);
    dispatchingListener.registerProvider(com.jallarel.app.viewmodel.cart.CartViewModel.class, cartViewModel);
    dispatchingListener.registerProvider(orders.OrderViewModel.class, orderViewModelProvider);
    dispatchingListener.registerProvider(app.checkout.AddressViewModel.class, pincodeViewModel);
    dispatchingListener.registerProvider(app.ui.order.OrderDataViewModel.class, analyticsEventViewModelProvider);
    // The two OrderViewModel keys are different classes and get different factories.
    // orders.OrderViewModel maps to orderViewModelProvider, and app.ui.order.OrderViewModel maps
    // to notificationViewModelProvider.
    dispatchingListener.registerProvider(app.ui.order.OrderViewModel.class, notificationViewModelProvider);
    dispatchingListener.registerProvider(com.jallarel.app.view.profile.ProfileViewModel.class, profileViewModel);
    dispatchingListener.registerProvider(app.viewmodel.support.GroupViewModel.class, chatViewModelProvider);
    dispatchingListener.registerProvider(com.jallarel.app.viewmodel.ChatViewModel.class, homeViewModel);
    dispatchingListener.registerProvider(app.viewmodel.support.CoinViewModel.class, coinViewModelProvider);
    dispatchingListener.registerProvider(app.viewmodel.support.CashbackViewModel.class, addressEditViewModel);
    dispatchingListener.registerProvider(com.jallarel.app.viewmodel.helpline.HelplineViewModel.class, helplineViewModel);
    dispatchingListener.registerProvider(app.analytics.AnalyticsViewModel.class, analyticsViewModel);
    dispatchingListener.registerProvider(com.jallarel.app.viewmodel.group.catalog.FacebookShareViewModel.class, groupCatalogDetailViewModelProvider);
    // app.group.viewmodel.LoginViewModel is a different key from the LoginViewModel registered
    // near the top, and it gets its own factory.
    dispatchingListener.registerProvider(app.group.viewmodel.LoginViewModel.class, notificationViewModel2);
    // Register new view models above this line. A registration placed after createProviderMap is
    // not guaranteed to reach the map handed to the builder.
    this.viewModelFactoryProvider = ViewModelFactoryBuilder.build(dispatchingListener.createProviderMap());
  }

  /**
   * This body repeats the (short, char) constructor line for line and builds its own graph without
   * delegating. Any factory added, removed or rewired has to be changed in all three constructors,
   * or the overloads will produce different maps. Passing a byte and a char selects this overload
   * over the short one, since byte is the more specific type.
   */
  public ViewModelComponent2(AppComponent2 appComponent,
      byte marker, char extraMarker) {
    this.appComponent = appComponent;
    // Same assignment order as the first constructor, for the same compile-time reason.
    this.prefs = Prefs_Factory.create(appComponent.prefsProvider);
    this.loginRepository = LoginRepository_Factory.create(appComponent.apiProvider, appComponent.appProvider, appComponent.networkProvider, prefs, appComponent.dbProvider, appComponent.moshiProvider);
    this.orderRepository = OrderRepository_Factory.create(appComponent.apiProvider, appComponent.appProvider, prefs, appComponent.orderApiProvider, appComponent.networkProvider, loginRepository);
    this.accountRepository = AccountRepository_Factory.create(loginRepository, appComponent.appProvider, prefs, appComponent.networkProvider);
    this.groupRepository = GroupRepository_Factory.create(accountRepository, appComponent.apiProvider, appComponent.appProvider, prefs, appComponent.networkProvider, appComponent.groupApiProvider, appComponent.catalogApiProvider, loginRepository, appComponent.moshiProvider);
    this.mainViewModel = new MainViewModelFactory(appComponent.apiProvider, prefs, orderRepository, loginRepository, appComponent.dbProvider, groupRepository, accountRepository);
    this.sessionViewModel = new RepositoryViewModelFactory(appComponent.apiProvider, loginRepository, appComponent.dbProvider, prefs, appComponent.moshiProvider, 0);
    this.catalogRepository = CatalogRepository_Factory.create(appComponent.dbProvider, appComponent.appProvider, prefs, appComponent.apiProvider, appComponent.catalogApiProvider);
    this.groupViewModel = new RepositoryViewModelFactory(groupRepository, accountRepository, catalogRepository, loginRepository, appComponent.dbProvider, 2);
    this.groupDetailViewModel = new GroupViewModelFactory(appComponent.apiProvider, groupRepository, loginRepository, appComponent.dbProvider, 2);
    this.groupMemberViewModel = new GroupViewModelFactory(groupRepository, loginRepository, appComponent.dbProvider, accountRepository, 6);
    this.notificationViewModel = new ViewModelProviderFactory(groupRepository, loginRepository, appComponent.dbProvider, 6);
    this.settingsViewModel = new ViewModelProviderFactory(groupRepository, loginRepository, appComponent.dbProvider, 5);
    this.groupDetailViewModelProvider = new GroupViewModelFactory(groupRepository, prefs, appComponent.dbProvider, loginRepository, 3);
    this.groupInviteViewModel = new GroupViewModelFactory(groupRepository, accountRepository, loginRepository, appComponent.dbProvider, 4);
    this.accountViewModel = new GroupViewModelFactory(appComponent.apiProvider, appComponent.dbProvider, loginRepository, accountRepository, 0);
    this.collectionUploadViewModel = new GroupViewModelFactory(appComponent.apiProvider, appComponent.dbProvider, catalogRepository, loginRepository, 1);
    this.groupCatalogViewModel = new CatalogViewModelFactory(catalogRepository, groupRepository, loginRepository, prefs, appComponent.dbProvider, appComponent.apiProvider, 1);
    this.socialViewModel = new ViewModelProviderFactory(SocialRepository_Factory.create(appComponent.apiProvider, appComponent.appProvider, prefs, appComponent.networkProvider, appComponent.socialApiProvider, appComponent.socialDbProvider, appComponent.dbProvider), groupRepository, appComponent.dbProvider, 9);
    this.cartViewModel = new RepositoryViewModelFactory(ShoppingCartRepository_Factory.create(appComponent.appProvider, prefs, appComponent.networkProvider, appComponent.cartApiProvider, appComponent.dbProvider), loginRepository, prefs, appComponent.dbProvider, appComponent.apiProvider, 1);
    this.orderViewModelProvider = new RepositoryViewModelFactory(appComponent.apiProvider, prefs, loginRepository, orderRepository, appComponent.dbProvider, 3);
    this.pincodeViewModel = new ViewModelProviderFactory(orderRepository, appComponent.dbProvider, PincodeRepository_Factory.create(appComponent.appProvider, prefs, appComponent.networkProvider), 4);
    this.analyticsEventViewModelProvider = new AnalyticsEventsFactory(orderRepository, appComponent.dbProvider);
    this.notificationViewModelProvider = new GroupViewModelFactory(prefs, loginRepository, orderRepository, appComponent.dbProvider, 7);
    this.profileViewModel = new ViewModelProviderFactory(appComponent.apiProvider, loginRepository, appComponent.dbProvider, 0);
    this.chatViewModelProvider = new ViewModelProviderFactory(groupRepository, loginRepository, appComponent.dbProvider, 1);
    this.homeViewModel = new CatalogViewModelFactory(appComponent.apiProvider, groupRepository, catalogRepository, loginRepository, appComponent.dbProvider, ChatRepository_Factory.create(appComponent.appProvider, prefs, appComponent.networkProvider, appComponent.chatApiProvider), 0);
    this.coinViewModelProvider = new ViewModelProviderFactory(appComponent.dbProvider, loginRepository, accountRepository, 2);
    this.addressEditViewModel = new ViewModelProviderFactory(appComponent.dbProvider, loginRepository, accountRepository, 3);
    this.helplineViewModel = new ViewModelProviderFactory(appComponent.apiProvider, appComponent.dbProvider, HelplineRepository_Factory.create(appComponent.apiProvider, appComponent.appProvider, prefs, appComponent.networkProvider, loginRepository), 8);
    this.analyticsViewModel = new ViewModelProviderFactory(appComponent.apiProvider, AnalyticsRepository_Factory.create(appComponent.apiProvider, appComponent.appProvider, prefs, loginRepository, appComponent.networkProvider), appComponent.dbProvider, 7);
    this.groupCatalogDetailViewModelProvider = new CatalogViewModelFactory(catalogRepository, groupRepository, loginRepository, prefs, appComponent.dbProvider, appComponent.apiProvider, 2);
    this.notificationViewModel2 = new GroupViewModelFactory(appComponent.apiProvider, groupRepository, loginRepository, appComponent.dbProvider, 5);
    // Same keys and pairings as the first constructor; a key changed there has to be changed here
    // too.
    DispatchingListener dispatchingListener = new DispatchingListener(1);
    dispatchingListener.registerProvider(com.jallarel.app.viewmodel.MainActivityViewModel.class, mainViewModel);
    dispatchingListener.registerProvider(com.jallarel.app.viewmodel.LoginViewModel.class, sessionViewModel);
    dispatchingListener.registerProvider(com.jallarel.app.viewmodel.group.GroupHomeViewModel.class, groupViewModel);
    dispatchingListener.registerProvider(com.jallarel.app.viewmodel.group.CreateGroupViewModel.class, groupDetailViewModel);
    dispatchingListener.registerProvider(com.jallarel.app.viewmodel.group.GroupViewModel.class, groupMemberViewModel);
    dispatchingListener.registerProvider(app.group.viewmodel.BulkCouponViewModel.class, notificationViewModel);
    dispatchingListener.registerProvider(app.group.viewmodel.GroupViewModel.class, settingsViewModel);
    dispatchingListener.registerProvider(com.jallarel.app.viewmodel.group.GroupActionViewModel.class, groupDetailViewModelProvider);
    dispatchingListener.registerProvider(com.jallarel.app.viewmodel.group.GroupCommunicationViewModel.class, groupInviteViewModel);
    dispatchingListener.registerProvider(com.jallarel.app.viewmodel.account.AccountViewModel.class, accountViewModel);
    dispatchingListener.registerProvider(com.jallarel.app.viewmodel.collectionUpload.CollectionUploadViewModel.class, collectionUploadViewModel);
    dispatchingListener.registerProvider(com.jallarel.app.viewmodel.group.catalog.CatalogViewModel.class, groupCatalogViewModel);
    dispatchingListener.registerProvider(app.catalog.CatalogViewModel.class, socialViewModel);
    dispatchingListener.registerProvider(com.jallarel.app.viewmodel.cart.CartViewModel.class, cartViewModel);
    dispatchingListener.registerProvider(orders.OrderViewModel.class, orderViewModelProvider);
    dispatchingListener.registerProvider(app.checkout.AddressViewModel.class, pincodeViewModel);
    dispatchingListener.registerProvider(app.ui.order.OrderDataViewModel.class, analyticsEventViewModelProvider);
    dispatchingListener.registerProvider(app.ui.order.OrderViewModel.class, notificationViewModelProvider);
    dispatchingListener.registerProvider(com.jallarel.app.view.profile.ProfileViewModel.class, profileViewModel);
    dispatchingListener.registerProvider(app.viewmodel.support.GroupViewModel.class, chatViewModelProvider);
    dispatchingListener.registerProvider(com.jallarel.app.viewmodel.ChatViewModel.class, homeViewModel);
    dispatchingListener.registerProvider(app.viewmodel.support.CoinViewModel.class, coinViewModelProvider);
    dispatchingListener.registerProvider(app.viewmodel.support.CashbackViewModel.class, addressEditViewModel);
    dispatchingListener.registerProvider(com.jallarel.app.viewmodel.helpline.HelplineViewModel.class, helplineViewModel);
    dispatchingListener.registerProvider(app.analytics.AnalyticsViewModel.class, analyticsViewModel);
    dispatchingListener.registerProvider(com.jallarel.app.viewmodel.group.catalog.FacebookShareViewModel.class, groupCatalogDetailViewModelProvider);
    dispatchingListener.registerProvider(app.group.viewmodel.LoginViewModel.class, notificationViewModel2);
    this.viewModelFactoryProvider = ViewModelFactoryBuilder.build(dispatchingListener.createProviderMap());
  }

  /**
   * Same graph a third time. Callers reach this overload with a single byte argument, which needs
   * a cast such as (byte) 0. An int literal is not narrowed when a constructor is chosen.
   */
  public ViewModelComponent2(AppComponent2 appComponent,
      byte marker) {
    this.appComponent = appComponent;
    // Same assignment order as the first constructor, for the same compile-time reason.
    this.prefs = Prefs_Factory.create(appComponent.prefsProvider);
    this.loginRepository = LoginRepository_Factory.create(appComponent.apiProvider, appComponent.appProvider, appComponent.networkProvider, prefs, appComponent.dbProvider, appComponent.moshiProvider);
    this.orderRepository = OrderRepository_Factory.create(appComponent.apiProvider, appComponent.appProvider, prefs, appComponent.orderApiProvider, appComponent.networkProvider, loginRepository);
    this.accountRepository = AccountRepository_Factory.create(loginRepository, appComponent.appProvider, prefs, appComponent.networkProvider);
    this.groupRepository = GroupRepository_Factory.create(accountRepository, appComponent.apiProvider, appComponent.appProvider, prefs, appComponent.networkProvider, appComponent.groupApiProvider, appComponent.catalogApiProvider, loginRepository, appComponent.moshiProvider);
    this.mainViewModel = new MainViewModelFactory(appComponent.apiProvider, prefs, orderRepository, loginRepository, appComponent.dbProvider, groupRepository, accountRepository);
    this.sessionViewModel = new RepositoryViewModelFactory(appComponent.apiProvider, loginRepository, appComponent.dbProvider, prefs, appComponent.moshiProvider, 0);
    this.catalogRepository = CatalogRepository_Factory.create(appComponent.dbProvider, appComponent.appProvider, prefs, appComponent.apiProvider, appComponent.catalogApiProvider);
    this.groupViewModel = new RepositoryViewModelFactory(groupRepository, accountRepository, catalogRepository, loginRepository, appComponent.dbProvider, 2);
    this.groupDetailViewModel = new GroupViewModelFactory(appComponent.apiProvider, groupRepository, loginRepository, appComponent.dbProvider, 2);
    this.groupMemberViewModel = new GroupViewModelFactory(groupRepository, loginRepository, appComponent.dbProvider, accountRepository, 6);
    this.notificationViewModel = new ViewModelProviderFactory(groupRepository, loginRepository, appComponent.dbProvider, 6);
    this.settingsViewModel = new ViewModelProviderFactory(groupRepository, loginRepository, appComponent.dbProvider, 5);
    this.groupDetailViewModelProvider = new GroupViewModelFactory(groupRepository, prefs, appComponent.dbProvider, loginRepository, 3);
    this.groupInviteViewModel = new GroupViewModelFactory(groupRepository, accountRepository, loginRepository, appComponent.dbProvider, 4);
    this.accountViewModel = new GroupViewModelFactory(appComponent.apiProvider, appComponent.dbProvider, loginRepository, accountRepository, 0);
    this.collectionUploadViewModel = new GroupViewModelFactory(appComponent.apiProvider, appComponent.dbProvider, catalogRepository, loginRepository, 1);
    this.groupCatalogViewModel = new CatalogViewModelFactory(catalogRepository, groupRepository, loginRepository, prefs, appComponent.dbProvider, appComponent.apiProvider, 1);
    this.socialViewModel = new ViewModelProviderFactory(SocialRepository_Factory.create(appComponent.apiProvider, appComponent.appProvider, prefs, appComponent.networkProvider, appComponent.socialApiProvider, appComponent.socialDbProvider, appComponent.dbProvider), groupRepository, appComponent.dbProvider, 9);
    this.cartViewModel = new RepositoryViewModelFactory(ShoppingCartRepository_Factory.create(appComponent.appProvider, prefs, appComponent.networkProvider, appComponent.cartApiProvider, appComponent.dbProvider), loginRepository, prefs, appComponent.dbProvider, appComponent.apiProvider, 1);
    this.orderViewModelProvider = new RepositoryViewModelFactory(appComponent.apiProvider, prefs, loginRepository, orderRepository, appComponent.dbProvider, 3);
    this.pincodeViewModel = new ViewModelProviderFactory(orderRepository, appComponent.dbProvider, PincodeRepository_Factory.create(appComponent.appProvider, prefs, appComponent.networkProvider), 4);
    this.analyticsEventViewModelProvider = new AnalyticsEventsFactory(orderRepository, appComponent.dbProvider);
    this.notificationViewModelProvider = new GroupViewModelFactory(prefs, loginRepository, orderRepository, appComponent.dbProvider, 7);
    this.profileViewModel = new ViewModelProviderFactory(appComponent.apiProvider, loginRepository, appComponent.dbProvider, 0);
    this.chatViewModelProvider = new ViewModelProviderFactory(groupRepository, loginRepository, appComponent.dbProvider, 1);
    this.homeViewModel = new CatalogViewModelFactory(appComponent.apiProvider, groupRepository, catalogRepository, loginRepository, appComponent.dbProvider, ChatRepository_Factory.create(appComponent.appProvider, prefs, appComponent.networkProvider, appComponent.chatApiProvider), 0);
    this.coinViewModelProvider = new ViewModelProviderFactory(appComponent.dbProvider, loginRepository, accountRepository, 2);
    this.addressEditViewModel = new ViewModelProviderFactory(appComponent.dbProvider, loginRepository, accountRepository, 3);
    this.helplineViewModel = new ViewModelProviderFactory(appComponent.apiProvider, appComponent.dbProvider, HelplineRepository_Factory.create(appComponent.apiProvider, appComponent.appProvider, prefs, appComponent.networkProvider, loginRepository), 8);
    this.analyticsViewModel = new ViewModelProviderFactory(appComponent.apiProvider, AnalyticsRepository_Factory.create(appComponent.apiProvider, appComponent.appProvider, prefs, loginRepository, appComponent.networkProvider), appComponent.dbProvider, 7);
    this.groupCatalogDetailViewModelProvider = new CatalogViewModelFactory(catalogRepository, groupRepository, loginRepository, prefs, appComponent.dbProvider, appComponent.apiProvider, 2);
    this.notificationViewModel2 = new GroupViewModelFactory(appComponent.apiProvider, groupRepository, loginRepository, appComponent.dbProvider, 5);
    // Same keys and pairings as the first constructor; a key changed there has to be changed here
    // too.
    DispatchingListener dispatchingListener = new DispatchingListener(1);
    dispatchingListener.registerProvider(com.jallarel.app.viewmodel.MainActivityViewModel.class, mainViewModel);
    dispatchingListener.registerProvider(com.jallarel.app.viewmodel.LoginViewModel.class, sessionViewModel);
    dispatchingListener.registerProvider(com.jallarel.app.viewmodel.group.GroupHomeViewModel.class, groupViewModel);
    dispatchingListener.registerProvider(com.jallarel.app.viewmodel.group.CreateGroupViewModel.class, groupDetailViewModel);
    dispatchingListener.registerProvider(com.jallarel.app.viewmodel.group.GroupViewModel.class, groupMemberViewModel);
    dispatchingListener.registerProvider(app.group.viewmodel.BulkCouponViewModel.class, notificationViewModel);
    dispatchingListener.registerProvider(app.group.viewmodel.GroupViewModel.class, settingsViewModel);
    dispatchingListener.registerProvider(com.jallarel.app.viewmodel.group.GroupActionViewModel.class, groupDetailViewModelProvider);
    dispatchingListener.registerProvider(com.jallarel.app.viewmodel.group.GroupCommunicationViewModel.class, groupInviteViewModel);
    dispatchingListener.registerProvider(com.jallarel.app.viewmodel.account.AccountViewModel.class, accountViewModel);
    dispatchingListener.registerProvider(com.jallarel.app.viewmodel.collectionUpload.CollectionUploadViewModel.class, collectionUploadViewModel);
    dispatchingListener.registerProvider(com.jallarel.app.viewmodel.group.catalog.CatalogViewModel.class, groupCatalogViewModel);
    dispatchingListener.registerProvider(app.catalog.CatalogViewModel.class, socialViewModel);
    dispatchingListener.registerProvider(com.jallarel.app.viewmodel.cart.CartViewModel.class, cartViewModel);
    dispatchingListener.registerProvider(orders.OrderViewModel.class, orderViewModelProvider);
    dispatchingListener.registerProvider(app.checkout.AddressViewModel.class, pincodeViewModel);
    dispatchingListener.registerProvider(app.ui.order.OrderDataViewModel.class, analyticsEventViewModelProvider);
    dispatchingListener.registerProvider(app.ui.order.OrderViewModel.class, notificationViewModelProvider);
    dispatchingListener.registerProvider(com.jallarel.app.view.profile.ProfileViewModel.class, profileViewModel);
    dispatchingListener.registerProvider(app.viewmodel.support.GroupViewModel.class, chatViewModelProvider);
    dispatchingListener.registerProvider(com.jallarel.app.viewmodel.ChatViewModel.class, homeViewModel);
    dispatchingListener.registerProvider(app.viewmodel.support.CoinViewModel.class, coinViewModelProvider);
    dispatchingListener.registerProvider(app.viewmodel.support.CashbackViewModel.class, addressEditViewModel);
    dispatchingListener.registerProvider(com.jallarel.app.viewmodel.helpline.HelplineViewModel.class, helplineViewModel);
    dispatchingListener.registerProvider(app.analytics.AnalyticsViewModel.class, analyticsViewModel);
    dispatchingListener.registerProvider(com.jallarel.app.viewmodel.group.catalog.FacebookShareViewModel.class, groupCatalogDetailViewModelProvider);
    dispatchingListener.registerProvider(app.group.viewmodel.LoginViewModel.class, notificationViewModel2);
    this.viewModelFactoryProvider = ViewModelFactoryBuilder.build(dispatchingListener.createProviderMap());
  }
}
