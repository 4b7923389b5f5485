package com.jallarel.app.model.repository;

/**
 * Sets appEventsLogger on an already built GroupRepository.
 */
public final class GroupRepository_MembersInjector implements y8.a_2 {
    private final q9.a_2 appEventsLoggerProvider;

    public GroupRepository_MembersInjector(q9.a_2 appEventsLoggerProvider) {
        this.appEventsLoggerProvider = appEventsLoggerProvider;
    }

    public static y8.a_2 create(q9.a_2 appEventsLoggerProvider) {
        return new GroupRepository_MembersInjector(appEventsLoggerProvider);
    }

    public static void injectAppEventsLogger(GroupRepository GroupRepository, N2.g_2 AppEventsLogger) {
        GroupRepository.appEventsLogger = AppEventsLogger;
    }

    /**
     * A non-GroupRepository argument throws ClassCastException.
     */
    public void injectMembers(Object o) {
        injectMembers((GroupRepository) o);
    }

    public void injectMembers(GroupRepository GroupRepository) {
        // Assigns the field anew on each call, overwriting any earlier logger.
        injectAppEventsLogger(GroupRepository, (N2.g_2) this.appEventsLoggerProvider.get());
    }
}
