package app.util

import com.google.android.exoplayer2.util.Assertions

/** State checks, through ExoPlayer's assertions. */
object Checks {
    @JvmStatic
    fun checkState(expression: Boolean) = Assertions.checkState(expression)
}
