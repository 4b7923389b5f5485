/*
 * Builds repository and view model factories from the providers held by an AppComponentImpl, then
 * fills the fields of one fragment or sheet type chosen at construction. The constructor creates
 * the repository factories first and then the view model factories that take them. It registers
 * each view model factory under a view model class in an ImmutableMap and wraps that map in a
 * memoizing provider of ViewModelMapFactory. injectMembers uses the fixed variant to cast its
 * target and assign its fields. Those values are the shared ViewModelMapFactory, LoginRepository
 * objects from newLoginRepository or the same sequence written inline, AccountRepository objects
 * built around them, and values read from appComponent's providers. The variant must match the
 * target's runtime type, because every case casts before it assigns anything.
 */
package app.di;


import analytics.AnalyticsViewModel;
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
import com.jallarel.app.viewmodel.group.HomeViewModel;
import com.jallarel.app.viewmodel.group.JoinGroupViewModel;
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel;
import com.jallarel.app.viewmodel.group.catalog.FacebookShareViewModel;
import com.jallarel.app.viewmodel.helpline.HelplineViewModel;
import app.network.AnalyticsEventsFactory;
import app.callbacks.CatalogViewModelFactory;
import app.callbacks.MainViewModelFactory;
import app.callbacks.RepositoryViewModelFactory;
import orders.OrderViewModel;
import app.ui.order.OrderDataViewModel;
import app.navargs.ViewModelProviderFactory;
import app.group.viewmodel.BulkCouponViewModel;
import com.jallarel.app.viewmodel.SearchViewModel;
import com.jallarel.app.viewmodel.SharedViewModel;
import app.viewmodel.support.CashbackViewModel;
import app.viewmodel.support.CoinViewModel;
import app.viewmodel.support.GroupViewModelFactory;
import app.callbacks.ViewModelMapFactory;
import com.google.common.collect.ImmutableMap;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import com.jallarel.app.model.repository.AccountRepository;
import com.jallarel.app.view.account.BankTransferHistoryFragment;
import com.jallarel.app.view.group.GroupOfferFilterFragment;
import com.jallarel.app.view.account.DealershipHistoryFragment;
import com.jallarel.app.view.account.HistoryFragment;
import com.jallarel.app.view.cart.AddToCartFragment;
import com.jallarel.app.view.cart.CODPaymentFragment;
import com.jallarel.app.view.cart.CouponPurchaseFragment;
import com.jallarel.app.view.cart.address.AddAddressFragment;
import com.jallarel.app.view.chat.ChatFragment;
import com.jallarel.app.view.collectionUpload.CollectionNewStepFragment;
import com.jallarel.app.view.collectionUpload.CollectionStep2Fragment;
import com.jallarel.app.view.group.CommonSearchFragment;
import com.jallarel.app.view.group.HomeFragment;
import com.jallarel.app.view.group.catalog.CatalogDetailsFragment;
import com.jallarel.app.view.group.catalog.GroupFragment;
import com.jallarel.app.view.group.catalog.shareBottomSheets.FacebookGroupMarketplaceShareButton;
import com.jallarel.app.view.group.catalog.shareBottomSheets.FacebookPageCreate;
import com.jallarel.app.view.group.catalog.shareBottomSheets.FacebookPagesShare;
import com.jallarel.app.view.group.catalog.shareBottomSheets.FacebookShareBottomSheet;
import com.jallarel.app.view.group.catalog.shareBottomSheets.InstaTelegramOtherShareSheet;
import com.jallarel.app.view.login.LoginFragment;
import com.jallarel.app.view.login.intro.IntroFragment;
import com.jallarel.app.view.nonloggedin.CatalogDetailsFragmentNonLoggedIn;
import com.jallarel.app.view.nonloggedin.GroupFragmentNonLoggedIn;
import com.jallarel.app.view.order.CouponsAvailableFragment;
import com.jallarel.app.view.profile.CashBackFragment;
import com.jallarel.app.view.profile.CouponsFromSellersFragment;
import com.jallarel.app.view.social.BannerOffersFragment;
import com.jallarel.app.view.social.CommentsAndReviewsFragment;
import com.jallarel.app.view.social.EndlessVideoFeedFragment;
import injection.ViewModelComponent;
public final class ViewModelComponent2 implements ViewModelComponent {
  /**
   * The source of every provider used here: the constructor hands its provider fields to
   * factories, and injectMembers and newLoginRepository call get() on them again on every call.
   */
  public final AppComponentImpl appComponent;

  /**
   * Created over the sharedPreferences provider and passed to every repository factory built
   * below, and to several view model factories. injectMembers never uses it; it wraps
   * sharedPreferences.get() in a new Prefs each time instead.
   */
  public final Prefs_Factory prefs;

  /**
   * Only the factories built in the constructor use this one, and its create call takes
   * appEventsLogger as an argument. Fragments filled by injectMembers get LoginRepository objects
   * from newLoginRepository or inline copies of it, where the logger is injected after
   * newInstance.
   */
  public final LoginRepository_Factory provideLoginRepositoryProvider;

