package components;

/** A component that becomes available later. */
public interface ComponentDeferred {
}
