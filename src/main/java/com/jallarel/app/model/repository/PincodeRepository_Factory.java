package com.jallarel.app.model.repository;

import B8.c_2;

import com.jallarel.app.model.source.local.Prefs;
import com.jallarel.app.model.source.remote.ApiInterface;
import app.ui.helpers.AccountStore;

/**
 * Builds a PincodeRepository from three injected sources. Unlike most factories here, it takes no
 * Application.
 */
public final class PincodeRepository_Factory implements c_2 {
  private final q9.a_2 apiInterfaceProvider;

  private final q9.a_2 prefsProvider;

  private final q9.a_2 utilsProvider;

  public PincodeRepository_Factory(q9.a_2 apiInterfaceProvider,
      q9.a_2 prefsProvider, q9.a_2 utilsProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.prefsProvider = prefsProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public PincodeRepository get() {
    // Each get() asks all three sources again. A source of the wrong type fails here with
    // ClassCastException.
    return newInstance((ApiInterface) apiInterfaceProvider.get(), (Prefs) prefsProvider.get(), (AccountStore) utilsProvider.get());
  }

  public static PincodeRepository_Factory create(
      q9.a_2 apiInterfaceProvider, q9.a_2 prefsProvider,
      q9.a_2 utilsProvider) {
    return new PincodeRepository_Factory(apiInterfaceProvider, prefsProvider, utilsProvider);
  }

  public static PincodeRepository newInstance(ApiInterface apiInterface, Prefs prefs,
      AccountStore utils) {
    return new PincodeRepository(apiInterface, prefs, utils);
  }
}
