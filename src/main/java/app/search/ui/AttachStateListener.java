/*
 * One attach-state listener class serving four kinds of target, chosen by type. Type 0 and any
 * type above 2 add a touch-exploration listener when the view attaches and remove one when it
 * detaches. Types 1 and 2 act only on detach: they remove the target's global layout listener from
 * a ViewTreeObserver and then unregister themselves, so each of them runs once. The target object
 * is shared by both callbacks, and its class must match the type.
 */
package app.search.ui;

import U.Z_2;

import V.b_2;
import V.c_2;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.search.SearchBar;

import n.A_2;
import n.e_2;

import q5.k_2;

import java.util.WeakHashMap;

public final class AttachStateListener implements View.OnAttachStateChangeListener {

    public final int type;
    public final Object target;

    private void handleAttach(View view) {
    }

    private void handleDetach(View view) {
    }

    /**
     * The target has to be a SearchBar for type 0, an e_2 for type 1, an A_2 for type 2 and a k_2
     * otherwise; a mismatch throws ClassCastException on the first callback that casts it.
     */
    public AttachStateListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                SearchBar searchBar = (SearchBar) obj;
                // The listener wraps the bar's z0 and is added to its y0 manager, the same pair
                // that detach uses to remove one.
                searchBar.y0.addTouchExplorationStateChangeListener(new c_2(searchBar.z0));
                return;
            // Types 1 and 2 have no attach work; their cleanup happens only on detach.
            case 1:
            case 2:
                return;
            default:
                k_2 host = (k_2) obj;
                // Registration happens only when the host has both a listener holder and a manager
                // and is attached at the moment of the call; if any check fails, nothing is added.
                if (host.I != null) {
                    AccessibilityManager accessibilityManager = host.H;
                    if (accessibilityManager != null) {
                        WeakHashMap weakHashMap = Z_2.a;
                        if (host.isAttachedToWindow()) {
                            b_2 accessibilityListenerHost = host.I;
                            accessibilityManager.addTouchExplorationStateChangeListener(new c_2(accessibilityListenerHost));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        // Detach undoes each type's registration, with null checks only in the branches for types
        // 1, 2 and above.
        switch (this.type) {
            case 0:
                SearchBar searchBar = (SearchBar) this.target;
                searchBar.y0.removeTouchExplorationStateChangeListener(new c_2(searchBar.z0));
                return;
            case 1:
                e_2 layoutListenerHost = (e_2) this.target;
                ViewTreeObserver viewTreeObserver = layoutListenerHost.M;
                if (viewTreeObserver != null) {
                    // A dead observer can no longer be used, so fetch the current one
                    if (!viewTreeObserver.isAlive()) {
                        layoutListenerHost.M = view.getViewTreeObserver();
                    }
                    // removeGlobalOnLayoutListener is the older name of
                    // removeOnGlobalLayoutListener, and it throws if the observer is not alive,
                    // hence the refresh above.
                    layoutListenerHost.M.removeGlobalOnLayoutListener(layoutListenerHost.x);
                }
                // Removing itself here makes this a one-time cleanup; a later detach of the same
                // view will not call it again.
                view.removeOnAttachStateChangeListener(this);
                return;
            case 2:
                A_2 scrollListenerHost = (A_2) this.target;
                ViewTreeObserver viewTreeObserver2 = scrollListenerHost.D;
                if (viewTreeObserver2 != null) {
                    // Same as type 1: a stale observer is swapped for the view's current one
                    // before removing the listener.
                    if (!viewTreeObserver2.isAlive()) {
                        scrollListenerHost.D = view.getViewTreeObserver();
                    }
                    // The stored observer reference is updated on the host, so later code sees the
                    // live one.
                    scrollListenerHost.D.removeGlobalOnLayoutListener(scrollListenerHost.x);
                }
                view.removeOnAttachStateChangeListener(this);
                return;
            default:
                k_2 host = (k_2) this.target;
                b_2 accessibilityListenerHost = host.I;
                // If either the listener holder or the manager is null, detach does nothing,
                // mirroring the checks made on attach.
                if (accessibilityListenerHost != null) {
                    AccessibilityManager accessibilityManager = host.H;
                    if (accessibilityManager != null) {
                        accessibilityManager.removeTouchExplorationStateChangeListener(new c_2(accessibilityListenerHost));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
