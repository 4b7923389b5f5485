/*
 * Lets a ConfigurationConsumer subscribe to and unsubscribe from configuration-change callbacks
 * through a matching add and remove pair.
 */
package app.compat.provider;

import analyticsViewModelProviderHolder.ConfigurationConsumer;

public interface ConfigurationChangeProvider {
    void addOnConfigurationChangedListener(ConfigurationConsumer configurationConsumer);

    void removeOnConfigurationChangedListener(ConfigurationConsumer configurationConsumer);
}
