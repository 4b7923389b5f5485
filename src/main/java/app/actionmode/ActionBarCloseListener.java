/*
 * Tracks one view animation for either an ActionBarContextView or a view cast from a
 * PagerController. Start shows the view and clears the cancelled flag, and cancel sets that flag.
 * End applies the stored visibility only if no cancel came since the last start. The
 * ActionBarContextView path goes through that class's static a and b helpers and also nulls its t
 * field.
 */
package app.actionmode;

import viewcompat.ViewAnimationListener;

import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

public final class ActionBarCloseListener implements ViewAnimationListener {

    public final View view;
    public boolean cancelled;
    /**
     * Applied when the animation ends. A value of 0 equals View.VISIBLE, and the first constructor
     * leaves it at that default.
     */
    public int visibility;

    public ActionBarCloseListener(ActionBarContextView actionBarContextView) {
        this.cancelled = false;
        this.view = actionBarContextView;
    }

    public ActionBarCloseListener(PagerController controller) {
        this.cancelled = false;
        this.visibility = 0;
        this.view = (View) controller;
    }

    @Override
    public void onAnimationCancel() {
        this.cancelled = true;
    }

    @Override
    public void onAnimationEnd() {
        if (cancelled) {
            return;
        }

        // Only an ActionBarContextView has an animation to clear; the plain setter serves a view built from a
        // PagerController.
        if (this.view instanceof ActionBarContextView) {
            ActionBarContextView actionBarContextView = (ActionBarContextView) this.view;
            actionBarContextView.t = null;
            ActionBarContextView.b(actionBarContextView, this.visibility);
        } else {
            this.view.setVisibility(this.visibility);
        }
    }

    @Override
    public void onAnimationStart() {
        if (this.view instanceof ActionBarContextView) {
            ActionBarContextView.a((ActionBarContextView) this.view);
        } else {
            this.view.setVisibility(View.VISIBLE);
        }
        cancelled = false;
    }
}
