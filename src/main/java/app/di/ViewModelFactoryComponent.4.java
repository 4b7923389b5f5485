package app.di;

import app.binding.parts.DispatchingListener;
import app.network.AnalyticsEventsFactory;
import app.callbacks.CatalogViewModelFactory;
import app.callbacks.MainViewModelFactory;
import app.callbacks.RepositoryViewModelFactory;
import graph.ScopedComponent;
import inject.InstanceProvider;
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
import registry.ViewModelFactoryBuilder;
import app.viewmodel.support.GroupViewModelFactory;

// Wires the repositories and the view model factories, and registers the factories
// in a map keyed by view model class.
public final class ViewModelFactoryComponent implements ScopedComponent {
  /**
   * The AppComponent2 whose providers feed every repository and factory built below. This class
   * stores it and does not read it again.
   */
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

  public final GroupViewModelFactory groupPrefsViewModelProvider;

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

  public final ViewModelProviderFactory loginViewModelProvider;

  public final ViewModelProviderFactory chatListViewModelProvider;

  public final ViewModelProviderFactory chatListViewModelProvider2;

  public final ViewModelProviderFactory analyticsViewModel;

  public final CatalogViewModelFactory catalogDetailViewModelProvider;

  public final GroupViewModelFactory addressViewModelFactory;

  /**
   * Built from the builder at the end of each constructor, after all other fields are assigned.
   */
  public final InstanceProvider viewModelFactory;

