package navigation

import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import androidx.navigation.NavDeepLinkBuilder
import com.jallarel.app.R

/**
 * Intents that open MainActivity's navigation graph on one destination. NavDeepLinkBuilder
 * starts the app's launcher activity, MainActivity.
 */
object Navigation {

    /**
     * A deep link into MainActivity's graph at destinationFragmentId, with bundle as that
     * destination's arguments. Each bundle gets its own request code, so one notification's
     * extras never replace another's.
     */
    fun pendingIntent(destinationFragmentId: Int, context: Context, bundle: Bundle): PendingIntent =
        NavDeepLinkBuilder(context)
            .setGraph(R.navigation.nav_graph)
            .setDestination(destinationFragmentId)
            .setArguments(bundle)
            .createTaskStackBuilder()
            .getPendingIntent(bundle.hashCode(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)!!
}
