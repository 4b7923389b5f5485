/*
 * Checks each catalog update result's type by kind. Kinds outside 0 to 7 also log the outcome
 * under the tag CatalogUpdateWorker, while kinds 0 to 7 stay silent.
 */
package app.callbacks

import android.util.Log
import app.ui.helpers.NetErrorObserver
import com.jallarel.app.model.source.local.entity.BaseEntity
import com.jallarel.app.model.source.local.entity.BaseEntityWNullList
import com.jallarel.app.model.source.local.entity.NetError
import com.squareup.moshi.Moshi

class CatalogUpdateCallback(moshi: Moshi,
                            private val kind: Int) : NetErrorObserver(moshi) {

    override fun onNetError(err: NetError) {
        when(kind) {
            in 0..7 -> return
            else -> Log.d("CatalogUpdateWorker", "Update error: ${err.error}")
        }
    }

    override fun onSuccess(value: Any) {
        when(kind) {
            // Kind 2 must carry a BaseEntityWNullList; any other result type here throws
            // ClassCastException.
            2 -> (value as BaseEntityWNullList<*>)
            in 0..7 -> (value as BaseEntity<*>)
            else -> {
                (value as BaseEntity<*>)
                Log.d("CatalogUpdateWorker", "Update successful")
            }
        }
    }

}
