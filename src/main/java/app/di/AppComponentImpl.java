/*
 * Builds the app's dependency graph by hand from an ActionDispatcher and a NetworkModule. The
 * constructor wraps sixteen providers in DoubleCheck, so each yields one cached instance: the
 * application, HTTP client, Moshi, API interface, account store, preferences, event logger,
 * database, seven DAOs and callback manager. It then creates 124 factory objects of five provider
 * classes, each holding this component and an integer index. inject puts every factory into an
 * ImmutableMap keyed by the Class it serves and installs a MapInjector built from that map on the
 * application. The component is the state all factories share: each receives it while the
 * constructor is still running, and its public fields hold the cached providers. So the
 * constructor must finish before inject is called, and the provider fields must be assigned in
 * dependency order.
 */
package app.di;

import app.dispatch3.ActionDispatcher;
import app.inject.MapInjector;
import app.intro.IntroPageFragment;
import app.nav.args.ZoomedProductFragment;
import app.network.AnalyticsEventsFactory;
import app.network.ApplicationProvider;
import app.network.DatabaseProvider;
import app.network.NetworkModule;
import app.network.NetworkProvider;
import app.navargs.ViewModelProviderFactory;
import app.ui.actions.IntroScreenFragment;

import com.google.common.collect.ImmutableMap;
import com.jallarel.app.ResellMeApp;
import com.jallarel.app.di.component.AppComponent;
import com.jallarel.app.notifications.FetchGroupDataWorker;
import com.jallarel.app.notifications.NotificationActionReceiver;
import com.jallarel.app.notifications.ResellMeFirebaseMessagingService;
import com.jallarel.app.utils.CatalogUpdateWorker;
import com.jallarel.app.view.MainActivity;
import com.jallarel.app.view.SplashFragment;
import com.jallarel.app.view.account.AccountFragment;
import com.jallarel.app.view.account.BankTransferHistoryFragment;
import com.jallarel.app.view.account.DealershipHistoryFragment;
import com.jallarel.app.view.account.HistoryFragment;
import com.jallarel.app.view.account.coins.CampaignHistoryFragment;
import com.jallarel.app.view.account.coins.CoinsFragment;
import com.jallarel.app.view.account.coins.CoinsHistoryFragment;
import com.jallarel.app.view.account.coins.PurchaseCoinsFragment;
import com.jallarel.app.view.account.coins.RedeemCoinsFragment;
import com.jallarel.app.view.account.coins.RunPromotionFragment;
import com.jallarel.app.view.account.dialogFragments.TransferToBankDialog;
import com.jallarel.app.view.account.dialogFragments.UpdateBankAccountDetails;
import com.jallarel.app.view.account.dialogFragments.UpdateCODDetails;
import com.jallarel.app.view.account.dialogFragments.UpdateUPIPaymentOption;
import com.jallarel.app.view.account.supercoins.SuperCoinFragment;
import com.jallarel.app.view.base.BaseFragment;
import com.jallarel.app.view.cart.AddToCartFragment;
import com.jallarel.app.view.cart.CODPaymentFragment;
import com.jallarel.app.view.cart.CouponPurchaseFragment;
import com.jallarel.app.view.cart.PaymentFragment;
import com.jallarel.app.view.cart.ShoppingCartFragment;
import com.jallarel.app.view.cart.UploadScreenshotFragment;
import com.jallarel.app.view.cart.address.AddAddressFragment;
import com.jallarel.app.view.chat.ChatFragment;
import com.jallarel.app.view.chat.ChatThreadFragment;
import com.jallarel.app.view.chat.SingleChatFragment;
import com.jallarel.app.view.chat.screen.ConversationListFragment;
import com.jallarel.app.view.collectionUpload.ChangeSizeQuantityFragment;
import com.jallarel.app.view.collectionUpload.CollectionNewStepFragment;
import com.jallarel.app.view.collectionUpload.CollectionStep1Fragment;
import com.jallarel.app.view.collectionUpload.CollectionStep2BFragment;
import com.jallarel.app.view.collectionUpload.CollectionStep2Fragment;
import com.jallarel.app.view.collectionUpload.CollectionStep3Fragment;
import com.jallarel.app.view.collectionUpload.CollectionStep4Fragment;
import com.jallarel.app.view.collectionUpload.ZoomImageFragment;
import com.jallarel.app.view.group.BannerFragment;
import com.jallarel.app.view.group.CommonSearchFragment;
import com.jallarel.app.view.group.CreateNewGroupFragment;
import com.jallarel.app.view.group.DealershipDetailsFragment;
import com.jallarel.app.view.group.EditGroupInfoFragment;
import com.jallarel.app.view.group.GroupCommunicationFragment;
import com.jallarel.app.view.group.GroupOfferFilterFragment;
import com.jallarel.app.view.group.GroupEngagementFragment;
import com.jallarel.app.view.group.GroupInfoFragment;
import com.jallarel.app.view.group.GroupInviteFragment;
import com.jallarel.app.view.group.GroupMemberFragment;
import com.jallarel.app.view.group.GroupPolicyFragment;
import com.jallarel.app.view.group.GrowGroupFragment;
import com.jallarel.app.view.group.HomeFragment;
import com.jallarel.app.view.group.JoinNewGroupFragment;
import com.jallarel.app.view.group.LoyaltyBoxFragment;
import com.jallarel.app.view.group.MarketingCreditHistory;
import com.jallarel.app.view.group.PopupView;
import com.jallarel.app.view.group.ResellerDetailsFragment;
import com.jallarel.app.view.group.catalog.CatalogDetailsFragment;
import com.jallarel.app.view.group.catalog.GroupFragment;
import com.jallarel.app.view.group.catalog.SearchFragment;
import com.jallarel.app.view.group.catalog.actionFragments.AddToGroupFragment;
import com.jallarel.app.view.group.catalog.actionFragments.CatalogChangeSizeQuantityFragment;
import com.jallarel.app.view.group.catalog.actionFragments.CheckGroupBuyingOffer;
import com.jallarel.app.view.group.catalog.actionFragments.EditDescFragment;
import com.jallarel.app.view.group.catalog.actionFragments.EditTitleFragment;
import com.jallarel.app.view.group.catalog.actionFragments.SaleRunFragment;
import com.jallarel.app.view.group.catalog.actionFragments.ShareDescriptionFragment;
import com.jallarel.app.view.group.catalog.actionFragments.UpdateMarginFragment;
import com.jallarel.app.view.group.catalog.actionFragments.UpdatePriceFragment;
import com.jallarel.app.view.group.catalog.actionFragments.UpdateSizeFragment;
import com.jallarel.app.view.group.catalog.shareBottomSheets.FacebookGroupMarketplaceShareButton;
import com.jallarel.app.view.group.catalog.shareBottomSheets.FacebookPageCreate;
import com.jallarel.app.view.group.catalog.shareBottomSheets.FacebookPagesShare;
import com.jallarel.app.view.group.catalog.shareBottomSheets.FacebookShareBottomSheet;
import com.jallarel.app.view.group.catalog.shareBottomSheets.InstaTelegramOtherShareSheet;
import com.jallarel.app.view.group.catalog.shareBottomSheets.SelectImageToShare;
import com.jallarel.app.view.group.catalog.shareBottomSheets.ShareAllBottomSheet;
import com.jallarel.app.view.group.dialogFragments.CreditVoucherDialog;
import com.jallarel.app.view.group.dialogFragments.EditGroupInfoDialog;
import com.jallarel.app.view.group.dialogFragments.FirstOrderOfferDialog;
import com.jallarel.app.view.group.dialogFragments.RateGroupDialog;
import com.jallarel.app.view.group.growthTools.AnalyticsTools;
import com.jallarel.app.view.group.growthTools.PromotionScore;
import com.jallarel.app.view.group.growthTools.SaleAndOrders;
import com.jallarel.app.view.group.growthTools.UserAbuses;
import com.jallarel.app.view.helpline.FragmentFAQs;
import com.jallarel.app.view.helpline.FragmentLegalDetails;
import com.jallarel.app.view.helpline.HelplineFragment;
import com.jallarel.app.view.helpline.LogIssueFragment;
import com.jallarel.app.view.helpline.LoggedIssuesFragment;
import com.jallarel.app.view.helpline.TipsDetailsFragment;
import com.jallarel.app.view.helpline.TipsFragment;
import com.jallarel.app.view.helpline.VideoTutorialFragment;
import com.jallarel.app.view.login.IntroViewPagerFragment;
import com.jallarel.app.view.login.LoginFragment;
import com.jallarel.app.view.login.SignUpFragment;
import com.jallarel.app.view.login.SmallIntroScreenContentFragment;
import com.jallarel.app.view.login.intro.IntroFragment;
import com.jallarel.app.view.nonloggedin.CatalogDetailsFragmentNonLoggedIn;
import com.jallarel.app.view.nonloggedin.GroupFragmentNonLoggedIn;
import com.jallarel.app.view.order.CouponsAvailableFragment;
import com.jallarel.app.view.order.OrderDetailsFragment;
import com.jallarel.app.view.order.OrderFragment;
import com.jallarel.app.view.order.ProductSliderFragment;
import com.jallarel.app.view.order.TrackingView;
import com.jallarel.app.view.order.VerifyPaymentScreenshot;
import com.jallarel.app.view.profile.CashBackFragment;
import com.jallarel.app.view.profile.CouponsFromSellersFragment;
import com.jallarel.app.view.profile.FollowedSellersFragment;
import com.jallarel.app.view.profile.ProfileFragment;
import com.jallarel.app.view.profile.UserAccountFragment;
import com.jallarel.app.view.social.BannerOffersFragment;
import com.jallarel.app.view.social.CommentsAndReviewsFragment;
import com.jallarel.app.view.social.EndlessVideoFeedFragment;
import com.jallarel.app.view.social.ReSellerNotification;
import com.jallarel.app.view.social.SocialFragment;
import com.jallarel.app.view.social.VideoExploreFragment;
import com.jallarel.app.view.user.SharedCatalogsFragment;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import android.app.Application;
import android.content.SharedPreferences;
import app.ui.helpers.AccountStore;
import com.facebook.appevents.AppEventsLogger;
import com.jallarel.app.model.source.local.Database;
import com.jallarel.app.model.source.local.dao.CatalogActionsDao;
import com.jallarel.app.model.source.local.dao.CategoryDao;
import com.jallarel.app.model.source.local.dao.CategoryResellerDao;
import com.jallarel.app.model.source.local.dao.ConversationDao;
import com.jallarel.app.model.source.local.dao.GroupDao;
import com.jallarel.app.model.source.local.dao.OrderDao;
import com.jallarel.app.model.source.local.dao.ShoppingCartDao;
import com.jallarel.app.model.source.remote.ApiInterface;
import com.squareup.moshi.Moshi;
import okhttp3.OkHttpClient;
import com.facebook.CallbackManager;

