package easypay.actions;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Paytm easypay browser fragment (not served here): only the fields that the app's
 * OTP countdown and its OTP field watcher read. Nothing in the app opens it; payments answer unpaid.
 */
public class EasypayBrowserFragment extends Fragment {
    /** The OTP panel. */
    public View m0;
    /** The countdown label. */
    public TextView j0;
    /** The assist analytics, null until a payment page is open. */
    public Analytics R;
    /** The OTP that the assist filled in, the text it replaced, and whether submit was enabled before. */
    public String U;
    public String T;
    public boolean F;

    /** Enables the assist's submit button; the stand-in has none. */
    public void N1(boolean enabled) {
    }

    /** Shows an OTP in the assist's field; the stand-in has none. */
    public void O1(String otp, boolean typed) {
    }

    /** Assist analytics of the payment page. */
    public static class Analytics {
        public final Map<String, Object> c = new HashMap<>();

        public void e(boolean submitted) {
        }

        public void f(int event, boolean value) {
        }
    }
}
