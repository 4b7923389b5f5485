/*
 * Packs several unrelated callbacks into one class. Each constructor stores a mode, an int and two
 * untyped slots, and each interface method casts those slots back to the types its constructor
 * took. onResult passes an activity result to a callback manager and then releases a launcher.
 * onMenuItemClick sends share choices to CatalogActions or a GroupFragment. execute reschedules a
 * delivery one attempt later, and invoke reports a position change. Calling a method that does not
 * match the constructor that was used fails with a ClassCastException.
 */
package app.tasks

import app.events.ListenerEvent
import app.player.PlayerListener
import app.player.PlayerPosition
import android.content.Intent
import android.util.Pair
import android.view.MenuItem
import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.jallarel.app.view.group.catalog.GroupFragment
import com.jallarel.app.view.group.catalog.ShareSource
import kotlin.jvm.internal.Ref.ObjectRef
import app.sync.GuardedTask
import app.result.ResultCallback
import app.delivery.DeliveryTarget
import app.res.AppResources
import app.catalog.adapter.CatalogActions
import androidx.appcompat.widget.PopupMenu
import com.facebook.CallbackManager
import com.facebook.internal.CallbackManagerImpl
import androidx.activity.result.ActivityResultLauncher

/**
 * mode is 1 for position events, 3 for fragment menus and 4 for activity results; the generic
 * constructor sets it freely, as with 2 for CatalogActions or 0 for the delivery retry built by
 * GroupBindRunnable.
 */
class CatalogActionHandler private constructor(
    private val mode: Int,
    private val position: Int,
    private val first: Any?,
    private val second: Any?
) : GuardedTask, ListenerEvent, PopupMenu.OnMenuItemClickListener, ResultCallback {

    constructor(position: Int, oldPosition: PlayerPosition, newPosition: PlayerPosition) : this(1, position, oldPosition, newPosition)

    constructor(helper: CallbackManager?, requestCode: Int, launcherRef: ObjectRef<*>) : this(4, requestCode, helper, launcherRef)

    constructor(fragment: GroupFragment, catalog: Catalog) : this(3, 0, fragment, catalog)

    /**
     * Takes the slots in (first, second, position, mode) order, which differs from the private
     * constructor's order.
     */
    constructor(first: Any?, second: Any?, position: Int, mode: Int) : this(mode, position, first, second)

    override fun onResult(o: Any?) {
        val helper = first as CallbackManager?
        val requestCode = position
        val launcherRef = second as ObjectRef<Any?>
        val result = o as Pair<*, *>

        // A supplied helper must be a CallbackManagerImpl because of the cast below; null falls
        // back to a new one.
        val handler = helper ?: CallbackManagerImpl()
        // The Pair carries the result code first, as any Number, and the nullable Intent second;
        // requestCode is the int stored by the constructor.
        val resultCode = result.first
        (handler as CallbackManagerImpl).onActivityResult(requestCode, (resultCode as Number).toInt(), result.second as Intent?)

        // the launcher is only needed once, so release it after the first result
        val launcher = launcherRef.element as ActivityResultLauncher<*>?
        if (launcher != null) synchronized(launcher) {
            launcher.unregister()
            launcherRef.element = null
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Mode 2 routes to CatalogActions, and every other mode, including 3, routes to a
        // GroupFragment; the fragment constructor always passes position 0.
        when (mode) {
            2 -> {
                val actions = first as CatalogActions
                val catalog = second as Catalog
                when (item.itemId) {
                    AppResources.ViewIds.share_images -> {
                        actions.onShareSourceChosen(ShareSource.WHATSAPP_IMAGE, catalog, position)
                    }
                    AppResources.ViewIds.share_prices -> {
                        actions.onShareSourceChosen(ShareSource.WHATSAPP_DESC, catalog, position)
                    }
                }
            }
            else -> {
                val fragment = first as GroupFragment
                val catalog = second as Catalog
                when (item.itemId) {
                    AppResources.ViewIds.share_images -> {
                        fragment.onShareSourceChosen(ShareSource.WHATSAPP_IMAGE, catalog, position)
                    }
                    AppResources.ViewIds.share_prices -> {
                        fragment.onShareSourceChosen(ShareSource.WHATSAPP_DESC, catalog, position)
                    }
                }
            }
        }
        // The click is reported as handled even when the item id matches neither share option.
        return true
    }

    override fun execute(): Any? {
        (first as MainActivityClickListener).scheduler.schedule(second as DeliveryTarget, position + 1, false)
        return null
    }

    override fun invoke(o: Any?) {
        (o as PlayerListener).onPositionChanged(position, first as PlayerPosition, second as PlayerPosition)
    }
}
