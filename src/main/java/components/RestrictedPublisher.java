package components;

import events.EventPublisher;

/** The publisher handed to a component in place of the container's own. */
public final class RestrictedPublisher implements EventPublisher {
}
