/*
 * Builds HelplineRepository instances for Dagger. The five javax.inject providers are captured
 * once; each get call pulls one value from every provider, casts it to the constructor's parameter
 * type and passes it to newInstance. Nothing is cached here, so each get yields a new repository.
 */
package com.jallarel.app.model.repository;

import dagger.internal.Factory;

import android.app.Application;

import com.jallarel.app.model.source.local.Prefs;
import com.jallarel.app.model.source.remote.ApiInterface;
import app.ui.helpers.AccountStore;

public final class HelplineRepository_Factory implements Factory {
  /**
   * Raw Provider type, so the Application type is checked only by the cast in get; a provider
   * returning another type fails there with ClassCastException.
   */
  private final javax.inject.Provider appProvider;

  private final javax.inject.Provider apiInterfaceProvider;

  private final javax.inject.Provider prefsProvider;

  /**
   * Supplies the AccountStore argument.
   */
  private final javax.inject.Provider utilsProvider;

  private final javax.inject.Provider loginRepositoryProvider;

  public HelplineRepository_Factory(javax.inject.Provider appProvider,
      javax.inject.Provider apiInterfaceProvider, javax.inject.Provider prefsProvider,
      javax.inject.Provider utilsProvider,
      javax.inject.Provider loginRepositoryProvider) {
    this.appProvider = appProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.prefsProvider = prefsProvider;
    this.utilsProvider = utilsProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public HelplineRepository get() {
    // Java evaluates arguments left to right, so providers are queried in field order; the order
    // must match newInstance's parameters because all five are passed positionally.
    return newInstance((Application) appProvider.get(), (ApiInterface) apiInterfaceProvider.get(), (Prefs) prefsProvider.get(), (AccountStore) utilsProvider.get(), (LoginRepository) loginRepositoryProvider.get());
  }

  public static HelplineRepository_Factory create(javax.inject.Provider appProvider,
      javax.inject.Provider apiInterfaceProvider, javax.inject.Provider prefsProvider,
      javax.inject.Provider utilsProvider,
      javax.inject.Provider loginRepositoryProvider) {
    return new HelplineRepository_Factory(appProvider, apiInterfaceProvider, prefsProvider, utilsProvider, loginRepositoryProvider);
  }

  public static HelplineRepository newInstance(Application app, ApiInterface apiInterface,
      Prefs prefs, AccountStore utils, LoginRepository loginRepository) {
    return new HelplineRepository(app, apiInterface, prefs, utils, loginRepository);
  }
}
