package app.network

import android.app.Application
import app.jalrinia.DrawableCompatUtils
import app.dispatch3.ActionDispatcher
import app.ui.helpers.AccountStore
import dagger.internal.Factory
import com.facebook.internal.CallbackManagerImpl

class ApplicationProvider(
    private val module: ActionDispatcher,
    private val caseIndex: Int
) : Factory<Any?> {
    /**
     * Index 0 yields the Application. Index 1 gives a new CallbackManagerImpl on every call; any
     * other index gives a new AccountStore.
     */
    override fun get(): Any? = when (caseIndex) {
        0 -> {
            val value = module.target as Application
            DrawableCompatUtils.requireNotNullProvision(value)
            value
        }
        1 -> {
            CallbackManagerImpl()
        }
        else -> {
            AccountStore()
        }
    }
}
