package app.extras

import functions.ActionFunction
import L9.KotlinClassReference

/**
 * Only holds the two values; store may be null.
 */
class LazyValue(val store: KotlinClassReference?, val initializer: ActionFunction)
