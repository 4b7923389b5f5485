package app.actionmode;

import viewcompat.ViewAnimationListener;

import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

public final class ActionBarCloseListener implements ViewAnimationListener {

    public final View view;
    public boolean cancelled;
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
        // A cancelled run skips the end work; onAnimationStart clears the flag, so the next
        // uncancelled run of this listener still does it.
        if (cancelled) {
            return;
        }

        // Throws ClassCastException unless view is an ActionBarContextView, even when built from a
        // PagerController.
        ActionBarContextView actionBarContextView = (ActionBarContextView) this.view;
        actionBarContextView.t = null;
        ActionBarContextView.b(actionBarContextView, this.visibility);
    }

    @Override
    public void onAnimationStart() {
        ActionBarContextView.a((ActionBarContextView) this.view);
        cancelled = false;
    }
}
