/*
 * Builds a graph of repository factories and view model factories on top of the providers held by
 * an AppComponentImpl, then gathers the view model factories into an immutable map keyed by view
 * model class. A ViewModelMapFactory wraps that map. A memoized provider creates it lazily and
 * hands it to screens through injectMembers. The integer binding chosen at construction decides
 * which screen type injectMembers casts its argument to and which of that screen's fields it
 * fills. Repositories given to screens are built from the app component's providers during each
 * injection, while the map-backed factory is created once per component and then reused. The
 * constructor must assign fields in dependency order, because later factories take earlier ones as
 * arguments.
 */
package app.di;

import app.checkout.AddressViewModel;
import analytics.AnalyticsViewModel;
import android.content.SharedPreferences;
import orders.OrderViewModel;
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
import com.jallarel.app.viewmodel.group.HomeViewModel;
import com.jallarel.app.viewmodel.group.JoinGroupViewModel;
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel;
import com.jallarel.app.viewmodel.group.catalog.FacebookShareViewModel;
import com.jallarel.app.viewmodel.helpline.HelplineViewModel;
import com.jallarel.app.viewmodel.SearchViewModel;
import com.jallarel.app.viewmodel.SharedViewModel;
import app.callbacks.CatalogViewModelFactory;
import app.callbacks.MainViewModelFactory;
import app.callbacks.RepositoryViewModelFactory;
import app.group.viewmodel.BulkCouponViewModel;
import app.network.AnalyticsEventsFactory;
import app.ui.order.OrderDataViewModel;
import app.navargs.ViewModelProviderFactory;
import app.viewmodel.support.CashbackViewModel;
import app.viewmodel.support.CoinViewModel;
import app.viewmodel.support.GroupViewModelFactory;
import com.jallarel.app.model.repository.AccountRepository;
import com.jallarel.app.view.MainActivity;
import com.jallarel.app.view.SplashFragment;
import com.jallarel.app.view.cart.PaymentFragment;
import com.jallarel.app.view.cart.ShoppingCartFragment;
import com.jallarel.app.view.cart.UploadScreenshotFragment;
import com.jallarel.app.view.chat.SingleChatFragment;
import com.jallarel.app.view.group.LoyaltyBoxFragment;
import com.jallarel.app.view.group.catalog.shareBottomSheets.SelectImageToShare;
import com.jallarel.app.view.group.catalog.shareBottomSheets.ShareAllBottomSheet;
import com.jallarel.app.view.helpline.VideoTutorialFragment;
import com.jallarel.app.view.login.SignUpFragment;
import com.jallarel.app.view.order.OrderDetailsFragment;
import com.jallarel.app.view.order.OrderFragment;
import com.jallarel.app.view.profile.ProfileFragment;
import com.jallarel.app.view.profile.UserAccountFragment;
import com.jallarel.app.view.social.ReSellerNotification;
import com.jallarel.app.view.social.SocialFragment;
import com.jallarel.app.view.user.SharedCatalogsFragment;
import app.callbacks.ViewModelMapFactory;
import com.google.common.collect.ImmutableMap;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import injection.ViewModelComponent;
/**
 * Implements ViewModelComponent. Every provider field is final and set once in the private
 * constructor. Only binding stays mutable, and injectMembers reads it anew on each call.
 */
public final class ViewModelFactoryComponent implements ViewModelComponent {

  /**
   * Source of every application-level provider used here: application, apiInterface, accountStore,
   * the daos, moshi, appEventsLogger, sharedPreferences and callbackManager. The field is final,
   * so one component stays tied to one app component.
   */
  public final AppComponentImpl app_baseComponentImpl;

  /**
   * Prefs factory over the app component's sharedPreferences provider. It is passed to most
   * repository factories and to several view model factories built below.
   */
  public final Prefs_Factory prefsProvider;

  /**
   * Must be assigned before the order, account and group repository factories and the inline
   * helpline and analytics repository factories, since each takes it as an argument.
   */
  public final LoginRepository_Factory loginRepositoryProvider;

  /**
   * Consumed by mainViewModelProvider, orderViewModelProvider, pincodeViewModelProvider,
   * orderDataViewModelProvider and orderDetailViewModelProvider.
   */
  public final OrderRepository_Factory orderRepositoryProvider;

  /**
   * Wraps loginRepositoryProvider, so it must come after it. groupRepositoryProvider in turn takes
   * this factory.
   */
  public final AccountRepository_Factory accountRepositoryProvider;

  /**
   * Takes both accountRepositoryProvider and loginRepositoryProvider. It therefore reaches the
   * login repository directly and also through the account repository.
   */
  public final GroupRepository_Factory groupRepositoryProvider;

  /**
   * Registered for MainActivityViewModel. It is the only factory here that takes the order, login,
   * group and account repositories together.
   */
  public final MainViewModelFactory mainViewModelProvider;

  /**
   * Registered for com.jallarel.app.viewmodel.LoginViewModel. The other LoginViewModel, in
   * app.group.viewmodel, gets a separate factory that has no field.
   */
  public final RepositoryViewModelFactory authViewModelProvider;

  /**
   * Depends on no other repository factory. Its consumers are groupViewModelProvider,
   * collectionUploadViewModelProvider, catalogViewModelProvider, catalogDetailViewModelProvider
   * and chatViewModelProvider.
   */
  public final CatalogRepository_Factory catalogRepositoryProvider;

  /**
   * Registered for HomeViewModel.
   */
  public final RepositoryViewModelFactory groupViewModelProvider;

