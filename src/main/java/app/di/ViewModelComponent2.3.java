package app.di;

import android.app.Application;
import android.content.SharedPreferences;
import B8.c_2;
import N2.g_2;
import analytics.AnalyticsViewModel;
import app.binding.parts.DispatchingListener;
import app.callbacks.CatalogViewModelFactory;
import app.callbacks.MainViewModelFactory;
import app.callbacks.RepositoryViewModelFactory;
import catalog.CatalogViewModel;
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
import com.jallarel.app.viewmodel.group.GroupMemberViewModel;
import com.jallarel.app.viewmodel.group.catalog.FacebookShareViewModel;
import com.jallarel.app.viewmodel.helpline.HelplineViewModel;
import factory.ViewModelFactoryBuilder;
import app.group.viewmodel.BulkCouponViewModel;
import app.ui.helpers.AccountStore;
import app.navargs.ViewModelProviderFactory;
import app.network.AnalyticsEventsFactory;
import order.OrderViewModel;
import app.ui.order.OrderDataViewModel;
import ordering.OrderListViewModel;
import q8.G_2;
import app.viewmodel.support.CashbackViewModel;
import app.viewmodel.support.CoinViewModel;
import support.GroupViewModel;
import app.viewmodel.support.GroupViewModelFactory;
import z8.b_2;

/**
 * Builds one provider per ViewModel class and folds them into viewModelFactory. Repository and
 * ViewModel factories get providers, not instances, so nothing here is resolved until a ViewModel
 * is requested.
 */
public final class ViewModelComponent2 implements b_2 {
  /**
   * The provide methods read app-wide providers through this field on every call. The constructors
   * read the same providers through their parameter instead.
   */
  public final AppComponent2 appComponent;

  /**
   * Every repository and ViewModel factory below takes this wrapper rather than the raw
   * SharedPreferences provider.
   */
  public final Prefs_Factory prefs;

  /**
   * Nearly every other factory takes this one, so it is built right after prefs.
   */
  public final LoginRepository_Factory loginRepository;

  public final OrderRepository_Factory orderRepository;

  public final AccountRepository_Factory accountRepository;

  public final GroupRepository_Factory groupRepository;

  /**
   * Each field below is the factory registered for one ViewModel class. The class key passed to
   * registerProvider decides which request it serves, not the field name.
   */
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

  public final ViewModelProviderFactory coinViewModel;

  public final ViewModelProviderFactory addressEditViewModel;

  public final ViewModelProviderFactory helplineViewModel;

  public final ViewModelProviderFactory analyticsViewModel;

  public final CatalogViewModelFactory groupCatalogDetailViewModelProvider;

  public final GroupViewModelFactory notificationViewModel2;

  /**
   * The only member built from the registration map; it is assigned last in both constructors.
   */
  public final c_2 viewModelFactory;

  // Each of these accessors builds a new LoginRepository and injects its event logger.
  public LoginRepository provideLoginRepository2() {
    // Each argument is fetched from the app providers at call time. Prefs is constructed directly
    // around the shared preferences rather than going through the prefs factory field.
    LoginRepository instance =
        LoginRepository_Factory.newInstance(
            (Application) appComponent.applicationProvider.get(),
            (ApiInterface) appComponent.apiInterfaceProvider.get(),
            (AccountStore) appComponent.accountStoreProvider.get(),
            new Prefs((SharedPreferences) appComponent.sharedPreferencesProvider.get()),
            (G_2) appComponent.appScopeProvider.get());
    // The logger is set only after newInstance returns, so nothing in LoginRepository's
    // constructor can see it.
    LoginRepository_MembersInjector.injectAppEventsLogger(
        instance, (g_2) appComponent.appEventsLoggerProvider.get());
    return instance;
  }

  /**
   * Builds exactly as provideLoginRepository2 does; a change to how LoginRepository is assembled
   * has to be repeated in every copy.
   */
  public LoginRepository provideLoginRepositoryCopy1() {
    LoginRepository instance =
        LoginRepository_Factory.newInstance(
            (Application) appComponent.applicationProvider.get(),
            (ApiInterface) appComponent.apiInterfaceProvider.get(),
            (AccountStore) appComponent.accountStoreProvider.get(),
            new Prefs((SharedPreferences) appComponent.sharedPreferencesProvider.get()),
            (G_2) appComponent.appScopeProvider.get());
    LoginRepository_MembersInjector.injectAppEventsLogger(
        instance, (g_2) appComponent.appEventsLoggerProvider.get());
    return instance;
  }

