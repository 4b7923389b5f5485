package app.di;

import app.callbacks.ViewModelMapFactory;
import providers.Provider;
import com.jallarel.app.model.repository.AccountRepository;
import com.jallarel.app.model.repository.LoginRepository;
import com.jallarel.app.model.repository.LoginRepository_Factory;
import com.jallarel.app.model.repository.LoginRepository_MembersInjector;
import com.jallarel.app.model.source.local.Prefs;
import com.jallarel.app.model.source.local.Prefs_Factory;
import com.jallarel.app.view.account.BankTransferHistoryFragment;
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

import injector.ViewModelComponent;

/*
 * Injects dependencies into fragments and sheets; {@code variant} selects
 * which target type {@link #injectMembers(Object)} handles.
 */
public final class ViewModelComponent2 implements ViewModelComponent {

    /**
     * Holds the shared providers (apiInterface, accountStore, sharedPreferences, moshi,
     * application, appEventsLogger, shareHelper) that every branch reads from.
     */
    public final AppComponentImpl appComponent;

    public final Prefs_Factory prefs;

    /**
     * Every branch that sets a view model factory takes its value from this provider and casts it.
     */
    public final Provider catalogDescCache;

    /**
     * Must be set before injectMembers is called; values 0 to 28 each pick one target type, and
     * every other value, including negatives, falls to the LoginFragment branch.
     */
    public int variant;

