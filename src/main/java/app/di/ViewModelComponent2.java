package app.di;

import analytics.AnalyticsViewModel;
import android.app.Application;
import android.content.SharedPreferences;
import app.checkout.AddressViewModel;
import com.jallarel.app.model.repository.AccountRepository_Factory;
import com.jallarel.app.model.repository.AnalyticsRepository_Factory;
import com.jallarel.app.model.repository.CatalogRepository_Factory;
import com.jallarel.app.model.repository.ChatRepository_Factory;
import com.jallarel.app.model.repository.GroupRepository_Factory;
import com.jallarel.app.model.repository.HelplineRepository_Factory;
import com.jallarel.app.model.repository.LoginRepository;
import com.jallarel.app.model.repository.LoginRepository_Factory;
import com.jallarel.app.model.repository.LoginRepository_MembersInjector;
import com.jallarel.app.model.repository.OrderRepository_Factory;
import com.jallarel.app.model.repository.PincodeRepository_Factory;
import com.jallarel.app.model.repository.ShoppingCartRepository_Factory;
import com.jallarel.app.model.repository.SocialRepository_Factory;
import com.jallarel.app.model.source.local.Prefs;
import com.jallarel.app.model.source.local.Prefs_Factory;
import com.jallarel.app.model.source.remote.ApiInterface;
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
import component.ViewModelComponent;
import app.network.AnalyticsEventsFactory;
import app.callbacks.CatalogViewModelFactory;
import app.callbacks.MainViewModelFactory;
import app.callbacks.RepositoryViewModelFactory;
import app.ui.helpers.AccountStore;
import listing.CatalogListingViewModel;
import order.OrderViewModel;
import app.ui.order.OrderDataViewModel;
import orderdata.OrderListViewModel;
import app.navargs.ViewModelProviderFactory;
import q8.G_2;
import app.group.viewmodel.BulkCouponViewModel;
import screens.GroupChatViewModel;
import screens.SearchViewModel;
import support.BaseViewModel;
import app.viewmodel.support.CashbackViewModel;
import app.viewmodel.support.CoinViewModel;
import app.viewmodel.support.GroupViewModelFactory;

public final class ViewModelComponent2 implements ViewModelComponent {
  public final AppComponent2 appComponent;

  public final Prefs_Factory prefs;

  public final LoginRepository_Factory provideLoginRepositoryProvider;

  public final OrderRepository_Factory ordersRepositoryProvider;

  public final AccountRepository_Factory accountRepositoryProvider;

  public final GroupRepository_Factory groupRepositoryProvider;

  public final MainViewModelFactory mainActivityViewModelProvider;

  public final RepositoryViewModelFactory loginViewModelProvider;

  public final CatalogRepository_Factory catalogRepositoryProvider;

  public final RepositoryViewModelFactory groupHomeViewModelProvider;

  public final GroupViewModelFactory createGroupViewModelProvider;

  public final GroupViewModelFactory groupViewModelProvider;

  public final ViewModelProviderFactory bulkCouponViewModelProvider;

  public final ViewModelProviderFactory groupChatViewModelProvider;

  public final GroupViewModelFactory groupActionViewModelProvider;

  public final GroupViewModelFactory groupCommunicationViewModelProvider;

  public final GroupViewModelFactory accountViewModelProvider;

  public final GroupViewModelFactory collectionUploadViewModelProvider;

  public final CatalogViewModelFactory catalogViewModelProvider;

  public final ViewModelProviderFactory catalogListingViewModelProvider;

  public final RepositoryViewModelFactory cartViewModelProvider;

  public final RepositoryViewModelFactory orderViewModelProvider;

  public final ViewModelProviderFactory addressViewModelProvider;

  public final AnalyticsEventsFactory orderDataViewModelProvider;

  public final GroupViewModelFactory orderListViewModelProvider;

  public final ViewModelProviderFactory profileViewModelProvider;

  public final ViewModelProviderFactory baseViewModelProvider;

  public final CatalogViewModelFactory chatViewModelProvider;

  public final ViewModelProviderFactory cashbackViewModelProvider;

  public final ViewModelProviderFactory coinViewModelProvider;

  public final ViewModelProviderFactory helplineViewModelProvider;

  public final ViewModelProviderFactory analyticsViewModelProvider;

  public final CatalogViewModelFactory facebookShareViewModelProvider;