  public LoginRepository provideLoginRepositoryCopy2() {
    LoginRepository instance =
        LoginRepository_Factory.newInstance(
            (Application) appComponent.applicationProvider.get(),
            (ApiInterface) appComponent.apiInterfaceProvider.get(),
            (AccountStore) appComponent.accountStoreProvider.get(),
            new Prefs((SharedPreferences) appComponent.sharedPreferencesProvider.get()),
            (G_2) appComponent.appScopeProvider.get());
    LoginRepository_MembersInjector.injectAppEventsLogger(
        instance, (g_2) appComponent.appEventsLoggerProvider.get());
    return instance;
  }

  public LoginRepository provideLoginRepositoryCopy3() {
    LoginRepository instance =
        LoginRepository_Factory.newInstance(
            (Application) appComponent.applicationProvider.get(),
            (ApiInterface) appComponent.apiInterfaceProvider.get(),
            (AccountStore) appComponent.accountStoreProvider.get(),
            new Prefs((SharedPreferences) appComponent.sharedPreferencesProvider.get()),
            (G_2) appComponent.appScopeProvider.get());
    LoginRepository_MembersInjector.injectAppEventsLogger(
        instance, (g_2) appComponent.appEventsLoggerProvider.get());
    return instance;
  }

  public LoginRepository provideLoginRepositoryCopy4() {
    LoginRepository instance =
        LoginRepository_Factory.newInstance(
            (Application) appComponent.applicationProvider.get(),
            (ApiInterface) appComponent.apiInterfaceProvider.get(),
            (AccountStore) appComponent.accountStoreProvider.get(),
            new Prefs((SharedPreferences) appComponent.sharedPreferencesProvider.get()),
            (G_2) appComponent.appScopeProvider.get());
    LoginRepository_MembersInjector.injectAppEventsLogger(
        instance, (g_2) appComponent.appEventsLoggerProvider.get());
    return instance;
  }

  public LoginRepository provideLoginRepositoryCopy5() {
    LoginRepository instance =
        LoginRepository_Factory.newInstance(
            (Application) appComponent.applicationProvider.get(),
            (ApiInterface) appComponent.apiInterfaceProvider.get(),
            (AccountStore) appComponent.accountStoreProvider.get(),
            new Prefs((SharedPreferences) appComponent.sharedPreferencesProvider.get()),
            (G_2) appComponent.appScopeProvider.get());
    LoginRepository_MembersInjector.injectAppEventsLogger(
        instance, (g_2) appComponent.appEventsLoggerProvider.get());
    return instance;
  }

  public LoginRepository provideLoginRepositoryCopy6() {
    LoginRepository instance =
        LoginRepository_Factory.newInstance(
            (Application) appComponent.applicationProvider.get(),
            (ApiInterface) appComponent.apiInterfaceProvider.get(),
            (AccountStore) appComponent.accountStoreProvider.get(),
            new Prefs((SharedPreferences) appComponent.sharedPreferencesProvider.get()),
            (G_2) appComponent.appScopeProvider.get());
    LoginRepository_MembersInjector.injectAppEventsLogger(
        instance, (g_2) appComponent.appEventsLoggerProvider.get());
    return instance;
  }

  public LoginRepository provideLoginRepositoryCopy7() {
    LoginRepository instance =
        LoginRepository_Factory.newInstance(
            (Application) appComponent.applicationProvider.get(),
            (ApiInterface) appComponent.apiInterfaceProvider.get(),
            (AccountStore) appComponent.accountStoreProvider.get(),
            new Prefs((SharedPreferences) appComponent.sharedPreferencesProvider.get()),
            (G_2) appComponent.appScopeProvider.get());
    LoginRepository_MembersInjector.injectAppEventsLogger(
        instance, (g_2) appComponent.appEventsLoggerProvider.get());
    return instance;
  }

