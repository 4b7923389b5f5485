/*
 * Dagger factory for AnalyticsRepository. It keeps five raw providers, and each get call resolves
 * them in the order the constructor expects and hands the values to newInstance. Because
 * newInstance always calls the constructor, every get returns a new repository, while the
 * providers decide whether the arguments are shared.
 */
package com.jallarel.app.model.repository;

import dagger.internal.Factory;

import android.app.Application;

import app.ui.helpers.AccountStore;

import com.jallarel.app.model.source.local.Prefs;
import com.jallarel.app.model.source.remote.ApiInterface;

public final class AnalyticsRepository_Factory implements Factory {
    private final javax.inject.Provider appProvider;
    private final javax.inject.Provider apiInterfaceProvider;
    private final javax.inject.Provider prefsProvider;
    private final javax.inject.Provider loginRepositoryProvider;
    /**
     * get casts this provider's value to AccountStore, the last constructor argument.
     */
    private final javax.inject.Provider utilsProvider;

    public AnalyticsRepository_Factory(javax.inject.Provider appProvider, javax.inject.Provider apiInterfaceProvider, javax.inject.Provider prefsProvider, javax.inject.Provider loginRepositoryProvider, javax.inject.Provider utilsProvider) {
        this.appProvider = appProvider;
        this.apiInterfaceProvider = apiInterfaceProvider;
        this.prefsProvider = prefsProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.utilsProvider = utilsProvider;
    }

    public static AnalyticsRepository_Factory create(javax.inject.Provider appProvider, javax.inject.Provider apiInterfaceProvider, javax.inject.Provider prefsProvider, javax.inject.Provider loginRepositoryProvider, javax.inject.Provider utilsProvider) {
        return new AnalyticsRepository_Factory(appProvider, apiInterfaceProvider, prefsProvider, loginRepositoryProvider, utilsProvider);
    }

    /**
     * Argument order must match the AnalyticsRepository constructor: Application first and
     * AccountStore last.
     */
    public static AnalyticsRepository newInstance(Application Application, ApiInterface ApiInterface, Prefs Prefs, LoginRepository LoginRepository, AccountStore AccountStore) {
        return new AnalyticsRepository(Application, ApiInterface, Prefs, LoginRepository, AccountStore);
    }

    @Override
    public AnalyticsRepository get() {
        // Each provider is called once per get, in the order written, and a wrongly typed binding
        // fails its cast with ClassCastException.
        return newInstance((Application) this.appProvider.get(), (ApiInterface) this.apiInterfaceProvider.get(), (Prefs) this.prefsProvider.get(), (LoginRepository) this.loginRepositoryProvider.get(), (AccountStore) this.utilsProvider.get());
    }
}
