/*
 * Serves the unused-app-restrictions Binder interface for UnusedAppRestrictionsBackportService,
 * unpacking incoming transactions into calls on that service. Construction attaches this object
 * under the interface descriptor. Transaction code 1 reads a callback binder, turns it into an
 * UnusedAppRestrictionsInterface and hands it to the service. The descriptor query is answered
 * directly, and any other code falls through to Binder's default handling.
 */
package app.compat.provider;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.core.content.UnusedAppRestrictionsBackportService;

import facebookShareViewModel.IUnusedAppRestrictionsService;
import facebookShareViewModel.UnusedAppRestrictionsInterface;
import facebookShareViewModel.UnusedAppRestrictionsProxy;

public final class UnusedAppRestrictionsStub extends Binder implements IUnusedAppRestrictionsService {
    public final UnusedAppRestrictionsBackportService service;

    public UnusedAppRestrictionsStub(UnusedAppRestrictionsBackportService unusedAppRestrictionsBackportService) {
        this.service = unusedAppRestrictionsBackportService;
        // Registering the descriptor lets queryLocalInterface return this object itself, rather
        // than a proxy, for callers in the same process.
        attachInterface(this, IUnusedAppRestrictionsService.DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = IUnusedAppRestrictionsService.DESCRIPTOR;
        // Codes from 1 through the highest user call code must begin with the caller's interface
        // token. enforceInterface throws if that token differs from this descriptor. System codes,
        // such as the descriptor query below, skip the check.
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
        }
        // INTERFACE_TRANSACTION: report the descriptor
        if (code == 1598968902) {
            reply.writeString(descriptor);
            return true;
        } else if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        } else {
            // A caller may send a null binder; in that case no callback is built, yet the call
            // still reports success.
            IBinder binder = data.readStrongBinder();
            UnusedAppRestrictionsInterface unusedAppRestrictionsInterface = null;
            if (binder != null) {
                IInterface localInterface = binder.queryLocalInterface(UnusedAppRestrictionsInterface.DESCRIPTOR);
                // A callback in this process is used directly, while one from another process is
                // wrapped in a proxy that forwards calls over the received binder.
                if (localInterface == null || !(localInterface instanceof UnusedAppRestrictionsInterface)) {
                    UnusedAppRestrictionsProxy unusedAppRestrictionsProxy = new UnusedAppRestrictionsProxy();
                    unusedAppRestrictionsProxy.remote = binder;
                    unusedAppRestrictionsInterface = unusedAppRestrictionsProxy;
                } else {
                    unusedAppRestrictionsInterface = (UnusedAppRestrictionsInterface) localInterface;
                }
            }
            if (unusedAppRestrictionsInterface != null) {
                this.service.a(unusedAppRestrictionsInterface);
            }
            // Returning true tells Binder that code 1 was handled, even when no callback was
            // passed on.
            return true;
        }
    }
}
