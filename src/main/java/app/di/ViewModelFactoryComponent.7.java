package app.di;

import app.checkout.AddressViewModel;
import com.jallarel.app.analytics.AnalyticsViewModel;
import app.binding.parts.DispatchingListener;
import app.callbacks.CatalogViewModelFactory;
import app.callbacks.MainViewModelFactory;
import app.callbacks.RepositoryViewModelFactory;
import com.jallarel.app.catalog.SocialViewModel;
import com.jallarel.app.component.ViewModelComponent;
import app.group.viewmodel.BulkCouponViewModel;
import com.jallarel.app.group.viewmodel.GroupAccessViewModel;
import com.jallarel.app.group.viewmodel.GroupSettingsViewModel;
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
import app.navargs.ViewModelProviderFactory;
import app.network.AnalyticsEventsFactory;
import com.jallarel.app.order.OrderViewModel;
import app.ui.order.OrderDataViewModel;
import com.jallarel.app.ui.order.OrderDetailsViewModel;
import com.jallarel.app.view.profile.ProfileViewModel;
import com.jallarel.app.viewmodel.ChatViewModel;
import com.jallarel.app.viewmodel.LoginViewModel;
import com.jallarel.app.viewmodel.MainActivityViewModel;
import com.jallarel.app.viewmodel.account.AccountViewModel;
import com.jallarel.app.viewmodel.cart.CartViewModel;
import com.jallarel.app.viewmodel.collectionUpload.CollectionUploadViewModel;
import com.jallarel.app.viewmodel.factory.ViewModelFactoryBuilder;
import com.jallarel.app.viewmodel.group.CreateGroupViewModel;
import com.jallarel.app.viewmodel.group.GroupActionViewModel;
import com.jallarel.app.viewmodel.group.GroupCommunicationViewModel;
import com.jallarel.app.viewmodel.group.GroupHomeViewModel;
import com.jallarel.app.viewmodel.group.GroupViewModel;
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel;
import com.jallarel.app.viewmodel.group.catalog.FacebookShareViewModel;
import com.jallarel.app.viewmodel.helpline.HelplineViewModel;
import app.viewmodel.support.CashbackViewModel;
import app.viewmodel.support.CoinViewModel;
import com.jallarel.app.viewmodel.support.GroupSupportViewModel;
import app.viewmodel.support.GroupViewModelFactory;

// Wires the repositories and the view model factories, then registers each factory
// against its view model class in a provider map that builds the view model factory.
public final class ViewModelFactoryComponent implements ViewModelComponent {
  public final AppComponent2 component;

  public final Prefs_Factory prefs;

  public final LoginRepository_Factory loginRepository;

  public final OrderRepository_Factory orderRepository;

  public final AccountRepository_Factory accountRepository;

  public final GroupRepository_Factory groupRepository;

  public final MainViewModelFactory mainViewModel;

  public final RepositoryViewModelFactory authViewModelProvider;

  public final CatalogRepository_Factory catalogRepository;

  public final RepositoryViewModelFactory groupViewModel;

  public final GroupViewModelFactory groupDetailViewModelProvider;

  public final GroupViewModelFactory groupMemberViewModel;

  public final ViewModelProviderFactory accountSettingsViewModel;

  public final ViewModelProviderFactory accountViewModel;

  public final GroupViewModelFactory groupBViewModelProvider;

  public final GroupViewModelFactory groupInviteViewModelProvider;

  public final GroupViewModelFactory accountViewModelProvider;

  public final GroupViewModelFactory collectionUploadViewModel;

  public final CatalogViewModelFactory catalogViewModel;

  public final ViewModelProviderFactory socialViewModel;

  public final RepositoryViewModelFactory cartViewModel;

  public final RepositoryViewModelFactory orderViewModel;

  public final ViewModelProviderFactory pincodeViewModelProvider;

  public final AnalyticsEventsFactory addressViewModel;

  public final GroupViewModelFactory addressViewModel2;

  public final ViewModelProviderFactory profileViewModel;

  public final ViewModelProviderFactory helplineViewModelProvider;

  public final CatalogViewModelFactory homeViewModel;

  public final ViewModelProviderFactory orderViewModelProvider;

  public final ViewModelProviderFactory chatListViewModelProvider;

  public final ViewModelProviderFactory helplineViewModel;

  public final ViewModelProviderFactory analyticsViewModel;

  public final CatalogViewModelFactory catalogDetailViewModelProvider;

  public final GroupViewModelFactory addressViewModelFactory;

  public final B8.c_2 viewModelFactory;

