package factory;

/** Makes the components of one type. */
public interface ComponentFactory {
}