  /**
   * Registered for CreateGroupViewModel.
   */
  public final GroupViewModelFactory groupDetailViewModelProvider;

  /**
   * Registered for JoinGroupViewModel.
   */
  public final GroupViewModelFactory groupMemberViewModelProvider;

  public final ViewModelProviderFactory bulkCouponViewModelProvider;

  /**
   * Registered for app.group.viewmodel.GroupViewModel, not for AccountViewModel.
   */
  public final ViewModelProviderFactory accountViewModelProvider;

  /**
   * Registered for GroupActionViewModel.
   */
  public final GroupViewModelFactory groupBViewModelProvider;

  /**
   * Registered for GroupCommunicationViewModel.
   */
  public final GroupViewModelFactory groupCViewModelProvider;

  /**
   * This is the factory registered for AccountViewModel, despite the suffix.
   */
  public final GroupViewModelFactory accountViewModelProvider2;

  /**
   * Registered for CollectionUploadViewModel.
   */
  public final GroupViewModelFactory collectionUploadViewModelProvider;

  /**
   * Registered for com.jallarel.app.viewmodel.group.catalog.CatalogViewModel.
   */
  public final CatalogViewModelFactory catalogViewModelProvider;

  /**
   * Registered for app.catalog.CatalogViewModel, a different class key from the one
   * catalogViewModelProvider serves.
   */
  public final ViewModelProviderFactory socialViewModelProvider;

  /**
   * Registered for CartViewModel. It is the only consumer of the shopping cart repository factory.
   */
  public final RepositoryViewModelFactory cartViewModelProvider;

  /**
   * Registered for OrderViewModel.
   */
  public final RepositoryViewModelFactory orderViewModelProvider;

  public final ViewModelProviderFactory pincodeViewModelProvider;

  /**
   * Registered for OrderDataViewModel. It is the only AnalyticsEventsFactory in the map.
   */
  public final AnalyticsEventsFactory orderDataViewModelProvider;

  /**
   * Registered for app.ui.order.OrderActionViewModel.
   */
  public final GroupViewModelFactory orderDetailViewModelProvider;

  /**
   * Registered for ProfileViewModel.
   */
  public final ViewModelProviderFactory profileViewModelProvider;

  public final ViewModelProviderFactory helplineViewModelProvider2;

  /**
   * Registered for ChatViewModel. It is the only factory given the chat repository and, through
   * it, the conversationDao.
   */
  public final CatalogViewModelFactory chatViewModelProvider;

  /**
   * Registered for CoinViewModel.
   */
  public final ViewModelProviderFactory walletViewModelProvider;

  /**
   * Registered for CashbackViewModel.
   */
  public final ViewModelProviderFactory chatListViewModelProvider;

  /**
   * Registered for HelplineViewModel. It holds the helpline repository factory, which nothing else
   * uses.
   */
  public final ViewModelProviderFactory helplineViewModelProvider;

  /**
   * Registered for AnalyticsViewModel.
   */
  public final ViewModelProviderFactory analyticsViewModelProvider;

  /**
   * Registered for the share view model in the group catalog package.
   */
  public final CatalogViewModelFactory catalogDetailViewModelProvider;

  public final GroupViewModelFactory addressViewModelProvider;

  /**
   * DoubleCheck memoizes the lambda. The first get() builds one ViewModelMapFactory, and later
   * get() calls on this component return that same instance, so all screens injected through one
   * component share it.
   */
  public final Provider<ViewModelMapFactory> viewModelFactoryProvider;

  /**
   * Selects the injectMembers branch. It is public and not final, so assigning it after
   * construction changes the type the next injectMembers call expects.
   */
  public int binding;

  /** Built by MainFragmentInjectorFactory; binding picks the target type of injectMembers. */
  public ViewModelFactoryComponent(AppComponentImpl app_baseComponentImpl, int binding) {
    // Each public constructor runs the whole private constructor. Two components made with
    // different bindings therefore build separate factory graphs and separate maps, sharing only
    // the app component.
    this(app_baseComponentImpl);
    this.binding = binding;
  }

  /** Built by AccountFragmentInjectorFactory; binding picks the target type of injectMembers. */
  public ViewModelFactoryComponent(AppComponentImpl app_baseComponentImpl, int binding, boolean unused) {
    // The boolean is never read. It only makes this signature differ from the two-argument
    // constructor.
    this(app_baseComponentImpl);
    this.binding = binding;
  }

