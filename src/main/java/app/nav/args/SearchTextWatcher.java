/*
 * Text watcher for a search field that acts only in onTextChanged. Each change cancels the search
 * still waiting on the main-thread handler and posts a new TaskDispatcher for the current text.
 * The mode, fixed by whichever constructor runs, picks the adapter cast and the dispatcher
 * selector, and pendingSearch is the state carried from one call to the next.
 */
package app.nav.args;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import app.tasks2.TaskDispatcher;

import com.jallarel.app.view.order.OrderAdapter;

// Debounces search input by one second; mode 0 serves OrderListAdapter, mode 1 OrderAdapter.
public final class SearchTextWatcher implements TextWatcher {
    public final int mode;
    public final Handler handler;
    /**
     * Stored as a plain RecyclerView.Adapter and cast back according to mode, so mode and adapter
     * type must agree.
     */
    public final RecyclerView.Adapter adapter;
    /**
     * Holds the last posted search so the next change can cancel it; it stays null until the first
     * non-null change.
     */
    public Runnable pendingSearch;

    public SearchTextWatcher(OrderListAdapter orderListAdapter) {
        this.mode = 0;
        this.adapter = orderListAdapter;
        // Tied to the main looper, so the delayed search runs on the UI thread whatever thread
        // built the watcher.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // No mode handles this callback, so it does nothing.
        switch (this.mode) {
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.mode) {
            case 0:
                // A null sequence leaves any pending search in place.
                if (charSequence != null) {
                    Runnable runnable = this.pendingSearch;
                    if (runnable != null) {
                        // Cancelling first means only the last change in a burst runs. Typing a at
                        // 0 ms and b at 300 ms drops the first task, and a single search runs with
                        // ab at 1300 ms.
                        this.handler.removeCallbacks(runnable);
                    }
                    // Selector 9 pairs with OrderListAdapter; the default branch below uses 10
                    // with OrderAdapter.
                    TaskDispatcher search = new TaskDispatcher(9, (OrderListAdapter) this.adapter, charSequence);
                    this.pendingSearch = search;
                    this.handler.postDelayed(search, 1000L);
                }
                return;
            default:
                if (charSequence != null) {
                    Runnable runnable = this.pendingSearch;
                    if (runnable != null) {
                        this.handler.removeCallbacks(runnable);
                    }
                    TaskDispatcher search = new TaskDispatcher(10, (OrderAdapter) this.adapter, charSequence);
                    this.pendingSearch = search;
                    this.handler.postDelayed(search, 1000L);
                }
                return;
        }
    }

    private final void handleBeforeTextChange(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void handleEditable(Editable editable) {
    }

    private final void handleEditableChange(Editable editable) {
    }

    private final void handleTextChange(int i, int i2, int i3, CharSequence charSequence) {
    }

    public SearchTextWatcher(OrderAdapter orderAdapter) {
        this.mode = 1;
        this.adapter = orderAdapter;
        this.handler = new Handler(Looper.getMainLooper());
    }
}