  public LoginRepository provideLoginRepositoryCopy8() {
    LoginRepository instance =
        LoginRepository_Factory.newInstance(
            (Application) appComponent.applicationProvider.get(),
            (ApiInterface) appComponent.apiInterfaceProvider.get(),
            (AccountStore) appComponent.accountStoreProvider.get(),
            new Prefs((SharedPreferences) appComponent.sharedPreferencesProvider.get()),
            (G_2) appComponent.appScopeProvider.get());
    LoginRepository_MembersInjector.injectAppEventsLogger(
        instance, (g_2) appComponent.appEventsLoggerProvider.get());
    return instance;
  }

  public LoginRepository provideLoginRepositoryCopy9() {
    LoginRepository instance =
        LoginRepository_Factory.newInstance(
            (Application) appComponent.applicationProvider.get(),
            (ApiInterface) appComponent.apiInterfaceProvider.get(),
            (AccountStore) appComponent.accountStoreProvider.get(),
            new Prefs((SharedPreferences) appComponent.sharedPreferencesProvider.get()),
            (G_2) appComponent.appScopeProvider.get());
    LoginRepository_MembersInjector.injectAppEventsLogger(
        instance, (g_2) appComponent.appEventsLoggerProvider.get());
    return instance;
  }

  // The extra parameters only tell the constructor overloads apart.
  public ViewModelComponent2(AppComponent2 appComponent, boolean flag, boolean secondFlag) {
    // Only the other fields' accessors read this; the factories below use the parameter directly.
    this.appComponent = appComponent;

    // A blank final field cannot be read before it is assigned, so the compiler enforces this
    // order. prefs first, then loginRepository, then accountRepository before groupRepository, and
    // catalogRepository before groupViewModel.
    this.prefs = Prefs_Factory.create(appComponent.sharedPreferencesProvider);
    // Takes the events-logger provider as a sixth argument, while newInstance takes five. Here the
    // logger reaches the repository through the factory instead of a separate injection step.
    this.loginRepository =  LoginRepository_Factory.create(appComponent.applicationProvider, appComponent.apiInterfaceProvider, appComponent.accountStoreProvider, prefs, appComponent.appScopeProvider, appComponent.appEventsLoggerProvider);
    // orderRepository and accountRepository both depend on loginRepository, so they must follow
    // it.
    this.orderRepository = OrderRepository_Factory.create(appComponent.applicationProvider, appComponent.apiInterfaceProvider, prefs, appComponent.orderSourceProvider, appComponent.accountStoreProvider, loginRepository);
    this.accountRepository = AccountRepository_Factory.create(loginRepository, appComponent.apiInterfaceProvider, prefs, appComponent.accountStoreProvider);
    this.groupRepository = GroupRepository_Factory.create(accountRepository, appComponent.applicationProvider, appComponent.apiInterfaceProvider, prefs, appComponent.accountStoreProvider, appComponent.groupSourceProvider, appComponent.groupCatalogProvider, loginRepository, appComponent.appEventsLoggerProvider);
    // mainViewModel is the only ViewModel factory here that takes all four of orderRepository,
    // loginRepository, groupRepository and accountRepository.
    this.mainViewModel = new MainViewModelFactory(appComponent.applicationProvider, prefs, orderRepository, loginRepository, appComponent.appScopeProvider, groupRepository, accountRepository);
    // RepositoryViewModelFactory is shared by several fields with different argument lists. The
    // trailing int differs for each (0 here, 2, 1 and 3 below), so it must stay paired with its
    // argument list.
    this.sessionViewModel = new RepositoryViewModelFactory(appComponent.applicationProvider, loginRepository, appComponent.appScopeProvider, prefs, appComponent.appEventsLoggerProvider, 0);
    this.catalogRepository =  CatalogRepository_Factory.create(appComponent.appScopeProvider, appComponent.apiInterfaceProvider, prefs, appComponent.applicationProvider, appComponent.groupCatalogProvider);
    this.groupViewModel = new RepositoryViewModelFactory(groupRepository, accountRepository, catalogRepository, loginRepository, appComponent.appScopeProvider, 2);
    this.groupDetailViewModel = new GroupViewModelFactory(appComponent.applicationProvider, groupRepository, loginRepository, appComponent.appScopeProvider, 2);
    this.groupMemberViewModel = new GroupViewModelFactory(groupRepository, loginRepository, appComponent.appScopeProvider, accountRepository, 6);
    // Same arguments as settingsViewModel on the next line; only the trailing 6 versus 5 differs.
    this.notificationViewModel = new ViewModelProviderFactory(groupRepository, loginRepository, appComponent.appScopeProvider, 6);
    this.settingsViewModel = new ViewModelProviderFactory(groupRepository, loginRepository, appComponent.appScopeProvider, 5);
    this.groupDetailViewModelProvider = new GroupViewModelFactory(groupRepository, prefs, appComponent.appScopeProvider, loginRepository, 3);
    this.groupInviteViewModel = new GroupViewModelFactory(groupRepository, accountRepository, loginRepository, appComponent.appScopeProvider, 4);
    this.accountViewModel = new GroupViewModelFactory(appComponent.applicationProvider, appComponent.appScopeProvider, loginRepository, accountRepository, 0);
    this.collectionUploadViewModel = new GroupViewModelFactory(appComponent.applicationProvider, appComponent.appScopeProvider, catalogRepository, loginRepository, 1);
    this.groupCatalogViewModel = new CatalogViewModelFactory(catalogRepository, groupRepository, loginRepository, prefs, appComponent.appScopeProvider, appComponent.applicationProvider, 1);
    // The social repository factory is created inline and kept in no field, so only this ViewModel
    // factory holds it. Cart, pincode, chat, helpline and analytics repositories follow the same
    // pattern.
    this.socialViewModel = new ViewModelProviderFactory(SocialRepository_Factory.create(appComponent.applicationProvider, appComponent.apiInterfaceProvider, prefs, appComponent.accountStoreProvider, appComponent.socialSourceProvider, appComponent.socialSecondaryProvider, appComponent.appScopeProvider), groupRepository, appComponent.appScopeProvider, 9);
    this.cartViewModel = new RepositoryViewModelFactory(ShoppingCartRepository_Factory.create(appComponent.apiInterfaceProvider, prefs, appComponent.accountStoreProvider, appComponent.cartSourceProvider, appComponent.appScopeProvider), loginRepository, prefs, appComponent.appScopeProvider, appComponent.applicationProvider, 1);
    this.orderViewModelProvider = new RepositoryViewModelFactory(appComponent.applicationProvider, prefs, loginRepository, orderRepository, appComponent.appScopeProvider, 3);
    this.pincodeViewModel = new ViewModelProviderFactory(orderRepository, appComponent.appScopeProvider, PincodeRepository_Factory.create(appComponent.apiInterfaceProvider, prefs, appComponent.accountStoreProvider), 4);
    // AnalyticsEventsFactory is the one factory here with no trailing int argument.
    this.analyticsEventViewModelProvider = new AnalyticsEventsFactory(orderRepository, appComponent.appScopeProvider);
    this.notificationViewModelProvider = new GroupViewModelFactory(prefs, loginRepository, orderRepository, appComponent.appScopeProvider, 7);
    this.profileViewModel = new ViewModelProviderFactory(appComponent.applicationProvider, loginRepository, appComponent.appScopeProvider, 0);
    this.chatViewModelProvider = new ViewModelProviderFactory(groupRepository, loginRepository, appComponent.appScopeProvider, 1);
    this.homeViewModel = new CatalogViewModelFactory(appComponent.applicationProvider, groupRepository, catalogRepository, loginRepository, appComponent.appScopeProvider, ChatRepository_Factory.create(appComponent.apiInterfaceProvider, prefs, appComponent.accountStoreProvider, appComponent.chatSourceProvider), 0);
    // Same arguments as addressEditViewModel on the next line; only the trailing 2 versus 3
    // differs.
    this.coinViewModel = new ViewModelProviderFactory(appComponent.appScopeProvider, loginRepository, accountRepository, 2);
    this.addressEditViewModel = new ViewModelProviderFactory(appComponent.appScopeProvider, loginRepository, accountRepository, 3);
    this.helplineViewModel = new ViewModelProviderFactory(appComponent.applicationProvider, appComponent.appScopeProvider, HelplineRepository_Factory.create(appComponent.applicationProvider, appComponent.apiInterfaceProvider, prefs, appComponent.accountStoreProvider, loginRepository), 8);
    this.analyticsViewModel = new ViewModelProviderFactory(appComponent.applicationProvider, AnalyticsRepository_Factory.create(appComponent.applicationProvider, appComponent.apiInterfaceProvider, prefs, loginRepository, appComponent.accountStoreProvider), appComponent.appScopeProvider, 7);
    this.groupCatalogDetailViewModelProvider = new CatalogViewModelFactory(catalogRepository, groupRepository, loginRepository, prefs, appComponent.appScopeProvider, appComponent.applicationProvider, 2);
    this.notificationViewModel2 = new GroupViewModelFactory(appComponent.applicationProvider, groupRepository, loginRepository, appComponent.appScopeProvider, 5);

    // Each ViewModel class is registered once, keyed by its Class object, and the keys are handed
    // to createProviderMap below.
    DispatchingListener listener = new DispatchingListener(1);
    listener.registerProvider(MainActivityViewModel.class, mainViewModel);
    listener.registerProvider(LoginViewModel.class, sessionViewModel);
    listener.registerProvider(GroupHomeViewModel.class, groupViewModel);
    listener.registerProvider(CreateGroupViewModel.class, groupDetailViewModel);
    listener.registerProvider(GroupMemberViewModel.class, groupMemberViewModel);
    listener.registerProvider(BulkCouponViewModel.class, notificationViewModel);
    // Qualified because support.GroupViewModel is imported under the same simple name. Class
    // objects differ across packages, so both keys coexist.
    listener.registerProvider(groups.GroupViewModel.class, settingsViewModel);
    listener.registerProvider(GroupActionViewModel.class, groupDetailViewModelProvider);
    listener.registerProvider(GroupCommunicationViewModel.class, groupInviteViewModel);
    listener.registerProvider(AccountViewModel.class, accountViewModel);
    listener.registerProvider(CollectionUploadViewModel.class, collectionUploadViewModel);
    // Qualified to keep it apart from the imported catalog.CatalogViewModel registered on the next
    // line.
    listener.registerProvider(com.jallarel.app.viewmodel.group.catalog.CatalogViewModel.class, groupCatalogViewModel);
    listener.registerProvider(CatalogViewModel.class, socialViewModel);
    listener.registerProvider(CartViewModel.class, cartViewModel);
    listener.registerProvider(OrderViewModel.class, orderViewModelProvider);
    listener.registerProvider(AddressViewModel.class, pincodeViewModel);
    listener.registerProvider(OrderDataViewModel.class, analyticsEventViewModelProvider);
    listener.registerProvider(OrderListViewModel.class, notificationViewModelProvider);
    listener.registerProvider(ProfileViewModel.class, profileViewModel);
    listener.registerProvider(GroupViewModel.class, chatViewModelProvider);
    listener.registerProvider(ChatViewModel.class, homeViewModel);
    listener.registerProvider(CoinViewModel.class, coinViewModel);
    listener.registerProvider(CashbackViewModel.class, addressEditViewModel);
    listener.registerProvider(HelplineViewModel.class, helplineViewModel);
    listener.registerProvider(AnalyticsViewModel.class, analyticsViewModel);
    listener.registerProvider(FacebookShareViewModel.class, groupCatalogDetailViewModelProvider);
    listener.registerProvider(groups.LoginViewModel.class, notificationViewModel2);

    // Runs after the last of the 27 registrations. A ViewModel registered after this line does not
    // reach the map.
    this.viewModelFactory = ViewModelFactoryBuilder.create(listener.createProviderMap());
  }