  // The three constructors build the same graph; their extra parameters only tell the overloads apart.
  public ViewModelFactoryComponent(AppComponent2 componentProvider, char marker) {

    this.component = componentProvider;

    // Every repository factory below takes prefs, so it is built first. In Java, reading a blank
    // final field by its simple name before it is assigned does not compile, so moving this line
    // below a user fails the build instead of passing null.
    this.prefs =
        Prefs_Factory.create(componentProvider.provideSharedPreferencesProvider);

    // Order, account, group, helpline and analytics repositories all take this instance, as do
    // most view model factories. It must therefore be assigned before any of them.
    this.loginRepository =
        LoginRepository_Factory.create(componentProvider.provideContextProvider,
            componentProvider.provideOkHttpClientProvider,
            componentProvider.provideMoshiProvider,
            prefs,
            componentProvider.provideRetrofitProvider,
            componentProvider.provideGsonProvider);

    this.orderRepository =
        OrderRepository_Factory.create(componentProvider.provideContextProvider,
            componentProvider.provideOkHttpClientProvider,
            prefs,
            componentProvider.provideNotificationProvider,
            componentProvider.provideMoshiProvider,
            loginRepository);

    // Account depends on login, and group depends on both. That fixes the order as login, account,
    // group.
    this.accountRepository =
        AccountRepository_Factory.create(loginRepository,
            componentProvider.provideOkHttpClientProvider,
            prefs,
            componentProvider.provideMoshiProvider);

    // Receives loginRepository directly, and also accountRepository, which was built with that
    // same loginRepository instance. It is the only repository here that takes the executor
    // service provider.
    this.groupRepository =
        GroupRepository_Factory.create(accountRepository,
            componentProvider.provideContextProvider,
            componentProvider.provideOkHttpClientProvider,
            prefs,
            componentProvider.provideMoshiProvider,
            componentProvider.provideExecutorServiceProvider,
            componentProvider.getCoroutineDispatcherProvider,
            loginRepository,
            componentProvider.provideGsonProvider);

    // Unlike the shared factory classes, this takes no trailing number. It needs the order, login,
    // group and account repositories, so it cannot move above any of them.
    this.mainViewModel =
        new MainViewModelFactory(componentProvider.provideContextProvider,
            prefs,
            orderRepository,
            loginRepository,
            componentProvider.provideRetrofitProvider,
            groupRepository,
            accountRepository);

    // RepositoryViewModelFactory is built four times here, with trailing numbers 0 (auth), 2
    // (group home), 1 (cart) and 3 (order). Each number from 0 to 3 is used once, and each
    // instance is registered under a different view model class. The argument lists also differ
    // from call to call.
    this.authViewModelProvider =
        new RepositoryViewModelFactory(componentProvider.provideContextProvider,
            loginRepository,
            componentProvider.provideRetrofitProvider,
            prefs,
            componentProvider.provideGsonProvider,
            0);

    // Built after authViewModelProvider, which does not use it, and just before groupViewModel,
    // its first user. Like groupRepository, it takes the coroutine dispatcher provider.
    this.catalogRepository =
        CatalogRepository_Factory.create(componentProvider.provideRetrofitProvider,
            componentProvider.provideOkHttpClientProvider,
            prefs,
            componentProvider.provideContextProvider,
            componentProvider.getCoroutineDispatcherProvider);

    // Argument order is not fixed for a factory class; compare this call with
    // authViewModelProvider. When editing a call, take the order from the call with the same class
    // and trailing number, not from a neighbouring call.
    this.groupViewModel =
        new RepositoryViewModelFactory(groupRepository,
            accountRepository,
            catalogRepository,
            loginRepository,
            componentProvider.provideRetrofitProvider,
            2);

    // GroupViewModelFactory is built eight times, with trailing numbers 0 to 7, each used once.
    // This call and addressViewModelFactory get identical arguments in identical order and differ
    // only in 2 versus 5. The trailing number is therefore the only thing that tells those two
    // instances apart.
    this.groupDetailViewModelProvider =
        new GroupViewModelFactory(componentProvider.provideContextProvider,
            groupRepository,
            loginRepository,
            componentProvider.provideRetrofitProvider,
            2);

    this.groupMemberViewModel =
        new GroupViewModelFactory(groupRepository,
            loginRepository,
            componentProvider.provideRetrofitProvider,
            accountRepository,
            6);

    // ViewModelProviderFactory is built ten times, with trailing numbers 0 to 9, each used once.
    // This instance (6) and accountViewModel (5) take the same three arguments in the same order.
    this.accountSettingsViewModel =
        new ViewModelProviderFactory(groupRepository,
            loginRepository,
            componentProvider.provideRetrofitProvider,
            6);

    // This instance is registered under SettingsViewModel, not AccountViewModel. Check the
    // registration list, not the field name, to see which class a field serves.
    this.accountViewModel =
        new ViewModelProviderFactory(groupRepository,
            loginRepository,
            componentProvider.provideRetrofitProvider,
            5);

    this.groupPrefsViewModelProvider =
        new GroupViewModelFactory(groupRepository,
            prefs,
            componentProvider.provideRetrofitProvider,
            loginRepository,
            3);

    this.groupInviteViewModelProvider =
        new GroupViewModelFactory(groupRepository,
            accountRepository,
            loginRepository,
            componentProvider.provideRetrofitProvider,
            4);

    // This is the instance registered under AccountViewModel. It uses number 0 of
    // GroupViewModelFactory.
    this.accountViewModelProvider =
        new GroupViewModelFactory(componentProvider.provideContextProvider,
            componentProvider.provideRetrofitProvider,
            loginRepository,
            accountRepository,
            0);

    this.collectionUploadViewModel =
        new GroupViewModelFactory(componentProvider.provideContextProvider,
            componentProvider.provideRetrofitProvider,
            catalogRepository,
            loginRepository,
            1);

    // CatalogViewModelFactory is built three times: homeViewModel 0, this one 1 and
    // catalogDetailViewModelProvider 2. This call and the detail call pass identical arguments, so
    // only 1 versus 2 separates them. homeViewModel has a different argument list.
    this.catalogViewModel =
        new CatalogViewModelFactory(catalogRepository,
            groupRepository,
            loginRepository,
            prefs,
            componentProvider.provideRetrofitProvider,
            componentProvider.provideContextProvider,
            1);

    // Kept as a local, so after construction it is reachable only through socialViewModel. It is
    // the only repository that takes the socket and storage providers.
    SocialRepository_Factory socialRepository =
        SocialRepository_Factory.create(componentProvider.provideContextProvider,
            componentProvider.provideOkHttpClientProvider,
            prefs,
            componentProvider.provideMoshiProvider,
            componentProvider.provideSocketProvider,
            componentProvider.provideStorageProvider,
            componentProvider.provideRetrofitProvider);

    this.socialViewModel =
        new ViewModelProviderFactory(socialRepository,
            groupRepository,
            componentProvider.provideRetrofitProvider,
            9);

    // Kept as a local and passed only to cartViewModel. It is the only repository that takes
    // cartRoomProvider.
    ShoppingCartRepository_Factory shoppingCartRepository =
        ShoppingCartRepository_Factory.create(componentProvider.provideOkHttpClientProvider,
            prefs,
            componentProvider.provideMoshiProvider,
            componentProvider.cartRoomProvider,
            componentProvider.provideRetrofitProvider);

    this.cartViewModel =
        new RepositoryViewModelFactory(shoppingCartRepository,
            loginRepository,
            prefs,
            componentProvider.provideRetrofitProvider,
            componentProvider.provideContextProvider,
            1);

    this.orderViewModel =
        new RepositoryViewModelFactory(componentProvider.provideContextProvider,
            prefs,
            loginRepository,
            orderRepository,
            componentProvider.provideRetrofitProvider,
            3);

    // Kept as a local and passed only to pincodeViewModelProvider, which also takes
    // orderRepository.
    PincodeRepository_Factory pincodeRepository =
        PincodeRepository_Factory.create(componentProvider.provideOkHttpClientProvider,
            prefs,
            componentProvider.provideMoshiProvider);

    this.pincodeViewModelProvider =
        new ViewModelProviderFactory(orderRepository,
            componentProvider.provideRetrofitProvider,
            pincodeRepository,
            4);

    // This is the only factory here built from AnalyticsEventsFactory, and it takes no trailing
    // number. It is registered under app.checkout.AddressViewModel. The three address-named fields
    // serve three different classes: this one AddressViewModel, addressViewModel2
    // OrderAddressViewModel, and addressViewModelFactory DeliveryAddressViewModel.
    this.addressViewModel =
        new AnalyticsEventsFactory(orderRepository,
            componentProvider.provideRetrofitProvider);

    // Registered under OrderAddressViewModel. It is the only GroupViewModelFactory call that
    // starts with prefs and takes orderRepository.
    this.addressViewModel2 =
        new GroupViewModelFactory(prefs,
            loginRepository,
            orderRepository,
            componentProvider.provideRetrofitProvider,
            7);

    // Number 0 of ViewModelProviderFactory, registered under ProfileViewModel.
    this.profileViewModel =
        new ViewModelProviderFactory(componentProvider.provideContextProvider,
            loginRepository,
            componentProvider.provideRetrofitProvider,
            0);

    // Registered under GroupHelpViewModel. HelplineViewModel is served by
    // chatListViewModelProvider2 instead.
    this.helplineViewModelProvider =
        new ViewModelProviderFactory(groupRepository,
            loginRepository,
            componentProvider.provideRetrofitProvider,
            1);

    // Kept as a local and passed only to homeViewModel. It is the only repository that takes
    // chatRoomProvider.
    ChatRepository_Factory chatRepository =
        ChatRepository_Factory.create(componentProvider.provideOkHttpClientProvider,
            prefs,
            componentProvider.provideMoshiProvider,
            componentProvider.chatRoomProvider);

    // The only factory that takes chatRepository. It comes after chatRepository and uses number 0
    // of CatalogViewModelFactory.
    this.homeViewModel =
        new CatalogViewModelFactory(componentProvider.provideContextProvider,
            groupRepository,
            catalogRepository,
            loginRepository,
            componentProvider.provideRetrofitProvider,
            chatRepository,
            0);

    // Registered under CoinViewModel. It takes the same arguments in the same order as
    // chatListViewModelProvider, and only 2 versus 3 separates them.
    this.loginViewModelProvider =
        new ViewModelProviderFactory(componentProvider.provideRetrofitProvider,
            loginRepository,
            accountRepository,
            2);

    // Registered under CashbackViewModel, as number 3 of ViewModelProviderFactory.
    this.chatListViewModelProvider =
        new ViewModelProviderFactory(componentProvider.provideRetrofitProvider,
            loginRepository,
            accountRepository,
            3);

    // Kept as a local and passed only to chatListViewModelProvider2. That factory (number 8) is
    // the one registered under HelplineViewModel.
    HelplineRepository_Factory helplineRepository =
        HelplineRepository_Factory.create(componentProvider.provideContextProvider,
            componentProvider.provideOkHttpClientProvider,
            prefs,
            componentProvider.provideMoshiProvider,
            loginRepository);

    // Registered under HelplineViewModel. It is the only factory built with helplineRepository.
    this.chatListViewModelProvider2 =
        new ViewModelProviderFactory(componentProvider.provideContextProvider,
            componentProvider.provideRetrofitProvider,
            helplineRepository,
            8);

    // Kept as a local and passed only to analyticsViewModel (number 7). Unlike most repositories,
    // it takes loginRepository.
    AnalyticsRepository_Factory analyticsRepository =
        AnalyticsRepository_Factory.create(componentProvider.provideContextProvider,
            componentProvider.provideOkHttpClientProvider,
            prefs,
            loginRepository,
            componentProvider.provideMoshiProvider);

    this.analyticsViewModel =
        new ViewModelProviderFactory(componentProvider.provideContextProvider,
            analyticsRepository,
            componentProvider.provideRetrofitProvider,
            7);

    this.catalogDetailViewModelProvider =
        new CatalogViewModelFactory(catalogRepository,
            groupRepository,
            loginRepository,
            prefs,
            componentProvider.provideRetrofitProvider,
            componentProvider.provideContextProvider,
            2);

    // Registered under DeliveryAddressViewModel. Its arguments match groupDetailViewModelProvider
    // exactly, and only the 5 separates it.
    this.addressViewModelFactory =
        new GroupViewModelFactory(componentProvider.provideContextProvider,
            groupRepository,
            loginRepository,
            componentProvider.provideRetrofitProvider,
            5);

    // Collects class-to-factory pairs for the map. All 27 factory fields are registered exactly
    // once, and no view model class appears twice. A field left out here would still be built but
    // would not be reachable through viewModelFactory, which is the only thing built from this
    // builder.
    DispatchingListener builder = new DispatchingListener(1);
    builder.registerViewModelProvider(com.jallarel.app.viewmodel.MainViewModel.class, mainViewModel);
    builder.registerViewModelProvider(com.jallarel.app.viewmodel.AuthViewModel.class, authViewModelProvider);
    builder.registerViewModelProvider(com.jallarel.app.viewmodel.group.GroupHomeViewModel.class, groupViewModel);
    builder.registerViewModelProvider(com.jallarel.app.viewmodel.group.GroupDetailViewModel.class, groupDetailViewModelProvider);
    builder.registerViewModelProvider(com.jallarel.app.viewmodel.group.GroupMemberViewModel.class, groupMemberViewModel);
    builder.registerViewModelProvider(settings.AccountSettingsViewModel.class, accountSettingsViewModel);
    builder.registerViewModelProvider(settings.SettingsViewModel.class, accountViewModel);
    builder.registerViewModelProvider(com.jallarel.app.viewmodel.group.GroupPrefsViewModel.class, groupPrefsViewModelProvider);
    builder.registerViewModelProvider(com.jallarel.app.viewmodel.group.GroupInviteViewModel.class, groupInviteViewModelProvider);
    builder.registerViewModelProvider(com.jallarel.app.viewmodel.account.AccountViewModel.class, accountViewModelProvider);
    builder.registerViewModelProvider(com.jallarel.app.viewmodel.collectionUpload.CollectionUploadViewModel.class, collectionUploadViewModel);
    builder.registerViewModelProvider(com.jallarel.app.viewmodel.group.catalog.CatalogViewModel.class, catalogViewModel);
    builder.registerViewModelProvider(social.SocialViewModel.class, socialViewModel);
    builder.registerViewModelProvider(com.jallarel.app.viewmodel.cart.CartViewModel.class, cartViewModel);
    builder.registerViewModelProvider(order.OrderViewModel.class, orderViewModel);
    builder.registerViewModelProvider(pincode.PincodeViewModel.class, pincodeViewModelProvider);
    builder.registerViewModelProvider(app.checkout.AddressViewModel.class, addressViewModel);
    builder.registerViewModelProvider(address.OrderAddressViewModel.class, addressViewModel2);
    builder.registerViewModelProvider(com.jallarel.app.view.profile.ProfileViewModel.class, profileViewModel);
    builder.registerViewModelProvider(screens.GroupHelpViewModel.class, helplineViewModelProvider);
    builder.registerViewModelProvider(com.jallarel.app.viewmodel.HomeViewModel.class, homeViewModel);
    builder.registerViewModelProvider(app.viewmodel.support.CoinViewModel.class, loginViewModelProvider);
    builder.registerViewModelProvider(app.viewmodel.support.CashbackViewModel.class, chatListViewModelProvider);
    builder.registerViewModelProvider(com.jallarel.app.viewmodel.helpline.HelplineViewModel.class, chatListViewModelProvider2);
    builder.registerViewModelProvider(analytics.AnalyticsViewModel.class, analyticsViewModel);
    builder.registerViewModelProvider(com.jallarel.app.viewmodel.group.catalog.CatalogDetailViewModel.class, catalogDetailViewModelProvider);
    builder.registerViewModelProvider(settings.DeliveryAddressViewModel.class, addressViewModelFactory);
    // Assigned last, after every factory has been registered in the builder. This is the map that
    // callers look up by view model class.
    this.viewModelFactory = ViewModelFactoryBuilder.create(builder.build());
  }

