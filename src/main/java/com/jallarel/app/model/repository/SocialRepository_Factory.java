/*
 * Builds SocialRepository instances from seven providers, the most of the factories here. They
 * supply the Application, API client, preferences, AccountStore, two category DAOs and Moshi. get
 * resolves them left to right, casts each to its parameter type and passes them positionally to
 * newInstance, which constructs a new repository on every call.
 */
package com.jallarel.app.model.repository;

import dagger.internal.Factory;

import android.app.Application;

import com.jallarel.app.model.source.local.Prefs;
import com.jallarel.app.model.source.local.dao.CategoryDao;
import com.jallarel.app.model.source.local.dao.CategoryResellerDao;
import com.jallarel.app.model.source.remote.ApiInterface;
import app.ui.helpers.AccountStore;
import com.squareup.moshi.Moshi;

public final class SocialRepository_Factory implements Factory {
  private final javax.inject.Provider appProvider;

  private final javax.inject.Provider apiInterfaceProvider;

  private final javax.inject.Provider prefsProvider;

  private final javax.inject.Provider utilsProvider;

  /**
   * CategoryDao and CategoryResellerDao come from separate providers and arguments. Since both are
   * raw Provider, swapping them compiles and is caught, if at all, only by the casts in get.
   */
  private final javax.inject.Provider categoryDaoProvider;

  private final javax.inject.Provider categoryResellerDaoProvider;

  private final javax.inject.Provider moshiProvider;

  public SocialRepository_Factory(javax.inject.Provider appProvider,
      javax.inject.Provider apiInterfaceProvider, javax.inject.Provider prefsProvider,
      javax.inject.Provider utilsProvider,
      javax.inject.Provider categoryDaoProvider,
      javax.inject.Provider categoryResellerDaoProvider,
      javax.inject.Provider moshiProvider) {
    this.appProvider = appProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.prefsProvider = prefsProvider;
    this.utilsProvider = utilsProvider;
    this.categoryDaoProvider = categoryDaoProvider;
    this.categoryResellerDaoProvider = categoryResellerDaoProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public SocialRepository get() {
    // Seven provider calls per get; a provider that throws stops construction, and the exception
    // reaches the caller of get.
    return newInstance((Application) appProvider.get(), (ApiInterface) apiInterfaceProvider.get(), (Prefs) prefsProvider.get(), (AccountStore) utilsProvider.get(), (CategoryDao) categoryDaoProvider.get(), (CategoryResellerDao) categoryResellerDaoProvider.get(), (Moshi) moshiProvider.get());
  }

  public static SocialRepository_Factory create(javax.inject.Provider appProvider,
      javax.inject.Provider apiInterfaceProvider, javax.inject.Provider prefsProvider,
      javax.inject.Provider utilsProvider,
      javax.inject.Provider categoryDaoProvider,
      javax.inject.Provider categoryResellerDaoProvider,
      javax.inject.Provider moshiProvider) {
    return new SocialRepository_Factory(appProvider, apiInterfaceProvider, prefsProvider, utilsProvider, categoryDaoProvider, categoryResellerDaoProvider, moshiProvider);
  }

  /**
   * Usable directly when all seven dependencies are already at hand; parameter order matches
   * create and the constructor.
   */
  public static SocialRepository newInstance(Application app, ApiInterface apiInterface,
      Prefs prefs, AccountStore utils, CategoryDao categoryDao,
      CategoryResellerDao categoryResellerDao, Moshi moshi) {
    return new SocialRepository(app, apiInterface, prefs, utils, categoryDao, categoryResellerDao, moshi);
  }
}
