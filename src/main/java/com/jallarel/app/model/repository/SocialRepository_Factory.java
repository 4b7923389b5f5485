package com.jallarel.app.model.repository;

import B8.c_2;

import android.app.Application;

import com.jallarel.app.model.source.local.Prefs;
import com.jallarel.app.model.source.local.dao.CategoryDao;
import com.jallarel.app.model.source.local.dao.CategoryResellerDao;
import com.jallarel.app.model.source.remote.ApiInterface;
import app.ui.helpers.AccountStore;
import q8.G_2;

/**
 * Builds a SocialRepository from seven injected sources, the largest set here. Two of them are
 * category DAOs.
 */
public final class SocialRepository_Factory implements c_2 {
  private final q9.a_2 appProvider;

  private final q9.a_2 apiInterfaceProvider;

  private final q9.a_2 prefsProvider;

  private final q9.a_2 utilsProvider;

  private final q9.a_2 categoryDaoProvider;

  private final q9.a_2 categoryResellerDaoProvider;

  private final q9.a_2 moshiProvider;

  public SocialRepository_Factory(q9.a_2 appProvider,
      q9.a_2 apiInterfaceProvider, q9.a_2 prefsProvider,
      q9.a_2 utilsProvider,
      q9.a_2 categoryDaoProvider,
      q9.a_2 categoryResellerDaoProvider,
      q9.a_2 moshiProvider) {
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
    // categoryDaoProvider and categoryResellerDaoProvider feed separate parameters. Swapping them
    // at a create() call compiles and shows up only here, as a ClassCastException.
    return newInstance((Application) appProvider.get(), (ApiInterface) apiInterfaceProvider.get(), (Prefs) prefsProvider.get(), (AccountStore) utilsProvider.get(), (CategoryDao) categoryDaoProvider.get(), (CategoryResellerDao) categoryResellerDaoProvider.get(), (G_2) moshiProvider.get());
  }

  /**
   * Parameter order must match the constructor's. All seven share one declared type, so the
   * compiler cannot catch a reordered call.
   */
  public static SocialRepository_Factory create(q9.a_2 appProvider,
      q9.a_2 apiInterfaceProvider, q9.a_2 prefsProvider,
      q9.a_2 utilsProvider,
      q9.a_2 categoryDaoProvider,
      q9.a_2 categoryResellerDaoProvider,
      q9.a_2 moshiProvider) {
    return new SocialRepository_Factory(appProvider, apiInterfaceProvider, prefsProvider, utilsProvider, categoryDaoProvider, categoryResellerDaoProvider, moshiProvider);
  }

  public static SocialRepository newInstance(Application app, ApiInterface apiInterface,
      Prefs prefs, AccountStore utils, CategoryDao categoryDao,
      CategoryResellerDao categoryResellerDao, G_2 moshi) {
    return new SocialRepository(app, apiInterface, prefs, utils, categoryDao, categoryResellerDao, moshi);
  }
}
