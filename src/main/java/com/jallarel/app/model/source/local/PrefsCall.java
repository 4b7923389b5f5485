/*
 * Defers one typed preference read to call(), where the selector fixed at construction picks which
 * getter is used on the SharedPreferences held by prefs.
 */
package com.jallarel.app.model.source.local;

import java.util.concurrent.Callable;

public final class PrefsCall implements Callable {
    public final int selector;
    public final Prefs prefs;
    public final String key;

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // 0 reads a long (default 0), 1 a boolean (false) and 2 an int (-1); any other selector,
        // e.g. 7, reads a String.
        switch (this.selector) {
            case 0:
                return this.prefs.getPreferences().getLong(this.key, 0L);
            case 1:
                return this.prefs.getPreferences().getBoolean(this.key, false);
            case 2:
                return this.prefs.getPreferences().getInt(this.key, -1);
            default:
                return this.prefs.getPreferences().getString(this.key, "");
        }
    }

    public PrefsCall(Prefs prefs, String str, int i) {
        this.selector = i;
        this.prefs = prefs;
        this.key = str;
    }
}
