/*
 * Builds one of two objects on each get(), chosen by which constructor made the factory. The
 * NetworkModule constructor sets caseIndex 0 and yields an ApiInterface proxy from the Retrofit
 * that source provides. The two-Provider constructor sets caseIndex 1 and yields an
 * OrderDataViewModel from an OrderRepository and a Moshi. Nothing is cached, so each get() builds
 * a new object.
 */
package app.network

import dagger.internal.Factory
import javax.inject.Provider
import com.jallarel.app.model.repository.OrderRepository
import com.jallarel.app.model.source.remote.ApiInterface
import app.ui.order.OrderDataViewModel
import retrofit2.Retrofit
import java.util.ArrayDeque
import java.util.Collections

class AnalyticsEventsFactory : Factory<Any?> {
    /**
     * Fixed by the constructor, and the only thing get() uses to tell the cases apart.
     */
    private val caseIndex: Int
    private val dependency: Any
    private val source: Provider<*>

    constructor(source: Provider<*>, dependency: Provider<*>) {
        caseIndex = 1
        this.source = source
        this.dependency = dependency
    }

    override fun get(): Any? {
        val dependency = this.dependency
        val source = this.source
        return when (caseIndex) {
            0 -> {
                val retrofit = source.get() as Retrofit
                // Validates the service interface and, when eager, loads its methods before creating the proxy
                if (!ApiInterface::class.java.isInterface) {
                    throw IllegalArgumentException("API declarations must be interfaces.")
                }
                // Breadth-first walk over ApiInterface and every interface it extends; any of them
                // with type parameters is rejected. Example: a generic parent P gives the message
                // Type parameters are unsupported on P which is an interface of, followed by
                // ApiInterface's name.
                val deque = ArrayDeque<Class<*>>(1)
                deque.add(ApiInterface::class.java)
                while (!deque.isEmpty()) {
                    val candidate = deque.removeFirst()
                    if (candidate.typeParameters.size != 0) {
                        val builder = StringBuilder("Type parameters are unsupported on ")
                        builder.append(candidate.name)
                        if (candidate != ApiInterface::class.java) {
                            builder.append(" which is an interface of ")
                            builder.append(ApiInterface::class.java.name)
                        }
                        throw IllegalArgumentException(builder.toString())
                    }
                    // An interface reached by two paths is queued and checked twice, which only
                    // repeats the check.
                    Collections.addAll(deque, *candidate.interfaces)
                }
                // Retrofit.create validates eagerly when the Retrofit asks for it and builds the proxy.
                retrofit.create(ApiInterface::class.java)
            }
            else -> {
                // source must provide an OrderRepository here, and dependency must yield a Moshi,
                // or the casts throw ClassCastException.
                val repository = source.get() as OrderRepository
                // Only here must dependency be a Provider; the proxy branch ignores it.
                val orderDependency = (dependency as Provider<*>).get() as com.squareup.moshi.Moshi
                OrderDataViewModel(repository, orderDependency)
            }
        }
    }

    constructor(dependency: NetworkModule, source: Provider<*>) {
        caseIndex = 0
        this.dependency = dependency
        this.source = source
    }
}
