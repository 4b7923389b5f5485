package app.di;

import android.app.Application;
import android.content.SharedPreferences;

import com.jallarel.app.model.repository.AccountRepository;
import com.jallarel.app.model.repository.LoginRepository;
import com.jallarel.app.model.repository.LoginRepository_Factory;
import com.jallarel.app.model.repository.LoginRepository_MembersInjector;
import com.jallarel.app.model.source.local.Prefs;
import com.jallarel.app.model.source.remote.ApiInterface;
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
import app.ui.helpers.AccountStore;
import app.ui.helpers.ShareHelper;
import q8.G_2;
import z8.b_2;

/**
 * Field injector for seventeen target types. One instance serves one type, chosen by switchId.
 * Every dependency is pulled from the component's providers at the moment g runs, and this class
 * keeps nothing between calls.
 */
public final class ViewModelFactoryComponent implements b_2 {

  public final AppComponent2 component;

  public final c_2 viewModelFactory;

  /**
   * Values 0 to 16 each select one branch. Any other value, including a negative one, goes to the
   * VideoTutorialFragment branch instead of failing. Because the field is public and not final,
   * changing it after construction retargets the injector.
   */
  public int switchId;

  // Injects the dependencies of the target type selected by switchId.
  @Override
  public final void g(Object instance) {
    // Each branch casts instance first. If switchId and the object's type do not match, a
    // ClassCastException is thrown before any field is written. Every call builds new Prefs and
    // LoginRepository objects, so injecting the same target twice replaces its fields with fresh
    // instances.
    switch (switchId) {
        case 0: {

            LoyaltyBoxFragment loyaltyBoxFragment = (LoyaltyBoxFragment) instance;

            // The repository takes five provider values in a fixed argument order. The Prefs
            // passed in is a new wrapper around the provided SharedPreferences. It is a separate
            // object from any Prefs handed to the target itself.
            LoginRepository loginRepository = LoginRepository_Factory.newInstance(
                (Application) component.applicationProvider.get(),
                (ApiInterface) component.apiInterfaceProvider.get(),
                (AccountStore) component.accountStoreProvider.get(),
                new Prefs((SharedPreferences) component.sharedPreferencesProvider.get()),
                (G_2) component.moshiProvider.get()
            );
            // The events logger is supplied in a separate step after construction. The repository
            // is assigned to the fragment only afterwards, so the fragment never holds a
            // repository without its logger.
            LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository, (g_2) component.appEventsLoggerProvider.get());
            loyaltyBoxFragment.loginRepository = loginRepository;
            // The factory is fetched once per injection. Whether different targets share one
            // ViewModelMapFactory depends on what viewModelFactory returns.
            loyaltyBoxFragment.baseViewModelFactory = (ViewModelMapFactory) viewModelFactory.get();
          
          break;
        }
        case 1: {

            MainActivity mainActivity = (MainActivity) instance;
            // MainActivity ends up with two separately created Prefs objects: this one, and
            // another inside its AccountRepository. Both wrap whatever SharedPreferences the
            // provider returns.
            mainActivity.prefs = new Prefs((SharedPreferences) component.sharedPreferencesProvider.get());
            mainActivity.viewModelFactory = (ViewModelMapFactory) viewModelFactory.get();
            mainActivity.loginRepository = getLoginRepository();
            mainActivity.accountRepository = new AccountRepository(
                    getLoginRepository(),
                    (ApiInterface) component.apiInterfaceProvider.get(),
                    new Prefs((SharedPreferences) component.sharedPreferencesProvider.get()),
                    (AccountStore) component.accountStoreProvider.get()
                );
            component.appEventsLoggerProvider.get();
          
          break;
        }
        case 2: {

            OrderDetailsFragment orderDetailsFragment = (OrderDetailsFragment) instance;
            orderDetailsFragment.baseViewModelFactory = (ViewModelMapFactory) viewModelFactory.get();
            orderDetailsFragment.prefs = new Prefs((SharedPreferences) component.sharedPreferencesProvider.get());

            // This is the same build-then-inject-logger sequence as in the LoyaltyBoxFragment
            // branch.
            LoginRepository loginRepository = LoginRepository_Factory.newInstance(
                (Application) component.applicationProvider.get(),
                (ApiInterface) component.apiInterfaceProvider.get(),
                (AccountStore) component.accountStoreProvider.get(),
                new Prefs((SharedPreferences) component.sharedPreferencesProvider.get()),
                (G_2) component.moshiProvider.get()
            );
            LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository, (g_2) component.appEventsLoggerProvider.get());

            AccountRepository accountRepository = new AccountRepository(
                loginRepository,
                (ApiInterface) component.apiInterfaceProvider.get(),
                new Prefs((SharedPreferences) component.sharedPreferencesProvider.get()),
                (AccountStore) component.accountStoreProvider.get()
            );
          
          break;
        }
        case 3: {

            OrderFragment orderFragment = (OrderFragment) instance;

            orderFragment.baseViewModelFactory = (ViewModelMapFactory) viewModelFactory.get();
            orderFragment.orderDisposables = (G_2) component.moshiProvider.get();
            orderFragment.prefs = new Prefs((SharedPreferences) component.sharedPreferencesProvider.get());
            orderFragment.accountRepository = new AccountRepository(
                    newLoginRepository(),
                    (ApiInterface) component.apiInterfaceProvider.get(),
                    new Prefs((SharedPreferences) component.sharedPreferencesProvider.get()),
                    (AccountStore) component.accountStoreProvider.get()
                );
            orderFragment.loginRepository = newLoginRepository();
          
          break;
        }
        case 4: {

            PaymentFragment paymentFragment = (PaymentFragment) instance;
            // This logger comes from its own provider call. It is the same object used elsewhere
            // only if the provider returns a shared instance.
            paymentFragment.appEventsLogger = (g_2) component.appEventsLoggerProvider.get();
            paymentFragment.prefs = new Prefs((SharedPreferences) component.sharedPreferencesProvider.get());
            paymentFragment.loginRepository = buildLoginRepository();

            AccountRepository accountRepository = new AccountRepository(
                buildLoginRepository(),
                (ApiInterface) component.apiInterfaceProvider.get(),
                new Prefs((SharedPreferences) component.sharedPreferencesProvider.get()),
                (AccountStore) component.accountStoreProvider.get()
            );
            paymentFragment.accountRepository = accountRepository;
            paymentFragment.viewModelFactory = (ViewModelMapFactory) viewModelFactory.get();
          
          break;
        }
        case 5: {

            ProfileFragment profileFragment = (ProfileFragment) instance;
            // The repository is built and given its logger before it is assigned, as in the first
            // branch.
            LoginRepository loginRepository = LoginRepository_Factory.newInstance(
                (Application) component.applicationProvider.get(),
                (ApiInterface) component.apiInterfaceProvider.get(),
                (AccountStore) component.accountStoreProvider.get(),
                new Prefs((SharedPreferences) component.sharedPreferencesProvider.get()),
                (G_2) component.moshiProvider.get()
            );
            LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository, (g_2) component.appEventsLoggerProvider.get());
            profileFragment.loginRepository = loginRepository;

