/*
 * Saves a holder's deque as one preference string, each item followed by the separator, and
 * commits it at once.
 */
package tasks;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

import app.common.StateHolder;

/** Kind 1: writes a topic queue holder's items, each followed by the separator, to its preference key. */
public final class LoadingViewBinding implements Runnable {
    public final StateHolder holder;
    public final int kind;

    public LoadingViewBinding(StateHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        // first holds the preferences, second the key, third the separator and fourth the deque.
        ArrayDeque queue = (ArrayDeque) holder.fourth;
        // Holding the deque's lock keeps other code that locks it from changing it mid-loop.
        synchronized (queue) {
            StringBuilder stored = new StringBuilder();
            for (Object item : queue) {
                // Items a and b with separator ";" give "a;b;".
                stored.append(item).append((String) holder.third);
            }
            ((SharedPreferences) holder.first).edit().putString((String) holder.second, stored.toString()).commit();
        }
    }
}
