package com.jallarel.app.model.repository;

/**
 * Sets appEventsLogger on an existing LoginRepository. The factory calls the static setter
 * directly instead of going through an instance.
 */
public final class LoginRepository_MembersInjector implements y8.a_2 {
    private final q9.a_2 appEventsLoggerProvider;

    public LoginRepository_MembersInjector(
            q9.a_2 appEventsLoggerProvider) {
        this.appEventsLoggerProvider = appEventsLoggerProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // Any argument that is not a LoginRepository throws ClassCastException.
        injectMembers((LoginRepository) instance);
    }

    public void injectMembers(LoginRepository instance) {
        injectAppEventsLogger(instance, (N2.g_2) appEventsLoggerProvider.get());
    }

    public static y8.a_2 create(
            q9.a_2 appEventsLoggerProvider) {
        return new LoginRepository_MembersInjector(appEventsLoggerProvider);
    }

    public static void injectAppEventsLogger(LoginRepository instance,
                                             N2.g_2 appEventsLogger) {
        // Writes the field directly, so appEventsLogger must stay visible within this package.
        instance.appEventsLogger = appEventsLogger;
    }
}
