package androidx.work.impl.background.systemalarm;

/**
 * Glue in WorkManager's own package: the package-private constraint proxy receivers and the
 * update receiver's log tag, for the app's proxy update task (MultiTaskRunnable, task 7).
 */
public final class ConstraintProxies {
    public static final String UPDATE_RECEIVER_TAG = ConstraintProxyUpdateReceiver.TAG;
    public static final Class<?> BATTERY_NOT_LOW = ConstraintProxy.BatteryNotLowProxy.class;
    public static final Class<?> BATTERY_CHARGING = ConstraintProxy.BatteryChargingProxy.class;
    public static final Class<?> STORAGE_NOT_LOW = ConstraintProxy.StorageNotLowProxy.class;
    public static final Class<?> NETWORK_STATE = ConstraintProxy.NetworkStateProxy.class;

    private ConstraintProxies() {
    }
}
