package events;

/** Publishes events to the components that subscribe to them. */
public interface EventPublisher {
}
