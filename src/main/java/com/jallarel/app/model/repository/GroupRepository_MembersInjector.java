/*
 * Injects the appEventsLogger field of a GroupRepository. injectMembers fetches a logger from the
 * stored provider, and the static injectAppEventsLogger assigns it, a path
 * GroupRepository_Factory.get also uses directly.
 */
package com.jallarel.app.model.repository;

public final class GroupRepository_MembersInjector implements dagger.MembersInjector {
    private final javax.inject.Provider appEventsLoggerProvider;

    public GroupRepository_MembersInjector(javax.inject.Provider appEventsLoggerProvider) {
        this.appEventsLoggerProvider = appEventsLoggerProvider;
    }

    public static dagger.MembersInjector create(javax.inject.Provider appEventsLoggerProvider) {
        return new GroupRepository_MembersInjector(appEventsLoggerProvider);
    }

    public static void injectAppEventsLogger(GroupRepository GroupRepository, com.facebook.appevents.AppEventsLogger AppEventsLogger) {
        GroupRepository.appEventsLogger = AppEventsLogger;
    }

    /**
     * The untyped entry point; an argument that is not a GroupRepository throws ClassCastException
     * at the cast.
     */
    public void injectMembers(Object o) {
        injectMembers((GroupRepository) o);
    }

    public void injectMembers(GroupRepository GroupRepository) {
        // Asks the provider for a value on every call.
        injectAppEventsLogger(GroupRepository, (com.facebook.appevents.AppEventsLogger) this.appEventsLoggerProvider.get());
    }
}
