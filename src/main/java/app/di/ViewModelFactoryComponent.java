package app.di;

import app.checkout.AddressViewModel;
import analytics.AnalyticsViewModel;
import android.app.Application;
import android.content.SharedPreferences;
import checkout.OrderViewModel;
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
import com.jallarel.app.viewmodel.group.catalog.ShareViewModel;
import com.jallarel.app.viewmodel.helpline.ContactUsViewModel;
import app.callbacks.CatalogViewModelFactory;
import app.callbacks.MainViewModelFactory;
import app.callbacks.RepositoryViewModelFactory;
import app.group.viewmodel.BulkCouponViewModel;
import groups.GroupSummaryViewModel;
import groups.SettlementHistoryViewModel;
import order.OrderDataViewModelFactory;
import app.ui.order.OrderDataViewModel;
import orders.OrderDetailViewModel;
import app.navargs.ViewModelProviderFactory;
import q8.G_2;
import social.SocialViewModel;
import app.ui.helpers.AccountStore;
import app.viewmodel.support.CashbackViewModel;
import app.viewmodel.support.CoinViewModel;
import app.viewmodel.support.GroupViewModelFactory;
import wallet.GroupWalletViewModel;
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
import B8.c_2;
import N2.g_2;
import app.callbacks.ViewModelMapFactory;
import app.ui.helpers.ShareHelper;
import injection.ViewModelComponent;
/**
 * Component that wires repository factories into one view model factory per view model class and
 * registers each against its class. Every field is assigned once in the constructor, and the order
 * of those assignments is fixed by what each one reads.
 */
public final class ViewModelFactoryComponent implements ViewModelComponent {

  public final AppComponentImpl app_baseComponentImpl;

  public final Prefs_Factory prefsProvider;

  public final LoginRepository_Factory loginRepositoryProvider;

  public final OrderRepository_Factory orderRepositoryProvider;

  public final AccountRepository_Factory accountRepositoryProvider;

  public final GroupRepository_Factory groupRepositoryProvider;

  public final MainViewModelFactory mainViewModelProvider;

  public final RepositoryViewModelFactory authViewModelProvider;

  public final CatalogRepository_Factory catalogRepositoryProvider;

  public final RepositoryViewModelFactory groupViewModelProvider;

  public final GroupViewModelFactory groupDetailViewModelProvider;

  public final GroupViewModelFactory groupMemberViewModelProvider;

  public final ViewModelProviderFactory bulkCouponViewModelProvider;

  public final ViewModelProviderFactory accountViewModelProvider;

  public final GroupViewModelFactory groupBViewModelProvider;

  public final GroupViewModelFactory groupCViewModelProvider;

  public final GroupViewModelFactory accountViewModelProvider2;

  public final GroupViewModelFactory collectionUploadViewModelProvider;

  public final CatalogViewModelFactory catalogViewModelProvider;

  public final ViewModelProviderFactory socialViewModelProvider;

  public final RepositoryViewModelFactory cartViewModelProvider;

  public final RepositoryViewModelFactory orderViewModelProvider;

  public final ViewModelProviderFactory pincodeViewModelProvider;

  public final OrderDataViewModelFactory orderDataViewModelProvider;

  public final GroupViewModelFactory orderDetailViewModelProvider;

  public final ViewModelProviderFactory profileViewModelProvider;

  public final ViewModelProviderFactory helplineViewModelProvider2;

  public final CatalogViewModelFactory chatViewModelProvider;

  public final ViewModelProviderFactory walletViewModelProvider;

  public final ViewModelProviderFactory chatListViewModelProvider;

  public final ViewModelProviderFactory helplineViewModelProvider;

  public final ViewModelProviderFactory analyticsViewModelProvider;

  public final CatalogViewModelFactory catalogDetailViewModelProvider;

  public final GroupViewModelFactory addressViewModelProvider;

  public final B8.c_2 viewModelFactoryProvider;

  public int binding;

  /** Built by MainFragmentInjectorFactory; binding picks the target type of injectMembers. */
  public ViewModelFactoryComponent(AppComponentImpl app_baseComponentImpl, int binding) {
    this(app_baseComponentImpl);
    this.binding = binding;
  }

  /** Built by AccountFragmentInjectorFactory; binding picks the target type of injectMembers. */
  public ViewModelFactoryComponent(AppComponentImpl app_baseComponentImpl, int binding, boolean unused) {
    this(app_baseComponentImpl);
    this.binding = binding;
  }

