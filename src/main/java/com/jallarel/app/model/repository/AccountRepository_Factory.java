/*
 * Dagger factory that builds an AccountRepository from four raw providers. create only stores the
 * providers. Each get call asks all four for a value in constructor order and passes the results
 * to newInstance, which always constructs a new repository. Whether the dependencies themselves
 * are shared depends on the providers supplied.
 */
package com.jallarel.app.model.repository;

import dagger.internal.Factory;

import app.ui.helpers.AccountStore;

import com.jallarel.app.model.source.local.Prefs;
import com.jallarel.app.model.source.remote.ApiInterface;

public final class AccountRepository_Factory implements Factory {
    private final javax.inject.Provider loginRepositoryProvider;
    private final javax.inject.Provider apiInterfaceProvider;
    private final javax.inject.Provider prefsProvider;
    /**
     * get casts this provider's value to AccountStore and passes it as the fourth constructor
     * argument.
     */
    private final javax.inject.Provider utilsProvider;

    public AccountRepository_Factory(javax.inject.Provider loginRepositoryProvider, javax.inject.Provider apiInterfaceProvider, javax.inject.Provider prefsProvider, javax.inject.Provider utilsProvider) {
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.apiInterfaceProvider = apiInterfaceProvider;
        this.prefsProvider = prefsProvider;
        this.utilsProvider = utilsProvider;
    }

    public static AccountRepository_Factory create(javax.inject.Provider loginRepositoryProvider, javax.inject.Provider apiInterfaceProvider, javax.inject.Provider prefsProvider, javax.inject.Provider utilsProvider) {
        return new AccountRepository_Factory(loginRepositoryProvider, apiInterfaceProvider, prefsProvider, utilsProvider);
    }

    /**
     * Builds the repository directly from values that are already resolved, with no providers
     * involved.
     */
    public static AccountRepository newInstance(LoginRepository LoginRepository, ApiInterface ApiInterface, Prefs Prefs, AccountStore AccountStore) {
        return new AccountRepository(LoginRepository, ApiInterface, Prefs, AccountStore);
    }

    @Override
    public AccountRepository get() {
        // The providers are raw, so these casts are unchecked until run time. A provider bound to
        // the wrong type throws ClassCastException here.
        return newInstance((LoginRepository) this.loginRepositoryProvider.get(), (ApiInterface) this.apiInterfaceProvider.get(), (Prefs) this.prefsProvider.get(), (AccountStore) this.utilsProvider.get());
    }
}
