package app.group.ui;

/**
 * Declares no members; implementing it adds a type and no behaviour.
 */
public interface Marker {}