  /**
   * Later assignments name earlier final fields directly. Moving one below a line that uses it
   * will not compile, because a blank final cannot be read before it is assigned.
   */
  private ViewModelFactoryComponent(AppComponentImpl app_baseComponentImpl) {
    this.app_baseComponentImpl = app_baseComponentImpl;
    // This must come first. Every repository factory below takes prefsProvider, so they all share
    // this one factory object. The LoginRepository methods at the bottom do not use it and build
    // their own Prefs instead.
    this.prefsProvider =
        Prefs_Factory.create(app_baseComponentImpl.sharedPreferencesProvider);
    // This must precede the order, account and group repositories, which all take
    // loginRepositoryProvider. It is the one argument passed to nearly every factory below.
    this.loginRepositoryProvider =
        LoginRepository_Factory.create(
            app_baseComponentImpl.applicationProvider,
            app_baseComponentImpl.apiServiceProvider,
            app_baseComponentImpl.accountStoreProvider,
            prefsProvider,
            app_baseComponentImpl.moshiProvider,
            app_baseComponentImpl.appEventsLoggerProvider);
    this.orderRepositoryProvider =
        OrderRepository_Factory.create(
            app_baseComponentImpl.applicationProvider,
            app_baseComponentImpl.apiServiceProvider,
            prefsProvider,
            app_baseComponentImpl.orderStoreProvider,
            app_baseComponentImpl.accountStoreProvider,
            loginRepositoryProvider);
    // This must come after loginRepositoryProvider and before groupRepositoryProvider, which takes
    // accountRepositoryProvider as its first argument.
    this.accountRepositoryProvider =
        AccountRepository_Factory.create(
            loginRepositoryProvider,
            app_baseComponentImpl.apiServiceProvider,
            prefsProvider,
            app_baseComponentImpl.accountStoreProvider);
    // This must come after both the account and login repository factories. Most view model
    // factories below depend on it.
    this.groupRepositoryProvider =
        GroupRepository_Factory.create(
            accountRepositoryProvider,
            app_baseComponentImpl.applicationProvider,
            app_baseComponentImpl.apiServiceProvider,
            prefsProvider,
            app_baseComponentImpl.accountStoreProvider,
            app_baseComponentImpl.groupStoreProvider,
            app_baseComponentImpl.catalogStoreProvider,
            loginRepositoryProvider,
            app_baseComponentImpl.appEventsLoggerProvider);
    this.mainViewModelProvider =
        new MainViewModelFactory(
            app_baseComponentImpl.applicationProvider,
            prefsProvider,
            orderRepositoryProvider,
            loginRepositoryProvider,
            app_baseComponentImpl.moshiProvider,
            groupRepositoryProvider,
            accountRepositoryProvider);
    this.authViewModelProvider =
        new RepositoryViewModelFactory(
            app_baseComponentImpl.applicationProvider,
            loginRepositoryProvider,
            app_baseComponentImpl.moshiProvider,
            prefsProvider,
            app_baseComponentImpl.appEventsLoggerProvider,
            0);
    // This is assigned this late only because nothing above needs it. It has to stay above
    // groupViewModelProvider, the first user.
    this.catalogRepositoryProvider =
        CatalogRepository_Factory.create(
            app_baseComponentImpl.moshiProvider,
            app_baseComponentImpl.apiServiceProvider,
            prefsProvider,
            app_baseComponentImpl.applicationProvider,
            app_baseComponentImpl.catalogStoreProvider);
    // Constructor arguments are positional, and the order differs between instances of the same
    // factory class. Here the group repository comes first, while authViewModelProvider starts
    // with the application. Keep each argument list and its trailing integer exactly as written;
    // changing one alters what that instance is constructed with.
    this.groupViewModelProvider =
        new RepositoryViewModelFactory(
                groupRepositoryProvider,
            accountRepositoryProvider,
                catalogRepositoryProvider,
                loginRepositoryProvider,
            app_baseComponentImpl.moshiProvider,
            2);
    this.groupDetailViewModelProvider =
        new GroupViewModelFactory(
            app_baseComponentImpl.applicationProvider,
            groupRepositoryProvider,
            loginRepositoryProvider,
            app_baseComponentImpl.moshiProvider,
            2);
    // The same factory class as the line above, but with a different argument order and trailing
    // integer (6 rather than 2). Only the pair tells the instances apart.
    this.groupMemberViewModelProvider =
        new GroupViewModelFactory(
            groupRepositoryProvider,
            loginRepositoryProvider,
            app_baseComponentImpl.moshiProvider,
            accountRepositoryProvider,
            6);
    this.bulkCouponViewModelProvider =
        new ViewModelProviderFactory(
            groupRepositoryProvider, loginRepositoryProvider, app_baseComponentImpl.moshiProvider, 6);
    this.accountViewModelProvider =
        new ViewModelProviderFactory(
            groupRepositoryProvider, loginRepositoryProvider, app_baseComponentImpl.moshiProvider, 5);
    this.groupBViewModelProvider =
        new GroupViewModelFactory(
            groupRepositoryProvider,
            prefsProvider,
            app_baseComponentImpl.moshiProvider,
            loginRepositoryProvider,
            3);
    this.groupCViewModelProvider =
        new GroupViewModelFactory(
            groupRepositoryProvider,
            accountRepositoryProvider,
            loginRepositoryProvider,
            app_baseComponentImpl.moshiProvider,
            4);
    this.accountViewModelProvider2 =
        new GroupViewModelFactory(
            app_baseComponentImpl.applicationProvider,
            app_baseComponentImpl.moshiProvider,
            loginRepositoryProvider,
            accountRepositoryProvider,
            0);
    this.collectionUploadViewModelProvider =
        new GroupViewModelFactory(
            app_baseComponentImpl.applicationProvider,
            app_baseComponentImpl.moshiProvider,
            catalogRepositoryProvider,
            loginRepositoryProvider,
            1);
    this.catalogViewModelProvider =
        new CatalogViewModelFactory(
                catalogRepositoryProvider,
            groupRepositoryProvider,
            loginRepositoryProvider,
                prefsProvider,
                app_baseComponentImpl.moshiProvider,
                app_baseComponentImpl.applicationProvider,
                1);
    // The social repository factory is created inline and not kept in a field, so this view model
    // factory is its only holder here. The same applies to the cart, pincode, helpline, analytics
    // and chat repository factories below.
    this.socialViewModelProvider =
        new ViewModelProviderFactory(
            SocialRepository_Factory.create(
                app_baseComponentImpl.applicationProvider,
                app_baseComponentImpl.apiServiceProvider,
                prefsProvider,
                app_baseComponentImpl.accountStoreProvider,
                app_baseComponentImpl.socialApiProvider,
                app_baseComponentImpl.socialStoreProvider,
                app_baseComponentImpl.moshiProvider),
            groupRepositoryProvider,
            app_baseComponentImpl.moshiProvider,
            9);
    this.cartViewModelProvider =
        new RepositoryViewModelFactory(
            ShoppingCartRepository_Factory.create(
                app_baseComponentImpl.apiServiceProvider,
                prefsProvider,
                app_baseComponentImpl.accountStoreProvider,
                app_baseComponentImpl.cartStoreProvider,
                app_baseComponentImpl.moshiProvider),
            loginRepositoryProvider,
            prefsProvider,
            app_baseComponentImpl.moshiProvider,
            app_baseComponentImpl.applicationProvider,
            1);
    this.orderViewModelProvider =
        new RepositoryViewModelFactory(
            app_baseComponentImpl.applicationProvider,
            prefsProvider,
            loginRepositoryProvider,
            orderRepositoryProvider,
            app_baseComponentImpl.moshiProvider,
            3);
    // Unlike its neighbours, this one takes the inline PincodeRepository factory as its third
    // argument, not its first.
    this.pincodeViewModelProvider =
            new ViewModelProviderFactory(
                orderRepositoryProvider,
                app_baseComponentImpl.moshiProvider,
            PincodeRepository_Factory.create(
                app_baseComponentImpl.apiServiceProvider,
                prefsProvider,
                    app_baseComponentImpl.accountStoreProvider),
            4);
    // OrderDataViewModelFactory takes only the order repository and moshi, with no trailing
    // integer.
    this.orderDataViewModelProvider =
            new OrderDataViewModelFactory(
                orderRepositoryProvider, app_baseComponentImpl.moshiProvider);
    this.orderDetailViewModelProvider =
        new GroupViewModelFactory(
            prefsProvider,
            loginRepositoryProvider,
            orderRepositoryProvider,
            app_baseComponentImpl.moshiProvider,
            7);
    this.profileViewModelProvider =
        new ViewModelProviderFactory(
            app_baseComponentImpl.applicationProvider,
            loginRepositoryProvider,
            app_baseComponentImpl.moshiProvider,
            0);
    this.helplineViewModelProvider2 =
        new ViewModelProviderFactory(
            groupRepositoryProvider, loginRepositoryProvider, app_baseComponentImpl.moshiProvider, 1);
    // The chat repository factory comes last before the integer, after moshi. In
    // catalogViewModelProvider, the catalog repository comes first.
    this.chatViewModelProvider =
        new CatalogViewModelFactory(
            app_baseComponentImpl.applicationProvider,
                groupRepositoryProvider,
                catalogRepositoryProvider,
                loginRepositoryProvider,
            app_baseComponentImpl.moshiProvider,
            ChatRepository_Factory.create(
                app_baseComponentImpl.apiServiceProvider,
                prefsProvider,
                app_baseComponentImpl.accountStoreProvider,
                app_baseComponentImpl.chatApiProvider),
            0);
    this.walletViewModelProvider =
        new ViewModelProviderFactory(
                app_baseComponentImpl.moshiProvider,
            loginRepositoryProvider,
                accountRepositoryProvider,
                2);
    this.chatListViewModelProvider =
        new ViewModelProviderFactory(
                app_baseComponentImpl.moshiProvider,
            loginRepositoryProvider,
                accountRepositoryProvider,
                3);
    this.helplineViewModelProvider =
            new ViewModelProviderFactory(
                app_baseComponentImpl.applicationProvider,
                app_baseComponentImpl.moshiProvider,
            HelplineRepository_Factory.create(
                app_baseComponentImpl.applicationProvider,
                app_baseComponentImpl.apiServiceProvider,
                prefsProvider,
                    app_baseComponentImpl.accountStoreProvider,
                loginRepositoryProvider),
            8);
    this.analyticsViewModelProvider =
        new ViewModelProviderFactory(
            app_baseComponentImpl.applicationProvider,
            AnalyticsRepository_Factory.create(
                    app_baseComponentImpl.applicationProvider,
                    app_baseComponentImpl.apiServiceProvider,
                    prefsProvider,
                    loginRepositoryProvider,
                    app_baseComponentImpl.accountStoreProvider),
                app_baseComponentImpl.moshiProvider,
                7);
    this.catalogDetailViewModelProvider =
        new CatalogViewModelFactory(
            catalogRepositoryProvider,
            groupRepositoryProvider,
            loginRepositoryProvider,
                prefsProvider,
            app_baseComponentImpl.moshiProvider,
            app_baseComponentImpl.applicationProvider,
            2);
    this.addressViewModelProvider =
        new GroupViewModelFactory(
            app_baseComponentImpl.applicationProvider,
            groupRepositoryProvider,
                loginRepositoryProvider,
                app_baseComponentImpl.moshiProvider,
                5);
    // Maps each view model class to the provider that creates it.
    w1.l_2 listener =
        new w1.l_2(1);
    // The view model class passed here decides which factory serves it, whatever the field is
    // called. For example, AddressViewModel gets pincodeViewModelProvider, and
    // GroupSummaryViewModel gets addressViewModelProvider.
    listener.u(MainActivityViewModel.class, mainViewModelProvider);
    listener.u(LoginViewModel.class, authViewModelProvider);
    listener.u(GroupHomeViewModel.class, groupViewModelProvider);
    listener.u(CreateGroupViewModel.class, groupDetailViewModelProvider);
    listener.u(GroupViewModel.class, groupMemberViewModelProvider);
    listener.u(
        BulkCouponViewModel.class, bulkCouponViewModelProvider);
    listener.u(SettlementHistoryViewModel.class, accountViewModelProvider);
    listener.u(GroupActionViewModel.class, groupBViewModelProvider);
    listener.u(
        GroupCommunicationViewModel.class, groupCViewModelProvider);
    listener.u(AccountViewModel.class, accountViewModelProvider2);
    listener.u(
        CollectionUploadViewModel.class, collectionUploadViewModelProvider);
    listener.u(CatalogViewModel.class, catalogViewModelProvider);
    listener.u(
        SocialViewModel.class, socialViewModelProvider);
    listener.u(
        CartViewModel.class, cartViewModelProvider);
    listener.u(
        OrderViewModel.class, orderViewModelProvider);
    // AddressViewModel is served by the factory built with the order repository, moshi and the
    // pincode repository.
    listener.u(AddressViewModel.class, pincodeViewModelProvider);
    listener.u(
        OrderDataViewModel.class, orderDataViewModelProvider);
    listener.u(
        OrderDetailViewModel.class, orderDetailViewModelProvider);
    listener.u(
        ProfileViewModel.class, profileViewModelProvider);
    // GroupWalletViewModel is served by helplineViewModelProvider2. That factory was built from
    // the group and login repositories with trailing integer 1.
    listener.u(GroupWalletViewModel.class, helplineViewModelProvider2);
    listener.u(ChatViewModel.class, chatViewModelProvider);
    // CoinViewModel and CashbackViewModel use factories with identical arguments. They differ only
    // in the trailing integer, 2 and 3.
    listener.u(
        CoinViewModel.class, walletViewModelProvider);
    listener.u(
        CashbackViewModel.class, chatListViewModelProvider);
    listener.u(
        ContactUsViewModel.class, helplineViewModelProvider);
    listener.u(
        AnalyticsViewModel.class, analyticsViewModelProvider);
    listener.u(ShareViewModel.class, catalogDetailViewModelProvider);
    // GroupSummaryViewModel is served by addressViewModelProvider. That factory was built from the
    // application, group, login repository and moshi with trailing integer 5.
    listener.u(
        GroupSummaryViewModel.class, addressViewModelProvider);

    // This runs only after every registration above. A class registered after this line is not
    // part of what m() was called on.
    this.viewModelFactoryProvider =
        y3.a_2.a(listener.m());
  }

