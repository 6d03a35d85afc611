// Stand-in for a class of the eSIM vendor SDK, which no registry serves: only the members that the app and
// the SDK's own files in this project call.
package binder;

import android.os.IBinder;
import android.os.IInterface;

/** Proxy of a remote android.service.euicc.IGetActivationCodeCallback binder. */
public final class ActivationCodeCallbackProxy implements IInterface {
    public final IBinder remote;

    public ActivationCodeCallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