  /**
   * Later assignments name earlier final fields directly. Moving one below a line that uses it
   * will not compile, because a blank final cannot be read before it is assigned.
   */
  private ViewModelFactoryComponent(AppComponentImpl app_baseComponentImpl) {
    // The later lines read the parameter of the same name, which shadows this field. Both refer to
    // one object, so the choice does not change the result.
    this.app_baseComponentImpl = app_baseComponentImpl;
    this.prefsProvider =
        Prefs_Factory.create(app_baseComponentImpl.sharedPreferences);
    // Passes six providers, appEventsLogger among them. newLoginRepository and the branches of
    // injectMembers instead pass five values to newInstance and set the logger afterward through
    // the members injector.
    this.loginRepositoryProvider =
        LoginRepository_Factory.create(
            app_baseComponentImpl.application,
            app_baseComponentImpl.apiInterface,
            app_baseComponentImpl.accountStore,
            prefsProvider,
            app_baseComponentImpl.moshi,
            app_baseComponentImpl.appEventsLogger);
    // Receives loginRepositoryProvider as a factory, not a built repository, so no login
    // repository exists yet at this point.
    this.orderRepositoryProvider =
        OrderRepository_Factory.create(
            app_baseComponentImpl.application,
            app_baseComponentImpl.apiInterface,
            prefsProvider,
            app_baseComponentImpl.orderDao,
            app_baseComponentImpl.accountStore,
            loginRepositoryProvider);
    this.accountRepositoryProvider =
        AccountRepository_Factory.create(
            loginRepositoryProvider,
            app_baseComponentImpl.apiInterface,
            prefsProvider,
            app_baseComponentImpl.accountStore);
    // Nine arguments. Both the account and login repository factories must already be assigned, as
    // must every dao it reads from the app component.
    this.groupRepositoryProvider =
        GroupRepository_Factory.create(
            accountRepositoryProvider,
            app_baseComponentImpl.application,
            app_baseComponentImpl.apiInterface,
            prefsProvider,
            app_baseComponentImpl.accountStore,
            app_baseComponentImpl.groupDao,
            app_baseComponentImpl.catalogActionsDao,
            loginRepositoryProvider,
            app_baseComponentImpl.appEventsLogger);
    // Takes seven arguments and no trailing integer, unlike the RepositoryViewModelFactory,
    // GroupViewModelFactory, ViewModelProviderFactory and CatalogViewModelFactory instances below.
    this.mainViewModelProvider =
        new MainViewModelFactory(
            app_baseComponentImpl.application,
            prefsProvider,
            orderRepositoryProvider,
            loginRepositoryProvider,
            app_baseComponentImpl.moshi,
            groupRepositoryProvider,
            accountRepositoryProvider);
    // The trailing integer goes to the constructor unchanged. The four RepositoryViewModelFactory
    // instances use 0 here, 2 for groupViewModelProvider, 1 for cartViewModelProvider and 3 for
    // orderViewModelProvider, so none repeats.
    this.authViewModelProvider =
        new RepositoryViewModelFactory(
            app_baseComponentImpl.application,
            loginRepositoryProvider,
            app_baseComponentImpl.moshi,
            prefsProvider,
            app_baseComponentImpl.appEventsLogger,
            0);
    // Assigned only here, before groupViewModelProvider, which is its first consumer. Moving it
    // lower would break that line and the later catalog, collection upload and chat factories.
    this.catalogRepositoryProvider =
        CatalogRepository_Factory.create(
            app_baseComponentImpl.moshi,
            app_baseComponentImpl.apiInterface,
            prefsProvider,
            app_baseComponentImpl.application,
            app_baseComponentImpl.catalogActionsDao);
    // Takes no application provider, unlike most factories, and is the only
    // RepositoryViewModelFactory that combines the group, account and catalog repositories.
    this.groupViewModelProvider =
        new RepositoryViewModelFactory(
                groupRepositoryProvider,
            accountRepositoryProvider,
                catalogRepositoryProvider,
                loginRepositoryProvider,
            app_baseComponentImpl.moshi,
            2);
    // Across the nine GroupViewModelFactory instances, including the one put into the map without
    // a field, the trailing integers run from 0 to 8 with no value used twice.
    this.groupDetailViewModelProvider =
        new GroupViewModelFactory(
            app_baseComponentImpl.application,
            groupRepositoryProvider,
            loginRepositoryProvider,
            app_baseComponentImpl.moshi,
            2);
    // Same class as groupDetailViewModelProvider but a different argument list. It adds
    // accountRepositoryProvider and drops the application, and uses trailing integer 6.
    this.groupMemberViewModelProvider =
        new GroupViewModelFactory(
            groupRepositoryProvider,
            loginRepositoryProvider,
            app_baseComponentImpl.moshi,
            accountRepositoryProvider,
            6);
    // The ten ViewModelProviderFactory instances use trailing integers 0 to 9, once each. This
    // one, accountViewModelProvider and helplineViewModelProvider2 take the same three providers
    // and differ only by 6, 5 and 1.
    this.bulkCouponViewModelProvider =
        new ViewModelProviderFactory(
            groupRepositoryProvider, loginRepositoryProvider, app_baseComponentImpl.moshi, 6);
    this.accountViewModelProvider =
        new ViewModelProviderFactory(
            groupRepositoryProvider, loginRepositoryProvider, app_baseComponentImpl.moshi, 5);
    // The only GroupViewModelFactory here that takes prefsProvider alongside the group repository.
    this.groupBViewModelProvider =
        new GroupViewModelFactory(
            groupRepositoryProvider,
            prefsProvider,
            app_baseComponentImpl.moshi,
            loginRepositoryProvider,
            3);
    this.groupCViewModelProvider =
        new GroupViewModelFactory(
            groupRepositoryProvider,
            accountRepositoryProvider,
            loginRepositoryProvider,
            app_baseComponentImpl.moshi,
            4);
    // Built without the group repository. It combines the application, moshi, login and account
    // factories with integer 0.
    this.accountViewModelProvider2 =
        new GroupViewModelFactory(
            app_baseComponentImpl.application,
            app_baseComponentImpl.moshi,
            loginRepositoryProvider,
            accountRepositoryProvider,
            0);
    // Swaps the group repository for catalogRepositoryProvider and uses integer 1.
    this.collectionUploadViewModelProvider =
        new GroupViewModelFactory(
            app_baseComponentImpl.application,
            app_baseComponentImpl.moshi,
            catalogRepositoryProvider,
            loginRepositoryProvider,
            1);
    // The three CatalogViewModelFactory instances use trailing integers 0, 1 and 2. This one and
    // catalogDetailViewModelProvider take identical arguments in identical order and differ only
    // by 1 versus 2.
    this.catalogViewModelProvider =
        new CatalogViewModelFactory(
                catalogRepositoryProvider,
            groupRepositoryProvider,
            loginRepositoryProvider,
                prefsProvider,
                app_baseComponentImpl.moshi,
                app_baseComponentImpl.application,
                1);
    // The social repository factory is created inline and never stored in a field, so this view
    // model factory is its only holder.
    this.socialViewModelProvider =
        new ViewModelProviderFactory(
            SocialRepository_Factory.create(
                app_baseComponentImpl.application,
                app_baseComponentImpl.apiInterface,
                prefsProvider,
                app_baseComponentImpl.accountStore,
                app_baseComponentImpl.categoryDao,
                app_baseComponentImpl.categoryResellerDao,
                app_baseComponentImpl.moshi),
            groupRepositoryProvider,
            app_baseComponentImpl.moshi,
            9);
    // The shopping cart repository factory is likewise built inline. The cart view model factory
    // also receives loginRepositoryProvider and prefsProvider on their own.
    this.cartViewModelProvider =
        new RepositoryViewModelFactory(
            ShoppingCartRepository_Factory.create(
                app_baseComponentImpl.apiInterface,
                prefsProvider,
                app_baseComponentImpl.accountStore,
                app_baseComponentImpl.shoppingCartDao,
                app_baseComponentImpl.moshi),
            loginRepositoryProvider,
            prefsProvider,
            app_baseComponentImpl.moshi,
            app_baseComponentImpl.application,
            1);
    this.orderViewModelProvider =
        new RepositoryViewModelFactory(
            app_baseComponentImpl.application,
            prefsProvider,
            loginRepositoryProvider,
            orderRepositoryProvider,
            app_baseComponentImpl.moshi,
            3);
    // Argument order here is order repository, moshi, then the inline pincode repository factory,
    // and finally integer 4.
    this.pincodeViewModelProvider =
            new ViewModelProviderFactory(
                orderRepositoryProvider,
                app_baseComponentImpl.moshi,
            PincodeRepository_Factory.create(
                app_baseComponentImpl.apiInterface,
                prefsProvider,
                    app_baseComponentImpl.accountStore),
            4);
    // AnalyticsEventsFactory takes only the order repository and moshi, with no trailing integer.
    this.orderDataViewModelProvider =
            new AnalyticsEventsFactory(
                orderRepositoryProvider, app_baseComponentImpl.moshi);
    // The only GroupViewModelFactory given orderRepositoryProvider. It is registered under
    // app.ui.order.OrderActionViewModel.
    this.orderDetailViewModelProvider =
        new GroupViewModelFactory(
            prefsProvider,
            loginRepositoryProvider,
            orderRepositoryProvider,
            app_baseComponentImpl.moshi,
            7);
    // Smallest argument list among the ViewModelProviderFactory instances: the application, login
    // repository and moshi, with integer 0.
    this.profileViewModelProvider =
        new ViewModelProviderFactory(
            app_baseComponentImpl.application,
            loginRepositoryProvider,
            app_baseComponentImpl.moshi,
            0);
    this.helplineViewModelProvider2 =
        new ViewModelProviderFactory(
            groupRepositoryProvider, loginRepositoryProvider, app_baseComponentImpl.moshi, 1);
    // The chat repository factory built inline here is the only place the conversationDao is read.
    this.chatViewModelProvider =
        new CatalogViewModelFactory(
            app_baseComponentImpl.application,
                groupRepositoryProvider,
                catalogRepositoryProvider,
                loginRepositoryProvider,
            app_baseComponentImpl.moshi,
            ChatRepository_Factory.create(
                app_baseComponentImpl.apiInterface,
                prefsProvider,
                app_baseComponentImpl.accountStore,
                app_baseComponentImpl.conversationDao),
            0);
    // walletViewModelProvider and chatListViewModelProvider take moshi, login and account
    // factories in the same order and differ only by trailing integer 2 versus 3.
    this.walletViewModelProvider =
        new ViewModelProviderFactory(
                app_baseComponentImpl.moshi,
            loginRepositoryProvider,
                accountRepositoryProvider,
                2);
    this.chatListViewModelProvider =
        new ViewModelProviderFactory(
                app_baseComponentImpl.moshi,
            loginRepositoryProvider,
                accountRepositoryProvider,
                3);
    // The inline helpline repository factory takes loginRepositoryProvider, so
    // loginRepositoryProvider must already be assigned when this line runs.
    this.helplineViewModelProvider =
            new ViewModelProviderFactory(
                app_baseComponentImpl.application,
                app_baseComponentImpl.moshi,
            HelplineRepository_Factory.create(
                app_baseComponentImpl.application,
                app_baseComponentImpl.apiInterface,
                prefsProvider,
                    app_baseComponentImpl.accountStore,
                loginRepositoryProvider),
            8);
    // The analytics repository factory is built inline and wrapped with the application and moshi,
    // using integer 7.
    this.analyticsViewModelProvider =
        new ViewModelProviderFactory(
            app_baseComponentImpl.application,
            AnalyticsRepository_Factory.create(
                    app_baseComponentImpl.application,
                    app_baseComponentImpl.apiInterface,
                    prefsProvider,
                    loginRepositoryProvider,
                    app_baseComponentImpl.accountStore),
                app_baseComponentImpl.moshi,
                7);
    // Shares every argument with catalogViewModelProvider except the trailing integer.
    this.catalogDetailViewModelProvider =
        new CatalogViewModelFactory(
            catalogRepositoryProvider,
            groupRepositoryProvider,
            loginRepositoryProvider,
                prefsProvider,
            app_baseComponentImpl.moshi,
            app_baseComponentImpl.application,
            2);
    // Uses the same four arguments as groupDetailViewModelProvider, with integer 5 instead of 2.
    this.addressViewModelProvider =
        new GroupViewModelFactory(
            app_baseComponentImpl.application,
            groupRepositoryProvider,
                loginRepositoryProvider,
                app_baseComponentImpl.moshi,
                5);
    // Maps each view model class to the provider that creates it.
    ImmutableMap.Builder listener = ImmutableMap.builder();
    // The view model class passed here decides which factory serves it, whatever the field is
    // called. For example, AddressViewModel gets pincodeViewModelProvider, and
    // SearchViewModel gets addressViewModelProvider.
    listener.put(MainActivityViewModel.class, mainViewModelProvider);
    listener.put(LoginViewModel.class, authViewModelProvider);
    listener.put(HomeViewModel.class, groupViewModelProvider);
    listener.put(CreateGroupViewModel.class, groupDetailViewModelProvider);
    listener.put(JoinGroupViewModel.class, groupMemberViewModelProvider);
    listener.put(
        BulkCouponViewModel.class, bulkCouponViewModelProvider);
    listener.put(app.group.viewmodel.GroupViewModel.class, accountViewModelProvider);
    listener.put(GroupActionViewModel.class, groupBViewModelProvider);
    listener.put(
        GroupCommunicationViewModel.class, groupCViewModelProvider);
    listener.put(AccountViewModel.class, accountViewModelProvider2);
    listener.put(
        CollectionUploadViewModel.class, collectionUploadViewModelProvider);
    listener.put(CatalogViewModel.class, catalogViewModelProvider);
    // Accepted as a separate entry even though the simple class name matches the key above,
    // because the two Class objects come from different packages.
    listener.put(
        app.catalog.CatalogViewModel.class, socialViewModelProvider);
    listener.put(
        CartViewModel.class, cartViewModelProvider);
    listener.put(
        OrderViewModel.class, orderViewModelProvider);
    listener.put(AddressViewModel.class, pincodeViewModelProvider);
    listener.put(
        OrderDataViewModel.class, orderDataViewModelProvider);
    listener.put(
        app.ui.order.OrderActionViewModel.class, orderDetailViewModelProvider);
    listener.put(
        ProfileViewModel.class, profileViewModelProvider);
    // app.viewmodel.support.GroupViewModel is served by helplineViewModelProvider2. That factory
    // was built from the group and login repositories with trailing integer 1.
    listener.put(app.viewmodel.support.GroupViewModel.class, helplineViewModelProvider2);
    // ChatViewModel is keyed to chatViewModelProvider, the one factory built from the chat
    // repository.
    listener.put(ChatViewModel.class, chatViewModelProvider);
    listener.put(
        CoinViewModel.class, walletViewModelProvider);
    listener.put(
        CashbackViewModel.class, chatListViewModelProvider);
    listener.put(
        HelplineViewModel.class, helplineViewModelProvider);
    listener.put(
        AnalyticsViewModel.class, analyticsViewModelProvider);
    listener.put(FacebookShareViewModel.class, catalogDetailViewModelProvider);
    // SearchViewModel is served by addressViewModelProvider. That factory was built from the
    // application, group, login repository and moshi with trailing integer 5.
    listener.put(
        SearchViewModel.class, addressViewModelProvider);
    // There is no factory field for SharedViewModel. The constructor reference is cast to Provider
    // to fit the map, and each get() on it calls the no-argument constructor, yielding a new
    // SharedViewModel.
    listener.put(SharedViewModel.class, (Provider<SharedViewModel>) SharedViewModel::new);
    // The group policy screen's view model, built as SearchViewModel is but with trailing integer 8.
    listener.put(app.group.viewmodel.LoginViewModel.class, new GroupViewModelFactory(app_baseComponentImpl.application,
        groupRepositoryProvider, loginRepositoryProvider, app_baseComponentImpl.moshi, 8));

    // buildOrThrow throws IllegalArgumentException when a key was put twice, so registering a
    // class already in the map makes the whole constructor fail. The raw ImmutableMap type drops
    // the key and value generics.
    ImmutableMap viewModelMap = listener.buildOrThrow();
    // The lambda captures the local viewModelMap, which is effectively final. No
    // ViewModelMapFactory exists until the first get().
    this.viewModelFactoryProvider = DoubleCheck.provider((Provider<ViewModelMapFactory>) () -> new ViewModelMapFactory(viewModelMap));
  }

