/*
 * Callback that receives a Bundle together with a String.
 */
package callback;

import android.os.Bundle;

public interface BundleResultCallback {
    void onResult(Bundle bundle, String str);
}
