package app.facebook.util;

import com.google.firebase.FirebaseApp;

/** A Firebase app's name and options, checked to be still alive before each use. */
public final class AppContextProvider {
    public final FirebaseApp app;
    public final String name;
    public final Options options;

    public AppContextProvider(FirebaseApp app) {
        this.app = app;
        this.name = app.getName();
        this.options = new Options(app.getOptions().getApplicationId());
    }

    /** Throws IllegalStateException once the app has been deleted. */
    public void checkNotDeleted() {
        app.getOptions();
    }

    public static final class Options {
        public final String applicationId;

        public Options(String applicationId) {
            this.applicationId = applicationId;
        }
    }
}
