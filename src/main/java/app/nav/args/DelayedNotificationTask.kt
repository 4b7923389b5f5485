/*
 * Runs one deferred action chosen by an integer kind fixed at construction. The action either
 * tells a list adapter that items were inserted, forwards a work-execution result to a Processor,
 * or sets up the proxy notification delegate. The three-argument constructor takes the kind and
 * two untyped payloads, which run casts back to the types that kind expects. The Context
 * constructor fixes kind 4 and also carries the flag and a TaskCompletionSource. A payload of the
 * wrong type fails with ClassCastException only when run is called.
 */
package app.nav.args

import android.content.Context
import android.os.Binder
import android.util.Log
import app.adapter.NotificationServices
import app.feed.SocialUpdateAdapter
import navigation.NavControllerHelper
import app.notification.ProxyNotificationUtils
import androidx.work.impl.Processor
import com.google.android.gms.tasks.TaskCompletionSource
import com.jallarel.app.view.order.OrderAdapter

class DelayedNotificationTask : Runnable {
    /**
     * 0 to 2 pick an adapter, 3 the processor, and any other value, including 4, the
     * notification-delegate branch.
     */
    private val kind: Int
    /**
     * Set only by the Context constructor; the three-argument constructor leaves it false.
     */
    private val flag: Boolean
    private val first: Any
    private val second: Any

    constructor(kind: Int, first: Any, second: Any) {
        this.kind = kind
        flag = false
        this.first = first
        this.second = second
    }

    constructor(context: Context, flag: Boolean, second: TaskCompletionSource<Void>) {
        kind = 4
        first = context
        this.flag = flag
        this.second = second
    }

    override fun run() {
        val pos: Int
        val size: Int
        when (kind) {
            0 -> {
                val adapter = first as OrderListAdapter
                val items = second as List<*>
                if (flag) {
                    // With flag set, the new items are treated as placed at the front, so the
                    // range starts at 0.
                    adapter.notifyItemRangeInserted(0, items.size)
                } else {
                    // Otherwise the new items are taken to be the tail of the adapter's list: with
                    // 15 items held and 5 just added, this reports 5 inserted at position 10.
                    pos = adapter.items.size - items.size
                    size = items.size
                    adapter.notifyItemRangeInserted(pos, size)
                }
            }
            1 -> {
                val adapter = first as OrderAdapter
                val orders = second as List<*>
                if (flag) {
                    adapter.notifyItemRangeInserted(0, orders.size)
                } else {
                    pos = adapter.orders.size - orders.size
                    size = orders.size
                    adapter.notifyItemRangeInserted(pos, size)
                }
            }
            2 -> {
                val adapter = first as SocialUpdateAdapter
                val items = second as List<*>
                if (flag) {
                    adapter.notifyItemRangeInserted(0, items.size)
                } else {
                    pos = adapter.items.size - items.size
                    size = items.size
                    adapter.notifyItemRangeInserted(pos, size)
                }
            }
            3 -> {
                // flag is always false here, because this kind only comes from the first
                // constructor.
                // The processor tells every registered listener under its lock.
                (first as Processor).onExecuted(second as String, flag)
            }
            else -> {
                val pContext = first as Context
                val tcs = second as TaskCompletionSource<Void>
                // Sets up or clears the proxy notification delegate; the task completes in every case
                try {
                    // Only a call whose binder caller uid matches this app's own uid goes on; any
                    // other caller just logs an error, and the task still completes.
                    if (Binder.getCallingUid() != pContext.applicationInfo.uid) {
                        Log.e("FirebaseMessaging", "error configuring notification delegate for package ${pContext.packageName}")
                    } else {
                        val sp = NavControllerHelper.getPreferences(pContext)
                        val edit = sp.edit()
                        // The preference records that the delegate has been set up, and it is
                        // written before the delegate itself changes; apply saves it in the
                        // background.
                        edit.putBoolean("proxy_notification_initialized", true)
                        edit.apply()
                        val nm = NotificationServices.notificationManager(pContext)
                        if (flag) {
                            ProxyNotificationUtils.enableGmsDelegate(nm)
                        } else if ("com.google.android.gms" == nm.notificationDelegate) {
                            ProxyNotificationUtils.clearGmsDelegate(nm)
                        }
                    }
                } finally {
                    // Unlike setResult, trySetResult does not throw if the task is already
                    // complete. An exception from the body still propagates after this runs.
                    tcs.trySetResult(null)
                }
            }
        }
    }
}
