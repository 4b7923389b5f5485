package supply;

/** Supplies a media source factory, or null when its module cannot be made. */
public interface FactorySupplier {
    Object get();
}
