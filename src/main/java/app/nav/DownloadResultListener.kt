/*
 * Serves two MainActivity callbacks: an activity-result callback that shows a toast when the
 * launched flow returns RESULT_OK, and a task failure listener that prints the exception and falls
 * back to rechecking login status.
 */
package app.nav

import android.app.Activity
import android.widget.Toast
import androidx.activity.result.ActivityResult
import com.google.android.gms.tasks.OnFailureListener
import com.jallarel.app.view.MainActivity
import androidx.activity.result.ActivityResultCallback

class DownloadResultListener (val activity: MainActivity) : ActivityResultCallback<ActivityResult>, OnFailureListener{
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            Toast.makeText(activity, "App is downloading", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onFailure(e: Exception) {
        e.printStackTrace()
        activity.loginViewModel.checkLoginStatus()
    }
}