  public final GroupViewModelFactory searchViewModelProvider;

  public final B8.c_2 viewModelFactoriesProvider;

  public int variant;

  /**
   * Every factory below captures the provider references it is given, so each one must be created
   * after the providers it takes. The fields are blank finals, so moving a line above a dependency
   * it reads stops compiling.
   */
  public ViewModelComponent2(AppComponent2 appComponent, short x, int index) {
    this.appComponent = appComponent;
    // This one Prefs factory over the shared-preferences provider is passed to every repository
    // and view-model factory that takes prefs.
    prefs = Prefs_Factory.create(appComponent.sharedPrefsProvider);
    // The login repository provider is built first because nearly every repository and view-model
    // factory below depends on it, including the order, account, group and helpline repositories.
    this.provideLoginRepositoryProvider = LoginRepository_Factory.create(appComponent.contextProvider, appComponent.apiInterfaceProvider, appComponent.accountStoreProvider, prefs, appComponent.moshiProvider, appComponent.appEventsLoggerProvider);
    this.ordersRepositoryProvider = OrderRepository_Factory.create(appComponent.contextProvider, appComponent.apiInterfaceProvider, prefs, appComponent.locationHelperProvider, appComponent.accountStoreProvider, provideLoginRepositoryProvider);
    this.accountRepositoryProvider = AccountRepository_Factory.create(provideLoginRepositoryProvider, appComponent.apiInterfaceProvider, prefs, appComponent.accountStoreProvider);
    // The group repository takes the account repository provider, so the account provider must
    // already be assigned at this point.
    this.groupRepositoryProvider = GroupRepository_Factory.create(accountRepositoryProvider, appComponent.contextProvider, appComponent.apiInterfaceProvider, prefs, appComponent.accountStoreProvider, appComponent.gsonProvider, appComponent.apiDecoderProvider, provideLoginRepositoryProvider, appComponent.appEventsLoggerProvider);
    this.mainActivityViewModelProvider = new MainViewModelFactory(appComponent.contextProvider, prefs, ordersRepositoryProvider, provideLoginRepositoryProvider, appComponent.moshiProvider, groupRepositoryProvider, accountRepositoryProvider);
    // The trailing number is the only thing that tells apart instances of the same factory class.
    // RepositoryViewModelFactory uses 0 to 3 across login, cart, group home and order. Each
    // number's argument order differs, so a number must stay paired with its own argument list and
    // with the view model class it is registered under.
    this.loginViewModelProvider = new RepositoryViewModelFactory(appComponent.contextProvider, provideLoginRepositoryProvider, appComponent.moshiProvider, prefs, appComponent.appEventsLoggerProvider, 0);
    this.catalogRepositoryProvider = CatalogRepository_Factory.create(appComponent.moshiProvider, appComponent.apiInterfaceProvider, prefs, appComponent.contextProvider, appComponent.apiDecoderProvider);
    this.groupHomeViewModelProvider = new RepositoryViewModelFactory(groupRepositoryProvider, accountRepositoryProvider, catalogRepositoryProvider, provideLoginRepositoryProvider, appComponent.moshiProvider, 2);
    // GroupViewModelFactory uses each of 0 to 7 exactly once, across eight view models. Reusing a
    // number, or passing arguments in another number's order, would hand the wrong dependencies to
    // the factory.
    this.createGroupViewModelProvider = new GroupViewModelFactory(appComponent.contextProvider, groupRepositoryProvider, provideLoginRepositoryProvider, appComponent.moshiProvider, 2);
    this.groupViewModelProvider = new GroupViewModelFactory(groupRepositoryProvider, provideLoginRepositoryProvider, appComponent.moshiProvider, accountRepositoryProvider, 6);
    // ViewModelProviderFactory uses each of 0 to 9 exactly once, across ten view models.
    this.bulkCouponViewModelProvider = new ViewModelProviderFactory(groupRepositoryProvider, provideLoginRepositoryProvider, appComponent.moshiProvider, 6);
    this.groupChatViewModelProvider = new ViewModelProviderFactory(groupRepositoryProvider, provideLoginRepositoryProvider, appComponent.moshiProvider, 5);
    this.groupActionViewModelProvider = new GroupViewModelFactory(groupRepositoryProvider, prefs, appComponent.moshiProvider, provideLoginRepositoryProvider, 3);
    this.groupCommunicationViewModelProvider = new GroupViewModelFactory(groupRepositoryProvider, accountRepositoryProvider, provideLoginRepositoryProvider, appComponent.moshiProvider, 4);
    this.accountViewModelProvider = new GroupViewModelFactory(appComponent.contextProvider, appComponent.moshiProvider, provideLoginRepositoryProvider, accountRepositoryProvider, 0);
    this.collectionUploadViewModelProvider = new GroupViewModelFactory(appComponent.contextProvider, appComponent.moshiProvider, catalogRepositoryProvider, provideLoginRepositoryProvider, 1);
    // CatalogViewModelFactory uses 0 for chat, 1 for catalog and 2 for Facebook share. Catalog and
    // Facebook share pass the same arguments, so only the number separates them.
    this.catalogViewModelProvider = new CatalogViewModelFactory(catalogRepositoryProvider, groupRepositoryProvider, provideLoginRepositoryProvider, prefs, appComponent.moshiProvider, appComponent.contextProvider, 1);
    // Repository factories held in locals have exactly one consumer each, so they are never stored
    // as fields.
    SocialRepository_Factory socialRepositoryFactory = SocialRepository_Factory.create(appComponent.contextProvider, appComponent.apiInterfaceProvider, prefs, appComponent.accountStoreProvider, appComponent.fbInterfaceProvider, appComponent.facebookAPIHelperProvider, appComponent.moshiProvider);
    this.catalogListingViewModelProvider = new ViewModelProviderFactory(socialRepositoryFactory, groupRepositoryProvider, appComponent.moshiProvider, 9);
    ShoppingCartRepository_Factory shoppingCartRepositoryFactory = ShoppingCartRepository_Factory.create(appComponent.apiInterfaceProvider, prefs, appComponent.accountStoreProvider, appComponent.couponHelperProvider, appComponent.moshiProvider);
    this.cartViewModelProvider = new RepositoryViewModelFactory(shoppingCartRepositoryFactory, provideLoginRepositoryProvider, prefs, appComponent.moshiProvider, appComponent.contextProvider, 1);
    this.orderViewModelProvider = new RepositoryViewModelFactory(appComponent.contextProvider, prefs, provideLoginRepositoryProvider, ordersRepositoryProvider, appComponent.moshiProvider, 3);
    PincodeRepository_Factory pincodeRepositoryFactory = PincodeRepository_Factory.create(appComponent.apiInterfaceProvider, prefs, appComponent.accountStoreProvider);
    this.addressViewModelProvider = new ViewModelProviderFactory(ordersRepositoryProvider, appComponent.moshiProvider, pincodeRepositoryFactory, 4);
    // Unlike the others, this factory takes no selector number.
    this.orderDataViewModelProvider = new AnalyticsEventsFactory(ordersRepositoryProvider, appComponent.moshiProvider);
    this.orderListViewModelProvider = new GroupViewModelFactory(prefs, provideLoginRepositoryProvider, ordersRepositoryProvider, appComponent.moshiProvider, 7);
    this.profileViewModelProvider = new ViewModelProviderFactory(appComponent.contextProvider, provideLoginRepositoryProvider, appComponent.moshiProvider, 0);
    this.baseViewModelProvider = new ViewModelProviderFactory(groupRepositoryProvider, provideLoginRepositoryProvider, appComponent.moshiProvider, 1);
    ChatRepository_Factory chatRepositoryFactory = ChatRepository_Factory.create(appComponent.apiInterfaceProvider, prefs, appComponent.accountStoreProvider, appComponent.chatSourceProvider);
    this.chatViewModelProvider = new CatalogViewModelFactory(appComponent.contextProvider, groupRepositoryProvider, catalogRepositoryProvider, provideLoginRepositoryProvider, appComponent.moshiProvider, chatRepositoryFactory, 0);
    this.cashbackViewModelProvider = new ViewModelProviderFactory(appComponent.moshiProvider, provideLoginRepositoryProvider, accountRepositoryProvider, 2);
    this.coinViewModelProvider = new ViewModelProviderFactory(appComponent.moshiProvider, provideLoginRepositoryProvider, accountRepositoryProvider, 3);
    HelplineRepository_Factory helplineRepositoryFactory = HelplineRepository_Factory.create(appComponent.contextProvider, appComponent.apiInterfaceProvider, prefs, appComponent.accountStoreProvider, provideLoginRepositoryProvider);
    this.helplineViewModelProvider = new ViewModelProviderFactory(appComponent.contextProvider, appComponent.moshiProvider, helplineRepositoryFactory, 8);
    AnalyticsRepository_Factory analyticsRepositoryFactory = AnalyticsRepository_Factory.create(appComponent.contextProvider, appComponent.apiInterfaceProvider, prefs, provideLoginRepositoryProvider, appComponent.accountStoreProvider);
    this.analyticsViewModelProvider = new ViewModelProviderFactory(appComponent.contextProvider, analyticsRepositoryFactory, appComponent.moshiProvider, 7);
    this.facebookShareViewModelProvider = new CatalogViewModelFactory(catalogRepositoryProvider, groupRepositoryProvider, provideLoginRepositoryProvider, prefs, appComponent.moshiProvider, appComponent.contextProvider, 2);
    this.searchViewModelProvider = new GroupViewModelFactory(appComponent.contextProvider, groupRepositoryProvider, provideLoginRepositoryProvider, appComponent.moshiProvider, 5);
    // view model class -> factory that creates it
    w1.l_2 viewModelFactories = new w1.l_2(1);
    viewModelFactories.u(MainActivityViewModel.class, mainActivityViewModelProvider);
    viewModelFactories.u(LoginViewModel.class, loginViewModelProvider);
    viewModelFactories.u(GroupHomeViewModel.class, groupHomeViewModelProvider);
    viewModelFactories.u(CreateGroupViewModel.class, createGroupViewModelProvider);
    viewModelFactories.u(GroupViewModel.class, groupViewModelProvider);
    viewModelFactories.u(BulkCouponViewModel.class, bulkCouponViewModelProvider);
    viewModelFactories.u(GroupChatViewModel.class, groupChatViewModelProvider);
    viewModelFactories.u(GroupActionViewModel.class, groupActionViewModelProvider);
    viewModelFactories.u(GroupCommunicationViewModel.class, groupCommunicationViewModelProvider);
    viewModelFactories.u(AccountViewModel.class, accountViewModelProvider);
    viewModelFactories.u(CollectionUploadViewModel.class, collectionUploadViewModelProvider);
    viewModelFactories.u(CatalogViewModel.class, catalogViewModelProvider);
    viewModelFactories.u(CatalogListingViewModel.class, catalogListingViewModelProvider);
    viewModelFactories.u(CartViewModel.class, cartViewModelProvider);
    viewModelFactories.u(OrderViewModel.class, orderViewModelProvider);
    viewModelFactories.u(AddressViewModel.class, addressViewModelProvider);
    viewModelFactories.u(OrderDataViewModel.class, orderDataViewModelProvider);
    viewModelFactories.u(OrderListViewModel.class, orderListViewModelProvider);
    viewModelFactories.u(ProfileViewModel.class, profileViewModelProvider);
    viewModelFactories.u(BaseViewModel.class, baseViewModelProvider);
    viewModelFactories.u(ChatViewModel.class, chatViewModelProvider);
    viewModelFactories.u(CashbackViewModel.class, cashbackViewModelProvider);
    viewModelFactories.u(CoinViewModel.class, coinViewModelProvider);
    viewModelFactories.u(HelplineViewModel.class, helplineViewModelProvider);
    viewModelFactories.u(AnalyticsViewModel.class, analyticsViewModelProvider);
    viewModelFactories.u(FacebookShareViewModel.class, facebookShareViewModelProvider);
    viewModelFactories.u(SearchViewModel.class, searchViewModelProvider);
    // This is the only place the registered factories are exposed. A view model class missing from
    // the map above gets no factory from this provider.
    this.viewModelFactoriesProvider = y3.a_2.a(viewModelFactories.m());
  }

