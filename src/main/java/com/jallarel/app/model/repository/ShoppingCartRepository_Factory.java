/*
 * Builds ShoppingCartRepository instances from five providers, covering the API client,
 * preferences, AccountStore, the cart DAO and a Moshi instance. get resolves each provider in that
 * order, casts the values and passes them to newInstance, which calls the constructor, so each
 * call yields a new repository.
 */
package com.jallarel.app.model.repository;

import dagger.internal.Factory;

import com.jallarel.app.model.source.local.Prefs;
import com.jallarel.app.model.source.local.dao.ShoppingCartDao;
import com.jallarel.app.model.source.remote.ApiInterface;
import app.ui.helpers.AccountStore;
import com.squareup.moshi.Moshi;

public final class ShoppingCartRepository_Factory implements Factory {
    private final javax.inject.Provider apiInterfaceProvider;

  private final javax.inject.Provider prefsProvider;

  private final javax.inject.Provider utilsProvider;

  /**
   * ShoppingCartDao goes fourth, after utils, in every signature here.
   */
  private final javax.inject.Provider shoppingCartDaoProvider;

  private final javax.inject.Provider moshiProvider;

  public ShoppingCartRepository_Factory(javax.inject.Provider apiInterfaceProvider,
      javax.inject.Provider prefsProvider, javax.inject.Provider utilsProvider,
      javax.inject.Provider shoppingCartDaoProvider,
      javax.inject.Provider moshiProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.prefsProvider = prefsProvider;
    this.utilsProvider = utilsProvider;
    this.shoppingCartDaoProvider = shoppingCartDaoProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public ShoppingCartRepository get() {
    // Raw Provider fields leave type checks to these casts, so a misbound provider fails with
    // ClassCastException at get time.
    return newInstance((ApiInterface) apiInterfaceProvider.get(), (Prefs) prefsProvider.get(), (AccountStore) utilsProvider.get(), (ShoppingCartDao) shoppingCartDaoProvider.get(), (Moshi) moshiProvider.get());
  }

  public static ShoppingCartRepository_Factory create(
          javax.inject.Provider apiInterfaceProvider, javax.inject.Provider prefsProvider,
          javax.inject.Provider utilsProvider,
          javax.inject.Provider shoppingCartDaoProvider,
          javax.inject.Provider moshiProvider) {
    // Arguments are positional and all raw Provider, so swapping two still compiles and only fails
    // later in get.
    return new ShoppingCartRepository_Factory(apiInterfaceProvider, prefsProvider, utilsProvider, shoppingCartDaoProvider, moshiProvider);
  }

  public static ShoppingCartRepository newInstance(ApiInterface apiInterface, Prefs prefs,
      AccountStore utils, ShoppingCartDao shoppingCartDao, Moshi moshi) {
    return new ShoppingCartRepository(apiInterface, prefs, utils, shoppingCartDao, moshi);
  }

}
