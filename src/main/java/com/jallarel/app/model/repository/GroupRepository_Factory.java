/*
 * Dagger factory for GroupRepository. It holds nine raw providers but passes only eight to the
 * constructor. The ninth, the AppEventsLogger provider, is used after construction, when get hands
 * the new object to GroupRepository_MembersInjector.injectAppEventsLogger. The order is construct
 * first, then inject the field.
 */
package com.jallarel.app.model.repository;

import dagger.internal.Factory;

import android.app.Application;

import app.ui.helpers.AccountStore;

import com.jallarel.app.model.source.local.Prefs;
import com.jallarel.app.model.source.local.dao.CatalogActionsDao;
import com.jallarel.app.model.source.local.dao.GroupDao;
import com.jallarel.app.model.source.remote.ApiInterface;

public final class GroupRepository_Factory implements Factory {
    private final javax.inject.Provider accountRepositoryProvider;
    private final javax.inject.Provider appProvider;
    private final javax.inject.Provider apiInterfaceProvider;
    private final javax.inject.Provider prefsProvider;
    /**
     * get casts this provider's value to AccountStore, the fifth constructor argument.
     */
    private final javax.inject.Provider utilsProvider;
    private final javax.inject.Provider groupDaoProvider;
    private final javax.inject.Provider catalogActionsDaoProvider;
    private final javax.inject.Provider loginRepositoryProvider;
    /**
     * The only provider not used for a constructor argument; it supplies the field injected after
     * construction.
     */
    private final javax.inject.Provider appEventsLoggerProvider;

    public GroupRepository_Factory(javax.inject.Provider accountRepositoryProvider, javax.inject.Provider appProvider, javax.inject.Provider apiInterfaceProvider, javax.inject.Provider prefsProvider, javax.inject.Provider utilsProvider, javax.inject.Provider groupDaoProvider, javax.inject.Provider catalogActionsDaoProvider, javax.inject.Provider loginRepositoryProvider, javax.inject.Provider appEventsLoggerProvider) {
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.appProvider = appProvider;
        this.apiInterfaceProvider = apiInterfaceProvider;
        this.prefsProvider = prefsProvider;
        this.utilsProvider = utilsProvider;
        this.groupDaoProvider = groupDaoProvider;
        this.catalogActionsDaoProvider = catalogActionsDaoProvider;
        this.loginRepositoryProvider = loginRepositoryProvider;
        this.appEventsLoggerProvider = appEventsLoggerProvider;
    }

    public static GroupRepository_Factory create(javax.inject.Provider accountRepositoryProvider, javax.inject.Provider appProvider, javax.inject.Provider apiInterfaceProvider, javax.inject.Provider prefsProvider, javax.inject.Provider utilsProvider, javax.inject.Provider groupDaoProvider, javax.inject.Provider catalogActionsDaoProvider, javax.inject.Provider loginRepositoryProvider, javax.inject.Provider appEventsLoggerProvider) {
        return new GroupRepository_Factory(accountRepositoryProvider, appProvider, apiInterfaceProvider, prefsProvider, utilsProvider, groupDaoProvider, catalogActionsDaoProvider, loginRepositoryProvider, appEventsLoggerProvider);
    }

    /**
     * Does not set appEventsLogger. A caller using this method directly must call
     * injectAppEventsLogger itself.
     */
    public static GroupRepository newInstance(AccountRepository AccountRepository, Application Application, ApiInterface ApiInterface, Prefs Prefs, AccountStore AccountStore, GroupDao GroupDao, CatalogActionsDao CatalogActionsDao, LoginRepository LoginRepository) {
        return new GroupRepository(AccountRepository, Application, ApiInterface, Prefs, AccountStore, GroupDao, CatalogActionsDao, LoginRepository);
    }

    @Override
    public GroupRepository get() {
        // Eight providers are called here in constructor order, so the logger provider is called
        // last, after the object exists.
        GroupRepository newInstance = newInstance((AccountRepository) this.accountRepositoryProvider.get(), (Application) this.appProvider.get(), (ApiInterface) this.apiInterfaceProvider.get(), (Prefs) this.prefsProvider.get(), (AccountStore) this.utilsProvider.get(), (GroupDao) this.groupDaoProvider.get(), (CatalogActionsDao) this.catalogActionsDaoProvider.get(), (LoginRepository) this.loginRepositoryProvider.get());
        // The field can only be set once the repository has been constructed, which is why this
        // call comes after newInstance.
        GroupRepository_MembersInjector.injectAppEventsLogger(newInstance, (com.facebook.appevents.AppEventsLogger) this.appEventsLoggerProvider.get());
        return newInstance;
    }
}
