/*
 * Serves the system's carrier eSIM provisioning binder interface on top of an
 * LpaActivationCodeService. Both supported transactions read a callback binder and fetch the
 * activation code from the shared ActivationCodeStore, which is created from the service if no
 * instance exists yet. The code is then sent back through a one-way call on that callback.
 * EuiccSupport uses the same store instance, so whichever class runs first decides which context
 * the store is built from.
 */
package euicc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import binder.ActivationCodeCallbackProxy;
import com.mellano.iot.mobile.esim.sdk.lpa.LpaActivationCodeService;
import storage.ActivationCodeStore;

public final class CarrierProvisioningStub extends Binder implements IInterface {
    public final LpaActivationCodeService service;

    public CarrierProvisioningStub(LpaActivationCodeService service) {
        this.service = service;
        // Registering under this descriptor lets queryLocalInterface on this binder return this
        // object to callers in the same process.
        this.attachInterface(this, "android.service.euicc.ICarrierEuiccProvisioningService");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        ActivationCodeCallbackProxy callback;
        IBinder callbackBinder;
        IInterface iface = null;
        // Only call transactions carry the interface token, so the check is skipped for system
        // codes such as INTERFACE_TRANSACTION.
        if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface("android.service.euicc.ICarrierEuiccProvisioningService");
        }

        if (code == IBinder.INTERFACE_TRANSACTION) {
            reply.writeString("android.service.euicc.ICarrierEuiccProvisioningService");
            return true;
        }

        switch (code) {
            case 1:
                callbackBinder = data.readStrongBinder();
                callback = null;
                if (callbackBinder != null) {
                    // In the same process the callback's local object is reused; otherwise the
                    // remote binder is wrapped in a new proxy.
                    iface = callbackBinder.queryLocalInterface("android.service.euicc.IGetActivationCodeCallback");
                    if (iface != null && iface instanceof ActivationCodeCallbackProxy) {
                        callback = (ActivationCodeCallbackProxy) iface;
                    } else {
                        callback = new ActivationCodeCallbackProxy(callbackBinder);
                    }
                }

                if (ActivationCodeStore.instance == null) {
                    ActivationCodeStore.instance = new ActivationCodeStore(this.service);
                }
                // getActivationCode blocks this binder thread until the store yields the code, or
                // gives null when no code is stored.
                deliverActivationCode(ActivationCodeStore.instance.getActivationCode(), callback);
                return true;

            case 2:
                // The first argument is read and dropped, but it must still be consumed so that
                // the callback binder is read from the right position.
                data.readString();

                callbackBinder = data.readStrongBinder();
                if (callbackBinder != null) {
                    iface = callbackBinder.queryLocalInterface("android.service.euicc.IGetActivationCodeCallback");
                    if (iface != null && iface instanceof ActivationCodeCallbackProxy) {
                        callback = (ActivationCodeCallbackProxy) iface;
                    } else {
                        callback = new ActivationCodeCallbackProxy(callbackBinder);
                    }
                } else {
                    callback = null;
                }

                if (ActivationCodeStore.instance == null) {
                    ActivationCodeStore.instance = new ActivationCodeStore(this.service);
                }
                deliverActivationCode(ActivationCodeStore.instance.getActivationCode(), callback);
                return true;

            default:
                // Any other code goes to Binder's default handling, which returns false for codes
                // it does not know.
                return super.onTransact(code, data, reply, flags);
        }
    }

    public static void deliverActivationCode(String activationCode, ActivationCodeCallbackProxy callback) throws RemoteException {
        // A null code sends transaction 2 with only the interface token. A present code sends
        // transaction 1 with the code string.
        if (activationCode == null) {
            // getClass() throws NullPointerException when no callback binder was sent, so a
            // callback is required on both paths.
            callback.getClass();
            Parcel parcel = Parcel.obtain();
            try {
                parcel.writeInterfaceToken("android.service.euicc.IGetActivationCodeCallback");
                // FLAG_ONEWAY: the reply parcel is null and the call does not wait.
                // finally recycles the parcel even if transact throws.
                callback.remote.transact(2, parcel, null, IBinder.FLAG_ONEWAY);
                return;
            } finally {
                parcel.recycle();
            }
        }

        callback.getClass();
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("android.service.euicc.IGetActivationCodeCallback");
            parcel.writeString(activationCode);
            callback.remote.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            parcel.recycle();
        }
    }
}
