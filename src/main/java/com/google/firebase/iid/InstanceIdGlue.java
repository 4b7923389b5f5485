package com.google.firebase.iid;

import android.content.Context;

import com.google.android.gms.cloudmessaging.Rpc;
import com.google.firebase.FirebaseApp;
import com.google.firebase.heartbeatinfo.HeartBeatInfo;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.concurrent.Executor;

import app.crash.events.CatalogItemBinding;
import app.facebook.util.AppContextProvider;
import heartbeat.DefaultHeartBeatSource;
import inject.ComponentProvider;
import installations.AuthToken;
import installations.Installations;
import instanceid.InstanceMetadata;
import platform.UserAgentSource;

/**
 * Glue in the instance ID library's package: StateHolder.requestToken reads the instance's file
 * executor and its RPC parts, which the library keeps package-private or private. The parts are
 * made from the instance's app, as the library makes its own.
 */
public final class InstanceIdGlue {
    private InstanceIdGlue() {
    }

    public static Executor executorOf(FirebaseInstanceId instanceId) {
        return instanceId.fileIoExecutor;
    }

    /** The app, package facts, installations, heartbeat and user agent providers, and RPC of the instance. */
    public static CatalogItemBinding rpcOf(FirebaseInstanceId instanceId) {
        FirebaseApp app = instanceId.getApp();
        Context context = app.getApplicationContext();
        CatalogItemBinding rpc = new CatalogItemBinding(22);
        rpc.app = new AppContextProvider(app);
        rpc.metadata = new InstanceMetadata(context);
        rpc.installations = (Installations) () -> app.get(FirebaseInstallationsApi.class).getToken(false)
                .continueWith(task -> new AuthToken(task.getResult().getToken()));
        rpc.heartBeatProvider = (ComponentProvider) () -> new DefaultHeartBeatSource(app.get(HeartBeatInfo.class));
        rpc.userAgentProvider = (ComponentProvider) () -> (UserAgentSource) app.get(UserAgentPublisher.class)::getUserAgent;
        rpc.rpc = new Rpc(context);
        return rpc;
    }
}
