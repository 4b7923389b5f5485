/*
 * Runnable that performs one focus or visibility step on a SearchView, chosen by type. Type 0
 * focuses the query field and shows the keyboard, type 1 clears focus from it and passes focus to
 * another view, and types 2 and above call k() or i() on the view. One instance always does the
 * same step, so a caller posts the instance built for the step it wants.
 */
package app.search.ui;

import androidx.core.content.ContextCompat;

import U.K0_2;
import U.Z_2;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.adapter.D_2;

import com.google.android.material.search.SearchView;

public final class FocusRunnable implements Runnable {

    public final SearchView searchView;
    public final int type;

    public FocusRunnable(SearchView searchView, int i) {
        this.type = i;
        this.searchView = searchView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                // Focus the query field and bring up the keyboard
                SearchView searchView = this.searchView;
                View view = searchView.x;
                if (view.requestFocus()) {
                    // Event type 8 is TYPE_VIEW_FOCUSED, and it is sent only if the focus request
                    // succeeded.
                    view.sendAccessibilityEvent(8);
                }
                // When N_3 is set and a controller exists for the field, q() on it replaces the
                // showSoftInput call, and the method returns before reaching it.
                if (searchView.N_3) {
                    K0_2 controller = Z_2.j(view);
                    if (controller != null) {
                        controller.a.q();
                        return;
                    }
                }
                // Flag 1 is SHOW_IMPLICIT, so the keyboard is shown as an implicit request rather
                // than a forced one.
                ContextCompat.getSystemService(view.getContext(), InputMethodManager.class).showSoftInput(view, 1);
                return;
            case 1:
                SearchView searchView2 = this.searchView;
                View view2 = searchView2.x;
                view2.clearFocus();
                // Focus moves to H only if it is set; otherwise the field simply loses focus.
                View view3 = searchView2.H;
                if (view3 != null) {
                    view3.requestFocus();
                }
                // D_2.k is called with the same N_3 flag that case 0 checks.
                D_2.k(view2, searchView2.N_3);
                return;
            case 2:
                this.searchView.k();
                return;
            default:
                this.searchView.i();
                return;
        }
    }
}
