package com.jallarel.app.model.source.local;

import di.Provider;

import android.content.SharedPreferences;

import inject.SharedPreferencesProvider;

/**
 * Builds a new Prefs on every get(). It wraps whatever SharedPreferences the provider supplies at
 * that moment, and no instance is cached here.
 */
public final class Prefs_Factory implements Provider {
  private final SharedPreferencesProvider preferencesProvider;

  public Prefs_Factory(SharedPreferencesProvider preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static Prefs_Factory create(SharedPreferencesProvider preferencesProvider) {
    return new Prefs_Factory(preferencesProvider);
  }

  public static Prefs newInstance(SharedPreferences pref) {
    return new Prefs(pref);
  }

  @Override
  public Prefs get() {
    return newInstance((SharedPreferences) preferencesProvider.get());
  }
}
