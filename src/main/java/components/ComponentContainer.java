package components;

import inject.ComponentProvider;

import java.util.Set;

/**
 * Hands out the components that it holds: a dependency by its class or qualifier, a provider, a
 * deferred value, or the set of all components under a qualifier.
 */
public interface ComponentContainer {
    Object getDependency(Class c);

    Object getDependencyValue(ComponentQualifier qualifier);

    ComponentProvider getProvider(Class c);

    ComponentProvider getProviderOf(ComponentQualifier qualifier);

    ComponentDeferred getDeferred(ComponentQualifier qualifier);

    Set getDependencySet(ComponentQualifier qualifier);
}