    /**
     * Fills the injectable fields of one target whose runtime type must match the branch chosen by
     * variant; each branch returns at its end, so no case falls through into the next.
     */
    @Override
    public final void injectMembers(Object target) {
        switch (variant) {
            case 0:
                // The cast comes before any provider is read, so a target of the wrong type throws
                // before a single dependency is requested or built.
                AddAddressFragment field = (AddAddressFragment) target;
                // The field and the AccountRepository below each call makeLoginRepository
                // separately; whether they hold one object or two is decided by that method.
                field.loginRepository = makeLoginRepository();
                // AccountRepository takes the LoginRepository first, then apiInterface, a fresh
                // Prefs and accountStore.
                AccountRepository accountRepository = new AccountRepository(makeLoginRepository(), appComponent.apiInterface.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.accountStore.get());
                field.accountRepository = accountRepository;
                // catalogDescCache is a raw Provider, so the cast is required; if it yields
                // anything other than a ViewModelMapFactory, injection fails here with a
                // ClassCastException.
                field.baseViewModelFactory = (ViewModelMapFactory) catalogDescCache.get();
                field.stateDialogHelper = appComponent.appEventsLogger.get();
                return;
            case 1:
                AddToCartFragment field2 = (AddToCartFragment) target;
                LoginRepository_MembersInjector.injectAppEventsLogger(LoginRepository_Factory.newInstance(appComponent.application.get(), appComponent.apiInterface.get(), appComponent.accountStore.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.moshi.get()), appComponent.appEventsLogger.get());
                field2.dialogHelper = appComponent.appEventsLogger.get();
                field2.baseViewModelFactory = (ViewModelMapFactory) catalogDescCache.get();
                return;
            case 2:
                BankTransferHistoryFragment field3 = (BankTransferHistoryFragment) target;
                field3.loginRepository = provideLoginRepositoryCopy8();
                AccountRepository accountRepository2 = new AccountRepository(provideLoginRepositoryCopy8(), appComponent.apiInterface.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.accountStore.get());
                field3.accountRepository = accountRepository2;
                field3.viewModelFactory = (ViewModelMapFactory) catalogDescCache.get();
                return;
            case 3:
                BannerOffersFragment field4 = (BannerOffersFragment) target;
                field4.viewModelFactory = (ViewModelMapFactory) catalogDescCache.get();
                AccountRepository accountRepository3 = new AccountRepository(getLoginRepository(), appComponent.apiInterface.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.accountStore.get());
                field4.accountRepository = accountRepository3;
                field4.loginRepository = getLoginRepository();
                field4.appEventsLogger = appComponent.appEventsLogger.get();
                return;
            case 4:
                CODPaymentFragment field5 = (CODPaymentFragment) target;
                field5.appEventsLogger = appComponent.appEventsLogger.get();
                // The repository is built from application, apiInterface, accountStore, a new
                // Prefs and moshi, in that argument order; swapping two providers of the same type
                // would still compile.
                LoginRepository loginRepository2 = LoginRepository_Factory.newInstance(appComponent.application.get(), appComponent.apiInterface.get(), appComponent.accountStore.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.moshi.get());
                // The logger is injected before the repository is passed on, so the
                // AccountRepository below never receives a LoginRepository without its logger.
                LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository2, appComponent.appEventsLogger.get());
                // This AccountRepository wraps the same loginRepository2 instance built just
                // above, so both share one injected logger.
                AccountRepository accountRepository4 = new AccountRepository(loginRepository2, appComponent.apiInterface.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.accountStore.get());
                field5.accountRepository = accountRepository4;
                // A second new Prefs is built here, so the field and the Prefs passed to
                // AccountRepository are always distinct objects over the same shared preferences.
                field5.prefs = new Prefs(appComponent.sharedPreferences.get());
                field5.viewModelFactory = (ViewModelMapFactory) catalogDescCache.get();
                return;
            case 5:
                CashBackFragment field6 = (CashBackFragment) target;
                field6.viewModelFactory = (ViewModelMapFactory) catalogDescCache.get();
                provideLoginRepositoryCopy4();
                new AccountRepository(provideLoginRepositoryCopy4(), appComponent.apiInterface.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.accountStore.get());
                return;
            case 6:
                CatalogDetailsFragmentNonLoggedIn field7 = (CatalogDetailsFragmentNonLoggedIn) target;
                field7.loginRepository = provideLoginRepositoryCopy1();
                AccountRepository accountRepository6 = new AccountRepository(provideLoginRepositoryCopy1(), appComponent.apiInterface.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.accountStore.get());
                field7.accountRepository = accountRepository6;
                field7.viewModelFactory = (ViewModelMapFactory) catalogDescCache.get();
                return;
            case 7:
                CatalogDetailsFragment field8 = (CatalogDetailsFragment) target;
                // As in the other cases, the field and the AccountRepository get their
                // LoginRepository from two separate calls, and this method decides whether the two
                // match.
                field8.loginRepository = provideLoginRepository2();
                AccountRepository accountRepository7 = new AccountRepository(provideLoginRepository2(), appComponent.apiInterface.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.accountStore.get());
                field8.accountRepository = accountRepository7;
                field8.baseViewModelFactory = (ViewModelMapFactory) catalogDescCache.get();
                field8.prefs = new Prefs(appComponent.sharedPreferences.get());
                return;
            case 8:
                ChatFragment field9 = (ChatFragment) target;
                field9.viewModelFactory = (ViewModelMapFactory) catalogDescCache.get();
                field9.loginRepository = provideLoginRepositoryCopy2();
                AccountRepository accountRepository8 = new AccountRepository(provideLoginRepositoryCopy2(), appComponent.apiInterface.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.accountStore.get());
                field9.accountRepository = accountRepository8;
                return;
            case 9:
                CollectionNewStepFragment collectionNewStepFragment = (CollectionNewStepFragment) target;
                LoginRepository_MembersInjector.injectAppEventsLogger(LoginRepository_Factory.newInstance(appComponent.application.get(), appComponent.apiInterface.get(), appComponent.accountStore.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.moshi.get()), appComponent.appEventsLogger.get());
                collectionNewStepFragment.baseViewModelFactory = (ViewModelMapFactory) catalogDescCache.get();
                return;
            case 10:
                CollectionStep2Fragment field10 = (CollectionStep2Fragment) target;
                LoginRepository loginRepository4 = LoginRepository_Factory.newInstance(appComponent.application.get(), appComponent.apiInterface.get(), appComponent.accountStore.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.moshi.get());
                LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository4, appComponent.appEventsLogger.get());
                // Unlike the cases built through helper methods, the fragment receives the exact
                // repository instance that had its logger injected on the line above.
                field10.loginRepository = loginRepository4;
                field10.baseViewModelFactory = (ViewModelMapFactory) catalogDescCache.get();
                return;
            case 11:
                // Written fully qualified because ChatFragment2 is not among the imports.
                com.jallarel.app.view.chat.ChatFragment2 chatFragment2 = (com.jallarel.app.view.chat.ChatFragment2) target;
                chatFragment2.viewModelFactory = (ViewModelMapFactory) catalogDescCache.get();
                chatFragment2.loginRepository = provideLoginRepositoryCopy7();
                chatFragment2.accountRepository = new AccountRepository(provideLoginRepositoryCopy7(), appComponent.apiInterface.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.accountStore.get());
                return;
            case 12:
                CommentsAndReviewsFragment field11 = (CommentsAndReviewsFragment) target;
                field11.viewModelFactory = (ViewModelMapFactory) catalogDescCache.get();
                field11.loginRepository = provideLoginRepository();
                AccountRepository accountRepository9 = new AccountRepository(provideLoginRepository(), appComponent.apiInterface.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.accountStore.get());
                field11.accountRepository = accountRepository9;
                return;
            case 13:
                CommonSearchFragment field12 = (CommonSearchFragment) target;
                field12.viewModelFactory = (ViewModelMapFactory) catalogDescCache.get();
                AccountRepository accountRepository10 = new AccountRepository(buildLoginRepository(), appComponent.apiInterface.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.accountStore.get());
                field12.accountRepository = accountRepository10;
                field12.loginRepository = buildLoginRepository();
                field12.appEventsLogger = appComponent.appEventsLogger.get();
                return;
            case 14:
                CouponPurchaseFragment field13 = (CouponPurchaseFragment) target;
                field13.prefs = new Prefs(appComponent.sharedPreferences.get());
                field13.baseViewModelFactory = (ViewModelMapFactory) catalogDescCache.get();
                return;
            case 15:
                CouponsAvailableFragment field14 = (CouponsAvailableFragment) target;
                field14.viewModelFactory = (ViewModelMapFactory) catalogDescCache.get();
                LoginRepository loginRepository5 = LoginRepository_Factory.newInstance(appComponent.application.get(), appComponent.apiInterface.get(), appComponent.accountStore.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.moshi.get());
                LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository5, appComponent.appEventsLogger.get());
                // Only the AccountRepository holds loginRepository5; the fragment gets no
                // LoginRepository field of its own in this case.
                AccountRepository accountRepository11 = new AccountRepository(loginRepository5, appComponent.apiInterface.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.accountStore.get());
                field14.accountRepository = accountRepository11;
                return;
            case 16:
                CouponsFromSellersFragment field15 = (CouponsFromSellersFragment) target;
                field15.viewModelFactory = (ViewModelMapFactory) catalogDescCache.get();
                LoginRepository loginRepository6 = LoginRepository_Factory.newInstance(appComponent.application.get(), appComponent.apiInterface.get(), appComponent.accountStore.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.moshi.get());
                LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository6, appComponent.appEventsLogger.get());
                AccountRepository accountRepository12 = new AccountRepository(loginRepository6, appComponent.apiInterface.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.accountStore.get());
                field15.accountRepository = accountRepository12;
                return;
            case 17:
                DealershipHistoryFragment field16 = (DealershipHistoryFragment) target;
                field16.viewModelFactory = (ViewModelMapFactory) catalogDescCache.get();
                field16.loginRepository = provideLoginRepositoryCopy3();
                AccountRepository accountRepository13 = new AccountRepository(provideLoginRepositoryCopy3(), appComponent.apiInterface.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.accountStore.get());
                field16.accountRepository = accountRepository13;
                return;
            case 18:
                EndlessVideoFeedFragment field17 = (EndlessVideoFeedFragment) target;
                field17.viewModelFactory = (ViewModelMapFactory) catalogDescCache.get();
                field17.loginRepository = provideLoginRepositoryCopy9();
                AccountRepository accountRepository14 = new AccountRepository(provideLoginRepositoryCopy9(), appComponent.apiInterface.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.accountStore.get());
                field17.accountRepository = accountRepository14;
                return;
            case 19:
                FacebookGroupMarketplaceShareButton field18 = (FacebookGroupMarketplaceShareButton) target;
                field18.baseViewModelFactory = (ViewModelMapFactory) catalogDescCache.get();
                LoginRepository loginRepository7 = LoginRepository_Factory.newInstance(appComponent.application.get(), appComponent.apiInterface.get(), appComponent.accountStore.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.moshi.get());
                LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository7, appComponent.appEventsLogger.get());
                field18.loginRepository = loginRepository7;
                return;
            case 20:
                FacebookPageCreate field19 = (FacebookPageCreate) target;
                // The value assigned to sessionStore comes from the moshi provider, the same one
                // passed into every LoginRepository built in this method.
                field19.sessionStore = appComponent.moshi.get();
                field19.viewModelFactory = (ViewModelMapFactory) catalogDescCache.get();
                LoginRepository loginRepository8 = LoginRepository_Factory.newInstance(appComponent.application.get(), appComponent.apiInterface.get(), appComponent.accountStore.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.moshi.get());
                LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository8, appComponent.appEventsLogger.get());
                field19.loginRepository = loginRepository8;
                return;
            case 21:
                FacebookPagesShare field20 = (FacebookPagesShare) target;
                field20.pageHelper = appComponent.moshi.get();
                field20.baseViewModelFactory = (ViewModelMapFactory) catalogDescCache.get();
                LoginRepository loginRepository9 = LoginRepository_Factory.newInstance(appComponent.application.get(), appComponent.apiInterface.get(), appComponent.accountStore.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.moshi.get());
                LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository9, appComponent.appEventsLogger.get());
                field20.loginRepository = loginRepository9;
                return;
            case 22:
                FacebookShareBottomSheet field21 = (FacebookShareBottomSheet) target;
                field21.baseViewModelFactory = (ViewModelMapFactory) catalogDescCache.get();
                // callbackManager comes from the shareHelper provider, as it also does for
                // InstaTelegramOtherShareSheet.
                field21.callbackManager = appComponent.shareHelper.get();
                field21.fragmentHelper = appComponent.moshi.get();
                LoginRepository loginRepository10 = LoginRepository_Factory.newInstance(appComponent.application.get(), appComponent.apiInterface.get(), appComponent.accountStore.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.moshi.get());
                LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository10, appComponent.appEventsLogger.get());
                field21.loginRepository = loginRepository10;
                return;
            case 23:
                GroupFragmentNonLoggedIn field22 = (GroupFragmentNonLoggedIn) target;
                field22.loginRepository = provideLoginRepositoryCopy5();
                AccountRepository accountRepository15 = new AccountRepository(provideLoginRepositoryCopy5(), appComponent.apiInterface.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.accountStore.get());
                field22.accountRepository = accountRepository15;
                field22.viewModelFactory = (ViewModelMapFactory) catalogDescCache.get();
                // Built like the Prefs inside the AccountRepository above, but as a separate new
                // instance.
                field22.prefs = new Prefs(appComponent.sharedPreferences.get());
                field22.appEventsLogger = appComponent.appEventsLogger.get();
                return;
            case 24:
                GroupFragment field23 = (GroupFragment) target;
                field23.loginRepository = newLoginRepository();
                AccountRepository accountRepository16 = new AccountRepository(newLoginRepository(), appComponent.apiInterface.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.accountStore.get());
                field23.accountRepository = accountRepository16;
                field23.baseViewModelFactory = (ViewModelMapFactory) catalogDescCache.get();
                field23.prefs = new Prefs(appComponent.sharedPreferences.get());
                field23.appEventsLogger = appComponent.appEventsLogger.get();
                return;
            case 25:
                HistoryFragment field24 = (HistoryFragment) target;
                field24.viewModelFactory = (ViewModelMapFactory) catalogDescCache.get();
                field24.loginRepository = provideLoginRepositoryCopy6();
                AccountRepository accountRepository17 = new AccountRepository(provideLoginRepositoryCopy6(), appComponent.apiInterface.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.accountStore.get());
                field24.accountRepository = accountRepository17;
                return;
            case 26:
                HomeFragment field25 = (HomeFragment) target;
                field25.viewModelFactory = (ViewModelMapFactory) catalogDescCache.get();
                field25.appEventsLogger = appComponent.appEventsLogger.get();
                field25.prefs = new Prefs(appComponent.sharedPreferences.get());
                field25.loginRepository = createLoginRepository();
                AccountRepository accountRepository18 = new AccountRepository(createLoginRepository(), appComponent.apiInterface.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.accountStore.get());
                field25.accountRepository = accountRepository18;
                return;
            case 27:
                InstaTelegramOtherShareSheet field26 = (InstaTelegramOtherShareSheet) target;
                field26.baseViewModelFactory = (ViewModelMapFactory) catalogDescCache.get();
                field26.callbackManager = appComponent.shareHelper.get();
                appComponent.moshi.get();
                LoginRepository_MembersInjector.injectAppEventsLogger(LoginRepository_Factory.newInstance(appComponent.application.get(), appComponent.apiInterface.get(), appComponent.accountStore.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.moshi.get()), appComponent.appEventsLogger.get());
                return;
            case 28:
                IntroFragment introFragment = (IntroFragment) target;
                catalogDescCache.get();
                appComponent.appEventsLogger.get();
                LoginRepository loginRepository11 = LoginRepository_Factory.newInstance(appComponent.application.get(), appComponent.apiInterface.get(), appComponent.accountStore.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.moshi.get());
                LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository11, appComponent.appEventsLogger.get());
                introFragment.loginRepository = loginRepository11;
                return;
            // Any variant without its own case lands here, so a target that is not a LoginFragment
            // fails the cast with a ClassCastException instead of being skipped.
            default:
                LoginFragment field27 = (LoginFragment) target;
                LoginRepository loginRepository12 = LoginRepository_Factory.newInstance(appComponent.application.get(), appComponent.apiInterface.get(), appComponent.accountStore.get(), new Prefs(appComponent.sharedPreferences.get()), appComponent.moshi.get());
                LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository12, appComponent.appEventsLogger.get());
                field27.loginRepository = loginRepository12;
                field27.loginViewModelFactory = (ViewModelMapFactory) catalogDescCache.get();
                field27.appEventsLogger = appComponent.appEventsLogger.get();
                return;
        }
    }

}
