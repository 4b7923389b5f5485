package com.jallarel.app.model.repository;

import B8.c_2;

import android.app.Application;

import app.ui.helpers.AccountStore;

import com.jallarel.app.model.source.local.Prefs;
import com.jallarel.app.model.source.remote.ApiInterface;

/**
 * Builds an AnalyticsRepository from five providers. Each call to get() fetches from every
 * provider again.
 */
public final class AnalyticsRepository_Factory implements c_2 {
    private final q9.a_2 appProvider;
    private final q9.a_2 apiInterfaceProvider;
    private final q9.a_2 prefsProvider;
    private final q9.a_2 loginRepositoryProvider;
    private final q9.a_2 utilsProvider;

    public AnalyticsRepository_Factory(q9.a_2 appProvider, q9.a_2 apiInterfaceProvider, q9.a_2 prefsProvider, q9.a_2 loginRepositoryProvider, q9.a_2 utilsProvider) {
        this.appProvider = appProvider;
        this.apiInterfaceProvider = apiInterfaceProvider;
        this.prefsProvider = prefsProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.utilsProvider = utilsProvider;
    }

    public static AnalyticsRepository_Factory create(q9.a_2 appProvider, q9.a_2 apiInterfaceProvider, q9.a_2 prefsProvider, q9.a_2 loginRepositoryProvider, q9.a_2 utilsProvider) {
        return new AnalyticsRepository_Factory(appProvider, apiInterfaceProvider, prefsProvider, loginRepositoryProvider, utilsProvider);
    }

    /**
     * The parameter order matches the constructor exactly, and get() passes values in that same
     * order.
     */
    public static AnalyticsRepository newInstance(Application Application, ApiInterface ApiInterface, Prefs Prefs, LoginRepository LoginRepository, AccountStore AccountStore) {
        return new AnalyticsRepository(Application, ApiInterface, Prefs, LoginRepository, AccountStore);
    }

    @Override
    public AnalyticsRepository get() {
        // Each provider result is cast to its declared type. utilsProvider must supply an
        // AccountStore, or ClassCastException is thrown.
        return newInstance((Application) this.appProvider.get(), (ApiInterface) this.apiInterfaceProvider.get(), (Prefs) this.prefsProvider.get(), (LoginRepository) this.loginRepositoryProvider.get(), (AccountStore) this.utilsProvider.get());
    }
}