  /**
   * The assignments follow dependency order: prefs first, then loginRepository, which the order,
   * account and group repositories take, then accountRepository ahead of groupRepository. These
   * are blank finals read by simple name, so moving a use above its assignment fails to compile
   * rather than passing null.
   */
  public ViewModelFactoryComponent(AppComponent2 component, boolean unused, byte marker) {
    this.component = component;
    // This one prefs factory is handed to every repository and several view model factories below,
    // so they all share the same instance.
    prefs = Prefs_Factory.create(component.sharedPreferencesProvider);
    loginRepository = LoginRepository_Factory.create(component.contextProvider, component.apiProvider, component.dispatcherProvider, prefs, component.applicationProvider, component.authManagerProvider);
    orderRepository = OrderRepository_Factory.create(component.contextProvider, component.apiProvider, prefs, component.orderSourceProvider, component.dispatcherProvider, loginRepository);
    accountRepository = AccountRepository_Factory.create(loginRepository, component.apiProvider, prefs, component.dispatcherProvider);
    groupRepository = GroupRepository_Factory.create(accountRepository, component.contextProvider, component.apiProvider, prefs, component.dispatcherProvider, component.groupSourceProvider, component.mediaStorageProvider, loginRepository, component.authManagerProvider);
    mainViewModel = new MainViewModelFactory(component.contextProvider, prefs, orderRepository, loginRepository, component.applicationProvider, groupRepository, accountRepository);
    authViewModelProvider = new RepositoryViewModelFactory(component.contextProvider, loginRepository, component.applicationProvider, prefs, component.authManagerProvider, 0);
    // This must stay above groupViewModel, which takes catalogRepository as its third argument.
    catalogRepository = CatalogRepository_Factory.create(component.applicationProvider, component.apiProvider, prefs, component.contextProvider, component.mediaStorageProvider);
    groupViewModel = new RepositoryViewModelFactory(groupRepository, accountRepository, catalogRepository, loginRepository, component.applicationProvider, 2);
    groupDetailViewModelProvider = new GroupViewModelFactory(component.contextProvider, groupRepository, loginRepository, component.applicationProvider, 2);
    groupMemberViewModel = new GroupViewModelFactory(groupRepository, loginRepository, component.applicationProvider, accountRepository, 6);
    // These two get identical arguments and differ only in the trailing integer, 6 against 5. That
    // value alone tells them apart, so keep each paired with the class it is registered for below.
    accountSettingsViewModel = new ViewModelProviderFactory(groupRepository, loginRepository, component.applicationProvider, 6);
    accountViewModel = new ViewModelProviderFactory(groupRepository, loginRepository, component.applicationProvider, 5);
    groupBViewModelProvider = new GroupViewModelFactory(groupRepository, prefs, component.applicationProvider, loginRepository, 3);
    groupInviteViewModelProvider = new GroupViewModelFactory(groupRepository, accountRepository, loginRepository, component.applicationProvider, 4);
    accountViewModelProvider = new GroupViewModelFactory(component.contextProvider, component.applicationProvider, loginRepository, accountRepository, 0);
    collectionUploadViewModel = new GroupViewModelFactory(component.contextProvider, component.applicationProvider, catalogRepository, loginRepository, 1);
    catalogViewModel = new CatalogViewModelFactory(catalogRepository, groupRepository, loginRepository, prefs, component.applicationProvider, component.contextProvider, 1);
    // The social repository is built inline and kept in no field. Only this factory receives it.
    // The cart, pincode, chat, helpline and analytics repositories below are handled the same way.
    socialViewModel = new ViewModelProviderFactory(SocialRepository_Factory.create(component.contextProvider, component.apiProvider, prefs, component.dispatcherProvider, component.socialSourceProvider, component.shareSourceProvider, component.applicationProvider), groupRepository, component.applicationProvider, 9);
    // Unlike the other repository factories, this one takes no loginRepository. The cart view
    // model factory receives loginRepository directly instead.
    cartViewModel = new RepositoryViewModelFactory(ShoppingCartRepository_Factory.create(component.apiProvider, prefs, component.dispatcherProvider, component.cartSourceProvider, component.applicationProvider), loginRepository, prefs, component.applicationProvider, component.contextProvider, 1);
    orderViewModel = new RepositoryViewModelFactory(component.contextProvider, prefs, loginRepository, orderRepository, component.applicationProvider, 3);
    pincodeViewModelProvider = new ViewModelProviderFactory(orderRepository, component.applicationProvider, PincodeRepository_Factory.create(component.apiProvider, prefs, component.dispatcherProvider), 4);
    // Field names don't follow the registered class: this one serves OrderDataViewModel, and
    // pincodeViewModelProvider serves AddressViewModel. The registrations below decide which view
    // model each factory builds.
    addressViewModel = new AnalyticsEventsFactory(orderRepository, component.applicationProvider);
    addressViewModel2 = new GroupViewModelFactory(prefs, loginRepository, orderRepository, component.applicationProvider, 7);
    profileViewModel = new ViewModelProviderFactory(component.contextProvider, loginRepository, component.applicationProvider, 0);
    helplineViewModelProvider = new ViewModelProviderFactory(groupRepository, loginRepository, component.applicationProvider, 1);
    homeViewModel = new CatalogViewModelFactory(component.contextProvider, groupRepository, catalogRepository, loginRepository, component.applicationProvider, ChatRepository_Factory.create(component.apiProvider, prefs, component.dispatcherProvider, component.chatSourceProvider), 0);
    // Its arguments match chatListViewModelProvider's exactly. Only the trailing 2 against 3
    // separates the factory for CoinViewModel from the one for CashbackViewModel.
    orderViewModelProvider = new ViewModelProviderFactory(component.applicationProvider, loginRepository, accountRepository, 2);
    chatListViewModelProvider = new ViewModelProviderFactory(component.applicationProvider, loginRepository, accountRepository, 3);
    helplineViewModel = new ViewModelProviderFactory(component.contextProvider, component.applicationProvider, HelplineRepository_Factory.create(component.contextProvider, component.apiProvider, prefs, component.dispatcherProvider, loginRepository), 8);
    analyticsViewModel = new ViewModelProviderFactory(component.contextProvider, AnalyticsRepository_Factory.create(component.contextProvider, component.apiProvider, prefs, loginRepository, component.dispatcherProvider), component.applicationProvider, 7);
    // The arguments are the same as catalogViewModel's, apart from the trailing 2 against 1. This
    // one is registered for FacebookShareViewModel, the other for CatalogViewModel.
    catalogDetailViewModelProvider = new CatalogViewModelFactory(catalogRepository, groupRepository, loginRepository, prefs, component.applicationProvider, component.contextProvider, 2);
    // The arguments are the same as groupDetailViewModelProvider's, apart from the trailing 5
    // against 2. That separates the GroupAccessViewModel factory from the CreateGroupViewModel
    // one.
    addressViewModelFactory = new GroupViewModelFactory(component.contextProvider, groupRepository, loginRepository, component.applicationProvider, 5);
    // Each view model class is the key its factory is looked up by. A class left out here has no
    // entry in the map built below.
    DispatchingListener providers = new DispatchingListener(1);
    providers.registerProvider(MainActivityViewModel.class, mainViewModel);
    providers.registerProvider(LoginViewModel.class, authViewModelProvider);
    providers.registerProvider(GroupHomeViewModel.class, groupViewModel);
    providers.registerProvider(CreateGroupViewModel.class, groupDetailViewModelProvider);
    providers.registerProvider(GroupViewModel.class, groupMemberViewModel);
    providers.registerProvider(BulkCouponViewModel.class, accountSettingsViewModel);
    providers.registerProvider(GroupSettingsViewModel.class, accountViewModel);
    providers.registerProvider(GroupActionViewModel.class, groupBViewModelProvider);
    providers.registerProvider(GroupCommunicationViewModel.class, groupInviteViewModelProvider);
    providers.registerProvider(AccountViewModel.class, accountViewModelProvider);
    providers.registerProvider(CollectionUploadViewModel.class, collectionUploadViewModel);
    providers.registerProvider(CatalogViewModel.class, catalogViewModel);
    providers.registerProvider(SocialViewModel.class, socialViewModel);
    providers.registerProvider(CartViewModel.class, cartViewModel);
    providers.registerProvider(OrderViewModel.class, orderViewModel);
    providers.registerProvider(AddressViewModel.class, pincodeViewModelProvider);
    providers.registerProvider(OrderDataViewModel.class, addressViewModel);
    providers.registerProvider(OrderDetailsViewModel.class, addressViewModel2);
    providers.registerProvider(ProfileViewModel.class, profileViewModel);
    providers.registerProvider(GroupSupportViewModel.class, helplineViewModelProvider);
    providers.registerProvider(ChatViewModel.class, homeViewModel);
    providers.registerProvider(CoinViewModel.class, orderViewModelProvider);
    providers.registerProvider(CashbackViewModel.class, chatListViewModelProvider);
    providers.registerProvider(HelplineViewModel.class, helplineViewModel);
    providers.registerProvider(AnalyticsViewModel.class, analyticsViewModel);
    providers.registerProvider(FacebookShareViewModel.class, catalogDetailViewModelProvider);
    providers.registerProvider(GroupAccessViewModel.class, addressViewModelFactory);
    // The map is taken only after all 27 registrations, so a factory that is built but never
    // registered above is not part of this view model factory.
    viewModelFactory = ViewModelFactoryBuilder.build(providers.createProviderMap());
  }

}