  /**
   * Builds the same graph as the boolean overload, field for field and registration for
   * registration. A ViewModel added to only one constructor cannot be resolved through an instance
   * built by the other.
   */
  public ViewModelComponent2(AppComponent2 appComponent, char marker, int variant) {
    this.appComponent = appComponent;

    this.prefs = Prefs_Factory.create(appComponent.sharedPreferencesProvider);
    this.loginRepository =  LoginRepository_Factory.create(appComponent.applicationProvider, appComponent.apiInterfaceProvider, appComponent.accountStoreProvider, prefs, appComponent.appScopeProvider, appComponent.appEventsLoggerProvider);
    this.orderRepository = OrderRepository_Factory.create(appComponent.applicationProvider, appComponent.apiInterfaceProvider, prefs, appComponent.orderSourceProvider, appComponent.accountStoreProvider, loginRepository);
    this.accountRepository = AccountRepository_Factory.create(loginRepository, appComponent.apiInterfaceProvider, prefs, appComponent.accountStoreProvider);
    this.groupRepository = GroupRepository_Factory.create(accountRepository, appComponent.applicationProvider, appComponent.apiInterfaceProvider, prefs, appComponent.accountStoreProvider, appComponent.groupSourceProvider, appComponent.groupCatalogProvider, loginRepository, appComponent.appEventsLoggerProvider);
    this.mainViewModel = new MainViewModelFactory(appComponent.applicationProvider, prefs, orderRepository, loginRepository, appComponent.appScopeProvider, groupRepository, accountRepository);
    this.sessionViewModel = new RepositoryViewModelFactory(appComponent.applicationProvider, loginRepository, appComponent.appScopeProvider, prefs, appComponent.appEventsLoggerProvider, 0);
    this.catalogRepository =  CatalogRepository_Factory.create(appComponent.appScopeProvider, appComponent.apiInterfaceProvider, prefs, appComponent.applicationProvider, appComponent.groupCatalogProvider);
    this.groupViewModel = new RepositoryViewModelFactory(groupRepository, accountRepository, catalogRepository, loginRepository, appComponent.appScopeProvider, 2);
    this.groupDetailViewModel = new GroupViewModelFactory(appComponent.applicationProvider, groupRepository, loginRepository, appComponent.appScopeProvider, 2);
    this.groupMemberViewModel = new GroupViewModelFactory(groupRepository, loginRepository, appComponent.appScopeProvider, accountRepository, 6);
    this.notificationViewModel = new ViewModelProviderFactory(groupRepository, loginRepository, appComponent.appScopeProvider, 6);
    this.settingsViewModel = new ViewModelProviderFactory(groupRepository, loginRepository, appComponent.appScopeProvider, 5);
    this.groupDetailViewModelProvider = new GroupViewModelFactory(groupRepository, prefs, appComponent.appScopeProvider, loginRepository, 3);
    this.groupInviteViewModel = new GroupViewModelFactory(groupRepository, accountRepository, loginRepository, appComponent.appScopeProvider, 4);
    this.accountViewModel = new GroupViewModelFactory(appComponent.applicationProvider, appComponent.appScopeProvider, loginRepository, accountRepository, 0);
    this.collectionUploadViewModel = new GroupViewModelFactory(appComponent.applicationProvider, appComponent.appScopeProvider, catalogRepository, loginRepository, 1);
    this.groupCatalogViewModel = new CatalogViewModelFactory(catalogRepository, groupRepository, loginRepository, prefs, appComponent.appScopeProvider, appComponent.applicationProvider, 1);
    this.socialViewModel = new ViewModelProviderFactory(SocialRepository_Factory.create(appComponent.applicationProvider, appComponent.apiInterfaceProvider, prefs, appComponent.accountStoreProvider, appComponent.socialSourceProvider, appComponent.socialSecondaryProvider, appComponent.appScopeProvider), groupRepository, appComponent.appScopeProvider, 9);
    this.cartViewModel = new RepositoryViewModelFactory(ShoppingCartRepository_Factory.create(appComponent.apiInterfaceProvider, prefs, appComponent.accountStoreProvider, appComponent.cartSourceProvider, appComponent.appScopeProvider), loginRepository, prefs, appComponent.appScopeProvider, appComponent.applicationProvider, 1);
    this.orderViewModelProvider = new RepositoryViewModelFactory(appComponent.applicationProvider, prefs, loginRepository, orderRepository, appComponent.appScopeProvider, 3);
    this.pincodeViewModel = new ViewModelProviderFactory(orderRepository, appComponent.appScopeProvider, PincodeRepository_Factory.create(appComponent.apiInterfaceProvider, prefs, appComponent.accountStoreProvider), 4);
    this.analyticsEventViewModelProvider = new AnalyticsEventsFactory(orderRepository, appComponent.appScopeProvider);
    this.notificationViewModelProvider = new GroupViewModelFactory(prefs, loginRepository, orderRepository, appComponent.appScopeProvider, 7);
    this.profileViewModel = new ViewModelProviderFactory(appComponent.applicationProvider, loginRepository, appComponent.appScopeProvider, 0);
    this.chatViewModelProvider = new ViewModelProviderFactory(groupRepository, loginRepository, appComponent.appScopeProvider, 1);
    this.homeViewModel = new CatalogViewModelFactory(appComponent.applicationProvider, groupRepository, catalogRepository, loginRepository, appComponent.appScopeProvider, ChatRepository_Factory.create(appComponent.apiInterfaceProvider, prefs, appComponent.accountStoreProvider, appComponent.chatSourceProvider), 0);
    this.coinViewModel = new ViewModelProviderFactory(appComponent.appScopeProvider, loginRepository, accountRepository, 2);
    this.addressEditViewModel = new ViewModelProviderFactory(appComponent.appScopeProvider, loginRepository, accountRepository, 3);
    this.helplineViewModel = new ViewModelProviderFactory(appComponent.applicationProvider, appComponent.appScopeProvider, HelplineRepository_Factory.create(appComponent.applicationProvider, appComponent.apiInterfaceProvider, prefs, appComponent.accountStoreProvider, loginRepository), 8);
    this.analyticsViewModel = new ViewModelProviderFactory(appComponent.applicationProvider, AnalyticsRepository_Factory.create(appComponent.applicationProvider, appComponent.apiInterfaceProvider, prefs, loginRepository, appComponent.accountStoreProvider), appComponent.appScopeProvider, 7);
    this.groupCatalogDetailViewModelProvider = new CatalogViewModelFactory(catalogRepository, groupRepository, loginRepository, prefs, appComponent.appScopeProvider, appComponent.applicationProvider, 2);
    this.notificationViewModel2 = new GroupViewModelFactory(appComponent.applicationProvider, groupRepository, loginRepository, appComponent.appScopeProvider, 5);

    DispatchingListener listener = new DispatchingListener(1);
    listener.registerProvider(MainActivityViewModel.class, mainViewModel);
    listener.registerProvider(LoginViewModel.class, sessionViewModel);
    listener.registerProvider(GroupHomeViewModel.class, groupViewModel);
    listener.registerProvider(CreateGroupViewModel.class, groupDetailViewModel);
    listener.registerProvider(GroupMemberViewModel.class, groupMemberViewModel);
    listener.registerProvider(BulkCouponViewModel.class, notificationViewModel);
    listener.registerProvider(groups.GroupViewModel.class, settingsViewModel);
    listener.registerProvider(GroupActionViewModel.class, groupDetailViewModelProvider);
    listener.registerProvider(GroupCommunicationViewModel.class, groupInviteViewModel);
    listener.registerProvider(AccountViewModel.class, accountViewModel);
    listener.registerProvider(CollectionUploadViewModel.class, collectionUploadViewModel);
    listener.registerProvider(com.jallarel.app.viewmodel.group.catalog.CatalogViewModel.class, groupCatalogViewModel);
    listener.registerProvider(CatalogViewModel.class, socialViewModel);
    listener.registerProvider(CartViewModel.class, cartViewModel);
    listener.registerProvider(OrderViewModel.class, orderViewModelProvider);
    listener.registerProvider(AddressViewModel.class, pincodeViewModel);
    listener.registerProvider(OrderDataViewModel.class, analyticsEventViewModelProvider);
    listener.registerProvider(OrderListViewModel.class, notificationViewModelProvider);
    listener.registerProvider(ProfileViewModel.class, profileViewModel);
    listener.registerProvider(GroupViewModel.class, chatViewModelProvider);
    listener.registerProvider(ChatViewModel.class, homeViewModel);
    listener.registerProvider(CoinViewModel.class, coinViewModel);
    listener.registerProvider(CashbackViewModel.class, addressEditViewModel);
    listener.registerProvider(HelplineViewModel.class, helplineViewModel);
    listener.registerProvider(AnalyticsViewModel.class, analyticsViewModel);
    listener.registerProvider(FacebookShareViewModel.class, groupCatalogDetailViewModelProvider);
    listener.registerProvider(groups.LoginViewModel.class, notificationViewModel2);

    this.viewModelFactory = ViewModelFactoryBuilder.create(listener.createProviderMap());
  }
}
