/*
 * A delegate for a single stored value with two hooks around assignment. Subclasses must implement
 * the veto hook beforeChange, while afterChange is optional and empty by default.
 */
package observable

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class ObservableValue<T>(initialValue: T) : ReadWriteProperty<Any?, T> {
    private var value = initialValue

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return value
    }

    // The new value is stored only when beforeChange accepts it.
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val oldValue = this.value
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        // afterChange runs after the store, so reading the property inside it already returns
        // newValue.
        afterChange(property, oldValue, value)
    }

    open fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {}
    abstract fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean

    override fun toString() = "ObservableProperty(value=$value)"
}