  /**
   * Builds the same graph as the char overload, line for line. A wiring change made in only one
   * overload would make the graph depend on which constructor a caller used, so change all three
   * together.
   */
  public ViewModelFactoryComponent(AppComponent2 componentProvider, short marker) {

    this.component = componentProvider;

    // Built first here too, because every repository takes it and final fields must be assigned
    // before they are read.
    this.prefs =
        Prefs_Factory.create(componentProvider.provideSharedPreferencesProvider);

    this.loginRepository =
        LoginRepository_Factory.create(componentProvider.provideContextProvider,
            componentProvider.provideOkHttpClientProvider,
            componentProvider.provideMoshiProvider,
            prefs,
            componentProvider.provideRetrofitProvider,
            componentProvider.provideGsonProvider);

    this.orderRepository =
        OrderRepository_Factory.create(componentProvider.provideContextProvider,
            componentProvider.provideOkHttpClientProvider,
            prefs,
            componentProvider.provideNotificationProvider,
            componentProvider.provideMoshiProvider,
            loginRepository);

    this.accountRepository =
        AccountRepository_Factory.create(loginRepository,
            componentProvider.provideOkHttpClientProvider,
            prefs,
            componentProvider.provideMoshiProvider);

    this.groupRepository =
        GroupRepository_Factory.create(accountRepository,
            componentProvider.provideContextProvider,
            componentProvider.provideOkHttpClientProvider,
            prefs,
            componentProvider.provideMoshiProvider,
            componentProvider.provideExecutorServiceProvider,
            componentProvider.getCoroutineDispatcherProvider,
            loginRepository,
            componentProvider.provideGsonProvider);

    this.mainViewModel =
        new MainViewModelFactory(componentProvider.provideContextProvider,
            prefs,
            orderRepository,
            loginRepository,
            componentProvider.provideRetrofitProvider,
            groupRepository,
            accountRepository);

    this.authViewModelProvider =
        new RepositoryViewModelFactory(componentProvider.provideContextProvider,
            loginRepository,
            componentProvider.provideRetrofitProvider,
            prefs,
            componentProvider.provideGsonProvider,
            0);

    this.catalogRepository =
        CatalogRepository_Factory.create(componentProvider.provideRetrofitProvider,
            componentProvider.provideOkHttpClientProvider,
            prefs,
            componentProvider.provideContextProvider,
            componentProvider.getCoroutineDispatcherProvider);

    this.groupViewModel =
        new RepositoryViewModelFactory(groupRepository,
            accountRepository,
            catalogRepository,
            loginRepository,
            componentProvider.provideRetrofitProvider,
            2);

    this.groupDetailViewModelProvider =
        new GroupViewModelFactory(componentProvider.provideContextProvider,
            groupRepository,
            loginRepository,
            componentProvider.provideRetrofitProvider,
            2);

    this.groupMemberViewModel =
        new GroupViewModelFactory(groupRepository,
            loginRepository,
            componentProvider.provideRetrofitProvider,
            accountRepository,
            6);

    this.accountSettingsViewModel =
        new ViewModelProviderFactory(groupRepository,
            loginRepository,
            componentProvider.provideRetrofitProvider,
            6);

    this.accountViewModel =
        new ViewModelProviderFactory(groupRepository,
            loginRepository,
            componentProvider.provideRetrofitProvider,
            5);

    this.groupPrefsViewModelProvider =
        new GroupViewModelFactory(groupRepository,
            prefs,
            componentProvider.provideRetrofitProvider,
            loginRepository,
            3);

    this.groupInviteViewModelProvider =
        new GroupViewModelFactory(groupRepository,
            accountRepository,
            loginRepository,
            componentProvider.provideRetrofitProvider,
            4);

    this.accountViewModelProvider =
        new GroupViewModelFactory(componentProvider.provideContextProvider,
            componentProvider.provideRetrofitProvider,
            loginRepository,
            accountRepository,
            0);

    this.collectionUploadViewModel =
        new GroupViewModelFactory(componentProvider.provideContextProvider,
            componentProvider.provideRetrofitProvider,
            catalogRepository,
            loginRepository,
            1);

    this.catalogViewModel =
        new CatalogViewModelFactory(catalogRepository,
            groupRepository,
            loginRepository,
            prefs,
            componentProvider.provideRetrofitProvider,
            componentProvider.provideContextProvider,
            1);

    SocialRepository_Factory socialRepository =
        SocialRepository_Factory.create(componentProvider.provideContextProvider,
            componentProvider.provideOkHttpClientProvider,
            prefs,
            componentProvider.provideMoshiProvider,
            componentProvider.provideSocketProvider,
            componentProvider.provideStorageProvider,
            componentProvider.provideRetrofitProvider);

    this.socialViewModel =
        new ViewModelProviderFactory(socialRepository,
            groupRepository,
            componentProvider.provideRetrofitProvider,
            9);

    ShoppingCartRepository_Factory shoppingCartRepository =
        ShoppingCartRepository_Factory.create(componentProvider.provideOkHttpClientProvider,
            prefs,
            componentProvider.provideMoshiProvider,
            componentProvider.cartRoomProvider,
            componentProvider.provideRetrofitProvider);

    this.cartViewModel =
        new RepositoryViewModelFactory(shoppingCartRepository,
            loginRepository,
            prefs,
            componentProvider.provideRetrofitProvider,
            componentProvider.provideContextProvider,
            1);

    this.orderViewModel =
        new RepositoryViewModelFactory(componentProvider.provideContextProvider,
            prefs,
            loginRepository,
            orderRepository,
            componentProvider.provideRetrofitProvider,
            3);

    PincodeRepository_Factory pincodeRepository =
        PincodeRepository_Factory.create(componentProvider.provideOkHttpClientProvider,
            prefs,
            componentProvider.provideMoshiProvider);

    this.pincodeViewModelProvider =
        new ViewModelProviderFactory(orderRepository,
            componentProvider.provideRetrofitProvider,
            pincodeRepository,
            4);

    this.addressViewModel =
        new AnalyticsEventsFactory(orderRepository,
            componentProvider.provideRetrofitProvider);

    this.addressViewModel2 =
        new GroupViewModelFactory(prefs,
            loginRepository,
            orderRepository,
            componentProvider.provideRetrofitProvider,
            7);

    this.profileViewModel =
        new ViewModelProviderFactory(componentProvider.provideContextProvider,
            loginRepository,
            componentProvider.provideRetrofitProvider,
            0);

    this.helplineViewModelProvider =
        new ViewModelProviderFactory(groupRepository,
            loginRepository,
            componentProvider.provideRetrofitProvider,
            1);

    ChatRepository_Factory chatRepository =
        ChatRepository_Factory.create(componentProvider.provideOkHttpClientProvider,
            prefs,
            componentProvider.provideMoshiProvider,
            componentProvider.chatRoomProvider);

    this.homeViewModel =
        new CatalogViewModelFactory(componentProvider.provideContextProvider,
            groupRepository,
            catalogRepository,
            loginRepository,
            componentProvider.provideRetrofitProvider,
            chatRepository,
            0);

    this.loginViewModelProvider =
        new ViewModelProviderFactory(componentProvider.provideRetrofitProvider,
            loginRepository,
            accountRepository,
            2);

    this.chatListViewModelProvider =
        new ViewModelProviderFactory(componentProvider.provideRetrofitProvider,
            loginRepository,
            accountRepository,
            3);

    HelplineRepository_Factory helplineRepository =
        HelplineRepository_Factory.create(componentProvider.provideContextProvider,
            componentProvider.provideOkHttpClientProvider,
            prefs,
            componentProvider.provideMoshiProvider,
            loginRepository);

    this.chatListViewModelProvider2 =
        new ViewModelProviderFactory(componentProvider.provideContextProvider,
            componentProvider.provideRetrofitProvider,
            helplineRepository,
            8);

    AnalyticsRepository_Factory analyticsRepository =
        AnalyticsRepository_Factory.create(componentProvider.provideContextProvider,
            componentProvider.provideOkHttpClientProvider,
            prefs,
            loginRepository,
            componentProvider.provideMoshiProvider);

    this.analyticsViewModel =
        new ViewModelProviderFactory(componentProvider.provideContextProvider,
            analyticsRepository,
            componentProvider.provideRetrofitProvider,
            7);

    this.catalogDetailViewModelProvider =
        new CatalogViewModelFactory(catalogRepository,
            groupRepository,
            loginRepository,
            prefs,
            componentProvider.provideRetrofitProvider,
            componentProvider.provideContextProvider,
            2);

    this.addressViewModelFactory =
        new GroupViewModelFactory(componentProvider.provideContextProvider,
            groupRepository,
            loginRepository,
            componentProvider.provideRetrofitProvider,
            5);

    // Same 27 registrations as the char overload. The key sets must match across all three
    // constructors.
    DispatchingListener builder = new DispatchingListener(1);
    builder.registerViewModelProvider(com.jallarel.app.viewmodel.MainViewModel.class, mainViewModel);
    builder.registerViewModelProvider(com.jallarel.app.viewmodel.AuthViewModel.class, authViewModelProvider);
    builder.registerViewModelProvider(com.jallarel.app.viewmodel.group.GroupHomeViewModel.class, groupViewModel);
    builder.registerViewModelProvider(com.jallarel.app.viewmodel.group.GroupDetailViewModel.class, groupDetailViewModelProvider);
    builder.registerViewModelProvider(com.jallarel.app.viewmodel.group.GroupMemberViewModel.class, groupMemberViewModel);
    builder.registerViewModelProvider(settings.AccountSettingsViewModel.class, accountSettingsViewModel);
    builder.registerViewModelProvider(settings.SettingsViewModel.class, accountViewModel);
    builder.registerViewModelProvider(com.jallarel.app.viewmodel.group.GroupPrefsViewModel.class, groupPrefsViewModelProvider);
    builder.registerViewModelProvider(com.jallarel.app.viewmodel.group.GroupInviteViewModel.class, groupInviteViewModelProvider);
    builder.registerViewModelProvider(com.jallarel.app.viewmodel.account.AccountViewModel.class, accountViewModelProvider);
    builder.registerViewModelProvider(com.jallarel.app.viewmodel.collectionUpload.CollectionUploadViewModel.class, collectionUploadViewModel);
    builder.registerViewModelProvider(com.jallarel.app.viewmodel.group.catalog.CatalogViewModel.class, catalogViewModel);
    builder.registerViewModelProvider(social.SocialViewModel.class, socialViewModel);
    builder.registerViewModelProvider(com.jallarel.app.viewmodel.cart.CartViewModel.class, cartViewModel);
    builder.registerViewModelProvider(order.OrderViewModel.class, orderViewModel);
    builder.registerViewModelProvider(pincode.PincodeViewModel.class, pincodeViewModelProvider);
    builder.registerViewModelProvider(app.checkout.AddressViewModel.class, addressViewModel);
    builder.registerViewModelProvider(address.OrderAddressViewModel.class, addressViewModel2);
    builder.registerViewModelProvider(com.jallarel.app.view.profile.ProfileViewModel.class, profileViewModel);
    builder.registerViewModelProvider(screens.GroupHelpViewModel.class, helplineViewModelProvider);
    builder.registerViewModelProvider(com.jallarel.app.viewmodel.HomeViewModel.class, homeViewModel);
    builder.registerViewModelProvider(app.viewmodel.support.CoinViewModel.class, loginViewModelProvider);
    builder.registerViewModelProvider(app.viewmodel.support.CashbackViewModel.class, chatListViewModelProvider);
    builder.registerViewModelProvider(com.jallarel.app.viewmodel.helpline.HelplineViewModel.class, chatListViewModelProvider2);
    builder.registerViewModelProvider(analytics.AnalyticsViewModel.class, analyticsViewModel);
    builder.registerViewModelProvider(com.jallarel.app.viewmodel.group.catalog.CatalogDetailViewModel.class, catalogDetailViewModelProvider);
    builder.registerViewModelProvider(settings.DeliveryAddressViewModel.class, addressViewModelFactory);
    this.viewModelFactory = ViewModelFactoryBuilder.create(builder.build());
  }

