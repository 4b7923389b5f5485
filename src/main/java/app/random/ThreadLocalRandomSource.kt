/*
 * Supplies random numbers from the calling thread's own ThreadLocalRandom, so instances share no
 * generator state across threads.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/** A random source backed by [ThreadLocalRandom]. */
public class ThreadLocalRandomSource : I9.a_2() {

    /**
     * from is inclusive and until is exclusive, and from >= until throws IllegalArgumentException.
     */
    override fun d(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun e(): Random {
        return ThreadLocalRandom.current()
    }
}
