// Stand-in for the chat SDK com.beldetro.chat, which cannot be had (see core/BeldeTro.java).
package com.beldetro.chat.core;

/** Settings given to BeldeTro.init; with presence subscribed, UserListeners hear users come online and go offline. */
public class AppSettings {
    final boolean presenceForAllUsers;

    private AppSettings(boolean presenceForAllUsers) { this.presenceForAllUsers = presenceForAllUsers; }

    public static class AppSettingsBuilder {
        private boolean presenceForAllUsers;

        public AppSettingsBuilder subscribePresenceForAllUsers() {
            presenceForAllUsers = true;
            return this;
        }

        /** Taken for the API's sake: the in-process store has no region. */
        public AppSettingsBuilder setRegion(String region) { return this; }

        public AppSettings build() { return new AppSettings(presenceForAllUsers); }
    }
}
