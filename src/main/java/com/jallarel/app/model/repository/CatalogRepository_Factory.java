package com.jallarel.app.model.repository;

import B8.c_2;

import android.app.Application;

import com.jallarel.app.model.source.local.Prefs;
import com.jallarel.app.model.source.local.dao.CatalogActionsDao;
import com.jallarel.app.model.source.remote.ApiInterface;

import q8.G_2;

/**
 * Builds a CatalogRepository from five providers. Each get() fetches a fresh value from every
 * provider.
 */
public final class CatalogRepository_Factory implements c_2 {
    private final q9.a_2 moshiProvider;
    private final q9.a_2 apiInterfaceProvider;
    private final q9.a_2 prefsProvider;
    private final q9.a_2 appProvider;
    private final q9.a_2 catalogActionsDaoProvider;

    public CatalogRepository_Factory(q9.a_2 moshiProvider, q9.a_2 apiInterfaceProvider, q9.a_2 prefsProvider, q9.a_2 appProvider, q9.a_2 catalogActionsDaoProvider) {
        this.moshiProvider = moshiProvider;
        this.apiInterfaceProvider = apiInterfaceProvider;
        this.prefsProvider = prefsProvider;
        this.appProvider = appProvider;
        this.catalogActionsDaoProvider = catalogActionsDaoProvider;
    }

    public static CatalogRepository_Factory create(q9.a_2 moshiProvider, q9.a_2 apiInterfaceProvider, q9.a_2 prefsProvider, q9.a_2 appProvider, q9.a_2 catalogActionsDaoProvider) {
        return new CatalogRepository_Factory(moshiProvider, apiInterfaceProvider, prefsProvider, appProvider, catalogActionsDaoProvider);
    }

    /**
     * The first argument is typed G_2, and the other four follow the constructor order used in
     * get().
     */
    public static CatalogRepository newInstance(G_2 moshi, ApiInterface ApiInterface, Prefs Prefs, Application Application, CatalogActionsDao CatalogActionsDao) {
        return new CatalogRepository(moshi, ApiInterface, Prefs, Application, CatalogActionsDao);
    }

    @Override
    public CatalogRepository get() {
        // moshiProvider must yield a G_2 and catalogActionsDaoProvider a CatalogActionsDao. Any
        // other type throws ClassCastException on this call.
        return newInstance((G_2) this.moshiProvider.get(), (ApiInterface) this.apiInterfaceProvider.get(), (Prefs) this.prefsProvider.get(), (Application) this.appProvider.get(), (CatalogActionsDao) this.catalogActionsDaoProvider.get());
    }
}