public final class AppComponentImpl implements AppComponent {
  /**
   * Self-reference set by a field initializer, which Java runs right after the superclass
   * constructor and before any statement of the constructor body. It is therefore already non-null
   * when every factory is built from it, and it always refers to the same object as this.
   */
  public final AppComponentImpl appComponentImpl = this;

  /**
   * The fields from here through callbackManager are built through DoubleCheck.provider. Some of them
   * are passed into one another, so their assignment order in the constructor is fixed by those
   * dependencies.
   */
  public final Provider<Application> application;

  /**
   * Like every DoubleCheck provider field here, its first get() runs the wrapped NetworkProvider
   * and later get() calls return that same cached object for the life of the component. It is
   * built from networkModule with index 1, while moshi uses the same module with index 0.
   */
  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<Moshi> moshi;

  /**
   * The wrapped AnalyticsEventsFactory receives networkModule and the memoized local API factory
   * provider, so this field sits two DoubleCheck layers above the HTTP client and Moshi providers.
   */
  public final Provider<ApiInterface> apiInterface;

  /**
   * Built from ApplicationProvider with index 2. Unlike the preference, logger and database
   * providers, it takes no application provider argument, so no dependency fixes its position
   * relative to application.
   */
  public final Provider<AccountStore> accountStore;

  /**
   * One of three DatabaseProvider instances built on the application provider rather than on
   * database; the other two are appEventsLogger and database itself.
   */
  public final Provider<SharedPreferences> sharedPreferences;

  /**
   * Built exactly like sharedPreferences, from performer and application, and differs from it only
   * in its index.
   */
  public final Provider<AppEventsLogger> appEventsLogger;

  /**
   * The seven DAO providers hold this memoized provider rather than a Database object, so all of
   * them share whatever single instance its first get() returns.
   */
  public final Provider<Database> database;

  /**
   * Each DAO field is a DoubleCheck provider over a DatabaseProvider with performer, database and
   * its own index. No DAO provider takes another DAO, so their order among themselves is free as
   * long as all of them follow database.
   */
  public final Provider<CatalogActionsDao> catalogActionsDao;

  public final Provider<OrderDao> orderDao;

  public final Provider<GroupDao> groupDao;

  public final Provider<CategoryDao> categoryDao;

  public final Provider<CategoryResellerDao> categoryResellerDao;

  public final Provider<ShoppingCartDao> shoppingCartDao;

  public final Provider<ConversationDao> conversationDao;

  /**
   * Built from ApplicationProvider with index 1 and no other field, so it depends on nothing
   * assigned before it and can come last among the memoized providers.
   */
  public final Provider<CallbackManager> callbackManager;

