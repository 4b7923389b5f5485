package components;

/** One dependency of a component: what it names, its type (2 a set) and how it is injected. */
public final class ComponentDependency {
    public final Object qualifier;
    public final int type;
    public final int injection;

    public ComponentDependency(Object qualifier, int type, int injection) {
        this.qualifier = qualifier;
        this.type = type;
        this.injection = injection;
    }
}
