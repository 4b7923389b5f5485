/*
 * Holds an optional class reference in store alongside an initializer function.
 */
package app.extras

import functions.ActionFunction
import kotlin.jvm.internal.ClassReference

class LazyValue(val store: ClassReference?, val initializer: ActionFunction)