  /**
   * A third copy of the same graph; keep it in step with the char and short overloads.
   */
  public ViewModelFactoryComponent(AppComponent2 componentProvider, boolean marker,
      boolean secondMarker) {

    this.component = componentProvider;

    // Built first for the same definite-assignment reason as in the other overloads.
    this.prefs =
        Prefs_Factory.create(componentProvider.provideSharedPreferencesProvider);

    this.loginRepository =
        LoginRepository_Factory.create(componentProvider.provideContextProvider,
            componentProvider.provideOkHttpClientProvider,
            componentProvider.provideMoshiProvider,
            prefs,
            componentProvider.provideRetrofitProvider,
            componentProvider.provideGsonProvider);

    this.orderRepository =
        OrderRepository_Factory.create(componentProvider.provideContextProvider,
            componentProvider.provideOkHttpClientProvider,
            prefs,
            componentProvider.provideNotificationProvider,
            componentProvider.provideMoshiProvider,
            loginRepository);

    this.accountRepository =
        AccountRepository_Factory.create(loginRepository,
            componentProvider.provideOkHttpClientProvider,
            prefs,
            componentProvider.provideMoshiProvider);

    this.groupRepository =
        GroupRepository_Factory.create(accountRepository,
            componentProvider.provideContextProvider,
            componentProvider.provideOkHttpClientProvider,
            prefs,
            componentProvider.provideMoshiProvider,
            componentProvider.provideExecutorServiceProvider,
            componentProvider.getCoroutineDispatcherProvider,
            loginRepository,
            componentProvider.provideGsonProvider);

    this.mainViewModel =
        new MainViewModelFactory(componentProvider.provideContextProvider,
            prefs,
            orderRepository,
            loginRepository,
            componentProvider.provideRetrofitProvider,
            groupRepository,
            accountRepository);

    this.authViewModelProvider =
        new RepositoryViewModelFactory(componentProvider.provideContextProvider,
            loginRepository,
            componentProvider.provideRetrofitProvider,
            prefs,
            componentProvider.provideGsonProvider,
            0);

    this.catalogRepository =
        CatalogRepository_Factory.create(componentProvider.provideRetrofitProvider,
            componentProvider.provideOkHttpClientProvider,
            prefs,
            componentProvider.provideContextProvider,
            componentProvider.getCoroutineDispatcherProvider);

    this.groupViewModel =
        new RepositoryViewModelFactory(groupRepository,
            accountRepository,
            catalogRepository,
            loginRepository,
            componentProvider.provideRetrofitProvider,
            2);

    this.groupDetailViewModelProvider =
        new GroupViewModelFactory(componentProvider.provideContextProvider,
            groupRepository,
            loginRepository,
            componentProvider.provideRetrofitProvider,
            2);

    this.groupMemberViewModel =
        new GroupViewModelFactory(groupRepository,
            loginRepository,
            componentProvider.provideRetrofitProvider,
            accountRepository,
            6);

    this.accountSettingsViewModel =
        new ViewModelProviderFactory(groupRepository,
            loginRepository,
            componentProvider.provideRetrofitProvider,
            6);

    this.accountViewModel =
        new ViewModelProviderFactory(groupRepository,
            loginRepository,
            componentProvider.provideRetrofitProvider,
            5);

    this.groupPrefsViewModelProvider =
        new GroupViewModelFactory(groupRepository,
            prefs,
            componentProvider.provideRetrofitProvider,
            loginRepository,
            3);

    this.groupInviteViewModelProvider =
        new GroupViewModelFactory(groupRepository,
            accountRepository,
            loginRepository,
            componentProvider.provideRetrofitProvider,
            4);

    this.accountViewModelProvider =
        new GroupViewModelFactory(componentProvider.provideContextProvider,
            componentProvider.provideRetrofitProvider,
            loginRepository,
            accountRepository,
            0);

    this.collectionUploadViewModel =
        new GroupViewModelFactory(componentProvider.provideContextProvider,
            componentProvider.provideRetrofitProvider,
            catalogRepository,
            loginRepository,
            1);

    this.catalogViewModel =
        new CatalogViewModelFactory(catalogRepository,
            groupRepository,
            loginRepository,
            prefs,
            componentProvider.provideRetrofitProvider,
            componentProvider.provideContextProvider,
            1);

    SocialRepository_Factory socialRepository =
        SocialRepository_Factory.create(componentProvider.provideContextProvider,
            componentProvider.provideOkHttpClientProvider,
            prefs,
            componentProvider.provideMoshiProvider,
            componentProvider.provideSocketProvider,
            componentProvider.provideStorageProvider,
            componentProvider.provideRetrofitProvider);

    this.socialViewModel =
        new ViewModelProviderFactory(socialRepository,
            groupRepository,
            componentProvider.provideRetrofitProvider,
            9);

    ShoppingCartRepository_Factory shoppingCartRepository =
        ShoppingCartRepository_Factory.create(componentProvider.provideOkHttpClientProvider,
            prefs,
            componentProvider.provideMoshiProvider,
            componentProvider.cartRoomProvider,
            componentProvider.provideRetrofitProvider);

    this.cartViewModel =
        new RepositoryViewModelFactory(shoppingCartRepository,
            loginRepository,
            prefs,
            componentProvider.provideRetrofitProvider,
            componentProvider.provideContextProvider,
            1);

    this.orderViewModel =
        new RepositoryViewModelFactory(componentProvider.provideContextProvider,
            prefs,
            loginRepository,
            orderRepository,
            componentProvider.provideRetrofitProvider,
            3);

    PincodeRepository_Factory pincodeRepository =
        PincodeRepository_Factory.create(componentProvider.provideOkHttpClientProvider,
            prefs,
            componentProvider.provideMoshiProvider);

    this.pincodeViewModelProvider =
        new ViewModelProviderFactory(orderRepository,
            componentProvider.provideRetrofitProvider,
            pincodeRepository,
            4);

    this.addressViewModel =
        new AnalyticsEventsFactory(orderRepository,
            componentProvider.provideRetrofitProvider);

    this.addressViewModel2 =
        new GroupViewModelFactory(prefs,
            loginRepository,
            orderRepository,
            componentProvider.provideRetrofitProvider,
            7);

    this.profileViewModel =
        new ViewModelProviderFactory(componentProvider.provideContextProvider,
            loginRepository,
            componentProvider.provideRetrofitProvider,
            0);

    this.helplineViewModelProvider =
        new ViewModelProviderFactory(groupRepository,
            loginRepository,
            componentProvider.provideRetrofitProvider,
            1);

    ChatRepository_Factory chatRepository =
        ChatRepository_Factory.create(componentProvider.provideOkHttpClientProvider,
            prefs,
            componentProvider.provideMoshiProvider,
            componentProvider.chatRoomProvider);

    this.homeViewModel =
        new CatalogViewModelFactory(componentProvider.provideContextProvider,
            groupRepository,
            catalogRepository,
            loginRepository,
            componentProvider.provideRetrofitProvider,
            chatRepository,
            0);

    this.loginViewModelProvider =
        new ViewModelProviderFactory(componentProvider.provideRetrofitProvider,
            loginRepository,
            accountRepository,
            2);

    this.chatListViewModelProvider =
        new ViewModelProviderFactory(componentProvider.provideRetrofitProvider,
            loginRepository,
            accountRepository,
            3);

    HelplineRepository_Factory helplineRepository =
        HelplineRepository_Factory.create(componentProvider.provideContextProvider,
            componentProvider.provideOkHttpClientProvider,
            prefs,
            componentProvider.provideMoshiProvider,
            loginRepository);

    this.chatListViewModelProvider2 =
        new ViewModelProviderFactory(componentProvider.provideContextProvider,
            componentProvider.provideRetrofitProvider,
            helplineRepository,
            8);

    AnalyticsRepository_Factory analyticsRepository =
        AnalyticsRepository_Factory.create(componentProvider.provideContextProvider,
            componentProvider.provideOkHttpClientProvider,
            prefs,
            loginRepository,
            componentProvider.provideMoshiProvider);

    this.analyticsViewModel =
        new ViewModelProviderFactory(componentProvider.provideContextProvider,
            analyticsRepository,
            componentProvider.provideRetrofitProvider,
            7);

    this.catalogDetailViewModelProvider =
        new CatalogViewModelFactory(catalogRepository,
            groupRepository,
            loginRepository,
            prefs,
            componentProvider.provideRetrofitProvider,
            componentProvider.provideContextProvider,
            2);

    this.addressViewModelFactory =
        new GroupViewModelFactory(componentProvider.provideContextProvider,
            groupRepository,
            loginRepository,
            componentProvider.provideRetrofitProvider,
            5);

    // Same 27 registrations as the other overloads; keep the three lists identical.
    DispatchingListener builder = new DispatchingListener(1);
    builder.registerViewModelProvider(com.jallarel.app.viewmodel.MainViewModel.class, mainViewModel);
    builder.registerViewModelProvider(com.jallarel.app.viewmodel.AuthViewModel.class, authViewModelProvider);
    builder.registerViewModelProvider(com.jallarel.app.viewmodel.group.GroupHomeViewModel.class, groupViewModel);
    builder.registerViewModelProvider(com.jallarel.app.viewmodel.group.GroupDetailViewModel.class, groupDetailViewModelProvider);
    builder.registerViewModelProvider(com.jallarel.app.viewmodel.group.GroupMemberViewModel.class, groupMemberViewModel);
    builder.registerViewModelProvider(settings.AccountSettingsViewModel.class, accountSettingsViewModel);
    builder.registerViewModelProvider(settings.SettingsViewModel.class, accountViewModel);
    builder.registerViewModelProvider(com.jallarel.app.viewmodel.group.GroupPrefsViewModel.class, groupPrefsViewModelProvider);
    builder.registerViewModelProvider(com.jallarel.app.viewmodel.group.GroupInviteViewModel.class, groupInviteViewModelProvider);
    builder.registerViewModelProvider(com.jallarel.app.viewmodel.account.AccountViewModel.class, accountViewModelProvider);
    builder.registerViewModelProvider(com.jallarel.app.viewmodel.collectionUpload.CollectionUploadViewModel.class, collectionUploadViewModel);
    builder.registerViewModelProvider(com.jallarel.app.viewmodel.group.catalog.CatalogViewModel.class, catalogViewModel);
    builder.registerViewModelProvider(social.SocialViewModel.class, socialViewModel);
    builder.registerViewModelProvider(com.jallarel.app.viewmodel.cart.CartViewModel.class, cartViewModel);
    builder.registerViewModelProvider(order.OrderViewModel.class, orderViewModel);
    builder.registerViewModelProvider(pincode.PincodeViewModel.class, pincodeViewModelProvider);
    builder.registerViewModelProvider(app.checkout.AddressViewModel.class, addressViewModel);
    builder.registerViewModelProvider(address.OrderAddressViewModel.class, addressViewModel2);
    builder.registerViewModelProvider(com.jallarel.app.view.profile.ProfileViewModel.class, profileViewModel);
    builder.registerViewModelProvider(screens.GroupHelpViewModel.class, helplineViewModelProvider);
    builder.registerViewModelProvider(com.jallarel.app.viewmodel.HomeViewModel.class, homeViewModel);
    builder.registerViewModelProvider(app.viewmodel.support.CoinViewModel.class, loginViewModelProvider);
    builder.registerViewModelProvider(app.viewmodel.support.CashbackViewModel.class, chatListViewModelProvider);
    builder.registerViewModelProvider(com.jallarel.app.viewmodel.helpline.HelplineViewModel.class, chatListViewModelProvider2);
    builder.registerViewModelProvider(analytics.AnalyticsViewModel.class, analyticsViewModel);
    builder.registerViewModelProvider(com.jallarel.app.viewmodel.group.catalog.CatalogDetailViewModel.class, catalogDetailViewModelProvider);
    builder.registerViewModelProvider(settings.DeliveryAddressViewModel.class, addressViewModelFactory);
    this.viewModelFactory = ViewModelFactoryBuilder.create(builder.build());
  }
}
