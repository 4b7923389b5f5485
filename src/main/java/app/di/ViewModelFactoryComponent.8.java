package app.di;

import app.analytics.AnalyticsViewModel;
import app.binding.parts.DispatchingListener;
import app.callbacks.CatalogViewModelFactory;
import app.callbacks.MainViewModelFactory;
import app.callbacks.RepositoryViewModelFactory;
import app.checkout.AddressViewModel;
import app.component.ViewModelComponent;
import app.group.viewmodel.BulkCouponViewModel;
import app.group.viewmodel.GroupViewModel;
import app.group.viewmodel.RateUsViewModel;
import app.navargs.ViewModelProviderFactory;
import app.network.AnalyticsEventsFactory;
import app.orders.OrderViewModel;
import app.provider.Provider;
import app.social.SocialViewModel;
import app.ui.order.OrderDataViewModel;
import app.ui.order.OrderDetailsViewModel;
import app.viewmodel.factory.ViewModelFactoryBuilder;
import app.viewmodel.support.CashbackViewModel;
import app.viewmodel.support.CoinViewModel;
import app.viewmodel.support.GroupViewModelFactory;
import app.viewmodel.support.SupportGroupViewModel;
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
import com.jallarel.app.viewmodel.group.catalog.CatalogViewModel;
import com.jallarel.app.viewmodel.group.catalog.FacebookShareViewModel;
import com.jallarel.app.viewmodel.helpline.HelplineViewModel;

/**
 * Wires every view-model factory for one AppComponent and registers each one under the view-model
 * class it serves. The fields are blank finals set in the constructor, so each must be assigned
 * before any later line reads it; moving a line above the factory it passes along will not
 * compile.
 */
public final class ViewModelFactoryComponent implements ViewModelComponent {

  public final AppComponent component;
  public final Prefs_Factory prefs;
  public final LoginRepository_Factory loginRepository;
  public final OrderRepository_Factory orderRepository;
  public final AccountRepository_Factory accountRepository;
  public final GroupRepository_Factory groupRepository2;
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
  public final ViewModelProviderFactory coinViewModelProvider;
  public final ViewModelProviderFactory cashbackViewModelProvider;
  public final ViewModelProviderFactory helplineViewModel;
  public final ViewModelProviderFactory analyticsViewModel;
  public final CatalogViewModelFactory catalogDetailViewModelProvider;
  public final GroupViewModelFactory addressViewModelFactory;
  public final Provider viewModelFactory;
  /**
   * Kept as passed in and left writable, unlike the other fields.
   */
  public int variant;

