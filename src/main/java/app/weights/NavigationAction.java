package app.weights;

import supply.FactorySupplier;

/** Supplies a new instance of a media source factory class made by its no-argument constructor. */
public final class NavigationAction implements FactorySupplier {
    public final Class<?> factoryClass;
    public final int kind;

    public NavigationAction(Class<?> factoryClass, int kind) {
        this.factoryClass = factoryClass;
        this.kind = kind;
    }

    @Override
    public Object get() {
        try {
            return factoryClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
