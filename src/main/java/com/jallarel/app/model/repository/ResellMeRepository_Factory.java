/*
 * Builds ResellMeRepository instances from just two providers, an ApiInterface and an
 * AccountStore. Each get resolves both, casts them and passes them to newInstance, which
 * constructs a new repository.
 */
package com.jallarel.app.model.repository;

import dagger.internal.Factory;

import com.jallarel.app.model.source.remote.ApiInterface;
import app.ui.helpers.AccountStore;

public final class ResellMeRepository_Factory implements Factory {
  private final javax.inject.Provider apiInterfaceProvider;

  private final javax.inject.Provider utilsProvider;

  public ResellMeRepository_Factory(javax.inject.Provider apiInterfaceProvider,
      javax.inject.Provider utilsProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public ResellMeRepository get() {
    // Because both fields use the raw Provider type, a provider bound to another type fails here
    // with ClassCastException.
    return newInstance((ApiInterface) apiInterfaceProvider.get(), (AccountStore) utilsProvider.get());
  }

  public static ResellMeRepository_Factory create(
      javax.inject.Provider apiInterfaceProvider,
      javax.inject.Provider utilsProvider) {
    return new ResellMeRepository_Factory(apiInterfaceProvider, utilsProvider);
  }

  public static ResellMeRepository newInstance(ApiInterface apiInterface, AccountStore utils) {
    return new ResellMeRepository(apiInterface, utils);
  }
}