  /**
   * Feeds MainViewModelFactory, the order, address and order-list view model factories, and
   * orderDataViewModelProvider; no map entry uses it directly.
   */
  public final OrderRepository_Factory ordersRepositoryProvider;

  /**
   * Must exist before groupRepositoryProvider, which takes it as its first argument.
   */
  public final AccountRepository_Factory accountRepositoryProvider;

  /**
   * Takes both accountRepositoryProvider and provideLoginRepositoryProvider, so it is created
   * after both. Most group-related view model factories below receive it.
   */
  public final GroupRepository_Factory groupRepositoryProvider;

  public final MainViewModelFactory mainActivityViewModelProvider;

  public final RepositoryViewModelFactory loginViewModelProvider;

  /**
   * Depends on none of the repository factories above. It only has to exist before
   * groupHomeViewModelProvider, the first factory that takes it.
   */
  public final CatalogRepository_Factory catalogRepositoryProvider;

  /**
   * Registered under HomeViewModel in the map.
   */
  public final RepositoryViewModelFactory groupHomeViewModelProvider;

  public final GroupViewModelFactory createGroupViewModelProvider;

  /**
   * Registered under JoinGroupViewModel.
   */
  public final GroupViewModelFactory groupViewModelProvider;

  /**
   * Registered under BulkCouponViewModel. It takes the same three inputs as
   * groupChatViewModelProvider and baseViewModelProvider, and differs only by its trailing number:
   * 6 against 5 and 1.
   */
  public final ViewModelProviderFactory bulkCouponViewModelProvider;

  /**
   * Registered under app.group.viewmodel.GroupViewModel. baseViewModelProvider is registered under
   * the GroupViewModel from app.viewmodel.support, so the two keys differ only by package.
   */
  public final ViewModelProviderFactory groupChatViewModelProvider;

  public final GroupViewModelFactory groupActionViewModelProvider;

  public final GroupViewModelFactory groupCommunicationViewModelProvider;

  /**
   * Registered under AccountViewModel. It is a GroupViewModelFactory, like the collection upload,
   * search and order-list factories.
   */
  public final GroupViewModelFactory accountViewModelProvider;

  public final GroupViewModelFactory collectionUploadViewModelProvider;

  public final CatalogViewModelFactory catalogViewModelProvider;

  /**
   * Registered under app.catalog.CatalogViewModel. catalogViewModelProvider serves the
   * CatalogViewModel imported from the group.catalog package.
   */
  public final ViewModelProviderFactory catalogListingViewModelProvider;

  public final RepositoryViewModelFactory cartViewModelProvider;

  public final RepositoryViewModelFactory orderViewModelProvider;

  public final ViewModelProviderFactory addressViewModelProvider;

  /**
   * An AnalyticsEventsFactory despite its name. It is built from ordersRepositoryProvider and
   * moshi only and is registered under OrderDataViewModel.
   */
  public final AnalyticsEventsFactory orderDataViewModelProvider;

  /**
   * Registered under app.ui.order.OrderActionViewModel.
   */
  public final GroupViewModelFactory orderListViewModelProvider;

  public final ViewModelProviderFactory profileViewModelProvider;

  public final ViewModelProviderFactory baseViewModelProvider;

  /**
   * Same factory class as catalogViewModelProvider, but this is the only instance that also
   * receives the local chat repository factory.
   */
  public final CatalogViewModelFactory chatViewModelProvider;

  /**
   * Takes exactly the same arguments as coinViewModelProvider; the trailing number, 3 here and 2
   * there, is the only difference.
   */
  public final ViewModelProviderFactory cashbackViewModelProvider;

  public final ViewModelProviderFactory coinViewModelProvider;

  public final ViewModelProviderFactory helplineViewModelProvider;

  public final ViewModelProviderFactory analyticsViewModelProvider;

  /**
   * Its arguments match catalogViewModelProvider's exactly except the trailing number, 2 here
   * against 1.
   */
  public final CatalogViewModelFactory facebookShareViewModelProvider;

  public final GroupViewModelFactory searchViewModelProvider;

  /**
   * DoubleCheck memoizes it. The first get() builds a ViewModelMapFactory over the constructor's
   * map, and later calls on the same component return that same object. Example: injecting a
   * HomeFragment and then a ChatFragment through one component gives both one factory.
   */
  public final Provider<ViewModelMapFactory> viewModelFactoriesProvider;

  /**
   * Selects the case in injectMembers. It is not final, so assigning it after construction changes
   * which target type the next call casts to.
   */
  public int variant;

  /** Built by CatalogFragmentInjectorFactory; variant picks the target type of injectMembers. */
  public ViewModelComponent2(AppComponentImpl appComponent, int variant, boolean unused) {
    // The third argument is never read. Its boolean type only separates this overload from the int
    // one, and both continue in the private constructor.
    this(appComponent, variant);
  }

  /** Built by MainFragmentInjectorFactory; variant picks the target type of injectMembers. */
  public ViewModelComponent2(AppComponentImpl appComponent, int variant, int unused) {
    // Also ignored: the int type of the third parameter exists only to select this overload.
    this(appComponent, variant);
  }

