package observers

import io.reactivex.observers.DisposableSingleObserver

/** Ends the insert of a catalog action (a share) into Room; a failed insert is only logged. */
class CatalogActionObserver : DisposableSingleObserver<Long>() {
    override fun onSuccess(rowId: Long) {}

    override fun onError(e: Throwable) {
        e.printStackTrace()
    }
}
