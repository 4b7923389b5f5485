package com.jallarel.app.model.repository;

import B8.c_2;

import com.jallarel.app.model.source.local.Prefs;
import com.jallarel.app.model.source.local.dao.ShoppingCartDao;
import com.jallarel.app.model.source.remote.ApiInterface;
import app.ui.helpers.AccountStore;
import q8.G_2;

/**
 * Builds a ShoppingCartRepository, with no Application. Besides the apiInterface, prefs and utils
 * sources, it takes the shopping cart DAO and the moshi source.
 */
public final class ShoppingCartRepository_Factory implements c_2 {
    private final q9.a_2 apiInterfaceProvider;

  private final q9.a_2 prefsProvider;

  private final q9.a_2 utilsProvider;

  private final q9.a_2 shoppingCartDaoProvider;

  private final q9.a_2 moshiProvider;

  public ShoppingCartRepository_Factory(q9.a_2 apiInterfaceProvider,
      q9.a_2 prefsProvider, q9.a_2 utilsProvider,
      q9.a_2 shoppingCartDaoProvider,
      q9.a_2 moshiProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.prefsProvider = prefsProvider;
    this.utilsProvider = utilsProvider;
    this.shoppingCartDaoProvider = shoppingCartDaoProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public ShoppingCartRepository get() {
    // Casts follow newInstance's parameter order. Sources are asked left to right on every call,
    // and a mismatched type throws ClassCastException here.
    return newInstance((ApiInterface) apiInterfaceProvider.get(), (Prefs) prefsProvider.get(), (AccountStore) utilsProvider.get(), (ShoppingCartDao) shoppingCartDaoProvider.get(), (G_2) moshiProvider.get());
  }

  public static ShoppingCartRepository_Factory create(
          q9.a_2 apiInterfaceProvider, q9.a_2 prefsProvider,
          q9.a_2 utilsProvider,
          q9.a_2 shoppingCartDaoProvider,
          q9.a_2 moshiProvider) {
    return new ShoppingCartRepository_Factory(apiInterfaceProvider, prefsProvider, utilsProvider, shoppingCartDaoProvider, moshiProvider);
  }

  /**
   * Arguments pass unchanged to the constructor in the same order.
   */
  public static ShoppingCartRepository newInstance(ApiInterface apiInterface, Prefs prefs,
      AccountStore utils, ShoppingCartDao shoppingCartDao, G_2 moshi) {
    return new ShoppingCartRepository(apiInterface, prefs, utils, shoppingCartDao, moshi);
  }

}
