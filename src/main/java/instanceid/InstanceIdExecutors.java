package instanceid;

import java.util.concurrent.Executor;

/** Executors of the token request: both run a task at once on the calling thread. */
public final class InstanceIdExecutors {
    public static final Executor directExecutor = Runnable::run;
    public static final Executor callbackExecutor = Runnable::run;

    private InstanceIdExecutors() {
    }
}
