package installations;

import com.google.android.gms.tasks.Task;

/** The installations service that hands out auth tokens. */
public interface Installations extends InstallationsApi {
    Task getToken();
}
