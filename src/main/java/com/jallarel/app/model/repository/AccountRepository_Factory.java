package com.jallarel.app.model.repository;

import B8.c_2;

import app.ui.helpers.AccountStore;

import com.jallarel.app.model.source.local.Prefs;
import com.jallarel.app.model.source.remote.ApiInterface;

/**
 * Builds an AccountRepository from four providers. Every get() asks each provider again rather
 * than caching a result.
 */
public final class AccountRepository_Factory implements c_2 {
    private final q9.a_2 loginRepositoryProvider;
    private final q9.a_2 apiInterfaceProvider;
    private final q9.a_2 prefsProvider;
    private final q9.a_2 utilsProvider;

    public AccountRepository_Factory(q9.a_2 loginRepositoryProvider, q9.a_2 apiInterfaceProvider, q9.a_2 prefsProvider, q9.a_2 utilsProvider) {
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.apiInterfaceProvider = apiInterfaceProvider;
        this.prefsProvider = prefsProvider;
        this.utilsProvider = utilsProvider;
    }

    public static AccountRepository_Factory create(q9.a_2 loginRepositoryProvider, q9.a_2 apiInterfaceProvider, q9.a_2 prefsProvider, q9.a_2 utilsProvider) {
        return new AccountRepository_Factory(loginRepositoryProvider, apiInterfaceProvider, prefsProvider, utilsProvider);
    }

    /**
     * The arguments go to the constructor in the order given, so changing that order needs
     * matching changes in get().
     */
    public static AccountRepository newInstance(LoginRepository LoginRepository, ApiInterface ApiInterface, Prefs Prefs, AccountStore AccountStore) {
        return new AccountRepository(LoginRepository, ApiInterface, Prefs, AccountStore);
    }

    @Override
    public AccountRepository get() {
        // utilsProvider must yield an AccountStore. A different type throws ClassCastException
        // here.
        return newInstance((LoginRepository) this.loginRepositoryProvider.get(), (ApiInterface) this.apiInterfaceProvider.get(), (Prefs) this.prefsProvider.get(), (AccountStore) this.utilsProvider.get());
    }
}