  /**
   * This builds a new LoginRepository on every call, with its own new Prefs over the current
   * shared preferences. It does not go through provideLoginRepositoryProvider or the shared prefs
   * factory.
   */
  public LoginRepository createLoginRepository() {
    AppComponent2 appComponent = this.appComponent;
    LoginRepository repository = LoginRepository_Factory.newInstance((Application) appComponent.contextProvider.get(),
        (ApiInterface) appComponent.apiInterfaceProvider.get(), (AccountStore) appComponent.accountStoreProvider.get(),
        new Prefs((SharedPreferences) appComponent.sharedPrefsProvider.get()), (G_2) appComponent.moshiProvider.get());
    // The events logger is set on the repository after construction, not through its constructor.
    // Until this line runs, the returned object has no logger.
    LoginRepository_MembersInjector.injectAppEventsLogger(repository, (N2.g_2) appComponent.appEventsLoggerProvider.get());
    return repository;
  }

  /**
   * This method builds its result the same way as createLoginRepository, with a new repository and
   * a new Prefs on every call.
   */
  public LoginRepository buildLoginRepository() {
    AppComponent2 appComponent = this.appComponent;
    LoginRepository repository = LoginRepository_Factory.newInstance((Application) appComponent.contextProvider.get(),
        (ApiInterface) appComponent.apiInterfaceProvider.get(), (AccountStore) appComponent.accountStoreProvider.get(),
        new Prefs((SharedPreferences) appComponent.sharedPrefsProvider.get()), (G_2) appComponent.moshiProvider.get());
    // The logger must be injected before the repository is returned, just as in
    // createLoginRepository.
    LoginRepository_MembersInjector.injectAppEventsLogger(repository, (N2.g_2) appComponent.appEventsLoggerProvider.get());
    return repository;
  }

