package com.jallarel.app.model.repository;

import B8.c_2;

import android.app.Application;

import com.jallarel.app.model.source.local.Prefs;
import com.jallarel.app.model.source.remote.ApiInterface;
import app.ui.helpers.AccountStore;
import q8.G_2;

/**
 * Unlike the other repository factories here, this one also sets appEventsLogger after
 * construction. The LoginRepository constructor therefore cannot see the logger injected below.
 */
public final class LoginRepository_Factory implements c_2 {
  private final q9.a_2 appProvider;

  private final q9.a_2 apiInterfaceProvider;

  private final q9.a_2 utilsProvider;

  private final q9.a_2 prefsProvider;

  private final q9.a_2 moshiProvider;

  private final q9.a_2 appEventsLoggerProvider;

  public LoginRepository_Factory(q9.a_2 appProvider,
      q9.a_2 apiInterfaceProvider,
      q9.a_2 utilsProvider, q9.a_2 prefsProvider,
      q9.a_2 moshiProvider,
      q9.a_2 appEventsLoggerProvider) {
    this.appProvider = appProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.utilsProvider = utilsProvider;
    this.prefsProvider = prefsProvider;
    this.moshiProvider = moshiProvider;
    this.appEventsLoggerProvider = appEventsLoggerProvider;
  }

  @Override
  public LoginRepository get() {
    // The logger source is read only after construction. Moving the injection into newInstance
    // would change what the constructor sees.
    LoginRepository instance = newInstance((Application) appProvider.get(), (ApiInterface) apiInterfaceProvider.get(), (AccountStore) utilsProvider.get(), (Prefs) prefsProvider.get(), (G_2) moshiProvider.get());
    LoginRepository_MembersInjector.injectAppEventsLogger(instance, (N2.g_2) appEventsLoggerProvider.get());
    return instance;
  }

  public static LoginRepository_Factory create(q9.a_2 appProvider,
      q9.a_2 apiInterfaceProvider,
      q9.a_2 utilsProvider, q9.a_2 prefsProvider,
      q9.a_2 moshiProvider,
      q9.a_2 appEventsLoggerProvider) {
    return new LoginRepository_Factory(appProvider, apiInterfaceProvider, utilsProvider, prefsProvider, moshiProvider, appEventsLoggerProvider);
  }

  /**
   * This skips appEventsLogger. Callers using it directly must inject that field themselves, for
   * example through LoginRepository_MembersInjector.
   */
  public static LoginRepository newInstance(Application app, ApiInterface apiInterface,
      AccountStore utils, Prefs prefs, G_2 moshi) {
    return new LoginRepository(app, apiInterface, utils, prefs, moshi);
  }
}
