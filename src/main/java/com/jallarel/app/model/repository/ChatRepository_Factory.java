/*
 * Dagger factory for ChatRepository. It stores four raw providers, and each get call resolves them
 * in constructor order and passes the values to newInstance. newInstance always calls the
 * constructor, so every get returns a new repository.
 */
package com.jallarel.app.model.repository;

import dagger.internal.Factory;

import app.ui.helpers.AccountStore;

import com.jallarel.app.model.source.local.Prefs;
import com.jallarel.app.model.source.local.dao.ConversationDao;
import com.jallarel.app.model.source.remote.ApiInterface;

public final class ChatRepository_Factory implements Factory {
    private final javax.inject.Provider apiInterfaceProvider;
    private final javax.inject.Provider prefsProvider;
    /**
     * get casts this provider's value to AccountStore, the third constructor argument.
     */
    private final javax.inject.Provider utilsProvider;
    private final javax.inject.Provider conversationDaoProvider;

    public ChatRepository_Factory(javax.inject.Provider apiInterfaceProvider, javax.inject.Provider prefsProvider, javax.inject.Provider utilsProvider, javax.inject.Provider conversationDaoProvider) {
        this.apiInterfaceProvider = apiInterfaceProvider;
        this.prefsProvider = prefsProvider;
        this.utilsProvider = utilsProvider;
        this.conversationDaoProvider = conversationDaoProvider;
    }

    public static ChatRepository_Factory create(javax.inject.Provider apiInterfaceProvider, javax.inject.Provider prefsProvider, javax.inject.Provider utilsProvider, javax.inject.Provider conversationDaoProvider) {
        return new ChatRepository_Factory(apiInterfaceProvider, prefsProvider, utilsProvider, conversationDaoProvider);
    }

    /**
     * Builds the repository from values that are already resolved.
     */
    public static ChatRepository newInstance(ApiInterface ApiInterface, Prefs Prefs, AccountStore AccountStore, ConversationDao ConversationDao) {
        return new ChatRepository(ApiInterface, Prefs, AccountStore, ConversationDao);
    }

    @Override
    public ChatRepository get() {
        // Each provider is called once per get, and any value of the wrong type throws
        // ClassCastException at its cast.
        return newInstance((ApiInterface) this.apiInterfaceProvider.get(), (Prefs) this.prefsProvider.get(), (AccountStore) this.utilsProvider.get(), (ConversationDao) this.conversationDaoProvider.get());
    }
}
