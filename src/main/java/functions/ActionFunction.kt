package functions

/**
 * A one-argument callback: the ObserveViewModelChanges observers implement it, and the adapters and
 * watchers that hold one call invoke with the emitted value.
 */
interface ActionFunction : (Any?) -> Any?
