/*
 * Dagger factory for CatalogRepository. Five raw providers are stored at creation. Each get call
 * resolves them in constructor order (Moshi, ApiInterface, Prefs, Application, CatalogActionsDao)
 * and passes the results to newInstance. Since newInstance always constructs, each get yields a
 * new repository object.
 */
package com.jallarel.app.model.repository;

import dagger.internal.Factory;

import android.app.Application;

import com.jallarel.app.model.source.local.Prefs;
import com.jallarel.app.model.source.local.dao.CatalogActionsDao;
import com.jallarel.app.model.source.remote.ApiInterface;

import com.squareup.moshi.Moshi;

public final class CatalogRepository_Factory implements Factory {
    private final javax.inject.Provider moshiProvider;
    private final javax.inject.Provider apiInterfaceProvider;
    private final javax.inject.Provider prefsProvider;
    private final javax.inject.Provider appProvider;
    /**
     * Supplies the CatalogActionsDao, which goes last in the constructor call.
     */
    private final javax.inject.Provider catalogActionsDaoProvider;

    public CatalogRepository_Factory(javax.inject.Provider moshiProvider, javax.inject.Provider apiInterfaceProvider, javax.inject.Provider prefsProvider, javax.inject.Provider appProvider, javax.inject.Provider catalogActionsDaoProvider) {
        this.moshiProvider = moshiProvider;
        this.apiInterfaceProvider = apiInterfaceProvider;
        this.prefsProvider = prefsProvider;
        this.appProvider = appProvider;
        this.catalogActionsDaoProvider = catalogActionsDaoProvider;
    }

    public static CatalogRepository_Factory create(javax.inject.Provider moshiProvider, javax.inject.Provider apiInterfaceProvider, javax.inject.Provider prefsProvider, javax.inject.Provider appProvider, javax.inject.Provider catalogActionsDaoProvider) {
        return new CatalogRepository_Factory(moshiProvider, apiInterfaceProvider, prefsProvider, appProvider, catalogActionsDaoProvider);
    }

    /**
     * Builds the repository straight from resolved values, for callers that have no providers.
     */
    public static CatalogRepository newInstance(Moshi moshi, ApiInterface ApiInterface, Prefs Prefs, Application Application, CatalogActionsDao CatalogActionsDao) {
        return new CatalogRepository(moshi, ApiInterface, Prefs, Application, CatalogActionsDao);
    }

    @Override
    public CatalogRepository get() {
        // The casts are unchecked because the providers are raw, so a binding of the wrong type
        // fails here with ClassCastException.
        return newInstance((Moshi) this.moshiProvider.get(), (ApiInterface) this.apiInterfaceProvider.get(), (Prefs) this.prefsProvider.get(), (Application) this.appProvider.get(), (CatalogActionsDao) this.catalogActionsDaoProvider.get());
    }
}