  // Injects the dependencies of the target type selected by binding.
  @Override
  public final void injectMembers(Object instance) {
    // Each branch casts instance first. If binding and the object's type do not match, a
    // ClassCastException is thrown before any field is written. Every call builds new Prefs and
    // LoginRepository objects, so injecting the same target twice replaces its fields with fresh
    // instances.
    switch (binding) {
        case 0: {

            LoyaltyBoxFragment loyaltyBoxFragment = (LoyaltyBoxFragment) instance;

            // The repository takes five provider values in a fixed argument order. The Prefs
            // passed in is a new wrapper around the provided SharedPreferences. It is a separate
            // object from any Prefs handed to the target itself.
            LoginRepository loginRepository = LoginRepository_Factory.newInstance(
                (Application) app_baseComponentImpl.applicationProvider.get(),
                (ApiInterface) app_baseComponentImpl.apiInterfaceProvider.get(),
                (AccountStore) app_baseComponentImpl.accountStoreProvider.get(),
                new Prefs((SharedPreferences) app_baseComponentImpl.sharedPreferencesProvider.get()),
                (G_2) app_baseComponentImpl.moshiProvider.get()
            );
            // The events logger is supplied in a separate step after construction. The repository
            // is assigned to the fragment only afterwards, so the fragment never holds a
            // repository without its logger.
            LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository, (g_2) app_baseComponentImpl.appEventsLoggerProvider.get());
            loyaltyBoxFragment.loginRepository = loginRepository;
            // The factory is fetched once per injection. Whether different targets share one
            // ViewModelMapFactory depends on what viewModelFactory returns.
            loyaltyBoxFragment.baseViewModelFactory = (ViewModelMapFactory) viewModelFactoryProvider.get();
          
          break;
        }
        case 1: {

            MainActivity mainActivity = (MainActivity) instance;
            // MainActivity ends up with two separately created Prefs objects: this one, and
            // another inside its AccountRepository. Both wrap whatever SharedPreferences the
            // provider returns.
            mainActivity.prefs = new Prefs((SharedPreferences) app_baseComponentImpl.sharedPreferencesProvider.get());
            mainActivity.viewModelFactory = (ViewModelMapFactory) viewModelFactoryProvider.get();
            mainActivity.loginRepository = newLoginRepository();
            mainActivity.accountRepository = new AccountRepository(
                    newLoginRepository(),
                    (ApiInterface) app_baseComponentImpl.apiInterfaceProvider.get(),
                    new Prefs((SharedPreferences) app_baseComponentImpl.sharedPreferencesProvider.get()),
                    (AccountStore) app_baseComponentImpl.accountStoreProvider.get()
                );
            app_baseComponentImpl.appEventsLoggerProvider.get();
          
          break;
        }
        case 2: {

            OrderDetailsFragment orderDetailsFragment = (OrderDetailsFragment) instance;
            orderDetailsFragment.baseViewModelFactory = (ViewModelMapFactory) viewModelFactoryProvider.get();
            orderDetailsFragment.prefs = new Prefs((SharedPreferences) app_baseComponentImpl.sharedPreferencesProvider.get());

            // This is the same build-then-inject-logger sequence as in the LoyaltyBoxFragment
            // branch.
            LoginRepository loginRepository = LoginRepository_Factory.newInstance(
                (Application) app_baseComponentImpl.applicationProvider.get(),
                (ApiInterface) app_baseComponentImpl.apiInterfaceProvider.get(),
                (AccountStore) app_baseComponentImpl.accountStoreProvider.get(),
                new Prefs((SharedPreferences) app_baseComponentImpl.sharedPreferencesProvider.get()),
                (G_2) app_baseComponentImpl.moshiProvider.get()
            );
            LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository, (g_2) app_baseComponentImpl.appEventsLoggerProvider.get());

            AccountRepository accountRepository = new AccountRepository(
                loginRepository,
                (ApiInterface) app_baseComponentImpl.apiInterfaceProvider.get(),
                new Prefs((SharedPreferences) app_baseComponentImpl.sharedPreferencesProvider.get()),
                (AccountStore) app_baseComponentImpl.accountStoreProvider.get()
            );
          
          break;
        }
        case 3: {

            OrderFragment orderFragment = (OrderFragment) instance;

            orderFragment.baseViewModelFactory = (ViewModelMapFactory) viewModelFactoryProvider.get();
            orderFragment.orderDisposables = (G_2) app_baseComponentImpl.moshiProvider.get();
            orderFragment.prefs = new Prefs((SharedPreferences) app_baseComponentImpl.sharedPreferencesProvider.get());
            orderFragment.accountRepository = new AccountRepository(
                    newLoginRepository(),
                    (ApiInterface) app_baseComponentImpl.apiInterfaceProvider.get(),
                    new Prefs((SharedPreferences) app_baseComponentImpl.sharedPreferencesProvider.get()),
                    (AccountStore) app_baseComponentImpl.accountStoreProvider.get()
                );
            orderFragment.loginRepository = newLoginRepository();
          
          break;
        }
        case 4: {

            PaymentFragment paymentFragment = (PaymentFragment) instance;
            // This logger comes from its own provider call. It is the same object used elsewhere
            // only if the provider returns a shared instance.
            paymentFragment.appEventsLogger = (g_2) app_baseComponentImpl.appEventsLoggerProvider.get();
            paymentFragment.prefs = new Prefs((SharedPreferences) app_baseComponentImpl.sharedPreferencesProvider.get());
            paymentFragment.loginRepository = newLoginRepository();

            AccountRepository accountRepository = new AccountRepository(
                newLoginRepository(),
                (ApiInterface) app_baseComponentImpl.apiInterfaceProvider.get(),
                new Prefs((SharedPreferences) app_baseComponentImpl.sharedPreferencesProvider.get()),
                (AccountStore) app_baseComponentImpl.accountStoreProvider.get()
            );
            paymentFragment.accountRepository = accountRepository;
            paymentFragment.viewModelFactory = (ViewModelMapFactory) viewModelFactoryProvider.get();
          
          break;
        }
        case 5: {

            ProfileFragment profileFragment = (ProfileFragment) instance;
            // The repository is built and given its logger before it is assigned, as in the first
            // branch.
            LoginRepository loginRepository = LoginRepository_Factory.newInstance(
                (Application) app_baseComponentImpl.applicationProvider.get(),
                (ApiInterface) app_baseComponentImpl.apiInterfaceProvider.get(),
                (AccountStore) app_baseComponentImpl.accountStoreProvider.get(),
                new Prefs((SharedPreferences) app_baseComponentImpl.sharedPreferencesProvider.get()),
                (G_2) app_baseComponentImpl.moshiProvider.get()
            );
            LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository, (g_2) app_baseComponentImpl.appEventsLoggerProvider.get());
            profileFragment.loginRepository = loginRepository;

