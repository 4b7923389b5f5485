/*
 * Builds LoginRepository instances in two steps. Five providers feed the constructor through
 * newInstance. The sixth, an AppEventsLogger provider, is then written into the new object's
 * appEventsLogger field through LoginRepository_MembersInjector. Each get returns a new repository
 * with that field already set.
 */
package com.jallarel.app.model.repository;

import dagger.internal.Factory;

import android.app.Application;

import com.jallarel.app.model.source.local.Prefs;
import com.jallarel.app.model.source.remote.ApiInterface;
import app.ui.helpers.AccountStore;
import com.squareup.moshi.Moshi;

public final class LoginRepository_Factory implements Factory {
  private final javax.inject.Provider appProvider;

  private final javax.inject.Provider apiInterfaceProvider;

  private final javax.inject.Provider utilsProvider;

  private final javax.inject.Provider prefsProvider;

  private final javax.inject.Provider moshiProvider;

  /**
   * Kept apart from the constructor arguments because its value is assigned to a field after
   * construction.
   */
  private final javax.inject.Provider appEventsLoggerProvider;

  /**
   * Parameter order here puts utils before prefs, unlike HelplineRepository_Factory, so callers
   * must follow this signature rather than assume a shared ordering.
   */
  public LoginRepository_Factory(javax.inject.Provider appProvider,
      javax.inject.Provider apiInterfaceProvider,
      javax.inject.Provider utilsProvider, javax.inject.Provider prefsProvider,
      javax.inject.Provider moshiProvider,
      javax.inject.Provider appEventsLoggerProvider) {
    this.appProvider = appProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.utilsProvider = utilsProvider;
    this.prefsProvider = prefsProvider;
    this.moshiProvider = moshiProvider;
    this.appEventsLoggerProvider = appEventsLoggerProvider;
  }

  @Override
  public LoginRepository get() {
    LoginRepository instance = newInstance((Application) appProvider.get(), (ApiInterface) apiInterfaceProvider.get(), (AccountStore) utilsProvider.get(), (Prefs) prefsProvider.get(), (Moshi) moshiProvider.get());
    // Runs after the constructor returns, so code executed inside the LoginRepository constructor
    // does not see this logger.
    LoginRepository_MembersInjector.injectAppEventsLogger(instance, (com.facebook.appevents.AppEventsLogger) appEventsLoggerProvider.get());
    return instance;
  }

  public static LoginRepository_Factory create(javax.inject.Provider appProvider,
      javax.inject.Provider apiInterfaceProvider,
      javax.inject.Provider utilsProvider, javax.inject.Provider prefsProvider,
      javax.inject.Provider moshiProvider,
      javax.inject.Provider appEventsLoggerProvider) {
    return new LoginRepository_Factory(appProvider, apiInterfaceProvider, utilsProvider, prefsProvider, moshiProvider, appEventsLoggerProvider);
  }

  /**
   * Builds the repository without the field step, so callers using newInstance alone get no
   * appEventsLogger assignment from this class.
   */
  public static LoginRepository newInstance(Application app, ApiInterface apiInterface,
      AccountStore utils, Prefs prefs, Moshi moshi) {
    return new LoginRepository(app, apiInterface, utils, prefs, moshi);
  }
}
