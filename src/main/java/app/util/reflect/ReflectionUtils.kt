/*
 * Extension functions that map Kotlin reflection objects to their Java counterparts through the
 * kotlin-reflect internal implementation classes.
 */
package app.util.reflect

import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Type
import kotlin.jvm.internal.KTypeBase
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty
import kotlin.reflect.KType
import kotlin.reflect.b_2
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.asKCallableImpl
import kotlin.reflect.jvm.internal.asKPropertyImpl

/**
 * Each of these returns null when the internal conversion gives null or the underlying member is
 * another kind, e.g. a Method when a Constructor was asked for.
 */
fun KFunction<*>.getJavaConstructor(): Constructor<*>? = (this.asKCallableImpl()?.caller?.member as? Constructor<*>)

fun KProperty<*>.getJavaField(): Field? = this.asKPropertyImpl()?.javaField

fun KFunction<*>.getJavaMethod(): Method? = (this.asKCallableImpl()?.caller?.member as? Method)

/**
 * Tries KTypeImpl's javaType, then KTypeBase's, then b_2.b. Any KType receiver is accepted.
 */
fun KType.getJavaType(): Type =
    (this as? KTypeImpl)?.javaType
        ?: (if (this is KTypeBase) this.javaType else null)
        ?: b_2.b(this, false)
