package components;

/** Names a component by its class; two qualifiers of one class are equal. */
public final class ComponentQualifier {
    private final Class<?> type;

    private ComponentQualifier(Class<?> type) {
        this.type = type;
    }

    public static ComponentQualifier of(Class<?> type) {
        return new ComponentQualifier(type);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ComponentQualifier && ((ComponentQualifier) other).type.equals(type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public String toString() {
        return type.getName();
    }
}