  /**
   * First of thirty ComponentProvider fields. Each factory field is created with a plain
   * constructor and is not wrapped in DoubleCheck. This one is registered under
   * NotificationActionReceiver in inject.
   */
  public final ComponentProvider notificationActionReceiverFactory;

  public final ComponentProvider catalogUpdateWorkerFactory;

  /**
   * ComponentProvider index 26, paired in inject with MainActivity.
   */
  public final ComponentProvider mainActivityFactory;

  /**
   * FragmentProvider index 7, paired with SplashFragment. The number 7 is also used by
   * ComponentProvider, WorkerProvider and ScreenProvider fields; those are separate classes and so
   * separate factories.
   */
  public final FragmentProvider splashFragmentFactory;

  public final FragmentProvider loginFragmentFactory;

  public final FragmentProvider homeFragmentFactory;

  /**
   * WorkerProvider index 10, which inject registers under ConversationListFragment. The key class
   * in the map, not the field name, decides which class this factory serves.
   */
  public final WorkerProvider chatScreenFactory;

  public final WorkerProvider cashBackFragmentFactory;

  /**
   * One of only three ServiceProvider fields, with index 2; inject pairs it with
   * EndlessVideoFeedFragment.
   */
  public final ServiceProvider endlessVideoFeedFactory;

  /**
   * First of thirty-one ScreenProvider fields, the largest group, which uses indices 0 through 30;
   * this one has index 10 and serves VideoExploreFragment.
   */
  public final ScreenProvider videoExploreFragmentFactory;

  public final ScreenProvider couponsAvailableFragmentFactory;

  public final ScreenProvider followedSellersFragmentFactory;

  public final ScreenProvider couponsFromSellersFragmentFactory;

  public final ScreenProvider marketingCreditHistoryFactory;

  public final ScreenProvider createNewGroupFragmentFactory;

  public final ScreenProvider groupOfferFilterFragmentFactory;

  /**
   * ComponentProvider index 0. The fields from here through collectionStep4FragmentFactory take
   * ComponentProvider indices in ascending order, skipping 4, 15 and 26, which the three
   * ComponentProvider fields above already hold.
   */
  public final ComponentProvider joinNewGroupFragmentFactory;

  public final ComponentProvider groupFragmentFactory;

  public final ComponentProvider groupInfoFragmentFactory;

  public final ComponentProvider groupMemberFragmentFactory;

  public final ComponentProvider groupInviteFragmentFactory;

  public final ComponentProvider editGroupInfoFragmentFactory;

  public final ComponentProvider editGroupInfoDialogFactory;

  public final ComponentProvider rateGroupDialogFactory;

  public final ComponentProvider groupCommunicationFragmentFactory;

  public final ComponentProvider firstOrderOfferDialogFactory;

  public final ComponentProvider accountFragmentFactory;

  public final ComponentProvider updateUPIPaymentOptionFactory;

  public final ComponentProvider updateCODDetailsFactory;

  public final ComponentProvider updateBankAccountDetailsFactory;

  public final ComponentProvider historyFragmentFactory;

  public final ComponentProvider commentsAndReviewsFragmentFactory;

  public final ComponentProvider userAccountFragmentFactory;

  public final ComponentProvider bankTransferHistoryFragmentFactory;

  public final ComponentProvider transferToBankDialogFactory;

  public final ComponentProvider collectionStep1FragmentFactory;

  public final ComponentProvider collectionNewStepFragmentFactory;

  public final ComponentProvider collectionStep2FragmentFactory;

  public final ComponentProvider collectionStep3FragmentFactory;

  public final ComponentProvider zoomImageFragmentFactory;

  public final ComponentProvider orderDetailsFragmentFactory;

  public final ComponentProvider collectionStep2BFragmentFactory;

  public final ComponentProvider collectionStep4FragmentFactory;

  /**
   * FragmentProvider fields from here through profileFragmentFactory ascend from 0 to 28. They
   * skip 7 and 18, which belong to splashFragmentFactory and loginFragmentFactory; 29 went to
   * homeFragmentFactory.
   */
  public final FragmentProvider updateMarginFragmentFactory;

  public final FragmentProvider saleRunFragmentFactory;

  public final FragmentProvider editTitleFragmentFactory;

  public final FragmentProvider editDescFragmentFactory;

  public final FragmentProvider chatFragmentFactory;

  public final FragmentProvider addToGroupFragmentFactory;

  public final FragmentProvider catalogDetailsFragmentFactory;

  public final FragmentProvider catalogDetailsNonLoggedInFactory;

  public final FragmentProvider addToCartFragmentFactory;

  public final FragmentProvider socialFragmentFactory;

  public final FragmentProvider shoppingCartFragmentFactory;

  public final FragmentProvider orderFragmentFactory;

  public final FragmentProvider checkGroupBuyingOfferFactory;

  public final FragmentProvider introViewPagerFragmentFactory;

  /**
   * FragmentProvider index 15; inject registers it under IntroScreenFragment.
   */
  public final FragmentProvider paymentMethodFragmentFactory;

  public final FragmentProvider smallIntroScreenContentFragmentFactory;

  public final FragmentProvider changeSizeQuantityFragmentFactory;

  public final FragmentProvider shareDescriptionFragmentFactory;

  public final FragmentProvider updateSizeFragmentFactory;

  public final FragmentProvider catalogChangeSizeQuantityFragmentFactory;

  public final FragmentProvider updatePriceFragmentFactory;

  public final FragmentProvider addAddressFragmentFactory;

  public final FragmentProvider paymentFragmentFactory;

  public final FragmentProvider uploadScreenshotFragmentFactory;

  public final FragmentProvider verifyPaymentScreenshotFactory;

  public final FragmentProvider creditVoucherDialogFactory;

  public final FragmentProvider profileFragmentFactory;

  /**
   * WorkerProvider fields from here through facebookPagesShareFactory run from 0 to 29. They skip
   * 10 and 21, taken by chatScreenFactory and cashBackFragmentFactory. This one serves
   * FetchGroupDataWorker.
   */
  public final WorkerProvider fetchGroupDataWorkerFactory;

  /**
   * A WorkerProvider with index 1, registered under ResellMeFirebaseMessagingService.
   */
  public final WorkerProvider firebaseMessagingServiceFactory;

  public final WorkerProvider coinsFragmentFactory;

  public final WorkerProvider coinsHistoryFragmentFactory;

  public final WorkerProvider purchaseCoinsFragmentFactory;

  public final WorkerProvider runPromotionFragmentFactory;

  public final WorkerProvider redeemCoinsFragmentFactory;

  public final WorkerProvider campaignHistoryFragmentFactory;

  /**
   * WorkerProvider index 8, registered under ChatFragment. It is a different object and class from
   * chatFragmentFactory, the FragmentProvider serving ChatThreadFragment.
   */
  public final WorkerProvider chatFragmentProvider;

  public final WorkerProvider singleChatFragmentFactory;

  public final WorkerProvider baseFragmentFactory;

