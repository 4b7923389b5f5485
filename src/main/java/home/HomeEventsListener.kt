package home

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.InstanceIdResult
import com.jallarel.app.view.group.HomeFragment

/**
 * The home screen's pull to refresh, which reloads the feed from its first page, and the answer
 * to its Firebase instance-id request, whose token is kept for the chat and group subscriptions
 * that read it (com.jallarel.app.firebase_token).
 */
class HomeEventsListener(val fragment: HomeFragment) : SwipeRefreshLayout.OnRefreshListener,
    OnCompleteListener<InstanceIdResult> {

    override fun onRefresh() {
        fragment.resetListAndFetchNewData()
    }

    override fun onComplete(task: Task<InstanceIdResult>) {
        if (task.isSuccessful) {
            fragment.prefs.writeStr(task.result?.token, "com.jallarel.app.firebase_token")
        }
    }
}
