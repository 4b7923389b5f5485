package components;

import java.util.Set;

/** A component's declared dependencies and the events it publishes. */
public final class ComponentRegistrar {
    public final Set dependencies;
    public final Set publishedEvents;

    public ComponentRegistrar(Set dependencies, Set publishedEvents) {
        this.dependencies = dependencies;
        this.publishedEvents = publishedEvents;
    }
}
