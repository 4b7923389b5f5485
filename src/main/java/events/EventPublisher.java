package events;

import com.google.firebase.events.Event;

/** Publishes events to the components that subscribe to them. */
public interface EventPublisher {
    void publish(Event event);
}
