/*
 * Runs one of three jobs chosen by a constructor-set mode. Mode 0 attempts a delivery: it first
 * runs a store task under the owner's guard, then delivers at once when a network connection is
 * active, or otherwise hands a retry handler to the guard. A SynchronizationException reschedules
 * the next attempt, and a completion Runnable runs in every case. Mode 1 marks a feed group as
 * connected and turns its action button into a message button. Mode 2 turns an onboarding follow
 * button into a profile-visit button.
 */
package app.tasks

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.delivery.DeliveryTarget
import app.group.ui.GroupClickListener2
import app.group.ui.GroupsAdapter
import app.group.ui.HorizontalFeedViewHolder
import app.intro.GroupClickListener
import app.intro.GroupFollowViewHolder
import app.intro.OnboardingAdapter
import app.res.AppResources
import app.store.LockedStore
import app.sessions.IntArgRunnable
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.jallarel.app.model.source.local.entity.NewGroup
import java.util.ArrayList
import java.util.Objects
import androidx.appcompat.widget.w1_2

class GroupBindRunnable : Runnable {

    private val first: Any?
    private val second: Any?
    private val callback: Any?
    private val position: Int
    private val mode: Int

    constructor(owner: MainActivityClickListener, target: DeliveryTarget, attempt: Int, done: Runnable) : this(0, owner, target, attempt, done)

    constructor(holder: GroupFollowViewHolder, adapter: OnboardingAdapter, group: NewGroup, position: Int) : this(2, holder, adapter, position, group)

    constructor(groups: ArrayList<*>, position: Int, holder: HorizontalFeedViewHolder, adapter: GroupsAdapter) : this(1, groups, holder, position, adapter)

    /**
     * Slot meanings depend on mode. For mode 0 they are the owner, target, attempt and completion
     * Runnable; for mode 1 the group list, holder, index and adapter; for mode 2 the holder,
     * adapter, position and group.
     */
    private constructor(mode: Int, first: Any?, second: Any?, position: Int, callback: Any?) {
        this.mode = mode
        this.first = first
        this.second = second
        this.position = position
        this.callback = callback
    }

    // mode tells which constructor supplied the stored values
    override fun run() {
        when (mode) {
            0 -> {
                val target = second as DeliveryTarget
                // The next attempt is always position + 1, for example attempt 4 after attempt 3.
                var nextAttempt = position + 1
                val done = callback as Runnable

                val owner = first as MainActivityClickListener
                val guard = owner.guard
                try {
                    val store = owner.store
                    // A null store throws a NullPointerException, which the catch below does not
                    // handle, although the finally block still runs done.
                    Objects.requireNonNull(store)
                    val storeTask = IntArgRunnable(store, 3)
                    (guard as LockedStore).runGuarded(storeTask)

                    val cm = owner.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkInfo: NetworkInfo? = cm.activeNetworkInfo
                    // Uses the legacy NetworkInfo check: there must be an active network that
                    // reports itself as connected.
                    if (networkInfo != null && networkInfo.isConnected) {
                        owner.deliver(target, position)
                    } else {
                        // offline: hand the retry over to the guarded store
                        val retry = CatalogActionHandler(owner, target, position, 0)
                        // The retry handler has mode 0, so when the guard runs its execute method,
                        // the target is scheduled for position + 1.
                        guard.runGuarded(retry)
                    }
                } catch (e: SynchronizationException) {
                    // A guard failure does not go through the guard again; it goes straight to the
                    // scheduler with the next attempt number.
                    owner.scheduler.schedule(target, nextAttempt, false)
                } finally {
                    // done runs after delivery, after the offline hand-off and after a caught or
                    // uncaught exception alike.
                    done.run()
                }
            }
            1 -> {
                val groups = first as List<NewGroup>
                val holder = second as HorizontalFeedViewHolder
                val adapter = callback as GroupsAdapter
                val index = position

                // Updates the shared list item itself, so later binds of this index see the group
                // as connected.
                groups[index].isConnected = true
                val binding = holder.binding

                (binding.actionLabel as TextView).text = "MESSAGE"
                (binding.actionBackground as View).setBackgroundResource(AppResources.Drawables.new_hollow_button_background)

                val label = binding.actionLabel as TextView
                label.setCompoundDrawablesWithIntrinsicBounds(AppResources.Drawables.icon_chat_red_16dp, 0, 0, 0)
                // The color is looked up through the adapter's context.
                label.setTextColor(adapter.context.resources.getColor(AppResources.Colors.color_primary))
                (binding.actionContainer as ConstraintLayout).setOnClickListener(
                    GroupClickListener2(adapter, groups as ArrayList<NewGroup>, index, 18)
                )
            }
            else -> {
                val holder = first as GroupFollowViewHolder
                val adapter = second as OnboardingAdapter
                val group = callback as NewGroup

                val binding = holder.binding
                ((binding.followAction as w1_2).p as TextView).text = "VISIT PROFILE"

                val action = binding.followAction
                (action.p as TextView).setCompoundDrawablesWithIntrinsicBounds(AppResources.Drawables.info_icon_red, 0, 0, 0)
                (action.t as ConstraintLayout).setOnClickListener(GroupClickListener(adapter, group, position, 4))
            }
        }
    }
}
