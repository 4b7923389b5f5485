package app.compat.provider;

import analyticsViewModelProviderHolder.ConfigurationConsumer;

/**
 * Offers add and remove registration of ConfigurationConsumer listeners for trim-memory callbacks.
 */
public interface TrimMemoryProvider {
    void addOnTrimMemoryListener(ConfigurationConsumer configurationConsumer);

    void removeOnTrimMemoryListener(ConfigurationConsumer configurationConsumer);
}