  /**
   * This builds a new LoginRepository on each call. Callers never share an instance through this
   * method.
   */
  public LoginRepository newLoginRepository() {
    AppComponent2 appComponent = this.appComponent;
    LoginRepository repository = LoginRepository_Factory.newInstance((Application) appComponent.contextProvider.get(),
        (ApiInterface) appComponent.apiInterfaceProvider.get(), (AccountStore) appComponent.accountStoreProvider.get(),
        new Prefs((SharedPreferences) appComponent.sharedPrefsProvider.get()), (G_2) appComponent.moshiProvider.get());
    LoginRepository_MembersInjector.injectAppEventsLogger(repository, (N2.g_2) appComponent.appEventsLoggerProvider.get());
    return repository;
  }

  /**
   * This method builds a fresh repository directly instead of asking
   * provideLoginRepositoryProvider, even though the names match.
   */
  public LoginRepository provideLoginRepository() {
    AppComponent2 appComponent = this.appComponent;
    LoginRepository repository = LoginRepository_Factory.newInstance((Application) appComponent.contextProvider.get(),
        (ApiInterface) appComponent.apiInterfaceProvider.get(), (AccountStore) appComponent.accountStoreProvider.get(),
        new Prefs((SharedPreferences) appComponent.sharedPrefsProvider.get()), (G_2) appComponent.moshiProvider.get());
    LoginRepository_MembersInjector.injectAppEventsLogger(repository, (N2.g_2) appComponent.appEventsLoggerProvider.get());
    return repository;
  }

