package app.common

/** Takes a value handed to a component. */
interface ComponentFactory {
    fun invoke(value: Any?)
}
