package com.jallarel.app.model.repository;

import B8.c_2;

import android.app.Application;

import com.jallarel.app.model.source.local.Prefs;
import com.jallarel.app.model.source.remote.ApiInterface;
import app.ui.helpers.AccountStore;

/**
 * Builds a HelplineRepository from five injected sources. Every get() asks each source again, so
 * whether instances are shared depends on those sources, not on this class.
 */
public final class HelplineRepository_Factory implements c_2 {
  private final q9.a_2 appProvider;

  private final q9.a_2 apiInterfaceProvider;

  private final q9.a_2 prefsProvider;

  private final q9.a_2 utilsProvider;

  private final q9.a_2 loginRepositoryProvider;

  public HelplineRepository_Factory(q9.a_2 appProvider,
      q9.a_2 apiInterfaceProvider, q9.a_2 prefsProvider,
      q9.a_2 utilsProvider,
      q9.a_2 loginRepositoryProvider) {
    this.appProvider = appProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.prefsProvider = prefsProvider;
    this.utilsProvider = utilsProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public HelplineRepository get() {
    // Casts follow newInstance's parameter order. A source of the wrong type fails here with
    // ClassCastException, not when the factory is created.
    return newInstance((Application) appProvider.get(), (ApiInterface) apiInterfaceProvider.get(), (Prefs) prefsProvider.get(), (AccountStore) utilsProvider.get(), (LoginRepository) loginRepositoryProvider.get());
  }

  public static HelplineRepository_Factory create(q9.a_2 appProvider,
      q9.a_2 apiInterfaceProvider, q9.a_2 prefsProvider,
      q9.a_2 utilsProvider,
      q9.a_2 loginRepositoryProvider) {
    return new HelplineRepository_Factory(appProvider, apiInterfaceProvider, prefsProvider, utilsProvider, loginRepositoryProvider);
  }

  public static HelplineRepository newInstance(Application app, ApiInterface apiInterface,
      Prefs prefs, AccountStore utils, LoginRepository loginRepository) {
    return new HelplineRepository(app, apiInterface, prefs, utils, loginRepository);
  }
}