  private ViewModelComponent2(AppComponentImpl appComponent, int variant) {
    this.appComponent = appComponent;
    this.variant = variant;
    // Fields are assigned in dependency order, each factory after every factory it receives. Java
    // rejects reading a blank final field by simple name before it is assigned, so moving a line
    // above its inputs stops compilation. The create calls receive appComponent's providers
    // themselves, and this constructor calls get() on none of them.
    prefs = Prefs_Factory.create(appComponent.sharedPreferences);
    this.provideLoginRepositoryProvider = LoginRepository_Factory.create(appComponent.application, appComponent.apiInterface, appComponent.accountStore, prefs, appComponent.moshi, appComponent.appEventsLogger);
    this.ordersRepositoryProvider = OrderRepository_Factory.create(appComponent.application, appComponent.apiInterface, prefs, appComponent.orderDao, appComponent.accountStore, provideLoginRepositoryProvider);
    this.accountRepositoryProvider = AccountRepository_Factory.create(provideLoginRepositoryProvider, appComponent.apiInterface, prefs, appComponent.accountStore);
    this.groupRepositoryProvider = GroupRepository_Factory.create(accountRepositoryProvider, appComponent.application, appComponent.apiInterface, prefs, appComponent.accountStore, appComponent.groupDao, appComponent.catalogActionsDao, provideLoginRepositoryProvider, appComponent.appEventsLogger);
    // View model factories are created with new and take the repository factories built above as
    // arguments.
    this.mainActivityViewModelProvider = new MainViewModelFactory(appComponent.application, prefs, ordersRepositoryProvider, provideLoginRepositoryProvider, appComponent.moshi, groupRepositoryProvider, accountRepositoryProvider);
    // The trailing int is passed as given. Within each factory class every instance here has its
    // own value. For example, the four RepositoryViewModelFactory objects use 0, 1, 2 and 3 once
    // each, and the ten ViewModelProviderFactory objects use 0 through 9.
    this.loginViewModelProvider = new RepositoryViewModelFactory(appComponent.application, provideLoginRepositoryProvider, appComponent.moshi, prefs, appComponent.appEventsLogger, 0);
    this.catalogRepositoryProvider = CatalogRepository_Factory.create(appComponent.moshi, appComponent.apiInterface, prefs, appComponent.application, appComponent.catalogActionsDao);
    this.groupHomeViewModelProvider = new RepositoryViewModelFactory(groupRepositoryProvider, accountRepositoryProvider, catalogRepositoryProvider, provideLoginRepositoryProvider, appComponent.moshi, 2);
    this.createGroupViewModelProvider = new GroupViewModelFactory(appComponent.application, groupRepositoryProvider, provideLoginRepositoryProvider, appComponent.moshi, 2);
    // The eight GroupViewModelFactory objects likewise use 0 through 7 once each. The three
    // CatalogViewModelFactory objects use 0, 1 and 2.
    this.groupViewModelProvider = new GroupViewModelFactory(groupRepositoryProvider, provideLoginRepositoryProvider, appComponent.moshi, accountRepositoryProvider, 6);
    this.bulkCouponViewModelProvider = new ViewModelProviderFactory(groupRepositoryProvider, provideLoginRepositoryProvider, appComponent.moshi, 6);
    this.groupChatViewModelProvider = new ViewModelProviderFactory(groupRepositoryProvider, provideLoginRepositoryProvider, appComponent.moshi, 5);
    this.groupActionViewModelProvider = new GroupViewModelFactory(groupRepositoryProvider, prefs, appComponent.moshi, provideLoginRepositoryProvider, 3);
    this.groupCommunicationViewModelProvider = new GroupViewModelFactory(groupRepositoryProvider, accountRepositoryProvider, provideLoginRepositoryProvider, appComponent.moshi, 4);
    this.accountViewModelProvider = new GroupViewModelFactory(appComponent.application, appComponent.moshi, provideLoginRepositoryProvider, accountRepositoryProvider, 0);
    this.collectionUploadViewModelProvider = new GroupViewModelFactory(appComponent.application, appComponent.moshi, catalogRepositoryProvider, provideLoginRepositoryProvider, 1);
    this.catalogViewModelProvider = new CatalogViewModelFactory(catalogRepositoryProvider, groupRepositoryProvider, provideLoginRepositoryProvider, prefs, appComponent.moshi, appComponent.application, 1);
    // Repository factories that a single view model factory needs stay local instead of becoming
    // fields. This one reaches only catalogListingViewModelProvider.
    SocialRepository_Factory socialRepositoryFactory = SocialRepository_Factory.create(appComponent.application, appComponent.apiInterface, prefs, appComponent.accountStore, appComponent.categoryDao, appComponent.categoryResellerDao, appComponent.moshi);
    this.catalogListingViewModelProvider = new ViewModelProviderFactory(socialRepositoryFactory, groupRepositoryProvider, appComponent.moshi, 9);
    // Passed only to cartViewModelProvider, and the only place shoppingCartDao is read.
    ShoppingCartRepository_Factory shoppingCartRepositoryFactory = ShoppingCartRepository_Factory.create(appComponent.apiInterface, prefs, appComponent.accountStore, appComponent.shoppingCartDao, appComponent.moshi);
    this.cartViewModelProvider = new RepositoryViewModelFactory(shoppingCartRepositoryFactory, provideLoginRepositoryProvider, prefs, appComponent.moshi, appComponent.application, 1);
    this.orderViewModelProvider = new RepositoryViewModelFactory(appComponent.application, prefs, provideLoginRepositoryProvider, ordersRepositoryProvider, appComponent.moshi, 3);
    // Needed only by addressViewModelProvider, alongside ordersRepositoryProvider.
    PincodeRepository_Factory pincodeRepositoryFactory = PincodeRepository_Factory.create(appComponent.apiInterface, prefs, appComponent.accountStore);
    this.addressViewModelProvider = new ViewModelProviderFactory(ordersRepositoryProvider, appComponent.moshi, pincodeRepositoryFactory, 4);
    this.orderDataViewModelProvider = new AnalyticsEventsFactory(ordersRepositoryProvider, appComponent.moshi);
    this.orderListViewModelProvider = new GroupViewModelFactory(prefs, provideLoginRepositoryProvider, ordersRepositoryProvider, appComponent.moshi, 7);
    this.profileViewModelProvider = new ViewModelProviderFactory(appComponent.application, provideLoginRepositoryProvider, appComponent.moshi, 0);
    this.baseViewModelProvider = new ViewModelProviderFactory(groupRepositoryProvider, provideLoginRepositoryProvider, appComponent.moshi, 1);
    // Reads conversationDao and is passed only into chatViewModelProvider.
    ChatRepository_Factory chatRepositoryFactory = ChatRepository_Factory.create(appComponent.apiInterface, prefs, appComponent.accountStore, appComponent.conversationDao);
    this.chatViewModelProvider = new CatalogViewModelFactory(appComponent.application, groupRepositoryProvider, catalogRepositoryProvider, provideLoginRepositoryProvider, appComponent.moshi, chatRepositoryFactory, 0);
    this.cashbackViewModelProvider = new ViewModelProviderFactory(appComponent.moshi, provideLoginRepositoryProvider, accountRepositoryProvider, 3);
    this.coinViewModelProvider = new ViewModelProviderFactory(appComponent.moshi, provideLoginRepositoryProvider, accountRepositoryProvider, 2);
    // Takes provideLoginRepositoryProvider, so it has to come after that field, as does the
    // analytics repository factory below.
    HelplineRepository_Factory helplineRepositoryFactory = HelplineRepository_Factory.create(appComponent.application, appComponent.apiInterface, prefs, appComponent.accountStore, provideLoginRepositoryProvider);
    this.helplineViewModelProvider = new ViewModelProviderFactory(appComponent.application, appComponent.moshi, helplineRepositoryFactory, 8);
    AnalyticsRepository_Factory analyticsRepositoryFactory = AnalyticsRepository_Factory.create(appComponent.application, appComponent.apiInterface, prefs, provideLoginRepositoryProvider, appComponent.accountStore);
    this.analyticsViewModelProvider = new ViewModelProviderFactory(appComponent.application, analyticsRepositoryFactory, appComponent.moshi, 7);
    this.facebookShareViewModelProvider = new CatalogViewModelFactory(catalogRepositoryProvider, groupRepositoryProvider, provideLoginRepositoryProvider, prefs, appComponent.moshi, appComponent.application, 2);
    this.searchViewModelProvider = new GroupViewModelFactory(appComponent.application, groupRepositoryProvider, provideLoginRepositoryProvider, appComponent.moshi, 5);
    // view model class -> factory that creates it
    ImmutableMap.Builder viewModelFactories = ImmutableMap.builder();
    // Keys are Class objects and must be distinct. buildOrThrow throws IllegalArgumentException
    // when two puts use the same class, failing the whole constructor.
    viewModelFactories.put(MainActivityViewModel.class, mainActivityViewModelProvider);
    viewModelFactories.put(LoginViewModel.class, loginViewModelProvider);
    viewModelFactories.put(HomeViewModel.class, groupHomeViewModelProvider);
    viewModelFactories.put(CreateGroupViewModel.class, createGroupViewModelProvider);
    viewModelFactories.put(JoinGroupViewModel.class, groupViewModelProvider);
    viewModelFactories.put(BulkCouponViewModel.class, bulkCouponViewModelProvider);
    // Written fully qualified because a second class named GroupViewModel, from
    // app.viewmodel.support, is registered further down as its own key.
    viewModelFactories.put(app.group.viewmodel.GroupViewModel.class, groupChatViewModelProvider);
    viewModelFactories.put(GroupActionViewModel.class, groupActionViewModelProvider);
    viewModelFactories.put(GroupCommunicationViewModel.class, groupCommunicationViewModelProvider);
    viewModelFactories.put(AccountViewModel.class, accountViewModelProvider);
    viewModelFactories.put(CollectionUploadViewModel.class, collectionUploadViewModelProvider);
    viewModelFactories.put(CatalogViewModel.class, catalogViewModelProvider);
    // Fully qualified for the same reason: CatalogViewModel from the group.catalog package is
    // already a key above.
    viewModelFactories.put(app.catalog.CatalogViewModel.class, catalogListingViewModelProvider);
    viewModelFactories.put(CartViewModel.class, cartViewModelProvider);
    viewModelFactories.put(OrderViewModel.class, orderViewModelProvider);
    viewModelFactories.put(AddressViewModel.class, addressViewModelProvider);
    viewModelFactories.put(OrderDataViewModel.class, orderDataViewModelProvider);
    viewModelFactories.put(app.ui.order.OrderActionViewModel.class, orderListViewModelProvider);
    viewModelFactories.put(ProfileViewModel.class, profileViewModelProvider);
    viewModelFactories.put(app.viewmodel.support.GroupViewModel.class, baseViewModelProvider);
    viewModelFactories.put(ChatViewModel.class, chatViewModelProvider);
    viewModelFactories.put(CashbackViewModel.class, cashbackViewModelProvider);
    viewModelFactories.put(CoinViewModel.class, coinViewModelProvider);
    viewModelFactories.put(HelplineViewModel.class, helplineViewModelProvider);
    viewModelFactories.put(AnalyticsViewModel.class, analyticsViewModelProvider);
    viewModelFactories.put(FacebookShareViewModel.class, facebookShareViewModelProvider);
    viewModelFactories.put(SearchViewModel.class, searchViewModelProvider);
    // The one entry with no field behind it. The lambda calls the SharedViewModel constructor on
    // every get(), so no instance is held by this component.
    viewModelFactories.put(SharedViewModel.class, (Provider<SharedViewModel>) SharedViewModel::new);
    // Built eagerly, so a duplicate key surfaces here, before any fragment is injected. The local
    // is then captured by the lambda below.
    ImmutableMap viewModelMap = viewModelFactories.buildOrThrow();
    // Creating the ViewModelMapFactory is deferred until the first get(), which happens inside
    // injectMembers.
    this.viewModelFactoriesProvider = DoubleCheck.provider((Provider<ViewModelMapFactory>) () -> new ViewModelMapFactory(viewModelMap));
  }

