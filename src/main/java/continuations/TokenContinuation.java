/*
 * Carries the instance, sender, scope and app id of one token request as public fields, and
 * continues a successful token task by handing the token it got straight on.
 */
package continuations;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.iid.FirebaseInstanceId;

/** Hands on the token that the RPC returned for a sender, scope and app. */
public final class TokenContinuation implements SuccessContinuation<Object, Object> {
    public final FirebaseInstanceId instanceId;
    public final String sender;
    public final String scope;
    public final String appId;

    public TokenContinuation(FirebaseInstanceId instanceId, String sender, String scope, String appId) {
        this.instanceId = instanceId;
        this.sender = sender;
        this.scope = scope;
        this.appId = appId;
    }

    @Override
    public Task<Object> then(Object token) {
        // Tasks.forResult gives a task that is already complete with the token, so the next step
        // in the chain sees the same value without waiting.
        return Tasks.forResult(token);
    }
}
