/*
 * Sets up the Firebase Sessions SDK when constructed. It logs the start, calls a() on the app
 * object and reads that object's application context. Only when that context is an Application
 * does it register F_2.c for activity lifecycle callbacks and pass a FirebaseSessions$1 task to
 * kotlinx.coroutines.a_2.g.
 */
package com.google.firebase.sessions;

import B6.D_2;
import B6.F_2;

import R9.u_2;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public final class a_2 {
    public final H5.g_2 a;
    public final com.google.firebase.sessions.settings.b_2 b;

    public a_2(H5.g_2 firebaseApp, com.google.firebase.sessions.settings.b_2 settings, v9.g_2 scopeContext, D_2 dependency) {
        this.a = firebaseApp;
        this.b = settings;
        Log.d("FirebaseSessions", "Initializing Firebase Sessions SDK.");
        this.a.a();
        Context applicationContext = this.a.a.getApplicationContext();
        if (applicationContext instanceof Application) {
            ((Application) applicationContext).registerActivityLifecycleCallbacks(F_2.c);
            kotlinx.coroutines.a_2.g(u_2.a(scopeContext), null, new FirebaseSessions$1(this, scopeContext, dependency, null), 3);
            return;
        }
        // On this path no callbacks are registered and no task is started. The constructor ends
        // with only fields a and b set.
        Log.e("FirebaseSessions", "Failed to register lifecycle callbacks, unexpected context " + applicationContext.getClass() + ".");
    }
}
