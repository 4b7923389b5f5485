package app.di;

import analytics.AnalyticsViewModel;
import binding.ViewModelFactoryBinding;
import app.callbacks.CatalogViewModelFactory;
import app.callbacks.MainViewModelFactory;
import app.callbacks.RepositoryViewModelFactory;
import catalog.CatalogViewModel2;
import app.checkout.AddressViewModel;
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
import com.jallarel.app.viewmodel.ChatViewModel2;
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
import deps.DependencyProvider;
import app.group.viewmodel.BulkCouponViewModel;
import groups.GroupViewModel2;
import groups.LoginViewModel2;
import app.navargs.ViewModelProviderFactory;
import app.network.AnalyticsEventsFactory;
import ordering.OrderViewModel2;
import app.ui.order.OrderDataViewModel;
import orders.OrderViewModel;
import app.viewmodel.support.CashbackViewModel;
import app.viewmodel.support.CoinViewModel;
import support.GroupViewModel3;
import app.viewmodel.support.GroupViewModelFactory;
import util.MapBuilder;

/**
 * Holds the view-model wiring for one component. It takes providers from the app component, builds
 * repository providers from them, builds view-model factories on those repositories, and exposes
 * one provider over a map from view-model class to factory. Every field except variant is final,
 * so each one has to be assigned on every path through the constructor.
 */
public final class ViewModelComponent2 implements ViewModelComponent {

  /**
   * The parent component. Its providers feed every repository and factory built here, including
   * retrofit, OkHttp, Moshi, the contexts, the dispatcher and the stores.
   */
  public final AppComponent2 appComponent;

  /**
   * One prefs provider per component. The same object goes to nearly every repository and to
   * several view-model factories, so they all share it.
   */
  public final Prefs_Factory prefsProvider;

  /**
   * Built right after prefs because the order, account, group, helpline and analytics repositories
   * and most view-model factories take it as an input.
   */
  public final LoginRepository_Factory loginRepositoryProvider;

  public final OrderRepository_Factory orderRepositoryProvider;

  public final AccountRepository_Factory accountRepositoryProvider;

  /**
   * Takes the account and login providers, so it can only be created after both.
   */
  public final GroupRepository_Factory groupRepositoryProvider;

  public final MainViewModelFactory mainViewModelFactoryProvider;

  /**
   * Registered under LoginViewModel. The factory registered under LoginViewModel2 is
   * loginViewModelFactoryProvider2, which is built differently.
   */
  public final RepositoryViewModelFactory loginViewModelFactoryProvider;

  public final CatalogRepository_Factory catalogRepositoryProvider;

  public final RepositoryViewModelFactory groupViewModelFactoryProvider;

  public final GroupViewModelFactory createGroupViewModelFactoryProvider;

  public final GroupViewModelFactory groupViewModelFactoryProvider2;

  public final ViewModelProviderFactory bulkCouponViewModelFactoryProvider;

  public final ViewModelProviderFactory groupViewModelFactoryProvider3;

  public final GroupViewModelFactory groupActionViewModelFactoryProvider;

  public final GroupViewModelFactory groupCommunicationViewModelFactoryProvider;

  public final GroupViewModelFactory accountViewModelFactoryProvider;

  public final GroupViewModelFactory collectionUploadViewModelFactoryProvider;

  public final CatalogViewModelFactory catalogViewModelFactoryProvider;

  public final ViewModelProviderFactory catalogViewModelFactoryProvider2;

  public final RepositoryViewModelFactory cartViewModelFactoryProvider;

  /**
   * Registered under OrderViewModel2. The factory registered under OrderViewModel is
   * orderViewModelFactoryProvider2.
   */
  public final RepositoryViewModelFactory orderViewModelFactoryProvider;

  public final ViewModelProviderFactory addressViewModelFactoryProvider;

  /**
   * Registered under OrderDataViewModel. It is built from the order repository and the app context
   * only.
   */
  public final AnalyticsEventsFactory orderDataViewModelFactoryProvider;

  public final GroupViewModelFactory orderViewModelFactoryProvider2;

  public final ViewModelProviderFactory profileViewModelFactoryProvider;

  public final ViewModelProviderFactory groupViewModelFactoryProvider4;

  public final CatalogViewModelFactory chatViewModelFactoryProvider;

  public final ViewModelProviderFactory coinViewModelFactoryProvider;

  public final ViewModelProviderFactory cashbackViewModelFactoryProvider;

  public final ViewModelProviderFactory helplineViewModelFactoryProvider;

  public final ViewModelProviderFactory analyticsViewModelFactoryProvider;

  public final CatalogViewModelFactory facebookShareViewModelFactoryProvider;

  /**
   * Registered under LoginViewModel2. Unlike loginViewModelFactoryProvider, it takes the group
   * repository as well as the login repository.
   */
  public final GroupViewModelFactory loginViewModelFactoryProvider2;

  /**
   * The result of handing the finished class-to-factory map to ViewModelFactoryBinding.provide.
   * This is the only field that carries the whole map.
   */
  public final DependencyProvider viewModelFactoryProvider;

  /**
   * The only field that is not final. It keeps whatever value was passed to the constructor.
   */
  public int variant;