            Prefs prefs = new Prefs((SharedPreferences) app_baseComponentImpl.sharedPreferencesProvider.get());
            profileFragment.viewModelFactory = (ViewModelMapFactory) viewModelFactoryProvider.get();
          
          break;
        }
        case 6: {
            ((ReSellerNotification) instance).baseViewModelFactory = (ViewModelMapFactory) viewModelFactoryProvider.get();
          
          LoginRepository loginRepository = LoginRepository_Factory.newInstance(
                    (Application) app_baseComponentImpl.applicationProvider.get(),
                    (ApiInterface) app_baseComponentImpl.apiInterfaceProvider.get(),
                    (AccountStore) app_baseComponentImpl.accountStoreProvider.get(),
                    new Prefs((SharedPreferences) app_baseComponentImpl.sharedPreferencesProvider.get()),
                    (G_2) app_baseComponentImpl.moshiProvider.get()
                );
          LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository, (g_2) app_baseComponentImpl.appEventsLoggerProvider.get());
                
          break;
        }
        case 7: {
          SelectImageToShare selectImageToShare = (SelectImageToShare)instance;
          selectImageToShare.baseViewModelFactory = (ViewModelMapFactory) viewModelFactoryProvider.get();
          // The share helper comes straight from the app_baseComponentImpl. Unlike the repository, it is not
          // wrapped or rebuilt here.
          selectImageToShare.shareHelper = (ShareHelper) app_baseComponentImpl.shareHelperProvider.get();

          LoginRepository loginRepository = LoginRepository_Factory.newInstance(
                    (Application) app_baseComponentImpl.applicationProvider.get(),
                    (ApiInterface) app_baseComponentImpl.apiInterfaceProvider.get(),
                    (AccountStore) app_baseComponentImpl.accountStoreProvider.get(),
                    new Prefs((SharedPreferences) app_baseComponentImpl.sharedPreferencesProvider.get()),
                    (G_2) app_baseComponentImpl.moshiProvider.get()
                );
          LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository, (g_2) app_baseComponentImpl.appEventsLoggerProvider.get());
          selectImageToShare.loginRepository = loginRepository;
          break;
        }
        case 8: {

            ShareAllBottomSheet shareAllBottomSheet = (ShareAllBottomSheet) instance;
            shareAllBottomSheet.baseViewModelFactory = (ViewModelMapFactory) viewModelFactoryProvider.get();
            app_baseComponentImpl.shareHelperProvider.get();
            app_baseComponentImpl.moshiProvider.get();
            shareAllBottomSheet.loginRepository = newLoginRepository();

            AccountRepository accountRepository = new AccountRepository(
                newLoginRepository(),
                (ApiInterface) app_baseComponentImpl.apiInterfaceProvider.get(),
                new Prefs((SharedPreferences) app_baseComponentImpl.sharedPreferencesProvider.get()),
                (AccountStore) app_baseComponentImpl.accountStoreProvider.get()
            );
            shareAllBottomSheet.accountRepository = accountRepository;
          
          break;
        }
        case 9: {

            SharedCatalogsFragment sharedCatalogsFragment = (SharedCatalogsFragment) instance;
            sharedCatalogsFragment.loginRepository = newLoginRepository();

            AccountRepository accountRepository = new AccountRepository(
                newLoginRepository(),
                (ApiInterface) app_baseComponentImpl.apiInterfaceProvider.get(),
                new Prefs((SharedPreferences) app_baseComponentImpl.sharedPreferencesProvider.get()),
                (AccountStore) app_baseComponentImpl.accountStoreProvider.get()
            );

            sharedCatalogsFragment.accountRepository = accountRepository;
            sharedCatalogsFragment.viewModelFactory = (ViewModelMapFactory) viewModelFactoryProvider.get();
          
          break;
        }
        case 10: {

            ShoppingCartFragment shoppingCartFragment = (ShoppingCartFragment) instance;
            shoppingCartFragment.baseViewModelFactory = (ViewModelMapFactory) viewModelFactoryProvider.get();
            // The fragment gets ApiInterface directly, and a second provider call supplies the one
            // inside its AccountRepository. The two are the same object only if the provider
            // returns a shared instance.
            shoppingCartFragment.apiInterface = (ApiInterface) app_baseComponentImpl.apiInterfaceProvider.get();
            shoppingCartFragment.prefs = new Prefs((SharedPreferences) app_baseComponentImpl.sharedPreferencesProvider.get());
            shoppingCartFragment.appEventsLogger = (g_2) app_baseComponentImpl.appEventsLoggerProvider.get();
            shoppingCartFragment.loginRepository = newLoginRepository();
            shoppingCartFragment.accountRepository = new AccountRepository(
                    newLoginRepository(),
                    (ApiInterface) app_baseComponentImpl.apiInterfaceProvider.get(),
                    new Prefs((SharedPreferences) app_baseComponentImpl.sharedPreferencesProvider.get()),
                    (AccountStore) app_baseComponentImpl.accountStoreProvider.get()
                );
            shoppingCartFragment.viewModelFactory = (ViewModelMapFactory) viewModelFactoryProvider.get();
            app_baseComponentImpl.moshiProvider.get();
          
          break;
        }
        case 11: {

            SignUpFragment signUpFragment = (SignUpFragment) instance;
            signUpFragment.baseViewModelFactory = (ViewModelMapFactory) viewModelFactoryProvider.get();

            // Same two-step construction as the other branches: build, inject the logger, then
            // assign.
            LoginRepository loginRepository = LoginRepository_Factory.newInstance(
                (Application) app_baseComponentImpl.applicationProvider.get(),
                (ApiInterface) app_baseComponentImpl.apiInterfaceProvider.get(),
                (AccountStore) app_baseComponentImpl.accountStoreProvider.get(),
                new Prefs((SharedPreferences) app_baseComponentImpl.sharedPreferencesProvider.get()),
                (G_2) app_baseComponentImpl.moshiProvider.get()
            );
            LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository, (g_2) app_baseComponentImpl.appEventsLoggerProvider.get());
            signUpFragment.loginRepository = loginRepository;
          
          break;
        }
        case 12: {

            SingleChatFragment singleChatFragment = (SingleChatFragment) instance;
            singleChatFragment.baseViewModelFactory = (ViewModelMapFactory) viewModelFactoryProvider.get();

            LoginRepository loginRepository = LoginRepository_Factory.newInstance(
                (Application) app_baseComponentImpl.applicationProvider.get(),
                (ApiInterface) app_baseComponentImpl.apiInterfaceProvider.get(),
                (AccountStore) app_baseComponentImpl.accountStoreProvider.get(),
                new Prefs((SharedPreferences) app_baseComponentImpl.sharedPreferencesProvider.get()),
                (G_2) app_baseComponentImpl.moshiProvider.get()
            );
            LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository, (g_2) app_baseComponentImpl.appEventsLoggerProvider.get());
            singleChatFragment.loginRepository = loginRepository;

            // Like every Prefs here, this is a new wrapper. It is not the one inside the
            // repository assigned just above.
            Prefs prefs = new Prefs((SharedPreferences) app_baseComponentImpl.sharedPreferencesProvider.get());
            singleChatFragment.prefs = prefs;
          
          break;
        }
        case 13: {

            SocialFragment socialFragment = (SocialFragment) instance;
            socialFragment.baseViewModelFactory = (ViewModelMapFactory) viewModelFactoryProvider.get();
            LoginRepository loginRepository = LoginRepository_Factory.newInstance(
                (Application) app_baseComponentImpl.applicationProvider.get(),
                (ApiInterface) app_baseComponentImpl.apiInterfaceProvider.get(),
                (AccountStore) app_baseComponentImpl.accountStoreProvider.get(),
                new Prefs((SharedPreferences) app_baseComponentImpl.sharedPreferencesProvider.get()),
                (G_2) app_baseComponentImpl.moshiProvider.get()
            );
            LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository, (g_2) app_baseComponentImpl.appEventsLoggerProvider.get());
            socialFragment.loginRepository = loginRepository;
            // This logger is fetched separately from the one injected into
            // socialFragment.loginRepository. The two match only when the provider hands out a
            // single instance.
            socialFragment.appEventsLogger = (g_2) app_baseComponentImpl.appEventsLoggerProvider.get();
          
          break;
        }
        case 14: {

            SplashFragment splashFragment = (SplashFragment) instance;
            // SplashFragment gets ApiInterface directly, and again inside its repository, each
            // through its own provider call.
            splashFragment.apiInterface = (ApiInterface) app_baseComponentImpl.apiInterfaceProvider.get();

            LoginRepository loginRepository = LoginRepository_Factory.newInstance(
                (Application) app_baseComponentImpl.applicationProvider.get(),
                (ApiInterface) app_baseComponentImpl.apiInterfaceProvider.get(),
                (AccountStore) app_baseComponentImpl.accountStoreProvider.get(),
                new Prefs((SharedPreferences) app_baseComponentImpl.sharedPreferencesProvider.get()),
                (G_2) app_baseComponentImpl.moshiProvider.get()
            );
            LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository, (g_2) app_baseComponentImpl.appEventsLoggerProvider.get());
            // The repository is assigned only after its logger has been injected, matching the
            // order used in every other branch.
            splashFragment.loginRepository = loginRepository;
            splashFragment.viewModelFactory = (ViewModelMapFactory) viewModelFactoryProvider.get();
            splashFragment.prefs = new Prefs((SharedPreferences) app_baseComponentImpl.sharedPreferencesProvider.get());
          
          break;
        }
        case 15: {

            UploadScreenshotFragment uploadScreenshotFragment = (UploadScreenshotFragment) instance;
            // This target receives only the factory and the logger, so no repository or Prefs is
            // built for it.
            uploadScreenshotFragment.baseViewModelFactory = (ViewModelMapFactory) viewModelFactoryProvider.get();
            uploadScreenshotFragment.appEventsLogger = (g_2) app_baseComponentImpl.appEventsLoggerProvider.get();
          
          break;
        }
        case 16: {

            UserAccountFragment userAccountFragment = (UserAccountFragment) instance;
            userAccountFragment.baseViewModelFactory = (ViewModelMapFactory) viewModelFactoryProvider.get();
            // createLoginRepository2 returns a newly built repository on each call.
            userAccountFragment.loginRepository = newLoginRepository();
            new AccountRepository(
                    newLoginRepository(),
                    (ApiInterface) app_baseComponentImpl.apiInterfaceProvider.get(),
                    new Prefs((SharedPreferences) app_baseComponentImpl.sharedPreferencesProvider.get()),
                    (AccountStore) app_baseComponentImpl.accountStoreProvider.get()
                );
          
          break;
        }
        // This is the catch-all branch. It needs no break because it is the last one in the
        // switch.
        default: {

            // Every binding outside 0 to 16 lands here. An out-of-range id paired with any other
            // target type fails at this cast with ClassCastException.
            VideoTutorialFragment videoTutorialFragment = (VideoTutorialFragment) instance;
            videoTutorialFragment.baseViewModelFactory = (ViewModelMapFactory) viewModelFactoryProvider.get();

            // Built and logger-injected like the other branches, before being assigned below.
            LoginRepository loginRepository = LoginRepository_Factory.newInstance(
                (Application) app_baseComponentImpl.applicationProvider.get(),
                (ApiInterface) app_baseComponentImpl.apiInterfaceProvider.get(),
                (AccountStore) app_baseComponentImpl.accountStoreProvider.get(),
                new Prefs((SharedPreferences) app_baseComponentImpl.sharedPreferencesProvider.get()),
                (G_2) app_baseComponentImpl.moshiProvider.get()
            );
            LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository, (g_2) app_baseComponentImpl.appEventsLoggerProvider.get());

            videoTutorialFragment.loginRepository = loginRepository;

          
        }
    }
  }

  // Builds a new LoginRepository with its app events logger injected.
  public LoginRepository newLoginRepository() {
    // Each call builds a new LoginRepository from values taken fresh from the app component's
    // providers. It does not go through loginRepositoryProvider or prefsProvider.
    AppComponentImpl app = this.app_baseComponentImpl;
    // A new Prefs wraps whatever SharedPreferences the provider returns on this call, so
    // repositories from separate calls never share a Prefs object. Each cast throws
    // ClassCastException if a provider returns another type.
    LoginRepository repository = LoginRepository_Factory.newInstance((Application) app.applicationProvider.get(),
        (ApiInterface) app.apiServiceProvider.get(), (AccountStore) app.accountStoreProvider.get(),
        new Prefs((SharedPreferences) app.sharedPreferencesProvider.get()),
        (G_2) app.moshiProvider.get());
    // The events logger is not a constructor argument. The repository has no logger until this
    // line, so it must not be returned or used before the injection.
    LoginRepository_MembersInjector.injectAppEventsLogger(repository, (N2.g_2) app.appEventsLoggerProvider.get());
    return repository;
  }

}
