package app.facebook.model;

/** The model manager, as the object whose crashes CrashGuard records while model thresholds are parsed. */
public final class ModelAssetType {
    public static final ModelAssetType INSTANCE = new ModelAssetType();

    private ModelAssetType() {
    }
}