  // Injects the dependencies of the target type selected by binding.
  @Override
  public final void injectMembers(Object instance) {
    // Each branch casts instance first. If binding and the object's type do not match, a
    // ClassCastException is thrown before any field is written. Every call builds new Prefs and
    // LoginRepository objects, so injecting the same target twice replaces its fields with fresh
    // instances.
    switch (binding) {
        // LoyaltyBoxFragment builds its login repository inline with the same steps
        // newLoginRepository uses: five values to newInstance, then the logger through the members
        // injector.
        case 0: {

            LoyaltyBoxFragment loyaltyBoxFragment = (LoyaltyBoxFragment) instance;

            LoginRepository loginRepository = LoginRepository_Factory.newInstance(
                app_baseComponentImpl.application.get(),
                app_baseComponentImpl.apiInterface.get(),
                app_baseComponentImpl.accountStore.get(),
                new Prefs(app_baseComponentImpl.sharedPreferences.get()),
                app_baseComponentImpl.moshi.get()
            );
            // The repository is assigned to the fragment only after the logger is injected, so the
            // fragment never sees it without one.
            LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository, app_baseComponentImpl.appEventsLogger.get());
            loyaltyBoxFragment.loginRepository = loginRepository;
            // Every branch that sets a view model factory field reads it from
            // viewModelFactoryProvider, so they all receive the component's single
            // ViewModelMapFactory.
            loyaltyBoxFragment.baseViewModelFactory = viewModelFactoryProvider.get();
          
          break;
        }
        // MainActivity receives Prefs, the shared factory, a login repository and an account
        // repository.
        case 1: {

            MainActivity mainActivity = (MainActivity) instance;
            mainActivity.prefs = new Prefs(app_baseComponentImpl.sharedPreferences.get());
            mainActivity.viewModelFactory = viewModelFactoryProvider.get();
            mainActivity.loginRepository = newLoginRepository();
            // newLoginRepository is called again here, so the account repository wraps a different
            // LoginRepository from mainActivity.loginRepository.
            mainActivity.accountRepository = new AccountRepository(
                    newLoginRepository(),
                    app_baseComponentImpl.apiInterface.get(),
                    new Prefs(app_baseComponentImpl.sharedPreferences.get()),
                    app_baseComponentImpl.accountStore.get()
                );
            app_baseComponentImpl.appEventsLogger.get();
          
          break;
        }
        case 2: {

            // The cast happens before any field is assigned, as in every branch.
            OrderDetailsFragment orderDetailsFragment = (OrderDetailsFragment) instance;
            orderDetailsFragment.baseViewModelFactory = viewModelFactoryProvider.get();
            orderDetailsFragment.prefs = new Prefs(app_baseComponentImpl.sharedPreferences.get());

            LoginRepository loginRepository = LoginRepository_Factory.newInstance(
                app_baseComponentImpl.application.get(),
                app_baseComponentImpl.apiInterface.get(),
                app_baseComponentImpl.accountStore.get(),
                new Prefs(app_baseComponentImpl.sharedPreferences.get()),
                app_baseComponentImpl.moshi.get()
            );
            LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository, app_baseComponentImpl.appEventsLogger.get());

            AccountRepository accountRepository = new AccountRepository(
                loginRepository,
                app_baseComponentImpl.apiInterface.get(),
                new Prefs(app_baseComponentImpl.sharedPreferences.get()),
                app_baseComponentImpl.accountStore.get()
            );
          
          break;
        }
        case 3: {

            // OrderFragment receives five fields, among them an account repository and a login
            // repository.
            OrderFragment orderFragment = (OrderFragment) instance;

            orderFragment.baseViewModelFactory = viewModelFactoryProvider.get();
            orderFragment.orderDisposables = app_baseComponentImpl.moshi.get();
            orderFragment.prefs = new Prefs(app_baseComponentImpl.sharedPreferences.get());
            // As in MainActivity, the account repository's LoginRepository and
            // orderFragment.loginRepository come from separate newLoginRepository calls.
            orderFragment.accountRepository = new AccountRepository(
                    newLoginRepository(),
                    app_baseComponentImpl.apiInterface.get(),
                    new Prefs(app_baseComponentImpl.sharedPreferences.get()),
                    app_baseComponentImpl.accountStore.get()
                );
            orderFragment.loginRepository = newLoginRepository();
          
          break;
        }
        case 4: {

            // PaymentFragment gets the logger directly from the app component, plus its own Prefs,
            // login repository, account repository and the shared factory.
            PaymentFragment paymentFragment = (PaymentFragment) instance;
            paymentFragment.appEventsLogger = app_baseComponentImpl.appEventsLogger.get();
            paymentFragment.prefs = new Prefs(app_baseComponentImpl.sharedPreferences.get());
            paymentFragment.loginRepository = newLoginRepository();

            // The local is built first and then assigned, while other branches assign the
            // constructor result directly. Both give the fragment the same kind of value.
            AccountRepository accountRepository = new AccountRepository(
                newLoginRepository(),
                app_baseComponentImpl.apiInterface.get(),
                new Prefs(app_baseComponentImpl.sharedPreferences.get()),
                app_baseComponentImpl.accountStore.get()
            );
            paymentFragment.accountRepository = accountRepository;
            paymentFragment.viewModelFactory = viewModelFactoryProvider.get();
          
          break;
        }
        case 5: {

            // ProfileFragment gets an inline-built login repository and the shared factory.
            ProfileFragment profileFragment = (ProfileFragment) instance;
            LoginRepository loginRepository = LoginRepository_Factory.newInstance(
                app_baseComponentImpl.application.get(),
                app_baseComponentImpl.apiInterface.get(),
                app_baseComponentImpl.accountStore.get(),
                new Prefs(app_baseComponentImpl.sharedPreferences.get()),
                app_baseComponentImpl.moshi.get()
            );
            LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository, app_baseComponentImpl.appEventsLogger.get());
            profileFragment.loginRepository = loginRepository;