  public final WorkerProvider productSliderFragmentFactory;

  /**
   * WorkerProvider index 13, paired in inject with ZoomedProductFragment.
   */
  public final WorkerProvider reserveFragmentFactory;

  public final WorkerProvider helplineFragmentFactory;

  public final WorkerProvider tipsFragmentFactory;

  public final WorkerProvider legalDetailsFragmentFactory;

  public final WorkerProvider tipsDetailsFragmentFactory;

  public final WorkerProvider analyticsToolsFactory;

  public final WorkerProvider groupEngagementFragmentFactory;

  public final WorkerProvider promotionScoreFactory;

  public final WorkerProvider saleAndOrdersFactory;

  public final WorkerProvider userAbusesFactory;

  public final WorkerProvider superCoinFragmentFactory;

  public final WorkerProvider logIssueFragmentFactory;

  public final WorkerProvider trackingViewFactory;

  public final WorkerProvider facebookShareBottomSheetFactory;

  public final WorkerProvider shareAllBottomSheetFactory;

  public final WorkerProvider facebookPagesShareFactory;

  /**
   * ServiceProvider index 0. With instaTelegramOtherShareSheetFactory at 1 and
   * endlessVideoFeedFactory at 2, this covers all three ServiceProvider indices.
   */
  public final ServiceProvider facebookGroupMarketplaceShareFactory;

  public final ServiceProvider instaTelegramOtherShareSheetFactory;

  /**
   * ScreenProvider indices from here through resellerDetailsFragmentFactory run 0 to 25. They skip
   * 10 and 21, the two taken higher up; 26 to 30 were also assigned there.
   */
  public final ScreenProvider selectImageToShareFactory;

  public final ScreenProvider facebookPageCreateFactory;

  public final ScreenProvider loggedIssuesFragmentFactory;

  public final ScreenProvider sharedCatalogsFragmentFactory;

  public final ScreenProvider growGroupFragmentFactory;

  public final ScreenProvider groupFragmentNonLoggedInFactory;

  public final ScreenProvider couponPurchaseFragmentFactory;

  public final ScreenProvider popupViewFactory;

  public final ScreenProvider dealershipDetailsFragmentFactory;

  public final ScreenProvider loyaltyBoxFragmentFactory;

  public final ScreenProvider dealershipHistoryFragmentFactory;

  public final ScreenProvider introFragmentFactory;

  /**
   * ScreenProvider index 13, registered under IntroPageFragment, while introFragmentFactory at
   * index 12 serves IntroFragment.
   */
  public final ScreenProvider introFragment2Factory;

  public final ScreenProvider bannerFragmentFactory;

  public final ScreenProvider codPaymentFragmentFactory;

  public final ScreenProvider reSellerNotificationFactory;

  public final ScreenProvider groupPolicyFragmentFactory;

  public final ScreenProvider signUpFragmentFactory;

  public final ScreenProvider commonSearchFragmentFactory;

  public final ScreenProvider bannerOffersFragmentFactory;

  public final ScreenProvider fragmentFAQsFactory;

  public final ScreenProvider searchFragmentFactory;

  public final ScreenProvider videoTutorialFragmentFactory;

  /**
   * ScreenProvider index 25, the top of the lower ScreenProvider run, registered under
   * ResellerDetailsFragment.
   */
  public final ScreenProvider resellerDetailsFragmentFactory;

