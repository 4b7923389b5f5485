/*
 * Wires up the repository factories and view model factories behind one fragment's view model
 * factory, then injects that factory into the fragment. The constructor first creates a prefs
 * factory. It builds repository factories from that and from the application component's shared
 * objects, and wraps those in view model factories. It registers each one under a view model class
 * key and turns the provider map into a Provider of ViewModelMapFactory. Later, injectMembers uses
 * providerId, fixed at construction, to choose which fragment type the target is cast to and which
 * field gets the Provider's value. Construction must finish before injectMembers runs, since
 * injection only reads the final fields set here.
 */
package app.di;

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
import com.jallarel.app.view.collectionUpload.ZoomImageFragment;
import com.jallarel.app.view.profile.ProfileViewModel;
import com.jallarel.app.view.social.VideoExploreFragment;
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
import analytics.AnalyticsViewModel;
import builder.ViewModelFactoryBuilder;
import orders.OrderViewModel;
import app.network.AnalyticsEventsFactory;
import app.callbacks.CatalogViewModelFactory;
import app.callbacks.MainViewModelFactory;
import app.callbacks.RepositoryViewModelFactory;
import app.callbacks.ViewModelMapFactory;
import app.group.viewmodel.BulkCouponViewModel;
import com.jallarel.app.viewmodel.SearchViewModel;
import com.jallarel.app.viewmodel.SharedViewModel;
import injection.ViewModelComponent;
import app.viewmodel.support.CashbackViewModel;
import app.viewmodel.support.CoinViewModel;
import app.viewmodel.support.GroupViewModelFactory;
import app.ui.order.OrderDataViewModel;
import app.checkout.AddressViewModel;
import app.navargs.ViewModelProviderFactory;
import javax.inject.Provider;
import app.binding.parts.DispatchingListener;

/**
 * Builds a map from view model class to provider factory for one of two fragment kinds and hands
 * its result to that fragment in injectMembers. Each instance creates its own repository factories
 * and 28 view model factory entries during construction.
 */
