package app.executors

import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat
import java.util.concurrent.Executor

class ThreadExecutor(
    private val type: Int,
) : Executor {

    /**
     * Type 3 posts to the main looper and type 0 posts through an asynchronous main-looper handler. Type
     * 4 starts one new thread per command. Every other type runs inline.
     */
    override fun execute(command: Runnable) {
        when (type) {
            1 -> {
                command.run()
                return
            }
            2 -> {
                command.run()
                return
            }
            3 -> {
                Handler(Looper.getMainLooper()).post(command)
                return
            }
            4 -> {
                Thread(command).start()
                return
            }
            else -> {}
        }

        if (type != 0) {
            command.run()
            return
        }

        HandlerCompat.createAsync(Looper.getMainLooper()).post(command)
    }
}