  /**
   * Fills the fields of target for the type variant selects. Each case casts first and throws
   * ClassCastException if target is of another type, before any field is set. Values come from
   * viewModelFactoriesProvider, from repositories built anew on this call, and from appComponent's
   * providers read at that moment.
   */
  @Override
  public final void injectMembers(Object target) {
    // Explicit cases run from 0 to 28, plus 30. Variant 29, and any value outside those cases
    // including negatives, reaches default and casts target to LoginFragment. Variant 30, for
    // example, expects a GroupOfferFilterFragment.
    switch (variant) {
        case 0:
            AddAddressFragment field = (AddAddressFragment) target;
            // The field and the AccountRepository below each call newLoginRepository
            // separately; whether they hold one object or two is decided by that method.
            field.loginRepository = newLoginRepository();
            // Besides its own LoginRepository, this AccountRepository gets its own new Prefs over
            // sharedPreferences.get(), separate from any Prefs held by the field above.
            AccountRepository accountRepository = new AccountRepository(newLoginRepository(), appComponent.apiInterface.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.accountStore.get());
            field.accountRepository = accountRepository;
            // viewModelFactoriesProvider is a raw Provider, so the cast is required; if it yields
            // anything other than a ViewModelMapFactory, injection fails here with a
            // ClassCastException.
            field.baseViewModelFactory = viewModelFactoriesProvider.get();
            // stateDialogHelper receives the appEventsLogger value, the same object other cases
            // store in appEventsLogger or dialogHelper fields.
            field.stateDialogHelper = appComponent.appEventsLogger.get();
            return;
        case 1:
            AddToCartFragment field2 = (AddToCartFragment) target;
            LoginRepository_MembersInjector.injectAppEventsLogger(LoginRepository_Factory.newInstance(appComponent.application.get(), appComponent.apiInterface.get(), appComponent.accountStore.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.moshi.get()), appComponent.appEventsLogger.get());
            field2.dialogHelper = appComponent.appEventsLogger.get();
            field2.baseViewModelFactory = viewModelFactoriesProvider.get();
            return;
        case 2:
            BankTransferHistoryFragment field3 = (BankTransferHistoryFragment) target;
            field3.loginRepository = newLoginRepository();
            // Same wiring as case 0 without the logger: the fragment gets a LoginRepository and an
            // AccountRepository built from a second newLoginRepository call, plus the shared
            // factory.
            AccountRepository accountRepository2 = new AccountRepository(newLoginRepository(), appComponent.apiInterface.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.accountStore.get());
            field3.accountRepository = accountRepository2;
            field3.baseViewModelFactory = viewModelFactoriesProvider.get();
            return;
        case 3:
            BannerOffersFragment field4 = (BannerOffersFragment) target;
            field4.viewModelFactory = viewModelFactoriesProvider.get();
            // Here the AccountRepository is built before the LoginRepository for the field. The
            // two still come from separate newLoginRepository calls, so the order does not link
            // them.
            AccountRepository accountRepository3 = new AccountRepository(newLoginRepository(), appComponent.apiInterface.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.accountStore.get());
            field4.accountRepository = accountRepository3;
            field4.loginRepository = newLoginRepository();
            field4.appEventsLogger = appComponent.appEventsLogger.get();
            return;
        case 4:
            CODPaymentFragment field5 = (CODPaymentFragment) target;
            field5.appEventsLogger = appComponent.appEventsLogger.get();
            // The same five-argument newInstance followed by injectAppEventsLogger that
            // newLoginRepository performs, written inline. This repository stays local and reaches
            // the fragment only inside accountRepository4.
            LoginRepository loginRepository2 = LoginRepository_Factory.newInstance(appComponent.application.get(), appComponent.apiInterface.get(), appComponent.accountStore.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.moshi.get());
            LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository2, appComponent.appEventsLogger.get());
            AccountRepository accountRepository4 = new AccountRepository(loginRepository2, appComponent.apiInterface.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.accountStore.get());
            field5.accountRepository = accountRepository4;
            // A Prefs separate from the one inside accountRepository4, though both wrap the value
            // sharedPreferences.get() returns on this call.
            field5.prefs = new Prefs(appComponent.sharedPreferences.get());
            field5.viewModelFactory = viewModelFactoriesProvider.get();
            return;
        case 5:
            CashBackFragment field6 = (CashBackFragment) target;
            field6.viewModelFactory = viewModelFactoriesProvider.get();
            newLoginRepository();
            new AccountRepository(newLoginRepository(), appComponent.apiInterface.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.accountStore.get());
            return;
        case 6:
            CatalogDetailsFragmentNonLoggedIn field7 = (CatalogDetailsFragmentNonLoggedIn) target;
            // Cases 6 and 7 fill the same three fields in the same order; case 7 also assigns
            // prefs.
            field7.loginRepository = newLoginRepository();
            AccountRepository accountRepository6 = new AccountRepository(newLoginRepository(), appComponent.apiInterface.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.accountStore.get());
            field7.accountRepository = accountRepository6;
            field7.baseViewModelFactory = viewModelFactoriesProvider.get();
            return;
        case 7:
            CatalogDetailsFragment field8 = (CatalogDetailsFragment) target;
            field8.loginRepository = newLoginRepository();
            AccountRepository accountRepository7 = new AccountRepository(newLoginRepository(), appComponent.apiInterface.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.accountStore.get());
            field8.accountRepository = accountRepository7;
            field8.baseViewModelFactory = viewModelFactoriesProvider.get();
            field8.prefs = new Prefs(appComponent.sharedPreferences.get());
            return;
        case 8:
            ChatFragment field9 = (ChatFragment) target;
            field9.viewModelFactory = viewModelFactoriesProvider.get();
            field9.loginRepository = newLoginRepository();
            AccountRepository accountRepository8 = new AccountRepository(newLoginRepository(), appComponent.apiInterface.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.accountStore.get());
            field9.accountRepository = accountRepository8;
            return;
        case 9:
            CollectionNewStepFragment collectionNewStepFragment = (CollectionNewStepFragment) target;
            LoginRepository_MembersInjector.injectAppEventsLogger(LoginRepository_Factory.newInstance(appComponent.application.get(), appComponent.apiInterface.get(), appComponent.accountStore.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.moshi.get()), appComponent.appEventsLogger.get());
            collectionNewStepFragment.baseViewModelFactory = viewModelFactoriesProvider.get();
            return;
        case 10:
            CollectionStep2Fragment field10 = (CollectionStep2Fragment) target;
            // Inline equivalent of newLoginRepository; the result is stored directly on the
            // fragment with no AccountRepository built.
            LoginRepository loginRepository4 = LoginRepository_Factory.newInstance(appComponent.application.get(), appComponent.apiInterface.get(), appComponent.accountStore.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.moshi.get());
            LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository4, appComponent.appEventsLogger.get());
            field10.loginRepository = loginRepository4;
            field10.baseViewModelFactory = viewModelFactoriesProvider.get();
            return;
        case 11:
            // Written fully qualified because ChatThreadFragment is not among the imports.
            com.jallarel.app.view.chat.ChatThreadFragment chatFragment2 = (com.jallarel.app.view.chat.ChatThreadFragment) target;
            // Fills the same three fields as ChatFragment in case 8, with the AccountRepository
            // passed straight to the field instead of through a local.
            chatFragment2.viewModelFactory = viewModelFactoriesProvider.get();
            chatFragment2.loginRepository = newLoginRepository();
            chatFragment2.accountRepository = new AccountRepository(newLoginRepository(), appComponent.apiInterface.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.accountStore.get());
            return;
        case 12:
            CommentsAndReviewsFragment field11 = (CommentsAndReviewsFragment) target;
            field11.baseViewModelFactory = viewModelFactoriesProvider.get();
            field11.loginRepository = newLoginRepository();
            AccountRepository accountRepository9 = new AccountRepository(newLoginRepository(), appComponent.apiInterface.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.accountStore.get());
            field11.accountRepository = accountRepository9;
            return;
        case 13:
            CommonSearchFragment field12 = (CommonSearchFragment) target;
            field12.baseViewModelFactory = viewModelFactoriesProvider.get();
            // As in case 3, the AccountRepository is created before the LoginRepository assigned
            // to loginRepository. Each comes from its own newLoginRepository call.
            AccountRepository accountRepository10 = new AccountRepository(newLoginRepository(), appComponent.apiInterface.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.accountStore.get());
            field12.accountRepository = accountRepository10;
            field12.loginRepository = newLoginRepository();
            field12.appEventsLogger = appComponent.appEventsLogger.get();
            return;
        case 14:
            CouponPurchaseFragment field13 = (CouponPurchaseFragment) target;
            // Only two fields are filled here, and no repository is built.
            field13.prefs = new Prefs(appComponent.sharedPreferences.get());
            field13.baseViewModelFactory = viewModelFactoriesProvider.get();
            return;
        case 15:
            CouponsAvailableFragment field14 = (CouponsAvailableFragment) target;
            field14.viewModelFactory = viewModelFactoriesProvider.get();
            // Cases 15 and 16 build the LoginRepository inline and keep it only inside the
            // AccountRepository; neither case assigns a loginRepository field.
            LoginRepository loginRepository5 = LoginRepository_Factory.newInstance(appComponent.application.get(), appComponent.apiInterface.get(), appComponent.accountStore.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.moshi.get());
            LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository5, appComponent.appEventsLogger.get());
            AccountRepository accountRepository11 = new AccountRepository(loginRepository5, appComponent.apiInterface.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.accountStore.get());
            field14.accountRepository = accountRepository11;
            return;
        case 16:
            CouponsFromSellersFragment field15 = (CouponsFromSellersFragment) target;
            field15.viewModelFactory = viewModelFactoriesProvider.get();
            LoginRepository loginRepository6 = LoginRepository_Factory.newInstance(appComponent.application.get(), appComponent.apiInterface.get(), appComponent.accountStore.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.moshi.get());
            LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository6, appComponent.appEventsLogger.get());
            AccountRepository accountRepository12 = new AccountRepository(loginRepository6, appComponent.apiInterface.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.accountStore.get());
            field15.accountRepository = accountRepository12;
            return;
        case 17:
            DealershipHistoryFragment field16 = (DealershipHistoryFragment) target;
            field16.viewModelFactory = viewModelFactoriesProvider.get();
            field16.loginRepository = newLoginRepository();
            AccountRepository accountRepository13 = new AccountRepository(newLoginRepository(), appComponent.apiInterface.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.accountStore.get());
            field16.accountRepository = accountRepository13;
            return;
        case 18:
            EndlessVideoFeedFragment field17 = (EndlessVideoFeedFragment) target;
            field17.baseViewModelFactory = viewModelFactoriesProvider.get();
            field17.loginRepository = newLoginRepository();
            AccountRepository accountRepository14 = new AccountRepository(newLoginRepository(), appComponent.apiInterface.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.accountStore.get());
            field17.accountRepository = accountRepository14;
            return;
        case 19:
            FacebookGroupMarketplaceShareButton field18 = (FacebookGroupMarketplaceShareButton) target;
            field18.baseViewModelFactory = viewModelFactoriesProvider.get();
            // Cases 19 to 22 each build the LoginRepository inline and store it directly in
            // loginRepository next to the shared factory.
            LoginRepository loginRepository7 = LoginRepository_Factory.newInstance(appComponent.application.get(), appComponent.apiInterface.get(), appComponent.accountStore.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.moshi.get());
            LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository7, appComponent.appEventsLogger.get());
            field18.loginRepository = loginRepository7;
            return;
        case 20:
            FacebookPageCreate field19 = (FacebookPageCreate) target;
            // sessionStore receives appComponent.moshi.get(), as pageHelper does in case 21.
            field19.sessionStore = appComponent.moshi.get();
            field19.baseViewModelFactory = viewModelFactoriesProvider.get();
            LoginRepository loginRepository8 = LoginRepository_Factory.newInstance(appComponent.application.get(), appComponent.apiInterface.get(), appComponent.accountStore.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.moshi.get());
            LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository8, appComponent.appEventsLogger.get());
            field19.loginRepository = loginRepository8;
            return;
        case 21:
            FacebookPagesShare field20 = (FacebookPagesShare) target;
            field20.pageHelper = appComponent.moshi.get();
            field20.baseViewModelFactory = viewModelFactoriesProvider.get();
            LoginRepository loginRepository9 = LoginRepository_Factory.newInstance(appComponent.application.get(), appComponent.apiInterface.get(), appComponent.accountStore.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.moshi.get());
            LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository9, appComponent.appEventsLogger.get());
            field20.loginRepository = loginRepository9;
            return;
        case 22:
            FacebookShareBottomSheet field21 = (FacebookShareBottomSheet) target;
            field21.baseViewModelFactory = viewModelFactoriesProvider.get();
            // callbackManager is read from appComponent's provider; case 27 reads the same
            // provider.
            field21.callbackManager = appComponent.callbackManager.get();
            field21.moshi = appComponent.moshi.get();
            LoginRepository loginRepository10 = LoginRepository_Factory.newInstance(appComponent.application.get(), appComponent.apiInterface.get(), appComponent.accountStore.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.moshi.get());
            LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository10, appComponent.appEventsLogger.get());
            field21.loginRepository = loginRepository10;
            return;
        case 23:
            GroupFragmentNonLoggedIn field22 = (GroupFragmentNonLoggedIn) target;
            // GroupFragmentNonLoggedIn and GroupFragment in case 24 receive the same five fields
            // in the same order.
            field22.loginRepository = newLoginRepository();
            AccountRepository accountRepository15 = new AccountRepository(newLoginRepository(), appComponent.apiInterface.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.accountStore.get());
            field22.accountRepository = accountRepository15;
            field22.baseViewModelFactory = viewModelFactoriesProvider.get();
            field22.prefs = new Prefs(appComponent.sharedPreferences.get());
            field22.appEventsLogger = appComponent.appEventsLogger.get();
            return;
        case 24:
            GroupFragment field23 = (GroupFragment) target;
            field23.loginRepository = newLoginRepository();
            AccountRepository accountRepository16 = new AccountRepository(newLoginRepository(), appComponent.apiInterface.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.accountStore.get());
            field23.accountRepository = accountRepository16;
            field23.baseViewModelFactory = viewModelFactoriesProvider.get();
            field23.prefs = new Prefs(appComponent.sharedPreferences.get());
            field23.appEventsLogger = appComponent.appEventsLogger.get();
            return;
        case 25:
            HistoryFragment field24 = (HistoryFragment) target;
            field24.viewModelFactory = viewModelFactoriesProvider.get();
            field24.loginRepository = newLoginRepository();
            AccountRepository accountRepository17 = new AccountRepository(newLoginRepository(), appComponent.apiInterface.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.accountStore.get());
            field24.accountRepository = accountRepository17;
            return;
        case 26:
            HomeFragment field25 = (HomeFragment) target;
            field25.viewModelFactory = viewModelFactoriesProvider.get();
            field25.appEventsLogger = appComponent.appEventsLogger.get();
            // HomeFragment gets one Prefs for this field and another inside the AccountRepository
            // below. No Prefs object is shared between its fields.
            field25.prefs = new Prefs(appComponent.sharedPreferences.get());
            field25.loginRepository = newLoginRepository();
            AccountRepository accountRepository18 = new AccountRepository(newLoginRepository(), appComponent.apiInterface.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.accountStore.get());
            field25.accountRepository = accountRepository18;
            return;
        case 27:
            InstaTelegramOtherShareSheet field26 = (InstaTelegramOtherShareSheet) target;
            field26.baseViewModelFactory = viewModelFactoriesProvider.get();
            field26.callbackManager = appComponent.callbackManager.get();
            appComponent.moshi.get();
            LoginRepository_MembersInjector.injectAppEventsLogger(LoginRepository_Factory.newInstance(appComponent.application.get(), appComponent.apiInterface.get(), appComponent.accountStore.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.moshi.get()), appComponent.appEventsLogger.get());
            return;
        case 28:
            IntroFragment introFragment = (IntroFragment) target;
            viewModelFactoriesProvider.get();
            appComponent.appEventsLogger.get();
            LoginRepository loginRepository11 = LoginRepository_Factory.newInstance(appComponent.application.get(), appComponent.apiInterface.get(), appComponent.accountStore.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.moshi.get());
            LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository11, appComponent.appEventsLogger.get());
            introFragment.loginRepository = loginRepository11;
            return;
        case 30:
            ((GroupOfferFilterFragment) target).viewModelFactory = viewModelFactoriesProvider.get();
            return;
        default:
            // LoginFragment receives the shared ViewModelMapFactory under the name
            // loginViewModelFactory, next to an inline-built repository and the logger.
            LoginFragment field27 = (LoginFragment) target;
            LoginRepository loginRepository12 = LoginRepository_Factory.newInstance(appComponent.application.get(), appComponent.apiInterface.get(), appComponent.accountStore.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.moshi.get());
            LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository12, appComponent.appEventsLogger.get());
            field27.loginRepository = loginRepository12;
            field27.loginViewModelFactory = viewModelFactoriesProvider.get();
            field27.appEventsLogger = appComponent.appEventsLogger.get();
            return;
    }
  }

  /**
   * Builds a LoginRepository through newInstance with application, apiInterface, accountStore, a
   * new Prefs and moshi, then injects the logger. Every call repeats all six get() calls and
   * creates a new Prefs, so two calls within one case never share a Prefs. A caller needing the
   * same repository twice has to keep the returned reference.
   */
  public LoginRepository newLoginRepository() {
    // The local holds the same reference as the field; everything below reads providers through
    // it.
    AppComponentImpl appComponent = this.appComponent;
    LoginRepository repository = LoginRepository_Factory.newInstance(appComponent.application.get(),
        appComponent.apiInterface.get(), appComponent.accountStore.get(),
        new Prefs(appComponent.sharedPreferences.get()), appComponent.moshi.get());
    // The logger is not among newInstance's arguments, so it is set here through the members
    // injector. Returning before this line would hand out a repository that never had that
    // injection step.
    LoginRepository_MembersInjector.injectAppEventsLogger(repository, appComponent.appEventsLogger.get());
    return repository;
  }

}