public final class FragmentMembersInjector implements ViewModelComponent
{
	// 0 injects VideoExploreFragment, any other value ZoomImageFragment
	public final int                                 providerId;
	/**
	 * Created first in each branch from the application's shared preferences. Every repository
	 * factory built here takes it as an argument, as do several view model factories, so it must
	 * exist before any of them.
	 */
	public final Prefs_Factory                       prefs;
	/**
	 * Depends on prefs, so it follows it. The order, account, group, helpline and analytics
	 * repositories all take it, so it has to be assigned before any of those.
	 */
	public final LoginRepository_Factory             loginRepository;
	/**
	 * Shared by the main, checkout, pincode, order tracking and order list factories. All five
	 * receive this one object rather than a repository factory of their own.
	 */
	public final OrderRepository_Factory             orderRepository;
	/**
	 * Built from loginRepository and passed into groupRepository, which is why it is assigned
	 * between those two in both branches.
	 */
	public final AccountRepository_Factory           accountRepository;
	/**
	 * Needs both accountRepository and loginRepository. Fourteen of the view model factories below
	 * take it, so it must be assigned before all of them.
	 */
	public final GroupRepository_Factory             groupRepository;
	/**
	 * The only MainViewModelFactory. It combines the order, login, group and account repositories,
	 * so it is built only after all four exist, and it is registered under MainActivityViewModel.
	 */
	public final MainViewModelFactory                mainViewModel;
	public final RepositoryViewModelFactory          authViewModel;
	/**
	 * Takes neither the login nor the account repository. It must still come before
	 * groupViewModel, collectionUploadViewModel, groupCatalogViewModel, homeViewModel and
	 * catalogEditViewModel, which all take it.
	 */
	public final CatalogRepository_Factory           catalogRepository;
	public final RepositoryViewModelFactory          groupViewModel;
	/**
	 * Field names do not always match the key a factory is registered under. The registrations at
	 * the end of each constructor block decide which view model class each factory serves.
	 */
	public final GroupViewModelFactory               groupInviteViewModel;
	public final GroupViewModelFactory               groupMemberViewModel;
	public final ViewModelProviderFactory            followViewModel;
	public final ViewModelProviderFactory            userProfileViewModel;
	public final GroupViewModelFactory               groupSettingsViewModel;
	public final GroupViewModelFactory               groupMembershipViewModel;
	public final GroupViewModelFactory               accountViewModel;
	public final GroupViewModelFactory               collectionUploadViewModel;
	public final CatalogViewModelFactory             groupCatalogViewModel;
	public final ViewModelProviderFactory            socialViewModel;
	public final RepositoryViewModelFactory          cartViewModel;
	public final RepositoryViewModelFactory          checkoutViewModel;
	public final ViewModelProviderFactory            pincodeViewModel;
	/**
	 * The only AnalyticsEventsFactory here. It is built from just orderRepository and moshi, with
	 * no trailing integer, and is registered under OrderDataViewModel.
	 */
	public final AnalyticsEventsFactory              orderTrackingViewModel;
	public final GroupViewModelFactory               orderListViewModel;
	public final ViewModelProviderFactory            profileViewModel;
	public final ViewModelProviderFactory            groupFeedViewModel;
	/**
	 * Registered under ChatViewModel, not HomeViewModel; HomeViewModel's key is taken by
	 * groupViewModel.
	 */
	public final CatalogViewModelFactory             homeViewModel;
	public final ViewModelProviderFactory            chatViewModel;
	public final ViewModelProviderFactory            cashbackViewModel;
	public final ViewModelProviderFactory            helplineViewModel;
	public final ViewModelProviderFactory            analyticsViewModel;
	public final CatalogViewModelFactory             catalogEditViewModel;
	public final GroupViewModelFactory               storyViewModel;
	/**
	 * Assigned last in each branch, once the provider map is complete. injectMembers calls get on
	 * it for every target, and apart from providerId it is the only field injectMembers reads.
	 */
	public final Provider<ViewModelMapFactory>        viewModelFactory;
	
