package instanceid;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;

/** Keeps a fetched token in the record of the instance that asked for it. */
public final class TokenListener implements OnSuccessListener<Object> {
    public final int kind;
    public final FirebaseInstanceId instanceId;
    public final TokenRecord record;

    public TokenListener(int kind, FirebaseInstanceId instanceId, TokenRecord record) {
        this.kind = kind;
        this.instanceId = instanceId;
        this.record = record;
    }

    @Override
    public void onSuccess(Object token) {
        if (record != null) {
            record.token = token;
        }
    }
}
