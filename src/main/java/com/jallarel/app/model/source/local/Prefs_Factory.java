/*
 * Dagger factory that builds Prefs from the SharedPreferences supplied by an injected provider.
 */
package com.jallarel.app.model.source.local;

import dagger.internal.Factory;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class Prefs_Factory implements Factory<Prefs> {
  private final Provider<SharedPreferences> preferencesProvider;

  public Prefs_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static Prefs_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new Prefs_Factory(preferencesProvider);
  }

  public static Prefs newInstance(SharedPreferences pref) {
    return new Prefs(pref);
  }

  @Override
  public Prefs get() {
    // Every get() queries the provider again and wraps the result in a new Prefs instead of
    // reusing one.
    return newInstance(preferencesProvider.get());
  }
}