  // Builds the repository factories and the view-model factories on top of them,
  // then registers each view-model factory under its view-model class.
  public ViewModelComponent2(AppComponent2 appComponent, int variant, int unused) {
    // Set before the switch, so it holds the passed value whichever branch runs, including the
    // default.
    this.variant = variant;
    // All four branches (27, 28, 29 and default) build the same graph with the same arguments in
    // the same order. The value therefore only changes what variant holds. Any change to the
    // wiring has to be repeated in every branch, or the component will be wired differently
    // depending on the number passed in.
    switch (variant) {
      case 27: {
        this.appComponent = appComponent;
        // Prefs comes first because every repository below takes it.
        this.prefsProvider = Prefs_Factory.create(appComponent.contextProvider);
        this.loginRepositoryProvider = LoginRepository_Factory.create(appComponent.retrofitProvider, appComponent.okHttpClientProvider, appComponent.moshiProvider, prefsProvider, appComponent.appContextProvider, appComponent.dispatcherProvider);
        // Creation order follows dependencies. Reading a blank final field such as
        // loginRepositoryProvider by simple name before it is assigned does not compile. So no
        // line can move above the line that assigns a provider it reads.
        this.orderRepositoryProvider = OrderRepository_Factory.create(appComponent.retrofitProvider, appComponent.okHttpClientProvider, prefsProvider, appComponent.executorProvider, appComponent.moshiProvider, loginRepositoryProvider);
        this.accountRepositoryProvider = AccountRepository_Factory.create(loginRepositoryProvider, appComponent.okHttpClientProvider, prefsProvider, appComponent.moshiProvider);
        // Group needs both account and login, so it sits after both of them.
        this.groupRepositoryProvider = GroupRepository_Factory.create(accountRepositoryProvider, appComponent.retrofitProvider, appComponent.okHttpClientProvider, prefsProvider, appComponent.moshiProvider, appComponent.networkMonitorProvider, appComponent.cacheProvider, loginRepositoryProvider, appComponent.dispatcherProvider);
        this.mainViewModelFactoryProvider = new MainViewModelFactory(appComponent.retrofitProvider, prefsProvider, orderRepositoryProvider, loginRepositoryProvider, appComponent.appContextProvider, groupRepositoryProvider, accountRepositoryProvider);
        // Keep each argument list in the order shown. The same factory class is called with
        // different argument lists throughout this block, for example RepositoryViewModelFactory
        // here and two lines below.
        this.loginViewModelFactoryProvider = new RepositoryViewModelFactory(appComponent.retrofitProvider, loginRepositoryProvider, appComponent.appContextProvider, prefsProvider, appComponent.dispatcherProvider, 0);
        this.catalogRepositoryProvider = CatalogRepository_Factory.create(appComponent.appContextProvider, appComponent.okHttpClientProvider, prefsProvider, appComponent.retrofitProvider, appComponent.cacheProvider);
        this.groupViewModelFactoryProvider = new RepositoryViewModelFactory(groupRepositoryProvider, accountRepositoryProvider, catalogRepositoryProvider, loginRepositoryProvider, appComponent.appContextProvider, 2);
        this.createGroupViewModelFactoryProvider = new GroupViewModelFactory(appComponent.retrofitProvider, groupRepositoryProvider, loginRepositoryProvider, appComponent.appContextProvider, 2);
        this.groupViewModelFactoryProvider2 = new GroupViewModelFactory(groupRepositoryProvider, loginRepositoryProvider, appComponent.appContextProvider, accountRepositoryProvider, 6);
        // These two receive the same group, login and context providers. The trailing number (6
        // here, 5 on the next line) is the only input that differs between them. Swapping the
        // numbers would make each one behave as the other for the class it is registered under.
        this.bulkCouponViewModelFactoryProvider = new ViewModelProviderFactory(groupRepositoryProvider, loginRepositoryProvider, appComponent.appContextProvider, 6);
        this.groupViewModelFactoryProvider3 = new ViewModelProviderFactory(groupRepositoryProvider, loginRepositoryProvider, appComponent.appContextProvider, 5);
        this.groupActionViewModelFactoryProvider = new GroupViewModelFactory(groupRepositoryProvider, prefsProvider, appComponent.appContextProvider, loginRepositoryProvider, 3);
        this.groupCommunicationViewModelFactoryProvider = new GroupViewModelFactory(groupRepositoryProvider, accountRepositoryProvider, loginRepositoryProvider, appComponent.appContextProvider, 4);
        this.accountViewModelFactoryProvider = new GroupViewModelFactory(appComponent.retrofitProvider, appComponent.appContextProvider, loginRepositoryProvider, accountRepositoryProvider, 0);
        this.collectionUploadViewModelFactoryProvider = new GroupViewModelFactory(appComponent.retrofitProvider, appComponent.appContextProvider, catalogRepositoryProvider, loginRepositoryProvider, 1);
        // Same providers in the same order as facebookShareViewModelFactoryProvider. Only the
        // trailing number differs: 1 here, 2 there.
        this.catalogViewModelFactoryProvider = new CatalogViewModelFactory(catalogRepositoryProvider, groupRepositoryProvider, loginRepositoryProvider, prefsProvider, appComponent.appContextProvider, appComponent.retrofitProvider, 1);
        // Social, cart, pincode, chat, helpline and analytics repositories are kept only in
        // locals. The factories built from them are the only holders, so nothing else in this
        // component can reach those repositories.
        SocialRepository_Factory socialRepositoryProvider = SocialRepository_Factory.create(appComponent.retrofitProvider, appComponent.okHttpClientProvider, prefsProvider, appComponent.moshiProvider, appComponent.storageProvider, appComponent.fileStoreProvider, appComponent.appContextProvider);
        this.catalogViewModelFactoryProvider2 = new ViewModelProviderFactory(socialRepositoryProvider, groupRepositoryProvider, appComponent.appContextProvider, 9);
        ShoppingCartRepository_Factory shoppingCartRepositoryProvider = ShoppingCartRepository_Factory.create(appComponent.okHttpClientProvider, prefsProvider, appComponent.moshiProvider, appComponent.cartStoreProvider, appComponent.appContextProvider);
        this.cartViewModelFactoryProvider = new RepositoryViewModelFactory(shoppingCartRepositoryProvider, loginRepositoryProvider, prefsProvider, appComponent.appContextProvider, appComponent.retrofitProvider, 1);
        this.orderViewModelFactoryProvider = new RepositoryViewModelFactory(appComponent.retrofitProvider, prefsProvider, loginRepositoryProvider, orderRepositoryProvider, appComponent.appContextProvider, 3);
        PincodeRepository_Factory pincodeRepositoryProvider = PincodeRepository_Factory.create(appComponent.okHttpClientProvider, prefsProvider, appComponent.moshiProvider);
        this.addressViewModelFactoryProvider = new ViewModelProviderFactory(orderRepositoryProvider, appComponent.appContextProvider, pincodeRepositoryProvider, 4);
        this.orderDataViewModelFactoryProvider = new AnalyticsEventsFactory(orderRepositoryProvider, appComponent.appContextProvider);
        this.orderViewModelFactoryProvider2 = new GroupViewModelFactory(prefsProvider, loginRepositoryProvider, orderRepositoryProvider, appComponent.appContextProvider, 7);
        this.profileViewModelFactoryProvider = new ViewModelProviderFactory(appComponent.retrofitProvider, loginRepositoryProvider, appComponent.appContextProvider, 0);
        // Same three providers as groupViewModelFactoryProvider3, with only the trailing number
        // changed (1 instead of 5). It is registered under GroupViewModel3, not GroupViewModel2.
        this.groupViewModelFactoryProvider4 = new ViewModelProviderFactory(groupRepositoryProvider, loginRepositoryProvider, appComponent.appContextProvider, 1);
        ChatRepository_Factory chatRepositoryProvider = ChatRepository_Factory.create(appComponent.okHttpClientProvider, prefsProvider, appComponent.moshiProvider, appComponent.chatStoreProvider);
        this.chatViewModelFactoryProvider = new CatalogViewModelFactory(appComponent.retrofitProvider, groupRepositoryProvider, catalogRepositoryProvider, loginRepositoryProvider, appComponent.appContextProvider, chatRepositoryProvider, 0);
        // Coin and cashback get identical providers. The trailing number (2 for coin, 3 for
        // cashback) is the only input that tells them apart.
        this.coinViewModelFactoryProvider = new ViewModelProviderFactory(appComponent.appContextProvider, loginRepositoryProvider, accountRepositoryProvider, 2);
        this.cashbackViewModelFactoryProvider = new ViewModelProviderFactory(appComponent.appContextProvider, loginRepositoryProvider, accountRepositoryProvider, 3);
        HelplineRepository_Factory helplineRepositoryProvider = HelplineRepository_Factory.create(appComponent.retrofitProvider, appComponent.okHttpClientProvider, prefsProvider, appComponent.moshiProvider, loginRepositoryProvider);
        this.helplineViewModelFactoryProvider = new ViewModelProviderFactory(appComponent.retrofitProvider, appComponent.appContextProvider, helplineRepositoryProvider, 8);
        AnalyticsRepository_Factory analyticsRepositoryProvider = AnalyticsRepository_Factory.create(appComponent.retrofitProvider, appComponent.okHttpClientProvider, prefsProvider, loginRepositoryProvider, appComponent.moshiProvider);
        this.analyticsViewModelFactoryProvider = new ViewModelProviderFactory(appComponent.retrofitProvider, analyticsRepositoryProvider, appComponent.appContextProvider, 7);
        // Reuses the exact inputs of catalogViewModelFactoryProvider, differing only in the
        // trailing 2. It is registered under FacebookShareViewModel.
        this.facebookShareViewModelFactoryProvider = new CatalogViewModelFactory(catalogRepositoryProvider, groupRepositoryProvider, loginRepositoryProvider, prefsProvider, appComponent.appContextProvider, appComponent.retrofitProvider, 2);
        this.loginViewModelFactoryProvider2 = new GroupViewModelFactory(appComponent.retrofitProvider, groupRepositoryProvider, loginRepositoryProvider, appComponent.appContextProvider, 5);
        // This map decides which factory serves which view-model class. The field names do not.
        // For example, groupViewModelFactoryProvider goes under GroupHomeViewModel,
        // groupViewModelFactoryProvider2 under GroupViewModel, and
        // catalogViewModelFactoryProvider2 under CatalogViewModel2.
        MapBuilder viewModelFactories = new MapBuilder(1);
        // Each view-model class is put exactly once, 27 entries in all. Adding a view model needs
        // a new factory above and a put here, in every branch.
        viewModelFactories.put(MainActivityViewModel.class, mainViewModelFactoryProvider);
        viewModelFactories.put(LoginViewModel.class, loginViewModelFactoryProvider);
        viewModelFactories.put(GroupHomeViewModel.class, groupViewModelFactoryProvider);
        viewModelFactories.put(CreateGroupViewModel.class, createGroupViewModelFactoryProvider);
        viewModelFactories.put(GroupViewModel.class, groupViewModelFactoryProvider2);
        viewModelFactories.put(BulkCouponViewModel.class, bulkCouponViewModelFactoryProvider);
        viewModelFactories.put(GroupViewModel2.class, groupViewModelFactoryProvider3);
        viewModelFactories.put(GroupActionViewModel.class, groupActionViewModelFactoryProvider);
        viewModelFactories.put(GroupCommunicationViewModel.class, groupCommunicationViewModelFactoryProvider);
        viewModelFactories.put(AccountViewModel.class, accountViewModelFactoryProvider);
        viewModelFactories.put(CollectionUploadViewModel.class, collectionUploadViewModelFactoryProvider);
        viewModelFactories.put(CatalogViewModel.class, catalogViewModelFactoryProvider);
        viewModelFactories.put(CatalogViewModel2.class, catalogViewModelFactoryProvider2);
        viewModelFactories.put(CartViewModel.class, cartViewModelFactoryProvider);
        viewModelFactories.put(OrderViewModel2.class, orderViewModelFactoryProvider);
        viewModelFactories.put(AddressViewModel.class, addressViewModelFactoryProvider);
        viewModelFactories.put(OrderDataViewModel.class, orderDataViewModelFactoryProvider);
        viewModelFactories.put(OrderViewModel.class, orderViewModelFactoryProvider2);
        viewModelFactories.put(ProfileViewModel.class, profileViewModelFactoryProvider);
        viewModelFactories.put(GroupViewModel3.class, groupViewModelFactoryProvider4);
        viewModelFactories.put(ChatViewModel2.class, chatViewModelFactoryProvider);
        viewModelFactories.put(CoinViewModel.class, coinViewModelFactoryProvider);
        viewModelFactories.put(CashbackViewModel.class, cashbackViewModelFactoryProvider);
        viewModelFactories.put(HelplineViewModel.class, helplineViewModelFactoryProvider);
        viewModelFactories.put(AnalyticsViewModel.class, analyticsViewModelFactoryProvider);
        viewModelFactories.put(FacebookShareViewModel.class, facebookShareViewModelFactoryProvider);
        viewModelFactories.put(LoginViewModel2.class, loginViewModelFactoryProvider2);
        // provide receives the map only after all 27 puts. An entry added after this line would
        // not be part of what the component exposes.
        this.viewModelFactoryProvider = ViewModelFactoryBinding.provide(viewModelFactories.build());
        // Each branch ends with a return, so none falls through. That is why each branch has to
        // assign every final field itself.
        return;
      }
      // Same wiring as the branch for 27, line for line. Keep it in step with the others.
      case 28: {
        this.appComponent = appComponent;
        this.prefsProvider = Prefs_Factory.create(appComponent.contextProvider);
        this.loginRepositoryProvider = LoginRepository_Factory.create(appComponent.retrofitProvider, appComponent.okHttpClientProvider, appComponent.moshiProvider, prefsProvider, appComponent.appContextProvider, appComponent.dispatcherProvider);
        this.orderRepositoryProvider = OrderRepository_Factory.create(appComponent.retrofitProvider, appComponent.okHttpClientProvider, prefsProvider, appComponent.executorProvider, appComponent.moshiProvider, loginRepositoryProvider);
        this.accountRepositoryProvider = AccountRepository_Factory.create(loginRepositoryProvider, appComponent.okHttpClientProvider, prefsProvider, appComponent.moshiProvider);
        this.groupRepositoryProvider = GroupRepository_Factory.create(accountRepositoryProvider, appComponent.retrofitProvider, appComponent.okHttpClientProvider, prefsProvider, appComponent.moshiProvider, appComponent.networkMonitorProvider, appComponent.cacheProvider, loginRepositoryProvider, appComponent.dispatcherProvider);
        this.mainViewModelFactoryProvider = new MainViewModelFactory(appComponent.retrofitProvider, prefsProvider, orderRepositoryProvider, loginRepositoryProvider, appComponent.appContextProvider, groupRepositoryProvider, accountRepositoryProvider);
        this.loginViewModelFactoryProvider = new RepositoryViewModelFactory(appComponent.retrofitProvider, loginRepositoryProvider, appComponent.appContextProvider, prefsProvider, appComponent.dispatcherProvider, 0);
        this.catalogRepositoryProvider = CatalogRepository_Factory.create(appComponent.appContextProvider, appComponent.okHttpClientProvider, prefsProvider, appComponent.retrofitProvider, appComponent.cacheProvider);
        this.groupViewModelFactoryProvider = new RepositoryViewModelFactory(groupRepositoryProvider, accountRepositoryProvider, catalogRepositoryProvider, loginRepositoryProvider, appComponent.appContextProvider, 2);
        this.createGroupViewModelFactoryProvider = new GroupViewModelFactory(appComponent.retrofitProvider, groupRepositoryProvider, loginRepositoryProvider, appComponent.appContextProvider, 2);
        this.groupViewModelFactoryProvider2 = new GroupViewModelFactory(groupRepositoryProvider, loginRepositoryProvider, appComponent.appContextProvider, accountRepositoryProvider, 6);
        this.bulkCouponViewModelFactoryProvider = new ViewModelProviderFactory(groupRepositoryProvider, loginRepositoryProvider, appComponent.appContextProvider, 6);
        this.groupViewModelFactoryProvider3 = new ViewModelProviderFactory(groupRepositoryProvider, loginRepositoryProvider, appComponent.appContextProvider, 5);
        this.groupActionViewModelFactoryProvider = new GroupViewModelFactory(groupRepositoryProvider, prefsProvider, appComponent.appContextProvider, loginRepositoryProvider, 3);
        this.groupCommunicationViewModelFactoryProvider = new GroupViewModelFactory(groupRepositoryProvider, accountRepositoryProvider, loginRepositoryProvider, appComponent.appContextProvider, 4);
        this.accountViewModelFactoryProvider = new GroupViewModelFactory(appComponent.retrofitProvider, appComponent.appContextProvider, loginRepositoryProvider, accountRepositoryProvider, 0);
        this.collectionUploadViewModelFactoryProvider = new GroupViewModelFactory(appComponent.retrofitProvider, appComponent.appContextProvider, catalogRepositoryProvider, loginRepositoryProvider, 1);
        this.catalogViewModelFactoryProvider = new CatalogViewModelFactory(catalogRepositoryProvider, groupRepositoryProvider, loginRepositoryProvider, prefsProvider, appComponent.appContextProvider, appComponent.retrofitProvider, 1);
        SocialRepository_Factory socialRepositoryProvider = SocialRepository_Factory.create(appComponent.retrofitProvider, appComponent.okHttpClientProvider, prefsProvider, appComponent.moshiProvider, appComponent.storageProvider, appComponent.fileStoreProvider, appComponent.appContextProvider);
        this.catalogViewModelFactoryProvider2 = new ViewModelProviderFactory(socialRepositoryProvider, groupRepositoryProvider, appComponent.appContextProvider, 9);
        ShoppingCartRepository_Factory shoppingCartRepositoryProvider = ShoppingCartRepository_Factory.create(appComponent.okHttpClientProvider, prefsProvider, appComponent.moshiProvider, appComponent.cartStoreProvider, appComponent.appContextProvider);
        this.cartViewModelFactoryProvider = new RepositoryViewModelFactory(shoppingCartRepositoryProvider, loginRepositoryProvider, prefsProvider, appComponent.appContextProvider, appComponent.retrofitProvider, 1);
        this.orderViewModelFactoryProvider = new RepositoryViewModelFactory(appComponent.retrofitProvider, prefsProvider, loginRepositoryProvider, orderRepositoryProvider, appComponent.appContextProvider, 3);
        PincodeRepository_Factory pincodeRepositoryProvider = PincodeRepository_Factory.create(appComponent.okHttpClientProvider, prefsProvider, appComponent.moshiProvider);
        this.addressViewModelFactoryProvider = new ViewModelProviderFactory(orderRepositoryProvider, appComponent.appContextProvider, pincodeRepositoryProvider, 4);
        this.orderDataViewModelFactoryProvider = new AnalyticsEventsFactory(orderRepositoryProvider, appComponent.appContextProvider);
        this.orderViewModelFactoryProvider2 = new GroupViewModelFactory(prefsProvider, loginRepositoryProvider, orderRepositoryProvider, appComponent.appContextProvider, 7);
        this.profileViewModelFactoryProvider = new ViewModelProviderFactory(appComponent.retrofitProvider, loginRepositoryProvider, appComponent.appContextProvider, 0);
        this.groupViewModelFactoryProvider4 = new ViewModelProviderFactory(groupRepositoryProvider, loginRepositoryProvider, appComponent.appContextProvider, 1);
        ChatRepository_Factory chatRepositoryProvider = ChatRepository_Factory.create(appComponent.okHttpClientProvider, prefsProvider, appComponent.moshiProvider, appComponent.chatStoreProvider);
        this.chatViewModelFactoryProvider = new CatalogViewModelFactory(appComponent.retrofitProvider, groupRepositoryProvider, catalogRepositoryProvider, loginRepositoryProvider, appComponent.appContextProvider, chatRepositoryProvider, 0);
        this.coinViewModelFactoryProvider = new ViewModelProviderFactory(appComponent.appContextProvider, loginRepositoryProvider, accountRepositoryProvider, 2);
        this.cashbackViewModelFactoryProvider = new ViewModelProviderFactory(appComponent.appContextProvider, loginRepositoryProvider, accountRepositoryProvider, 3);
        HelplineRepository_Factory helplineRepositoryProvider = HelplineRepository_Factory.create(appComponent.retrofitProvider, appComponent.okHttpClientProvider, prefsProvider, appComponent.moshiProvider, loginRepositoryProvider);
        this.helplineViewModelFactoryProvider = new ViewModelProviderFactory(appComponent.retrofitProvider, appComponent.appContextProvider, helplineRepositoryProvider, 8);
        AnalyticsRepository_Factory analyticsRepositoryProvider = AnalyticsRepository_Factory.create(appComponent.retrofitProvider, appComponent.okHttpClientProvider, prefsProvider, loginRepositoryProvider, appComponent.moshiProvider);
        this.analyticsViewModelFactoryProvider = new ViewModelProviderFactory(appComponent.retrofitProvider, analyticsRepositoryProvider, appComponent.appContextProvider, 7);
        this.facebookShareViewModelFactoryProvider = new CatalogViewModelFactory(catalogRepositoryProvider, groupRepositoryProvider, loginRepositoryProvider, prefsProvider, appComponent.appContextProvider, appComponent.retrofitProvider, 2);
        this.loginViewModelFactoryProvider2 = new GroupViewModelFactory(appComponent.retrofitProvider, groupRepositoryProvider, loginRepositoryProvider, appComponent.appContextProvider, 5);
        MapBuilder viewModelFactories = new MapBuilder(1);
        viewModelFactories.put(MainActivityViewModel.class, mainViewModelFactoryProvider);
        viewModelFactories.put(LoginViewModel.class, loginViewModelFactoryProvider);
        viewModelFactories.put(GroupHomeViewModel.class, groupViewModelFactoryProvider);
        viewModelFactories.put(CreateGroupViewModel.class, createGroupViewModelFactoryProvider);
        viewModelFactories.put(GroupViewModel.class, groupViewModelFactoryProvider2);
        viewModelFactories.put(BulkCouponViewModel.class, bulkCouponViewModelFactoryProvider);
        viewModelFactories.put(GroupViewModel2.class, groupViewModelFactoryProvider3);
        viewModelFactories.put(GroupActionViewModel.class, groupActionViewModelFactoryProvider);
        viewModelFactories.put(GroupCommunicationViewModel.class, groupCommunicationViewModelFactoryProvider);
        viewModelFactories.put(AccountViewModel.class, accountViewModelFactoryProvider);
        viewModelFactories.put(CollectionUploadViewModel.class, collectionUploadViewModelFactoryProvider);
        viewModelFactories.put(CatalogViewModel.class, catalogViewModelFactoryProvider);
        viewModelFactories.put(CatalogViewModel2.class, catalogViewModelFactoryProvider2);
        viewModelFactories.put(CartViewModel.class, cartViewModelFactoryProvider);
        viewModelFactories.put(OrderViewModel2.class, orderViewModelFactoryProvider);
        viewModelFactories.put(AddressViewModel.class, addressViewModelFactoryProvider);
        viewModelFactories.put(OrderDataViewModel.class, orderDataViewModelFactoryProvider);
        viewModelFactories.put(OrderViewModel.class, orderViewModelFactoryProvider2);
        viewModelFactories.put(ProfileViewModel.class, profileViewModelFactoryProvider);
        viewModelFactories.put(GroupViewModel3.class, groupViewModelFactoryProvider4);
        viewModelFactories.put(ChatViewModel2.class, chatViewModelFactoryProvider);
        viewModelFactories.put(CoinViewModel.class, coinViewModelFactoryProvider);
        viewModelFactories.put(CashbackViewModel.class, cashbackViewModelFactoryProvider);
        viewModelFactories.put(HelplineViewModel.class, helplineViewModelFactoryProvider);
        viewModelFactories.put(AnalyticsViewModel.class, analyticsViewModelFactoryProvider);
        viewModelFactories.put(FacebookShareViewModel.class, facebookShareViewModelFactoryProvider);
        viewModelFactories.put(LoginViewModel2.class, loginViewModelFactoryProvider2);
        this.viewModelFactoryProvider = ViewModelFactoryBinding.provide(viewModelFactories.build());
        return;
      }
      // Same wiring as the branch for 27, line for line. Keep it in step with the others.
      case 29: {
        this.appComponent = appComponent;
        this.prefsProvider = Prefs_Factory.create(appComponent.contextProvider);
        this.loginRepositoryProvider = LoginRepository_Factory.create(appComponent.retrofitProvider, appComponent.okHttpClientProvider, appComponent.moshiProvider, prefsProvider, appComponent.appContextProvider, appComponent.dispatcherProvider);
        this.orderRepositoryProvider = OrderRepository_Factory.create(appComponent.retrofitProvider, appComponent.okHttpClientProvider, prefsProvider, appComponent.executorProvider, appComponent.moshiProvider, loginRepositoryProvider);
        this.accountRepositoryProvider = AccountRepository_Factory.create(loginRepositoryProvider, appComponent.okHttpClientProvider, prefsProvider, appComponent.moshiProvider);
        this.groupRepositoryProvider = GroupRepository_Factory.create(accountRepositoryProvider, appComponent.retrofitProvider, appComponent.okHttpClientProvider, prefsProvider, appComponent.moshiProvider, appComponent.networkMonitorProvider, appComponent.cacheProvider, loginRepositoryProvider, appComponent.dispatcherProvider);
        this.mainViewModelFactoryProvider = new MainViewModelFactory(appComponent.retrofitProvider, prefsProvider, orderRepositoryProvider, loginRepositoryProvider, appComponent.appContextProvider, groupRepositoryProvider, accountRepositoryProvider);
        this.loginViewModelFactoryProvider = new RepositoryViewModelFactory(appComponent.retrofitProvider, loginRepositoryProvider, appComponent.appContextProvider, prefsProvider, appComponent.dispatcherProvider, 0);
        this.catalogRepositoryProvider = CatalogRepository_Factory.create(appComponent.appContextProvider, appComponent.okHttpClientProvider, prefsProvider, appComponent.retrofitProvider, appComponent.cacheProvider);
        this.groupViewModelFactoryProvider = new RepositoryViewModelFactory(groupRepositoryProvider, accountRepositoryProvider, catalogRepositoryProvider, loginRepositoryProvider, appComponent.appContextProvider, 2);
        this.createGroupViewModelFactoryProvider = new GroupViewModelFactory(appComponent.retrofitProvider, groupRepositoryProvider, loginRepositoryProvider, appComponent.appContextProvider, 2);
        this.groupViewModelFactoryProvider2 = new GroupViewModelFactory(groupRepositoryProvider, loginRepositoryProvider, appComponent.appContextProvider, accountRepositoryProvider, 6);
        this.bulkCouponViewModelFactoryProvider = new ViewModelProviderFactory(groupRepositoryProvider, loginRepositoryProvider, appComponent.appContextProvider, 6);
        this.groupViewModelFactoryProvider3 = new ViewModelProviderFactory(groupRepositoryProvider, loginRepositoryProvider, appComponent.appContextProvider, 5);
        this.groupActionViewModelFactoryProvider = new GroupViewModelFactory(groupRepositoryProvider, prefsProvider, appComponent.appContextProvider, loginRepositoryProvider, 3);
        this.groupCommunicationViewModelFactoryProvider = new GroupViewModelFactory(groupRepositoryProvider, accountRepositoryProvider, loginRepositoryProvider, appComponent.appContextProvider, 4);
        this.accountViewModelFactoryProvider = new GroupViewModelFactory(appComponent.retrofitProvider, appComponent.appContextProvider, loginRepositoryProvider, accountRepositoryProvider, 0);
        this.collectionUploadViewModelFactoryProvider = new GroupViewModelFactory(appComponent.retrofitProvider, appComponent.appContextProvider, catalogRepositoryProvider, loginRepositoryProvider, 1);
        this.catalogViewModelFactoryProvider = new CatalogViewModelFactory(catalogRepositoryProvider, groupRepositoryProvider, loginRepositoryProvider, prefsProvider, appComponent.appContextProvider, appComponent.retrofitProvider, 1);
        SocialRepository_Factory socialRepositoryProvider = SocialRepository_Factory.create(appComponent.retrofitProvider, appComponent.okHttpClientProvider, prefsProvider, appComponent.moshiProvider, appComponent.storageProvider, appComponent.fileStoreProvider, appComponent.appContextProvider);
        this.catalogViewModelFactoryProvider2 = new ViewModelProviderFactory(socialRepositoryProvider, groupRepositoryProvider, appComponent.appContextProvider, 9);
        ShoppingCartRepository_Factory shoppingCartRepositoryProvider = ShoppingCartRepository_Factory.create(appComponent.okHttpClientProvider, prefsProvider, appComponent.moshiProvider, appComponent.cartStoreProvider, appComponent.appContextProvider);
        this.cartViewModelFactoryProvider = new RepositoryViewModelFactory(shoppingCartRepositoryProvider, loginRepositoryProvider, prefsProvider, appComponent.appContextProvider, appComponent.retrofitProvider, 1);
        this.orderViewModelFactoryProvider = new RepositoryViewModelFactory(appComponent.retrofitProvider, prefsProvider, loginRepositoryProvider, orderRepositoryProvider, appComponent.appContextProvider, 3);
        PincodeRepository_Factory pincodeRepositoryProvider = PincodeRepository_Factory.create(appComponent.okHttpClientProvider, prefsProvider, appComponent.moshiProvider);
        this.addressViewModelFactoryProvider = new ViewModelProviderFactory(orderRepositoryProvider, appComponent.appContextProvider, pincodeRepositoryProvider, 4);
        this.orderDataViewModelFactoryProvider = new AnalyticsEventsFactory(orderRepositoryProvider, appComponent.appContextProvider);
        this.orderViewModelFactoryProvider2 = new GroupViewModelFactory(prefsProvider, loginRepositoryProvider, orderRepositoryProvider, appComponent.appContextProvider, 7);
        this.profileViewModelFactoryProvider = new ViewModelProviderFactory(appComponent.retrofitProvider, loginRepositoryProvider, appComponent.appContextProvider, 0);
        this.groupViewModelFactoryProvider4 = new ViewModelProviderFactory(groupRepositoryProvider, loginRepositoryProvider, appComponent.appContextProvider, 1);
        ChatRepository_Factory chatRepositoryProvider = ChatRepository_Factory.create(appComponent.okHttpClientProvider, prefsProvider, appComponent.moshiProvider, appComponent.chatStoreProvider);
        this.chatViewModelFactoryProvider = new CatalogViewModelFactory(appComponent.retrofitProvider, groupRepositoryProvider, catalogRepositoryProvider, loginRepositoryProvider, appComponent.appContextProvider, chatRepositoryProvider, 0);
        this.coinViewModelFactoryProvider = new ViewModelProviderFactory(appComponent.appContextProvider, loginRepositoryProvider, accountRepositoryProvider, 2);
        this.cashbackViewModelFactoryProvider = new ViewModelProviderFactory(appComponent.appContextProvider, loginRepositoryProvider, accountRepositoryProvider, 3);
        HelplineRepository_Factory helplineRepositoryProvider = HelplineRepository_Factory.create(appComponent.retrofitProvider, appComponent.okHttpClientProvider, prefsProvider, appComponent.moshiProvider, loginRepositoryProvider);
        this.helplineViewModelFactoryProvider = new ViewModelProviderFactory(appComponent.retrofitProvider, appComponent.appContextProvider, helplineRepositoryProvider, 8);
        AnalyticsRepository_Factory analyticsRepositoryProvider = AnalyticsRepository_Factory.create(appComponent.retrofitProvider, appComponent.okHttpClientProvider, prefsProvider, loginRepositoryProvider, appComponent.moshiProvider);
        this.analyticsViewModelFactoryProvider = new ViewModelProviderFactory(appComponent.retrofitProvider, analyticsRepositoryProvider, appComponent.appContextProvider, 7);
        this.facebookShareViewModelFactoryProvider = new CatalogViewModelFactory(catalogRepositoryProvider, groupRepositoryProvider, loginRepositoryProvider, prefsProvider, appComponent.appContextProvider, appComponent.retrofitProvider, 2);
        this.loginViewModelFactoryProvider2 = new GroupViewModelFactory(appComponent.retrofitProvider, groupRepositoryProvider, loginRepositoryProvider, appComponent.appContextProvider, 5);
        MapBuilder viewModelFactories = new MapBuilder(1);
        viewModelFactories.put(MainActivityViewModel.class, mainViewModelFactoryProvider);
        viewModelFactories.put(LoginViewModel.class, loginViewModelFactoryProvider);
        viewModelFactories.put(GroupHomeViewModel.class, groupViewModelFactoryProvider);
        viewModelFactories.put(CreateGroupViewModel.class, createGroupViewModelFactoryProvider);
        viewModelFactories.put(GroupViewModel.class, groupViewModelFactoryProvider2);
        viewModelFactories.put(BulkCouponViewModel.class, bulkCouponViewModelFactoryProvider);
        viewModelFactories.put(GroupViewModel2.class, groupViewModelFactoryProvider3);
        viewModelFactories.put(GroupActionViewModel.class, groupActionViewModelFactoryProvider);
        viewModelFactories.put(GroupCommunicationViewModel.class, groupCommunicationViewModelFactoryProvider);
        viewModelFactories.put(AccountViewModel.class, accountViewModelFactoryProvider);
        viewModelFactories.put(CollectionUploadViewModel.class, collectionUploadViewModelFactoryProvider);
        viewModelFactories.put(CatalogViewModel.class, catalogViewModelFactoryProvider);
        viewModelFactories.put(CatalogViewModel2.class, catalogViewModelFactoryProvider2);
        viewModelFactories.put(CartViewModel.class, cartViewModelFactoryProvider);
        viewModelFactories.put(OrderViewModel2.class, orderViewModelFactoryProvider);
        viewModelFactories.put(AddressViewModel.class, addressViewModelFactoryProvider);
        viewModelFactories.put(OrderDataViewModel.class, orderDataViewModelFactoryProvider);
        viewModelFactories.put(OrderViewModel.class, orderViewModelFactoryProvider2);
        viewModelFactories.put(ProfileViewModel.class, profileViewModelFactoryProvider);
        viewModelFactories.put(GroupViewModel3.class, groupViewModelFactoryProvider4);
        viewModelFactories.put(ChatViewModel2.class, chatViewModelFactoryProvider);
        viewModelFactories.put(CoinViewModel.class, coinViewModelFactoryProvider);
        viewModelFactories.put(CashbackViewModel.class, cashbackViewModelFactoryProvider);
        viewModelFactories.put(HelplineViewModel.class, helplineViewModelFactoryProvider);
        viewModelFactories.put(AnalyticsViewModel.class, analyticsViewModelFactoryProvider);
        viewModelFactories.put(FacebookShareViewModel.class, facebookShareViewModelFactoryProvider);
        viewModelFactories.put(LoginViewModel2.class, loginViewModelFactoryProvider2);
        this.viewModelFactoryProvider = ViewModelFactoryBinding.provide(viewModelFactories.build());
        return;
      }
      // Any value other than 27, 28 or 29 lands here, and it still builds the same graph as the
      // numbered branches.
      default: {
        this.appComponent = appComponent;
        this.prefsProvider = Prefs_Factory.create(appComponent.contextProvider);
        this.loginRepositoryProvider = LoginRepository_Factory.create(appComponent.retrofitProvider, appComponent.okHttpClientProvider, appComponent.moshiProvider, prefsProvider, appComponent.appContextProvider, appComponent.dispatcherProvider);
        this.orderRepositoryProvider = OrderRepository_Factory.create(appComponent.retrofitProvider, appComponent.okHttpClientProvider, prefsProvider, appComponent.executorProvider, appComponent.moshiProvider, loginRepositoryProvider);
        this.accountRepositoryProvider = AccountRepository_Factory.create(loginRepositoryProvider, appComponent.okHttpClientProvider, prefsProvider, appComponent.moshiProvider);
        this.groupRepositoryProvider = GroupRepository_Factory.create(accountRepositoryProvider, appComponent.retrofitProvider, appComponent.okHttpClientProvider, prefsProvider, appComponent.moshiProvider, appComponent.networkMonitorProvider, appComponent.cacheProvider, loginRepositoryProvider, appComponent.dispatcherProvider);
        this.mainViewModelFactoryProvider = new MainViewModelFactory(appComponent.retrofitProvider, prefsProvider, orderRepositoryProvider, loginRepositoryProvider, appComponent.appContextProvider, groupRepositoryProvider, accountRepositoryProvider);
        this.loginViewModelFactoryProvider = new RepositoryViewModelFactory(appComponent.retrofitProvider, loginRepositoryProvider, appComponent.appContextProvider, prefsProvider, appComponent.dispatcherProvider, 0);
        this.catalogRepositoryProvider = CatalogRepository_Factory.create(appComponent.appContextProvider, appComponent.okHttpClientProvider, prefsProvider, appComponent.retrofitProvider, appComponent.cacheProvider);
        this.groupViewModelFactoryProvider = new RepositoryViewModelFactory(groupRepositoryProvider, accountRepositoryProvider, catalogRepositoryProvider, loginRepositoryProvider, appComponent.appContextProvider, 2);
        this.createGroupViewModelFactoryProvider = new GroupViewModelFactory(appComponent.retrofitProvider, groupRepositoryProvider, loginRepositoryProvider, appComponent.appContextProvider, 2);
        this.groupViewModelFactoryProvider2 = new GroupViewModelFactory(groupRepositoryProvider, loginRepositoryProvider, appComponent.appContextProvider, accountRepositoryProvider, 6);
        this.bulkCouponViewModelFactoryProvider = new ViewModelProviderFactory(groupRepositoryProvider, loginRepositoryProvider, appComponent.appContextProvider, 6);
        this.groupViewModelFactoryProvider3 = new ViewModelProviderFactory(groupRepositoryProvider, loginRepositoryProvider, appComponent.appContextProvider, 5);
        this.groupActionViewModelFactoryProvider = new GroupViewModelFactory(groupRepositoryProvider, prefsProvider, appComponent.appContextProvider, loginRepositoryProvider, 3);
        this.groupCommunicationViewModelFactoryProvider = new GroupViewModelFactory(groupRepositoryProvider, accountRepositoryProvider, loginRepositoryProvider, appComponent.appContextProvider, 4);
        this.accountViewModelFactoryProvider = new GroupViewModelFactory(appComponent.retrofitProvider, appComponent.appContextProvider, loginRepositoryProvider, accountRepositoryProvider, 0);
        this.collectionUploadViewModelFactoryProvider = new GroupViewModelFactory(appComponent.retrofitProvider, appComponent.appContextProvider, catalogRepositoryProvider, loginRepositoryProvider, 1);
        this.catalogViewModelFactoryProvider = new CatalogViewModelFactory(catalogRepositoryProvider, groupRepositoryProvider, loginRepositoryProvider, prefsProvider, appComponent.appContextProvider, appComponent.retrofitProvider, 1);
        SocialRepository_Factory socialRepositoryProvider = SocialRepository_Factory.create(appComponent.retrofitProvider, appComponent.okHttpClientProvider, prefsProvider, appComponent.moshiProvider, appComponent.storageProvider, appComponent.fileStoreProvider, appComponent.appContextProvider);
        this.catalogViewModelFactoryProvider2 = new ViewModelProviderFactory(socialRepositoryProvider, groupRepositoryProvider, appComponent.appContextProvider, 9);
        ShoppingCartRepository_Factory shoppingCartRepositoryProvider = ShoppingCartRepository_Factory.create(appComponent.okHttpClientProvider, prefsProvider, appComponent.moshiProvider, appComponent.cartStoreProvider, appComponent.appContextProvider);
        this.cartViewModelFactoryProvider = new RepositoryViewModelFactory(shoppingCartRepositoryProvider, loginRepositoryProvider, prefsProvider, appComponent.appContextProvider, appComponent.retrofitProvider, 1);
        this.orderViewModelFactoryProvider = new RepositoryViewModelFactory(appComponent.retrofitProvider, prefsProvider, loginRepositoryProvider, orderRepositoryProvider, appComponent.appContextProvider, 3);
        PincodeRepository_Factory pincodeRepositoryProvider = PincodeRepository_Factory.create(appComponent.okHttpClientProvider, prefsProvider, appComponent.moshiProvider);
        this.addressViewModelFactoryProvider = new ViewModelProviderFactory(orderRepositoryProvider, appComponent.appContextProvider, pincodeRepositoryProvider, 4);
        this.orderDataViewModelFactoryProvider = new AnalyticsEventsFactory(orderRepositoryProvider, appComponent.appContextProvider);
        this.orderViewModelFactoryProvider2 = new GroupViewModelFactory(prefsProvider, loginRepositoryProvider, orderRepositoryProvider, appComponent.appContextProvider, 7);
        this.profileViewModelFactoryProvider = new ViewModelProviderFactory(appComponent.retrofitProvider, loginRepositoryProvider, appComponent.appContextProvider, 0);
        this.groupViewModelFactoryProvider4 = new ViewModelProviderFactory(groupRepositoryProvider, loginRepositoryProvider, appComponent.appContextProvider, 1);
        ChatRepository_Factory chatRepositoryProvider = ChatRepository_Factory.create(appComponent.okHttpClientProvider, prefsProvider, appComponent.moshiProvider, appComponent.chatStoreProvider);
        this.chatViewModelFactoryProvider = new CatalogViewModelFactory(appComponent.retrofitProvider, groupRepositoryProvider, catalogRepositoryProvider, loginRepositoryProvider, appComponent.appContextProvider, chatRepositoryProvider, 0);
        this.coinViewModelFactoryProvider = new ViewModelProviderFactory(appComponent.appContextProvider, loginRepositoryProvider, accountRepositoryProvider, 2);
        this.cashbackViewModelFactoryProvider = new ViewModelProviderFactory(appComponent.appContextProvider, loginRepositoryProvider, accountRepositoryProvider, 3);
        HelplineRepository_Factory helplineRepositoryProvider = HelplineRepository_Factory.create(appComponent.retrofitProvider, appComponent.okHttpClientProvider, prefsProvider, appComponent.moshiProvider, loginRepositoryProvider);
        this.helplineViewModelFactoryProvider = new ViewModelProviderFactory(appComponent.retrofitProvider, appComponent.appContextProvider, helplineRepositoryProvider, 8);
        AnalyticsRepository_Factory analyticsRepositoryProvider = AnalyticsRepository_Factory.create(appComponent.retrofitProvider, appComponent.okHttpClientProvider, prefsProvider, loginRepositoryProvider, appComponent.moshiProvider);
        this.analyticsViewModelFactoryProvider = new ViewModelProviderFactory(appComponent.retrofitProvider, analyticsRepositoryProvider, appComponent.appContextProvider, 7);
        this.facebookShareViewModelFactoryProvider = new CatalogViewModelFactory(catalogRepositoryProvider, groupRepositoryProvider, loginRepositoryProvider, prefsProvider, appComponent.appContextProvider, appComponent.retrofitProvider, 2);
        this.loginViewModelFactoryProvider2 = new GroupViewModelFactory(appComponent.retrofitProvider, groupRepositoryProvider, loginRepositoryProvider, appComponent.appContextProvider, 5);
        MapBuilder viewModelFactories = new MapBuilder(1);
        viewModelFactories.put(MainActivityViewModel.class, mainViewModelFactoryProvider);
        viewModelFactories.put(LoginViewModel.class, loginViewModelFactoryProvider);
        viewModelFactories.put(GroupHomeViewModel.class, groupViewModelFactoryProvider);
        viewModelFactories.put(CreateGroupViewModel.class, createGroupViewModelFactoryProvider);
        viewModelFactories.put(GroupViewModel.class, groupViewModelFactoryProvider2);
        viewModelFactories.put(BulkCouponViewModel.class, bulkCouponViewModelFactoryProvider);
        viewModelFactories.put(GroupViewModel2.class, groupViewModelFactoryProvider3);
        viewModelFactories.put(GroupActionViewModel.class, groupActionViewModelFactoryProvider);
        viewModelFactories.put(GroupCommunicationViewModel.class, groupCommunicationViewModelFactoryProvider);
        viewModelFactories.put(AccountViewModel.class, accountViewModelFactoryProvider);
        viewModelFactories.put(CollectionUploadViewModel.class, collectionUploadViewModelFactoryProvider);
        viewModelFactories.put(CatalogViewModel.class, catalogViewModelFactoryProvider);
        viewModelFactories.put(CatalogViewModel2.class, catalogViewModelFactoryProvider2);
        viewModelFactories.put(CartViewModel.class, cartViewModelFactoryProvider);
        viewModelFactories.put(OrderViewModel2.class, orderViewModelFactoryProvider);
        viewModelFactories.put(AddressViewModel.class, addressViewModelFactoryProvider);
        viewModelFactories.put(OrderDataViewModel.class, orderDataViewModelFactoryProvider);
        viewModelFactories.put(OrderViewModel.class, orderViewModelFactoryProvider2);
        viewModelFactories.put(ProfileViewModel.class, profileViewModelFactoryProvider);
        viewModelFactories.put(GroupViewModel3.class, groupViewModelFactoryProvider4);
        viewModelFactories.put(ChatViewModel2.class, chatViewModelFactoryProvider);
        viewModelFactories.put(CoinViewModel.class, coinViewModelFactoryProvider);
        viewModelFactories.put(CashbackViewModel.class, cashbackViewModelFactoryProvider);
        viewModelFactories.put(HelplineViewModel.class, helplineViewModelFactoryProvider);
        viewModelFactories.put(AnalyticsViewModel.class, analyticsViewModelFactoryProvider);
        viewModelFactories.put(FacebookShareViewModel.class, facebookShareViewModelFactoryProvider);
        viewModelFactories.put(LoginViewModel2.class, loginViewModelFactoryProvider2);
        this.viewModelFactoryProvider = ViewModelFactoryBinding.provide(viewModelFactories.build());
        return;
      }
    }
  }
}
