/*
 * Wraps the ResultEmitter that request reports permission results to.
 */
package permission;

import app.reactive.ResultEmitter;

public final class PermissionListenerHolder {
    public final ResultEmitter listener;

    public PermissionListenerHolder(ResultEmitter listener) {
        this.listener = listener;
    }
}
