/*
 * Assigns the appEventsLogger field of an existing LoginRepository from a provider, either through
 * an injector instance or through the static helper that LoginRepository_Factory calls.
 */
package com.jallarel.app.model.repository;

public final class LoginRepository_MembersInjector implements dagger.MembersInjector {
    private final javax.inject.Provider appEventsLoggerProvider;

    public LoginRepository_MembersInjector(
            javax.inject.Provider appEventsLoggerProvider) {
        this.appEventsLoggerProvider = appEventsLoggerProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // Casts and forwards; an argument that is not a LoginRepository throws ClassCastException.
        injectMembers((LoginRepository) instance);
    }

    public void injectMembers(LoginRepository instance) {
        // Queries the provider on every call, so repeated injection may assign a different logger
        // each time.
        injectAppEventsLogger(instance, (com.facebook.appevents.AppEventsLogger) appEventsLoggerProvider.get());
    }

    public static dagger.MembersInjector create(
            javax.inject.Provider appEventsLoggerProvider) {
        return new LoginRepository_MembersInjector(appEventsLoggerProvider);
    }

    public static void injectAppEventsLogger(LoginRepository instance,
                                             com.facebook.appevents.AppEventsLogger appEventsLogger) {
        instance.appEventsLogger = appEventsLogger;
    }
}