	/**
	 * Every final field must be definitely assigned on each path through the switch, so case 0 and
	 * the shared case 1/default block each assign all of them. The two blocks pass the same
	 * arguments in the same order, so instances built with different ids differ only in
	 * providerId. Any change to the graph must be made in both blocks, or the two fragment kinds
	 * will get different factories.
	 */
	public FragmentMembersInjector(final AppComponentImpl app, final int id)
	{
		// Stored unchanged, so an id such as 7 takes the default block here and also reaches the
		// default branch in injectMembers. This keeps construction and injection on the matching
		// branch.
		providerId = id;
		// Only 0 has a block of its own. Case 1 shares the default block, so every id other than 0
		// builds the same graph.
		switch(id)
		{
			case 0:
			{
				// Every repository factory below receives this prefs, not app.sharedPreferences
				// directly.
				prefs = Prefs_Factory.create(app.sharedPreferences);
				// Also takes app.appEventsLogger. Of the repository factories built here, only
				// this one and groupRepository take the events logger.
				loginRepository = LoginRepository_Factory.create(
					app.application,
					app.apiInterface,
					app.accountStore,
					prefs,
					app.moshi,
					app.appEventsLogger);
				// Reads loginRepository, assigned just above. Reading a blank final field by its
				// simple name before it is assigned does not compile, and that fixes the order of
				// these assignments.
				orderRepository =
					OrderRepository_Factory.create(app.application,
					                               app.apiInterface,
					                               prefs,
					                               app.orderDao,
					                               app.accountStore,
					                               loginRepository);
				// Takes loginRepository first and then the API interface, prefs and account store.
				// It has no DAO and no application argument.
				accountRepository = AccountRepository_Factory.create(
					loginRepository,
					app.apiInterface,
					prefs,
					app.accountStore);
				// Nine arguments, including the group and catalog actions DAOs. accountRepository
				// and loginRepository must already be assigned, so this stays after both.
				groupRepository = GroupRepository_Factory.create(
					accountRepository,
					app.application,
					app.apiInterface,
					prefs,
					app.accountStore,
					app.groupDao,
					app.catalogActionsDao,
					loginRepository,
					app.appEventsLogger);
				// The application, prefs and moshi are passed alongside the four repositories.
				// Moving this above any of them would read an unassigned final field.
				mainViewModel = new MainViewModelFactory(
					app.application,
					prefs,
					orderRepository,
					loginRepository,
					app.moshi,
					groupRepository,
					accountRepository);
				// Registered under LoginViewModel. Its trailing 0 differs from the 2, 1 and 3
				// given to the other RepositoryViewModelFactory instances, and their argument
				// lists differ as well.
				authViewModel = new RepositoryViewModelFactory(
					app.application,
					loginRepository,
					app.moshi,
					prefs,
					app.appEventsLogger,
					0);
				// Unlike the repositories above, its argument list starts with moshi and contains
				// no login repository. The catalog actions DAO it takes is the same one passed to
				// groupRepository.
				catalogRepository = CatalogRepository_Factory.create(
					app.moshi,
					app.apiInterface,
					prefs,
					app.application,
					app.catalogActionsDao);
				// Registered under HomeViewModel. It is the only RepositoryViewModelFactory that
				// receives the group, account and catalog repositories together.
				groupViewModel = new RepositoryViewModelFactory(groupRepository,
				                                                accountRepository,
				                                                catalogRepository,
				                                                loginRepository,
				                                                app.moshi,
				                                                2);
				// The eight GroupViewModelFactory instances get trailing values 2, 6, 3, 4, 0, 1,
				// 7 and 5, with no two alike. This one uses 2 and is registered under
				// CreateGroupViewModel.
				groupInviteViewModel = new GroupViewModelFactory(
					app.application,
					groupRepository,
					loginRepository,
					app.moshi,
					2);
				// Takes the same repositories as groupInviteViewModel plus accountRepository, but
				// not the application. It is registered under JoinGroupViewModel.
				groupMemberViewModel = new GroupViewModelFactory(groupRepository,
				                                                 loginRepository,
				                                                 app.moshi,
				                                                 accountRepository,
				                                                 6);
				// The ten ViewModelProviderFactory instances use each trailing value from 0 to 9
				// exactly once. This one uses 6 and is registered under BulkCouponViewModel.
				followViewModel = new ViewModelProviderFactory(groupRepository,
				                                               loginRepository,
				                                               app.moshi,
				                                               6);
				// Same three leading arguments as followViewModel, told apart only by 5 versus 6.
				// It is registered under app.group.viewmodel.GroupViewModel.
				userProfileViewModel = new ViewModelProviderFactory(groupRepository,
				                                                    loginRepository,
				                                                    app.moshi,
				                                                    5);
				// Takes prefs in second place, ahead of moshi and loginRepository. It is
				// registered under GroupActionViewModel.
				groupSettingsViewModel = new GroupViewModelFactory(groupRepository,
				                                                   prefs,
				                                                   app.moshi,
				                                                   loginRepository,
				                                                   3);
				// Registered under GroupCommunicationViewModel. Its argument order is group,
				// account, login, then moshi.
				groupMembershipViewModel = new GroupViewModelFactory(groupRepository,
				                                                     accountRepository,
				                                                     loginRepository,
				                                                     app.moshi,
				                                                     4);
				// Registered under AccountViewModel. It uses neither groupRepository nor
				// catalogRepository.
				accountViewModel = new GroupViewModelFactory(app.application,
				                                             app.moshi,
				                                             loginRepository,
				                                             accountRepository,
				                                             0);
				// Same shape as accountViewModel, with catalogRepository in place of
				// accountRepository, and 1 instead of 0. It is registered under
				// CollectionUploadViewModel.
				collectionUploadViewModel = new GroupViewModelFactory(app.application,
				                                                      app.moshi,
				                                                      catalogRepository,
				                                                      loginRepository,
				                                                      1);
				// Has the same six arguments in the same order as catalogEditViewModel below; only
				// the trailing 1 versus 2 tells them apart. This one is registered under
				// CatalogViewModel, the other under FacebookShareViewModel.
				groupCatalogViewModel = new CatalogViewModelFactory(catalogRepository,
				                                                    groupRepository,
				                                                    loginRepository,
				                                                    prefs,
				                                                    app.moshi,
				                                                    app.application,
				                                                    1);
				// The social repository factory is created inline and stored in no field, so this
				// view model factory is the only holder of it in this class. It is registered
				// under app.catalog.CatalogViewModel.
				socialViewModel = new ViewModelProviderFactory(SocialRepository_Factory.create(
					app.application,
					app.apiInterface,
					prefs,
					app.accountStore,
					app.categoryDao,
					app.categoryResellerDao,
					app.moshi),
					groupRepository,
					app.moshi,
					9);
				// The shopping cart repository factory is also created inline, and only for this
				// entry. It is registered under CartViewModel.
				cartViewModel = new RepositoryViewModelFactory(
					ShoppingCartRepository_Factory.create(app.apiInterface,
					                                      prefs,
					                                      app.accountStore,
					                                      app.shoppingCartDao,
					                                      app.moshi),
					loginRepository,
					prefs,
					app.moshi,
					app.application,
					1);
				// Uses orderRepository together with loginRepository and is registered under
				// OrderViewModel.
				checkoutViewModel = new RepositoryViewModelFactory(app.application,
				                                                   prefs,
				                                                   loginRepository,
				                                                   orderRepository,
				                                                   app.moshi,
				                                                   3);
				// The pincode repository factory is created inline as the third argument and
				// reaches nothing else. This entry is registered under AddressViewModel.
				pincodeViewModel = new ViewModelProviderFactory(
					orderRepository,
					app.moshi,
					PincodeRepository_Factory.create(app.apiInterface,
					                                 prefs,
					                                 app.accountStore),
					4);
				orderTrackingViewModel = new AnalyticsEventsFactory(orderRepository,
				                                                    app.moshi);
				// Registered under app.ui.order.OrderActionViewModel. It is the only
				// GroupViewModelFactory that takes orderRepository.
				orderListViewModel = new GroupViewModelFactory(prefs,
				                                               loginRepository,
				                                               orderRepository,
				                                               app.moshi,
				                                               7);
				// Registered under ProfileViewModel. It needs only the application,
				// loginRepository and moshi.
				profileViewModel = new ViewModelProviderFactory(app.application,
				                                                loginRepository,
				                                                app.moshi,
				                                                0);
				// Same leading arguments as followViewModel and userProfileViewModel, with
				// trailing 1. It is registered under app.viewmodel.support.GroupViewModel.
				groupFeedViewModel = new ViewModelProviderFactory(groupRepository,
				                                                  loginRepository,
				                                                  app.moshi,
				                                                  1);
				// The chat repository factory is created inline, only here, using the conversation
				// DAO. This factory is registered under ChatViewModel, while chatViewModel below
				// is registered under CoinViewModel.
				homeViewModel = new CatalogViewModelFactory(
					app.application,
					groupRepository,
					catalogRepository,
					loginRepository,
					app.moshi,
					ChatRepository_Factory.create(app.apiInterface,
					                              prefs,
					                              app.accountStore,
					                              app.conversationDao),
					0);
				// Same three arguments as cashbackViewModel in the same order; only the trailing 2
				// versus 3 separates them.
				chatViewModel = new ViewModelProviderFactory(app.moshi,
				                                             loginRepository,
				                                             accountRepository,
				                                             2);
				cashbackViewModel = new ViewModelProviderFactory(app.moshi,
				                                                 loginRepository,
				                                                 accountRepository,
				                                                 3);
				// The helpline repository factory is created inline and takes loginRepository, so
				// it must follow that assignment. This entry is registered under
				// HelplineViewModel.
				helplineViewModel = new ViewModelProviderFactory(
					app.application,
					app.moshi,
					HelplineRepository_Factory.create(app.application,
					                                  app.apiInterface,
					                                  prefs,
					                                  app.accountStore,
					                                  loginRepository),
					8);
				// The analytics repository sits second here, whereas the helpline repository sits
				// third above. Argument positions differ between these two entries.
				analyticsViewModel = new ViewModelProviderFactory(
					app.application,
					AnalyticsRepository_Factory.create(app.application,
					                                   app.apiInterface,
					                                   prefs,
					                                   loginRepository,
					                                   app.accountStore),
					app.moshi,
					7);
				catalogEditViewModel = new CatalogViewModelFactory(catalogRepository,
				                                                   groupRepository,
				                                                   loginRepository,
				                                                   prefs,
				                                                   app.moshi,
				                                                   app.application,
				                                                   2);
				// Registered under SearchViewModel. It takes the same arguments as
				// groupInviteViewModel but with trailing 5 instead of 2.
				storyViewModel = new GroupViewModelFactory(app.application,
				                                           groupRepository,
				                                           loginRepository,
				                                           app.moshi,
				                                           5);
				// Keys are Class objects. The two CatalogViewModel classes and the two
				// GroupViewModel classes come from different packages, so they stay separate
				// entries despite sharing simple names.
				final DispatchingListener listener = new DispatchingListener(1);
				listener.registerProvider(MainActivityViewModel.class,
				                          mainViewModel);
				listener.registerProvider(LoginViewModel.class,
				                          authViewModel);
				listener.registerProvider(HomeViewModel.class,
				                          groupViewModel);
				listener.registerProvider(CreateGroupViewModel.class,
				                          groupInviteViewModel);
				listener.registerProvider(JoinGroupViewModel.class,
				                          groupMemberViewModel);
				listener.registerProvider(BulkCouponViewModel.class,
				                          followViewModel);
				// Written fully qualified because app.viewmodel.support.GroupViewModel is
				// registered as a separate key further down.
				listener.registerProvider(app.group.viewmodel.GroupViewModel.class,
				                          userProfileViewModel);
				listener.registerProvider(GroupActionViewModel.class,
				                          groupSettingsViewModel);
				listener.registerProvider(GroupCommunicationViewModel.class,
				                          groupMembershipViewModel);
				listener.registerProvider(AccountViewModel.class,
				                          accountViewModel);
				listener.registerProvider(CollectionUploadViewModel.class,
				                          collectionUploadViewModel);
				listener.registerProvider(CatalogViewModel.class,
				                          groupCatalogViewModel);
				// This CatalogViewModel comes from app.catalog, not the imported group catalog
				// class used in the entry above.
				listener.registerProvider(app.catalog.CatalogViewModel.class,
				                          socialViewModel);
				listener.registerProvider(CartViewModel.class,
				                          cartViewModel);
				listener.registerProvider(OrderViewModel.class,
				                          checkoutViewModel);
				listener.registerProvider(AddressViewModel.class,
				                          pincodeViewModel);
				listener.registerProvider(OrderDataViewModel.class,
				                          orderTrackingViewModel);
				listener.registerProvider(app.ui.order.OrderActionViewModel.class,
				                          orderListViewModel);
				listener.registerProvider(ProfileViewModel.class,
				                          profileViewModel);
				listener.registerProvider(app.viewmodel.support.GroupViewModel.class,
				                          groupFeedViewModel);
				// Here the ChatViewModel key gets homeViewModel, while chatViewModel serves the
				// CoinViewModel key in the next entry.
				listener.registerProvider(ChatViewModel.class,
				                          homeViewModel);
				listener.registerProvider(CoinViewModel.class,
				                          chatViewModel);
				listener.registerProvider(CashbackViewModel.class,
				                          cashbackViewModel);
				listener.registerProvider(HelplineViewModel.class,
				                          helplineViewModel);
				listener.registerProvider(AnalyticsViewModel.class,
				                          analyticsViewModel);
				listener.registerProvider(FacebookShareViewModel.class,
				                          catalogEditViewModel);
				listener.registerProvider(SearchViewModel.class,
				                          storyViewModel);
				// The only entry without a field: the constructor reference itself serves as the
				// provider, and no repository from this class is passed to it.
				listener.registerProvider(SharedViewModel.class,
				                          SharedViewModel::new);
				// Runs after the last registration, so the map given to the builder holds all the
				// entries above. The returned Provider is what injectMembers reads.
				viewModelFactory = ViewModelFactoryBuilder.build(listener.createProviderMap());
				// Without this, control would fall into the case 1 block and assign the final
				// fields a second time, which the compiler rejects.
				break;
			}
				
			// Listing case 1 next to default makes 1 and every other non-zero id build the same
			// graph.
			case 1:
			default:
			{
				// Mirrors case 0 step by step. Keep both blocks in the same order, since each
				// assignment here reads fields assigned earlier in this same block.
				prefs = Prefs_Factory.create(app.sharedPreferences);
				loginRepository = LoginRepository_Factory.create(
					app.application,
					app.apiInterface,
					app.accountStore,
					prefs,
					app.moshi,
					app.appEventsLogger);
				// Depends on loginRepository, assigned just above, exactly as in case 0.
				orderRepository =
					OrderRepository_Factory.create(app.application,
					                               app.apiInterface,
					                               prefs,
					                               app.orderDao,
					                               app.accountStore,
					                               loginRepository);
				accountRepository = AccountRepository_Factory.create(
					loginRepository,
					app.apiInterface,
					prefs,
					app.accountStore);
				// Must follow accountRepository and loginRepository here too, or the constructor
				// will not compile.
				groupRepository = GroupRepository_Factory.create(
					accountRepository,
					app.application,
					app.apiInterface,
					prefs,
					app.accountStore,
					app.groupDao,
					app.catalogActionsDao,
					loginRepository,
					app.appEventsLogger);
				mainViewModel = new MainViewModelFactory(
					app.application,
					prefs,
					orderRepository,
					loginRepository,
					app.moshi,
					groupRepository,
					accountRepository);
				authViewModel = new RepositoryViewModelFactory(
					app.application,
					loginRepository,
					app.moshi,
					prefs,
					app.appEventsLogger,
					0);
				catalogRepository = CatalogRepository_Factory.create(
					app.moshi,
					app.apiInterface,
					prefs,
					app.application,
					app.catalogActionsDao);
				groupViewModel = new RepositoryViewModelFactory(groupRepository,
				                                                accountRepository,
				                                                catalogRepository,
				                                                loginRepository,
				                                                app.moshi,
				                                                2);
				groupInviteViewModel = new GroupViewModelFactory(
					app.application,
					groupRepository,
					loginRepository,
					app.moshi,
					2);
				groupMemberViewModel = new GroupViewModelFactory(groupRepository,
				                                                 loginRepository,
				                                                 app.moshi,
				                                                 accountRepository,
				                                                 6);
				followViewModel = new ViewModelProviderFactory(groupRepository,
				                                               loginRepository,
				                                               app.moshi,
				                                               6);
				userProfileViewModel = new ViewModelProviderFactory(groupRepository,
				                                                    loginRepository,
				                                                    app.moshi,
				                                                    5);
				groupSettingsViewModel = new GroupViewModelFactory(groupRepository,
				                                                   prefs,
				                                                   app.moshi,
				                                                   loginRepository,
				                                                   3);
				groupMembershipViewModel = new GroupViewModelFactory(groupRepository,
				                                                     accountRepository,
				                                                     loginRepository,
				                                                     app.moshi,
				                                                     4);
				accountViewModel = new GroupViewModelFactory(app.application,
				                                             app.moshi,
				                                             loginRepository,
				                                             accountRepository,
				                                             0);
				collectionUploadViewModel = new GroupViewModelFactory(app.application,
				                                                      app.moshi,
				                                                      catalogRepository,
				                                                      loginRepository,
				                                                      1);
				groupCatalogViewModel = new CatalogViewModelFactory(catalogRepository,
				                                                    groupRepository,
				                                                    loginRepository,
				                                                    prefs,
				                                                    app.moshi,
				                                                    app.application,
				                                                    1);
				// As in case 0, the social repository factory lives only inside this view model
				// factory.
				socialViewModel = new ViewModelProviderFactory(SocialRepository_Factory.create(
					app.application,
					app.apiInterface,
					prefs,
					app.accountStore,
					app.categoryDao,
					app.categoryResellerDao,
					app.moshi),
					groupRepository,
					app.moshi,
					9);
				cartViewModel = new RepositoryViewModelFactory(
					ShoppingCartRepository_Factory.create(app.apiInterface,
					                                      prefs,
					                                      app.accountStore,
					                                      app.shoppingCartDao,
					                                      app.moshi),
					loginRepository,
					prefs,
					app.moshi,
					app.application,
					1);
				checkoutViewModel = new RepositoryViewModelFactory(app.application,
				                                                   prefs,
				                                                   loginRepository,
				                                                   orderRepository,
				                                                   app.moshi,
				                                                   3);
				pincodeViewModel = new ViewModelProviderFactory(
					orderRepository,
					app.moshi,
					PincodeRepository_Factory.create(app.apiInterface,
					                                 prefs,
					                                 app.accountStore),
					4);
				orderTrackingViewModel = new AnalyticsEventsFactory(orderRepository,
				                                                    app.moshi);
				orderListViewModel = new GroupViewModelFactory(prefs,
				                                               loginRepository,
				                                               orderRepository,
				                                               app.moshi,
				                                               7);
				profileViewModel = new ViewModelProviderFactory(app.application,
				                                                loginRepository,
				                                                app.moshi,
				                                                0);
				groupFeedViewModel = new ViewModelProviderFactory(groupRepository,
				                                                  loginRepository,
				                                                  app.moshi,
				                                                  1);
				// Registered below under ChatViewModel, matching case 0.
				homeViewModel = new CatalogViewModelFactory(
					app.application,
					groupRepository,
					catalogRepository,
					loginRepository,
					app.moshi,
					ChatRepository_Factory.create(app.apiInterface,
					                              prefs,
					                              app.accountStore,
					                              app.conversationDao),
					0);
				chatViewModel = new ViewModelProviderFactory(app.moshi,
				                                             loginRepository,
				                                             accountRepository,
				                                             2);
				cashbackViewModel = new ViewModelProviderFactory(app.moshi,
				                                                 loginRepository,
				                                                 accountRepository,
				                                                 3);
				helplineViewModel = new ViewModelProviderFactory(
					app.application,
					app.moshi,
					HelplineRepository_Factory.create(app.application,
					                                  app.apiInterface,
					                                  prefs,
					                                  app.accountStore,
					                                  loginRepository),
					8);
				analyticsViewModel = new ViewModelProviderFactory(
					app.application,
					AnalyticsRepository_Factory.create(app.application,
					                                   app.apiInterface,
					                                   prefs,
					                                   loginRepository,
					                                   app.accountStore),
					app.moshi,
					7);
				catalogEditViewModel = new CatalogViewModelFactory(catalogRepository,
				                                                   groupRepository,
				                                                   loginRepository,
				                                                   prefs,
				                                                   app.moshi,
				                                                   app.application,
				                                                   2);
				storyViewModel = new GroupViewModelFactory(app.application,
				                                           groupRepository,
				                                           loginRepository,
				                                           app.moshi,
				                                           5);
				// Keys and factories are registered in the same order as in case 0, so both
				// fragment kinds end up with matching maps.
				final DispatchingListener listener = new DispatchingListener(1);
				listener.registerProvider(MainActivityViewModel.class,
				                          mainViewModel);
				listener.registerProvider(LoginViewModel.class,
				                          authViewModel);
				listener.registerProvider(HomeViewModel.class,
				                          groupViewModel);
				listener.registerProvider(CreateGroupViewModel.class,
				                          groupInviteViewModel);
				listener.registerProvider(JoinGroupViewModel.class,
				                          groupMemberViewModel);
				listener.registerProvider(BulkCouponViewModel.class,
				                          followViewModel);
				listener.registerProvider(app.group.viewmodel.GroupViewModel.class,
				                          userProfileViewModel);
				listener.registerProvider(GroupActionViewModel.class,
				                          groupSettingsViewModel);
				listener.registerProvider(GroupCommunicationViewModel.class,
				                          groupMembershipViewModel);
				listener.registerProvider(AccountViewModel.class,
				                          accountViewModel);
				listener.registerProvider(CollectionUploadViewModel.class,
				                          collectionUploadViewModel);
				listener.registerProvider(CatalogViewModel.class,
				                          groupCatalogViewModel);
				listener.registerProvider(app.catalog.CatalogViewModel.class,
				                          socialViewModel);
				listener.registerProvider(CartViewModel.class,
				                          cartViewModel);
				listener.registerProvider(OrderViewModel.class,
				                          checkoutViewModel);
				listener.registerProvider(AddressViewModel.class,
				                          pincodeViewModel);
				listener.registerProvider(OrderDataViewModel.class,
				                          orderTrackingViewModel);
				listener.registerProvider(app.ui.order.OrderActionViewModel.class,
				                          orderListViewModel);
				listener.registerProvider(ProfileViewModel.class,
				                          profileViewModel);
				listener.registerProvider(app.viewmodel.support.GroupViewModel.class,
				                          groupFeedViewModel);
				listener.registerProvider(ChatViewModel.class,
				                          homeViewModel);
				listener.registerProvider(CoinViewModel.class,
				                          chatViewModel);
				listener.registerProvider(CashbackViewModel.class,
				                          cashbackViewModel);
				listener.registerProvider(HelplineViewModel.class,
				                          helplineViewModel);
				listener.registerProvider(AnalyticsViewModel.class,
				                          analyticsViewModel);
				listener.registerProvider(FacebookShareViewModel.class,
				                          catalogEditViewModel);
				listener.registerProvider(SearchViewModel.class,
				                          storyViewModel);
				// Constructor reference again, with no field behind it, as in case 0.
				listener.registerProvider(SharedViewModel.class,
				                          SharedViewModel::new);
				// Last assignment in this block. No break is needed because this is the final
				// block in the switch.
				viewModelFactory = ViewModelFactoryBuilder.build(listener.createProviderMap());
			}
		}
	}
	
	/**
	 * Reads providerId, set once in the constructor, and writes a new get() result from
	 * viewModelFactory into the target's field. The target must be of the type chosen for that id,
	 * or the cast throws ClassCastException. A null target passes the cast but throws
	 * NullPointerException at the field write.
	 */
	@Override
	public final void injectMembers(final Object target)
	{
		// Switches on the same value the constructor used, so each target gets the factory from
		// the branch that built it.
		switch(providerId)
		{
			// VideoExploreFragment receives the factory in BaseFragment's baseViewModelFactory, while
			// ZoomImageFragment receives it in viewModelFactory.
			case 0:
				((VideoExploreFragment) target).baseViewModelFactory = viewModelFactory.get();
				// Ends the 0 branch, so a VideoExploreFragment is not then cast to
				// ZoomImageFragment in the next case.
				break;
				
			case 1:
			// Any providerId other than 0 lands here and casts the target to ZoomImageFragment,
			// matching the block the constructor took for that id.
			default:
				((ZoomImageFragment) target).viewModelFactory = viewModelFactory.get();
		}
	}
}