  /**
   * performer feeds ApplicationProvider and DatabaseProvider, and networkModule feeds the network,
   * API factory and API providers. Neither argument is checked for null or stored in a field of
   * its own. No statement in the body calls get() on any provider, so DoubleCheck leaves every
   * wrapped provider unrun until something asks for its value later.
   */
  public AppComponentImpl(ActionDispatcher performer, NetworkModule networkModule) {
    // This must come before the providers that take application as an argument. Java
    // rejects reading a final field by its simple name before it is definitely assigned, so moving
    // any dependency below its user breaks compilation.
    this.application = (Provider) DoubleCheck.provider(new ApplicationProvider(performer, 0));
    // The two NetworkProvider wrappers share networkModule and differ only by index, 1 here and 0
    // for moshi. Each result is cast to a raw Provider, so the compiler does not check the element
    // type of what each index yields against the field's declared type. The index is all that ties
    // each field to its type.
    this.okHttpClientProvider = (Provider) DoubleCheck.provider(new NetworkProvider(networkModule, 1));
    this.moshi = (Provider) DoubleCheck.provider(new NetworkProvider(networkModule, 0));
    // This stays a local variable, so it is reachable only through apiInterface and is never
    // exposed as a field. It needs okHttpClientProvider and moshi to be assigned first,
    // and takes them in that order.
    Provider apiFactoryProvider = DoubleCheck.provider(new ViewModelProviderFactory(networkModule, okHttpClientProvider, moshi));
    // Both the inner and the outer provider cache their result, so the first get() on apiInterface
    // fixes the ApiInterface instance for the lifetime of this component.
    this.apiInterface = (Provider) DoubleCheck.provider(new AnalyticsEventsFactory(networkModule, apiFactoryProvider));
    // Its place after the network providers is not forced by any dependency, because this
    // ApplicationProvider takes only performer and an index, not application or any network
    // provider.
    this.accountStore = (Provider) DoubleCheck.provider(new ApplicationProvider(performer, 2));
    // sharedPreferences and appEventsLogger read the application field, which is why they follow
    // it. The only difference between the two constructions is DatabaseProvider index 9 versus 1.
    this.sharedPreferences = (Provider) DoubleCheck.provider(new DatabaseProvider(performer, application, 9));
    this.appEventsLogger = (Provider) DoubleCheck.provider(new DatabaseProvider(performer, application, 1));
    // database must be assigned before the seven DAO providers that follow, since
    // each of them takes it as an argument.
    this.database = (Provider) DoubleCheck.provider(new DatabaseProvider(performer, application, 0));
    // DatabaseProvider indices 0–9 each appear exactly once. Indices 9, 1 and 0 go to the
    // providers built on application, and 2–8 go to the DAOs built on
    // database. A reused index would give two fields the same provider pairing.
    this.catalogActionsDao = (Provider) DoubleCheck.provider(new DatabaseProvider(performer, database, 3));
    // Each DAO wrapper receives the database provider itself, not its result, so building these
    // seven wrappers needs only that the database field is already assigned.
    this.orderDao = (Provider) DoubleCheck.provider(new DatabaseProvider(performer, database, 7));
    this.groupDao = (Provider) DoubleCheck.provider(new DatabaseProvider(performer, database, 6));
    this.categoryDao = (Provider) DoubleCheck.provider(new DatabaseProvider(performer, database, 4));
    this.categoryResellerDao = (Provider) DoubleCheck.provider(new DatabaseProvider(performer, database, 8));
    this.shoppingCartDao = (Provider) DoubleCheck.provider(new DatabaseProvider(performer, database, 2));
    this.conversationDao = (Provider) DoubleCheck.provider(new DatabaseProvider(performer, database, 5));
    // ApplicationProvider uses indices 0, 2 and 1 across application, accountStore and this
    // field, each exactly once.
    this.callbackManager = (Provider) DoubleCheck.provider(new ApplicationProvider(performer, 1));
    // From here on the factories are built directly, not through DoubleCheck.provider. Each one
    // receives this component before the constructor has finished. At that moment only the fields
    // assigned above are set, so any field assigned further down still reads as null through that
    // reference.
    this.notificationActionReceiverFactory = new ComponentProvider( appComponentImpl, 4);
    this.catalogUpdateWorkerFactory = new ComponentProvider( appComponentImpl, 15);
    this.mainActivityFactory = new ComponentProvider( appComponentImpl, 26);
    // FragmentProvider likewise uses each of 0 to 29 once across thirty fields; 7, 18 and 29 are
    // taken here.
    this.splashFragmentFactory = new FragmentProvider( appComponentImpl, 7);
    this.loginFragmentFactory = new FragmentProvider( appComponentImpl, 18);
    this.homeFragmentFactory = new FragmentProvider( appComponentImpl, 29);
    // WorkerProvider uses each of 0 to 29 once across thirty fields, with 10 and 21 taken here.
    this.chatScreenFactory = new WorkerProvider( appComponentImpl, 10);
    this.cashBackFragmentFactory = new WorkerProvider( appComponentImpl, 21);
    // ServiceProvider has only three fields, with indices 0 to 2; index 2 is taken here, and 0 and
    // 1 near the end.
    this.endlessVideoFeedFactory = new ServiceProvider( appComponentImpl, 2);
    // ScreenProvider uses each of 0 to 30 once across thirty-one fields; 10, 21 and 26 through 30
    // are taken in this run.
    this.videoExploreFragmentFactory = new ScreenProvider( appComponentImpl, 10);
    this.couponsAvailableFragmentFactory = new ScreenProvider( appComponentImpl, 21);
    this.followedSellersFragmentFactory = new ScreenProvider( appComponentImpl, 26);
    this.couponsFromSellersFragmentFactory = new ScreenProvider( appComponentImpl, 27);
    this.marketingCreditHistoryFactory = new ScreenProvider( appComponentImpl, 28);
    this.createNewGroupFragmentFactory = new ScreenProvider( appComponentImpl, 29);
    this.groupOfferFilterFragmentFactory = new ScreenProvider( appComponentImpl, 30);
    // The ComponentProvider run resumes from 0; 4 is skipped below because
    // notificationActionReceiverFactory holds it, so an index already in use would build a second
    // factory identical to an existing one.
    this.joinNewGroupFragmentFactory = new ComponentProvider( appComponentImpl, 0);
    this.groupFragmentFactory = new ComponentProvider( appComponentImpl, 1);
    this.groupInfoFragmentFactory = new ComponentProvider( appComponentImpl, 2);
    this.groupMemberFragmentFactory = new ComponentProvider( appComponentImpl, 3);
    this.groupInviteFragmentFactory = new ComponentProvider( appComponentImpl, 5);
    this.editGroupInfoFragmentFactory = new ComponentProvider( appComponentImpl, 6);
    this.editGroupInfoDialogFactory = new ComponentProvider( appComponentImpl, 7);
    this.rateGroupDialogFactory = new ComponentProvider( appComponentImpl, 8);
    this.groupCommunicationFragmentFactory = new ComponentProvider( appComponentImpl, 9);
    this.firstOrderOfferDialogFactory = new ComponentProvider( appComponentImpl, 10);
    this.accountFragmentFactory = new ComponentProvider( appComponentImpl, 11);
    this.updateUPIPaymentOptionFactory = new ComponentProvider( appComponentImpl, 12);
    this.updateCODDetailsFactory = new ComponentProvider( appComponentImpl, 13);
    this.updateBankAccountDetailsFactory = new ComponentProvider( appComponentImpl, 14);
    // 16 follows 14 because catalogUpdateWorkerFactory already has 15.
    this.historyFragmentFactory = new ComponentProvider( appComponentImpl, 16);
    this.commentsAndReviewsFragmentFactory = new ComponentProvider( appComponentImpl, 17);
    this.userAccountFragmentFactory = new ComponentProvider( appComponentImpl, 18);
    this.bankTransferHistoryFragmentFactory = new ComponentProvider( appComponentImpl, 19);
    this.transferToBankDialogFactory = new ComponentProvider( appComponentImpl, 20);
    this.collectionStep1FragmentFactory = new ComponentProvider( appComponentImpl, 21);
    this.collectionNewStepFragmentFactory = new ComponentProvider( appComponentImpl, 22);
    this.collectionStep2FragmentFactory = new ComponentProvider( appComponentImpl, 23);
    this.collectionStep3FragmentFactory = new ComponentProvider( appComponentImpl, 24);
    this.zoomImageFragmentFactory = new ComponentProvider( appComponentImpl, 25);
    // 27 follows 25 because mainActivityFactory holds 26. The run ends at 29, which completes all
    // thirty ComponentProvider indices.
    this.orderDetailsFragmentFactory = new ComponentProvider( appComponentImpl, 27);
    this.collectionStep2BFragmentFactory = new ComponentProvider( appComponentImpl, 28);
    this.collectionStep4FragmentFactory = new ComponentProvider( appComponentImpl, 29);
    // The FragmentProvider run starts at 0 and ends at 28.
    this.updateMarginFragmentFactory = new FragmentProvider( appComponentImpl, 0);
    this.saleRunFragmentFactory = new FragmentProvider( appComponentImpl, 1);
    this.editTitleFragmentFactory = new FragmentProvider( appComponentImpl, 2);
    this.editDescFragmentFactory = new FragmentProvider( appComponentImpl, 3);
    this.chatFragmentFactory = new FragmentProvider( appComponentImpl, 4);
    this.addToGroupFragmentFactory = new FragmentProvider( appComponentImpl, 5);
    this.catalogDetailsFragmentFactory = new FragmentProvider( appComponentImpl, 6);
    // 8 follows 6 because splashFragmentFactory holds 7.
    this.catalogDetailsNonLoggedInFactory = new FragmentProvider( appComponentImpl, 8);
    this.addToCartFragmentFactory = new FragmentProvider( appComponentImpl, 9);
    this.socialFragmentFactory = new FragmentProvider( appComponentImpl, 10);
    this.shoppingCartFragmentFactory = new FragmentProvider( appComponentImpl, 11);
    this.orderFragmentFactory = new FragmentProvider( appComponentImpl, 12);
    this.checkGroupBuyingOfferFactory = new FragmentProvider( appComponentImpl, 13);
    this.introViewPagerFragmentFactory = new FragmentProvider( appComponentImpl, 14);
    this.paymentMethodFragmentFactory = new FragmentProvider( appComponentImpl, 15);
    this.smallIntroScreenContentFragmentFactory = new FragmentProvider( appComponentImpl, 16);
    this.changeSizeQuantityFragmentFactory = new FragmentProvider( appComponentImpl, 17);
    // 19 follows 17 because loginFragmentFactory holds 18.
    this.shareDescriptionFragmentFactory = new FragmentProvider( appComponentImpl, 19);
    this.updateSizeFragmentFactory = new FragmentProvider( appComponentImpl, 20);
    this.catalogChangeSizeQuantityFragmentFactory = new FragmentProvider( appComponentImpl, 21);
    this.updatePriceFragmentFactory = new FragmentProvider( appComponentImpl, 22);
    this.addAddressFragmentFactory = new FragmentProvider( appComponentImpl, 23);
    this.paymentFragmentFactory = new FragmentProvider( appComponentImpl, 24);
    this.uploadScreenshotFragmentFactory = new FragmentProvider( appComponentImpl, 25);
    this.verifyPaymentScreenshotFactory = new FragmentProvider( appComponentImpl, 26);
    this.creditVoucherDialogFactory = new FragmentProvider( appComponentImpl, 27);
    this.profileFragmentFactory = new FragmentProvider( appComponentImpl, 28);
    // The WorkerProvider run from 0 to 29, skipping 10 and 21.
    this.fetchGroupDataWorkerFactory = new WorkerProvider( appComponentImpl, 0);
    this.firebaseMessagingServiceFactory = new WorkerProvider( appComponentImpl, 1);
    this.coinsFragmentFactory = new WorkerProvider( appComponentImpl, 2);
    this.coinsHistoryFragmentFactory = new WorkerProvider( appComponentImpl, 3);
    this.purchaseCoinsFragmentFactory = new WorkerProvider( appComponentImpl, 4);
    this.runPromotionFragmentFactory = new WorkerProvider( appComponentImpl, 5);
    this.redeemCoinsFragmentFactory = new WorkerProvider( appComponentImpl, 6);
    this.campaignHistoryFragmentFactory = new WorkerProvider( appComponentImpl, 7);
    this.chatFragmentProvider = new WorkerProvider( appComponentImpl, 8);
    this.singleChatFragmentFactory = new WorkerProvider( appComponentImpl, 9);
    // 11 follows 9 because chatScreenFactory already holds 10.
    this.baseFragmentFactory = new WorkerProvider( appComponentImpl, 11);
    this.productSliderFragmentFactory = new WorkerProvider( appComponentImpl, 12);
    this.reserveFragmentFactory = new WorkerProvider( appComponentImpl, 13);
    this.helplineFragmentFactory = new WorkerProvider( appComponentImpl, 14);
    this.tipsFragmentFactory = new WorkerProvider( appComponentImpl, 15);
    this.legalDetailsFragmentFactory = new WorkerProvider( appComponentImpl, 16);
    this.tipsDetailsFragmentFactory = new WorkerProvider( appComponentImpl, 17);
    this.analyticsToolsFactory = new WorkerProvider( appComponentImpl, 18);
    this.groupEngagementFragmentFactory = new WorkerProvider( appComponentImpl, 19);
    this.promotionScoreFactory = new WorkerProvider( appComponentImpl, 20);
    // 22 follows 20 because cashBackFragmentFactory already holds 21.
    this.saleAndOrdersFactory = new WorkerProvider( appComponentImpl, 22);
    this.userAbusesFactory = new WorkerProvider( appComponentImpl, 23);
    this.superCoinFragmentFactory = new WorkerProvider( appComponentImpl, 24);
    this.logIssueFragmentFactory = new WorkerProvider( appComponentImpl, 25);
    this.trackingViewFactory = new WorkerProvider( appComponentImpl, 26);
    this.facebookShareBottomSheetFactory = new WorkerProvider( appComponentImpl, 27);
    this.shareAllBottomSheetFactory = new WorkerProvider( appComponentImpl, 28);
    this.facebookPagesShareFactory = new WorkerProvider( appComponentImpl, 29);
    // These are the remaining two ServiceProvider indices.
    this.facebookGroupMarketplaceShareFactory = new ServiceProvider(appComponentImpl, 0);
    this.instaTelegramOtherShareSheetFactory = new ServiceProvider(appComponentImpl, 1);
    // The ScreenProvider run from 0 to 25, skipping 10 and 21.
    this.selectImageToShareFactory = new ScreenProvider( appComponentImpl, 0);
    this.facebookPageCreateFactory = new ScreenProvider( appComponentImpl, 1);
    this.loggedIssuesFragmentFactory = new ScreenProvider( appComponentImpl, 2);
    this.sharedCatalogsFragmentFactory = new ScreenProvider( appComponentImpl, 3);
    this.growGroupFragmentFactory = new ScreenProvider( appComponentImpl, 4);
    this.groupFragmentNonLoggedInFactory = new ScreenProvider( appComponentImpl, 5);
    this.couponPurchaseFragmentFactory = new ScreenProvider( appComponentImpl, 6);
    this.popupViewFactory = new ScreenProvider( appComponentImpl, 7);
    this.dealershipDetailsFragmentFactory = new ScreenProvider( appComponentImpl, 8);
    this.loyaltyBoxFragmentFactory = new ScreenProvider( appComponentImpl, 9);
    // 11 follows 9 because videoExploreFragmentFactory holds 10.
    this.dealershipHistoryFragmentFactory = new ScreenProvider( appComponentImpl, 11);
    this.introFragmentFactory = new ScreenProvider( appComponentImpl, 12);
    this.introFragment2Factory = new ScreenProvider( appComponentImpl, 13);
    this.bannerFragmentFactory = new ScreenProvider( appComponentImpl, 14);
    this.codPaymentFragmentFactory = new ScreenProvider( appComponentImpl, 15);
    this.reSellerNotificationFactory = new ScreenProvider( appComponentImpl, 16);
    this.groupPolicyFragmentFactory = new ScreenProvider( appComponentImpl, 17);
    this.signUpFragmentFactory = new ScreenProvider( appComponentImpl, 18);
    this.commonSearchFragmentFactory = new ScreenProvider( appComponentImpl, 19);
    this.bannerOffersFragmentFactory = new ScreenProvider( appComponentImpl, 20);
    // 22 follows 20 because couponsAvailableFragmentFactory holds 21.
    this.fragmentFAQsFactory = new ScreenProvider( appComponentImpl, 22);
    this.searchFragmentFactory = new ScreenProvider( appComponentImpl, 23);
    this.videoTutorialFragmentFactory = new ScreenProvider( appComponentImpl, 24);
    // This is the last assignment; only after it are all final fields of the component set.
    this.resellerDetailsFragmentFactory = new ScreenProvider( appComponentImpl, 25);
  }

