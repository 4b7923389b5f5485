package components;

import com.google.firebase.components.DependencyException;
import com.google.firebase.events.Event;

import events.EventPublisher;

import java.util.Set;

/** The publisher handed to a component in place of the container's own. */
public final class RestrictedPublisher implements EventPublisher {
    private final Set allowedEvents;
    private final EventPublisher delegate;

    public RestrictedPublisher(Set allowedEvents, EventPublisher delegate) {
        this.allowedEvents = allowedEvents;
        this.delegate = delegate;
    }

    /** Passes an event of a type that the component declared on to the container's publisher. */
    @Override
    public void publish(Event event) {
        if (!allowedEvents.contains(event.getType())) {
            throw new DependencyException("Attempting to publish an undeclared event " + event + ".");
        }
        delegate.publish(event);
    }
}