            Prefs prefs = new Prefs((SharedPreferences) component.sharedPreferencesProvider.get());
            profileFragment.viewModelFactory = (ViewModelMapFactory) viewModelFactory.get();
          
          break;
        }
        case 6: {
            ((ReSellerNotification) instance).baseViewModelFactory = (ViewModelMapFactory) viewModelFactory.get();
          
          LoginRepository loginRepository = LoginRepository_Factory.newInstance(
                    (Application) component.applicationProvider.get(),
                    (ApiInterface) component.apiInterfaceProvider.get(),
                    (AccountStore) component.accountStoreProvider.get(),
                    new Prefs((SharedPreferences) component.sharedPreferencesProvider.get()),
                    (G_2) component.moshiProvider.get()
                );
          LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository, (g_2) component.appEventsLoggerProvider.get());
                
          break;
        }
        case 7: {
          SelectImageToShare selectImageToShare = (SelectImageToShare)instance;
          selectImageToShare.baseViewModelFactory = (ViewModelMapFactory) viewModelFactory.get();
          // The share helper comes straight from the component. Unlike the repository, it is not
          // wrapped or rebuilt here.
          selectImageToShare.shareHelper = (ShareHelper) component.shareHelperProvider.get();

          LoginRepository loginRepository = LoginRepository_Factory.newInstance(
                    (Application) component.applicationProvider.get(),
                    (ApiInterface) component.apiInterfaceProvider.get(),
                    (AccountStore) component.accountStoreProvider.get(),
                    new Prefs((SharedPreferences) component.sharedPreferencesProvider.get()),
                    (G_2) component.moshiProvider.get()
                );
          LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository, (g_2) component.appEventsLoggerProvider.get());
          selectImageToShare.loginRepository = loginRepository;
          break;
        }
        case 8: {

            ShareAllBottomSheet shareAllBottomSheet = (ShareAllBottomSheet) instance;
            shareAllBottomSheet.baseViewModelFactory = (ViewModelMapFactory) viewModelFactory.get();
            component.shareHelperProvider.get();
            component.moshiProvider.get();
            shareAllBottomSheet.loginRepository = createLoginRepository();

            AccountRepository accountRepository = new AccountRepository(
                createLoginRepository(),
                (ApiInterface) component.apiInterfaceProvider.get(),
                new Prefs((SharedPreferences) component.sharedPreferencesProvider.get()),
                (AccountStore) component.accountStoreProvider.get()
            );
            shareAllBottomSheet.accountRepository = accountRepository;
          
          break;
        }
        case 9: {

            SharedCatalogsFragment sharedCatalogsFragment = (SharedCatalogsFragment) instance;
            sharedCatalogsFragment.loginRepository = provideLoginRepository();

            AccountRepository accountRepository = new AccountRepository(
                provideLoginRepository(),
                (ApiInterface) component.apiInterfaceProvider.get(),
                new Prefs((SharedPreferences) component.sharedPreferencesProvider.get()),
                (AccountStore) component.accountStoreProvider.get()
            );

            sharedCatalogsFragment.accountRepository = accountRepository;
            sharedCatalogsFragment.viewModelFactory = (ViewModelMapFactory) viewModelFactory.get();
          
          break;
        }
        case 10: {

            ShoppingCartFragment shoppingCartFragment = (ShoppingCartFragment) instance;
            shoppingCartFragment.baseViewModelFactory = (ViewModelMapFactory) viewModelFactory.get();
            // The fragment gets ApiInterface directly, and a second provider call supplies the one
            // inside its AccountRepository. The two are the same object only if the provider
            // returns a shared instance.
            shoppingCartFragment.apiInterface = (ApiInterface) component.apiInterfaceProvider.get();
            shoppingCartFragment.prefs = new Prefs((SharedPreferences) component.sharedPreferencesProvider.get());
            shoppingCartFragment.appEventsLogger = (g_2) component.appEventsLoggerProvider.get();
            shoppingCartFragment.loginRepository = instantiateLoginRepository();
            shoppingCartFragment.accountRepository = new AccountRepository(
                    instantiateLoginRepository(),
                    (ApiInterface) component.apiInterfaceProvider.get(),
                    new Prefs((SharedPreferences) component.sharedPreferencesProvider.get()),
                    (AccountStore) component.accountStoreProvider.get()
                );
            shoppingCartFragment.viewModelFactory = (ViewModelMapFactory) viewModelFactory.get();
            component.moshiProvider.get();
          
          break;
        }
        case 11: {

            SignUpFragment signUpFragment = (SignUpFragment) instance;
            signUpFragment.baseViewModelFactory = (ViewModelMapFactory) viewModelFactory.get();

            // Same two-step construction as the other branches: build, inject the logger, then
            // assign.
            LoginRepository loginRepository = LoginRepository_Factory.newInstance(
                (Application) component.applicationProvider.get(),
                (ApiInterface) component.apiInterfaceProvider.get(),
                (AccountStore) component.accountStoreProvider.get(),
                new Prefs((SharedPreferences) component.sharedPreferencesProvider.get()),
                (G_2) component.moshiProvider.get()
            );
            LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository, (g_2) component.appEventsLoggerProvider.get());
            signUpFragment.loginRepository = loginRepository;
          
          break;
        }
        case 12: {

            SingleChatFragment singleChatFragment = (SingleChatFragment) instance;
            singleChatFragment.baseViewModelFactory = (ViewModelMapFactory) viewModelFactory.get();

            LoginRepository loginRepository = LoginRepository_Factory.newInstance(
                (Application) component.applicationProvider.get(),
                (ApiInterface) component.apiInterfaceProvider.get(),
                (AccountStore) component.accountStoreProvider.get(),
                new Prefs((SharedPreferences) component.sharedPreferencesProvider.get()),
                (G_2) component.moshiProvider.get()
            );
            LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository, (g_2) component.appEventsLoggerProvider.get());
            singleChatFragment.loginRepository = loginRepository;

            // Like every Prefs here, this is a new wrapper. It is not the one inside the
            // repository assigned just above.
            Prefs prefs = new Prefs((SharedPreferences) component.sharedPreferencesProvider.get());
            singleChatFragment.prefs = prefs;
          
          break;
        }
        case 13: {

            SocialFragment socialFragment = (SocialFragment) instance;
            socialFragment.baseViewModelFactory = (ViewModelMapFactory) viewModelFactory.get();
            LoginRepository loginRepository = LoginRepository_Factory.newInstance(
                (Application) component.applicationProvider.get(),
                (ApiInterface) component.apiInterfaceProvider.get(),
                (AccountStore) component.accountStoreProvider.get(),
                new Prefs((SharedPreferences) component.sharedPreferencesProvider.get()),
                (G_2) component.moshiProvider.get()
            );
            LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository, (g_2) component.appEventsLoggerProvider.get());
            socialFragment.loginRepository = loginRepository;
            // This logger is fetched separately from the one injected into
            // socialFragment.loginRepository. The two match only when the provider hands out a
            // single instance.
            socialFragment.appEventsLogger = (g_2) component.appEventsLoggerProvider.get();
          
          break;
        }
        case 14: {

            SplashFragment splashFragment = (SplashFragment) instance;
            // SplashFragment gets ApiInterface directly, and again inside its repository, each
            // through its own provider call.
            splashFragment.apiInterface = (ApiInterface) component.apiInterfaceProvider.get();

            LoginRepository loginRepository = LoginRepository_Factory.newInstance(
                (Application) component.applicationProvider.get(),
                (ApiInterface) component.apiInterfaceProvider.get(),
                (AccountStore) component.accountStoreProvider.get(),
                new Prefs((SharedPreferences) component.sharedPreferencesProvider.get()),
                (G_2) component.moshiProvider.get()
            );
            LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository, (g_2) component.appEventsLoggerProvider.get());
            // The repository is assigned only after its logger has been injected, matching the
            // order used in every other branch.
            splashFragment.loginRepository = loginRepository;
            splashFragment.viewModelFactory = (ViewModelMapFactory) viewModelFactory.get();
            splashFragment.prefs = new Prefs((SharedPreferences) component.sharedPreferencesProvider.get());
          
          break;
        }
        case 15: {

            UploadScreenshotFragment uploadScreenshotFragment = (UploadScreenshotFragment) instance;
            // This target receives only the factory and the logger, so no repository or Prefs is
            // built for it.
            uploadScreenshotFragment.baseViewModelFactory = (ViewModelMapFactory) viewModelFactory.get();
            uploadScreenshotFragment.appEventsLogger = (g_2) component.appEventsLoggerProvider.get();
          
          break;
        }
        case 16: {

            UserAccountFragment userAccountFragment = (UserAccountFragment) instance;
            userAccountFragment.baseViewModelFactory = (ViewModelMapFactory) viewModelFactory.get();
            // createLoginRepository2 returns a newly built repository on each call.
            userAccountFragment.loginRepository = createLoginRepository2();
            new AccountRepository(
                    createLoginRepository2(),
                    (ApiInterface) component.apiInterfaceProvider.get(),
                    new Prefs((SharedPreferences) component.sharedPreferencesProvider.get()),
                    (AccountStore) component.accountStoreProvider.get()
                );
          
          break;
        }
        // This is the catch-all branch. It needs no break because it is the last one in the
        // switch.
        default: {

            // Every switchId outside 0 to 16 lands here. An out-of-range id paired with any other
            // target type fails at this cast with ClassCastException.
            VideoTutorialFragment videoTutorialFragment = (VideoTutorialFragment) instance;
            videoTutorialFragment.baseViewModelFactory = (ViewModelMapFactory) viewModelFactory.get();

            // Built and logger-injected like the other branches, before being assigned below.
            LoginRepository loginRepository = LoginRepository_Factory.newInstance(
                (Application) component.applicationProvider.get(),
                (ApiInterface) component.apiInterfaceProvider.get(),
                (AccountStore) component.accountStoreProvider.get(),
                new Prefs((SharedPreferences) component.sharedPreferencesProvider.get()),
                (G_2) component.moshiProvider.get()
            );
            LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository, (g_2) component.appEventsLoggerProvider.get());

            videoTutorialFragment.loginRepository = loginRepository;

          
        }
    }
  }

  /**
   * Builds a new LoginRepository, logger included, on every call. Two calls give two distinct
   * repositories, even when their providers return shared dependencies.
   */
  public LoginRepository createLoginRepository2(){
    LoginRepository loginRepository = LoginRepository_Factory.newInstance(
          (Application) component.applicationProvider.get(),
          (ApiInterface) component.apiInterfaceProvider.get(),
          (AccountStore) component.accountStoreProvider.get(),
          new Prefs((SharedPreferences) component.sharedPreferencesProvider.get()),
          (G_2) component.moshiProvider.get()
      );
      // The logger is set after newInstance returns, so the repository is returned only once both
      // steps have run.
      LoginRepository_MembersInjector.injectAppEventsLogger(loginRepository, (g_2) component.appEventsLoggerProvider.get());
      return loginRepository;
  }

}