  /**
   * Each call builds a fresh class-to-factory map and replaces app.activityInjector with a new
   * MapInjector over it. The factory objects are the same every time, since they are fields
   * created once in the constructor. app is dereferenced only at the final assignment, so a null
   * app fails with NullPointerException after the map is built. The sixteen memoized providers
   * never go into the map.
   */
  @Override
  public final void inject(ResellMeApp app) {
    // Map each injectable class to the factory that injects it.
    ImmutableMap.Builder<Class<?>, Provider<?>> mapBuilder = ImmutableMap.builderWithExpectedSize(123);
    // Keys are Class objects and values are the factory fields themselves, accepted as
    // Provider<?>. These calls compile only because each of the five factory classes is a
    // Provider.
    mapBuilder.put(NotificationActionReceiver.class, notificationActionReceiverFactory);
    mapBuilder.put(CatalogUpdateWorker.class, catalogUpdateWorkerFactory);
    mapBuilder.put(MainActivity.class, mainActivityFactory);
    mapBuilder.put(SplashFragment.class, splashFragmentFactory);
    mapBuilder.put(LoginFragment.class, loginFragmentFactory);
    mapBuilder.put(HomeFragment.class, homeFragmentFactory);
    // A WorkerProvider registered under ConversationListFragment; the key class decides what this
    // factory is used for.
    mapBuilder.put(ConversationListFragment.class, chatScreenFactory);
    mapBuilder.put(CashBackFragment.class, cashBackFragmentFactory);
    // The only ServiceProvider values in the map are this one and the two share-sheet entries
    // further down.
    mapBuilder.put(EndlessVideoFeedFragment.class, endlessVideoFeedFactory);
    mapBuilder.put(VideoExploreFragment.class, videoExploreFragmentFactory);
    mapBuilder.put(CouponsAvailableFragment.class, couponsAvailableFragmentFactory);
    mapBuilder.put(FollowedSellersFragment.class, followedSellersFragmentFactory);
    mapBuilder.put(CouponsFromSellersFragment.class, couponsFromSellersFragmentFactory);
    mapBuilder.put(MarketingCreditHistory.class, marketingCreditHistoryFactory);
    mapBuilder.put(CreateNewGroupFragment.class, createNewGroupFragmentFactory);
    mapBuilder.put(GroupOfferFilterFragment.class, groupOfferFilterFragmentFactory);
    mapBuilder.put(JoinNewGroupFragment.class, joinNewGroupFragmentFactory);
    mapBuilder.put(GroupFragment.class, groupFragmentFactory);
    mapBuilder.put(GroupInfoFragment.class, groupInfoFragmentFactory);
    mapBuilder.put(GroupMemberFragment.class, groupMemberFragmentFactory);
    mapBuilder.put(GroupInviteFragment.class, groupInviteFragmentFactory);
    mapBuilder.put(EditGroupInfoFragment.class, editGroupInfoFragmentFactory);
    mapBuilder.put(EditGroupInfoDialog.class, editGroupInfoDialogFactory);
    mapBuilder.put(RateGroupDialog.class, rateGroupDialogFactory);
    mapBuilder.put(GroupCommunicationFragment.class, groupCommunicationFragmentFactory);
    mapBuilder.put(FirstOrderOfferDialog.class, firstOrderOfferDialogFactory);
    mapBuilder.put(AccountFragment.class, accountFragmentFactory);
    mapBuilder.put(UpdateUPIPaymentOption.class, updateUPIPaymentOptionFactory);
    mapBuilder.put(UpdateCODDetails.class, updateCODDetailsFactory);
    mapBuilder.put(UpdateBankAccountDetails.class, updateBankAccountDetailsFactory);
    mapBuilder.put(HistoryFragment.class, historyFragmentFactory);
    mapBuilder.put(CommentsAndReviewsFragment.class, commentsAndReviewsFragmentFactory);
    mapBuilder.put(UserAccountFragment.class, userAccountFragmentFactory);
    mapBuilder.put(BankTransferHistoryFragment.class, bankTransferHistoryFragmentFactory);
    mapBuilder.put(TransferToBankDialog.class, transferToBankDialogFactory);
    mapBuilder.put(CollectionStep1Fragment.class, collectionStep1FragmentFactory);
    mapBuilder.put(CollectionNewStepFragment.class, collectionNewStepFragmentFactory);
    mapBuilder.put(CollectionStep2Fragment.class, collectionStep2FragmentFactory);
    mapBuilder.put(CollectionStep3Fragment.class, collectionStep3FragmentFactory);
    mapBuilder.put(ZoomImageFragment.class, zoomImageFragmentFactory);
    mapBuilder.put(OrderDetailsFragment.class, orderDetailsFragmentFactory);
    mapBuilder.put(CollectionStep2BFragment.class, collectionStep2BFragmentFactory);
    mapBuilder.put(CollectionStep4Fragment.class, collectionStep4FragmentFactory);
    mapBuilder.put(UpdateMarginFragment.class, updateMarginFragmentFactory);
    mapBuilder.put(SaleRunFragment.class, saleRunFragmentFactory);
    mapBuilder.put(EditTitleFragment.class, editTitleFragmentFactory);
    mapBuilder.put(EditDescFragment.class, editDescFragmentFactory);
    // ChatThreadFragment and ChatFragment are separate keys with separate factories:
    // chatFragmentFactory here and chatFragmentProvider further down. Swapping them changes which
    // factory each class is paired with.
    mapBuilder.put(ChatThreadFragment.class, chatFragmentFactory);
    mapBuilder.put(AddToGroupFragment.class, addToGroupFragmentFactory);
    mapBuilder.put(CatalogDetailsFragment.class, catalogDetailsFragmentFactory);
    mapBuilder.put(CatalogDetailsFragmentNonLoggedIn.class, catalogDetailsNonLoggedInFactory);
    mapBuilder.put(AddToCartFragment.class, addToCartFragmentFactory);
    mapBuilder.put(SocialFragment.class, socialFragmentFactory);
    mapBuilder.put(ShoppingCartFragment.class, shoppingCartFragmentFactory);
    mapBuilder.put(OrderFragment.class, orderFragmentFactory);
    mapBuilder.put(CheckGroupBuyingOffer.class, checkGroupBuyingOfferFactory);
    mapBuilder.put(IntroViewPagerFragment.class, introViewPagerFragmentFactory);
    // IntroScreenFragment gets FragmentProvider index 15 through paymentMethodFragmentFactory.
    mapBuilder.put(IntroScreenFragment.class, paymentMethodFragmentFactory);
    mapBuilder.put(SmallIntroScreenContentFragment.class, smallIntroScreenContentFragmentFactory);
    mapBuilder.put(ChangeSizeQuantityFragment.class, changeSizeQuantityFragmentFactory);
    mapBuilder.put(ShareDescriptionFragment.class, shareDescriptionFragmentFactory);
    mapBuilder.put(UpdateSizeFragment.class, updateSizeFragmentFactory);
    mapBuilder.put(CatalogChangeSizeQuantityFragment.class, catalogChangeSizeQuantityFragmentFactory);
    mapBuilder.put(UpdatePriceFragment.class, updatePriceFragmentFactory);
    mapBuilder.put(AddAddressFragment.class, addAddressFragmentFactory);
    mapBuilder.put(PaymentFragment.class, paymentFragmentFactory);
    mapBuilder.put(UploadScreenshotFragment.class, uploadScreenshotFragmentFactory);
    mapBuilder.put(VerifyPaymentScreenshot.class, verifyPaymentScreenshotFactory);
    mapBuilder.put(CreditVoucherDialog.class, creditVoucherDialogFactory);
    mapBuilder.put(ProfileFragment.class, profileFragmentFactory);
    // From here the values switch to WorkerProvider fields, starting with index 0 for
    // FetchGroupDataWorker.
    mapBuilder.put(FetchGroupDataWorker.class, fetchGroupDataWorkerFactory);
    mapBuilder.put(ResellMeFirebaseMessagingService.class, firebaseMessagingServiceFactory);
    mapBuilder.put(CoinsFragment.class, coinsFragmentFactory);
    mapBuilder.put(CoinsHistoryFragment.class, coinsHistoryFragmentFactory);
    mapBuilder.put(PurchaseCoinsFragment.class, purchaseCoinsFragmentFactory);
    mapBuilder.put(RunPromotionFragment.class, runPromotionFragmentFactory);
    mapBuilder.put(RedeemCoinsFragment.class, redeemCoinsFragmentFactory);
    mapBuilder.put(CampaignHistoryFragment.class, campaignHistoryFragmentFactory);
    mapBuilder.put(ChatFragment.class, chatFragmentProvider);
    mapBuilder.put(SingleChatFragment.class, singleChatFragmentFactory);
    mapBuilder.put(BaseFragment.class, baseFragmentFactory);
    mapBuilder.put(ProductSliderFragment.class, productSliderFragmentFactory);
    // ZoomedProductFragment is registered with WorkerProvider index 13.
    mapBuilder.put(ZoomedProductFragment.class, reserveFragmentFactory);
    mapBuilder.put(HelplineFragment.class, helplineFragmentFactory);
    mapBuilder.put(TipsFragment.class, tipsFragmentFactory);
    mapBuilder.put(FragmentLegalDetails.class, legalDetailsFragmentFactory);
    mapBuilder.put(TipsDetailsFragment.class, tipsDetailsFragmentFactory);
    mapBuilder.put(AnalyticsTools.class, analyticsToolsFactory);
    mapBuilder.put(GroupEngagementFragment.class, groupEngagementFragmentFactory);
    mapBuilder.put(PromotionScore.class, promotionScoreFactory);
    mapBuilder.put(SaleAndOrders.class, saleAndOrdersFactory);
    mapBuilder.put(UserAbuses.class, userAbusesFactory);
    mapBuilder.put(SuperCoinFragment.class, superCoinFragmentFactory);
    mapBuilder.put(LogIssueFragment.class, logIssueFragmentFactory);
    mapBuilder.put(TrackingView.class, trackingViewFactory);
    mapBuilder.put(FacebookShareBottomSheet.class, facebookShareBottomSheetFactory);
    mapBuilder.put(ShareAllBottomSheet.class, shareAllBottomSheetFactory);
    mapBuilder.put(FacebookPagesShare.class, facebookPagesShareFactory);
    // ServiceProvider indices 0 and 1 serve these two share classes.
    mapBuilder.put(FacebookGroupMarketplaceShareButton.class, facebookGroupMarketplaceShareFactory);
    mapBuilder.put(InstaTelegramOtherShareSheet.class, instaTelegramOtherShareSheetFactory);
    // The ScreenProvider entries from here follow the lower index run in ascending order, 0 to 25,
    // skipping 10 and 21.
    mapBuilder.put(SelectImageToShare.class, selectImageToShareFactory);
    mapBuilder.put(FacebookPageCreate.class, facebookPageCreateFactory);
    mapBuilder.put(LoggedIssuesFragment.class, loggedIssuesFragmentFactory);
    mapBuilder.put(SharedCatalogsFragment.class, sharedCatalogsFragmentFactory);
    mapBuilder.put(GrowGroupFragment.class, growGroupFragmentFactory);
    mapBuilder.put(GroupFragmentNonLoggedIn.class, groupFragmentNonLoggedInFactory);
    mapBuilder.put(CouponPurchaseFragment.class, couponPurchaseFragmentFactory);
    mapBuilder.put(PopupView.class, popupViewFactory);
    mapBuilder.put(DealershipDetailsFragment.class, dealershipDetailsFragmentFactory);
    mapBuilder.put(LoyaltyBoxFragment.class, loyaltyBoxFragmentFactory);
    mapBuilder.put(DealershipHistoryFragment.class, dealershipHistoryFragmentFactory);
    mapBuilder.put(IntroFragment.class, introFragmentFactory);
    // IntroPageFragment and IntroFragment are separate keys served by ScreenProvider indices 13
    // and 12.
    mapBuilder.put(IntroPageFragment.class, introFragment2Factory);
    mapBuilder.put(BannerFragment.class, bannerFragmentFactory);
    mapBuilder.put(CODPaymentFragment.class, codPaymentFragmentFactory);
    mapBuilder.put(ReSellerNotification.class, reSellerNotificationFactory);
    mapBuilder.put(GroupPolicyFragment.class, groupPolicyFragmentFactory);
    mapBuilder.put(SignUpFragment.class, signUpFragmentFactory);
    mapBuilder.put(CommonSearchFragment.class, commonSearchFragmentFactory);
    mapBuilder.put(BannerOffersFragment.class, bannerOffersFragmentFactory);
    mapBuilder.put(FragmentFAQs.class, fragmentFAQsFactory);
    mapBuilder.put(SearchFragment.class, searchFragmentFactory);
    mapBuilder.put(VideoTutorialFragment.class, videoTutorialFragmentFactory);
    mapBuilder.put(ResellerDetailsFragment.class, resellerDetailsFragmentFactory);
    // buildOrThrow throws IllegalArgumentException if any Class key was put twice, so a second
    // entry for a registered class fails at runtime instead of replacing the earlier factory. The
    // built map keeps insertion order.
    ImmutableMap<Class<?>, Provider<?>> injectorFactories = mapBuilder.buildOrThrow();
    // This second map passed to MapInjector comes from ImmutableMap.of() and receives no entries in
    // this method.
    ImmutableMap<String, Provider<?>> emptyMap = ImmutableMap.of();

    // This overwrites whatever injector the app held before. The filled map is the first argument
    // and the one from ImmutableMap.of() is the second.
    app.activityInjector = new MapInjector(injectorFactories, emptyMap);
  }
}