  /**
   * The boolean parameter is not stored or read here.
   */
  public ViewModelFactoryComponent ( AppComponent appComponent , int variant , boolean marker ) {
    this.variant = variant;
    this.component = appComponent;
    // Prefs comes first because nearly every repository and factory below takes it.
    prefs = Prefs_Factory.create ( appComponent . contextProvider );
    // The login repository factory is built next and passed into the order, account, group,
    // helpline and analytics repositories and most view-model factories, so they all share this
    // one instance.
    loginRepository = LoginRepository_Factory.create ( appComponent . appProvider , appComponent . serviceProvider , appComponent . databaseProvider , prefs , appComponent . retrofitProvider , appComponent . networkProvider );
    orderRepository = OrderRepository_Factory.create ( appComponent . appProvider , appComponent . serviceProvider , prefs , appComponent . orderApiProvider , appComponent . databaseProvider , loginRepository );
    // Must precede groupRepository2, which takes it as its first argument.
    accountRepository = AccountRepository_Factory.create ( loginRepository , appComponent . serviceProvider , prefs , appComponent . databaseProvider );
    groupRepository2 = GroupRepository_Factory.create ( accountRepository , appComponent . appProvider , appComponent . serviceProvider , prefs , appComponent . databaseProvider , appComponent . groupApiProvider , appComponent . utilityProvider , loginRepository , appComponent . networkProvider );
    // Needs the order, login, group and account repositories, so it can only come after all four.
    mainViewModel = new MainViewModelFactory ( appComponent . appProvider , prefs , orderRepository , loginRepository , appComponent . retrofitProvider , groupRepository2 , accountRepository );
    // Several classes are built more than once with different argument lists and a different
    // trailing int. The int stays tied to the class key each instance is registered under below,
    // so change the two together.
    authViewModelProvider = new RepositoryViewModelFactory ( appComponent . appProvider , loginRepository , appComponent . retrofitProvider , prefs , appComponent . networkProvider , 0 );
    // Placed here because groupViewModel on the next line is the first factory that needs it.
    catalogRepository = CatalogRepository_Factory.create ( appComponent . retrofitProvider , appComponent . serviceProvider , prefs , appComponent . appProvider , appComponent . utilityProvider );
    groupViewModel = new RepositoryViewModelFactory ( groupRepository2 , accountRepository , catalogRepository , loginRepository , appComponent . retrofitProvider , 2 );
    groupDetailViewModelProvider = new GroupViewModelFactory ( appComponent . appProvider , groupRepository2 , loginRepository , appComponent . retrofitProvider , 2 );
    groupMemberViewModel = new GroupViewModelFactory ( groupRepository2 , loginRepository , appComponent . retrofitProvider , accountRepository , 6 );
    accountSettingsViewModel = new ViewModelProviderFactory ( groupRepository2 , loginRepository , appComponent . retrofitProvider , 6 );
    accountViewModel = new ViewModelProviderFactory ( groupRepository2 , loginRepository , appComponent . retrofitProvider , 5 );
    groupBViewModelProvider = new GroupViewModelFactory ( groupRepository2 , prefs , appComponent . retrofitProvider , loginRepository , 3 );
    groupInviteViewModelProvider = new GroupViewModelFactory ( groupRepository2 , accountRepository , loginRepository , appComponent . retrofitProvider , 4 );
    accountViewModelProvider = new GroupViewModelFactory ( appComponent . appProvider , appComponent . retrofitProvider , loginRepository , accountRepository , 0 );
    collectionUploadViewModel = new GroupViewModelFactory ( appComponent . appProvider , appComponent . retrofitProvider , catalogRepository , loginRepository , 1 );
    catalogViewModel = new CatalogViewModelFactory ( catalogRepository , groupRepository2 , loginRepository , prefs , appComponent . retrofitProvider , appComponent . appProvider , 1 );
    // The social repository factory is built inline and not kept in a field, so only this provider
    // holds it. The same holds for the cart, pincode, chat, helpline and analytics repositories
    // below.
    socialViewModel = new ViewModelProviderFactory ( SocialRepository_Factory . create ( appComponent . appProvider , appComponent . serviceProvider , prefs , appComponent . databaseProvider , appComponent . socialApiProvider , appComponent . socialDbProvider , appComponent . retrofitProvider ) , groupRepository2 , appComponent . retrofitProvider , 9 );
    cartViewModel = new RepositoryViewModelFactory ( ShoppingCartRepository_Factory . create ( appComponent . serviceProvider , prefs , appComponent . databaseProvider , appComponent . cartApiProvider , appComponent . retrofitProvider ) , loginRepository , prefs , appComponent . retrofitProvider , appComponent . appProvider , 1 );
    orderViewModel = new RepositoryViewModelFactory ( appComponent . appProvider , prefs , loginRepository , orderRepository , appComponent . retrofitProvider , 3 );
    pincodeViewModelProvider = new ViewModelProviderFactory ( orderRepository , appComponent . retrofitProvider , PincodeRepository_Factory . create ( appComponent . serviceProvider , prefs , appComponent . databaseProvider ) , 4 );
    // Unlike its neighbours, this factory takes only the order repository and retrofit provider
    // and has no trailing int. It is registered under OrderDataViewModel.
    addressViewModel = new AnalyticsEventsFactory ( orderRepository , appComponent . retrofitProvider );
    addressViewModel2 = new GroupViewModelFactory ( prefs , loginRepository , orderRepository , appComponent . retrofitProvider , 7 );
    profileViewModel = new ViewModelProviderFactory ( appComponent . appProvider , loginRepository , appComponent . retrofitProvider , 0 );
    helplineViewModelProvider = new ViewModelProviderFactory ( groupRepository2 , loginRepository , appComponent . retrofitProvider , 1 );
    // Registered under ChatViewModel, and the only factory given the chat repository.
    homeViewModel = new CatalogViewModelFactory ( appComponent . appProvider , groupRepository2 , catalogRepository , loginRepository , appComponent . retrofitProvider , ChatRepository_Factory . create ( appComponent . serviceProvider , prefs , appComponent . databaseProvider , appComponent . chatApiProvider ) , 0 );
    // Built from the same three arguments as cashbackViewModelProvider and differs only in the
    // trailing int: 2 here, 3 there.
    coinViewModelProvider = new ViewModelProviderFactory ( appComponent . retrofitProvider , loginRepository , accountRepository , 2 );
    cashbackViewModelProvider = new ViewModelProviderFactory ( appComponent . retrofitProvider , loginRepository , accountRepository , 3 );
    helplineViewModel = new ViewModelProviderFactory ( appComponent . appProvider , appComponent . retrofitProvider , HelplineRepository_Factory . create ( appComponent . appProvider , appComponent . serviceProvider , prefs , appComponent . databaseProvider , loginRepository ) , 8 );
    analyticsViewModel = new ViewModelProviderFactory ( appComponent . appProvider , AnalyticsRepository_Factory . create ( appComponent . appProvider , appComponent . serviceProvider , prefs , loginRepository , appComponent . databaseProvider ) , appComponent . retrofitProvider , 7 );
    catalogDetailViewModelProvider = new CatalogViewModelFactory ( catalogRepository , groupRepository2 , loginRepository , prefs , appComponent . retrofitProvider , appComponent . appProvider , 2 );
    addressViewModelFactory = new GroupViewModelFactory ( appComponent . appProvider , groupRepository2 , loginRepository , appComponent . retrofitProvider , 5 );
    // Collects class-to-provider pairs before they are turned into the single factory below.
    DispatchingListener dispatchingListener = new DispatchingListener ( 1 );
    // Every registration must happen before createProviderMap runs, or that class is left out of
    // the map. Each key class appears exactly once here.
    dispatchingListener . registerProvider ( MainActivityViewModel . class , mainViewModel );
    dispatchingListener . registerProvider ( LoginViewModel . class , authViewModelProvider );
    dispatchingListener . registerProvider ( GroupHomeViewModel . class , groupViewModel );
    dispatchingListener . registerProvider ( CreateGroupViewModel . class , groupDetailViewModelProvider );
    dispatchingListener . registerProvider ( GroupMemberViewModel . class , groupMemberViewModel );
    dispatchingListener . registerProvider ( BulkCouponViewModel . class , accountSettingsViewModel );
    dispatchingListener . registerProvider ( GroupViewModel . class , accountViewModel );
    dispatchingListener . registerProvider ( GroupActionViewModel . class , groupBViewModelProvider );
    dispatchingListener . registerProvider ( GroupCommunicationViewModel . class , groupInviteViewModelProvider );
    dispatchingListener . registerProvider ( AccountViewModel . class , accountViewModelProvider );
    dispatchingListener . registerProvider ( CollectionUploadViewModel . class , collectionUploadViewModel );
    dispatchingListener . registerProvider ( CatalogViewModel . class , catalogViewModel );
    dispatchingListener . registerProvider ( SocialViewModel . class , socialViewModel );
    dispatchingListener . registerProvider ( CartViewModel . class , cartViewModel );
    dispatchingListener . registerProvider ( OrderViewModel . class , orderViewModel );
    // AddressViewModel gets the factory built with the order and pincode repositories.
    dispatchingListener . registerProvider ( AddressViewModel . class , pincodeViewModelProvider );
    dispatchingListener . registerProvider ( OrderDataViewModel . class , addressViewModel );
    // OrderDetailsViewModel gets the GroupViewModelFactory built with prefs, login and order
    // repositories and trailing int 7.
    dispatchingListener . registerProvider ( OrderDetailsViewModel . class , addressViewModel2 );
    dispatchingListener . registerProvider ( ProfileViewModel . class , profileViewModel );
    dispatchingListener . registerProvider ( SupportGroupViewModel . class , helplineViewModelProvider );
    dispatchingListener . registerProvider ( ChatViewModel . class , homeViewModel );
    dispatchingListener . registerProvider ( CoinViewModel . class , coinViewModelProvider );
    dispatchingListener . registerProvider ( CashbackViewModel . class , cashbackViewModelProvider );
    dispatchingListener . registerProvider ( HelplineViewModel . class , helplineViewModel );
    dispatchingListener . registerProvider ( AnalyticsViewModel . class , analyticsViewModel );
    // FacebookShareViewModel and CatalogViewModel share the same constructor arguments and differ
    // only in the trailing int: 2 here, 1 there.
    dispatchingListener . registerProvider ( FacebookShareViewModel . class , catalogDetailViewModelProvider );
    // RateUsViewModel gets the GroupViewModelFactory with trailing int 5.
    dispatchingListener . registerProvider ( RateUsViewModel . class , addressViewModelFactory );
    // Runs last so the map holds all 27 registrations; this is the one provider the component
    // exposes for view-model lookup.
    viewModelFactory = ViewModelFactoryBuilder . build ( dispatchingListener . createProviderMap ( ) );
  }
}
