package app.network

import android.app.Application
import app.jalrinia.DrawableCompatUtils
import app.dispatch3.ActionDispatcher
import app.ui.helpers.AccountStore
import dagger.internal.Factory
import com.facebook.internal.CallbackManagerImpl as CallbackRegistry

class ApplicationProvider(
    private val module: ActionDispatcher,
    private val caseIndex: Int
) : Factory<Any?> {
    /**
     * Index 0 yields the Application. Index 1 gives a new CallbackRegistry on every call; any
     * other index gives a new AccountStore.
     */
    override fun get(): Any? = when (caseIndex) {
        0 -> {
            val value = module.target as Application
            DrawableCompatUtils.requireNotNullProvision(value)
            value
        }
        1 -> {
            CallbackRegistry()
        }
        else -> {
            AccountStore()
        }
    }
}