            Prefs prefs = new Prefs(app_baseComponentImpl.sharedPreferences.get());
            profileFragment.baseViewModelFactory = viewModelFactoryProvider.get();
          
          break;
        }
        case 6: {
            ((ReSellerNotification) instance).baseViewModelFactory = viewModelFactoryProvider.get();
          
          LoginRepository loginRepository = LoginRepository_Factory.newInstance(
                    app_baseComponentImpl.application.get(),
                    app_baseComponentImpl.apiInterface.get(),
                    app_baseComponentImpl.accountStore.get(),
                    new Prefs(app_baseComponentImpl.sharedPreferences.get()),
                    app_baseComponentImpl.moshi.get()
                );
          LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository, app_baseComponentImpl.appEventsLogger.get());
                
          break;
        }
        case 7: {
          // SelectImageToShare receives the shared factory, the app component's callback manager
          // and an inline-built login repository.
          SelectImageToShare selectImageToShare = (SelectImageToShare)instance;
          selectImageToShare.baseViewModelFactory = viewModelFactoryProvider.get();
          // The callback manager comes straight from the app_baseComponentImpl. Unlike the repository, it
          // is not wrapped or rebuilt here.
          selectImageToShare.callbackManager = app_baseComponentImpl.callbackManager.get();

          LoginRepository loginRepository = LoginRepository_Factory.newInstance(
                    app_baseComponentImpl.application.get(),
                    app_baseComponentImpl.apiInterface.get(),
                    app_baseComponentImpl.accountStore.get(),
                    new Prefs(app_baseComponentImpl.sharedPreferences.get()),
                    app_baseComponentImpl.moshi.get()
                );
          LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository, app_baseComponentImpl.appEventsLogger.get());
          selectImageToShare.loginRepository = loginRepository;
          break;
        }
        case 8: {

            // ShareAllBottomSheet receives the shared factory, a login repository and an account
            // repository that wraps its own separate login repository.
            ShareAllBottomSheet shareAllBottomSheet = (ShareAllBottomSheet) instance;
            shareAllBottomSheet.baseViewModelFactory = viewModelFactoryProvider.get();
            app_baseComponentImpl.callbackManager.get();
            app_baseComponentImpl.moshi.get();
            shareAllBottomSheet.loginRepository = newLoginRepository();

            AccountRepository accountRepository = new AccountRepository(
                newLoginRepository(),
                app_baseComponentImpl.apiInterface.get(),
                new Prefs(app_baseComponentImpl.sharedPreferences.get()),
                app_baseComponentImpl.accountStore.get()
            );
            shareAllBottomSheet.accountRepository = accountRepository;
          
          break;
        }
        case 9: {

            // SharedCatalogsFragment is filled in the same pattern as ShareAllBottomSheet, without
            // touching the callback manager.
            SharedCatalogsFragment sharedCatalogsFragment = (SharedCatalogsFragment) instance;
            sharedCatalogsFragment.loginRepository = newLoginRepository();

            AccountRepository accountRepository = new AccountRepository(
                newLoginRepository(),
                app_baseComponentImpl.apiInterface.get(),
                new Prefs(app_baseComponentImpl.sharedPreferences.get()),
                app_baseComponentImpl.accountStore.get()
            );

            sharedCatalogsFragment.accountRepository = accountRepository;
            sharedCatalogsFragment.baseViewModelFactory = viewModelFactoryProvider.get();
          
          break;
        }
        case 10: {

            ShoppingCartFragment shoppingCartFragment = (ShoppingCartFragment) instance;
            // ShoppingCartFragment receives the factory twice, as baseViewModelFactory and as
            // viewModelFactory. Both hold the one memoized ViewModelMapFactory.
            shoppingCartFragment.baseViewModelFactory = viewModelFactoryProvider.get();
            // The fragment gets the api interface itself, not only through its repositories.
            shoppingCartFragment.apiInterface = app_baseComponentImpl.apiInterface.get();
            shoppingCartFragment.prefs = new Prefs(app_baseComponentImpl.sharedPreferences.get());
            shoppingCartFragment.appEventsLogger = app_baseComponentImpl.appEventsLogger.get();
            shoppingCartFragment.loginRepository = newLoginRepository();
            shoppingCartFragment.accountRepository = new AccountRepository(
                    newLoginRepository(),
                    app_baseComponentImpl.apiInterface.get(),
                    new Prefs(app_baseComponentImpl.sharedPreferences.get()),
                    app_baseComponentImpl.accountStore.get()
                );
            shoppingCartFragment.viewModelFactory = viewModelFactoryProvider.get();
            app_baseComponentImpl.moshi.get();
          
          break;
        }
        case 11: {

            // SignUpFragment receives the shared factory and an inline-built login repository.
            SignUpFragment signUpFragment = (SignUpFragment) instance;
            signUpFragment.baseViewModelFactory = viewModelFactoryProvider.get();

            LoginRepository loginRepository = LoginRepository_Factory.newInstance(
                app_baseComponentImpl.application.get(),
                app_baseComponentImpl.apiInterface.get(),
                app_baseComponentImpl.accountStore.get(),
                new Prefs(app_baseComponentImpl.sharedPreferences.get()),
                app_baseComponentImpl.moshi.get()
            );
            LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository, app_baseComponentImpl.appEventsLogger.get());
            signUpFragment.loginRepository = loginRepository;
          
          break;
        }
        case 12: {

            // SingleChatFragment receives the shared factory, a login repository and Prefs.
            SingleChatFragment singleChatFragment = (SingleChatFragment) instance;
            singleChatFragment.baseViewModelFactory = viewModelFactoryProvider.get();

            LoginRepository loginRepository = LoginRepository_Factory.newInstance(
                app_baseComponentImpl.application.get(),
                app_baseComponentImpl.apiInterface.get(),
                app_baseComponentImpl.accountStore.get(),
                new Prefs(app_baseComponentImpl.sharedPreferences.get()),
                app_baseComponentImpl.moshi.get()
            );
            LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository, app_baseComponentImpl.appEventsLogger.get());
            singleChatFragment.loginRepository = loginRepository;

            // This Prefs is a separate object from the one passed into the login repository above,
            // though both wrap the same sharedPreferences value.
            Prefs prefs = new Prefs(app_baseComponentImpl.sharedPreferences.get());
            singleChatFragment.prefs = prefs;
          
          break;
        }
        case 13: {

            // SocialFragment receives the shared factory, a login repository and the logger.
            SocialFragment socialFragment = (SocialFragment) instance;
            socialFragment.baseViewModelFactory = viewModelFactoryProvider.get();
            LoginRepository loginRepository = LoginRepository_Factory.newInstance(
                app_baseComponentImpl.application.get(),
                app_baseComponentImpl.apiInterface.get(),
                app_baseComponentImpl.accountStore.get(),
                new Prefs(app_baseComponentImpl.sharedPreferences.get()),
                app_baseComponentImpl.moshi.get()
            );
            LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository, app_baseComponentImpl.appEventsLogger.get());
            socialFragment.loginRepository = loginRepository;
            // appEventsLogger.get() runs a second time here. Whether the fragment and its
            // repository hold the same logger depends on the app component's provider.
            socialFragment.appEventsLogger = app_baseComponentImpl.appEventsLogger.get();
          
          break;
        }
        case 14: {

            SplashFragment splashFragment = (SplashFragment) instance;
            // SplashFragment's api interface is fetched before the login repository is built, and
            // the repository gets its own get() result.
            splashFragment.apiInterface = app_baseComponentImpl.apiInterface.get();

            LoginRepository loginRepository = LoginRepository_Factory.newInstance(
                app_baseComponentImpl.application.get(),
                app_baseComponentImpl.apiInterface.get(),
                app_baseComponentImpl.accountStore.get(),
                new Prefs(app_baseComponentImpl.sharedPreferences.get()),
                app_baseComponentImpl.moshi.get()
            );
            LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository, app_baseComponentImpl.appEventsLogger.get());
            splashFragment.loginRepository = loginRepository;
            // Here the shared ViewModelMapFactory is stored under loginViewModelFactory, not
            // baseViewModelFactory.
            splashFragment.loginViewModelFactory = viewModelFactoryProvider.get();
            // A third Prefs for this target: the repository's and this field's are distinct
            // objects.
            splashFragment.prefs = new Prefs(app_baseComponentImpl.sharedPreferences.get());
          
          break;
        }
        case 15: {

            // UploadScreenshotFragment gets only the shared factory and the logger. No repository
            // is built in this branch.
            UploadScreenshotFragment uploadScreenshotFragment = (UploadScreenshotFragment) instance;
            uploadScreenshotFragment.baseViewModelFactory = viewModelFactoryProvider.get();
            uploadScreenshotFragment.appEventsLogger = app_baseComponentImpl.appEventsLogger.get();
          
          break;
        }
        case 16: {

            // UserAccountFragment receives the shared factory and a login repository.
            UserAccountFragment userAccountFragment = (UserAccountFragment) instance;
            userAccountFragment.baseViewModelFactory = viewModelFactoryProvider.get();
            // newLoginRepository returns a newly built repository on each call.
            userAccountFragment.loginRepository = newLoginRepository();
            new AccountRepository(
                    newLoginRepository(),
                    app_baseComponentImpl.apiInterface.get(),
                    new Prefs(app_baseComponentImpl.sharedPreferences.get()),
                    app_baseComponentImpl.accountStore.get()
                );
          
          break;
        }
        default: {

            // Every binding outside 0 to 16 lands here. An out-of-range id paired with any other
            // target type fails at this cast with ClassCastException.
            VideoTutorialFragment videoTutorialFragment = (VideoTutorialFragment) instance;
            // VideoTutorialFragment receives the shared factory and an inline-built login
            // repository, in the same steps as the numbered branches.
            videoTutorialFragment.baseViewModelFactory = viewModelFactoryProvider.get();

            LoginRepository loginRepository = LoginRepository_Factory.newInstance(
                app_baseComponentImpl.application.get(),
                app_baseComponentImpl.apiInterface.get(),
                app_baseComponentImpl.accountStore.get(),
                new Prefs(app_baseComponentImpl.sharedPreferences.get()),
                app_baseComponentImpl.moshi.get()
            );
            LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository, app_baseComponentImpl.appEventsLogger.get());

            videoTutorialFragment.loginRepository = loginRepository;

          
        }
    }
  }

  // Builds a new LoginRepository with its app events logger injected.
  public LoginRepository newLoginRepository() {
    // The field is read once into a local, and each dependency comes from a fresh get() on the app
    // component's providers.
    AppComponentImpl app = this.app_baseComponentImpl;
    // newInstance takes five values here, with no logger. The logger cannot be passed at
    // construction on this path.
    LoginRepository repository = LoginRepository_Factory.newInstance(app.application.get(),
        app.apiInterface.get(), app.accountStore.get(),
        new Prefs(app.sharedPreferences.get()),
        app.moshi.get());
    // The logger is set as a member after construction. Returning before this line would hand out
    // a repository without a logger.
    LoginRepository_MembersInjector.injectAppEventsLogger(repository, app.appEventsLogger.get());
    return repository;
  }

}
