package com.jallarel.app.model.repository;

import B8.c_2;

import android.app.Application;

import app.ui.helpers.AccountStore;

import com.jallarel.app.model.source.local.Prefs;
import com.jallarel.app.model.source.local.dao.CatalogActionsDao;
import com.jallarel.app.model.source.local.dao.GroupDao;
import com.jallarel.app.model.source.remote.ApiInterface;

/**
 * Builds a GroupRepository from nine providers. Eight go to the constructor, and
 * appEventsLoggerProvider is used only for field injection after construction.
 */
public final class GroupRepository_Factory implements c_2 {
    private final q9.a_2 accountRepositoryProvider;
    private final q9.a_2 appProvider;
    private final q9.a_2 apiInterfaceProvider;
    private final q9.a_2 prefsProvider;
    private final q9.a_2 utilsProvider;
    private final q9.a_2 groupDaoProvider;
    private final q9.a_2 catalogActionsDaoProvider;
    private final q9.a_2 loginRepositoryProvider;
    private final q9.a_2 appEventsLoggerProvider;

    public GroupRepository_Factory(q9.a_2 accountRepositoryProvider, q9.a_2 appProvider, q9.a_2 apiInterfaceProvider, q9.a_2 prefsProvider, q9.a_2 utilsProvider, q9.a_2 groupDaoProvider, q9.a_2 catalogActionsDaoProvider, q9.a_2 loginRepositoryProvider, q9.a_2 appEventsLoggerProvider) {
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

    public static GroupRepository_Factory create(q9.a_2 accountRepositoryProvider, q9.a_2 appProvider, q9.a_2 apiInterfaceProvider, q9.a_2 prefsProvider, q9.a_2 utilsProvider, q9.a_2 groupDaoProvider, q9.a_2 catalogActionsDaoProvider, q9.a_2 loginRepositoryProvider, q9.a_2 appEventsLoggerProvider) {
        return new GroupRepository_Factory(accountRepositoryProvider, appProvider, apiInterfaceProvider, prefsProvider, utilsProvider, groupDaoProvider, catalogActionsDaoProvider, loginRepositoryProvider, appEventsLoggerProvider);
    }

    /**
     * This takes eight arguments and no logger. A repository built only through this method has no
     * appEventsLogger set.
     */
    public static GroupRepository newInstance(AccountRepository AccountRepository, Application Application, ApiInterface ApiInterface, Prefs Prefs, AccountStore AccountStore, GroupDao GroupDao, CatalogActionsDao CatalogActionsDao, LoginRepository LoginRepository) {
        return new GroupRepository(AccountRepository, Application, ApiInterface, Prefs, AccountStore, GroupDao, CatalogActionsDao, LoginRepository);
    }

    @Override
    public GroupRepository get() {
        // The constructor runs before the logger is injected, so appEventsLogger is still unset
        // while the constructor runs.
        GroupRepository newInstance = newInstance((AccountRepository) this.accountRepositoryProvider.get(), (Application) this.appProvider.get(), (ApiInterface) this.apiInterfaceProvider.get(), (Prefs) this.prefsProvider.get(), (AccountStore) this.utilsProvider.get(), (GroupDao) this.groupDaoProvider.get(), (CatalogActionsDao) this.catalogActionsDaoProvider.get(), (LoginRepository) this.loginRepositoryProvider.get());
        // Injection must follow construction and come before the return, so callers of get()
        // always receive a repository with the logger assigned.
        GroupRepository_MembersInjector.injectAppEventsLogger(newInstance, (N2.g_2) this.appEventsLoggerProvider.get());
        return newInstance;
    }
}
