package app.extras

import functions.ActionFunction
import kotlin.jvm.internal.ClassReference as KotlinClassReference

/**
 * Only holds the two values; store may be null.
 */
class LazyValue(val store: KotlinClassReference?, val initializer: ActionFunction)
