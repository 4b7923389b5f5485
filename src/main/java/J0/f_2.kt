package J0

import androidx.navigation.NavArgs

/**
 * The arguments a destination reads from its bundle.
 */
interface f_2 : NavArgs
