package androidx.work;

/**
 * Glue in WorkManager's own package: the app reaches WorkManager's logger under this name. d()
 * gives the logger; a(tag, message) logs at debug level.
 */
public final class q {
    private final Logger logger;

    private q(Logger logger) {
        this.logger = logger;
    }

    public static q d() {
        return new q(Logger.get());
    }

    public void a(String tag, String message) {
        logger.debug(tag, message);
    }
}
