/*
 * Builds OrderRepository instances from six providers. get pulls a value from each, casts it and
 * hands all six positionally to newInstance, which calls the constructor. Unlike the other
 * factories here, it also supplies an OrderDao, and it takes its LoginRepository from its own
 * provider. A new repository is made on each get; whether its dependencies are shared depends on
 * what the providers return.
 */
package com.jallarel.app.model.repository;

import dagger.internal.Factory;

import android.app.Application;

import com.jallarel.app.model.source.local.Prefs;
import com.jallarel.app.model.source.local.dao.OrderDao;
import com.jallarel.app.model.source.remote.ApiInterface;
import app.ui.helpers.AccountStore;

public final class OrderRepository_Factory implements Factory {
  private final javax.inject.Provider appProvider;

  private final javax.inject.Provider apiInterfaceProvider;

  private final javax.inject.Provider prefsProvider;

  /**
   * Source of the OrderDao, passed fourth, between prefs and utils.
   */
  private final javax.inject.Provider orderDaoProvider;

  private final javax.inject.Provider utilsProvider;

  private final javax.inject.Provider loginRepositoryProvider;

  public OrderRepository_Factory(javax.inject.Provider appProvider,
      javax.inject.Provider apiInterfaceProvider, javax.inject.Provider prefsProvider,
      javax.inject.Provider orderDaoProvider, javax.inject.Provider utilsProvider,
      javax.inject.Provider loginRepositoryProvider) {
    this.appProvider = appProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.prefsProvider = prefsProvider;
    this.orderDaoProvider = orderDaoProvider;
    this.utilsProvider = utilsProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public OrderRepository get() {
    // Raw providers mean a wrong binding surfaces here as ClassCastException at the first get, not
    // when the factory is created.
    return newInstance((Application) appProvider.get(), (ApiInterface) apiInterfaceProvider.get(), (Prefs) prefsProvider.get(), (OrderDao) orderDaoProvider.get(), (AccountStore) utilsProvider.get(), (LoginRepository) loginRepositoryProvider.get());
  }

  public static OrderRepository_Factory create(javax.inject.Provider appProvider,
      javax.inject.Provider apiInterfaceProvider, javax.inject.Provider prefsProvider,
      javax.inject.Provider orderDaoProvider,
      javax.inject.Provider utilsProvider,
      javax.inject.Provider loginRepositoryProvider) {
    // create and the constructor take the same positional order; swapping two Provider arguments
    // still compiles because all of them are raw Provider.
    return new OrderRepository_Factory(appProvider, apiInterfaceProvider, prefsProvider, orderDaoProvider, utilsProvider, loginRepositoryProvider);
  }

  public static OrderRepository newInstance(Application app, ApiInterface apiInterface,
      Prefs prefs, OrderDao orderDao, AccountStore utils, LoginRepository loginRepository) {
    return new OrderRepository(app, apiInterface, prefs, orderDao, utils, loginRepository);
  }
}
