/*
 * Builds PincodeRepository instances from three providers, with no Application argument. Each get
 * resolves all three, casts them and constructs a new repository through newInstance.
 */
package com.jallarel.app.model.repository;

import dagger.internal.Factory;

import com.jallarel.app.model.source.local.Prefs;
import com.jallarel.app.model.source.remote.ApiInterface;
import app.ui.helpers.AccountStore;

public final class PincodeRepository_Factory implements Factory {
  private final javax.inject.Provider apiInterfaceProvider;

  private final javax.inject.Provider prefsProvider;

  private final javax.inject.Provider utilsProvider;

  public PincodeRepository_Factory(javax.inject.Provider apiInterfaceProvider,
      javax.inject.Provider prefsProvider, javax.inject.Provider utilsProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.prefsProvider = prefsProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public PincodeRepository get() {
    // Because the fields are raw Provider, the casts fail with ClassCastException if a provider is
    // bound to another type.
    return newInstance((ApiInterface) apiInterfaceProvider.get(), (Prefs) prefsProvider.get(), (AccountStore) utilsProvider.get());
  }

  public static PincodeRepository_Factory create(
      javax.inject.Provider apiInterfaceProvider, javax.inject.Provider prefsProvider,
      javax.inject.Provider utilsProvider) {
    return new PincodeRepository_Factory(apiInterfaceProvider, prefsProvider, utilsProvider);
  }

  /**
   * Builds a repository directly from ready values, bypassing the providers, for callers that
   * already hold them.
   */
  public static PincodeRepository newInstance(ApiInterface apiInterface, Prefs prefs,
      AccountStore utils) {
    return new PincodeRepository(apiInterface, prefs, utils);
  }
}