  /**
   * This builds a new LoginRepository and Prefs on every call, the same way as
   * createLoginRepository.
   */
  public LoginRepository getLoginRepository() {
    AppComponent2 appComponent = this.appComponent;
    LoginRepository repository = LoginRepository_Factory.newInstance((Application) appComponent.contextProvider.get(),
        (ApiInterface) appComponent.apiInterfaceProvider.get(), (AccountStore) appComponent.accountStoreProvider.get(),
        new Prefs((SharedPreferences) appComponent.sharedPrefsProvider.get()), (G_2) appComponent.moshiProvider.get());
    LoginRepository_MembersInjector.injectAppEventsLogger(repository, (N2.g_2) appComponent.appEventsLoggerProvider.get());
    return repository;
  }

  /**
   * This builds a new LoginRepository and Prefs on every call. Holding the result is the only way
   * to reuse one instance.
   */
  public LoginRepository loginRepository() {
    AppComponent2 appComponent = this.appComponent;
    LoginRepository repository = LoginRepository_Factory.newInstance((Application) appComponent.contextProvider.get(),
        (ApiInterface) appComponent.apiInterfaceProvider.get(), (AccountStore) appComponent.accountStoreProvider.get(),
        new Prefs((SharedPreferences) appComponent.sharedPrefsProvider.get()), (G_2) appComponent.moshiProvider.get());
    LoginRepository_MembersInjector.injectAppEventsLogger(repository, (N2.g_2) appComponent.appEventsLoggerProvider.get());
    return repository;
  }
}
